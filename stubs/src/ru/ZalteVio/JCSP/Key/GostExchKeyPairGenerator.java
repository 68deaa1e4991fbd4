/*
 * Stand-in of the CSP SDK's GOST R 34.10-2012 exchange (key agreement) key pair generator: keys are made by
 * GostKeyPairFactory on the chosen parameter set (default CryptoPro XchA for 256 bits, tc26 512 A for 512).
 */
package ru.ZalteVio.JCSP.Key;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import ru.ZalteVio.JCP.params.AlgIdInterface;
import ru.ZalteVio.JCP.params.AlgIdSpec;

public abstract class GostExchKeyPairGenerator extends KeyPairGeneratorSpi {
    static final String XCH_A_256 = "1.2.643.2.2.36.0";
    static final String TC26_512_A = "1.2.643.7.1.2.1.2.1";
    /** CryptoAPI ids: CALG_DH_GR3410_12_256_SF, CALG_DH_GR3410_12_512_SF. */
    private static final int CALG_DH_256 = 0xAA46;
    private static final int CALG_DH_512 = 0xAA42;

    protected final String publicKeySpecCompat;
    protected boolean exportable = true;
    protected boolean exchange = true;
    protected AlgIdInterface params;

    public GostExchKeyPairGenerator(String publicKeySpecCompat) {
        this(new AlgIdSpec(XCH_A_256), publicKeySpecCompat);
    }

    public GostExchKeyPairGenerator(AlgIdInterface paramSpec, String publicKeySpecCompat) {
        this.params = paramSpec;
        this.publicKeySpecCompat = publicKeySpecCompat;
    }

    public int getAlgorithmIdentifier() {
        return params.getKeyLength() == 512 ? CALG_DH_512 : CALG_DH_256;
    }

    @Override
    public void initialize(int keysize, SecureRandom random) {
        if (keysize == 256)
            params = new AlgIdSpec(XCH_A_256);
        else if (keysize == 512)
            params = new AlgIdSpec(TC26_512_A);
        else
            throw new InvalidParameterException("Key size must be 256 or 512: " + keysize);
    }

    @Override
    public void initialize(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
        if (!(spec instanceof AlgIdInterface))
            throw new InvalidAlgorithmParameterException("Unsupported parameters: " + spec);
        params = (AlgIdInterface) spec;
    }

    @Override
    public KeyPair generateKeyPair() {
        return GostKeyPairFactory.createKeyPair(exchange, params, getAlgorithmIdentifier(), exportable, false);
    }
}
