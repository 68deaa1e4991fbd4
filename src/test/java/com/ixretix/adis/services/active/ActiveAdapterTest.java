package com.ixretix.adis.services.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.ActiveCallHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActiveAdapterTest {

    @Test
    public void activeCallOfTheCardIsRegisteredAtThePolyclinic() throws Exception {
        ActiveCallHandler polyclinics = new ActiveCallHandler().addPolyclinic("Красноярск", "1.2.643.5.1.13.13.12.2.24.2511", "Поликлиника № 1");
        try (RestStubServer server = new RestStubServer()) {
            polyclinics.register(server, "/activ/sendActiveCall");
            Configuration.DopConf dc = MyApplication.getDC();
            dc.services.activ_address = server.baseUrl() + "activ/";
            dc.services.activ_sendActiveCall = "sendActiveCall";
            dc.services.activ_externalSmpId = "smp-24";

            CallInfo call = new CallInfo();
            call.NUMV = "305";
            call.NGOD = "41230";
            call.SMPB = "24 КРАСНОЯРСК";
            call.NUMB = "12";
            call.profil = "Л ЛИНЕЙНАЯ";
            call.DPRM = "261216";
            call.TPRM = "09:40";
            call.FAM = "ИВАНОВ";
            call.IMYA = "ИВАН";
            call.DATRdot = "12.05.1970";
            call.POL = "М";
            call.POVD = "12 БОЛЬ В ГРУДИ";
            call.activaddress.rjon = "Центральный";
            call.activaddress.city = "Красноярск";
            call.activaddress.ulic = "Мира пр-кт";
            call.activaddress.dom = "10";
            call.activ_poly.setAutoDetectPolyclinic(true);

            // as the result tab (EDCF tab 8) sends it
            ActiveAdapter activeDAO = new ActiveAdapter(dc.services.activ_address, false, dc.services.activ_timeout);
            activeDAO.setAdapterParams(call);
            List<JSONObject> answers = new ArrayList<>();
            activeDAO.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String eventname, String eventvalue) {
                }

                @Override
                public void onResponse(String methodName, String code, JSONObject response) {
                    answers.add(response);
                }
            });
            activeDAO.sendActive();
            Await.until("the polyclinic's answer", () -> !answers.isEmpty());

            assertTrue(answers.get(0).getBoolean("success"));
            assertEquals("Поликлиника № 1", answers.get(0).getJSONObject("content").getString("lpuName"));
            JSONObject visit = polyclinics.visits.get(0);
            assertEquals("24", visit.getString("smpNumber"));
            assertEquals("Л", visit.getString("teamProfile"));
            assertEquals("2026-12-16T09:40:00", visit.getString("dateAccepted"));
            assertEquals("Центральный", visit.getJSONObject("adress").getString("region"));
            assertEquals(1, visit.getJSONObject("patientInfo").getInt("sex"));
            assertEquals("12", visit.getString("reasonCode"));
            assertTrue(visit.isNull("policlinicCode"));
            assertEquals("smp-24", visit.getString("externalSmpId"));
        }
    }
}
