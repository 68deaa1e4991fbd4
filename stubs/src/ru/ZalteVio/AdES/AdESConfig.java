// Stand-in of the crypto SDK's AdES settings: the provider name AdES signatures are made with.
package ru.ZalteVio.AdES;

public class AdESConfig {
    private static volatile String defaultProvider = "JCSP";

    public static void setDefaultProvider(String provider) {
        defaultProvider = provider;
    }

    public static String getDefaultProvider() {
        return defaultProvider;
    }
}
