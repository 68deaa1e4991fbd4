package com.ixretix.adis.SEMD.CallList;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdMunicipalHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SEMDCallListFragmentTest {

    /** J2 (v5): with a v4-style GetCallList the list is paged by call_list_limit; ">" loads the next page. */
    @Test
    public void pagedListTurnsToTheNextPage() throws Exception {
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        municipal.tokens.add("tok-1");
        for (int i = 1; i <= 3; i++)
            municipal.calls.add(new JSONObject().put("idDay", String.valueOf(i)).put("idYear", String.valueOf(100 + i))
                    .put("dateAccepted", "2024-03-1" + i + "T08:00:00").put("patientSecondName", "Пациент" + i));
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            MyApplication.getDC().semdConf.municipal_address = "http://127.0.0.1:" + server.port();
            MyApplication.getDC().semdConf.GetCallList = "/api/v4/Helper/GetCallList";
            MyApplication.getDC().semdConf.call_list_limit = "2";

            Bundle args = new Bundle();
            args.putString("token", "tok-1");
            args.putString("staffId", "s-9");
            args.putString("authorWorkplaceString", "{}");
            SEMDCallListFragment tab = new SEMDCallListFragment();
            tab.setArguments(args);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

            RecyclerView list = activity.findViewById(R.id.semd_call_list);
            TextView counter = activity.findViewById(R.id.sclf_pagecounter);
            Await.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            assertEquals("1/2", counter.getText().toString());

            activity.findViewById(R.id.sclf_page_before).performClick();
            Await.until("the second page", () -> "2/2".contentEquals(counter.getText()) && list.getAdapter().getItemCount() == 1);
        } finally {
            MyApplication.getDC().semdConf.GetCallList = "";
            MyApplication.getDC().semdConf.call_list_limit = "";
        }
    }
}
