/*
 * Stand-in of the CSP SDK's jar signing/verification core, on java.util.jar and BouncyCastle CMS.
 * Signing writes META-INF/MANIFEST.MF with a SHA-256 digest per entry, META-INF/SIGNER.SF with the manifest's digest
 * and META-INF/SIGNER.RSA|EC|SIG, a detached PKCS#7 signature of the .SF with the signer's certificate.
 * Verifying checks that signature (and, when a certificate is given, that it is the signer's), the manifest digest
 * and every entry's digest; in strict mode an entry the manifest does not cover fails the jar.
 */
package ru.ZalteVio.JCP.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import ru.ZalteVio.JCP.ASN.PKIX1Explicit88.Certificate;
import ru.ZalteVio.JCP.tools.jar.JarHelper;
import ru.ZalteVio.JCP.tools.jar.JarVerifierResult;

public abstract class JarChecker {
    private static final String MANIFEST = "META-INF/MANIFEST.MF";
    private static final String SIGNATURE_FILE = "META-INF/SIGNER.SF";
    private static final String DIGEST = "SHA-256-Digest";
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();

    protected boolean signing;
    protected String inputFilePath;
    protected String outputFilePath;
    protected boolean strict;
    protected PrivateKey signingKey;
    protected Certificate certificate;
    protected JarVerifierResult verifyingResult;

    /** Checks the input jar; the result of an earlier run is dropped. */
    protected void prepare() throws Exception {
        verifyingResult = null;
        File input = new File(inputFilePath);
        if (!input.isFile())
            throw new IOException("File not found: " + inputFilePath);
        new JarFile(input, false).close();
        if (signing && new File(outputFilePath).getCanonicalPath().equals(input.getCanonicalPath()))
            throw new IOException("Signed file must differ from the input file.");
    }

    protected void process() throws Exception {
        if (signing)
            signJar();
        else
            verifyingResult = verifyJar();
    }

    private void signJar() throws Exception {
        X509Certificate signer = JarHelper.createX509Certificate(certificate);
        Map<String, byte[]> entries = new LinkedHashMap<>();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().putValue("Created-By", "JCP JarSigner");
        try (JarFile jar = new JarFile(inputFilePath, false)) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                JarEntry entry = e.nextElement();
                if (entry.isDirectory() || isSignatureFile(entry.getName()))
                    continue;
                byte[] data = read(jar.getInputStream(entry));
                entries.put(entry.getName(), data);
                Attributes attributes = new Attributes();
                attributes.putValue(DIGEST, digest(data));
                manifest.getEntries().put(entry.getName(), attributes);
            }
        }
        ByteArrayOutputStream manifestBytes = new ByteArrayOutputStream();
        manifest.write(manifestBytes);

        Manifest signatureFile = new Manifest();
        signatureFile.getMainAttributes().put(Attributes.Name.SIGNATURE_VERSION, "1.0");
        signatureFile.getMainAttributes().putValue(DIGEST + "-Manifest", digest(manifestBytes.toByteArray()));
        ByteArrayOutputStream sfBytes = new ByteArrayOutputStream();
        signatureFile.write(sfBytes);

        String keyAlgorithm = signingKey.getAlgorithm().toUpperCase();
        String signatureAlgorithm;
        String blockSuffix;
        if (keyAlgorithm.equals("RSA")) {
            signatureAlgorithm = "SHA256withRSA";
            blockSuffix = "RSA";
        } else if (keyAlgorithm.equals("EC") || keyAlgorithm.equals("ECDSA")) {
            signatureAlgorithm = "SHA256withECDSA";
            blockSuffix = "EC";
        } else if (keyAlgorithm.contains("GOST")) {
            ECKeyParameters key = (ECKeyParameters) PublicKeyFactory.createKey(signer.getPublicKey().getEncoded());
            signatureAlgorithm = key.getParameters().getCurve().getFieldSize() > 256
                    ? "GOST3411-2012-512WITHECGOST3410-2012-512" : "GOST3411-2012-256WITHECGOST3410-2012-256";
            blockSuffix = "SIG";
        } else {
            throw new IllegalArgumentException("Unsupported signing key: " + signingKey.getAlgorithm());
        }
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                new JcaDigestCalculatorProviderBuilder().setProvider(BC).build())
                .build(new JcaContentSignerBuilder(signatureAlgorithm).setProvider(BC).build(signingKey), signer));
        List<X509Certificate> chain = new ArrayList<>();
        chain.add(signer);
        generator.addCertificates(new JcaCertStore(chain));
        byte[] block = generator.generate(new CMSProcessableByteArray(sfBytes.toByteArray()), false).getEncoded();

        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(outputFilePath))) {
            put(out, MANIFEST, manifestBytes.toByteArray());
            put(out, SIGNATURE_FILE, sfBytes.toByteArray());
            put(out, "META-INF/SIGNER." + blockSuffix, block);
            for (Map.Entry<String, byte[]> entry : entries.entrySet())
                put(out, entry.getKey(), entry.getValue());
        }
    }

    private JarVerifierResult verifyJar() throws Exception {
        Map<String, byte[]> files = new LinkedHashMap<>();
        try (JarFile jar = new JarFile(inputFilePath, false)) {
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                JarEntry entry = e.nextElement();
                if (!entry.isDirectory())
                    files.put(entry.getName(), read(jar.getInputStream(entry)));
            }
        }
        byte[] manifestBytes = files.get(MANIFEST);
        byte[] sfBytes = null;
        byte[] block = null;
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            String name = file.getKey().toUpperCase();
            if (name.startsWith("META-INF/") && name.endsWith(".SF"))
                sfBytes = file.getValue();
            else if (isSignatureFile(name) && !name.endsWith(".SF"))
                block = file.getValue();
        }
        if (manifestBytes == null || sfBytes == null || block == null)
            return new JarVerifierResult(false, "Jar is not signed.");

        CMSSignedData signedData = new CMSSignedData(new CMSProcessableByteArray(sfBytes), block);
        SignerInformation signerInfo = signedData.getSignerInfos().getSigners().iterator().next();
        @SuppressWarnings("unchecked")
        X509CertificateHolder holder = (X509CertificateHolder) signedData.getCertificates().getMatches(signerInfo.getSID()).iterator().next();
        X509Certificate signer = new JcaX509CertificateConverter().setProvider(BC).getCertificate(holder);
        if (certificate != null && !signer.equals(JarHelper.createX509Certificate(certificate)))
            return new JarVerifierResult(false, "Jar is signed by another certificate.");
        if (!signerInfo.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(holder)))
            return new JarVerifierResult(false, "Signature of the signature file is invalid.");

        Manifest signatureFile = new Manifest(new java.io.ByteArrayInputStream(sfBytes));
        if (!digest(manifestBytes).equals(signatureFile.getMainAttributes().getValue(DIGEST + "-Manifest")))
            return new JarVerifierResult(false, "Manifest was changed.");

        Manifest manifest = new Manifest(new java.io.ByteArrayInputStream(manifestBytes));
        for (Map.Entry<String, Attributes> section : manifest.getEntries().entrySet()) {
            byte[] data = files.get(section.getKey());
            if (data == null)
                return new JarVerifierResult(false, "Signed entry is missing: " + section.getKey());
            if (!digest(data).equals(section.getValue().getValue(DIGEST)))
                return new JarVerifierResult(false, "Entry was changed: " + section.getKey());
        }
        if (strict)
            for (String name : files.keySet())
                if (!name.equals(MANIFEST) && !isSignatureFile(name) && !manifest.getEntries().containsKey(name))
                    return new JarVerifierResult(false, "Entry is not signed: " + name);
        return new JarVerifierResult(true, "Jar is verified.");
    }

    private static boolean isSignatureFile(String name) {
        String upper = name.toUpperCase();
        return upper.equals(MANIFEST) || (upper.startsWith("META-INF/") && upper.indexOf('/', 9) < 0
                && (upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".EC")
                || upper.endsWith(".DSA") || upper.endsWith(".SIG")));
    }

    private static String digest(byte[] data) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data));
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private static void put(JarOutputStream out, String name, byte[] data) throws IOException {
        out.putNextEntry(new JarEntry(name));
        out.write(data);
        out.closeEntry();
    }
}
