package com.ixretix.adis.services.SLR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SLRActivityTest {

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cprProtocolOpensForTheCallWithItsTwoTabs() throws Exception {
        CallInfo callInfo = new CallInfo();
        callInfo.FAM = "ИВАНОВ";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SLRActivity.class);
        intent.putExtra("callInfo", callInfo);
        SLRActivity activity = Robolectric.buildActivity(SLRActivity.class, intent).setup().get();
        View decor = ScreenCheck.save(activity.getWindow().getDecorView(), "slr_activity");
        ScreenCheck.inWindow(decor, new int[]{R.id.close_slr, R.id.slr_btn_save, R.id.slr_sliding_tabs, R.id.slr_viewpager}, "Закрыть");
        assertTrue(activity.findViewById(R.id.slr_viewpager).getTop() >= activity.findViewById(R.id.slr_sliding_tabs).getBottom()); // pages below the tabs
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
