package com.taldetra.mob.android.scheduler.analytics;

import java.util.Date;
import java.util.TimeZone;

/**
 * Calendar-day index of a time: whole local days since 1970-01-01, so the difference of two indexes
 * is the number of days between them.
 */
public class StaticDay {

	static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	public static int day(Date date) {
		long t = date.getTime();
		return (int) Math.floor((t + TimeZone.getDefault().getOffset(t)) / (double) DAY_MILLIS);
	}
}
