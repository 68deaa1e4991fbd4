package com.ixretix.adis;

import android.app.Activity;
import android.content.Intent;

import com.ixretix.adis.database.model.ConfigurationSaved;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: stores a configuration (as the config-server reply does), and for the call screens the
 * device registration, sounds and waiting for replies.
 */
public class TestConfig {
    /** REST services point at a loopback stand-in and the bed-fund services are on. */
    static void store(String restUrl) {
        Configuration c = new Configuration(0);
        c.set("ССМП", "127.0.0.1", 0, true, "", false, "", true, "", true, "",
                false, "", false, "", false, "", false, "", false, "",
                restUrl, "", "1.2.643.5.1.13.13.12.2.24", "101", 0.0, 0.0, "01", "", "{}");
        c.add_to_db();
    }

    /** Stores a configuration as the config server's MSGC 10 reply does, with its DOPCONF text. */
    public static void store(boolean identActive, String dopconf) {
        Configuration c = new Configuration(0);
        c.set("ССМП", "127.0.0.1", 0, false, "", identActive, "", false, "", false, "", false, "", false, "",
                false, "", false, "", false, "", "", "", "", "", 0d, 0d, "", "", dopconf);
        c.add_to_db();
        // The device registration entered at login (country, region, SSMP).
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            ConfigurationSaved row = r.where(ConfigurationSaved.class).findFirst();
            row.setCountry("RU");
            row.setRegion("24");
            row.setSsmp_id("01");
        });
        realm.close();
    }

    /** Sounds the forms play (R.raw.*) are 30 s long for the media player stand-in. */
    public static void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    /** Runs the main looper until the activity starts another one (HTTP replies come on worker threads). */
    public static Intent awaitStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }

    /** All texts shown in a view tree, one a line. */
    public static String texts(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.widget.TextView) sb.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }
}
