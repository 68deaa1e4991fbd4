package com.ixretix.adis;

/**
 * Test helper: stores a configuration (as the config-server reply does) whose REST services point at a
 * loopback stand-in and whose bed-fund services are on.
 */
final class TestConfig {
    static void store(String restUrl) {
        Configuration c = new Configuration(0);
        c.set("ССМП", "127.0.0.1", 0, true, "", false, "", true, "", true, "",
                false, "", false, "", false, "", false, "", false, "",
                restUrl, "", "1.2.643.5.1.13.13.12.2.24", "101", 0.0, 0.0, "01", "", "{}");
        c.add_to_db();
    }
}
