package com.ixretix.adis.services.SLR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SLRActivityTest {

    @Test
    public void cprProtocolOpensForTheCallWithItsTwoTabs() {
        CallInfo callInfo = new CallInfo();
        callInfo.FAM = "ИВАНОВ";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SLRActivity.class);
        intent.putExtra("callInfo", callInfo);
        SLRActivity activity = Robolectric.buildActivity(SLRActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = activity.findViewById(R.id.slr_sliding_tabs);
        assertEquals("ОСНОВНОЕ", tabs.getTabAt(0).getText().toString());
        assertEquals("ХРОНОМЕТРАЖ", tabs.getTabAt(1).getText().toString());
        CallInfo shared = new ViewModelProvider(activity).get(SharedCallViewModel.class).getCallInfo().getValue();
        assertEquals("ИВАНОВ", shared.FAM);
        assertSame(shared, activity.callInfo);

        // the airway sanitation section opens with its check
        View section = activity.findViewById(R.id.slr_tab1_sanaciavdp_rl);
        assertEquals(View.GONE, section.getVisibility());
        activity.findViewById(R.id.slr_tab1_sanaciavdp_ch).performClick();
        assertEquals(View.VISIBLE, section.getVisibility());

        activity.findViewById(R.id.close_slr).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
