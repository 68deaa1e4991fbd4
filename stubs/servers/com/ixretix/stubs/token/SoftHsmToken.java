/*
 * Test fixture for the PKCS#11 token: a softhsm2 token (Debian's softhsm2, installed by .ci/run) in a temporary
 * SOFTHSM2_CONF directory, its library linked under the name the token SDK loads (librtpkcs11ecp.so, found through
 * jna.library.path), holding one RSA key and its self-signed certificate (subject with the fields SignActivity
 * shows). The key is imported with softhsm2-util, the certificate with C_CreateObject.
 */
package com.ixretix.stubs.token;

import com.sun.jna.Library;
import com.sun.jna.Native;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.ralvitor.pkcs11jna.RtPkcs11;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelFactory;

public class SoftHsmToken {
    public static final String SOFTHSM_LIBRARY = "/usr/lib/softhsm/libsofthsm2.so";

    interface CLib extends Library {
        int setenv(String name, String value, int overwrite);
    }

    public final String label, pin, alias;
    public final X509Certificate certificate;

    private SoftHsmToken(String label, String pin, String alias, X509Certificate certificate) {
        this.label = label;
        this.pin = pin;
        this.alias = alias;
        this.certificate = certificate;
    }

    /** A new token directory with one token "label" (user PIN pin) holding key+certificate "alias". */
    public static SoftHsmToken create(String label, String pin, String alias, String surname, String givenName) throws Exception {
        File dir = Files.createTempDirectory("softhsm").toFile();
        File tokens = new File(dir, "tokens");
        File lib = new File(dir, "lib");
        tokens.mkdirs();
        lib.mkdirs();
        File conf = new File(dir, "softhsm2.conf");
        Files.write(conf.toPath(), ("directories.tokendir = " + tokens.getAbsolutePath()
                + "\nobjectstore.backend = file\nlog.level = ERROR\n").getBytes(StandardCharsets.UTF_8));
        Files.createSymbolicLink(new File(lib, "librtpkcs11ecp.so").toPath(), Paths.get(SOFTHSM_LIBRARY));
        System.setProperty("jna.library.path", lib.getAbsolutePath());
        Native.load("c", CLib.class).setenv("SOFTHSM2_CONF", conf.getAbsolutePath(), 1);

        run(conf, "softhsm2-util", "--init-token", "--free", "--label", label, "--so-pin", "87654321", "--pin", pin);

        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        File pem = new File(dir, "key.pem");
        Files.write(pem.toPath(), ("-----BEGIN PRIVATE KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(kp.getPrivate().getEncoded())
                + "\n-----END PRIVATE KEY-----\n").getBytes(StandardCharsets.US_ASCII));
        byte[] id = {0x01, 0x02};
        run(conf, "softhsm2-util", "--import", pem.getAbsolutePath(), "--token", label, "--label", alias,
                "--id", "0102", "--pin", pin);

        X500Name subject = new X500NameBuilder(BCStyle.INSTANCE)
                .addRDN(BCStyle.CN, surname + " " + givenName)
                .addRDN(BCStyle.SURNAME, surname)
                .addRDN(BCStyle.GIVENNAME, givenName)
                .addRDN(BCStyle.T, "Врач")
                .addRDN(BCStyle.O, "ГБУЗ ССМП")
                .addRDN(new ASN1ObjectIdentifier("1.2.643.100.3"), "12345678901")
                .build();
        long now = System.currentTimeMillis();
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                subject, BigInteger.valueOf(now), new Date(now - 86400000L), new Date(now + 365 * 86400000L), subject, kp.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));

        RtPkcs11JnaLowLevelApi api = new RtPkcs11JnaLowLevelApi(Native.load("rtpkcs11ecp", RtPkcs11.class), new RtPkcs11JnaLowLevelFactory());
        try {
            api.finalizeLibrary(); // a library left initialised by an earlier test would keep the old token dir
        } catch (Exception ignored) {
        }
        api.initialize();
        try {
            long slot = -1;
            for (long s : api.getSlotsWithToken())
                if (new String(api.getTokenInfo(s).label, StandardCharsets.UTF_8).trim().equals(label)) slot = s;
            long session = api.openSession(slot, true);
            api.login(session, pin.toCharArray());
            Map<Long, Object> t = new LinkedHashMap<>();
            t.put(RtPkcs11.CKA_CLASS, RtPkcs11.CKO_CERTIFICATE);
            t.put(RtPkcs11.CKA_CERTIFICATE_TYPE, RtPkcs11.CKC_X_509);
            t.put(RtPkcs11.CKA_TOKEN, true);
            t.put(RtPkcs11.CKA_LABEL, alias.getBytes(StandardCharsets.UTF_8));
            t.put(RtPkcs11.CKA_ID, id);
            t.put(RtPkcs11.CKA_SUBJECT, subject.getEncoded());
            t.put(RtPkcs11.CKA_VALUE, cert.getEncoded());
            api.createObject(session, t);
            api.closeSession(session);
        } finally {
            api.finalizeLibrary();
        }
        return new SoftHsmToken(label, pin, alias, cert);
    }

    private static void run(File conf, String... cmd) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("SOFTHSM2_CONF", conf.getAbsolutePath());
        Process p = pb.start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + ": " + out);
    }
}
