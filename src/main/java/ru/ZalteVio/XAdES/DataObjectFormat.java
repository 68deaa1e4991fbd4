package ru.ZalteVio.XAdES;

/**
 * Holds the format of one signed data object. Only objectReference can change after construction.
 * The other fields are final.
 */
public class DataObjectFormat
{
    private final String mimeType;
    private final String description;
    private final String objectIdentifier;
    private final String encoding;
    /**
     * The public constructor leaves this null. It must be set through setObjectReference before
     * getObjectReference2 is called.
     */
    private String objectReference;

    /**
     * Конструктор класса.
     * <br>Создает описание формата подписываемых данных.
     * <br>Хотя бы один из параметров {@code mimeType}, {@code description} или {@code objectIdentifier} должен быть не равен {@code null}.
     *
     * @param mimeType MIME-тип подписываемых данных.
     * @param description текстовое описание подписываемых данных.
     * @param objectIdentifier представление идентификатора объекта подписываемых данных.
     * @param encoding кодировка подписываемых данных.
     *
     * @throws IllegalAccessException параметры {@code mimeType}, {@code description} и {@code objectIdentifier} равны {@code null}.
     */
    public DataObjectFormat(String mimeType, String description,
            String objectIdentifier, String encoding) throws IllegalAccessException

    {
        // At least one of these three descriptive values must be non-null. Encoding does not count
        // toward this and may stay null.
        if(mimeType == null && description == null && objectIdentifier == null){
            throw new IllegalAccessException("mimeType, description и objectIdentifier не могут одновременно быть равными null");
        }

        this.mimeType = mimeType;
        this.description = description;
        this.objectIdentifier = objectIdentifier;
        this.encoding = encoding;
    }

    /**
     * Copies every field, including objectReference, so a copy made after the reference is set
     * keeps it. Strings are immutable, so sharing them between copies cannot leak changes.
     */
    protected DataObjectFormat(DataObjectFormat dataObjectFormat)
    {
        this.mimeType = dataObjectFormat.mimeType;
        this.description = dataObjectFormat.description;
        this.objectIdentifier = dataObjectFormat.objectIdentifier;
        this.encoding = dataObjectFormat.encoding;
        this.objectReference = dataObjectFormat.objectReference;
    }

    /**
     * Throws IllegalStateException while no reference is set, rather than returning null.
     */
    protected String getObjectReference2()
    {
        if( this.objectReference == null )
            throw new IllegalStateException("objectReference не был определен перед вызовом getObjectReference()." );
        return this.objectReference;
    }

    /**
     * Passing null returns the object to the state where getObjectReference2 throws.
     */
    protected void setObjectReference(String objectReference)
    {
        this.objectReference = objectReference;
    }

    /**
     * Предоставляет элемент Description параметра DataObjectFormat, содержащего краткое описание подписанных данных.
     * @return элемент Description параметра DataObjectFormat, содержащий краткое описание подписанных данных.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Предоставляет элемент Encoding параметра DataObjectFormat, содержащий кодировку данных.
     * @return элемент Encoding параметра DataObjectFormat, содержащий кодировку данных.
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Предоставляет элемент {@code MimeType} параметра DataObjectFormat, содержащий MIME-тип подписываемых данных.
     * @return элемент {@code MimeType} параметра DataObjectFormat, содержащий MIME-тип подписываемых данных.
     */
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Предоставляет элемент {@code ObjectIdentifier} параметра DataObjectFormat,
     * содержащий представление идентификатора объекта (OID) подписываемых данных.
     * @return  элемент {@code ObjectIdentifier} параметра DataObjectFormat,
     * содержащий представление идентификатора объекта (OID) подписываемых данных.
     */
    public String getObjectIdentifier() {
        return objectIdentifier;
    }
}
