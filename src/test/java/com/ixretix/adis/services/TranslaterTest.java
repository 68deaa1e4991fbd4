package com.ixretix.adis.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Integration.Retranslater;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.TranslaterHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslaterTest {

    @Test
    public void hospitalOfTheAdisCodeIsTranslatedToItsOid() throws Exception {
        try (RestStubServer server = new RestStubServer().register("/translater/", new TranslaterHandler())) {
            Configuration.DopConf dc = MyApplication.getDC();
            dc.spr.adistranslater_address = server.baseUrl() + "translater/";
            dc.spr.adistranslater_getByAdisCodeAndRegion = "getByAdisCodeAndRegion";

            // as HospInformDialog.getHospOid() asks for the chosen hospital
            List<JSONObject> answers = new ArrayList<>();
            Translater s = new Translater(dc.spr.adistranslater_address, false);
            s.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String messge) {
                }

                @Override
                public void onResponse(String methodname, String code, JSONObject response) {
                    answers.add(response);
                }
            });
            s.getByAdisCodeAndRegion("24", "3");
            s.getByAdisCodeAndRegion("24", "999");
            Await.until("both answers", () -> answers.size() == 2);

            JSONObject found = answers.get(0).getBoolean("success") ? answers.get(0) : answers.get(1);
            JSONObject missing = found == answers.get(0) ? answers.get(1) : answers.get(0);
            Retranslater retranslater = new Gson().fromJson(found.getJSONObject("content").toString(), Retranslater.class);
            assertEquals("1.2.643.5.1.13.13.12.2.24.2403", retranslater.organizationOid);
            assertEquals("303", retranslater.getMisValueById("promed"));
            assertFalse(missing.getBoolean("success"));
            assertEquals("Организация не найдена", missing.getString("message"));
        }
    }

    @Test
    public void emptyAnswerOfTheTranslaterIsReportedAsAnError() throws Exception {
        try (RestStubServer server = new RestStubServer().register("/translater/",
                exchange -> RestStubServer.send(exchange, 200, "application/json", new byte[0]))) {
            Configuration.DopConf dc = MyApplication.getDC();
            dc.spr.adistranslater_address = server.baseUrl() + "translater/";
            dc.spr.adistranslater_getByAdisCodeAndRegion = "getByAdisCodeAndRegion";

            List<String> errors = new ArrayList<>();
            Translater s = new Translater(dc.spr.adistranslater_address, false);
            s.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String messge) {
                    if (event.equals("error")) errors.add(messge);
                }

                @Override
                public void onResponse(String methodname, String code, JSONObject response) {
                }
            });
            s.getByAdisCodeAndRegion("24", "3");
            Await.until("the error", () -> errors.size() == 1);
        }
    }
}
