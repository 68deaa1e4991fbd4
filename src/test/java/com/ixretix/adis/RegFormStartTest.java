package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretix.stubs.adis.AdisDispatchServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the Application from the manifest, the launcher activity it names and the adis_mobile
 * service it starts, against the dispatch server replacement on loopback. The screens are saved as
 * target/screens/reg_form.png and target/screens/team_form.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class RegFormStartTest {
    AdisDispatchServer server;
    ServiceController<adis_mobile> service;

    @After
    public void tearDown() throws Exception {
        if (service != null) service.destroy();
        if (server != null) server.close();
        adis_mobile.server_state = false;
        adis_mobile.registration_state = false;
    }

    @Test
    public void launcherShowsTheLoginFormAndStartsTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(reg_form.class.getName(), launch.getComponent().getClassName());

        try (ActivityController<reg_form> controller = Robolectric.buildActivity(reg_form.class, launch).setup()) {
            reg_form activity = controller.get();
            for (int id : new int[]{R.id.edit_ssmp, R.id.edit_team, R.id.edit_login, R.id.edit_password}) {
                View field = activity.findViewById(id);
                assertTrue(field instanceof EditText);
                assertEquals(View.VISIBLE, field.getVisibility());
            }
            assertEquals("Вход", ((Button) activity.findViewById(R.id.reg_btn_ok)).getText().toString());
            boolean serviceStarted = false;
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; )
                serviceStarted |= adis_mobile.class.getName().equals(started.getComponent().getClassName());
            assertTrue(serviceStarted);

            // An empty form is refused before anything reaches the service.
            activity.findViewById(R.id.reg_btn_ok).performClick();
            assertEquals("Заполните СМП, бригаду и логин",
                    ((TextView) activity.findViewById(R.id.state_view1)).getText().toString());
            saveScreen(activity.getWindow().getDecorView(), "reg_form");
        }
    }

    @Test
    public void loginRegistersTheTeamAndOpensTheTeamScreen() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        server = new AdisDispatchServer(0);
        server.addTeam(new AdisDispatchServer.Team("1", "101", "1001", "secret", "Ф", "на п/с"));
        // The configuration the config server hands over points the dispatch link at loopback.
        Configuration c = new Configuration(0);
        c.set("СМП", "127.0.0.1", server.getPort(), false, "", false, "", false, "", false, "", false, "",
                false, "", false, "", false, "", false, "", "", "", "", "", 0d, 0d, "", "", "");
        c.add_to_db();

        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(adis_mobile.class).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class),
                service.get().onBind(new Intent()));

        try (ActivityController<reg_form> controller = Robolectric.buildActivity(reg_form.class).setup()) {
            reg_form activity = controller.get();
            ((EditText) activity.findViewById(R.id.edit_ssmp)).setText("1");
            ((EditText) activity.findViewById(R.id.edit_team)).setText("101");
            ((EditText) activity.findViewById(R.id.edit_login)).setText("1001");
            ((EditText) activity.findViewById(R.id.edit_password)).setText("secret");
            activity.findViewById(R.id.reg_btn_ok).performClick();

            Intent teamForm = null;
            long end = System.currentTimeMillis() + 20000;
            while (teamForm == null) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && team_form.class.getName().equals(next.getComponent().getClassName())) teamForm = next;
                if (System.currentTimeMillis() > end) fail("team_form не открылась");
                Thread.sleep(50);
            }
            assertTrue(server.isOnline("101"));
            assertEquals("1001", adis_mobile.getTeam().TABN);
            saveScreen(activity.getWindow().getDecorView(), "reg_form_registered");
        }
    }

    static void saveScreen(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
