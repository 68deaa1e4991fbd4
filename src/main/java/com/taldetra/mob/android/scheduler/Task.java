package com.taldetra.mob.android.scheduler;

import android.content.Context;

/**
 * A unit of work the scheduler runs at the times of its cron pattern. Subclasses need a public
 * no-arg constructor: the scheduler creates a fresh instance for each run, title and id.
 */
public abstract class Task {

	public Task() {
		super();
	}

	/** Shown as the title of the configuration screen. */
	public abstract String getTitle();

	/** Short id used in the log and the analytics parameters ("task-" + id). */
	public abstract String getId();

	/**
	 * Runs on a worker thread of AlarmReceiver. A result with a non-zero status is an error and is
	 * retried by its retry policy.
	 */
	public abstract TaskResult run(Context ctx);
}
