/*
 * Defines JCA-style names for symmetric ciphers and MAC algorithms, plus HMAC OIDs, as
 * compile-time string constants; each name built from CP_PREFIX gives a second, prefixed spelling.
 */
package ru.ZalteVio.base;

/**
 * Константы, относящиеся к криптографическим провайдерам, согласованные с архитектурой JCA
 */
public interface ForeignCryptoConstants extends ForeignSpecificConstants {

    /*
     * Симметричные алгоритмы шифрования
     */

    /* 3DES */
    String TRIPLE_DES_NAME = "3DES";
    /**
     * Evaluates to "CP_3DES"; the 112-bit variant below has its own plain and prefixed pair.
     */
    String CP_TRIPLE_DES_NAME = CP_PREFIX + TRIPLE_DES_NAME;

    String TRIPLE_DES_112_NAME = "3DES_112";
    String CP_TRIPLE_DES_112_NAME = CP_PREFIX + TRIPLE_DES_112_NAME;

    /* DES */
    String DES_NAME = "DES";
    String CP_DES_NAME = CP_PREFIX + DES_NAME;

    /* AES */
    String AES_NAME = "AES";
    String CP_AES_NAME = CP_PREFIX + AES_NAME;

    /*
     * Симметричные алгоритмы имитозащиты
     */

    /* HMAC_* */
    String HMAC_SHA1_OID = "1.2.840.113549.2.7";
    /**
     * The SHA-2 HMAC OIDs continue the SHA1 arc sequence with last arcs 8 to 11.
     */
    String HMAC_SHA224_OID = "1.2.840.113549.2.8";
    String HMAC_SHA256_OID = "1.2.840.113549.2.9";
    String HMAC_SHA384_OID = "1.2.840.113549.2.10";
    String HMAC_SHA512_OID = "1.2.840.113549.2.11";

    /**
     * No HMAC OIDs are defined for the KECCAK names below.
     */
    String HMAC_SHA3_224_OID = "2.16.840.1.101.3.4.2.13";
    String HMAC_SHA3_256_OID = "2.16.840.1.101.3.4.2.14";
    String HMAC_SHA3_384_OID = "2.16.840.1.101.3.4.2.15";
    String HMAC_SHA3_512_OID = "2.16.840.1.101.3.4.2.16";

    /**
     * HMAC names are plain literals with no CP_ variant and are not built from the DIGEST_*
     * constants, so renaming a digest name leaves them unchanged.
     */
    String HMAC_SHA1_NAME = "HMAC_SHA1";
    String HMAC_SHA224_NAME = "HMAC_SHA224";
    String HMAC_SHA256_NAME = "HMAC_SHA256";
    String HMAC_SHA384_NAME = "HMAC_SHA384";
    String HMAC_SHA512_NAME = "HMAC_SHA512";

    String HMAC_KECCAK_224_NAME = "HMAC_KECCAK_224";
    String HMAC_KECCAK_256_NAME = "HMAC_KECCAK_256";
    String HMAC_KECCAK_384_NAME = "HMAC_KECCAK_384";
    String HMAC_KECCAK_512_NAME = "HMAC_KECCAK_512";

    String HMAC_SHA3_224_NAME = "HMAC_SHA3_224";
    String HMAC_SHA3_256_NAME = "HMAC_SHA3_256";
    String HMAC_SHA3_384_NAME = "HMAC_SHA3_384";
    String HMAC_SHA3_512_NAME = "HMAC_SHA3_512";

    /* *_MAC */
    String DES_MAC_NAME = "DES_MAC";
    /**
     * Evaluates to "CP_DES_MAC".
     */
    String CP_DES_MAC_NAME = CP_PREFIX + DES_MAC_NAME;

    String AES_MAC_NAME = "AES_MAC";
    String CP_AES_MAC_NAME = CP_PREFIX + AES_MAC_NAME;

    /* ANSI_X9_19_* */
    String X9_19_MAC_NAME_ZEROPADDING = "ANSI_X9_19_ZERO_PADDING";
    /**
     * The two X9.19 names differ only in their padding suffix and have no prefixed form.
     */
    String X9_19_MAC_NAME_IECPADDING = "ANSI_X9_19_IEC_7816_4_PADDING";

}
