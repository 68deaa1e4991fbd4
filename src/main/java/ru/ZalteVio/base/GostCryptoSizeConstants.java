package ru.ZalteVio.base;

/**
 * Размеры, используемые в алгоритмах ГОСТ
 */
public interface GostCryptoSizeConstants {

    /* ГОСТ 28147-89 */
    /* Длина вектора инициализации */
    int G28147_IV_LEN = 8;
    /* Обратная связь и размер блока */
    int G28147_FEEDBACK_BITS = G28147_IV_LEN * 8;
    /**
     * 64 feedback bits divided by 8 gives 8 bytes, so the block length always equals the IV
     * length.
     */
    int G28147_BLOCKLEN = G28147_FEEDBACK_BITS / 8;

    int GR3412_2015_K_IV_LEN = 16;
    int GR3412_2015_K_BLOCKLEN = 16;

    int SYMMETRIC_KEY_512_BITLEN = 512;

    /* Параметры CMS для K- и M-режимов */

    /* Размер блока ACPKM */
    int CMS_GR3412_ACPKM_BLOCK_SIZE_K = (GR3412_2015_K_IV_LEN * 1024);
    /**
     * K sections are 16 × 1024 = 16384 bytes; M sections are 8 × 128 = 1024 bytes, taking the GOST
     * 28147-89 block length.
     */
    int CMS_GR3412_ACPKM_BLOCK_SIZE_M = (G28147_BLOCKLEN * 128);

    /* Размер SEED для KEG */
    int CMS_GR3412_KEG_SEED_LEN = 8;
    /* Размер UKM для KEG */
    int CMS_GR3412_KEG_UKM_LEN = GR3412_2015_K_IV_LEN;
    /* Полная длина UKM */
    int CMS_GR3412_UKM_LEN = 32;

    /* Смещение вектора инициализации для KEXP15 */
    int CMS_GR3412_KEXP15_IV_OFFSET = GR3412_2015_K_BLOCKLEN + G28147_BLOCKLEN;

}
