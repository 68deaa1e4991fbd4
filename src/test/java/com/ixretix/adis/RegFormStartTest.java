package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the Application from the manifest and the launcher activity it names, which shows the
 * login form and starts the adis_mobile service. The screen is saved as target/screens/reg_form.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class RegFormStartTest {

    @Test
    public void launcherShowsLoginFormAndStartsService() throws Exception {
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

            Intent service = shadowOf(app).getNextStartedService();
            assertNotNull(service);
            assertEquals(adis_mobile.class.getName(), service.getComponent().getClassName());

            // An empty form is refused before anything reaches the service.
            activity.findViewById(R.id.reg_btn_ok).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("Заполните СМП, бригаду и логин",
                    ((android.widget.TextView) activity.findViewById(R.id.state_view1)).getText().toString());

            saveScreen(activity.getWindow().getDecorView(), "reg_form");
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
