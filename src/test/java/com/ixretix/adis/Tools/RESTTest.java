package com.ixretix.adis.Tools;

import static org.junit.Assert.assertEquals;

import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.RestStubServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RESTTest {

    /** The OkHttp variant of the JSON-parameter request sends its parameters as the body and hands the answer to the listener. */
    @Test
    public void jsonParamsRequestSendsItsParametersAndDeliversTheAnswer() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            server.register("/api/Calls/Find", ex -> {
                try {
                    RestStubServer.sendJson(ex, new JSONObject().put("received", new String(RestStubServer.body(ex), StandardCharsets.UTF_8)).toString());
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            });
            List<JSONObject> answers = new CopyOnWriteArrayList<>();
            REST rest = new REST(server.baseUrl() + "api/", false);
            rest.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onResponse(String methodnam, String response, JSONObject xml) {
                    answers.add(xml);
                }

                @Override
                public void onEvent(String methodnam, String xml) {
                }
            });

            rest.runJsonArrayRequestWithJSONParams2("Calls/Find", new JSONObject().put("dayId", "4"), 0);

            Await.until("the answer", () -> !answers.isEmpty());
            assertEquals("4", new JSONObject(answers.get(0).getString("received")).getString("dayId"));
        }
    }

    /** An answer that is not one JSON object (here a list) is reported to the listener as an error instead of crashing the client's thread. */
    @Test
    public void jsonParamsRequestReportsAnAnswerItCannotRead() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            server.register("/api/Calls/Find", ex -> RestStubServer.sendJson(ex, "[{\"id\":\"m-1\"}]"));
            List<String> events = new CopyOnWriteArrayList<>();
            REST rest = new REST(server.baseUrl() + "api/", false);
            rest.setEvetsListener(recording(events));

            rest.runJsonArrayRequestWithJSONParams2("Calls/Find", new JSONObject().put("dayId", "4"), 0);

            Await.until("the error event", () -> !events.isEmpty());
            assertEquals("error", events.get(0));
        }
    }

    /** A server that cannot be reached is reported to the listener as an error. */
    @Test
    public void jsonParamsRequestReportsAnUnreachableServer() throws Exception {
        String address;
        try (RestStubServer server = new RestStubServer()) {
            address = server.baseUrl() + "api/";
        }
        List<String> events = new CopyOnWriteArrayList<>();
        REST rest = new REST(address, false);
        rest.setEvetsListener(recording(events));

        rest.runJsonArrayRequestWithJSONParams2("Calls/Find", new JSONObject().put("dayId", "4"), 0);

        Await.until("the error event", () -> !events.isEmpty());
        assertEquals("error", events.get(0));
    }

    private static REST.RESTEventsListener recording(List<String> events) {
        return new REST.RESTEventsListener() {
            @Override
            public void onResponse(String methodnam, String response, JSONObject xml) {
                events.add("response");
            }

            @Override
            public void onEvent(String methodnam, String xml) {
                events.add(methodnam);
            }
        };
    }
}
