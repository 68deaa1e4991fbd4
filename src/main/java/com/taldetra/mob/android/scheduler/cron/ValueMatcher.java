package com.taldetra.mob.android.scheduler.cron;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * One field of one cron pattern ("8-20/2", "30", "1,3"...). The field text is kept as
 * written; matching a value is done by cron4j on a pattern holding only this field.
 */
public class ValueMatcher {

	// position of the field in the pattern
	static final int MINUTE = 0;
	static final int HOUR = 1;
	static final int DAY_OF_WEEK = 4;

	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	private final int field;
	private final String text;
	private final it.sauronsoftware.cron4j.SchedulingPattern pattern;

	ValueMatcher(int field, String text) {
		this.field = field;
		this.text = text;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			if (i > 0) sb.append(' ');
			sb.append(i == field ? text : "*");
		}
		pattern = new it.sauronsoftware.cron4j.SchedulingPattern(sb.toString());
	}

	/**
	 * Whether the field takes the value: minute 0-59, hour 0-23, day of week 0-6
	 * (0 = Sunday).
	 */
	public boolean match(int value) {
		Calendar c = Calendar.getInstance(UTC);
		c.clear();
		// 2023-01-01 is a Sunday.
		c.set(2023, Calendar.JANUARY, 1, 0, 0, 0);
		switch (field) {
			case MINUTE:
				c.set(Calendar.MINUTE, value);
				break;
			case HOUR:
				c.set(Calendar.HOUR_OF_DAY, value);
				break;
			default:
				c.add(Calendar.DAY_OF_MONTH, value % 7);
				break;
		}
		return pattern.match(UTC, c.getTimeInMillis());
	}

	/** The field as written in the pattern. */
	public String asString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
