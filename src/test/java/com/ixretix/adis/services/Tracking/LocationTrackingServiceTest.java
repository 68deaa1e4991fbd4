package com.ixretix.adis.services.Tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.services.Await;
import com.ixretix.adis.services.ShadowLocationServices;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.TrackingHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class LocationTrackingServiceTest {

    @Test
    public void acceptedFixesArePostedToTheTrackingAddress() throws Exception {
        TrackingHandler tracking = new TrackingHandler();
        try (RestStubServer server = new RestStubServer().register("/tracking/points", tracking)) {
            Configuration.DopConf dc = MyApplication.getDC();
            dc.services.tracking.isActiv = true;
            dc.services.tracking.address = server.baseUrl() + "tracking/points";
            dc.services.tracking.maxAccuracyThresholdMeters = 50;

            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager lm = app.getSystemService(LocationManager.class);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            // adis_mobile.startLocationTracker() starts the service with this intent
            ServiceController<LocationTrackingService> service = Robolectric
                    .buildService(LocationTrackingService.class, new Intent(app, LocationTrackingService.class))
                    .create().startCommand(0, 1);

            shadowOf(lm).simulateLocation(fix(56.0100, 92.8500, 12f, 0f, 80f)); // too rough: dropped
            shadowOf(lm).simulateLocation(fix(56.0201, 92.8702, 10f, 90.25f, 5f));
            Await.until("a position at the tracking server", () -> tracking.positions.size() >= 1);

            JsonNode p = tracking.positions.get(0);
            assertEquals(MyApplication.getImei(), p.get("device_id").asText());
            assertEquals(56.0201, p.get("latitude").asDouble(), 1e-9);
            assertEquals(92.8702, p.get("longitude").asDouble(), 1e-9);
            assertEquals(36.0, p.get("speed").asDouble(), 1e-9);   // 10 m/s in km/h
            assertEquals(90.3, p.get("angle").asDouble(), 1e-9);
            assertFalse(p.get("isHeartbeat").asBoolean());
            Thread.sleep(300);
            assertEquals(1, tracking.positions.size());
            service.destroy();
        }
    }

    static Location fix(double lat, double lon, float speed, float bearing, float accuracy) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setSpeed(speed);
        l.setBearing(bearing);
        l.setAccuracy(accuracy);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return l;
    }
}
