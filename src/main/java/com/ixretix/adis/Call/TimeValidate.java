/*
 * Holds the hour thresholds that TimeColector reads, plus a flag that defaults to false.
 */
package com.ixretix.adis.Call;

public class TimeValidate {
    public Integer day_hours;
    public Integer many_hours_all;
    public boolean enable = false;
}
