package com.ixretix.adis;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class Verification_formTest {

    @Test
    public void emptyFieldsAndButtonsAreInsideTheWindow() throws Exception {
        // As reg_form's update button opens it.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), Verification_form.class).putExtra("type_update", 99);
        try (ActivityController<Verification_form> c = Robolectric.buildActivity(Verification_form.class, it).setup()) {
            View root = c.get().getWindow().getDecorView();
            RegFormStartTest.saveScreen(root, "verification_form");
            ScreenCheck.inWindow(root, new int[]{R.id.check_map, R.id.edit_in_country, R.id.edit_in_region, R.id.edit_in_ssmp,
                    R.id.edit_in_pin, R.id.textView12, R.id.ver_cansel, R.id.ver_ok});
        }
    }
}
