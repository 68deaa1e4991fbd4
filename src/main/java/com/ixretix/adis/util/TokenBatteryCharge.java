/*
 * Maps a voltage to a percentage from 0 to 100, adding one percent for every 7 units above 3500.
 */
package com.ixretix.adis.util;

public class TokenBatteryCharge {

    private static final int MIN_VOLTAGE = 3500;
    private static final int VOLTAGE_STEP = 7;

    public static int getBatteryPercentage(int voltage) {
        // For example, 3850 gives 50, 4200 gives 100, and 3400 gives -14, which is clamped to 0.
        return bound(0, (voltage - MIN_VOLTAGE) / VOLTAGE_STEP, 100);
    }

    private static int bound(int min, int value, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
