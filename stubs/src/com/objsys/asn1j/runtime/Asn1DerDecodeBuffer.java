/*
 * Stand-in of the ASN1C runtime's DER decode buffer (the commercial runtime is not served): the DER bytes to decode.
 */
package com.objsys.asn1j.runtime;

public class Asn1DerDecodeBuffer {
    private final byte[] data;

    public Asn1DerDecodeBuffer(byte[] data) {
        this.data = data.clone();
    }

    /** The bytes to decode (stand-in accessor for the decoders in stubs/). */
    public byte[] getData() {
        return data.clone();
    }
}
