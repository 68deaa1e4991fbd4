package com.taldetra.mob.android.scheduler;

/**
 * One saved task: its class, its cron pattern and its flags, as SchedulerManager stores them.
 */
public class ScheduledTask {

	String taskClassName;
	String cron;
	boolean deliverAsapOnDelay;
	int autoPauseHours = 0;
	boolean enabled = true;
	boolean paused = false;

	public ScheduledTask(String taskClassName, String cron, boolean deliverAsapOnDelay) {
		this.taskClassName = taskClassName;
		this.cron = cron;
		this.deliverAsapOnDelay = deliverAsapOnDelay;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
