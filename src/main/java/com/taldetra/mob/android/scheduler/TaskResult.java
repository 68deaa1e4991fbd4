/*
 * Carries the outcome of a task run: a status code where any non-zero value means error, the
 * notification messages it produced, and a retry policy that defaults to WAIT_EXPONENTIAL.
 */
package com.taldetra.mob.android.scheduler;

import java.util.ArrayList;
import java.util.List;

public class TaskResult {

	public static enum RetryPolicy {
		CONTINUE_NO_RETRY,
		WAIT_FIX,
		WAIT_EXPONENTIAL,
		ABORT
	}
	
	RetryPolicy retry;
	
	int status;
	String statusMessage;
	List<NotificationMessage> messages = new ArrayList<NotificationMessage>();
	/**
	 * Five minutes and one minute, in milliseconds.
	 */
	int fixRetryMillis = 5 * 60 * 1000;
	int exponentialRetryMillis = 60 * 1000;
	
	public TaskResult() {
		retry = RetryPolicy.WAIT_EXPONENTIAL;
	};
	
	public void setRetry(RetryPolicy r) {
		retry = r;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

	public void addMessage(NotificationMessage msg) {
		this.messages.add(msg);
	}
	
	public List<NotificationMessage> getMessages() {
		return this.messages;
	}
	
	public RetryPolicy getRetry() {
		return this.retry;
	}

	public boolean isError() {
		return status != 0;
	}
	
	/**
	 * Sums the number field of every message; no messages gives 0.
	 */
	public int countTotal() {
		int total = 0;
		for (NotificationMessage msg : messages) {
			total += msg.number;
		}
		return total;
	}
}
