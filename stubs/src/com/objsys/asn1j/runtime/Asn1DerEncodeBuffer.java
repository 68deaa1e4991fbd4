/*
 * Stand-in of the ASN1C runtime's DER encode buffer (the commercial runtime is not served): collects the encoding.
 */
package com.objsys.asn1j.runtime;

import java.io.ByteArrayOutputStream;

public class Asn1DerEncodeBuffer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Appends encoded bytes (stand-in entry for the encoders in stubs/). */
    public void write(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    public byte[] getMsgCopy() {
        return out.toByteArray();
    }
}
