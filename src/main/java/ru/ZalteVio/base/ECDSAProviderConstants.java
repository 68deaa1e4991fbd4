/*
 * Collects the ECDSA and ECDH algorithm identifiers as compile-time string constants. Signature
 * OIDs appear in dotted form, and also as a digest OID joined by "with" to
 * AlgIdSpecForeign.OID_ECDSA. Signature names join the digest names inherited from
 * ForeignProviderConstants with "with" and ECDSA_NAME. CP_PREFIX reaches this interface through
 * ForeignProviderConstants, so every CP_ name here changes when that prefix does.
 */
package ru.ZalteVio.base;

import ru.ZalteVio.JCP.params.AlgIdSpecForeign;

/**
 * Константы, относящиеся к ECDSA
 */
public interface ECDSAProviderConstants extends ForeignProviderConstants, SpecificConstants {

    /*
     * Цифровая подпись ECDSA
     */

    /* ОИД */
    String SIGN_SHA1_ECDSA_OID = "1.2.840.10045.4.1";
    /**
     * The SHA-2 signature OIDs share the prefix 1.2.840.10045.4.3, with last arcs 1 to 4 in the
     * order 224, 256, 384, 512; SHA1 sits apart under 1.2.840.10045.4.1.
     */
    String SIGN_SHA224_ECDSA_OID = "1.2.840.10045.4.3.1";
    String SIGN_SHA256_ECDSA_OID = "1.2.840.10045.4.3.2";
    String SIGN_SHA384_ECDSA_OID = "1.2.840.10045.4.3.3";
    String SIGN_SHA512_ECDSA_OID = "1.2.840.10045.4.3.4";

    /**
     * No OID constants exist for the KECCAK variants, which are defined below only by name.
     */
    String SIGN_SHA3_224_ECDSA_OID = "2.16.840.1.101.3.4.3.9";
    String SIGN_SHA3_256_ECDSA_OID = "2.16.840.1.101.3.4.3.10";
    String SIGN_SHA3_384_ECDSA_OID = "2.16.840.1.101.3.4.3.11";
    String SIGN_SHA3_512_ECDSA_OID = "2.16.840.1.101.3.4.3.12";

    /* ОИД в форме "ОИД хеш-функции" + "with" + "ОИД ECDSA" */
    String SIGN_SHA1_ECDSA_OID_WITH = "1.3.14.3.2.26with" + AlgIdSpecForeign.OID_ECDSA;
    /**
     * Each digest part repeats the literal of the matching DIGEST_*_OID in
     * ForeignProviderConstants instead of referencing it, so editing one of those constants leaves
     * these strings unchanged; SHA256, for example, gives "2.16.840.1.101.3.4.2.1with" followed by
     * the OID_ECDSA value.
     */
    String SIGN_SHA224_ECDSA_OID_WITH = "2.16.840.1.101.3.4.2.4with" + AlgIdSpecForeign.OID_ECDSA;
    String SIGN_SHA256_ECDSA_OID_WITH = "2.16.840.1.101.3.4.2.1with" + AlgIdSpecForeign.OID_ECDSA;
    String SIGN_SHA384_ECDSA_OID_WITH = "2.16.840.1.101.3.4.2.2with" + AlgIdSpecForeign.OID_ECDSA;
    String SIGN_SHA512_ECDSA_OID_WITH = "2.16.840.1.101.3.4.2.3with" + AlgIdSpecForeign.OID_ECDSA;

    /**
     * The SHA3 digest parts likewise copy DIGEST_SHA3_*_OID, with last arcs 7 to 10 after the
     * SHA-2 arcs 1 to 4.
     */
    String SIGN_SHA3_224_ECDSA_OID_WITH = "2.16.840.1.101.3.4.2.7with" + AlgIdSpecForeign.OID_ECDSA;
    String SIGN_SHA3_256_ECDSA_OID_WITH = "2.16.840.1.101.3.4.2.8with" + AlgIdSpecForeign.OID_ECDSA;
    String SIGN_SHA3_384_ECDSA_OID_WITH = "2.16.840.1.101.3.4.2.9with" + AlgIdSpecForeign.OID_ECDSA;
    String SIGN_SHA3_512_ECDSA_OID_WITH = "2.16.840.1.101.3.4.2.10with" + AlgIdSpecForeign.OID_ECDSA;

    /* ECDSA */
    String ECDSA_NAME = "ECDSA";
    /**
     * Evaluates to "CP_ECDSA" with the current CP_PREFIX of "CP_".
     */
    String CP_ECDSA_NAME = CP_PREFIX + ECDSA_NAME;

    /* Наименования */
    String SIGN_SHA1_ECDSA_NAME = DIGEST_SHA1 + "with" + ECDSA_NAME;
    /**
     * SHA-2 names use the unhyphenated digest spellings, so SHA256 yields "SHA256withECDSA", not
     * "SHA-256withECDSA".
     */
    String SIGN_SHA224_ECDSA_NAME = DIGEST_SHA224 + "with" + ECDSA_NAME;
    String SIGN_SHA256_ECDSA_NAME = DIGEST_SHA256 + "with" + ECDSA_NAME;
    String SIGN_SHA384_ECDSA_NAME = DIGEST_SHA384 + "with" + ECDSA_NAME;
    String SIGN_SHA512_ECDSA_NAME = DIGEST_SHA512 + "with" + ECDSA_NAME;

    /**
     * KECCAK digest names keep their hyphen, giving for example "KECCAK-256withECDSA".
     */
    String SIGN_KECCAK_224_ECDSA_NAME = DIGEST_KECCAK_224 + "with" + ECDSA_NAME;
    String SIGN_KECCAK_256_ECDSA_NAME = DIGEST_KECCAK_256 + "with" + ECDSA_NAME;
    String SIGN_KECCAK_384_ECDSA_NAME = DIGEST_KECCAK_384 + "with" + ECDSA_NAME;
    String SIGN_KECCAK_512_ECDSA_NAME = DIGEST_KECCAK_512 + "with" + ECDSA_NAME;

    /**
     * SHA3 names are hyphenated as well, for example "SHA3-384withECDSA".
     */
    String SIGN_SHA3_224_ECDSA_NAME = DIGEST_SHA3_224 + "with" + ECDSA_NAME;
    String SIGN_SHA3_256_ECDSA_NAME = DIGEST_SHA3_256 + "with" + ECDSA_NAME;
    String SIGN_SHA3_384_ECDSA_NAME = DIGEST_SHA3_384 + "with" + ECDSA_NAME;
    String SIGN_SHA3_512_ECDSA_NAME = DIGEST_SHA3_512 + "with" + ECDSA_NAME;

    /**
     * The prefix sits on the digest, not on ECDSA: SHA1 gives "CP_SHA1withECDSA", which no
     * concatenation with CP_ECDSA_NAME would produce.
     */
    String SIGN_CP_SHA1_ECDSA_NAME = DIGEST_CP_SHA1 + "with" + ECDSA_NAME;
    String SIGN_CP_SHA224_ECDSA_NAME = DIGEST_CP_SHA224 + "with" + ECDSA_NAME;
    String SIGN_CP_SHA256_ECDSA_NAME = DIGEST_CP_SHA256 + "with" + ECDSA_NAME;
    String SIGN_CP_SHA384_ECDSA_NAME = DIGEST_CP_SHA384 + "with" + ECDSA_NAME;
    String SIGN_CP_SHA512_ECDSA_NAME = DIGEST_CP_SHA512 + "with" + ECDSA_NAME;

    /**
     * Yields names such as "CP_KECCAK-512withECDSA".
     */
    String SIGN_CP_KECCAK_224_ECDSA_NAME = DIGEST_CP_KECCAK_224 + "with" + ECDSA_NAME;
    String SIGN_CP_KECCAK_256_ECDSA_NAME = DIGEST_CP_KECCAK_256 + "with" + ECDSA_NAME;
    String SIGN_CP_KECCAK_384_ECDSA_NAME = DIGEST_CP_KECCAK_384 + "with" + ECDSA_NAME;
    String SIGN_CP_KECCAK_512_ECDSA_NAME = DIGEST_CP_KECCAK_512 + "with" + ECDSA_NAME;

    /**
     * Yields names such as "CP_SHA3-224withECDSA".
     */
    String SIGN_CP_SHA3_224_ECDSA_NAME = DIGEST_CP_SHA3_224 + "with" + ECDSA_NAME;
    String SIGN_CP_SHA3_256_ECDSA_NAME = DIGEST_CP_SHA3_256 + "with" + ECDSA_NAME;
    String SIGN_CP_SHA3_384_ECDSA_NAME = DIGEST_CP_SHA3_384 + "with" + ECDSA_NAME;
    String SIGN_CP_SHA3_512_ECDSA_NAME = DIGEST_CP_SHA3_512 + "with" + ECDSA_NAME;

    /**
     * Uses the literal "ZalteVio" with no underscore rather than CP_PREFIX, giving
     * "ZalteVioSHA1withECDSA"; editing CP_PREFIX leaves these names unchanged.
     */
    String SIGN_ZALTEVIO_SHA1_ECDSA_NAME = "ZalteVio" + DIGEST_SHA1 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_SHA224_ECDSA_NAME = "ZalteVio" + DIGEST_SHA224 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_SHA256_ECDSA_NAME = "ZalteVio" + DIGEST_SHA256 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_SHA384_ECDSA_NAME = "ZalteVio" + DIGEST_SHA384 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_SHA512_ECDSA_NAME = "ZalteVio" + DIGEST_SHA512 + "with" + ECDSA_NAME;

    /**
     * Uses the same literal prefix as the SHA names above, for example
     * "ZalteVioKECCAK-256withECDSA".
     */
    String SIGN_ZALTEVIO_KECCAK_224_ECDSA_NAME = "ZalteVio" + DIGEST_KECCAK_224 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_KECCAK_256_ECDSA_NAME = "ZalteVio" + DIGEST_KECCAK_256 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_KECCAK_384_ECDSA_NAME = "ZalteVio" + DIGEST_KECCAK_384 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_KECCAK_512_ECDSA_NAME = "ZalteVio" + DIGEST_KECCAK_512 + "with" + ECDSA_NAME;

    /**
     * Gives names such as "ZalteVioSHA3-512withECDSA".
     */
    String SIGN_ZALTEVIO_SHA3_224_ECDSA_NAME = "ZalteVio" + DIGEST_SHA3_224 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_SHA3_256_ECDSA_NAME = "ZalteVio" + DIGEST_SHA3_256 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_SHA3_384_ECDSA_NAME = "ZalteVio" + DIGEST_SHA3_384 + "with" + ECDSA_NAME;
    String SIGN_ZALTEVIO_SHA3_512_ECDSA_NAME = "ZalteVio" + DIGEST_SHA3_512 + "with" + ECDSA_NAME;

    /* ECDH */
    String ECDH_NAME = "ECDH";
    /**
     * Evaluates to "CP_ECDH"; only the plain and prefixed ECDH names are defined, with no
     * digest-specific variants and no OID.
     */
    String CP_ECDH_NAME = CP_PREFIX + ECDH_NAME;
}
