package com.ixretix.adis.Call;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.AdisServiceBinder;
import com.ixretix.adis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CurrentCallListTest {

    static CallInfo listed(String numv, String ngod, String ulic) {
        // The fields adis_mobile reads from each <CALL> of the 10330 reply.
        CallInfo c = new CallInfo();
        c.NUMV = numv;
        c.NGOD = ngod;
        c.DPRM = "241215";
        c.TPRM = "10:15";
        c.ULIC = ulic;
        c.DOM = "1";
        c.FAM = "Петров";
        c.IMYA = "Пётр";
        c.STXT = "доезд";
        return c;
    }

    @Test
    public void tappedCallIsRequestedWith10310() {
        AdisServiceBinder service = new AdisServiceBinder(2, "").install();
        ArrayList<CallInfo> calls = new ArrayList<>();
        calls.add(listed("3", "1001", "Мира"));
        calls.add(listed("4", "1002", "Ленина"));
        try (ActivityController<CurrentCallList> c = open(calls)) {
            RecyclerView list = c.get().findViewById(R.id.ccl_call_list);
            assertEquals(2, list.getChildCount());
            View second = list.getChildAt(1);
            assertEquals("4/1002", ((TextView) second.findViewById(R.id.ecl_item_callN)).getText().toString());

            second.performClick();

            AdisServiceBinder.Queued sent = service.last();
            assertEquals(10310, sent.type);
            assertTrue(sent.message, sent.message.contains("<MSGC>10310</MSGC>"));
            assertTrue(sent.message, sent.message.contains("<NGOD>1002</NGOD>"));
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void tapBeforeServiceConnectsKeepsListOpen() {
        // No service answers the binding, so the list is tapped while it has no service yet.
        ArrayList<CallInfo> calls = new ArrayList<>();
        calls.add(listed("3", "1001", "Мира"));
        try (ActivityController<CurrentCallList> c = open(calls)) {
            ((RecyclerView) c.get().findViewById(R.id.ccl_call_list)).getChildAt(0).performClick();
            assertFalse(c.get().isFinishing());
        }
    }

    /** Opens the list as adis_mobile does on the 10330 reply to "Мой вызов" when the team has several calls, laid out. */
    private static ActivityController<CurrentCallList> open(ArrayList<CallInfo> calls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentCallList.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("CallList", calls);
        ActivityController<CurrentCallList> c = Robolectric.buildActivity(CurrentCallList.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = c.get().findViewById(R.id.ccl_call_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return c;
    }
}
