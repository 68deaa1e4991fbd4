package com.ixretix.adis.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.ixretix.adis.R;
import com.ixretix.adis.views.CheckView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GlazgoDialogTest {

    @Test
    public void chosenResponsesGiveTheGlasgowSumAndItsText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] sum = {0};
        String[] text = {null};
        // as EDCF tab 5 opens it
        GlazgoDialog glazgoDialog = new GlazgoDialog(activity);
        glazgoDialog.setGlazgoDialogListener((returnInt, returnStr) -> {
            sum[0] = returnInt;
            text[0] = returnStr;
        });
        glazgoDialog.show();
        ShadowLooper.idleMainLooper();

        pick(glazgoDialog, R.id.glazgo_eyes_flex, "На речь");                       // 3
        pick(glazgoDialog, R.id.glazgo_speech_flex, "Ориентирован, речь правильная"); // 5
        pick(glazgoDialog, R.id.glazgo_motion_flex, "Локализует боль (тянется рукой к месту раздражения)"); // 5
        glazgoDialog.findViewById(R.id.glazgo_dialog_ok_btn).performClick();

        assertEquals(13, sum[0]);
        assertEquals("умеренное оглушение", text[0]);
        assertFalse(glazgoDialog.isShowing());
    }

    static void pick(GlazgoDialog dialog, int flexId, String title) {
        ViewGroup flex = dialog.findViewById(flexId);
        for (int i = 0; i < flex.getChildCount(); i++) {
            CheckView2 option = (CheckView2) flex.getChildAt(i);
            if (option.getTitle().equals(title)) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + title);
    }
}
