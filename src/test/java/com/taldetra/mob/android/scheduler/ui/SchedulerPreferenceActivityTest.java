package com.taldetra.mob.android.scheduler.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.taldetra.mob.android.scheduler.SchedulerManager;
import com.taldetra.mob.android.scheduler.Task;
import com.taldetra.mob.android.scheduler.TaskResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchedulerPreferenceActivityTest {

    public static class ReportTask extends Task {
        @Override public String getTitle() { return "Отчёт"; }
        @Override public String getId() { return "report"; }
        @Override public TaskResult run(Context ctx) { return new TaskResult(); }
    }

    @Test
    public void screenShowsTheSavedScheduleAndItsResultIsSavedAndStarted() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SchedulerManager sm = SchedulerManager.getInstance();
        sm.saveTask(ctx, "*/15 9-20 * * 1,3", ReportTask.class);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        sm.startConfigurationActivity(host, ReportTask.class);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SchedulerManager.SCHEDULER_CONFIG_REQ_CODE, opened.requestCode);

        SchedulerPreferenceActivity screen = Robolectric.buildActivity(SchedulerPreferenceActivity.class, opened.intent).setup().get();
        assertEquals("Отчёт Configuration", screen.getTitle().toString());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("*/15 9-20 * * 1,3", result.getStringExtra("cron"));

        sm.stop(ctx, ReportTask.class);
        sm.handleConfigurationResult(host, result);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        long until = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!(sm.isRunning(ctx) && !alarms.getScheduledAlarms().isEmpty()) && System.nanoTime() < until) Thread.sleep(20);
        assertTrue(sm.isRunning(ctx));
        assertEquals(AlarmManager.RTC_WAKEUP, alarms.getNextScheduledAlarm().getType());
    }
}
