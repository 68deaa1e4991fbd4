// Stand-in part of the crypto SDK: the key store of the tokens the PKCS#11 library (the token SDK's, loaded by the
// same name) offers. load(null, null) lists each certificate on the tokens under its label; getKey logs in with the
// PIN and hands the private key of the same CKA_ID as a TokenPrivateKey. Read only.
package ru.ZalteVio.JCSP;

import com.sun.jna.Native;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.ZalteVio.JCP.KeyStore.InvalidPasswordException;
import ru.ralvitor.pkcs11jna.RtPkcs11;
import ru.ralvitor.pkcs11wrapper.Pkcs11Exception;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelApi;
import ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna.RtPkcs11JnaLowLevelFactory;

public class TokenKeyStore extends KeyStoreSpi {
    public static final String LIBRARY = "rtpkcs11ecp";

    private static class Entry {
        long slot;
        byte[] id;
        X509Certificate certificate;
    }

    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private RtPkcs11JnaLowLevelApi api;

    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException {
        entries.clear();
        try {
            api = new RtPkcs11JnaLowLevelApi(Native.load(LIBRARY, RtPkcs11.class), new RtPkcs11JnaLowLevelFactory());
            api.initialize();
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            for (long slot : api.getSlotsWithToken()) {
                if ((api.getTokenInfo(slot).flags.longValue() & 0x400) == 0) continue;
                long session = api.openSession(slot, false);
                try {
                    Map<Long, Object> t = new LinkedHashMap<>();
                    t.put(RtPkcs11.CKA_CLASS, RtPkcs11.CKO_CERTIFICATE);
                    for (long obj : api.findObjects(session, t)) {
                        Entry e = new Entry();
                        e.slot = slot;
                        e.id = api.getAttribute(session, obj, RtPkcs11.CKA_ID);
                        e.certificate = (X509Certificate) cf.generateCertificate(
                                new ByteArrayInputStream(api.getAttribute(session, obj, RtPkcs11.CKA_VALUE)));
                        String alias = new String(api.getAttribute(session, obj, RtPkcs11.CKA_LABEL), StandardCharsets.UTF_8);
                        if (alias.isEmpty()) alias = new java.math.BigInteger(1, e.id).toString(16);
                        entries.put(alias, e);
                    }
                } finally {
                    api.closeSession(session);
                }
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            throw new IOException("token store: " + e, e);
        }
    }

    @Override
    public Key engineGetKey(String alias, char[] password) throws UnrecoverableKeyException {
        Entry e = entries.get(alias);
        if (e == null) return null;
        try {
            long session = api.openSession(e.slot, false);
            try {
                api.login(session, password == null ? new char[0] : password);
            } catch (Pkcs11Exception pe) {
                api.closeSession(session);
                if (pe.getCode() == RtPkcs11.CKR_PIN_INCORRECT || pe.getCode() == 0xA1 /* CKR_PIN_INVALID */
                        || pe.getCode() == 0xA2 /* CKR_PIN_LEN_RANGE */)
                    throw new InvalidPasswordException("Invalid password");
                throw pe;
            }
            Map<Long, Object> t = new LinkedHashMap<>();
            t.put(RtPkcs11.CKA_CLASS, RtPkcs11.CKO_PRIVATE_KEY);
            t.put(RtPkcs11.CKA_ID, e.id);
            long[] keys = api.findObjects(session, t);
            if (keys.length == 0) throw new UnrecoverableKeyException("no private key for " + alias);
            long type = api.getLongAttribute(session, keys[0], RtPkcs11.CKA_KEY_TYPE);
            return new TokenPrivateKey(api, session, keys[0], type == RtPkcs11.CKK_EC ? "EC" : "RSA");
        } catch (Pkcs11Exception pe) {
            UnrecoverableKeyException u = new UnrecoverableKeyException(pe.getMessage());
            u.initCause(pe);
            throw u;
        }
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        Entry e = entries.get(alias);
        return e == null ? null : new Certificate[]{e.certificate};
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        Entry e = entries.get(alias);
        return e == null ? null : e.certificate;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        Entry e = entries.get(alias);
        return e == null ? null : e.certificate.getNotBefore();
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(entries.keySet());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return entries.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return entries.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return entries.containsKey(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        for (Map.Entry<String, Entry> e : entries.entrySet())
            if (e.getValue().certificate.equals(cert)) return e.getKey();
        return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("token store is read only");
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("token store is read only");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        throw new KeyStoreException("token store is read only");
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        throw new KeyStoreException("token store is read only");
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) throws IOException {
        throw new IOException("token store is read only");
    }
}
