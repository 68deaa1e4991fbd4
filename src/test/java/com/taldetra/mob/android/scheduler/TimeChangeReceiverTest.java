package com.taldetra.mob.android.scheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeChangeReceiverTest {

    @Test
    public void clockChangeShiftsTheSessionStampsByTheDrift() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        long wall = System.currentTimeMillis();
        // the pair saved at boot says the clock read one hour less: it was set one hour on since
        prefs.edit()
                .putLong("BootReceiverSchedulerManager.currentTimeMillis", wall - 3600000)
                .putLong("BootReceiverSchedulerManager.elapsedRealtime", SystemClock.elapsedRealtime())
                .putLong("taldetra.analytics.installts", wall - 3600000 - 1000)
                .putLong("taldetra.analytics.sessionts", wall - 3600000 - 500)
                .commit();

        ctx.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED).setPackage(ctx.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(wall - 1000, prefs.getLong("taldetra.analytics.installts", 0), 1000);
        assertEquals(wall - 500, prefs.getLong("taldetra.analytics.sessionts", 0), 1000);
        assertEquals(System.currentTimeMillis(), prefs.getLong("BootReceiverSchedulerManager.currentTimeMillis", 0), 1000);
    }
}
