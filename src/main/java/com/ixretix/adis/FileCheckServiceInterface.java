package com.ixretix.adis;

/**
 * Binder interface of FileCheckService (list of resumable downloads).
 * Written by hand in the form the aidl tool generates: Stub (Binder) and Proxy (transact).
 */
public interface FileCheckServiceInterface extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.ixretix.adis.FileCheckServiceInterface {
        private static final java.lang.String DESCRIPTOR = "com.ixretix.adis.FileCheckServiceInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.ixretix.adis.FileCheckServiceInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.ixretix.adis.FileCheckServiceInterface))) {
                return ((com.ixretix.adis.FileCheckServiceInterface) iin);
            }
            return new com.ixretix.adis.FileCheckServiceInterface.Stub.Proxy(obj);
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
                case TRANSACTION_addFileToList: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    boolean _result = this.addFileToList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_compliteFile: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    _arg0 = data.readString();
                    this.compliteFile(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_downloadsMapdata: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.downloadsMapdata();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.ixretix.adis.FileCheckServiceInterface {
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
            public boolean addFileToList(java.lang.String full_name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(full_name);
                    mRemote.transact(Stub.TRANSACTION_addFileToList, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void compliteFile(java.lang.String par_name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(par_name);
                    mRemote.transact(Stub.TRANSACTION_compliteFile, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean downloadsMapdata() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_downloadsMapdata, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

        static final int TRANSACTION_addFileToList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_compliteFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_downloadsMapdata = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public boolean addFileToList(java.lang.String full_name) throws android.os.RemoteException;

    public void compliteFile(java.lang.String par_name) throws android.os.RemoteException;

    public boolean downloadsMapdata() throws android.os.RemoteException;
}
