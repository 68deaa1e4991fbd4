/*
 * Keeps a list of cron-scheduled task classes in the default SharedPreferences and sets
 * AlarmManager broadcasts to AlarmReceiver for them. Tasks are stored as one string of
 * 'class@cron@asap@hours' entries joined by ';', with a separate 'STATUS@timestamp' entry per
 * class. loadTasks rebuilds ScheduledTask objects from both, and most other methods start from it.
 * saveTask must run before restart or runNow can find a task, since those read the stored list.
 * Regular runs use wall-clock alarms keyed by the class name's hash, while retries and immediate
 * runs use elapsed-time alarms with request code 0, which is why stop cancels both.
 */
package com.taldetra.mob.android.scheduler;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.taldetra.mob.android.scheduler.analytics.AnalyticsManager;
import com.taldetra.mob.android.scheduler.cron.Predictor;
import com.taldetra.mob.android.scheduler.cron.SchedulingPattern;
import com.taldetra.mob.android.scheduler.ui.MetaDataUtils;
import com.taldetra.mob.android.scheduler.ui.SchedulerPreferenceActivity;
import com.taldetra.mob.android.scheduler.ui.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SchedulerManager {

	/**
	 * Global jitter bound in milliseconds, read by scheduleNext; 60000 when never saved.
	 */
	private static final String RANDOMNESS_PREFERENCE_KEY = "taldetra.scheduler.randomness";

	public static final String SCHEDULER_SDK_VERSION = "0.5.3/Milano";	
	
	public static final String TALDETRA_SCHEDULER = "taldetra-scheduler";
	
	public static final int SCHEDULER_CONFIG_REQ_CODE = 919817235;

	private static final String STATUS_DISABLED = "DISABLED";

	private static final String STATUS_PAUSED = "PAUSED";

	private static final String TASKS_PREFERENCE_KEY = "taldetra.scheduler.tasks";
	
	private static final String TASKS_STATUS_PREFERENCE_KEY_PREFIX = "taldetra.scheduler.tasks.status.";

	/**
	 * Shared by the jitter in scheduleNext and the retry delays in reScheduleNetworkTasks.
	 */
	static Random random = new Random();

	static SchedulerManager instance = null;
	
	private SchedulerManager() {
		super();		
	}

	/**
	 * Returns the cached instance without locking once it exists; only the first creation takes
	 * the class lock.
	 */
	public static SchedulerManager getInstance() {
		if (instance != null) return instance;
		synchronized (SchedulerManager.class) {
			if (instance == null) instance = new SchedulerManager();
		}
		return instance;
	}

	/**
	 * True when at least one saved task has not been marked DISABLED by stop; paused tasks still
	 * count, and an empty list gives false.
	 */
	public boolean isRunning(Context ctx) {
        List<ScheduledTask> tasks = loadTasks(ctx);
        for( ScheduledTask t : tasks ) {
        	if( t.enabled ) return true;
        }
        return false;
    }

	/**
	 * Opens SchedulerPreferenceActivity with the task's class, title and any saved cron and
	 * enabled flag, and requests a result under SCHEDULER_CONFIG_REQ_CODE.
	 */
	public void startConfigurationActivity(final Activity activity, Class<? extends Task> taskClass) {
		ScheduledTask schedTask = getInstance().loadTask(activity, taskClass.getName());
		
		Intent i = new Intent(activity, SchedulerPreferenceActivity.class);
		
		
		// The title is added only when the class can be instantiated with a no-argument
		// constructor; any failure just leaves that extra out.
		try {
			Task task = taskClass.newInstance();
			i.putExtra("task.name", task.getTitle());
		} catch (Exception e) {
		}
		i.putExtra("task.class", taskClass.getName());
		// An unsaved task sends no cron and no enabled flag, so the screen starts without a
		// schedule.
		if (schedTask != null) {
			i.putExtra("cron", schedTask.cron);
			i.putExtra("cron.enabled", schedTask.isEnabled());
		}
		activity.startActivityForResult(i, SchedulerManager.SCHEDULER_CONFIG_REQ_CODE);	
	}
	
	/**
	 * Maps each notification type named in the manifest meta-data list to its status-bar setting.
	 * The stored 'cron.statusBar.<type>' value is used first and the manifest default otherwise; a
	 * missing or blank list gives an empty map.
	 */
	public static Map<String,Boolean> getNotificationTypeStatus(Context ctx) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		
		Map<String,Boolean> status = new HashMap<String, Boolean>();
		
		String lst = MetaDataUtils.getString(ctx, "SchedulerPreferenceActivity.notificationTypes", null);
		
		if( lst != null && !"".equals(lst.trim())) {
			// Names are split on commas and used untrimmed, so they must match the stored key
			// suffixes exactly.
			String[] plugz = lst.split(",");
			
			for (int i = 0; i < plugz.length; i++) {
				final String plugName = plugz[i];
				// The defaults string is a comma-separated list of key=value pairs; only statusBar
				// is read here, and 'enabled' is the one value that yields true.
				Map defaults = 
						StringUtils.optionsInteger2map(
								",", 
								'=', 
								MetaDataUtils.getString(
									 ctx, 
									 "SchedulerPreferenceActivity.notificationTypes.defaultSettings." 
									 + plugName, 
									 "statusBar=disabled,vibrate=disabled,led=disabled,sound=disabled"));

				status.put(plugName, prefs.getBoolean( "cron.statusBar." + plugName, "enabled".equals( defaults.get("statusBar"))));
			}
			
			return status;
		}
		return status;
	}
	
	/**
	 * The lock covers only the null check and the thread start; the saving runs on a new thread,
	 * so the caller returns before any preference is written.
	 */
	public synchronized void handleConfigurationResult(final Activity context, final Intent data) {
		if (data == null) {
			Log.e(TALDETRA_SCHEDULER, "nothing to save");
			return;
		}
		
		(new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = prefs.edit();
						
					String notificationTypesList[] = data.getStringArrayExtra("notificationTypes");
					
					//save the per-type entries
					if (notificationTypesList != null && notificationTypesList.length > 0) {
						// Each flag is written only when the result carries it, so settings the
						// screen did not send keep their stored values.
						for (int i = 0; i < notificationTypesList.length; i++) {
							if( data.hasExtra("cron.led" + "." + notificationTypesList[i]) ) {
				                editor.putBoolean("cron.led" + "." + notificationTypesList[i], data.getBooleanExtra("cron.led" + "." + notificationTypesList[i], true));
							}
							if( data.hasExtra("cron.sound" + "." + notificationTypesList[i]) ) {
				                editor.putBoolean("cron.sound" + "." + notificationTypesList[i], data.getBooleanExtra("cron.sound" + "." + notificationTypesList[i], false));
							}
							if( data.hasExtra("cron.vibrate" + "." + notificationTypesList[i]) ) {
				                editor.putBoolean("cron.vibrate" + "." + notificationTypesList[i], data.getBooleanExtra("cron.vibrate" + "." + notificationTypesList[i], false));
							}
							if( data.hasExtra("cron.statusBar" + "." + notificationTypesList[i]) ) {
				                editor.putBoolean("cron.statusBar" + "." + notificationTypesList[i], data.getBooleanExtra("cron.statusBar" + "." + notificationTypesList[i], false));
							}
						}
					} else {
						//no notification types listed: save the global entries
						if( data.hasExtra("cron.led") ) {
			                editor.putBoolean("cron.led", data.getBooleanExtra("cron.led", true));
						}
						if( data.hasExtra("cron.sound") ) {
			                editor.putBoolean("cron.sound", data.getBooleanExtra("cron.sound", false));
						}
						if( data.hasExtra("cron.vibrate") ) {
			                editor.putBoolean("cron.vibrate", data.getBooleanExtra("cron.vibrate", false));
						}
						if( data.hasExtra("cron.statusBar") ) {
			                editor.putBoolean("cron.statusBar", data.getBooleanExtra("cron.statusBar", false));
						}
					}
					
					// task.class must name a loadable class; otherwise Class.forName throws, the
					// rest is logged and dropped, and the notification flags set above are never
					// committed.
					String cron = data.getStringExtra("cron");
					String clazz = data.getStringExtra("task.class");
					Class taskClass = Class.forName(clazz);
					
					// An already saved task keeps its deliverAsapOnDelay and autoPauseHours; a new
					// one gets false and 0.
					ScheduledTask t = loadTask(context, taskClass.getName());
					if (t == null) {
						SchedulerManager.getInstance().saveTask(context, cron, taskClass);
					} else {
						SchedulerManager.getInstance().saveTask(context, cron, taskClass, t.deliverAsapOnDelay, t.autoPauseHours);
					}
	                editor.commit();
					
					// restart and stop run after the save because restart reads the task back from
					// preferences; a missing flag counts as enabled.
					boolean actionEnabled = data.getBooleanExtra("cron.enabled", true);
					
					if (actionEnabled) { 
						SchedulerManager.getInstance().restart(context, taskClass);
					} else {
						SchedulerManager.getInstance().stop(context, taskClass);
					}
				} catch (Exception e) {
					Log.e(TALDETRA_SCHEDULER, "", e);
				}
			}
		})).start();
	}

	/**
	 * Saves a task with no as-soon-as-possible retry after errors and no auto-pause.
	 */
	public void saveTask(Context ctx, final String cron, final Class<? extends Task> taskClass) {
		saveTask(ctx, 
				cron, 
				taskClass, 
				false,
				0
			);
	}

    /**
     * Writes the manifest defaults for the led, sound, vibrate and statusBar flags of every
     * notification type once. The guard flag is set only when the type list is non-empty, so
     * without types the meta-data is read again on each call.
     */
    public void saveNotificationTypesDefault(final Context ctx) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
			if( prefs.getBoolean("manifest.default.already.saved", false) ) {
				//already done.
				return;
			}
			
			String lst = MetaDataUtils.getString(ctx, "SchedulerPreferenceActivity.notificationTypes", null);
			
			if( lst != null && !"".equals(lst.trim())) {
				String[] plugz = lst.split(",");
				
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("manifest.default.already.saved", true); 

				for (int i = 0; i < plugz.length; i++) {
					final String plugName = plugz[i];
					
					// Here a type without its own defaults gets the status bar on and the other
					// three off.
					Map defaults = 
							StringUtils.optionsInteger2map(
									",", 
									'=', 
									MetaDataUtils.getString(
										 ctx, 
										 "SchedulerPreferenceActivity.notificationTypes.defaultSettings." 
										 + plugName, 
										 "statusBar=enabled,vibrate=disabled,led=disabled,sound=disabled"));
					
					editor.putBoolean( "cron.led." + plugName, "enabled".equals( defaults.get("led")));
					editor.putBoolean( "cron.sound." + plugName, "enabled".equals( defaults.get("sound")));
					editor.putBoolean( "cron.vibrate." + plugName, "enabled".equals( defaults.get("vibrate")));
					editor.putBoolean( "cron.statusBar." + plugName, "enabled".equals( defaults.get("statusBar")));
					
				}
				
				editor.commit();

			}
		
    }
	
	/**
	 * Rewrites the stored task list with this class's entry replaced, or added if new; the entry
	 * for taskClass always ends up last.
	 */
	public void saveTask(Context ctx, 
						 final String cron, 
						 final Class<? extends Task> taskClass,
						 final boolean deliverAsapOnDelay,
						 final int autoPauseHours) {
		final String clazz = taskClass.getName();
		boolean ok = true;
		
		saveNotificationTypesDefault(ctx);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = prefs.edit();
		
		//check permission
		if (!prefs.getBoolean("manifest.permissions.checked", false)) {
			editor.putBoolean("manifest.permissions.checked", true );
			if ( !MetaDataUtils.checkSchedulerPermission(ctx)) {
				ok = false;
				Log.e(TALDETRA_SCHEDULER, "<task not saved!>");
			}
		}
		
		//check services
		if (!prefs.getBoolean("manifest.services.checked", false)) {
			editor.putBoolean("manifest.services.checked", true );
			if ( !MetaDataUtils.checkSchedulerServices(ctx)) {
				ok = false;
				Log.e(TALDETRA_SCHEDULER, "<task not saved!>");
			}
		}		

		//check receivers
		if (!prefs.getBoolean("manifest.receivers.checked", false)) {
			editor.putBoolean("manifest.receivers.checked", true );
			if ( !MetaDataUtils.checkSchedulerReceivers(ctx)) {
				ok = false;
				Log.e(TALDETRA_SCHEDULER, "<task not saved!>");
			}
		}

		editor.commit();
		
		// A failed check leaves the task list untouched.
		if (!ok) {
			return;
		}
		
		List<ScheduledTask> tasks = loadTasks(ctx);
		// The pattern object is discarded; if its constructor throws, the exception leaves
		// saveTask before the list is written.
		new SchedulingPattern(cron);
		StringBuilder sb = new StringBuilder();
		// The entry for this class is dropped here and added again below, so a class appears once;
		// cron text must not contain '@' or ';', which delimit fields and entries.
		for (ScheduledTask task : tasks) {
			if (!task.taskClassName.equals(clazz)) {
				sb.append(task.taskClassName);
				sb.append("@");
				sb.append(task.cron);
				sb.append("@");
				sb.append(task.deliverAsapOnDelay ? "1" : "0");
				sb.append("@");
				sb.append(task.autoPauseHours);
				sb.append(";");
			}
		}
		sb.append(clazz);
		sb.append("@");
		sb.append(cron);
		sb.append("@");
		sb.append(deliverAsapOnDelay ? "1" : "0");
		sb.append("@");
		sb.append(autoPauseHours);
		Log.d(TALDETRA_SCHEDULER, sb.toString());
		editor.putString(TASKS_PREFERENCE_KEY, sb.toString());
		editor.commit();
	}
	
	/**
	 * Returns the first entry whose class name matches exactly, or null when the task was never
	 * saved.
	 */
	public ScheduledTask loadTask(Context ctx, String taskClazz) {
		List<ScheduledTask> tasks = loadTasks(ctx);	
		for (ScheduledTask task : tasks) {
			if (task.taskClassName.equals(taskClazz)) {
				return task; 
			}
		}		
		return null;
	}
	
	public List<ScheduledTask> loadTasks(Context ctx) {
		List<ScheduledTask> result = new ArrayList<ScheduledTask>();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		// An empty or unset list gives an empty result without splitting.
		String tasks = prefs.getString(TASKS_PREFERENCE_KEY, "");
		if (tasks.length() == 0) {
			return result;
		}
		String[] tokens = tasks.split(";");
		for (String token : tokens) {
			try {
				// Entries need at least three '@' fields; shorter or malformed ones throw and are
				// logged and skipped, while a missing fourth field leaves autoPauseHours unset
				// here.
				String[] taskTokens = token.split("@");
				boolean deliverAsapOnDelay = "1".equals(taskTokens[2]);
				ScheduledTask task = new ScheduledTask(taskTokens[0], taskTokens[1], deliverAsapOnDelay);
				if (taskTokens.length >= 4) {
					task.autoPauseHours = Integer.parseInt(taskTokens[3]);
				}
				// Status is stored as 'STATUS@timestamp', so only the prefix matters; 'UNK', 'OK'
				// and 'ERR' leave the task enabled and unpaused.
				String status = getStatus(ctx, taskTokens[0]);
				if (status.startsWith("DISABLED")) {
					task.setEnabled(false);
				}
				if (status.startsWith(STATUS_PAUSED)) {
					task.paused = true;
				}			
				result.add(task);
			} catch (Exception e) {
				Log.e(TALDETRA_SCHEDULER, "can't parse task [" + token + "]");
			}
		}
		return result;
	}
	
	/**
	 * Schedules a one-off run after delayMillis through the retry path with a retry count of 0.
	 * The task must already be saved, since its cron comes from loadTask's result.
	 */
	public void runNow(Context ctx, Class<? extends Task> taskClass, long delayMillis) {
		ScheduledTask task = loadTask(ctx, taskClass.getName());
		scheduleRetry(ctx, taskClass.getName(), task.cron, delayMillis, 0);
	}
		
	/**
	 * Uses elapsed-time alarms, so the delay is unaffected by wall-clock changes. The action is
	 * the class name, which keeps each class's retry PendingIntent distinct although all share
	 * request code 0; FLAG_UPDATE_CURRENT replaces the extras of a pending retry, including
	 * retryCount.
	 */
	protected void scheduleRetry(Context ctx, String clazz, String cron, long delayMillis, int retryCount) {
		AlarmManager alarmMgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ctx, AlarmReceiver.class);
		intent.setAction(clazz);

		intent.putExtra("taskClass", clazz);
		intent.putExtra("cron", cron);
		intent.putExtra("retryCount", retryCount);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, pendingIntent);
		long now = System.currentTimeMillis();

		try {
			// Logging needs a no-argument constructor; if instantiation fails the alarm is still
			// set and only the log line is skipped.
			Task task = (Task) Class.forName(clazz).newInstance();
			Logger.log(ctx, task.getId() + "-scheduled-" + (delayMillis / 1000), now, now, 0, retryCount);				
		} catch (Exception e) {
		}

		// Minutes are truncated: a 90000 ms delay is logged as 1.
		Log.i(TALDETRA_SCHEDULER, "Alarm Set for Retry Task [" + clazz + "] PendingIntent [" + pendingIntent.getIntentSender().hashCode() + "] in [" + (delayMillis / (1000 * 60)) + "] minutes");
	}
	
	/**
	 * Only a task already in the stored list is rescheduled; an unknown class does nothing.
	 */
	public void restart(Context ctx, Class taskClass) {
		String clazz = taskClass.getName();
		List<ScheduledTask> tasks = loadTasks(ctx);	
		for (ScheduledTask scheduledTask : tasks) {
			if (scheduledTask.taskClassName.equals(clazz)) {
				restartSavedTask(ctx, taskClass, scheduledTask);
				break;
			}
		}
	}
	
	/**
	 * Sets the next cron alarm, then stores 'OK@now', which clears a DISABLED or PAUSED status for
	 * later loadTasks calls.
	 */
	private void restartSavedTask(Context ctx, Class taskClass, ScheduledTask scheduledTask) {
		scheduleNext(ctx, scheduledTask, 0);
		setStatus(ctx, taskClass.getName(), "OK", System.currentTimeMillis());
        try {
        	Task task = ((Task)taskClass.newInstance());
        	AnalyticsManager.setUserParam(PreferenceManager.getDefaultSharedPreferences(ctx), "task-" + task.getId(), "on");
		}
		catch (Exception e) {
		};		
	}

	/**
	 * Cancels both alarm kinds for the class. Request code 0 matches retry and runNow alarms, and
	 * the class name hash matches scheduleNext alarms; PendingIntent matching ignores extras, so
	 * the missing cron and retryCount do not prevent a match.
	 */
	public void stop(Context ctx, Class taskClass) {
		String clazz = taskClass.getName();
		AlarmManager alarmMgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ctx, AlarmReceiver.class);
		intent.setAction(clazz);
		intent.putExtra("taskClass", clazz);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);		
		alarmMgr.cancel(pendingIntent);
		alarmMgr.cancel(PendingIntent.getBroadcast(ctx, clazz.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		// Marks the class DISABLED so loadTasks reports it as not enabled and restartAll skips it;
		// the entry itself stays in the task list.
		setStatus(ctx, clazz, "DISABLED", System.currentTimeMillis());
        Log.i(TALDETRA_SCHEDULER, "Canceled Alarm for Task [" + clazz + "] PendingIntent [" + pendingIntent.getIntentSender().hashCode() + "]");
        long now = System.currentTimeMillis();
        try {
        	Task task = ((Task)taskClass.newInstance());
        	String id = task.getId();
	        Logger.log(ctx, id + "-disabled", now, now, 0, 0);
	        AnalyticsManager.setUserParam(PreferenceManager.getDefaultSharedPreferences(ctx), "task-" + id, "off");
		}
		catch (Exception e) {
		};
	}
	
	/**
	 * Sets the next wall-clock alarm for a task unless it is paused or auto-pause applies.
	 */
	protected void scheduleNext(Context ctx, ScheduledTask task, long delayMillis) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

		long sessionTs = prefs.getLong("taldetra.analytics.sessionts", 0);
		final long now = System.currentTimeMillis();
		final long deltaTimeSession = now - sessionTs;
		
		if (task.paused) {
			return ;
		}
		
		// Auto-pause needs a positive hour limit and a known session timestamp. With
		// autoPauseHours 24 the limit is 86400000 ms, and a session older than that stores PAUSED
		// instead of setting an alarm; the long literal keeps the product from overflowing int.
		if (task.autoPauseHours > 0 && sessionTs > 0 && deltaTimeSession > (task.autoPauseHours * 3600000l)) {
			try {
				Task taskClass = ((Task)Class.forName(task.taskClassName).newInstance());
				Logger.log(ctx, taskClass.getId() + "-paused", now, now, 0, 0);
				setStatus(ctx, task.taskClassName, STATUS_PAUSED, now);				
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return ;
		}
		
		AlarmManager alarmMgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
		Predictor predictor = new Predictor(task.cron);
		Intent intent = new Intent(ctx, AlarmReceiver.class);
		intent.setAction(task.taskClassName);
		intent.putExtra("taskClass", task.taskClassName);
		intent.putExtra("cron", task.cron);
		// The request code is the class name hash, so a new alarm for the same class replaces the
		// pending one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, task.taskClassName.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// nextMatchingTime is used as wall-clock milliseconds, matching RTC_WAKEUP and the
		// comparison with currentTimeMillis.
		long alarmTs = predictor.nextMatchingTime() + delayMillis;
		int randomness = prefs.getInt(RANDOMNESS_PREFERENCE_KEY, 60000);
		// Jitter is added only when the alarm is more than randomness away. With the default 60000
		// and a match 5 minutes out, delta 300000 exceeds it and 0 to 59999 ms are added; a match
		// 30 s out gets none.
		if (randomness > 0) {
			long delta = (alarmTs - now);
			if (delta > randomness) alarmTs += random.nextInt(randomness);			
		}		
		alarmMgr.set(AlarmManager.RTC_WAKEUP, alarmTs, pendingIntent);
		Log.i(TALDETRA_SCHEDULER, "Alarm Set for Task [" + task.taskClassName + "] with Schedule [" + task.cron + "] PendingIntent [" + pendingIntent.getIntentSender().hashCode() + "] in [" + ((alarmTs - now) / (1000 * 60)) + "] minutes");
	}
	
	/**
	 * schedules a retry for every deliver-asap task whose last run ended in error.
	 */
	protected boolean reScheduleNetworkTasks(Context ctx) {
		List<ScheduledTask> tasks = loadTasks(ctx);
		boolean issuedRetries = false;		
		for (ScheduledTask scheduledTask : tasks) {
			if (scheduledTask.deliverAsapOnDelay) {
				String status = getStatus(ctx, scheduledTask.taskClassName);
				if (status.startsWith("ERR")) {
					// Delays run from 60 s to 170 s in 10 s steps, spreading out retries of
					// several tasks.
					long delayMillis = 60 * 1000 +  (10 * 1000 * random.nextInt(12));
 					scheduleRetry(ctx, scheduledTask.taskClassName, scheduledTask.cron, delayMillis, 0);
					issuedRetries = true;
				}				
			}
		}
		// True when at least one retry was set.
		return issuedRetries;
	}
	
	/**
	 * Returns the raw 'STATUS@timestamp' string, or 'UNK' if the class has no status yet.
	 */
	protected String getStatus(Context ctx, String taskName) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		return prefs.getString(TASKS_STATUS_PREFERENCE_KEY_PREFIX + taskName, "UNK");
	}
	
	/**
	 * Commits at once; readers compare only the prefix before '@'.
	 */
	protected void setStatus(Context ctx, String taskName, String status, long ts) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(TASKS_STATUS_PREFERENCE_KEY_PREFIX + taskName, status + "@" + ts);
		editor.commit();		
	}
	
	/**
	 * An ERR status is what reScheduleNetworkTasks looks for.
	 */
	protected void notifyError(Context ctx, String clazz, long startTs) {
		setStatus(ctx, clazz, "ERR", startTs);
	}
	
	protected void notifyOk(Context ctx, String clazz, long startTs) {
		setStatus(ctx, clazz, "OK", startTs);
	}

	/**
	 * restarts all enabled tasks; delayMillis is not used
	 * @param ctx
	 * @param delayMillis
	 * @return
	 */
	public boolean restartAll(Context ctx, long delayMillis) {
		// Classes that no longer load are skipped silently; the method always returns true.
		List<ScheduledTask> tasks = loadTasks(ctx);	
		for (ScheduledTask scheduledTask : tasks) {
			try {
				if (scheduledTask.isEnabled()) {
					Class taskClass = Class.forName(scheduledTask.taskClassName);
					restartSavedTask(ctx, taskClass, scheduledTask);
				}
			} catch (ClassNotFoundException e) {
				
			}
		}
		
		
		return true;
	}

	/**
	 * restarts paused tasks; delayMillis is not used
	 * @param ctx
	 * @param delayMillis
	 * @return
	 */
	public boolean restartPaused(Context ctx, long delayMillis) {
		List<ScheduledTask> tasks = loadTasks(ctx);	
		for (ScheduledTask scheduledTask : tasks) {
			// Both the stored status and the in-memory flag are cleared before scheduleNext,
			// because scheduleNext returns early for a paused task.
			if (scheduledTask.paused) {
				setStatus(ctx, scheduledTask.taskClassName, "OK", System.currentTimeMillis());
				scheduledTask.paused = false;
				scheduleNext(ctx, scheduledTask, 0);
			}
		}

		return true;
	}


	/**
	 *  stops all scheduled and paused tasks
	 * @param ctx
	 * @return
	 */
	public boolean stopAll(Context ctx) {
		// Stops every stored task whatever its state; classes that fail to load are skipped, and
		// the list itself is kept.
		List<ScheduledTask> tasks = loadTasks(ctx);	
		for (ScheduledTask scheduledTask : tasks) {
			try {
				Class taskClass = Class.forName(scheduledTask.taskClassName);
				stop(ctx, taskClass);
			} catch (ClassNotFoundException e) {
				
			}
		}
		return true;
	}


	/**
	 * The value is in milliseconds and bounds the jitter in scheduleNext; zero or a negative value
	 * turns jitter off.
	 */
	public void saveGlobalRandomness(Context ctx, int randomness) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(RANDOMNESS_PREFERENCE_KEY, randomness);
		editor.commit();		
	}

}
