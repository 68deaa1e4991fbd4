package com.ixretix.adis.SEMD.CallList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdMunicipalHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SEMDCallList2Test {

    /** J2: opened as the call counter opens it, the SEMD tab lists the municipal server's calls (v1 list, session token),
     *  its controls inside the window. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void semdTabListsTheMunicipalCalls() throws Exception {
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        municipal.tokens.add("tok-1");
        municipal.calls.add(new JSONObject().put("idDay", "4").put("idYear", "1204").put("dateAccepted", "2024-03-15T10:20:00")
                .put("patientSecondName", "Орлова").put("patientFirstName", "Вера").put("patientThirdName", "Павловна")
                .put("city", "Москва").put("street", "Тверская").put("houseNumber", "7").put("reasonText", "боль в груди"));
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            MyApplication.getDC().semdConf.municipal_address = "http://127.0.0.1:" + server.port();
            MyApplication.getDC().semdConf.GetCallList = "";
            MyApplication.getDC().semdConf.semd_run = false; // the ADIS tab shows its filter (another test may leave it on)

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SEMDCallList2.class)
                    .putExtra("token", "tok-1").putExtra("type", 0).putExtra("staffId", "s-1")
                    .putExtra("authorWorkplace", "{}").putExtra("filter", true);
            SEMDCallList2 activity = Robolectric.buildActivity(SEMDCallList2.class, intent).setup().get();
            ViewPager pager = activity.findViewById(R.id.scl2_viewpager);
            assertEquals(2, pager.getAdapter().getCount());
            // the ADIS tab with more calls than the page holds: "Только активные" stays on the page, below Закрыть and the tabs
            ArrayList<CallInfo> calls = new ArrayList<>();
            for (int i = 0; i < 20; i++) calls.add(ADISCallListFragmentTest.call("10" + i, "Доезд"));
            activity.sendBroadcast(new Intent(ADISCallListFragment.BROADCAST_ACTION).putExtra("CallList", calls));
            ScreenCheck.save(activity.getWindow().getDecorView(), "semdcall_list2_adis");
            ScreenCheck.inWindow(activity.getWindow().getDecorView(), new int[]{R.id.close_semd_call_list, R.id.adis_call_list_filter_activ},
                    "Закрыть");
            int[] page = new int[2], active = new int[2];
            pager.getLocationOnScreen(page);
            activity.findViewById(R.id.adis_call_list_filter_activ).getLocationOnScreen(active);
            assertTrue(active[1] >= page[1]);
            pager.setCurrentItem(1);

            RecyclerView list = activity.findViewById(R.id.semd_call_list);
            Await.until("the SEMD calls", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            ScreenCheck.save(activity.getWindow().getDecorView(), "semdcall_list2");
            ScreenCheck.inWindow(activity.getWindow().getDecorView(), new int[]{R.id.close_semd_call_list, R.id.scl_btn_save,
                    R.id.scl2_sliding_tabs, R.id.scl_filter, R.id.sclf_search, R.id.sclf_page_start, R.id.sclf_page_above,
                    R.id.sclf_pagecounter, R.id.sclf_page_before, R.id.sclf_page_end, R.id.semd_call_list},
                    "Закрыть", null, null, "Фильтр", null, "<<", "<", null, ">", ">>");
            TextView name = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.scl_item_name);
            assertEquals("Орлова Вера Павловна", name.getText().toString());
        }
    }
}
