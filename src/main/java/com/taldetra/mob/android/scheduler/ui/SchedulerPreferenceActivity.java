/*
 * Builds a settings screen in code for one scheduled task, shows the cron expression passed in the
 * launching intent as a set of preferences, and, when the user goes back, turns the edited
 * settings into a new cron expression returned in the result intent. onCreate reads switches from
 * the activity metadata and adds only the sections they allow, then initializePreferences parses
 * the incoming pattern into the shared fields freqValue, times, mFromHour and mToHour. Every
 * dialog and list change writes to those fields and calls applyDatasetChanges, which enables or
 * disables the rows and rewrites their summaries. saveAlarm reads the same fields back to build
 * the expression and the notification extras.
 */
package com.taldetra.mob.android.scheduler.ui;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TimePicker;

import com.taldetra.mob.android.scheduler.cron.SchedulingPattern;
import com.taldetra.mob.android.scheduler.cron.ValueMatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Allows the user to select in a simple way the configuration of the Scheduler and its Task.
 * <p/>
 * It is possible to choose if the Task must run with a fixed frequency (like every 3 hours) or at specific times,
 * on which days of the week, and the starting and the ending hour for the task to run.
 * <p/>
 * The configuration is read from the "cron", "cron.enabled", "task.name" and "task.class" extras
 * and returned as a cron expression in the result intent.
 * <p/>
 * The cron fields used here are:
 * <ul>
 * <li>minute</li>
 * <li>hour</li>
 * <li>dayOfMonth</li>
 * <li>month</li>
 * <li>dayOfWeek</li>
 * </ul>
 * <pre>
 * Example: 0 8-20/2 * * * => will run at 08:00, 10:00, 12:00, 14:00, 16:00, 18:00, 20:00
 * </pre>
 */
public class SchedulerPreferenceActivity extends PreferenceActivity {

    // the hour when running is enabled
    private Preference mFrom;
    /**
     * Start hour of the allowed window; 9 is kept unless initializePreferences finds an hour range
     * in the incoming pattern or the user picks a time.
     */
    private int mFromHour = 9;
    private int mFromMinutes = 0;

    // the hour when running is disable
    private Preference mTo;
    /**
     * End hour of the window, written into the cron hour range as the number after the dash.
     */
    private int mToHour = 20;
    private int mToMinutes = 0;

    // the preference that will enable the task
    private CheckBoxPreference mEnabled;

    private ListPreference mFrequencyPref;
    /**
     * Holds a count followed by a unit, m for minutes or h for hours (for example 15m or 2h), or
     * the single value s when the task runs at the times in the times list.
     */
    String freqValue = "2h";
    private RepeatPreference mRepeatPref;

    /**
     * Default Cron Expressions for the Default Scheduling
     */
    static final String DEF_SCHEDULE = "0 8-20/2 * * *";

    /**
     * Type tags understood by createPreference; any other value, including null, gives a plain
     * Preference.
     */
    static final String PREFERENCE_TYPE_CHECKBOX = "CheckBoxPreference";
    static final String PREFERENCE_TYPE_LIST = "ListPreference";
    static final String PREFERENCE_TYPE_REPEAT = "RepeatPreference";

    private PreferenceScreen preferenceScreen;
    private SharedPreferences prefs;

    /**
     * Read once in onCreate; they decide which rows exist, so later code must check them before
     * touching mRepeatPref, mFrequencyPref, mFrom or mTo, which stay null when their section is
     * hidden.
     */
    Boolean showDaysOfWeek;
    Boolean showFrequency;
    Boolean showWhatTimeFrequency;
    Boolean showEnabledFromTo;
    Boolean showNotificationSettings;

    /**
     * Row that opens a time picker and lists the chosen times; its enabled state also tells
     * saveAlarm which kind of expression to build.
     */
    Preference timeListPreference;

    /**
     * Passed back unchanged in the result so the caller knows which task the expression belongs
     * to.
     */
    String taskClassName;
    String[] notificationTypes;
    String[] notificationTypesLabels;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each switch defaults to true, so every section is shown unless the metadata turns it
        // off.
        showDaysOfWeek = MetaDataUtils.getBoolean(this, "SchedulerPreferenceActivity.show.daysOfWeek", true);
        showFrequency = MetaDataUtils.getBoolean(this, "SchedulerPreferenceActivity.show.frequency", true);
        showWhatTimeFrequency = MetaDataUtils.getBoolean(this, "SchedulerPreferenceActivity.show.SelectAtWhatTimes", true);
        showEnabledFromTo = MetaDataUtils.getBoolean(this, "SchedulerPreferenceActivity.show.enabledFromTo", true);
        showNotificationSettings = MetaDataUtils.getBoolean(this, "SchedulerPreferenceActivity.show.notificationSettings", true);
        // A blank or missing list leaves notificationTypes null, which later means one unnamed
        // notification section.
        String allNotificationTypesStr = MetaDataUtils.getString(this, "SchedulerPreferenceActivity.notificationTypes", null);
        if (allNotificationTypesStr != null && !"".equals(allNotificationTypesStr.trim())) {
            notificationTypes = allNotificationTypesStr.split(",");
        }
        // A missing label list splits into a single empty string, so the labels array is never
        // null.
        notificationTypesLabels = MetaDataUtils.getString(this, "SchedulerPreferenceActivity.notificationTypesLabels", "").split(",");
        // Labels are replaced when their count differs from the types or when none were given; for
        // example, types mail,sms with no labels give Notification type: mail and Notification
        // type: sms.
        if (notificationTypes != null && (notificationTypesLabels.length != notificationTypes.length || (notificationTypesLabels.length == 1 && "".equals(notificationTypesLabels[0])))) {
            notificationTypesLabels = new String[notificationTypes.length];
            for (int i = 0; i < notificationTypes.length; i++) {
                notificationTypesLabels[i] = "Notification type: " + notificationTypes[i];
            }

        }

        // build the preference screen programmatically
        preferenceScreen = getPreferenceManager().createPreferenceScreen(this);
        // The screen must be set before rows are added so that later dependency lookups by key can
        // find them.
        setPreferenceScreen(preferenceScreen);
        // set "General Settings" title
        preferenceScreen.setTitle("General Settings");

        // set Application header
        HeaderPreference headerPref = new HeaderPreference(this);
        headerPref.setOrder(0);
        preferenceScreen.addPreference(headerPref);

        // set current category to add all subpreferences
        PreferenceCategory curPrefCatgory = new PreferenceCategory(this);
        curPrefCatgory.setTitle("Scheduler Configuration");
        curPrefCatgory.setOrder(1);

        // add this category to the PreferenceScreen
        preferenceScreen.addPreference(curPrefCatgory);

        // Notification checkboxes take their starting state from these stored values; saved values
        // with the same keys override the metadata defaults.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Enable or Disable Task
        mEnabled = (CheckBoxPreference) createPreference(PREFERENCE_TYPE_CHECKBOX, "Enabled", "Uncheck to disable", "cron.enabled", -1, false, null, null, null);
        // The Enabled checkbox is always the first row; its starting value comes from the intent
        // further down, not from storage.
        curPrefCatgory.addPreference(mEnabled);
        // total number of preferences
        int totalPreferencesNo = 1;

        // when is the task run (repeat / scheduled)
        if (showDaysOfWeek) {
            // The Repeat preference gets the same key as the frequency list below; neither is
            // persistent, so the key is used only for lookups.
            mRepeatPref = (RepeatPreference) createPreference(PREFERENCE_TYPE_REPEAT, "Days Of the Week", null, "cron.daysofweek", -1, false, null, null, null);
            curPrefCatgory.addPreference(mRepeatPref);
            totalPreferencesNo++;
        }

        // A null type makes createPreference return a plain clickable Preference.
        timeListPreference = createPreference(null, "At This Times", null, "times", -1, false, null, null, null);

        if (showFrequency) {
            // configure the frequency list
            String[] entryValues = new String[]{"5m", "10m", "15m", "30m", "1h", "2h", "3h", "4h"};
            String[] entry = new String[]{"Every 5 Minutes", "Every 10 Minutes", "Every 15 Minutes", "Every 30 Minutes", "Every Hour", "Every 2 Hours", "Every 3 Hours", "Every 4 Hours"};
            // Adds the specific-times choice as the last entry with the value s, which
            // applyDatasetChanges and saveAlarm treat as the time-list mode.
            if (showWhatTimeFrequency) {
                String[] lentry = new String[entry.length + 1];
                System.arraycopy(entry, 0, lentry, 0, entry.length);
                lentry[entry.length] = "Select At what Times";
                entry = lentry;
                String[] lentryValues = new String[entryValues.length + 1];
                System.arraycopy(entryValues, 0, lentryValues, 0, entryValues.length);
                lentryValues[entryValues.length] = "s";
                entryValues = lentryValues;
            }
            // Entries and values must stay the same length and in the same order, because the list
            // maps the chosen entry to the value at that index.
            mFrequencyPref = (ListPreference) createPreference(PREFERENCE_TYPE_LIST, "Frequency", null, "cron.daysofweek", -1, false, "Frequency", entry, entryValues);
            // Stores the chosen value first so that applyDatasetChanges sees it when it refreshes
            // the rows.
            mFrequencyPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(final Preference preference, final Object newValue) {
                    freqValue = String.valueOf(newValue);
                    applyDatasetChanges();
                    return true;
                }
            });
            curPrefCatgory.addPreference(mFrequencyPref);
            totalPreferencesNo++;
            // Disabled at the start so it cannot be clicked before the frequency decides the mode;
            // applyDatasetChanges enables it once s is selected.
            timeListPreference.setEnabled(false);
        }


        // Each click opens a time picker; a chosen time is added to times, kept sorted, and shown
        // in the summary.
        timeListPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // The picker opens at the latest time chosen so far, or at 9:00 when none has been
                // chosen; duplicates are added as they are.
                TimePickerDialog d = new TimePickerDialog(SchedulerPreferenceActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(final TimePicker timePicker, final int hourOfDay, final int minute) {
                        times.add(new SimpleTime(hourOfDay, minute));
                        Collections.sort(times);
                        applyDatasetChanges();
                    }
                }, getLastHour(), getLastMinute(), DateFormat.is24HourFormat(SchedulerPreferenceActivity.this));
                d.show();

                // Returning false lets normal preference click handling continue after the dialog
                // is shown.
                return false;
            }

            // times is sorted after each add, so the last element is the latest time of day.
            private int getLastHour() {
                if (times.size() == 0) {
                    return 9;
                }
                return times.get(times.size() - 1).h;
            }

            private int getLastMinute() {
                if (times.size() == 0) {
                    return 0;
                }
                return times.get(times.size() - 1).m;
            }
        });
        curPrefCatgory.addPreference(timeListPreference);
        // The long-click handler compares ListView positions against this count, so it must be
        // kept in step when preferences before the time list are added, removed or reordered. With
        // every section shown the count goes 1, 2, 3 and the position is 5, after the header and
        // category rows.
        final int timeListPreferencePos = ++totalPreferencesNo + 1;


        if (showEnabledFromTo) {
            // from - the start
            mFrom = createPreference(null, "Enabled From...", null, "cron.from", -1, false, null, null, null);

            // to - the end
            mTo = createPreference(null, "Enabled To...", null, "cron.to", -1, false, null, null, null);
            // Both rows are added together after the time list, so they do not shift the position
            // used by the long-click handler.
            curPrefCatgory.addPreference(mFrom);
            curPrefCatgory.addPreference(mTo);
        }

        // notification settings
        if (showNotificationSettings) {
            // One section per configured type, each with keys suffixed by the type; without types
            // a single section uses the plain keys.
            if (notificationTypes != null) {
                for (int i = 0; i < notificationTypes.length; i++) {
                    addNotificationSettingSection(notificationTypes[i], notificationTypesLabels[i]);
                }
            } else {
                addNotificationSettingSection(null, null);
            }
        }

        // Read before the rows are filled, but parsed only at the end of onCreate, after every row
        // exists.
        final String cron = getIntent().getStringExtra("cron");
        // With no extra the task is shown as enabled.
        mEnabled.setChecked(getIntent().getBooleanExtra("cron.enabled", true));
        final String name = getIntent().getStringExtra("task.name");
        String title = "Scheduler Configuration";
        if (name != null) {
            title = name + " Configuration";
        }
        Log.i("taldetra-scheduler", "Config Scheduler for: " + title);
        setTitle(title);
        // a long click on the time list resets the selected times
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                // A long click on the time-list row empties the list; long clicks on other rows
                // return false so they keep their normal handling.
                if (i == timeListPreferencePos) {
                    times.clear();
                    applyDatasetChanges();
                    return true;
                }
                return false;
            }
        });

        taskClassName = getIntent().getStringExtra("task.class");

        // initialize with the current cron
        String cronToInit = (cron != null && cron.length() != 0) ? cron : DEF_SCHEDULE;
        // An empty or missing expression falls back to DEF_SCHEDULE, so the screen always starts
        // from a parseable pattern.
        initializePreferences(new SchedulingPattern(cronToInit));
    }

    /**
     * Adds a new section in the properties for the specified notificationType
     *
     * @param notificationType      the notification type, or null for the default section
     * @param notificationTypeLabel the label shown for the notification type
     */
    private void addNotificationSettingSection(String notificationType, String notificationTypeLabel) {
        // The suffix keeps each type's keys apart, for example cron.sound.mail and cron.sound.sms;
        // saveAlarm rebuilds the same keys to read them back.
        String notificationTypeSpec = "";
        if (notificationType != null) {
            notificationTypeSpec = "." + notificationType;
        }
        // set current category to add all subpreferences
        PreferenceCategory curPrefCatgory = new PreferenceCategory(this);

        if (notificationType == null) {
            curPrefCatgory.setTitle("Notification options");
        } else {
            curPrefCatgory.setTitle(notificationTypeLabel + " Options");
        }
        // All notification sections share order 2, which places them after the Scheduler
        // Configuration category at order 1.
        curPrefCatgory.setOrder(2);
        preferenceScreen.addPreference(curPrefCatgory);
        // The status bar checkbox is titled with the type label when there is one; the other three
        // checkboxes depend on it.
        CheckBoxPreference scrollSpeedPref = (CheckBoxPreference) createPreference(PREFERENCE_TYPE_CHECKBOX, (notificationTypeLabel == null) ? "Status bar Notification" : notificationTypeLabel, "Enable notifications in the status bar when new notification arrives", "cron.statusBar" + notificationTypeSpec, -1, false, null, null, null);
        curPrefCatgory.addPreference(scrollSpeedPref);

        CheckBoxPreference soundPref = (CheckBoxPreference) createPreference(PREFERENCE_TYPE_CHECKBOX, "Sound", "Also play sound when notification arrives", "cron.sound" + notificationTypeSpec, -1, false, null, null, null);
        curPrefCatgory.addPreference(soundPref);
        // Each dependency is set after both checkboxes are in the hierarchy, because Android finds
        // the dependency by key; unchecking the status bar box then disables sound, vibrate and
        // led.
        soundPref.setDependency(scrollSpeedPref.getKey());

        CheckBoxPreference vibratePref = (CheckBoxPreference) createPreference(PREFERENCE_TYPE_CHECKBOX, "Vibrate", "Also vibrate when notification arrives", "cron.vibrate" + notificationTypeSpec, -1, false, null, null, null);
        curPrefCatgory.addPreference(vibratePref);
        vibratePref.setDependency(scrollSpeedPref.getKey());

        CheckBoxPreference ledPref = (CheckBoxPreference) createPreference(PREFERENCE_TYPE_CHECKBOX, "Led", "Also blick led when notification arrives", "cron.led" + notificationTypeSpec, -1, false, null, null, null);
        curPrefCatgory.addPreference(ledPref);
        ledPref.setDependency(scrollSpeedPref.getKey());

        // Defaults come from per-type metadata, or the shared default string when none is given; a
        // value equal to enabled checks the box, so with that default string only the status bar
        // box starts checked.
        Map defaultSettings = StringUtils.optionsInteger2map(",", '=', MetaDataUtils.getString(this, "SchedulerPreferenceActivity.notificationTypes.defaultSettings" + ((notificationType == null) ? "" : "." + notificationType), "statusBar=enabled,vibrate=disabled,led=disabled,sound=disabled"));
        // A value stored under the same key takes precedence over the metadata default.
        ledPref.setChecked(prefs.getBoolean("cron.led" + notificationTypeSpec, "enabled".equals(defaultSettings.get("led"))));
        soundPref.setChecked(prefs.getBoolean("cron.sound" + notificationTypeSpec, "enabled".equals(defaultSettings.get("sound"))));
        vibratePref.setChecked(prefs.getBoolean("cron.vibrate" + notificationTypeSpec, "enabled".equals(defaultSettings.get("vibrate"))));
        scrollSpeedPref.setChecked(prefs.getBoolean("cron.statusBar" + notificationTypeSpec, "enabled".equals(defaultSettings.get("statusBar"))));
    }

    @Override
    public boolean onPreferenceTreeClick(final PreferenceScreen preferenceScreen, final Preference preference) {
        // update the items
        if (preference == mFrom) {
            // The picker starts at the current window start, and the chosen hour and minute
            // replace it before the summaries are refreshed.
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(final TimePicker timePicker, final int hourOfDay, final int minute) {
                    // update from-data
                    mFromHour = hourOfDay;
                    mFromMinutes = minute;

                    applyDatasetChanges();
                }
            }, mFromHour, mFromMinutes, DateFormat.is24HourFormat(this)).show();

        } else if (preference == mTo) {
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(final TimePicker timePicker, final int hourOfDay, final int minute) {
                    // update to-data
                    mToHour = hourOfDay;
                    mToMinutes = minute;

                    applyDatasetChanges();
                }
            }, mToHour, mToMinutes, DateFormat.is24HourFormat(this)).show();
        }

        // Every click is still passed to the superclass, so the ListPreference and the Repeat
        // preference open their own dialogs.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public void onBackPressed() {
        // Only the result is set here; closing the activity is left to the key handling below or
        // to the platform.
        saveAlarm();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key sets the result before finish, because a result set after finishing would
        // not reach the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAlarm();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the user has set something, let the user see what it will look like
     */
    private void applyDatasetChanges() {
        // With the frequency list hidden, the mode is forced to s.
        if (showFrequency) {
            mFrequencyPref.setValue(freqValue);
        } else {
            freqValue = "s";
        }
        // This case comes first: with no frequency list but with a time window, the window stays
        // editable and the time list stays off even though freqValue is s.
        if ((!showFrequency) && showEnabledFromTo) {
            timeListPreference.setEnabled(false);
            mFrom.setEnabled(true);
            mTo.setEnabled(true);
        } else if (freqValue.equals("s")) {
            if (showFrequency) {
                mFrequencyPref.setSummary("At Specific Times");
            }
            timeListPreference.setEnabled(true);
            if (showEnabledFromTo) {
                mFrom.setEnabled(false);
                mTo.setEnabled(false);
            }
            if (times.isEmpty()) {
                timeListPreference.setSummary("Click to select what time");
            } else {
                timeListPreference.setSummary(times.toString() + " click to add, long click to reset");
            }
        } else {
            // Strips the unit letter and reads the count, so 15m gives the summary Every 15
            // Minutes and 2h gives Every 2 Hours.
            int freqNo = Integer.parseInt(freqValue.substring(0, freqValue.length() - 1));
            if (freqValue.endsWith("m")) {
                mFrequencyPref.setSummary("Every " + freqNo + " Minutes");
            } else {
                mFrequencyPref.setSummary("Every " + freqNo + " Hours");
            }
            timeListPreference.setEnabled(false);
            if (showEnabledFromTo) {
                mFrom.setEnabled(true);
                mTo.setEnabled(true);
            }
            timeListPreference.setSummary("Run 1,2,3... times a day. Choose Frequency > Select Times to enable");
        }
        if (showEnabledFromTo) {
            // Minutes are passed as 0, so each summary shows only the hour of the window.
            mFrom.setSummary("From " + TimeUtils.formatTime(mFromHour, 0));
            mTo.setSummary("To " + TimeUtils.formatTime(mToHour, 0));
        }
    }

    /**
     * initialize the preferences
     *
     * @param schedulingPattern the cron pattern to show
     */
    private void initializePreferences(final SchedulingPattern schedulingPattern) {
        if (showDaysOfWeek) {
            // Only the first day-of-week matcher is used, even when the pattern has several parts.
            ValueMatcher dayOfWeekMatcher = schedulingPattern.dayOfWeekMatchers.get(0);
            RepeatPreference.DaysOfWeek daysOfWeek = new RepeatPreference.DaysOfWeek(0);
            // Row index i is filled from cron day i + 1 for i from 0 to 5, and index 6 from day 0.
            daysOfWeek.set(0, dayOfWeekMatcher.match(1));
            daysOfWeek.set(1, dayOfWeekMatcher.match(2));
            daysOfWeek.set(2, dayOfWeekMatcher.match(3));
            daysOfWeek.set(3, dayOfWeekMatcher.match(4));
            daysOfWeek.set(4, dayOfWeekMatcher.match(5));
            daysOfWeek.set(5, dayOfWeekMatcher.match(6));
            daysOfWeek.set(6, dayOfWeekMatcher.match(0));
            mRepeatPref.setDaysOfWeek(daysOfWeek);
        }

        // The pattern's hours and minutes are read only when the frequency list exists or the
        // window is hidden; otherwise the defaults stay in place.
        if (!showEnabledFromTo || showFrequency) {
            // A single part containing a slash is read as a frequency, and anything else as a list
            // of exact times.
            if ((schedulingPattern.hourMatchers.size() <= 1 && schedulingPattern.toString().contains("/"))) {
                final String minute = schedulingPattern.minuteMatchers.get(0).asString();
                final String hour = schedulingPattern.hourMatchers.get(0).asString();
                // also count the minutes...
                if (minute.contains("/")) {
                    int nr = Integer.parseInt(minute.substring(minute.indexOf("/") + 1, minute.length()));
                    freqValue = nr + "m";
                } else if (hour.contains("/")) {
                    int nr = Integer.parseInt(hour.substring(hour.indexOf("/") + 1, hour.length()));
                    freqValue = nr + "h";
                }
                // A non-star hour field must hold a from-to range; 8-20/2 gives mFromHour 8 and
                // mToHour 20, and 8-20 without a step ends at the string's end.
                if (!hour.startsWith("*")) {
                    mFromHour = Integer.parseInt(hour.substring(0, hour.indexOf("-")));
                    int end = hour.indexOf("/");
                    if (end == -1) {
                        end = hour.length();
                    }
                    mToHour = Integer.parseInt(hour.substring(hour.indexOf("-") + 1, end));
                }
            } else {
                // Each part contributes one time, so each hour and minute field must be a single
                // number; for 0 9 * * * the list becomes 9:00.
                freqValue = "s";

                for (int i = 0; i < schedulingPattern.hourMatchers.size(); i++) {
                    // Hour and minute matchers are paired by index, so each part must supply one
                    // of each.
                    times.add(new SimpleTime(Integer.parseInt(schedulingPattern.hourMatchers.get(i).asString()), Integer.parseInt(schedulingPattern.minuteMatchers.get(i).asString())));
                }
                // sort the values
                Collections.sort(times);

            }
        }

        // Refreshes the rows once from the parsed values; this is also when the frequency list
        // first receives freqValue.
        applyDatasetChanges();
    }

    /**
     * Shared by the picker, the long-click reset, initializePreferences and saveAlarm; it is kept
     * sorted so that the summaries and the expression list times in order.
     */
    final ArrayList<SimpleTime> times = new ArrayList<SimpleTime>();


    /**
     * Builds the cron expression from the current settings and sets it as the result
     */
    private void saveAlarm() {
        StringBuilder cron = new StringBuilder();
        // The time list's enabled state, set by applyDatasetChanges, selects the expression kind
        // rather than freqValue.
        if (timeListPreference.isEnabled()) {
            // one "minute hour * * days" expression per selected time, separated by "|"
            if (times.isEmpty()) {
                // An empty list is saved as a single 9:00 run.
                times.add(new SimpleTime(9, 0));
            }
            for (SimpleTime time : times) {
                if (cron.length() > 0) {
                    cron.append("|");
                }
                // Each time becomes its own expression and the parts are joined with a bar; for
                // 9:00 and 13:30 on rows 0 and 2 this gives 0 9 * * 1,3|30 13 * * 1,3.
                cron.append(time.m).append(" ").append(time.h).append(" * * ");
                appendDaysOfWeek(cron);
            }

        } else {
            // A minute frequency puts its step in the minute field; an hour frequency runs at
            // minute 0.
            if (freqValue.endsWith("m")) {
                if ("5m".equals(freqValue)) {
                    cron.append("*/5 ");
                } else if ("10m".equals(freqValue)) {
                    cron.append("*/10 ");
                } else if ("15m".equals(freqValue)) {
                    cron.append("*/15 ");
                } else if ("20m".equals(freqValue)) {
                    cron.append("*/20 ");
                } else if ("30m".equals(freqValue)) {
                    cron.append("*/30 ");
                }
            } else {
                cron.append("0 ");
            }
            if (showEnabledFromTo) {
                cron.append(mFromHour);
                cron.append("-");
                cron.append(mToHour);
            } else {
                cron.append("*");
            }
            // The hour step is appended directly after the range, so 2h with a window of 8 to 20
            // gives 0 8-20/2 * * *.
            if (freqValue.endsWith("h")) {
                if ("1h".equals(freqValue)) {
                    cron.append("/1 ");
                } else if ("2h".equals(freqValue)) {
                    cron.append("/2 ");
                } else if ("3h".equals(freqValue)) {
                    cron.append("/3 ");
                } else if ("4h".equals(freqValue)) {
                    cron.append("/4 ");
                } else if ("6h".equals(freqValue)) {
                    cron.append("/6 ");
                } else if ("8h".equals(freqValue)) {
                    cron.append("/8 ");
                }
            } else {
                cron.append(" ");
            }
            // Day of month and month are always left as stars.
            cron.append("* * ");
            appendDaysOfWeek(cron);
        }
        // A new intent carries only the values below; the caller reads the expression and the
        // enabled flag from it.
        Intent i = new Intent();
        i.putExtra("cron", cron.toString());
        i.putExtra("cron.enabled", mEnabled.isChecked());
        i.putExtra("task.class", taskClassName);

        // The notification extras follow the same sections that were built, so their keys match
        // the ones used in addNotificationSettingSection.
        if (showNotificationSettings) {
            if (notificationTypes != null) {
                i.putExtra("notificationTypes", notificationTypes);
                for (int j = 0; j < notificationTypes.length; j++) {
                    // Each lookup is cast to a checkbox, so every key read here must exist on the
                    // screen.
                    i.putExtra("cron.statusBar." + notificationTypes[j], ((CheckBoxPreference) preferenceScreen.findPreference("cron.statusBar." + notificationTypes[j])).isChecked());
                    i.putExtra("cron.vibrate." + notificationTypes[j], ((CheckBoxPreference) preferenceScreen.findPreference("cron.vibrate." + notificationTypes[j])).isChecked());
                    i.putExtra("cron.led." + notificationTypes[j], ((CheckBoxPreference) preferenceScreen.findPreference("cron.led." + notificationTypes[j])).isChecked());
                    i.putExtra("cron.sound." + notificationTypes[j], ((CheckBoxPreference) preferenceScreen.findPreference("cron.sound." + notificationTypes[j])).isChecked());
                }
            } else {
                i.putExtra("cron.statusBar", ((CheckBoxPreference) preferenceScreen.findPreference("cron.statusBar")).isChecked());
                i.putExtra("cron.vibrate", ((CheckBoxPreference) preferenceScreen.findPreference("cron.vibrate")).isChecked());
                i.putExtra("cron.led", ((CheckBoxPreference) preferenceScreen.findPreference("cron.led")).isChecked());
                i.putExtra("cron.sound", ((CheckBoxPreference) preferenceScreen.findPreference("cron.sound")).isChecked());
            }
        }
        // RESULT_OK is returned whenever this runs.
        setResult(RESULT_OK, i);
    }

    private void appendDaysOfWeek(final StringBuilder cron) {
        StringBuffer daysOfWeek = new StringBuffer();
        // With the days row hidden the array stays empty, so the day field becomes a star.
        boolean[] days = new boolean[0];
        if (showDaysOfWeek) {
            days = mRepeatPref.getDaysOfWeek().getBooleanArray();
        }
        for (int i = 0; i < days.length; i++) {
            if (days[i]) {
                // Each checked row index i is written as day i + 1, so rows 0 and 2 give 1,3 and
                // row 6 gives 7.
                daysOfWeek.append(i + 1);
                daysOfWeek.append(",");
            }
        }
        // Drops the trailing comma; when no day is checked the field becomes a star, meaning every
        // day.
        if (daysOfWeek.length() > 0) {
            daysOfWeek.delete(daysOfWeek.length() - 1, daysOfWeek.length());
        }
        if (daysOfWeek.length() == 0) {
            daysOfWeek.append("*");
        }
        cron.append(daysOfWeek.toString());
    }

    private Preference createPreference(String prefType, String title, String summary, String key, int order, boolean persistent, CharSequence dialogTitle, CharSequence[] entry, CharSequence[] entryValues) {
        Preference out;
        // Type tags are compared by value; a list preference also takes its dialog title, entries
        // and values here.
        if (PREFERENCE_TYPE_CHECKBOX.equals(prefType)) {
            out = new CheckBoxPreference(this);
        } else if (PREFERENCE_TYPE_REPEAT.equals(prefType)) {
            out = new RepeatPreference(this, null);
        } else if (PREFERENCE_TYPE_LIST.equals(prefType)) {
            out = new ListPreference(this);
            ListPreference listPref = ((ListPreference) out);
            listPref.setEntries(entry);
            listPref.setDialogTitle(dialogTitle);
            listPref.setEntryValues(entryValues);
        } else {
            out = new Preference(this);
        }
        out.setKey(key);
        // The value -1 leaves the default order; every call in this class passes -1 and false.
        if (order != -1) {
            out.setOrder(order);
        }
        out.setTitle(title);
        out.setSummary(summary);
        // Non-persistent preferences do not write their values to shared storage; the screen's
        // state is kept only in this activity and returned in the result.
        out.setPersistent(persistent);
        return out;
    }

    /**
     * Hour and minute pair used for the exact-times list; boxed integers let compareTo use
     * Integer.compareTo.
     */
    static class SimpleTime implements Comparable<SimpleTime> {
        Integer h;
        Integer m;

        public SimpleTime(final int h, final int m) {
            this.h = h;
            this.m = m;
        }

        @Override
        public String toString() {
            return TimeUtils.formatTime(h, m);
        }

        @Override
        public int compareTo(final SimpleTime simpleTime) {
            // Orders by hour, then by minute, so 9:30 sorts before 10:00 and 10:05 after 10:00.
            int c = h.compareTo(simpleTime.h);
            if (c == 0) {
                return m.compareTo(simpleTime.m);
            }
            return c;
        }
    }
}
