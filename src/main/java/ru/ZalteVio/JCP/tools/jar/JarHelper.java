/*
 * Converts certificates between the JDK X509Certificate and the ASN.1 Certificate type by
 * round-tripping DER bytes. One direction decodes the JDK encoding into the ASN.1 object, and the
 * other re-encodes it and parses the bytes with an X.509 CertificateFactory.
 */
package ru.ZalteVio.JCP.tools.jar;

import com.objsys.asn1j.runtime.Asn1DerDecodeBuffer;
import com.objsys.asn1j.runtime.Asn1DerEncodeBuffer;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import ru.ZalteVio.JCP.ASN.PKIX1Explicit88.Certificate;

public class JarHelper {

    public static Certificate createAsn1Certificate(X509Certificate x509Certificate) throws Exception {
        Asn1DerDecodeBuffer derDecodeBuffer = new Asn1DerDecodeBuffer(x509Certificate.getEncoded());
        Certificate certificate = new Certificate();
        certificate.decode(derDecodeBuffer);
        return certificate;
    }

    public static X509Certificate createX509Certificate(Certificate certificate) throws Exception {
        Asn1DerEncodeBuffer derEncodeBuffer = new Asn1DerEncodeBuffer();
        certificate.encode(derEncodeBuffer);
        CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
        // The factory parses the DER bytes from the encode buffer, and any parse failure
        // propagates to the caller.
        return (X509Certificate)certFactory.generateCertificate(new ByteArrayInputStream(derEncodeBuffer.getMsgCopy()));
    }
}
