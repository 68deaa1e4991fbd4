package com.ixretix.adis.SEMD.CallList;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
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

    /** J1: a call found by the search opens itself, not the call at the same row of the whole list. */
    @Test
    public void searchedCallOpensItself() {
        Bundle args = new Bundle();
        args.putString("token", "");
        args.putString("staffId", "s-9");
        args.putString("authorWorkplaceString", "{}");
        ADISCallListFragment tab = new ADISCallListFragment();
        tab.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ArrayList<CallInfo> calls = new ArrayList<>();
        for (int i = 101; i <= 120; i++) calls.add(call(String.valueOf(i), "Доезд"));
        activity.sendBroadcast(new Intent(ADISCallListFragment.BROADCAST_ACTION).putExtra("CallList", calls));
        ShadowLooper.idleMainLooper();

        ((EditText) activity.findViewById(R.id.acl_search)).setText("119");
        RecyclerView list = activity.findViewById(R.id.adis_call_list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        list.getLayoutManager().findViewByPosition(0).performClick();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("119", opened.getStringExtra("NGOD"));
    }
}
