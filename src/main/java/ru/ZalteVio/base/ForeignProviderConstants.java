/*
 * Lists digest OIDs and digest names in plain and CP_-prefixed form, which ECDSAProviderConstants
 * joins with "with" and an algorithm name to build signature names. Every field is an implicitly
 * static final compile-time constant. Code compiled against these fields therefore holds a copy of
 * each value and must be rebuilt to see a change.
 */
package ru.ZalteVio.base;

/**
 * Константы, относящиеся к криптографическим провайдерам,
 * согласованные с архитектурой JCA
 */
public interface ForeignProviderConstants extends ForeignSpecificConstants {

    /*
     * Хеш-функции
     */

    /* SHA-1 */
    String DIGEST_SHA1_OID = "1.3.14.3.2.26";
    /**
     * SHA1 has a single spelling, unlike SHA-2, which has both an unhyphenated and a hyphenated
     * form below.
     */
    String DIGEST_SHA1 = "SHA1";
    String DIGEST_CP_SHA1 = CP_PREFIX + DIGEST_SHA1;

    /* SHA-2 */
    String DIGEST_SHA224_OID = "2.16.840.1.101.3.4.2.4";
    String DIGEST_SHA256_OID = "2.16.840.1.101.3.4.2.1";
    String DIGEST_SHA384_OID = "2.16.840.1.101.3.4.2.2";
    String DIGEST_SHA512_OID = "2.16.840.1.101.3.4.2.3";

    String DIGEST_SHA224 = "SHA224";
    String DIGEST_SHA256 = "SHA256";
    String DIGEST_SHA384 = "SHA384";
    String DIGEST_SHA512 = "SHA512";

    /**
     * Evaluates to names such as "CP_SHA256".
     */
    String DIGEST_CP_SHA224 = CP_PREFIX + DIGEST_SHA224;
    String DIGEST_CP_SHA256 = CP_PREFIX + DIGEST_SHA256;
    String DIGEST_CP_SHA384 = CP_PREFIX + DIGEST_SHA384;
    String DIGEST_CP_SHA512 = CP_PREFIX + DIGEST_SHA512;

    /**
     * Hyphenated spellings such as "SHA-256" sit beside the unhyphenated ones, and each has its
     * own CP_ form, for example "CP_SHA-256".
     */
    String DIGEST_SHA_224 = "SHA-224";
    String DIGEST_SHA_256 = "SHA-256";
    String DIGEST_SHA_384 = "SHA-384";
    String DIGEST_SHA_512 = "SHA-512";

    String DIGEST_CP_SHA_224 = CP_PREFIX + DIGEST_SHA_224;
    String DIGEST_CP_SHA_256 = CP_PREFIX + DIGEST_SHA_256;
    String DIGEST_CP_SHA_384 = CP_PREFIX + DIGEST_SHA_384;
    String DIGEST_CP_SHA_512 = CP_PREFIX + DIGEST_SHA_512;

    /* SHA3 */

    String DIGEST_SHA3_224_OID = "2.16.840.1.101.3.4.2.7";
    String DIGEST_SHA3_256_OID = "2.16.840.1.101.3.4.2.8";
    String DIGEST_SHA3_384_OID = "2.16.840.1.101.3.4.2.9";
    String DIGEST_SHA3_512_OID = "2.16.840.1.101.3.4.2.10";

    /**
     * SHA3 names exist only in hyphenated form, such as "SHA3-256".
     */
    String DIGEST_SHA3_224 = "SHA3-224";
    String DIGEST_SHA3_256 = "SHA3-256";
    String DIGEST_SHA3_384 = "SHA3-384";
    String DIGEST_SHA3_512 = "SHA3-512";

    String DIGEST_CP_SHA3_224 = CP_PREFIX + DIGEST_SHA3_224;
    String DIGEST_CP_SHA3_256 = CP_PREFIX + DIGEST_SHA3_256;
    String DIGEST_CP_SHA3_384 = CP_PREFIX + DIGEST_SHA3_384;
    String DIGEST_CP_SHA3_512 = CP_PREFIX + DIGEST_SHA3_512;

    /* Без хеширования */
    String DIGEST_NO_HASH = "NO_HASH";
    /**
     * NO_HASH and NOHASH are two distinct spellings, each with its own prefixed form, "CP_NO_HASH"
     * and "CP_NOHASH".
     */
    String DIGEST_NOHASH = "NOHASH";
    String DIGEST_CP_NO_HASH = CP_PREFIX + DIGEST_NO_HASH;
    String DIGEST_CP_NOHASH = CP_PREFIX + DIGEST_NOHASH;

    /* KECCAK */
    String DIGEST_KECCAK_224 = "KECCAK-224";
    /**
     * KECCAK digests have names here but no OID constants.
     */
    String DIGEST_KECCAK_256 = "KECCAK-256";
    String DIGEST_KECCAK_384 = "KECCAK-384";
    String DIGEST_KECCAK_512 = "KECCAK-512";

    String DIGEST_CP_KECCAK_224 = CP_PREFIX + DIGEST_KECCAK_224;
    String DIGEST_CP_KECCAK_256 = CP_PREFIX + DIGEST_KECCAK_256;
    String DIGEST_CP_KECCAK_384 = CP_PREFIX + DIGEST_KECCAK_384;
    String DIGEST_CP_KECCAK_512 = CP_PREFIX + DIGEST_KECCAK_512;
}
