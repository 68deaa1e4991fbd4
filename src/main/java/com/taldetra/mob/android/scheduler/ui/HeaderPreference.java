package com.taldetra.mob.android.scheduler.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.preference.Preference;

import com.taldetra.mob.android.scheduler.SchedulerManager;

/**
 * Top row of the scheduler screen: the application's icon and name, and the scheduler version.
 */
public class HeaderPreference extends Preference {

	public HeaderPreference(Context context) {
		super(context);
		ApplicationInfo ai = context.getApplicationInfo();
		setTitle(context.getPackageManager().getApplicationLabel(ai));
		if (ai.icon != 0) setIcon(ai.icon);
		setSummary("Scheduler " + SchedulerManager.SCHEDULER_SDK_VERSION);
		setSelectable(false);
		setPersistent(false);
	}
}
