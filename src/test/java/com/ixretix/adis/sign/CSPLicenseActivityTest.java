package com.ixretix.adis.sign;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CSPLicenseActivityTest {

    /** J8: without a licence the screen shows no key and no status; an entered key is refused and not kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void enteredKeyIsRefused() throws Exception {
        CSPLicenseActivity activity = Robolectric.buildActivity(CSPLicenseActivity.class).setup().get();
        TextView key = activity.findViewById(R.id.CSPLicense_key);
        TextView status = activity.findViewById(R.id.CSPLicense_licstatus);
        assertEquals("", key.getText().toString());
        assertEquals("", status.getText().toString());
        ScreenCheck.save(activity.getWindow().getDecorView(), "csplicenseactivity");
        // the empty key field can still be tapped
        ScreenCheck.inWindow(activity.getWindow().getDecorView(), new int[]{R.id.CSPLicense_key, R.id.CSPLicense_licstatus,
                R.id.CSPLicense_dateinstall, R.id.CSPLicenseActivityExit});

        key.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_big_text_dialog_edit_text)).setText("4040E-Q0000-01234-56789-ABCDE");
        dialog.findViewById(R.id.edit_big_text_dialog_ok_btn).performClick();

        assertEquals("", key.getText().toString());
        assertEquals("", status.getText().toString());
    }
}
