// Stand-in of the token SDK's low-level PKCS#11 API over the JNA binding: each call checks its CKR code and
// throws Pkcs11Exception on failure. Used by the wrapper's modules/tokens and by the crypto provider's token key store.
package ru.ralvitor.pkcs11wrapper.ralvitor.lowlevel.jna;

import com.sun.jna.Memory;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.NativeLongByReference;

import java.util.Map;

import ru.ralvitor.pkcs11jna.RtPkcs11;
import ru.ralvitor.pkcs11wrapper.Pkcs11Exception;

public class RtPkcs11JnaLowLevelApi {
    private final RtPkcs11 lib;
    private final RtPkcs11JnaLowLevelFactory factory;

    public RtPkcs11JnaLowLevelApi(RtPkcs11 lib, RtPkcs11JnaLowLevelFactory factory) {
        this.lib = lib;
        this.factory = factory;
    }

    static void check(NativeLong rv) throws Pkcs11Exception {
        if (rv.longValue() != RtPkcs11.CKR_OK) throw new Pkcs11Exception(rv.longValue());
    }

    private static NativeLong nl(long v) {
        return new NativeLong(v);
    }

    /** C_Initialize; a library another user already initialised in this process counts as initialised. */
    public synchronized void initialize() throws Pkcs11Exception {
        NativeLong rv = lib.C_Initialize(null);
        if (rv.longValue() != RtPkcs11.CKR_CRYPTOKI_ALREADY_INITIALIZED) check(rv);
    }

    public synchronized void finalizeLibrary() throws Pkcs11Exception {
        check(lib.C_Finalize(null));
    }

    public long[] getSlotsWithToken() throws Pkcs11Exception {
        NativeLongByReference count = new NativeLongByReference();
        check(lib.C_GetSlotList((byte) 1, null, count));
        NativeLong[] slots = new NativeLong[count.getValue().intValue()];
        if (slots.length > 0) check(lib.C_GetSlotList((byte) 1, slots, count));
        long[] res = new long[count.getValue().intValue()];
        for (int i = 0; i < res.length; i++) res[i] = slots[i].longValue();
        return res;
    }

    public RtPkcs11.CK_TOKEN_INFO getTokenInfo(long slot) throws Pkcs11Exception {
        RtPkcs11.CK_TOKEN_INFO info = factory.createTokenInfo();
        check(lib.C_GetTokenInfo(nl(slot), info));
        return info;
    }

    /** Null when the library has no vendor extension. */
    public RtPkcs11.CK_TOKEN_INFO_EXTENDED getTokenInfoExtended(long slot) throws Pkcs11Exception {
        RtPkcs11.CK_TOKEN_INFO_EXTENDED info = factory.createTokenInfoExtended();
        try {
            check(lib.C_EX_GetTokenInfoExtended(nl(slot), info));
        } catch (UnsatisfiedLinkError e) {
            return null;
        }
        return info;
    }

    public long openSession(long slot, boolean rw) throws Pkcs11Exception {
        NativeLongByReference session = new NativeLongByReference();
        check(lib.C_OpenSession(nl(slot), nl(RtPkcs11.CKF_SERIAL_SESSION | (rw ? RtPkcs11.CKF_RW_SESSION : 0)), null, null, session));
        return session.getValue().longValue();
    }

    public void closeSession(long session) throws Pkcs11Exception {
        check(lib.C_CloseSession(nl(session)));
    }

    public void login(long session, char[] pin) throws Pkcs11Exception {
        byte[] p = new String(pin).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        NativeLong rv = lib.C_Login(nl(session), nl(RtPkcs11.CKU_USER), p, nl(p.length));
        if (rv.longValue() != RtPkcs11.CKR_USER_ALREADY_LOGGED_IN) check(rv);
    }

    /** Values: Long (CK_ULONG), Boolean (CK_BBOOL), byte[]. */
    private RtPkcs11.CK_ATTRIBUTE[] template(Map<Long, Object> attrs) {
        RtPkcs11.CK_ATTRIBUTE[] t = factory.createAttributes(Math.max(1, attrs.size()));
        int i = 0;
        for (Map.Entry<Long, Object> e : attrs.entrySet()) {
            Object v = e.getValue();
            Memory m;
            if (v instanceof Long) {
                m = new Memory(NativeLong.SIZE);
                m.setNativeLong(0, nl((Long) v));
            } else if (v instanceof Boolean) {
                m = new Memory(1);
                m.setByte(0, (byte) ((Boolean) v ? 1 : 0));
            } else {
                byte[] b = (byte[]) v;
                m = new Memory(Math.max(1, b.length));
                m.write(0, b, 0, b.length);
            }
            t[i].type = nl(e.getKey());
            t[i].pValue = m;
            t[i].ulValueLen = nl(v instanceof byte[] ? ((byte[]) v).length : m.size());
            i++;
        }
        return t;
    }

    public long createObject(long session, Map<Long, Object> attrs) throws Pkcs11Exception {
        NativeLongByReference obj = new NativeLongByReference();
        check(lib.C_CreateObject(nl(session), template(attrs), nl(attrs.size()), obj));
        return obj.getValue().longValue();
    }

    public long[] findObjects(long session, Map<Long, Object> attrs) throws Pkcs11Exception {
        check(lib.C_FindObjectsInit(nl(session), attrs.isEmpty() ? null : template(attrs), nl(attrs.size())));
        try {
            NativeLong[] found = new NativeLong[64];
            NativeLongByReference count = new NativeLongByReference();
            check(lib.C_FindObjects(nl(session), found, nl(found.length), count));
            long[] res = new long[count.getValue().intValue()];
            for (int i = 0; i < res.length; i++) res[i] = found[i].longValue();
            return res;
        } finally {
            check(lib.C_FindObjectsFinal(nl(session)));
        }
    }

    public byte[] getAttribute(long session, long object, long type) throws Pkcs11Exception {
        RtPkcs11.CK_ATTRIBUTE[] t = factory.createAttributes(1);
        t[0].type = nl(type);
        t[0].pValue = null;
        check(lib.C_GetAttributeValue(nl(session), nl(object), t, nl(1)));
        int len = t[0].ulValueLen.intValue();
        Memory m = new Memory(Math.max(1, len));
        t[0].pValue = m;
        check(lib.C_GetAttributeValue(nl(session), nl(object), t, nl(1)));
        return m.getByteArray(0, len);
    }

    public long getLongAttribute(long session, long object, long type) throws Pkcs11Exception {
        byte[] b = getAttribute(session, object, type);
        Memory m = new Memory(NativeLong.SIZE);
        m.write(0, b, 0, Math.min(b.length, NativeLong.SIZE));
        return m.getNativeLong(0).longValue();
    }

    public byte[] sign(long session, long mechanism, long key, byte[] data) throws Pkcs11Exception {
        check(lib.C_SignInit(nl(session), new RtPkcs11.CK_MECHANISM(mechanism), nl(key)));
        NativeLongByReference len = new NativeLongByReference();
        check(lib.C_Sign(nl(session), data, nl(data.length), null, len));
        byte[] sig = new byte[len.getValue().intValue()];
        check(lib.C_Sign(nl(session), data, nl(data.length), sig, len));
        return java.util.Arrays.copyOf(sig, len.getValue().intValue());
    }
}
