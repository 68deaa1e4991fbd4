/*
 * Shifts the stored install and session timestamps by how far the wall clock moved relative to
 * elapsed time since the boot reference kept in preferences.
 */
package com.taldetra.mob.android.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.taldetra.mob.android.scheduler.analytics.AnalyticsManager;

/**
 * handles system clock change and adjusts stored timestamps accordingly
 */
public class TimeChangeReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context ctx, Intent intent) {
		Log.i("taldetra-analytics", "Intent name[" + intent.getAction() + "]");
		final long currentTimeNow = System.currentTimeMillis();
		final long realTimeNow = SystemClock.elapsedRealtime();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		// These boot reference values are read before saveTimeInfoInPreferences runs, so the drift
		// is measured from the previously stored pair.
		final long currentTimeBoot = prefs.getLong("BootReceiverSchedulerManager.currentTimeMillis", 0);
		final long realTimeBoot = prefs.getLong("BootReceiverSchedulerManager.elapsedRealtime", 0);
		AnalyticsManager.saveTimeInfoInPreferences(ctx, true);
		// Drift is actual minus expected wall time: with boot values 1000000 and 10000 and elapsed
		// time 70000 now, 1060000 is expected, so a clock set one hour ahead gives 3600000.
		final long deltaClockDrift = currentTimeNow - (currentTimeBoot + (realTimeNow - realTimeBoot));
		long installTs = prefs.getLong("taldetra.analytics.installts", 0);
		long sessionTs = prefs.getLong("taldetra.analytics.sessionts", 0);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong("taldetra.analytics.installts", installTs + deltaClockDrift);
		edit.putLong("taldetra.analytics.sessionts", sessionTs + deltaClockDrift);
		edit.commit();
		return ;
	}

}
