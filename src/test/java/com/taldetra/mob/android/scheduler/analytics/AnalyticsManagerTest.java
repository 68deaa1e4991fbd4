package com.taldetra.mob.android.scheduler.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.ixretix.stubs.rest.AnalyticsHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsManagerTest {

    @Test
    public void firstOpenIsTrackedOnTheAnalyticsServer() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            AnalyticsHandler analytics = AnalyticsHandler.registerOn(server);
            System.setProperty("taldetra.analytics.host", "http://127.0.0.1:" + server.port());
            Context ctx = RuntimeEnvironment.getApplication();

            assertEquals(AnalyticsManager.OPEN_APP_FIRST_TIME, AnalyticsManager.onOpenApp(ctx));

            String body = analytics.tracks.poll(20, TimeUnit.SECONDS);
            assertNotNull(body);
            JSONObject track = new JSONObject(body);
            assertEquals(AnalyticsManager.getAppId(ctx), track.getString("appId"));
            assertEquals(0, track.getInt("day"));
            assertEquals(0, track.getInt("visits"));
            assertEquals("0.5.3/Milano", track.getString("apiVer"));
        } finally {
            System.clearProperty("taldetra.analytics.host");
        }
    }
}
