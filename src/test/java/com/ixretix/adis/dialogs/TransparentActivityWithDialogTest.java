package com.ixretix.adis.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixretix.adis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityWithDialogTest {

    @Test
    public void serverPopupIsShownUntilUnderstood() {
        // adis_mobile opens it for a refused consultation and for 0xAA 0xAA popups
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), TransparentActivityWithDialog.class);
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detailIntent.putExtra("type", 0);
        detailIntent.putExtra("text", "По итогам консультации в госпиталлизации отказано");
        TransparentActivityWithDialog activity = Robolectric.buildActivity(TransparentActivityWithDialog.class, detailIntent).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.adis_alert_ok_dialog_onlytext);
        assertEquals("По итогам консультации в госпиталлизации отказано", text.getText().toString());
        TextView ok = dialog.findViewById(R.id.adis_alert_ok_dialog_ok);
        assertEquals("ПОНЯТНО", ok.getText().toString());
        ok.performClick();
        assertTrue(activity.isFinishing());
    }
}
