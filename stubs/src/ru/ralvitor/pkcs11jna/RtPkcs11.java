// Stand-in of the token SDK's JNA binding of the PKCS#11 library (standard C_* functions the stand-ins call,
// plus the vendor's extended token info). Bound by JNA to whatever library the caller loads; for runs and tests
// that is Debian's softhsm2 linked under the vendor library's name.
package ru.ralvitor.pkcs11jna;

import com.sun.jna.Library;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.NativeLongByReference;

public interface RtPkcs11 extends Library {
    long CKR_OK = 0, CKR_PIN_INCORRECT = 0xA0, CKR_USER_ALREADY_LOGGED_IN = 0x100, CKR_CRYPTOKI_ALREADY_INITIALIZED = 0x191;
    long CKF_RW_SESSION = 2, CKF_SERIAL_SESSION = 4, CKU_USER = 1;
    long CKA_CLASS = 0, CKA_TOKEN = 1, CKA_PRIVATE = 2, CKA_LABEL = 3, CKA_VALUE = 0x11, CKA_CERTIFICATE_TYPE = 0x80,
            CKA_KEY_TYPE = 0x100, CKA_SUBJECT = 0x101, CKA_ID = 0x102;
    long CKO_CERTIFICATE = 1, CKO_PRIVATE_KEY = 3, CKC_X_509 = 0, CKK_RSA = 0, CKK_EC = 3;
    long CKM_SHA256_RSA_PKCS = 0x40, CKM_ECDSA = 0x1041;

    NativeLong C_Initialize(Pointer initArgs);
    NativeLong C_Finalize(Pointer reserved);
    NativeLong C_GetSlotList(byte tokenPresent, NativeLong[] slotList, NativeLongByReference count);
    NativeLong C_GetTokenInfo(NativeLong slotId, CK_TOKEN_INFO info);
    NativeLong C_OpenSession(NativeLong slotId, NativeLong flags, Pointer application, Pointer notify, NativeLongByReference session);
    NativeLong C_CloseSession(NativeLong session);
    NativeLong C_Login(NativeLong session, NativeLong userType, byte[] pin, NativeLong pinLen);
    NativeLong C_Logout(NativeLong session);
    NativeLong C_CreateObject(NativeLong session, CK_ATTRIBUTE[] template, NativeLong count, NativeLongByReference object);
    NativeLong C_FindObjectsInit(NativeLong session, CK_ATTRIBUTE[] template, NativeLong count);
    NativeLong C_FindObjects(NativeLong session, NativeLong[] objects, NativeLong max, NativeLongByReference count);
    NativeLong C_FindObjectsFinal(NativeLong session);
    NativeLong C_GetAttributeValue(NativeLong session, NativeLong object, CK_ATTRIBUTE[] template, NativeLong count);
    NativeLong C_SignInit(NativeLong session, CK_MECHANISM mechanism, NativeLong key);
    NativeLong C_Sign(NativeLong session, byte[] data, NativeLong dataLen, byte[] signature, NativeLongByReference signatureLen);
    /** Vendor extension; libraries other than the vendor's do not export it (JNA then throws UnsatisfiedLinkError). */
    NativeLong C_EX_GetTokenInfoExtended(NativeLong slotId, CK_TOKEN_INFO_EXTENDED info);

    @Structure.FieldOrder({"label", "manufacturerID", "model", "serialNumber", "flags", "ulMaxSessionCount", "ulSessionCount",
            "ulMaxRwSessionCount", "ulRwSessionCount", "ulMaxPinLen", "ulMinPinLen", "ulTotalPublicMemory", "ulFreePublicMemory",
            "ulTotalPrivateMemory", "ulFreePrivateMemory", "hardwareVersion", "firmwareVersion", "utcTime"})
    class CK_TOKEN_INFO extends Structure {
        public byte[] label = new byte[32];
        public byte[] manufacturerID = new byte[32];
        public byte[] model = new byte[16];
        public byte[] serialNumber = new byte[16];
        public NativeLong flags, ulMaxSessionCount, ulSessionCount, ulMaxRwSessionCount, ulRwSessionCount, ulMaxPinLen,
                ulMinPinLen, ulTotalPublicMemory, ulFreePublicMemory, ulTotalPrivateMemory, ulFreePrivateMemory;
        public byte[] hardwareVersion = new byte[2];
        public byte[] firmwareVersion = new byte[2];
        public byte[] utcTime = new byte[16];
    }

    @Structure.FieldOrder({"ulSizeofThisStructure", "ulTokenType", "ulProtocolNumber", "ulMicrocodeNumber", "ulOrderNumber",
            "flags", "ulMaxAdminPinLen", "ulMinAdminPinLen", "ulMaxUserPinLen", "ulMinUserPinLen"})
    class CK_TOKEN_INFO_EXTENDED extends Structure {
        public NativeLong ulSizeofThisStructure, ulTokenType, ulProtocolNumber, ulMicrocodeNumber, ulOrderNumber, flags,
                ulMaxAdminPinLen, ulMinAdminPinLen, ulMaxUserPinLen, ulMinUserPinLen;
    }

    @Structure.FieldOrder({"type", "pValue", "ulValueLen"})
    class CK_ATTRIBUTE extends Structure {
        public NativeLong type;
        public Pointer pValue;
        public NativeLong ulValueLen;
    }

    @Structure.FieldOrder({"mechanism", "pParameter", "ulParameterLen"})
    class CK_MECHANISM extends Structure {
        public NativeLong mechanism;
        public Pointer pParameter;
        public NativeLong ulParameterLen = new NativeLong(0);

        public CK_MECHANISM() { }

        public CK_MECHANISM(long mechanism) {
            this.mechanism = new NativeLong(mechanism);
        }
    }
}
