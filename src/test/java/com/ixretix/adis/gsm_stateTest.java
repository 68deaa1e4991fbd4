package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class gsm_stateTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void showsCellOfTheNetworkAndCloses() throws Exception {
        // opened from the settings' "phone" button
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(1234, 5678);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setCellLocation(cell);
        ActivityController<gsm_state> c = Robolectric.buildActivity(gsm_state.class).setup();
        gsm_state form = c.get();

        assertEquals("1234", ((TextView) form.findViewById(R.id.gsm_state_location)).getText().toString());
        assertEquals("5678", ((TextView) form.findViewById(R.id.gsm_state_celid)).getText().toString());

        RegFormStartTest.saveScreen(form.getWindow().getDecorView(), "gsm_state");
        ScreenCheck.inWindow(form.getWindow().getDecorView(), new int[]{R.id.gsm_state_location, R.id.gsm_state_celid, R.id.gsm_state_close});
        form.findViewById(R.id.gsm_state_close).performClick();
        assertTrue(form.isFinishing());
    }
}
