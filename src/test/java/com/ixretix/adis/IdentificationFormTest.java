package com.ixretix.adis;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.stubs.rest.IdentificationHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdentificationFormTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void identifiedPatientIsReturnedToTheCallCard() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            rest.register("/ident/get-patient-info.v2", new IdentificationHandler());
            TestConfig.store(true, new JSONObject().put("ident_address", rest.baseUrl() + "ident/get-patient-info.v2").toString());
            CallInfo call = new CallInfo();
            call.NUMV = "5";
            call.NGOD = "12345";
            call.FAM = "ИВАНОВ";
            call.IMYA = "ИВАН";
            call.OTCH = "ИВАНОВИЧ";
            call.POL = "М";
            call.setDATRfromDATRdot("12.05.1970");
            // The extras the incoming-call form's "Идентификация" button sends (request 1).
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentificationForm.class)
                    .putExtra("callinfo", call).putExtra("FAM", call.FAM).putExtra("DPRM", call.DPRM).putExtra("IMYA", call.IMYA)
                    .putExtra("POL", call.POL).putExtra("OTCH", call.OTCH).putExtra("DATR", call.DATR).putExtra("DATRdot", call.DATRdot)
                    .putExtra("NUMB", "12").putExtra("TABN", "777").putExtra("NUMV", call.NUMV).putExtra("NGOD", call.NGOD);
            try (ActivityController<IdentificationForm> c = Robolectric.buildActivity(IdentificationForm.class, intent).setup()) {
                IdentificationForm ident = c.get();
                ident.findViewById(R.id.idenform_footer_ident).performClick();
                RecyclerView list = ident.findViewById(R.id.idenform_outputdatarv);
                for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
                assertEquals(1, list.getAdapter().getItemCount());
                assertEquals("11223344595", ((TextView) ident.findViewById(R.id.idenform_snils)).getText().toString());
                ShadowLooper.idleMainLooper();
                View root = ident.getWindow().getDecorView();
                RegFormStartTest.saveScreen(root, "identification_form");
                ScreenCheck.inWindow(root, new int[]{R.id.idenform_btn_close, R.id.idenform_btn_save, R.id.idenform_fam, R.id.idenform_snils,
                        R.id.idenform_footer_ident, R.id.idenform_outputdatarv});

                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1000, 1000);
                list.getChildAt(0).findViewById(R.id.if_patient_list_item_apply).performClick();

                assertEquals(100, shadowOf(ident).getResultCode());
                CallInfo identified = (CallInfo) shadowOf(ident).getResultIntent().getSerializableExtra("callinforesult");
                assertEquals("12345", identified.NGOD);
                assertEquals("11223344595", identified.SNILS);
                assertEquals("2450000012345678", identified.SPOL);
                assertEquals("0415 123456", identified.INF5);
                assertEquals("Мира пр-кт", identified.homeaddress.ulic);
            }
        }
    }

    @Test
    public void failingIdentificationServiceEndsTheWait() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            rest.register("/ident/get-patient-info.v2", exchange -> RestStubServer.send(exchange, 500, "text/plain", "error".getBytes()));
            TestConfig.store(true, new JSONObject().put("ident_address", rest.baseUrl() + "ident/get-patient-info.v2").toString());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentificationForm.class)
                    .putExtra("callinfo", new CallInfo()).putExtra("FAM", "ИВАНОВ").putExtra("IMYA", "ИВАН")
                    .putExtra("OTCH", "ИВАНОВИЧ").putExtra("DATRdot", "12.05.1970");
            try (ActivityController<IdentificationForm> c = Robolectric.buildActivity(IdentificationForm.class, intent).setup()) {
                IdentificationForm ident = c.get();
                ident.findViewById(R.id.idenform_footer_ident).performClick();
                View progress = ident.findViewById(R.id.progress_ident);
                for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
                assertEquals(View.GONE, progress.getVisibility());
            }
        }
    }
}
