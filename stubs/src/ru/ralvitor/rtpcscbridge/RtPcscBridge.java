// Stand-in of the token SDK's PC/SC bridge: hands out the one reader transport of the process.
package ru.ralvitor.rtpcscbridge;

import ru.ralvitor.rttransport.RtTransport;

public class RtPcscBridge {
    private static final RtTransport transport = new RtTransport();

    public static RtTransport getTransport() {
        return transport;
    }
}
