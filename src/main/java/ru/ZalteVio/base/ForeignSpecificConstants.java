package ru.ZalteVio.base;

/**
 * Константы, относящиеся к криптографическим провайдерам,
 * не согласованные с архитектурой JCA
 */
public interface ForeignSpecificConstants {

    /**
     * Prepended to derive provider-specific names, such as "CP_SHA256"; editing it renames every
     * constant built from it.
     */
    String CP_PREFIX = "CP_";
}
