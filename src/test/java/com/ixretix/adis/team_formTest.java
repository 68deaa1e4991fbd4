package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixretix.adis.SEMD.CallList.SEMDCallList2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class team_formTest {

    BoundService bound;
    team_form form;

    @Before
    public void openAsServiceDoes() {
        ShadowSettings.setCanDrawOverlays(true);
        bound = new BoundService();
        // adis_mobile.start_team_form after registration reply 10010
        Intent it = new Intent(RuntimeEnvironment.getApplication(), team_form.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("state_server", 1);
        form = Robolectric.buildActivity(team_form.class, it).setup().get();
        BoundService.idle();

        bound.registered(BoundService.team());
    }

    @After
    public void stopClock() throws Exception {
        BoundService.stopClock(form);
    }

    @Test
    public void showsTeamAndQueuesButtonRequests() {
        assertEquals("101Л", ((TextView) form.findViewById(R.id.label_team)).getText().toString());
        assertEquals("на п/с (08:00-20:00)", ((TextView) form.findViewById(R.id.stat_br)).getText().toString());
        assertEquals("КРАСНОЯРСК ЛЕНИНА 1", ((TextView) form.findViewById(R.id.label_target_adress1)).getText().toString());

        form.findViewById(R.id.button3).performClick();          // ОБНОВИТЬ
        assertEquals("10210", bound.lastType());
        assertTrue(bound.lastBody().contains("<MSGC>10210</MSGC>"));
        assertFalse(form.findViewById(R.id.button3).isEnabled());   // blocked for 3 s

        form.findViewById(R.id.button5).performClick();          // МОЙ ВЫЗОВ
        assertEquals("10310", bound.lastType());
        assertTrue(bound.lastBody().contains("<MSGC>10310</MSGC>"));
    }

    @Test
    public void statusBarCountsUnreadMessages() {
        TextView counter = form.findViewById(R.id.message_counter);
        assertEquals(View.INVISIBLE, counter.getVisibility());
        // an incoming dispatcher text (10503) as the service stores it, then its team-form update
        bound.service.add_sms_to_db("ГДЕ ВЫ?", System.currentTimeMillis(), 0, "", false, true);
        bound.service.update_teamform(adis_mobile.about_me);
        BoundService.idle();
        assertEquals("1", counter.getText().toString());
        assertEquals(View.VISIBLE, counter.getVisibility());
    }

    @Test
    public void swipeDownRefreshes() {
        View back = form.findViewById(R.id.team_back);
        long t = SystemClock.uptimeMillis();
        back.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 250, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 200, 400, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200, 550, 0));
        assertEquals("10210", bound.lastType());
    }

    @Test
    public void alarmAfterConfirmAndTeamDialog() {
        form.findViewById(R.id.alarm).performClick();            // ТРЕВОГА
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.adis_alert_dialog_ok).performClick();
        assertEquals("10401", bound.lastType());
        assertTrue(bound.lastBody().contains("<NUMB>101</NUMB>"));

        form.findViewById(R.id.label_team).performClick();       // состав бригады
        Dialog team = ShadowDialog.getLatestDialog();
        assertEquals("А123ВС", ((TextView) team.findViewById(R.id.team_dialog_car)).getText().toString());
    }

    @Test
    public void callCountOpensCallListAndExitClosesShift() {
        form.findViewById(R.id.stat_callcount).performClick();
        Intent list = shadowOf(form).getNextStartedActivity();
        assertEquals(SEMDCallList2.class.getName(), list.getComponent().getClassName());
        assertTrue(list.getBooleanExtra("filter", false));

        form.findViewById(R.id.exit).performClick();             // ВЫХОД
        ShadowDialog.getLatestDialog().findViewById(R.id.adis_alert_dialog_ok).performClick();
        assertTrue(bound.service.team_form_close);
        assertTrue(form.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void everyRowAndButtonIsInsideTheWindow() throws Exception {
        TextView clock = form.findViewById(R.id.time_now);
        for (int i = 0; i < 40 && clock.length() == 0; i++) {   // the clock's first tick
            Thread.sleep(50);
            BoundService.idle();
        }
        View root = form.getWindow().getDecorView();
        RegFormStartTest.saveScreen(root, "team_form_rows");
        ScreenCheck.inWindow(root, new int[]{R.id.exit, R.id.label_target_adress1, R.id.label_team, R.id.stat_br,
                R.id.message_from_srv, R.id.tf_statusbar, R.id.adis_connect_text, R.id.network_state, R.id.battery_progress,
                R.id.semd_connect_text, R.id.time_now, R.id.user, R.id.pager, R.id.alarm, R.id.button8});
    }

    @Test
    public void offlineBlocksRequests() {
        Intent off = new Intent(team_form.BROADCAST_ACTION).setPackage(form.getPackageName()).putExtra("state_server", 0);
        form.sendBroadcast(off);
        BoundService.idle();
        int before = bound.queued();
        form.findViewById(R.id.button3).performClick();
        assertEquals(before, bound.queued());
    }
}
