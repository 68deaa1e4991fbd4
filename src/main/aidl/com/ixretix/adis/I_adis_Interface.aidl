package com.ixretix.adis;

// Binder interface of the adis_mobile service (link to the dispatch server).
// The build generates its Java (Stub, Proxy) with aidl; the method order gives the transaction codes.
interface I_adis_Interface {
    int getInt();
    void StopEcho();
    void StartEcho();
    void Start1();
    void Start222();
    void OpenHospList();
    void UpdateTeamForm();
    void UpdateCallForm();
    void GetCallBackground();
    void CloseTeamForm();
    void DlyaIshSMS(String in_sms_txt, String in_sms_contact);
    void SendAlarm();
    void MemClientData(String client_ssmp, String client_team, String client_login, String client_pass1);
    void PushMessageToQueue(int lastMessageType, String message);
    void PushDataToQueue(int lastMessageType, in byte[] data);
    void UpdateSettings();
    void SetLastNotification(String last_notification);
    String getCurrentSTXT();
    int getCallType();
    String getCallData();
    String getCallDataForIntegrationMessage();
}
