package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.HospBedProfil;
import com.ixretix.stubs.rest.BedFundHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MenuDialodTest {

    RestStubServer rest;
    BedFundHandler bedFund;
    team_form form;

    @Before
    public void openMenuOnTeamForm() throws Exception {
        rest = new RestStubServer();
        bedFund = new BedFundHandler();
        bedFund.registerOn(rest, "/api/");
        TestConfig.store(rest.baseUrl() + "api/");

        HospBedProfil p = new HospBedProfil();
        p.setKod("3");
        p.setName("КАРДИОЛОГИЧЕСКИЙ");
        DatabaseManager db = new DatabaseManager();
        db.addHospBedProfils(Collections.singletonList(p));
        db.closeDataBaseManager();

        ShadowSettings.setCanDrawOverlays(true);
        BoundService bound = new BoundService();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), team_form.class).putExtra("state_server", 1);
        form = Robolectric.buildActivity(team_form.class, it).setup().get();
        BoundService.idle();
        bound.registered(BoundService.team());
        form.findViewById(R.id.button8).performClick();      // МЕНЮ
        BoundService.idle();
    }

    @After
    public void stop() throws Exception {
        rest.close();
        BoundService.stopClock(form);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void everyMenuButtonIsInsideTheWindow() throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RegFormStartTest.saveScreen(root, "menu_dialog");
        ScreenCheck.inWindow(root, new int[]{R.id.button22, R.id.button7, R.id.button23, R.id.button24, R.id.edit_data,
                R.id.messages, R.id.menu_map, R.id.hosp_fond, R.id.hosp_fond2, R.id.close_app, R.id.close_btn});
    }

    @Test
    public void bedFundByProfileShowsServiceAnswer() throws Exception {
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.hosp_fond2).performClick();
        BoundService.idle();

        Dialog profiles = ShadowDialog.getLatestDialog();
        RecyclerView list = profiles.findViewById(R.id.list_dialog_recycle);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(100);
            BoundService.idle();
            shown = shadowOf(form).getNextStartedActivity();
        }
        assertNotNull(shown);
        assertEquals(SignalInfoForm.class.getName(), shown.getComponent().getClassName());
        assertEquals("3", bedFund.received.get(0).get("CODE"));
        assertTrue(shown.getStringExtra("FHIR").contains("Кардиология : 3"));
    }

    @Test
    public void localHistoryTriageAndRecording() {
        ShadowDialog.getLatestDialog().findViewById(R.id.button7).performClick();
        Intent history = shadowOf(form).getNextStartedActivity();
        assertEquals(LocalHistoryForm.class.getName(), history.getComponent().getClassName());
        Bundle data = history.getBundleExtra("data");
        assertNotNull(data);

        form.findViewById(R.id.button8).performClick();
        BoundService.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.triage).performClick();
        Intent triage = shadowOf(form).getNextStartedActivity();
        assertEquals("com.vgst.triage.ACTION_LOGIN", triage.getAction());
        assertEquals("com.vgst.triage", triage.getPackage());
        assertNotNull(triage.getStringExtra("brigade_data"));
        assertTrue(triage.getStringExtra("brigade_data").contains("А123ВС"));

        form.findViewById(R.id.button8).performClick();
        BoundService.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button24).performClick();   // ЗВУКОЗАПИСЬ
        assertEquals(View.VISIBLE, form.findViewById(R.id.recText).getVisibility());
        form.findViewById(R.id.button8).performClick();
        BoundService.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button24).performClick();   // ОСТАНОВИТЬ
        assertEquals(View.GONE, form.findViewById(R.id.recText).getVisibility());
    }
}
