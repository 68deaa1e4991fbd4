package com.taldetra.mob.android.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receives the alarms SchedulerManager sets: runs the task on a worker thread, stores its status,
 * sets the next alarm of the cron pattern and, when the run failed, a retry by its retry policy.
 * Extras: taskClass, cron and, on a retry alarm, retryCount.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		final String clazz = intent.getStringExtra("taskClass");
		final String cron = intent.getStringExtra("cron");
		final boolean retry = intent.hasExtra("retryCount");
		final int retryCount = intent.getIntExtra("retryCount", 0);
		if (clazz == null) {
			Log.e(SchedulerManager.TALDETRA_SCHEDULER, "alarm without task class");
			return;
		}
		final PendingResult pending = goAsync();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					runTask(ctx, clazz, cron, retry, retryCount);
				} finally {
					if (pending != null) pending.finish();
				}
			}
		}, "taldetra-task").start();
	}

	void runTask(Context ctx, String clazz, String cron, boolean retry, int retryCount) {
		SchedulerManager manager = SchedulerManager.getInstance();
		ScheduledTask scheduled = manager.loadTask(ctx, clazz);
		// A task removed or stopped since the alarm was set does not run.
		if (scheduled == null || !scheduled.isEnabled()) {
			Log.i(SchedulerManager.TALDETRA_SCHEDULER, "task [" + clazz + "] not enabled, alarm ignored");
			return;
		}
		// The cron alarm sets the next one whatever the run gives; a retry alarm does not.
		if (!retry) {
			manager.scheduleNext(ctx, scheduled, 0);
		}
		long startTs = System.currentTimeMillis();
		TaskResult result;
		String id = clazz;
		try {
			Task task = (Task) Class.forName(clazz).newInstance();
			id = task.getId();
			result = task.run(ctx);
			if (result == null) result = new TaskResult();
		} catch (Throwable e) {
			Log.e(SchedulerManager.TALDETRA_SCHEDULER, "task [" + clazz + "] failed", e);
			result = new TaskResult();
			result.setStatus(-1);
		}
		long endTs = System.currentTimeMillis();
		Logger.log(ctx, id + "-run", startTs, endTs, result.status, retryCount);
		if (!result.isError()) {
			manager.notifyOk(ctx, clazz, startTs);
			return;
		}
		manager.notifyError(ctx, clazz, startTs);
		switch (result.getRetry()) {
			case WAIT_FIX:
				manager.scheduleRetry(ctx, clazz, cron, result.fixRetryMillis, retryCount + 1);
				break;
			case WAIT_EXPONENTIAL:
				manager.scheduleRetry(ctx, clazz, cron, ((long) result.exponentialRetryMillis) << Math.min(retryCount, 10), retryCount + 1);
				break;
			case ABORT:
				try {
					manager.stop(ctx, Class.forName(clazz));
				} catch (ClassNotFoundException e) {
					Log.e(SchedulerManager.TALDETRA_SCHEDULER, "", e);
				}
				break;
			case CONTINUE_NO_RETRY:
			default:
				break;
		}
	}
}
