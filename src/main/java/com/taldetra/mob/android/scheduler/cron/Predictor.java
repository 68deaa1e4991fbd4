package com.taldetra.mob.android.scheduler.cron;

/**
 * Next run times of a cron pattern, from now on, in the default time zone: the work is done by
 * cron4j's Predictor.
 */
public class Predictor {

	private final it.sauronsoftware.cron4j.Predictor predictor;

	public Predictor(String schedulingPattern) {
		predictor = new it.sauronsoftware.cron4j.Predictor(schedulingPattern);
	}

	/** The next matching time in epoch millis; each call moves on to the one after. */
	public long nextMatchingTime() {
		return predictor.nextMatchingTime();
	}
}
