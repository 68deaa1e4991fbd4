package com.ixretix.adis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EndCallListTest {

    @Test
    public void requestsCompletedCallsAndListsTheReply() {
        BoundService bound = new BoundService();
        // MenuDialod.start_edit_data: startActivity(new Intent(getContext(), EndCallList.class))
        EndCallList form = Robolectric.buildActivity(EndCallList.class).setup().get();
        BoundService.idle();
        assertEquals("10330", bound.lastType());

        // reply as adis_mobile broadcasts it after 10330
        ArrayList<CallInfo> list = new ArrayList<>();
        for (String ngod : new String[]{"15", "16"}) {
            CallInfo c = new CallInfo();
            c.NUMV = "1"; c.NGOD = ngod; c.DPRM = "261216"; c.TPRM = "10:00";
            c.ULIC = "ЛЕНИНА"; c.DOM = "1"; c.KVAR = ""; c.FAM = "ИВАНОВ"; c.IMYA = "ИВАН";
            list.add(c);
        }
        Intent reply = new Intent(EndCallList.BROADCAST_ACTION).setPackage(form.getPackageName()).putExtra("CallList", list);
        form.sendBroadcast(reply);
        BoundService.idle();
        RecyclerView rv = form.findViewById(R.id.ecl_call_list);
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
