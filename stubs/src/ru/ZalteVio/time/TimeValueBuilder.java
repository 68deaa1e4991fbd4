/*
 * Stand-in of the SDK's date/time value builder that TimePatternParser fills: holds the parsed fields
 * (unset = -1 / null) and checks them in complete() (Gregorian calendar, hour 24 only as 24:00:00).
 */
package ru.ZalteVio.time;

import java.math.BigDecimal;
import java.math.BigInteger;

final class TimeValueBuilder {
    int year = Integer.MIN_VALUE;
    BigInteger extendedYear;
    int month = -1;
    int day = -1;
    int hour = -1;
    int minute = -1;
    int second = -1;
    BigDecimal fractionalSecond;
    /** Offset from UTC in minutes, null when the value has no zone. */
    Integer timezone;
    private boolean hour24Allowed;

    static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    void setYear(BigInteger year) {
        this.extendedYear = year;
    }

    void setMonth(int month) {
        this.month = month;
    }

    void setDay(int day) {
        this.day = day;
    }

    void setHour(int hour, boolean allow24) {
        this.hour = hour;
        this.hour24Allowed = allow24 || hour != 24;
    }

    void setMinute(int minute) {
        this.minute = minute;
    }

    void setSecond(int second) {
        this.second = second;
    }

    void setFractionalSecond(BigDecimal fraction) {
        this.fractionalSecond = fraction;
    }

    void setTimezone(int minutes) {
        this.timezone = minutes;
    }

    void complete() throws IllegalArgumentException {
        check(month == -1 || (month >= 1 && month <= 12), "month");
        if (day != -1) {
            int max = 31;
            if (month == 4 || month == 6 || month == 9 || month == 11)
                max = 30;
            else if (month == 2)
                max = isLeap() ? 29 : 28;
            check(day >= 1 && day <= max, "day");
        }
        check(hour == -1 || (hour >= 0 && hour <= 24 && hour24Allowed), "hour");
        check(minute == -1 || (minute >= 0 && minute <= 59), "minute");
        check(second == -1 || (second >= 0 && second <= 59), "second");
        if (hour == 24)
            check(minute <= 0 && second <= 0 && (fractionalSecond == null || fractionalSecond.signum() == 0), "hour");
        check(timezone == null || Math.abs(timezone) <= 14 * 60, "timezone");
        check(extendedYear != null || year != 0, "year");
    }

    private boolean isLeap() {
        if (extendedYear == null && year == Integer.MIN_VALUE)
            return true;
        BigInteger y = extendedYear != null ? extendedYear : BigInteger.valueOf(year);
        return y.mod(BigInteger.valueOf(4)).signum() == 0
                && (y.mod(BigInteger.valueOf(100)).signum() != 0 || y.mod(BigInteger.valueOf(400)).signum() == 0);
    }

    private static void check(boolean ok, String field) {
        if (!ok)
            throw new IllegalArgumentException("Invalid " + field);
    }
}
