package com.taldetra.mob.android.scheduler.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.taldetra.mob.android.scheduler.AlarmReceiver;
import com.taldetra.mob.android.scheduler.TimeChangeReceiver;

/**
 * Reads the scheduler settings from the application's manifest meta-data and checks that the
 * manifest declares what the scheduler needs.
 */
public class MetaDataUtils {

	static final String TAG = "taldetra-scheduler";

	private static Bundle metaData(Context ctx) {
		try {
			ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			return ai.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getString(Context ctx, String key, String defValue) {
		Bundle md = metaData(ctx);
		if (md == null || !md.containsKey(key)) return defValue;
		Object v = md.get(key);
		return v == null ? defValue : v.toString();
	}

	public static boolean getBoolean(Context ctx, String key, boolean defValue) {
		Bundle md = metaData(ctx);
		if (md == null || !md.containsKey(key)) return defValue;
		Object v = md.get(key);
		if (v instanceof Boolean) return (Boolean) v;
		return v == null ? defValue : Boolean.parseBoolean(v.toString());
	}

	/** Alarms need to wake the device, analytics need the network. */
	public static boolean checkSchedulerPermission(Context ctx) {
		boolean ok = true;
		for (String p : new String[]{Manifest.permission.WAKE_LOCK, Manifest.permission.INTERNET}) {
			if (ctx.getPackageManager().checkPermission(p, ctx.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
				Log.e(TAG, "missing <uses-permission android:name=\"" + p + "\"/> in the manifest");
				ok = false;
			}
		}
		return ok;
	}

	/** The scheduler runs from alarms and receivers; the one component beside them is its settings screen. */
	public static boolean checkSchedulerServices(Context ctx) {
		try {
			ctx.getPackageManager().getActivityInfo(new ComponentName(ctx, SchedulerPreferenceActivity.class), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "missing <activity android:name=\"" + SchedulerPreferenceActivity.class.getName() + "\"/> in the manifest");
			return false;
		}
	}

	public static boolean checkSchedulerReceivers(Context ctx) {
		boolean ok = true;
		for (Class<?> c : new Class<?>[]{AlarmReceiver.class, TimeChangeReceiver.class}) {
			try {
				ctx.getPackageManager().getReceiverInfo(new ComponentName(ctx, c), 0);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(TAG, "missing <receiver android:name=\"" + c.getName() + "\"/> in the manifest");
				ok = false;
			}
		}
		return ok;
	}
}
