/*
 * Shows an offline vector map read from a map file on external storage in a full-screen activity,
 * with buildings, labels, a scale bar, a live own-position marker and an optional call marker
 * whose coordinates come from intent extras. onCreate sets up the window, takes the start center
 * from Configuration, opens the map and adds the position layer and the call layer. onStart
 * registers GPS and network updates, and onStop removes them. Each fix moves the position layer,
 * stores the car coordinates and centers the map on the first fix. Because onLocationChanged
 * dereferences locationLayer, the layer must already exist from onCreate before any update
 * arrives.
 */
package com.ixretix.adis.map;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.oscim.android.MapPreferences;
import org.oscim.android.MapView;
import org.oscim.android.theme.ContentRenderTheme;
import org.oscim.backend.CanvasAdapter;
import org.oscim.backend.canvas.Bitmap;
import org.oscim.core.GeoPoint;
import org.oscim.core.MapPosition;
import org.oscim.layers.LocationTextureLayer;
import org.oscim.layers.marker.ItemizedLayer;
import org.oscim.layers.marker.MarkerItem;
import org.oscim.layers.marker.MarkerSymbol;
import org.oscim.layers.tile.buildings.BuildingLayer;
import org.oscim.layers.tile.vector.VectorTileLayer;
import org.oscim.layers.tile.vector.labeling.LabelLayer;
import org.oscim.layers.vector.PathLayer;
import org.oscim.map.Map;
import org.oscim.renderer.GLViewport;
import org.oscim.renderer.LocationCallback;
import org.oscim.scalebar.DefaultMapScaleBar;
import org.oscim.scalebar.MapScaleBarLayer;
import org.oscim.theme.IRenderTheme;
import org.oscim.theme.VtmThemes;
import org.oscim.tiling.source.mapfile.MapFileTileSource;
import org.oscim.utils.IOUtils;

public class MapActivity3d extends Activity implements android.location.LocationListener {

    /**
     * Absolute path of the map file, built in onCreate from the external storage root and read by
     * openMap.
     */
    String path;

    Map mMap;
    private IRenderTheme theme;
    private MapView mapView;
    MapPreferences mPrefs;
    /**
     * Start center taken from Configuration in onCreate and applied once by openMap.
     */
    private double center_lat, center_lon;
    /**
     * Map scale as used by the map library, where scale is 2 to the power of the zoom level.
     */
    private double scale;
    /**
     * Scratch position shared by centerMap and setScale. Each call refills it from the map first,
     * so it holds no state between calls.
     */
    private final MapPosition mapPosition = new MapPosition();
    private PathLayer pathLayer;
    private LocationTextureLayer locationLayer;
    private LocationManager locationManager;

    /**
     * Latest fix. The rotation callback reads it on every frame to decide whether to rotate the
     * arrow.
     */
    private Location location;


    private LocationTextureLayer callLocationLayer;

    /**
     * Last car position. It stays 0 until the first fix, which map_center_car treats as no
     * position.
     */
    private double car_lon = 0;
    private double car_lat= 0;

    /**
     * Call point from intent extras. Both are 0 when the extras are absent.
     */
    private double call_lon;
    private double call_lat;

    private volatile boolean prepareInProgress = false;
    private volatile boolean shortestPathRunning = false;




    /**
     * True until the first fix has centered the map. After that, fixes move only the marker.
     */
    private boolean center_me = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On versions before R the immersive flags are set again whenever the window regains
        // focus.
        if (hasFocus && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            // From R on, the window draws behind the system bars instead of using the legacy
            // flags.
            getWindow().setDecorFitsSystemWindows(false);
        }



        setContentView(R.layout.activity_map);

        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            // The status bar stays hidden and shows only briefly when the user swipes.
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }


        View rootView = findViewById(R.id.MapActivity3d_root);
        if (rootView != null) {
            // Pads the root's bottom by the navigation bar height so the controls stay above it.
            // The insets are returned unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                Insets navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, navigationBarInsets.bottom);
                return windowInsets;
            });
        }


        path = Environment.getExternalStorageDirectory() + "/ADISDATA/map.map";



        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);




        // Only LAT and LON are read from this configuration, as the initial map center.
        Configuration config = new Configuration(1);
        center_lat = config.LAT;
        center_lon = config.LON;





        mapView = findViewById(R.id.mapView3d);
        mMap = mapView.map();

        mPrefs = new MapPreferences(MapActivity3d.class.getName(), this);




        // 32768 is 2^15, so the map starts at zoom level 15.
        scale=32768.0;
        LogClass.LogToView(new Object() {},"scale = "+scale);
        // Requests any missing permissions without waiting. Map setup continues right away.
        checkPermission();

        call_lat=getIntent().getDoubleExtra("call_point_lat",0);
        call_lon=getIntent().getDoubleExtra("call_point_lon",0);
        LogClass.LogToView(new Object() {},"call_lat="+call_lat+" | call_lon="+call_lon);
        openMap();


        editMyPositionMarker();

        // The marker is added when either coordinate is nonzero, so a call point lying on the
        // equator or on the prime meridian still shows.
        if (call_lat != 0 || call_lon != 0) {
            addCallMarker(call_lat, call_lon);
        }




    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with removeUpdates in onStop, so updates run only while the activity is started.
        enableAvailableProviders();

    }

    public void map_form_close (View v) {
        finish();
    }

    public void map_center_car (View v) {
        LogClass.LogToView(new Object() {},"map_center_car   car_lat="+car_lat+" | call_lon="+car_lon);
        // Both values must be strictly positive. Before the first fix both are 0, so the button
        // does nothing.
        if ((car_lat>0)&&(car_lon>0)) {
            centerMap(car_lat, car_lon);
        }

    }

    public void map_center_call (View v) {
        LogClass.LogToView(new Object() {},"map_center_call   call_lat="+call_lat+" | call_lon="+call_lon);
        // Same rule as map_center_car: the call point must have both coordinates above 0.
        if ((call_lat>0)&&(call_lon>0)) {
            centerMap(call_lat, call_lon);
        }
    }




    /**
     * If the file can't be opened, the exception is logged and the remaining layers, theme and
     * position are not set. Layers are stacked in the order they are added: base map, buildings,
     * labels, scale bar, and then the markers added later in onCreate.
     */
    private void openMap() {
        try {

            MapFileTileSource tileSource = new MapFileTileSource();
            tileSource.setMapFileInputStream(new FileInputStream(path));
            mMap = mapView.map();
            VectorTileLayer l = mMap.setBaseMap(tileSource);

            BuildingLayer buildingLayer = new BuildingLayer(mMap,l);
            mMap.layers().add(buildingLayer);
            LabelLayer labelLayer = new LabelLayer(mMap,l);
            mMap.layers().add(labelLayer);

            File file = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/theme/rendertheme.xml");
            // A render theme XML in the data folder overrides the built-in default. The returned
            // theme is kept so onDestroy can dispose it.
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                ContentRenderTheme theme = new ContentRenderTheme(getContentResolver(), uri);
                this.theme = mMap.setTheme(theme);
            }else {
                this.theme = mMap.setTheme(VtmThemes.DEFAULT);
            }



            DefaultMapScaleBar mapScaleBar = new DefaultMapScaleBar(mMap);
            MapScaleBarLayer mapScaleBarLayer = new MapScaleBarLayer(mMap, mapScaleBar);
            mapScaleBarLayer.getRenderer().setPosition(GLViewport.Position.BOTTOM_LEFT);
            // A 5-pixel margin multiplied by the display scale, so it looks the same on every
            // screen density.
            mapScaleBarLayer.getRenderer().setOffset(5 * CanvasAdapter.getScale(), 0);
            mMap.layers().add(mapScaleBarLayer);

            // onResume runs later and loads saved preferences, which may replace this start
            // position.
            mMap.setMapPosition(center_lat, center_lon, scale);




        }catch (Exception e) {
            LogClass.LogToView(new Object() {},"Error open map: "+e);
            e.printStackTrace();
        }
    }

    /**
     * Reads the current position first, so zoom, tilt and bearing are kept and only the center
     * changes.
     */
    private void centerMap(double latitraidde, double longitude) {
        mMap.getMapPosition(mapPosition);
        mapPosition.setPosition(latitraidde, longitude);
        mMap.setMapPosition(mapPosition);
    }

    /**
     * The counterpart of centerMap: the center is kept and only the scale changes.
     */
    private void setScale(double scales) {
        mMap.getMapPosition(mapPosition);
        mapPosition.setScale(scales);
        mMap.setMapPosition(mapPosition);
    }

    /**
     * Decodes the arrow and marker SVGs at 48 scaled pixels. If a decode throws IOException, that
     * bitmap stays null. The layer starts disabled, and onLocationChanged turns it on at the first
     * fix.
     */
    private void editMyPositionMarker() {

        Bitmap bitmapArrow = null;
        Bitmap bitmapMarker = null;
        InputStream istr = null;
        try {
            istr=getResources().openRawResource(R.raw.arrow);
            bitmapArrow = CanvasAdapter.decodeSvgBitmap(istr, (int) (48 * CanvasAdapter.getScale()), (int) (48 * CanvasAdapter.getScale()), 100);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(istr);
        }
        try {
            istr=getResources().openRawResource(R.raw.marker);
            bitmapMarker = CanvasAdapter.decodeSvgBitmap(istr, (int) (48 * CanvasAdapter.getScale()), (int) (48 * CanvasAdapter.getScale()), 100);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(istr);
        }
        locationLayer = new LocationTextureLayer(mMap);
        locationLayer.locationRenderer.setBitmapArrow(bitmapArrow);
        locationLayer.locationRenderer.setBitmapMarker(bitmapMarker);
        locationLayer.locationRenderer.setCallback(new LocationCallback() {
            @Override
            public float getRotation() {
                // Bearing is in degrees. When there is no fix or no bearing, 0 is returned and
                // hasRotation reports false.
                return (location != null && location.hasBearing()) ? location.getBearing() : 0;
            }

            @Override
            public boolean hasRotation() {
                return location != null && location.hasBearing();
            }
        });
        locationLayer.setEnabled(false);
        mMap.layers().add(locationLayer);
    }

    private void addCallMarker(double latitude, double longitude) {
        Bitmap bitmap_call = null;
            InputStream istr = null;
            try {
                istr=getResources().openRawResource(R.raw.marker_call);
                bitmap_call = CanvasAdapter.decodeSvgBitmap(istr, (int) (48 * CanvasAdapter.getScale()), (int) (48 * CanvasAdapter.getScale()), 100);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(istr);
            }
            // The call icon is anchored at its center on the point, unlike a pin anchored at its
            // tip.
            MarkerSymbol markerSymbol_call = new MarkerSymbol(bitmap_call, MarkerSymbol.HotspotPlace.CENTER, false);
            // A separate marker layer added after the position layer, so the call icon is drawn on
            // top of it.
            ItemizedLayer markerLayer_call = new ItemizedLayer(mMap, markerSymbol_call);
            mMap.layers().add(markerLayer_call);

            MarkerItem markerCall = new MarkerItem("вызов", "описание", new GeoPoint(latitude, longitude));
            markerLayer_call.addItem(markerCall);



    }




    @Override
    protected void onResume() {
        super.onResume();
        // The map view resumes after the activity and pauses before it, matching the library's
        // lifecycle hooks.
        mapView.onResume();

        // Restores the saved map state into the live map.
        mPrefs.load(mapView.map());
    }

    @Override
    protected void onPause() {
        // Saves the map state before the view pauses, for onResume to load.
        mPrefs.save(mapView.map());
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Stops fix delivery while the activity is not visible. onStart registers again.
        locationManager.removeUpdates(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mPrefs != null) {
            // Clears the saved state, so the position saved in onPause lasts only until the
            // activity is destroyed.
            mPrefs.clear();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (theme != null) {
            theme.dispose();
        }
        super.onDestroy();
    }

    //====Тут запрашиваем права на местоположение и запись во внешнее хранилище========================
    void checkPermission() {
        // Collects only the permissions not yet granted. When the list is empty, no request is
        // made.
        List<String> permissionList = new ArrayList<>();
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 222);
        }
    }
    //===Если пришло новое положение геолокации...
    @Override
    public void onLocationChanged(Location location) {
        // Stored so the rotation callback can use this fix's bearing.
        this.location = location;
        locationLayer.setEnabled(true);
        LogClass.LogToView(new Object() {},"location.getLatitude()="+location.getLatitude()+"   location.getLongitude()="+location.getLongitude());
        locationLayer.setPosition(location.getLatitude(), location.getLongitude(), location.getAccuracy());
        // Saved for the center-on-car button.
        car_lat=location.getLatitude();
        car_lon=location.getLongitude();
        //===при первом получении положения центрируем карту на машине...
        if (center_me) {
            centerMap(location.getLatitude(), location.getLongitude());
            // Cleared after the first centering, so later fixes don't move the view away from
            // where the user has panned.
            center_me = false;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is ignored and fine location is checked directly. So answers to both
        // the 222 request and the request with code 0 start updates once location is granted.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            enableAvailableProviders();
        }
    }

    private void enableAvailableProviders() {
        // Without fine-location permission it only asks and returns. Updates start once the
        // permission is granted.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without fine-location permission it only asks and returns. Updates start once the
            // permission is granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},0);
            return;
        }

        // Removes earlier registrations first, so calls from both onStart and the permission
        // result don't add this listener twice.
        locationManager.removeUpdates(this);

        // Only enabled providers are listed. Of those, only GPS and network are used, with a
        // minimum time and distance of 0, so every update is delivered.
        for (String provider : locationManager.getProviders(true)) {
            LogClass.LogToView(new Object() {},":::: " + provider + "  ... ");
            if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                LogClass.LogToView(new Object() {},":::: OH! YES YES1");
                locationManager.requestLocationUpdates(provider, 0, 0, this);
            }
        }
    }




    private void finishPrepare() {
        // Resets the flag that marks preparation as in progress. Nothing else in this class clears
        // it.
        prepareInProgress = false;

    }



}
