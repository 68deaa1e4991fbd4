package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Call.SaveCallExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LocalHistoryFormTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void stepsThroughTheCrewsStoredCalls() throws Exception {
        for (String ngod : new String[]{"15", "16"}) {
            // a card as the call screens save it
            CallInfo call = new CallInfo();
            call.parsJSONfromString(call.getJsonValue());
            call.NUMB = "101";
            call.num_1 = "777";
            call.NGOD = ngod;
            call.NUMV = "5" + ngod.charAt(1);
            call.DPRM = "261216";
            call.CITY = "КРАСНОЯРСК";
            call.ULIC = "ЛЕНИНА";
            call.DOM = "1";
            CountDownLatch saved = new CountDownLatch(1);
            SaveCallExecutor executor = new SaveCallExecutor(call, (event, value) -> {
                if (event.equals("callSaved")) saved.countDown();
            });
            executor.startSaveCall();
            assertTrue(saved.await(20, TimeUnit.SECONDS));
            executor.shutdown();
        }

        // as the menu's "local history" opens it
        Bundle data = new Bundle();
        data.putString("username", "777");
        data.putString("team", "101");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), LocalHistoryForm.class).putExtra("data", data);
        LocalHistoryForm form = Robolectric.buildActivity(LocalHistoryForm.class, it).setup().get();
        TextView numv = form.findViewById(R.id.lhf_numv);
        assertEquals("55 (15)", numv.getText().toString());

        form.findViewById(R.id.lhf_btn_r).performClick();
        assertEquals("56 (16)", numv.getText().toString());
        form.findViewById(R.id.lhf_btn_r).performClick();
        assertEquals("55 (15)", numv.getText().toString());

        View root = form.getWindow().getDecorView();
        RegFormStartTest.saveScreen(root, "local_history_form");
        ScreenCheck.inWindow(root, new int[]{R.id.lhf_numv, R.id.lhf_address, R.id.lhf_date, R.id.lhf_btn_l, R.id.lhf_btn_r,
                R.id.lhf_btn_close});
    }
}
