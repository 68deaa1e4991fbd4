package com.ixretix.adis.triage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExternalBroadcastTest {

    @Test
    public void keyOfTheExternalAppReachesTheService() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> sent = new ArrayList<>();
        // adis_mobile registers it for "com.ixretix.wtf" and forwards the key name to the dispatcher
        ExternalBroadcast externalBroadcast = new ExternalBroadcast((type, mes) -> sent.add(type + ":" + mes));
        app.registerReceiver(externalBroadcast, new IntentFilter("com.ixretix.wtf"), Context.RECEIVER_NOT_EXPORTED);

        app.sendBroadcast(new Intent("com.ixretix.wtf").setPackage(app.getPackageName())
                .putExtra("KeyName", "SOS").putExtra("KeyCode", 131));
        app.sendBroadcast(new Intent("com.ixretix.wtf").setPackage(app.getPackageName()).putExtra("KeyName", "F1"));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("131:SOS", "-1:F1"), sent);
    }
}
