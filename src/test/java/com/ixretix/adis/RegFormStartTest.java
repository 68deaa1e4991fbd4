package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretix.adis.services.Await;
import com.ixretix.stubs.adis.AdisDispatchServer;
import com.ixretix.stubs.config.ConfigLicenceServer;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * The start on a fresh install: the Application from the manifest, the launcher activity it names and
 * the adis_mobile service it starts; "Конфигурация" registers the device against the config server
 * replacement, and the login with the configuration it handed over opens team_form (dispatch server
 * replacement). The screens are saved as target/screens/reg_form.png and verification_form.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class RegFormStartTest {
    AdisDispatchServer server;
    ConfigLicenceServer configServer;
    ServiceController<adis_mobile> service;

    @After
    public void tearDown() throws Exception {
        if (service != null) service.destroy();
        if (server != null) server.close();
        if (configServer != null) configServer.close();
        adis_mobile.server_state = false;
        adis_mobile.registration_state = false;
    }

    @Test
    public void freshInstallConfiguresTheDeviceAndLogsIn() throws Exception {
        MyApplication.setConf(null); // a fresh install: nothing read before this process
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        server = new AdisDispatchServer(0);
        server.addTeam(new AdisDispatchServer.Team("1", "101", "1001", "secret", "Ф", "на п/с"));
        configServer = new ConfigLicenceServer(0);
        configServer.addConfig("66", "1", "1234", Map.of("SSMP_NAME", "СМП", "ADIS_IP", "127.0.0.1",
                "ADIS_PORT", String.valueOf(server.getPort())));
        System.setProperty("adis.config.host", "127.0.0.1");
        System.setProperty("adis.config.port", String.valueOf(configServer.getPort()));

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(reg_form.class.getName(), launch.getComponent().getClassName());
        service = Robolectric.buildService(adis_mobile.class).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class),
                service.get().onBind(new Intent()));

        try (ActivityController<reg_form> controller = Robolectric.buildActivity(reg_form.class, launch).setup()) {
            reg_form activity = controller.get();
            TextView state = activity.findViewById(R.id.state_view1);
            assertEquals("Конфигурация не загружена", state.getText().toString());
            boolean serviceStarted = false;
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; )
                serviceStarted |= adis_mobile.class.getName().equals(started.getComponent().getClassName());
            assertTrue(serviceStarted);
            // An empty form is refused before anything reaches the service.
            activity.findViewById(R.id.reg_btn_ok).performClick();
            assertEquals("Заполните СМП, бригаду и логин", state.getText().toString());
            saveScreen(activity.getWindow().getDecorView(), "reg_form");

            // "Конфигурация": the device registration, as typed into the configuration form.
            activity.findViewById(R.id.update_btn).performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(Verification_form.class.getName(), next.getComponent().getClassName());
            ShadowEnvironment.addExternalDir("sdcard"); // the user grants all-files access
            int uid = app.getApplicationInfo().uid;
            shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            try (ActivityController<Verification_form> config = Robolectric.buildActivity(Verification_form.class, next).setup()) {
                Verification_form form = config.get();
                int[] ids = {R.id.edit_in_country, R.id.edit_in_region, R.id.edit_in_ssmp, R.id.edit_in_pin};
                String[] values = {"RU", "66", "1", "1234"};
                for (int i = 0; i < ids.length; i++) ((TextView) form.findViewById(ids[i])).setText(values[i]);
                form.findViewById(R.id.ver_ok).performClick();
                Await.until("the configuration", () -> form.findViewById(R.id.ver_ok).isEnabled());
                assertEquals("127.0.0.1", MyApplication.getConf().ADIS_IP);
                assertEquals("66", MyApplication.region); // the bed fund, participants and translater read it
                saveScreen(form.getWindow().getDecorView(), "verification_form");
                form.findViewById(R.id.ver_cansel).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Конфигурация загружена", state.getText().toString());

            ((EditText) activity.findViewById(R.id.edit_ssmp)).setText("1");
            ((EditText) activity.findViewById(R.id.edit_team)).setText("101");
            ((EditText) activity.findViewById(R.id.edit_login)).setText("1001");
            ((EditText) activity.findViewById(R.id.edit_password)).setText("secret");
            activity.findViewById(R.id.reg_btn_ok).performClick();
            awaitTeamForm(app);
            assertTrue(server.isOnline("101"));
        }
    }

    /** Runs the main looper until the service has opened team_form (on the dispatch server's registration reply). */
    static void awaitTeamForm(Application app) {
        Await.until("team_form", () -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && new ComponentName(app, team_form.class).equals(started.getComponent());
        });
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
