package ru.ZalteVio.base;

/**
 * Константы для транспорта ГОСТ
 */
public interface GostCryptoTransportConstants {

    /*
     * Транспорт ГОСТ
     */
    String GOST_TRANSPORT = "GostTransport";
    /**
     * The K and M variants differ from the base name only by the trailing letter.
     */
    String GOST_TRANSPORT_K = "GostTransportK";
    String GOST_TRANSPORT_M = "GostTransportM";
}
