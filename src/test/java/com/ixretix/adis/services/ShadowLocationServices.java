package com.ixretix.adis.services;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Test stand-in for the Google Play fused location client, which cannot reach Play services under
 * Robolectric: the client it hands out reads the platform LocationManager (the GPS provider, fed
 * by Robolectric's ShadowLocationManager) for the current location and for location updates.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    static FusedLocationProviderClient client(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Map<Object, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentLocation":
                        case "getLastLocation":
                            return Tasks.forResult(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "requestLocationUpdates":
                            if (args.length == 3 && args[1] instanceof LocationCallback && args[2] instanceof Looper) {
                                LocationCallback callback = (LocationCallback) args[1];
                                LocationListener listener = (Location location) ->
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                                listeners.put(callback, listener);
                                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, listener, (Looper) args[2]);
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates":
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) lm.removeUpdates(listener);
                            return Tasks.forResult(null);
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "FusedLocationProviderClient(LocationManager)";
                    }
                    return Tasks.forException(new UnsupportedOperationException(method.getName()));
                });
    }
}
