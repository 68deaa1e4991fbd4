package ru.ZalteVio.base;

/**
 * Константы из расширения, относящиеся к криптографическим провайдерам,
 * согласованные с архитектурой JCA
 */
public interface ExtraForeignProviderConstants extends ForeignSpecificConstants {

    /*
     * Хеш-функции
     */

    /* ОИД */
    String DIGEST_RIPEMD160_OID = "1.3.36.3.2.1";

    /* Наименования */
    String DIGEST_RIPEMD160 = "RIPEMD160";
    /**
     * Resolves to "CP_RIPEMD160".
     */
    String DIGEST_CP_RIPEMD160 = CP_PREFIX + DIGEST_RIPEMD160;
}
