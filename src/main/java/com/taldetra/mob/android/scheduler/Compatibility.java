package com.taldetra.mob.android.scheduler;

import android.os.Build;

/**
 * Device facts that differ between Android versions; the user agent sent with analytics.
 */
public class Compatibility {

	private static Compatibility instance;

	private final String ua;

	private Compatibility() {
		ua = "TaldetraScheduler/" + SchedulerManager.SCHEDULER_SDK_VERSION
				+ " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
	}

	public static synchronized Compatibility getInstance() {
		if (instance == null) instance = new Compatibility();
		return instance;
	}

	public String getUa() {
		return ua;
	}
}
