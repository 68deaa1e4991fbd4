package ru.ZalteVio.base;

/**
 * Собственные криптографические константы
 */
public interface CryptoSpecificConstants {

    /**
     * ОИД алгоритма согласования ключей EL
     */
    String GOST_EL_DH_OID = "1.2.643.2.2.98";

    /**
     * Наименование алгоритма шифрования ключа для открытого текста
     */
    String GOST_CIPHER_NAME_CLEAR = "GOST28147Clear";
}
