package com.ixretix.adis.sign;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.ess.ESSCertIDv2;
import org.bouncycastle.asn1.ess.SigningCertificateV2;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

import ru.ZalteVio.AdES.AdESConfig;

/**
 * One certificate of a key store container, with the fields SignActivity shows, and the CAdES-BES signature made
 * with its private key.
 */
public class CertData {
    private final KeyStore keyStore;
    private final String alias;
    private String keyStoreType = "";
    private X509Certificate certificate;
    private Date dtIn, dtOut;
    private String fio = "", dol = "", org = "", snils = "", sha1 = "";

    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    public CertData(KeyStore keyStore, String alias) {
        this.keyStore = keyStore;
        this.alias = alias;
    }

    public void setKeyStoreType(String keyStoreType) { this.keyStoreType = keyStoreType; }
    public void setCertificate(X509Certificate certificate) { this.certificate = certificate; }
    public void setDtIn(Date dtIn) { this.dtIn = dtIn; }
    public void setDtout(Date dtOut) { this.dtOut = dtOut; }
    public void setFio(String fio) { this.fio = fio; }
    public void setDol(String dol) { this.dol = dol; }
    public void setOrg(String org) { this.org = org; }
    public void setSnils(String snils) { this.snils = snils; }
    public void setSha1(String sha1) { this.sha1 = sha1; }

    public String getFio() { return fio; }
    public String getAlias() { return alias; }
    public String getSha1() { return sha1; }
    public String getDtInString() { return dtIn == null ? "" : sdf.format(dtIn); }
    public String getDtOutString() { return dtOut == null ? "" : sdf.format(dtOut); }

    public byte[] getCertificateBytes() throws CertificateEncodingException {
        return certificate.getEncoded();
    }

    /**
     * Detached CMS signature of data (CAdES-BES: content type, message digest, signing time and the
     * signing-certificate-v2 attribute), made with the container's key, opened with pin. A wrong pin comes out as
     * the key store's InvalidPasswordException.
     */
    public byte[] signcades(byte[] data, char[] pin) throws Exception {
        PrivateKey key = (PrivateKey) keyStore.getKey(alias, pin);
        String algorithm = "EC".equals(key.getAlgorithm()) ? "SHA256withECDSA" : "SHA256withRSA";
        ContentSigner signer = new JcaContentSignerBuilder(algorithm).setProvider(AdESConfig.getDefaultProvider()).build(key);

        byte[] certHash = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        ASN1EncodableVector attrs = new ASN1EncodableVector();
        attrs.add(new Attribute(PKCSObjectIdentifiers.id_aa_signingCertificateV2,
                new DERSet(new SigningCertificateV2(new ESSCertIDv2(certHash)))));

        CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
        gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(new AttributeTable(attrs)))
                .build(signer, certificate));
        gen.addCertificates(new JcaCertStore(Collections.singletonList(certificate)));
        return gen.generate(new CMSProcessableByteArray(data), false).getEncoded();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CertData)) return false;
        CertData other = (CertData) o;
        return Objects.equals(alias, other.alias) && Objects.equals(sha1, other.sha1);
    }

    @Override
    public int hashCode() {
        return Objects.hash(alias, sha1);
    }
}
