package com.taldetra.mob.android.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchedulerManagerTest {

    /** Fails its first run (retry after the fixed delay), succeeds after. */
    public static class FlakyTask extends Task {
        static final Semaphore runs = new Semaphore(0);
        static int count;

        @Override public String getTitle() { return "Flaky"; }
        @Override public String getId() { return "flaky"; }

        @Override public TaskResult run(Context ctx) {
            TaskResult r = new TaskResult();
            if (count++ == 0) {
                r.setStatus(1);
                r.setRetry(TaskResult.RetryPolicy.WAIT_FIX);
            }
            runs.release();
            return r;
        }
    }

    @Test
    public void taskRunsAtThePredictedTimeAndIsRetriedAfterAnError() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SchedulerManager sm = SchedulerManager.getInstance();
        sm.saveGlobalRandomness(ctx, 0);
        sm.saveTask(ctx, "*/15 * * * *", FlakyTask.class);
        sm.restart(ctx, FlakyTask.class);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        long now = System.currentTimeMillis();
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 15 * 60000);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(0, at.get(Calendar.MINUTE) % 15);
        assertEquals(0, at.get(Calendar.SECOND));

        // the alarm goes off: the task runs, fails, and a retry is set 5 minutes on
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FlakyTask.runs.tryAcquire(10, TimeUnit.SECONDS));
        ShadowAlarmManager.ScheduledAlarm retry = awaitAlarm(alarms, AlarmManager.ELAPSED_REALTIME_WAKEUP);
        assertTrue(sm.getStatus(ctx, FlakyTask.class.getName()).startsWith("ERR@"));

        retry.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FlakyTask.runs.tryAcquire(10, TimeUnit.SECONDS));
        long until = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!sm.getStatus(ctx, FlakyTask.class.getName()).startsWith("OK@") && System.nanoTime() < until) Thread.sleep(20);
        assertTrue(sm.getStatus(ctx, FlakyTask.class.getName()).startsWith("OK@"));
    }

    private static ShadowAlarmManager.ScheduledAlarm awaitAlarm(ShadowAlarmManager alarms, int type) throws InterruptedException {
        long until = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < until) {
            for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
                if (a.getType() == type) return a;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no alarm of type " + type);
    }
}
