package ru.ZalteVio.base;

/**
 * Константы, относящиеся к EdDSA
 */
public interface EdDSAProviderConstants extends ForeignSpecificConstants {

    /*
     * Цифровая подпись EdDSA
     */

    /* ОИД */
    String SIGN_EDDSA_OID = "1.3.101.112";

    /* Наименование */
    String EDDSA_NAME = "Ed25519";
    /**
     * There is no digest part, so the signature names equal the key names, "Ed25519" and
     * "CP_Ed25519".
     */
    String SIGN_EDDSA_NAME = EDDSA_NAME;
    String CP_EDDSA_NAME = CP_PREFIX + EDDSA_NAME;
    String SIGN_CP_EDDSA_NAME = CP_EDDSA_NAME;
}
