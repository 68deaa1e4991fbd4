/*
 * Stand-in of the CSP SDK's digest base: a MessageDigest with the checked digest, algorithm id and OID reset the signature engines use.
 */
package ru.ZalteVio.JCP.Digest;

import java.security.MessageDigest;
import java.security.SignatureException;

import ru.ZalteVio.JCP.params.OID;

public abstract class AbstractGostDigest extends MessageDigest {
    protected AbstractGostDigest(String algorithm) {
        super(algorithm);
    }

    public abstract byte[] digestValue();

    /** Digest for signing; subclasses refuse input that cannot be signed. */
    public byte[] engineDigestWithCheck() throws SignatureException {
        return engineDigest();
    }

    public abstract int getAlgorithmIdentifier();

    public void reset(OID anOID) {
        engineReset();
    }
}
