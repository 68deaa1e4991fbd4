package com.ixretix.adis.SEMD.RESTs;

import static org.junit.Assert.assertEquals;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdMunicipalHandler;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    /** J11: the municipal server no longer knows the session's token → AuthFailureError → the SEMD session loses it. */
    @Test
    public void authFailureClearsTheSessionToken() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            new SemdMunicipalHandler().register(server);
            SEMDSessionData session = new SEMDSessionData();
            session.setToken("expired-token");
            MyApplication.getCurrentSEMDSessionData().setValue(session);

            Helper helper = new Helper("http://127.0.0.1:" + server.port() + "/api/v1/Helper/", false);
            helper.addHeaders(Collections.singletonMap("token", "expired-token"));
            helper.setEvetsListener2(new REST.RESTEventsListener2() {
                @Override
                public void onResponse(String methodnam, String response, JSONArray xml) {
                }

                @Override
                public void onEvent(String methodnam, String xml) {
                }
            });
            helper.GetCallList(null);

            Await.until("the token to be dropped", () -> MyApplication.getSessionData().getToken().isEmpty());
            assertEquals("GET /api/v1/Helper/GetCallList", server.requests.get(0));
        }
    }

    /** A client made later for another service (the case card's Case) does not take over the list's address. */
    @Test
    public void eachClientSendsToItsOwnAddress() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            new SemdMunicipalHandler().register(server);
            String base = "http://127.0.0.1:" + server.port();
            Helper helper = new Helper(base + "/api/v1/Helper/", false);
            helper.setEvetsListener2(new REST.RESTEventsListener2() {
                @Override
                public void onResponse(String methodnam, String response, JSONArray xml) {
                }

                @Override
                public void onEvent(String methodnam, String xml) {
                }
            });
            new Case(base + "/api/v5/Case/", false);
            helper.GetCallList(null);

            Await.until("the request", () -> !server.requests.isEmpty());
            assertEquals("GET /api/v1/Helper/GetCallList", server.requests.get(0));
        }
    }
}
