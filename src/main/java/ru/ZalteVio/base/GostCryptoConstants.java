package ru.ZalteVio.base;

/**
 * Константы, относящиеся к криптографическим провайдерам ГОСТ
 */
public interface GostCryptoConstants extends GostSpecificConstants {

    /*
     * Алгоритмы ГОСТ
     */

    /* Проверка параметров */
    String GOST_PARAM_VALIDATOR_NAME = "GOST_PARAM_VALIDATOR";

    /* Шифр ГОСТ 28147-89 */
    String GOST_CIPHER_NAME = "GOST28147";
    String GOST_CIPHER_OID = "1.2.643.2.2.21";

    /* Алгоритм имитозащиты */
    String GOST_OMAC_NAME = "GOST_OMAC";

    /* Алгоритм согласования ключа */
    String GOST_DH_2012_256_NAME = "GOST3410DH_2012_256";
    String GOST_DH_2012_512_NAME = "GOST3410DH_2012_512";

    /* Алгоритм согласования эфемерного ключа */
    String GOST_EPH_DH_2012_256_NAME = "GOST3410DHEPH_2012_256";
    String GOST_EPH_DH_2012_512_NAME = "GOST3410DHEPH_2012_512";

    /* Шифры и имитозащита ГОСТ Р 34.12-2015 / 34.13-2015 (K и M) */
    String GOST_K_CIPHER_NAME = "GOST3412_2015_K";
    /**
     * The K and M ciphers each have a matching imitation-protection name below.
     */
    String GOST_M_CIPHER_NAME = "GOST3412_2015_M";
    String GOST_K_IMIT_NAME = "GR3413_2015_K_IMIT";
    String GOST_M_IMIT_NAME = "GR3413_2015_M_IMIT";


    /* Алгоритм согласования ключей EL */
    String GOST_EL_DH_EPH_NAME = "GOST3410DHELEPH";
    String GOST_EL_DH_NAME = "GOST3410DHEL";
    /**
     * Same value as CryptoSpecificConstants.GOST_EL_DH_OID. A type implementing both interfaces
     * must qualify the name, since an unqualified reference is ambiguous and will not compile.
     */
    String GOST_EL_DH_OID = "1.2.643.2.2.98";

    /* Параметры ключей обмена */
    String GOST_PARAMS_EXC_2012_256_KEY_OID = "1.2.643.7.1.1.6.1";
    /**
     * The two exchange-key parameter OIDs differ only in the last arc: 1 for 256, 2 for 512.
     */
    String GOST_PARAMS_EXC_2012_512_KEY_OID = "1.2.643.7.1.1.6.2";

    /* Мастер-ключи */
    String GOST_MASTER_KEY_NAME = "MASTER_KEY";
    String GOST_EXTENDED_MASTER_KEY_NAME = "EXTENDED_MASTER_KEY";

    /* Симметричный ключ длиной 512 бит */
    String SYMMETRIC_512 = "SYMMETRIC512";
}
