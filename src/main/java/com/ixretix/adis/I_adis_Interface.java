package com.ixretix.adis;

/**
 * Binder interface of the adis_mobile service (link to the dispatch server).
 * Written by hand in the form the aidl tool generates: Stub (Binder) and Proxy (transact).
 */
public interface I_adis_Interface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.ixretix.adis.I_adis_Interface {
        private static final java.lang.String DESCRIPTOR = "com.ixretix.adis.I_adis_Interface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.ixretix.adis.I_adis_Interface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.ixretix.adis.I_adis_Interface))) {
                return ((com.ixretix.adis.I_adis_Interface) iin);
            }
            return new com.ixretix.adis.I_adis_Interface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_getInt: {
                    data.enforceInterface(descriptor);
                    int _result = this.getInt();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_StopEcho: {
                    data.enforceInterface(descriptor);
                    this.StopEcho();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_StartEcho: {
                    data.enforceInterface(descriptor);
                    this.StartEcho();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_Start1: {
                    data.enforceInterface(descriptor);
                    this.Start1();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_Start222: {
                    data.enforceInterface(descriptor);
                    this.Start222();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_OpenHospList: {
                    data.enforceInterface(descriptor);
                    this.OpenHospList();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UpdateTeamForm: {
                    data.enforceInterface(descriptor);
                    this.UpdateTeamForm();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UpdateCallForm: {
                    data.enforceInterface(descriptor);
                    this.UpdateCallForm();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_GetCallBackground: {
                    data.enforceInterface(descriptor);
                    this.GetCallBackground();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_CloseTeamForm: {
                    data.enforceInterface(descriptor);
                    this.CloseTeamForm();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_DlyaIshSMS: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.DlyaIshSMS(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SendAlarm: {
                    data.enforceInterface(descriptor);
                    this.SendAlarm();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_MemClientData: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    String _arg3;
                    _arg3 = data.readString();
                    this.MemClientData(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_PushMessageToQueue: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _arg1;
                    _arg1 = data.readString();
                    this.PushMessageToQueue(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_PushDataToQueue: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    byte[] _arg1;
                    _arg1 = data.createByteArray();
                    this.PushDataToQueue(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_UpdateSettings: {
                    data.enforceInterface(descriptor);
                    this.UpdateSettings();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_SetLastNotification: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.SetLastNotification(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentSTXT: {
                    data.enforceInterface(descriptor);
                    String _result = this.getCurrentSTXT();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCallType: {
                    data.enforceInterface(descriptor);
                    int _result = this.getCallType();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCallData: {
                    data.enforceInterface(descriptor);
                    String _result = this.getCallData();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCallDataForIntegrationMessage: {
                    data.enforceInterface(descriptor);
                    String _result = this.getCallDataForIntegrationMessage();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.ixretix.adis.I_adis_Interface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int getInt() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getInt, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void StopEcho() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_StopEcho, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void StartEcho() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_StartEcho, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void Start1() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_Start1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void Start222() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_Start222, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void OpenHospList() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_OpenHospList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void UpdateTeamForm() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_UpdateTeamForm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void UpdateCallForm() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_UpdateCallForm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void GetCallBackground() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_GetCallBackground, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void CloseTeamForm() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_CloseTeamForm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void DlyaIshSMS(java.lang.String in_sms_txt, java.lang.String in_sms_contact) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(in_sms_txt);
                    _data.writeString(in_sms_contact);
                    mRemote.transact(Stub.TRANSACTION_DlyaIshSMS, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SendAlarm() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_SendAlarm, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void MemClientData(java.lang.String client_ssmp, java.lang.String client_team, java.lang.String client_login, java.lang.String client_pass1) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(client_ssmp);
                    _data.writeString(client_team);
                    _data.writeString(client_login);
                    _data.writeString(client_pass1);
                    mRemote.transact(Stub.TRANSACTION_MemClientData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void PushMessageToQueue(int lastMessageType, java.lang.String message) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lastMessageType);
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_PushMessageToQueue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void PushDataToQueue(int lastMessageType, byte[] data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lastMessageType);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_PushDataToQueue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void UpdateSettings() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_UpdateSettings, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void SetLastNotification(java.lang.String last_notification) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(last_notification);
                    mRemote.transact(Stub.TRANSACTION_SetLastNotification, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String getCurrentSTXT() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCurrentSTXT, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getCallType() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCallType, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getCallData() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCallData, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String getCallDataForIntegrationMessage() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCallDataForIntegrationMessage, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        static final int TRANSACTION_getInt = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_StopEcho = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_StartEcho = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_Start1 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_Start222 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_OpenHospList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_UpdateTeamForm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_UpdateCallForm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_GetCallBackground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_CloseTeamForm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_DlyaIshSMS = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_SendAlarm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_MemClientData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_PushMessageToQueue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_PushDataToQueue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_UpdateSettings = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_SetLastNotification = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_getCurrentSTXT = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_getCallType = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_getCallData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_getCallDataForIntegrationMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    }

    public int getInt() throws android.os.RemoteException;

    public void StopEcho() throws android.os.RemoteException;

    public void StartEcho() throws android.os.RemoteException;

    public void Start1() throws android.os.RemoteException;

    public void Start222() throws android.os.RemoteException;

    public void OpenHospList() throws android.os.RemoteException;

    public void UpdateTeamForm() throws android.os.RemoteException;

    public void UpdateCallForm() throws android.os.RemoteException;

    public void GetCallBackground() throws android.os.RemoteException;

    public void CloseTeamForm() throws android.os.RemoteException;

    public void DlyaIshSMS(java.lang.String in_sms_txt, java.lang.String in_sms_contact) throws android.os.RemoteException;

    public void SendAlarm() throws android.os.RemoteException;

    public void MemClientData(java.lang.String client_ssmp, java.lang.String client_team, java.lang.String client_login, java.lang.String client_pass1) throws android.os.RemoteException;

    public void PushMessageToQueue(int lastMessageType, java.lang.String message) throws android.os.RemoteException;

    public void PushDataToQueue(int lastMessageType, byte[] data) throws android.os.RemoteException;

    public void UpdateSettings() throws android.os.RemoteException;

    public void SetLastNotification(java.lang.String last_notification) throws android.os.RemoteException;

    public java.lang.String getCurrentSTXT() throws android.os.RemoteException;

    public int getCallType() throws android.os.RemoteException;

    public java.lang.String getCallData() throws android.os.RemoteException;

    public java.lang.String getCallDataForIntegrationMessage() throws android.os.RemoteException;
}
