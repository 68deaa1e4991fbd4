/*
 * Stand-in of the CSP SDK's generated ASN.1 X.509 Certificate type, held as BouncyCastle's ASN.1 certificate.
 */
package ru.ZalteVio.JCP.ASN.PKIX1Explicit88;

import com.objsys.asn1j.runtime.Asn1DerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;

import java.io.IOException;

public class Certificate {
    private org.bouncycastle.asn1.x509.Certificate value;

    public void decode(Asn1DerDecodeBuffer buffer) throws IOException {
        value = org.bouncycastle.asn1.x509.Certificate.getInstance(buffer.getData());
    }

    public void encode(Asn1DerEncodeBuffer buffer) throws IOException {
        if (value == null)
            throw new IOException("Certificate is not decoded.");
        buffer.write(value.getEncoded("DER"));
    }
}
