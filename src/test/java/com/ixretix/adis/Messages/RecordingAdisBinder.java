package com.ixretix.adis.Messages;

import com.ixretix.adis.I_adis_Interface;

import java.util.ArrayList;
import java.util.List;

/** Test double of the adis_mobile binder: records what a screen hands to the dispatch link. */
class RecordingAdisBinder extends I_adis_Interface.Stub {
    final List<String> queued = new ArrayList<>();
    final List<String> sms = new ArrayList<>();
    String callDataForIntegrationMessage = "";
    String currentSTXT = "";

    @Override public void PushMessageToQueue(int lastMessageType, String message) { queued.add(lastMessageType + "|" + message); }
    @Override public void DlyaIshSMS(String in_sms_txt, String in_sms_contact) { sms.add(in_sms_contact + "|" + in_sms_txt); }
    @Override public String getCurrentSTXT() { return currentSTXT; }
    @Override public String getCallDataForIntegrationMessage() { return callDataForIntegrationMessage; }
    @Override public int getInt() { return 0; }
    @Override public void StopEcho() { }
    @Override public void StartEcho() { }
    @Override public void Start1() { }
    @Override public void Start222() { }
    @Override public void OpenHospList() { }
    @Override public void UpdateTeamForm() { }
    @Override public void UpdateCallForm() { }
    @Override public void GetCallBackground() { }
    @Override public void CloseTeamForm() { }
    @Override public void SendAlarm() { }
    @Override public void MemClientData(String client_ssmp, String client_team, String client_login, String client_pass1) { }
    @Override public void PushDataToQueue(int lastMessageType, byte[] data) { }
    @Override public void UpdateSettings() { }
    @Override public void SetLastNotification(String last_notification) { }
    @Override public int getCallType() { return 0; }
    @Override public String getCallData() { return ""; }
}
