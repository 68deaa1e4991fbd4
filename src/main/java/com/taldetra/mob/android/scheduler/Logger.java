package com.taldetra.mob.android.scheduler;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes one line per scheduler event (task run, retry, pause, install...) to the system log.
 */
public class Logger {

	static final String TALDETRA_LOG = "taldetra-log";

	public static void log(Context ctx, String event, long startTs, long endTs, int status, int retryCount) {
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		Log.i(TALDETRA_LOG, "[" + ctx.getPackageName() + "] " + event
				+ " start=" + fmt.format(new Date(startTs))
				+ " duration=" + (endTs - startTs) + "ms"
				+ " status=" + status
				+ " retry=" + retryCount);
	}
}
