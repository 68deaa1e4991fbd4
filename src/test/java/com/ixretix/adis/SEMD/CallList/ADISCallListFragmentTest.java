package com.ixretix.adis.SEMD.CallList;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ADISCallListFragmentTest {

    static CallInfo call(String ngod, String stxt) {
        CallInfo c = new CallInfo();
        c.NGOD = ngod;
        c.STXT = stxt;
        c.DPRM = "240315";
        c.TPRM = "10:20";
        return c;
    }

    /** J1: the served calls the service broadcasts are shown, with the filter on only those on the way, served or transported. */
    @Test
    public void servedCallsFromTheServiceAreFiltered() {
        Bundle args = new Bundle();
        args.putString("token", "");
        args.putString("staffId", "s-9");
        args.putString("authorWorkplaceString", "{}");
        args.putBoolean("filter", true);
        ADISCallListFragment tab = new ADISCallListFragment();
        tab.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ArrayList<CallInfo> calls = new ArrayList<>();
        calls.add(call("101", "Доезд"));
        calls.add(call("102", "принят"));
        calls.add(call("103", "обслуживание"));
        activity.sendBroadcast(new Intent(ADISCallListFragment.BROADCAST_ACTION).putExtra("CallList", calls));
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.adis_call_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
