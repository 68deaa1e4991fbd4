package com.ixretix.adis.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.ixretix.adis.R;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.oscim.android.MapView;
import org.oscim.layers.Layer;
import org.oscim.layers.LocationTextureLayer;
import org.oscim.layers.marker.ItemizedLayer;
import org.oscim.map.Map;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MapActivity3dTest {

    @Test
    public void showsTheCallPointAndCentresOnTheCarAtItsFirstFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // the stored configuration gives the map's start centre
        ConfigurationSaved conf = new ConfigurationSaved();
        conf.setId_key(0);
        conf.setLat(56.0153);
        conf.setLon(92.8932);
        DatabaseManager db = new DatabaseManager();
        db.addConfig(conf);
        db.closeDataBaseManager();

        // as team_form.open_map() opens it
        Intent intent = new Intent(app, MapActivity3d.class);
        intent.putExtra("call_point_lat", 56.0106);
        intent.putExtra("call_point_lon", 92.8526);
        try (ActivityController<MapActivity3d> c = Robolectric.buildActivity(MapActivity3d.class, intent).setup()) {
            MapActivity3d activity = c.get();
            Map map = ((MapView) activity.findViewById(R.id.mapView3d)).map();
            ItemizedLayer calls = null;
            LocationTextureLayer car = null;
            for (Layer l : map.layers()) {
                if (l instanceof ItemizedLayer) calls = (ItemizedLayer) l;
                if (l instanceof LocationTextureLayer) car = (LocationTextureLayer) l;
            }
            assertNotNull(calls);
            assertEquals(56.0106, calls.getItemList().get(0).getPoint().getLatitude(), 1e-6);
            assertNotNull(car);
            assertFalse(car.isEnabled());

            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(56.0321);
            fix.setLongitude(92.9012);
            fix.setAccuracy(8f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(car.isEnabled());
            assertEquals(56.0321, map.getMapPosition().getLatitude(), 1e-4);

            activity.findViewById(R.id.map_v).performClick();
            assertEquals(56.0106, map.getMapPosition().getLatitude(), 1e-4);
            assertEquals(92.8526, map.getMapPosition().getLongitude(), 1e-4);
        }
    }
}
