// Stand-in of the crypto SDK's TLS settings: records the provider name the app asks for; the JSSE default that
// the HTTP clients use stays as it is (there is no GOST TLS here).
package ru.ZalteVio.ssl.util;

public class cpSSLConfig {
    private static volatile String defaultSSLProvider;

    public static void setDefaultSSLProvider(String provider) {
        defaultSSLProvider = provider;
    }

    public static String getDefaultSSLProvider() {
        return defaultSSLProvider;
    }
}
