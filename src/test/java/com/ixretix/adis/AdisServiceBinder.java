package com.ixretix.adis;

import android.app.Application;
import android.content.ComponentName;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * The adis_mobile binder as the screens see it in tests: hands out the call that opened the form
 * (getCallData/getCallType) and keeps each message put into the dispatch queue.
 */
public class AdisServiceBinder extends I_adis_Interface.Stub {
    public static class Queued {
        public final int type;
        public final String message;

        Queued(int type, String message) {
            this.type = type;
            this.message = message;
        }
    }

    public final List<Queued> queue = new CopyOnWriteArrayList<>();
    public final List<String> notifications = new CopyOnWriteArrayList<>();
    private final int callType;
    private final String callData;

    public AdisServiceBinder(int callType, String callData) {
        this.callType = callType;
        this.callData = callData;
    }

    /** Binds this binder for every bindService(adis_mobile). */
    public AdisServiceBinder install() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class), this);
        return this;
    }

    public Queued last() {
        return queue.get(queue.size() - 1);
    }

    @Override public void PushMessageToQueue(int lastMessageType, String message) { queue.add(new Queued(lastMessageType, message)); }
    @Override public void PushDataToQueue(int lastMessageType, byte[] data) { queue.add(new Queued(lastMessageType, new String(data))); }
    @Override public void SetLastNotification(String last_notification) { notifications.add(last_notification); }
    @Override public int getCallType() { return callType; }
    @Override public String getCallData() { return callData; }
    @Override public String getCallDataForIntegrationMessage() { return callData; }
    @Override public String getCurrentSTXT() { return ""; }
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
    @Override public void DlyaIshSMS(String in_sms_txt, String in_sms_contact) { }
    @Override public void SendAlarm() { }
    @Override public void MemClientData(String client_ssmp, String client_team, String client_login, String client_pass1) { }
    @Override public void UpdateSettings() { }
}
