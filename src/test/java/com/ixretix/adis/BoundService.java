package com.ixretix.adis;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Timer;

/**
 * Test helper: a real adis_mobile (created, not started) whose binder answers every bindService of
 * the screens, and a view of what they put into its send queue.
 */
final class BoundService {
    final adis_mobile service;

    BoundService() {
        service = Robolectric.buildService(adis_mobile.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, adis_mobile.class), service.onBind(new Intent()));
    }

    /** The team as the registration reply 10010 leaves it, pushed to team_form the way the service does. */
    void registered(TeamInfo team) {
        adis_mobile.about_me = team;
        service.team_form_intent.putExtra("state_server", 1);
        service.update_teamform(team);
        idle();
    }

    /** Stops team_form's clock: its Timer outlives the form and would post to a later test's main looper. */
    static void stopClock(team_form form) throws ReflectiveOperationException {
        Field clock = team_form.class.getDeclaredField("timer_for_time");
        clock.setAccessible(true);
        ((Timer) clock.get(form)).cancel();
    }

    static TeamInfo team() {
        TeamInfo team = new TeamInfo();
        team.NUMB = "101";
        team.SMPB = "ССМП";
        team.PRFB = "Л ЛИНЕЙНАЯ";
        team.STXT = "на п/с";
        team.TABN = "777";
        team.NCAR = "А123ВС";
        team.CITY = "КРАСНОЯРСК";
        team.ULIC = "ЛЕНИНА";
        team.DOM = "1";
        team.RJON = "ЦЕНТР";
        team.DBEG = "26121608:00";
        team.DEND = "26121620:00";
        team.last_notification = "Успешная регистрация";
        return team;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    int queued() {
        return service.messageQueue.size();
    }

    String type(int i) {
        return service.messageQueue.get(i).type;
    }

    /** Body of queue item i (after the 6-byte header), as the dispatch server reads it. */
    String body(int i) {
        byte[] data = service.messageQueue.get(i).data;
        return new String(data, 6, data.length - 6, Charset.forName("windows-1251"));
    }

    String lastType() {
        return type(queued() - 1);
    }

    String lastBody() {
        return body(queued() - 1);
    }
}
