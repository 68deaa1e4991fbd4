package com.ixretix.adis.Integration.Informator2.CardioData;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ixretix.adis.Integration.Informator2.AdditionalData;
import com.ixretix.adis.Integration.Informator2.DateTimeDeserializer;

import java.time.OffsetDateTime;
import java.util.UUID;

/**
 * Incoming ECG payload; field names must match the JSON keys, since Jackson binds them by name.
 */
public class CardioData implements AdditionalData {
    public int MessageType ; //Тип сообщения
    public String MessageText; //Текст сообщения
    public UUID CardiogramId; //Идентификатор исследования ЭКГ
    public UUID SenderId ; //Идентификатор отправителя
    public String SenderName ; //ФИО отправителя
    /**
     * Times go through the shared DateTimeDeserializer, like the message dates.
     */
    @JsonDeserialize(using = DateTimeDeserializer.class)
    public OffsetDateTime AcquisitionTime ; //Дата и время снятия ЭКГ
    public String CardiographManufacturer ; //Изготовитель кардиографа
    public String CardiographModel ; //Модель кардиографа
    public String CardiographSerialNumber; //Серийный номер кардиографа
    public String ConclusionText; //Расшифровка (Заключение врача-специалиста)
}
