package com.taldetra.mob.android.scheduler;

/**
 * A message a task run hands back in its TaskResult; number is how many new items it tells of.
 */
public class NotificationMessage {

	public int number;

	public NotificationMessage(int number) {
		this.number = number;
	}
}
