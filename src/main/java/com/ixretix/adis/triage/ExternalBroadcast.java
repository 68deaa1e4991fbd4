/*
 * Receives a broadcast carrying a key name and key code and passes both to the callback given at
 * construction; with the no-argument constructor the callback stays null, and a receipt is only
 * logged.
 */
package com.ixretix.adis.triage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixretix.adis.LogClass;

public class ExternalBroadcast extends BroadcastReceiver {

    public interface onReceiveInterface {
        void onReceive(long keycode, String keyname);
    }

    onReceiveInterface callback;

    public ExternalBroadcast(){

    }

    public ExternalBroadcast(onReceiveInterface _callback) {
        callback = _callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        LogClass.LogToView2(new Object(){}, "-------------сработал onRecieve в ExternalBroabcast-------------");

        String KeyName = intent.getStringExtra("KeyName");
        // A missing KeyCode extra arrives as -1, and the int is widened to long for the callback.
        int KeyCode = intent.getIntExtra("KeyCode", -1);

        if (callback != null)
            callback.onReceive(KeyCode, KeyName);
    }
}
