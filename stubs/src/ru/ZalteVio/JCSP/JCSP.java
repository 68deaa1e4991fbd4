// Stand-in of the crypto SDK's JCA provider "JCSP": a key store over the PKCS#11 token (type "Aktiv Rutoken ECP",
// the library the token SDK loads), the signatures made on the token with its keys, and the SDK's digest and
// signature engines (ru.ZalteVio.JCSP.Digest/Sign) under the names they take; SHA256withRSA is the token's, so
// JCSPSHA256RSASign is registered under its OID.
package ru.ZalteVio.JCSP;

import java.security.Provider;

public class JCSP extends Provider {
    public static final String PROVIDER_NAME = "JCSP";
    public static final String TOKEN_STORE = "Aktiv Rutoken ECP";

    public JCSP() {
        super(PROVIDER_NAME, "5.0", "JCSP (stand-in over PKCS#11)");
        // services, not legacy put(): a blank in a legacy key would make it an attribute
        putService(new Service(this, "KeyStore", TOKEN_STORE, TokenKeyStore.class.getName(), null, null));
        putService(new Service(this, "Signature", "SHA256withRSA", TokenSignature.SHA256withRSA.class.getName(), null, null));
        putService(new Service(this, "Signature", "SHA256withECDSA", TokenSignature.SHA256withECDSA.class.getName(), null, null));
        engine("MessageDigest", "RIPEMD160", "Digest.rsa.ripemd.JCSPRIPEMD160Digest");
        engine("MessageDigest", "SHA3-384", "Digest.rsa.sha3.JCSPSHA3_384Digest");
        engine("MessageDigest", "SHA3-512", "Digest.rsa.sha3.JCSPSHA3_512Digest");
        engine("Signature", "NONEwithECDSA", "Sign.ecdsa.JCSPRawECDSASign");
        engine("Signature", "SHA1withECDSA", "Sign.ecdsa.JCSPSHA1ECDSASign");
        engine("Signature", "KECCAK-224withECDSA", "Sign.ecdsa.keccak.JCSPKeccak224ECDSASign");
        engine("Signature", "KECCAK-256withECDSA", "Sign.ecdsa.keccak.JCSPKeccak256ECDSASign");
        engine("Signature", "KECCAK-384withECDSA", "Sign.ecdsa.keccak.JCSPKeccak384ECDSASign");
        engine("Signature", "KECCAK-512withECDSA", "Sign.ecdsa.keccak.JCSPKeccak512ECDSASign");
        engine("Signature", "SHA1withPLAIN-ECDSA", "Sign.ecdsa.plain.JCSPSHA1ECDSAPlainSign");
        engine("Signature", "ZalteVioSHA1withPLAIN-ECDSA", "Sign.ecdsa.plain.zaltevio.JCSPZalteVioSHA1ECDSAPlainSign");
        engine("Signature", "ZalteVioSHA1withPLAIN-ECDSA-RecoveryID", "Sign.ecdsa.plain.zaltevio.recovery_id.JCSPZalteVioSHA1ECDSAPlainRecoveryIDSign");
        engine("Signature", "CryptoProSHA1withECDSA", "Sign.ecdsa.zaltevio.JCSPZalteVioSHA1ECDSASign");
        engine("Signature", "ZalteVioKECCAK-224withECDSA", "Sign.ecdsa.zaltevio.keccak.JCSPZalteVioKeccak224ECDSASign");
        engine("Signature", "ZalteVioKECCAK-256withECDSA", "Sign.ecdsa.zaltevio.keccak.JCSPZalteVioKeccak256ECDSASign");
        engine("Signature", "ZalteVioKECCAK-384withECDSA", "Sign.ecdsa.zaltevio.keccak.JCSPZalteVioKeccak384ECDSASign");
        engine("Signature", "ZalteVioKECCAK-512withECDSA", "Sign.ecdsa.zaltevio.keccak.JCSPZalteVioKeccak512ECDSASign");
        engine("Signature", "CryptoProSHA224withECDSA", "Sign.ecdsa.zaltevio.sha2.JCSPZalteVioSHA224ECDSASign");
        engine("Signature", "CryptoProSHA256withECDSA", "Sign.ecdsa.zaltevio.sha2.JCSPZalteVioSHA256ECDSASign");
        engine("Signature", "CryptoProSHA384withECDSA", "Sign.ecdsa.zaltevio.sha2.JCSPZalteVioSHA384ECDSASign");
        engine("Signature", "CryptoProSHA512withECDSA", "Sign.ecdsa.zaltevio.sha2.JCSPZalteVioSHA512ECDSASign");
        engine("Signature", "ZalteVioSHA3-224withECDSA", "Sign.ecdsa.zaltevio.sha3.JCSPZalteVioSHA3_224ECDSASign");
        engine("Signature", "ZalteVioSHA3-256withECDSA", "Sign.ecdsa.zaltevio.sha3.JCSPZalteVioSHA3_256ECDSASign");
        engine("Signature", "ZalteVioSHA3-384withECDSA", "Sign.ecdsa.zaltevio.sha3.JCSPZalteVioSHA3_384ECDSASign");
        engine("Signature", "ZalteVioSHA3-512withECDSA", "Sign.ecdsa.zaltevio.sha3.JCSPZalteVioSHA3_512ECDSASign");
        engine("Signature", "KECCAK-224withRSA", "Sign.rsa.keccak.JCSPKeccak224RSASign");
        engine("Signature", "KECCAK-256withRSA", "Sign.rsa.keccak.JCSPKeccak256RSASign");
        engine("Signature", "KECCAK-384withRSA", "Sign.rsa.keccak.JCSPKeccak384RSASign");
        engine("Signature", "KECCAK-512withRSA", "Sign.rsa.keccak.JCSPKeccak512RSASign");
        engine("Signature", "SHA224withRSA", "Sign.rsa.sha2.JCSPSHA224RSASign");
        engine("Signature", "1.2.840.113549.1.1.11", "Sign.rsa.sha2.JCSPSHA256RSASign");
        engine("Signature", "SHA384withRSA", "Sign.rsa.sha2.JCSPSHA384RSASign");
        engine("Signature", "SHA512withRSA", "Sign.rsa.sha2.JCSPSHA512RSASign");
        engine("Signature", "SHA3-224withRSA", "Sign.rsa.sha3.JCSPSHA3_224RSASign");
        engine("Signature", "SHA3-256withRSA", "Sign.rsa.sha3.JCSPSHA3_256RSASign");
        engine("Signature", "SHA3-384withRSA", "Sign.rsa.sha3.JCSPSHA3_384RSASign");
        engine("Signature", "SHA3-512withRSA", "Sign.rsa.sha3.JCSPSHA3_512RSASign");
        engine("Signature", "CryptoProSHA1withRSA", "Sign.rsa.zaltevio.JCSPZalteVioSHA1RSASign");
        engine("Signature", "ZalteVioKECCAK-224withRSA", "Sign.rsa.zaltevio.keccak.JCSPZalteVioKeccak224RSASign");
        engine("Signature", "ZalteVioKECCAK-256withRSA", "Sign.rsa.zaltevio.keccak.JCSPZalteVioKeccak256RSASign");
        engine("Signature", "ZalteVioKECCAK-384withRSA", "Sign.rsa.zaltevio.keccak.JCSPZalteVioKeccak384RSASign");
        engine("Signature", "ZalteVioKECCAK-512withRSA", "Sign.rsa.zaltevio.keccak.JCSPZalteVioKeccak512RSASign");
        engine("Signature", "CryptoProSHA224withRSA", "Sign.rsa.zaltevio.sha2.JCSPZalteVioSHA224RSASign");
        engine("Signature", "CryptoProSHA256withRSA", "Sign.rsa.zaltevio.sha2.JCSPZalteVioSHA256RSASign");
        engine("Signature", "CryptoProSHA384withRSA", "Sign.rsa.zaltevio.sha2.JCSPZalteVioSHA384RSASign");
        engine("Signature", "CryptoProSHA512withRSA", "Sign.rsa.zaltevio.sha2.JCSPZalteVioSHA512RSASign");
        engine("Signature", "ZalteVioSHA3-224withRSA", "Sign.rsa.zaltevio.sha3.JCSPZalteVioSHA3_224RSASign");
        engine("Signature", "ZalteVioSHA3-256withRSA", "Sign.rsa.zaltevio.sha3.JCSPZalteVioSHA3_256RSASign");
        engine("Signature", "ZalteVioSHA3-384withRSA", "Sign.rsa.zaltevio.sha3.JCSPZalteVioSHA3_384RSASign");
        engine("Signature", "ZalteVioSHA3-512withRSA", "Sign.rsa.zaltevio.sha3.JCSPZalteVioSHA3_512RSASign");
    }

    private void engine(String type, String algorithm, String className) {
        putService(new Service(this, type, algorithm, "ru.ZalteVio.JCSP." + className, null, null));
    }
}
