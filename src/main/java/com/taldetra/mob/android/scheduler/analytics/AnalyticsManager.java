/*
 * Records app opens, sessions, visit counts, goal counters and user parameters in the default
 * SharedPreferences, and reports them to an HTTP tracking endpoint from one background thread.
 * onOpenApp is the entry point: it assigns a random identifier on first run or notes a version
 * change, then trackOpen queues a session report when more than thirty minutes have passed since
 * the last session. sendData builds parameters through buildArrayParameters, and on status 200
 * cleanData resets visits and subtracts the goal counts just sent. A failed send stores a "first"
 * or "next" retry marker that the next session reads. incrementGoal and setUserParam keep their
 * keys in ';'-joined lists cached in static sets, and flushNow limits extra reports to one per
 * three minutes of elapsed realtime.
 */
package com.taldetra.mob.android.scheduler.analytics;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.taldetra.mob.android.scheduler.Compatibility;
import com.taldetra.mob.android.scheduler.Logger;
import com.taldetra.mob.android.scheduler.SchedulerManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class is able to track each AppScheduler application.
 * It implements internal logic on sending data
 * 
 */
public class AnalyticsManager {
	/**
	 * Log tag shared by every log call in this class.
	 */
	private static final String		TALDETRA_ANALYTICS					= "taldetra-analytics";
	
	/** Preferences key to mark a track that has to be sent again */
    static final String PREFS_APP_TRAY_TRACK_AGAIN_KEY          = "taldetra.analytics.lasTrack";

    
    /** Preferences key to check the first start time of the scheduler */
    public static final String PREFS_APP_INSTALL_TS_KEY         = "taldetra.analytics.installts";
    /**
     * Written only on first open and never changed afterwards.
     */
    static final String PREFS_APP_INSTALL_VERSION_KEY  = "taldetra.analytics.appversion.install";

    /** Save app version at startup */
    static final String PREFS_APP_CURRENT_VERSION_KEY           = "taldetra.analytics.appversion.current";
    
    /**
     * Version included in the last successful report; rewritten after each 200 response.
     */
    public static final String PREFS_APP_LAST_SESSION_VERSION_KEY  = "taldetra.analytics.appversion.lastopend";


    /** Preferences key to track the last open of scheduler */
    public static final String PREFS_LAST_SESSION_TS_KEY        = "taldetra.analytics.sessionts";
    /**
     * Incremented once per new session and reset to 0 by cleanData after a successful send.
     */
    static final String PREFS_APP_VISITS = "taldetra.analytics.visits";

    /**
     * Random 12-character identifier created by onOpenApp when missing or empty.
     */
    static final String PREFS_USER_IDENTIFIER_KEY = "taldetra.analytics.appid";
    
    /**
     * Goal ids joined with ';'; each goal's counter is stored under PREFS_GOAL_PREFIX_KEY plus the
     * id.
     */
    static final String PREFS_GOALS_KEY = "taldetra.analytics.goals";
    static final String PREFS_GOAL_PREFIX_KEY = "taldetra.analytics.goal.";


    /**
     * User parameter keys joined with ';'; each value is stored under PREFS_USER_PARAM_PREFIX_KEY
     * plus the key.
     */
    static final String PREFS_USER_PARAMS_KEY     = "taldetra.analytics.userparams";
    static final String PREFS_USER_PARAM_PREFIX_KEY     = "taldetra.analytics.userparam.";

    /** Use same values for boot broadcast manager */
    public static final String PREFS_CURRENT_TIME_MS_ON_BOOT    = "BootReceiverSchedulerManager.currentTimeMillis";
    public static final String PREFS_ELAPSED_TIME_MS_ON_BOOT    = "BootReceiverSchedulerManager.elapsedRealtime";
    
    /**
     * Result codes of onOpenApp.
     */
    public static final int OPEN_APP_OLD_SESSION               =   0;
	public static final int OPEN_APP_FIRST_TIME                =   1;
	public static final int OPEN_APP_UPGRADE                   =   2;
	public static final int OPEN_APP_NEW_SESSION               =   3;
    
    /**
     * Computed once, when the class is loaded.
     */
    static String USER_AGENT = Compatibility.getInstance().getUa();
    
    static final String HOST = "http://api.analytics.example";
    static final String RELATIVE_URL = "/api/json/track";
    /**
     * 1800 * 1000 = 1,800,000 ms, the gap between opens that starts a new session.
     */
    public static final long SESSION_TIMEOUT_MILLIS = 1800 * 1000; /* 30m*1000 */
    /**
     * 180 * 1000 = 180,000 ms, the minimum elapsed-realtime gap between flushes.
     */
    static final long FLUSH_INTERVAL_MILLIS = 180 * 1000; /* 3m*1000 */
    static final long DAY_MILLISECONDS = 24 * 60 * 60 * 1000;
    
    private static volatile String version;
    
    /**
     * Returns null until onOpenApp has stored an identifier.
     */
    public static String getAppId(Context ctx) {
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    	String appId = prefs.getString(PREFS_USER_IDENTIFIER_KEY, null);
    	
    	return appId;
    }
    
    /**
     * Stores a wall-clock and elapsed-realtime pair only when both are absent, so non-forced calls
     * keep the first pair written; forced calls overwrite it.
     */
    public static void saveTimeInfoInPreferences(Context context, boolean forced) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long currentTimeMillisOnBoot = prefs.getLong(AnalyticsManager.PREFS_CURRENT_TIME_MS_ON_BOOT, -1);
        long elapsedRealtimeOnBoot = prefs.getLong(AnalyticsManager.PREFS_ELAPSED_TIME_MS_ON_BOOT, -1);
        if ((currentTimeMillisOnBoot == -1 && elapsedRealtimeOnBoot == -1) || forced) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(AnalyticsManager.PREFS_CURRENT_TIME_MS_ON_BOOT, System.currentTimeMillis());
            editor.putLong(AnalyticsManager.PREFS_ELAPSED_TIME_MS_ON_BOOT, SystemClock.elapsedRealtime());
            editor.commit();
        }
    }

    
    /**
     * Identity and version bookkeeping is committed before trackOpen runs, because the queued task
     * reads those keys back from preferences.
     */
    public static int onOpenApp(final Context context) {
    	int openAppType = OPEN_APP_OLD_SESSION;

    	saveTimeInfoInPreferences(context, false);


    	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    	long now = System.currentTimeMillis();

    	String appName = prefs.getString(PREFS_USER_IDENTIFIER_KEY, null);

    	String appVersion = getVersion(context);
    	// A missing or empty identifier counts as a first install; with a null version both
    	// current and install version become "1.0" and the last-session version stays unset.
    	if (appName == null || "".equals(appName)) {
    		appName = randomString(12);
    		final Editor edit = prefs.edit();
    		edit.putString(PREFS_USER_IDENTIFIER_KEY, appName);
    		if(appVersion != null){
    			edit.putString(PREFS_APP_LAST_SESSION_VERSION_KEY, appVersion);
    			edit.putString(PREFS_APP_CURRENT_VERSION_KEY, appVersion);
    			edit.putString(PREFS_APP_INSTALL_VERSION_KEY, appVersion);
    		}else{
    			edit.putString(PREFS_APP_CURRENT_VERSION_KEY, "1.0");
    			edit.putString(PREFS_APP_INSTALL_VERSION_KEY, "1.0");
    		}
    		edit.putLong(PREFS_APP_INSTALL_TS_KEY,  now);
    		edit.commit();

    		Logger.log(context, "App Installed. Id="+appName, now, now, 0, 0);
    		openAppType = OPEN_APP_FIRST_TIME;
    	} else if(!prefs.getString(PREFS_APP_CURRENT_VERSION_KEY, "1.0").equals(appVersion) && appVersion != null){
    		final Editor edit = prefs.edit();
    		edit.putString(PREFS_APP_CURRENT_VERSION_KEY, appVersion);
    		edit.commit();
    		Logger.log(context, "App Upgraded. Ver="+appVersion, now, now, 0, 0);
    		openAppType = OPEN_APP_UPGRADE;
    	}

		// Every open cancels all of this app's notifications.
		final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
    	
    	// Only an OLD_SESSION result is changed by trackOpen, so first-install and upgrade results
    	// win over NEW_SESSION.
    	final boolean reported = trackOpen(context);
    	if(OPEN_APP_OLD_SESSION == openAppType){
    		openAppType = reported? OPEN_APP_NEW_SESSION : OPEN_APP_OLD_SESSION;
    	}
    	
    	
    	return openAppType;
    }

    /**
     * Elapsed realtime of the last 200 response. It starts at 0, so within the first 180,000 ms
     * after boot flushNow skips, because now - 0 is below the interval.
     */
    static volatile long lastElapsedFlushTs = 0;
    
    public static void flushNow(final Context ctx){
    	// Checked on the caller's thread to avoid queuing, and again inside the task, because a
    	// send that finishes in between updates lastElapsedFlushTs.
    	final long now = SystemClock.elapsedRealtime();
    	if(now - lastElapsedFlushTs < FLUSH_INTERVAL_MILLIS){
    		//skip flush
    		return;
    	}

    	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    	
		tpe .submit(new Runnable() {
			@Override
			public void run() {
				if(now - lastElapsedFlushTs < FLUSH_INTERVAL_MILLIS){
		    		//skip flush
		    		return;
		    	}
				// Sleeps 3.1 s on the single executor thread, which also delays every task queued
				// after it.
				SystemClock.sleep(3100);
				
				int visits = prefs.getInt(PREFS_APP_VISITS, 0);
				
				String pkg = ctx.getPackageName();
				String appName = prefs.getString(PREFS_USER_IDENTIFIER_KEY, "");
				String appInstallVersion = prefs.getString(PREFS_APP_INSTALL_VERSION_KEY, "");
				String appVersion = prefs.getString(PREFS_APP_CURRENT_VERSION_KEY, "");
				String lastOpenVersion = prefs.getString(PREFS_APP_LAST_SESSION_VERSION_KEY, "");
				// A flush sends -1 for both day fields together with the current visits count.
				final int responseType = sendData(ctx, pkg, appName, -1, -1, appInstallVersion, appVersion, lastOpenVersion, visits);
				// On any non-200 result nothing is cleared or marked, so visits and goal counts
				// keep accumulating until a later send succeeds.
				if(1 == responseType){
					cleanData(prefs);
					final Editor edit = prefs.edit();
					edit.remove(AnalyticsManager.PREFS_APP_TRAY_TRACK_AGAIN_KEY);
					edit.putString(PREFS_APP_LAST_SESSION_VERSION_KEY, appVersion);
					edit.commit();
				}
			}
		});
    	
    }

	/**
	 * Returns true when more than SESSION_TIMEOUT_MILLIS have passed since the stored session
	 * timestamp. A missing timestamp reads as 0, so the first run always counts as a new session.
	 */
	private static boolean trackOpen(final Context ctx) {

    	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    	
    	long lastSessionTS = prefs.getLong(PREFS_LAST_SESSION_TS_KEY, 0);
    	long lastOpen = System.currentTimeMillis() - lastSessionTS;


    	Log.i(TALDETRA_ANALYTICS, "Last Open "+(lastOpen)+" millis ago UA="+USER_AGENT);
    	

    	if(lastOpen > SESSION_TIMEOUT_MILLIS){

    		tpe .submit(new Runnable() {

				@Override
				public void run() {
					//wait a second
					SystemClock.sleep(1000);
					
					String pkg = ctx.getPackageName();
					long appInstallTS = prefs.getLong(PREFS_APP_INSTALL_TS_KEY, 0);
					long lastOpenTS = prefs.getLong(PREFS_LAST_SESSION_TS_KEY, 0);
					String appName = prefs.getString(PREFS_USER_IDENTIFIER_KEY, "");
					String appInstallVersion = prefs.getString(PREFS_APP_INSTALL_VERSION_KEY, "");
					String appCurrentVersion = prefs.getString(PREFS_APP_CURRENT_VERSION_KEY, "");
					String lastOpenVersion = prefs.getString(PREFS_APP_LAST_SESSION_VERSION_KEY, "");
					long now = System.currentTimeMillis();
					final long lastOpen = now - lastOpenTS;

					Log.d(TALDETRA_ANALYTICS, "New Session. Last Open "+(lastOpen)+" millis ago");

					// Rechecked after the one-second sleep, because an earlier queued task may
					// already have stored a newer session timestamp.
					if(lastOpen > SESSION_TIMEOUT_MILLIS){

						int daysAfterInstall = StaticDay.day(new Date(now)) - StaticDay.day(new Date(appInstallTS));
						int lastOpenDaysAfterInstall = StaticDay.day(new Date(lastOpenTS)) - StaticDay.day(new Date(appInstallTS));
						
						Log.d(TALDETRA_ANALYTICS, "lastOpenDay["+StaticDay.day(new Date(lastOpenTS))+"]");
						
						final int lastOpenDay = StaticDay.day(new Date(lastOpenTS));
						final int today = StaticDay.day(new Date(now));
						
						final Editor edit = prefs.edit();
						int responseType = -2;
						//first open and first report
						if(lastOpenTS == 0 || (prefs.contains(PREFS_APP_TRAY_TRACK_AGAIN_KEY) && "first".equals(prefs.getString(PREFS_APP_TRAY_TRACK_AGAIN_KEY, "")))){
							responseType = sendData(ctx, pkg, appName, 0, 0, appInstallVersion, appInstallVersion, appInstallVersion, 0);
							if(1 == responseType){
								cleanData(prefs);
								edit.remove(PREFS_APP_TRAY_TRACK_AGAIN_KEY);
								edit.putString(PREFS_APP_LAST_SESSION_VERSION_KEY, appCurrentVersion);
							} else if(-1 == responseType){
								edit.putString(PREFS_APP_TRAY_TRACK_AGAIN_KEY, "first");
							}
						}else{
							
							Log.d(TALDETRA_ANALYTICS, "Days after install [" + daysAfterInstall + "] daysAfterInstallLastOpen [" + lastOpenDaysAfterInstall + "] last open day [" + lastOpenDay + "] now day [" +today + "]");
							
							// Later sessions report only when the day value changed or a "next"
							// retry is pending; further sessions on the same day only increment
							// visits.
							if( !(lastOpenDay == today) || 
									(prefs.contains(PREFS_APP_TRAY_TRACK_AGAIN_KEY) && "next".equals(prefs.getString(PREFS_APP_TRAY_TRACK_AGAIN_KEY, "")))){
								int visits = prefs.getInt(PREFS_APP_VISITS, 0);
								responseType = sendData(ctx, pkg, appName, daysAfterInstall, lastOpenDaysAfterInstall, appInstallVersion, appCurrentVersion, lastOpenVersion, visits);
								if(1 == responseType){
									cleanData(prefs);
									edit.remove(AnalyticsManager.PREFS_APP_TRAY_TRACK_AGAIN_KEY);
									edit.putString(PREFS_APP_LAST_SESSION_VERSION_KEY, appCurrentVersion);
								}else if(-1 == responseType){
									edit.putString(PREFS_APP_TRAY_TRACK_AGAIN_KEY, "next");
								}
							}
						}
						// The counter is read from storage at this point. After a successful send
						// cleanData has already committed 0, so visits becomes 1 and counts the
						// current session.
						incrementPreferenceCount(ctx, prefs, edit, AnalyticsManager.PREFS_APP_VISITS);
						edit.putLong(PREFS_LAST_SESSION_TS_KEY, now);
						edit.commit();
						// Usually skipped after a successful send, because sendData has just
						// updated lastElapsedFlushTs.
						flushNow(ctx);
						Log.d(TALDETRA_ANALYTICS, "new visits ["+prefs.getInt(PREFS_APP_VISITS, 0)+"] ");
						SchedulerManager.getInstance().restartPaused(ctx, 5000);
					}
				}
			});


    		return true;
    	}

    	return false;
	}
    
    /**
     * 
     * @param ctx
     * @param pkg
     * @param appName
     * @return
     *   1     -> successfully sent
     *   0     -> error (400...499)
     *  -1     -> network or other error
     */
    private static int sendData(final Context ctx, String pkg, String appName, long day, long lastOpenDay, String appInstallVersion, String appCurrentVersion, String appLastOpenVersion, long visits) {
    	
    	// The host can be overridden with the system property taldetra.analytics.host.
    	String urlToHit = System.getProperty("taldetra.analytics.host", HOST)+ RELATIVE_URL;
    	Object[] urlParameters = buildArrayParameters(ctx, day, lastOpenDay, appInstallVersion, appCurrentVersion, appLastOpenVersion, visits);

    	final HttpUtils.HttpUtilsResponse response = HttpUtils.http(ctx, pkg, appName, true, true, urlToHit, urlParameters);
    	// A null response and any status other than 200 or 4xx, such as 500, both return -1, which
    	// makes callers set a retry marker.
    	if (response != null) {
    		if(response.status == 200){
    			// Only a 200 response moves the flush throttle forward.
    			lastElapsedFlushTs = SystemClock.elapsedRealtime();
    			return 1;
    		}else if(response.status >= 400 && response.status < 500){
    			Log.e(TALDETRA_ANALYTICS, "sendData["+response.status+"]");
    			return 0;
    		}
    	} else {
    		Log.e(TALDETRA_ANALYTICS, "sendData[response null on url["+urlToHit+"]]");
    	}
    	
    	return -1;
	}

    /**
     * Returns alternating name/value entries, with eight fixed pairs in slots 0–15. The array
     * reserves two slots for each user-param key and each goal key but fills at most one pair per
     * group. With 2 params and 3 goals it has 16+4+6=26 slots: slots 16–19 are filled and 20–25
     * stay null.
     */
    private static synchronized Object[] buildArrayParameters(final Context ctx, long day, long lastOpenDay, String appInstallVersion, String appCurrentVersion, String appLastOpenVersion, long visits) {
    	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    	
    	final HashSet<String> userParamsKeysSet = getUserParamsKeys(prefs);
    	final HashSet<String> goalsKeysSet = getGoalsKeys(prefs);
    	
    	Object[] initParams =  new Object[ 8 * 2 + userParamsKeysSet.size()*2 + goalsKeysSet.size()*2];
    	initParams[0] = "day";
    	initParams[1] = day;
    	initParams[2] = "visits";
    	initParams[3] = visits;
    	initParams[4] = "lastOpenDay";
    	initParams[5] = lastOpenDay;

    	initParams[6] = "appVersion";
    	initParams[7] = appCurrentVersion;
    	initParams[8] = "installVersion";
    	initParams[9] = appInstallVersion;
    	initParams[10] = "lastOpenVersion";
    	initParams[11] = appLastOpenVersion;
    	initParams[12] = "apiVer";
    	initParams[13] = "0.5.3/Milano";
    	
    	initParams[14] = "ua";
    	initParams[15] = USER_AGENT;
    	
    	int i= 16;
    	// Pairs are joined as key:value with commas. Stored lists begin with ';', so split yields
    	// an empty first key, which the trim check drops.
    	if(userParamsKeysSet.size() > 0){
        	initParams[16] = "userParam";
        	
        	final StringBuilder sb = new StringBuilder();
            for (final String key : userParamsKeysSet) {
            	if(key != null && !"".equals(key.trim())){
                	if(sb.length() > 0){
                		sb.append(",");
                	}
                	sb.append(key);
                	sb.append(":");
                	sb.append(prefs.getString(PREFS_USER_PARAM_PREFIX_KEY+key, ""));
            	}
            }
            initParams[17] = sb;
            i=18;
    	}
		
    	if(goalsKeysSet.size() > 0){
    		
    		final StringBuilder sb = new StringBuilder();
    		initParams[i] = "goals";
    		i++;
    		// Every count read is recorded in sentGoalCounts, including zeros, so cleanData can
    		// subtract exactly what this request carried.
    		for (final String key : goalsKeysSet) {
    			
    			final int goalCount = prefs.getInt(PREFS_GOAL_PREFIX_KEY+key, 0);
    			sentGoalCounts.put(key, goalCount);
    			if(goalCount > 0 && key != null && !"".equals(key.trim())){
    				if(sb.length() > 0){
    					sb.append(",");
    				}
    				sb.append(key);
    				sb.append(":");
    				sb.append(goalCount);
    			}
    		}
    		initParams[i] = sb;
    	}
		
		return initParams;
	}
    
    /**
     * Subtracts the sent counts instead of zeroing them, so increments made during the request
     * survive: 5 sent and 2 added meanwhile gives 7, and 7-5 leaves 2. Math.max stops the result
     * at 0.
     */
    private static synchronized void cleanData(final SharedPreferences prefs) {
    	final Editor editor = prefs.edit();
		editor.putInt(PREFS_APP_VISITS, 0);
		
		final HashSet<String> goalsSet = getGoalsKeys(prefs);
		for (final String key : goalsSet) {
			final Integer sent = sentGoalCounts.get(key);
			final int current = prefs.getInt(PREFS_GOAL_PREFIX_KEY+key, 0);
			editor.putInt(PREFS_GOAL_PREFIX_KEY+key, sent == null ? current : Math.max(0, current - sent));
		}
		
		editor.commit();
    }
    
    /**
     * With a non-null editor the increment is only staged and the caller must commit it; with null
     * it commits through a fresh editor. The base value is read from storage, so uncommitted
     * changes on the same editor are not seen.
     */
    private static void incrementPreferenceCount(final Context ctx, final SharedPreferences prefs, Editor ed, final String preferenceKey) {
    	
    	final int existingVisits = prefs.getInt(preferenceKey, 0);
    	
    	if(ed == null){
        	ed = prefs.edit();
        	
        	final Editor edit = prefs.edit();
        	edit.putInt(preferenceKey, existingVisits + 1);
        	edit.commit();
    	} else {
    		ed.putInt(preferenceKey, existingVisits + 1);
    	}
    	
    }

	/**
	 * For a limit above 3 the result starts with three table characters chosen by year-2010,
	 * zero-based month and day of month, followed by limit-3 random characters; 12 gives 3+9. The
	 * charAt calls require year-2010 to fall in 0..61.
	 */
	private static String randomString(int limit) {
        Calendar c = Calendar.getInstance();
        int year = (c.get(Calendar.YEAR) - 2010);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        String azazchars = new String("QAa0bcLdUK2eHfJgTP8XhiFj61DOklNm9nBoI5pGqYVrs3CtSuMZvwWx4yE7zR");

        StringBuilder s = new StringBuilder();

        // Seeded with wall-clock time minus uptime.
        Random r = new Random(System.currentTimeMillis() - SystemClock.uptimeMillis());
        
        int randomChars;
        if(limit > 3){
        	randomChars = limit - 3;
        }else{
        	randomChars = limit;
        }
        
        // date prefix: year, month and day of month
        if(limit > 3){
        	s.append(azazchars.charAt(year));
        	s.append(azazchars.charAt(month));
        	s.append(azazchars.charAt(day));
        }
        
        for (int i = 1; i <= randomChars; i++) {
            s.append(azazchars.charAt(r.nextInt(62)));
        }

        return s.toString();
    }

    /**
     * The first successful lookup is cached and cut at the first space, so "2.1 beta" becomes
     * "2.1". If the lookup throws, version stays null and is tried again on the next call.
     */
    public static String getVersion(Context context) {
    	if(version == null){
    		try {
    			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    			if (version != null) {
    				int pos = version.indexOf(" ");
    				if (pos > 0) {
    					version = version.substring(0, pos);
    				}
    			}
    			Log.d(TALDETRA_ANALYTICS, "app=" + context.getPackageName() + " version=" + version);
    		} catch (Throwable e) {
    			Log.e(TALDETRA_ANALYTICS, "error getting app version", e);
    		}
    	}
    	
    	return version;
    }

	/**
	 * Counts a goal named "not-" plus the notification id.
	 */
	public static void onNotificationCreated(Context context, String notId) {
		Log.i(TALDETRA_ANALYTICS, "Notification created "+notId);
		incrementGoal(context, "not-"+notId);
	}

	/**
	 * Counts clicks as a separate goal, "not-click-" plus the id.
	 */
	public static void onNotificationClicked(Context context, String notId) {
		Log.i(TALDETRA_ANALYTICS, "Add 1 click to "+notId);
			incrementGoal(context, "not-click-"+notId);
	}
	
	/**
	 * Only logs; no goal is counted.
	 */
	public static void onNotificationCleared(Context context, String notId) {
		Log.i(TALDETRA_ANALYTICS, "Notification cleared "+notId);
	}
	
	/**
	 * Shares the class lock with buildArrayParameters and cleanData, so an increment cannot land
	 * between reading a count for sending and subtracting it. The new key and the counter
	 * increment go through one editor and a single commit, then a throttled flush is attempted.
	 */
	public static synchronized void incrementGoal(final Context ctx, final String goalId) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		final Editor edit = prefs.edit();

		//add goal key
		final String prefsGoalsKey = PREFS_GOALS_KEY;
		final HashSet<String> goalsKeysSet = getGoalsKeys(prefs);
    	if(!goalsKeysSet.contains(goalId)){
    		goalsKeysSet.add(goalId);

    		final String oldValue = prefs.getString(prefsGoalsKey, "");
    		edit.putString(prefsGoalsKey, oldValue+";"+goalId);
    	}

    	incrementPreferenceCount(ctx, prefs, edit, PREFS_GOAL_PREFIX_KEY + goalId);

    	edit.commit();

    	flushNow(ctx);
    }
 
	/**
	 * Loaded from preferences once per process. Later additions update this same set in memory,
	 * and callers receive the set object itself.
	 */
	public static HashSet<String> getUserParamsKeys(final SharedPreferences prefs) {
		if(userParamsKeys == null){
			userParamsKeys = loadKeys(prefs, PREFS_USER_PARAMS_KEY);
		}
		return userParamsKeys;
	}
    
	/**
	 * Same lazy caching as getUserParamsKeys; incrementGoal adds to the returned set directly.
	 */
	public static HashSet<String> getGoalsKeys(final SharedPreferences prefs) {
		if(goalsKeys == null){
			goalsKeys = loadKeys(prefs, PREFS_GOALS_KEY);
		}
		return goalsKeys;
	}
    static HashSet<String> userParamsKeys = null;
    static HashSet<String> goalsKeys = null;
    /**
     * Goal counts placed in the last request, filled by buildArrayParameters and read by
     * cleanData.
     */
    static final HashMap<String, Integer> sentGoalCounts = new HashMap<String, Integer>();
    
    /**
     * A new key is appended to the stored ';' list only once; the value is overwritten on every
     * call.
     */
    public static void setUserParam(final SharedPreferences prefs, String key, String value){
		final HashSet<String> keysSet = getUserParamsKeys(prefs);

		final Editor edit = prefs.edit();
		
    	if(!keysSet.contains(key)){
    		keysSet.add(key);

    		final String oldValue = prefs.getString(PREFS_USER_PARAMS_KEY, "");
    		edit.putString(PREFS_USER_PARAMS_KEY, oldValue+";"+key);
    	}

    	edit.putString(PREFS_USER_PARAM_PREFIX_KEY + key, value);
    	
    	edit.commit();
	}
	
    /**
     * Returns null when the key was never set.
     */
    public static String getUserParam(final SharedPreferences prefs, String key){
    	return prefs.getString(PREFS_USER_PARAM_PREFIX_KEY + key, null);
	}
    
    /**
     * A missing list gives an empty set, and duplicate entries collapse into one.
     */
    private static HashSet<String> loadKeys(final SharedPreferences prefs, final String prefsKey) {
		final HashSet<String> set = new HashSet<String>();
		final String ks = prefs.getString(prefsKey, null);
		if(ks != null){
			final String[] split = ks.split(";");
			for(String s: split){
				set.add(s);
			}
			return set;
		} else {
			return set;
		}
	}
    
    /**
     * A single thread runs the session and flush tasks one at a time, in the order they were
     * submitted.
     */
    static final ExecutorService tpe = Executors.newSingleThreadExecutor();
}
