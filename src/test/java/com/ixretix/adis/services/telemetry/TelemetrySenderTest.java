package com.ixretix.adis.services.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.TelemetryHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetrySenderTest {

    @Test
    public void applicationStartIsPostedWithTheApiKey() throws Exception {
        TelemetryHandler telemetry = new TelemetryHandler("tk-24");
        try (RestStubServer server = new RestStubServer().register("/telemetry/events", telemetry)) {
            Configuration.DopConf dc = MyApplication.getDC();
            dc.services.telemetry.isActiv = true;
            dc.services.telemetry.address = server.baseUrl() + "telemetry/events";
            dc.services.telemetry.apiKey = "tk-24";

            // the application reports its start once telemetry is switched on in the configuration
            ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
            Await.until("the telemetry event", () -> telemetry.events.size() == 1);

            JsonNode e = telemetry.events.get(0);
            assertEquals("ADIS mobile", e.get("app_name").asText());
            assertEquals("Запуск приложения", e.get("event_description").asText());
            assertEquals(MyApplication.getImei(), e.get("device_id").asText());
            assertTrue(e.get("event_time").asText().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
            assertTrue(e.get("ip_addresses").isArray());
        }
    }
}
