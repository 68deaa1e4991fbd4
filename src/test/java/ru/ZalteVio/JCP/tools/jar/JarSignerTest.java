package ru.ZalteVio.JCP.tools.jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JarSignerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static X509Certificate selfSigned(KeyPair pair, String cn) throws Exception {
        return selfSigned(pair, cn, "SHA256withECDSA");
    }

    private static X509Certificate selfSigned(KeyPair pair, String cn, String algorithm) throws Exception {
        X500Name name = new X500Name("CN=" + cn);
        Date now = new Date();
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                now, new Date(now.getTime() + 86_400_000L), name, pair.getPublic())
                .build(new JcaContentSignerBuilder(algorithm).setProvider(new BouncyCastleProvider()).build(pair.getPrivate())));
    }

    private static void writeJar(File file, String text) throws Exception {
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new JarEntry("config/semd.xml"));
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
    }

    private static JarVerifierResult verify(File jar, X509Certificate cert) throws Exception {
        JarVerifier verifier = new JarVerifier.Builder(new VerifyingConfig(new X509Certificate[]{cert}))
                .setInputFilePath(jar.getPath()).build();
        verifier.verify();
        return verifier.getVerifyingResult();
    }

    @Test
    public void signedJarVerifiesAndTamperedOneFails() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        X509Certificate cert = selfSigned(pair, "Бригада 7");
        File input = folder.newFile("in.jar");
        File signed = new File(folder.getRoot(), "signed.jar");
        writeJar(input, "<semd>1</semd>");

        new JarSigner.Builder(new SigningConfig(pair.getPrivate(), cert))
                .setInputFilePath(input.getPath()).setOutputFilePath(signed.getPath()).build().sign();
        assertTrue(verify(signed, cert).isVerified());

        // another signer's certificate is refused
        KeyPair other = generator.generateKeyPair();
        assertEquals("Jar is signed by another certificate.", verify(signed, selfSigned(other, "Чужой")).getMessage());

        // same signature files, changed entry
        File tampered = new File(folder.getRoot(), "tampered.jar");
        try (JarFile jar = new JarFile(signed); JarOutputStream out = new JarOutputStream(new FileOutputStream(tampered))) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                JarEntry entry = e.nextElement();
                byte[] data = jar.getInputStream(entry).readAllBytes();
                if (entry.getName().equals("config/semd.xml"))
                    data = "<semd>2</semd>".getBytes(StandardCharsets.UTF_8);
                out.putNextEntry(new JarEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        assertEquals("Entry was changed: config/semd.xml", verify(tampered, cert).getMessage());
    }

    /** A GOST R 34.10-2012 256-bit key (tc26 paramSetA) signs with the 256-bit algorithm, and the jar verifies. */
    @Test
    public void gost2012_256SignedJarVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("ECGOST3410-2012", new BouncyCastleProvider());
        generator.initialize(new ECGenParameterSpec("Tc26-Gost-3410-12-256-paramSetA"));
        KeyPair pair = generator.generateKeyPair();
        X509Certificate cert = selfSigned(pair, "Бригада 12", "GOST3411-2012-256WITHECGOST3410-2012-256");
        File input = folder.newFile("gost.jar");
        File signed = new File(folder.getRoot(), "gost-signed.jar");
        writeJar(input, "<semd>3</semd>");

        new JarSigner.Builder(new SigningConfig(pair.getPrivate(), cert))
                .setInputFilePath(input.getPath()).setOutputFilePath(signed.getPath()).build().sign();
        try (JarFile jar = new JarFile(signed)) {
            assertTrue(jar.getEntry("META-INF/SIGNER.SIG") != null);
        }
        assertEquals("Jar is verified.", verify(signed, cert).getMessage());
    }
}
