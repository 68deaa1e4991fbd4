/*
 * Stand-in of the CSP SDK's GOST R 34.10-2012 public key base: holds the key spec (x||y little-endian + parameters),
 * encodes it as an X.509 SubjectPublicKeyInfo (BouncyCastle ASN.1) and decodes that form back.
 */
package ru.ZalteVio.JCSP.Key;

import java.io.IOException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cryptopro.GOST3410PublicKeyAlgParameters;
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import ru.ZalteVio.JCP.Key.PublicKeyInterface;
import ru.ZalteVio.JCP.params.AlgIdInterface;
import ru.ZalteVio.JCP.params.AlgIdSpec;

public abstract class GostPublicKeyBase implements PublicKey {
    protected final PublicKeyInterface spec;
    private final boolean exchange;

    protected GostPublicKeyBase(PublicKeyInterface pki) throws InvalidKeySpecException {
        if (pki == null)
            throw new InvalidKeySpecException("Public key spec is null.");
        this.spec = pki;
        this.exchange = false;
    }

    /** From the X.509 encoding; addXDH marks a key agreement (DH) key. */
    protected GostPublicKeyBase(byte[] bytes, boolean addXDH) throws InvalidKeySpecException {
        try {
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(bytes);
            GOST3410PublicKeyAlgParameters algParams = GOST3410PublicKeyAlgParameters.getInstance(info.getAlgorithm().getParameters());
            byte[] xy = ASN1OctetString.getInstance(info.parsePublicKey()).getOctets();
            this.spec = new KeySpec(xy, new AlgIdSpec(algParams.getPublicKeyParamSet().getId()));
            this.exchange = addXDH;
        } catch (IOException | RuntimeException e) {
            throw new InvalidKeySpecException("Invalid GOST public key encoding.", e);
        }
    }

    @Override
    public String getAlgorithm() {
        int length = spec.getParams().getKeyLength();
        return (exchange ? "GOST3410DH_2012_" : "GOST3410_2012_") + length;
    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        AlgIdSpec params = (AlgIdSpec) spec.getParams();
        boolean is512 = params.getKeyLength() == 512;
        ASN1ObjectIdentifier keyAlg = is512 ? RosstandartObjectIdentifiers.id_tc26_gost_3410_12_512
                : RosstandartObjectIdentifiers.id_tc26_gost_3410_12_256;
        ASN1ObjectIdentifier digestAlg = is512 ? RosstandartObjectIdentifiers.id_tc26_gost_3411_12_512
                : RosstandartObjectIdentifiers.id_tc26_gost_3411_12_256;
        try {
            return new SubjectPublicKeyInfo(new AlgorithmIdentifier(keyAlg, new GOST3410PublicKeyAlgParameters(
                    new ASN1ObjectIdentifier(params.getOID().toString()), digestAlg)), new DEROctetString(spec.encode())).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    /** Public key spec: x||y, each little-endian, and the parameter set. */
    static final class KeySpec implements PublicKeyInterface {
        private final byte[] xy;
        private final AlgIdInterface params;

        KeySpec(byte[] xy, AlgIdInterface params) {
            this.xy = xy.clone();
            this.params = params;
        }

        @Override
        public byte[] encode() {
            return xy.clone();
        }

        @Override
        public AlgIdInterface getParams() {
            return params;
        }
    }
}
