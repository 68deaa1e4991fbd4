package com.ixretix.adis;

// Binder interface of FileCheckService (list of resumable downloads).
// The build generates its Java (Stub, Proxy) with aidl; the method order gives the transaction codes.
interface FileCheckServiceInterface {
    boolean addFileToList(String full_name);
    void compliteFile(String par_name);
    boolean downloadsMapdata();
}
