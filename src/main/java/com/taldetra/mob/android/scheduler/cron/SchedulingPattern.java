package com.taldetra.mob.android.scheduler.cron;

import java.util.ArrayList;
import java.util.List;

/**
 * A cron pattern: five fields (minute hour day-of-month month day-of-week), several patterns
 * joined by "|". cron4j checks it (an invalid one throws its InvalidPatternException); the minute,
 * hour and day-of-week fields of each sub-pattern are kept, one matcher per sub-pattern in each list.
 */
public class SchedulingPattern {

	public final List<ValueMatcher> minuteMatchers = new ArrayList<ValueMatcher>();
	public final List<ValueMatcher> hourMatchers = new ArrayList<ValueMatcher>();
	public final List<ValueMatcher> dayOfWeekMatchers = new ArrayList<ValueMatcher>();

	private final String asString;

	public SchedulingPattern(String pattern) {
		new it.sauronsoftware.cron4j.SchedulingPattern(pattern);
		asString = pattern;
		for (String sub : pattern.split("\\|")) {
			String[] fields = sub.trim().split("\\s+");
			minuteMatchers.add(new ValueMatcher(ValueMatcher.MINUTE, fields[0]));
			hourMatchers.add(new ValueMatcher(ValueMatcher.HOUR, fields[1]));
			dayOfWeekMatchers.add(new ValueMatcher(ValueMatcher.DAY_OF_WEEK, fields[4]));
		}
	}

	@Override
	public String toString() {
		return asString;
	}
}
