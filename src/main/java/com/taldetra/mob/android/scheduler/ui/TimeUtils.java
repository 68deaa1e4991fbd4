package com.taldetra.mob.android.scheduler.ui;

import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * A collection of time utilities
 */
public class TimeUtils {

    static final String M24 = "kk:mm";
    private static final String M12 = "h:mm aa";

    /**
     * Get time as a calendar object at the next occurrence of the given time (today or tomorrow).
     *
     * @param h Hour of the day
     * @param m Minute of the day
     */
    static Calendar getCalendar(int h, int m) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        // A time equal to or before now moves to tomorrow. At 14:30, (14, 30) falls tomorrow and
        // (14, 31) today.
        if (h < hour || h == hour && m <= minutes) {
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * Format given time in 12-hour format
     *
     * @return A formatted time string
     */
    static String formatTime(int h, int m) {
        // Always 12-hour, whatever the device setting. (20, 0) formats as 8:00 with the PM marker.
        return (String) DateFormat.format(M12, getCalendar(h, m));
    }
}
