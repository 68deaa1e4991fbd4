package com.ixretix.adis.services.Tracking;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Foreground service that posts accepted location fixes to the tracking address. While no fix has
 * been sent for a minute, a heartbeat resends the last accepted point with speed and angle zeroed.
 */
public class LocationTrackingService extends Service {

    private static final String TAG = "TrackingService";
    private static final String CHANNEL_ID = "location_tracking_channel";
    private static final int NOTIFICATION_ID = 1001;

    // Интервал heartbeat в мс (1 минута)
    private static final long HEARTBEAT_INTERVAL_MS = 60 * 1000;
    Configuration.DopConf dc;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private OkHttpClient httpClient;

    private ScheduledExecutorService heartbeatExecutor;

    // Сохраняем последнюю точку и время её отправки для Heartbeat
    private volatile Location lastKnownLocation = null;
    /**
     * Uses the SystemClock.elapsedRealtime() clock, so wall-clock changes do not affect heartbeat
     * timing. The initial 0 passes the interval test at once, but nothing is sent until a first
     * fix is stored.
     */
    private volatile long lastSentTimestamp = 0;

    /**
     * onStartCommand can run many times, including after a START_STICKY restart. This flag keeps
     * location updates from being requested more than once.
     */
    private boolean isTracking = false;

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        httpClient = new OkHttpClient();
        dc = MyApplication.getDC();


        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                if (location != null) {

                    // Default used when the tracking config is absent. Fixes with no accuracy
                    // value are never dropped.
                    float maxAccuracy = 50.0f;
                    if (dc != null && dc.services != null && dc.services.tracking != null) {
                        maxAccuracy = dc.services.tracking.getMaxAccuracyThresholdMeters();
                    }

                    // A dropped fix leaves lastKnownLocation unchanged, so the heartbeat keeps
                    // resending the previous accepted point.
                    if (location.hasAccuracy() && location.getAccuracy() > maxAccuracy) {
                        LogClass.LogToView(new Object() {
                        }, String.format(Locale.US, "Point dropped: accuracy %.1fm exceeds threshold %.1fm",
                                location.getAccuracy(), maxAccuracy));
                        return;
                    }

                    // Сохраняем объект Location как есть (без потерь в точности double)
                    lastKnownLocation = location;

                    // Отправляем актуальную точку
                    sendTelemetryToServer(location, false);
                }
            }
        };

        startHeartbeatTimer();
    }

    /**
     * Heartbeat - повторно отправляет последнюю полученную точку, если с прошлой отправки прошла минута.
     * Проверяем каждые 15 секунд.
     */
    private void startHeartbeatTimer() {
        heartbeatExecutor = Executors.newSingleThreadScheduledExecutor();
        // The timer checks every 15 s against a 60 s interval, so a heartbeat goes out 60 to 75 s
        // after the last send. It runs on this executor's thread while fixes arrive on the main
        // looper, which is why the shared fields are volatile.
        heartbeatExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                checkAndSendHeartbeat();
            }
        }, 15, 15, TimeUnit.SECONDS);
    }

    private void checkAndSendHeartbeat() {
        long now = SystemClock.elapsedRealtime();
        // Если времени с прошлой отправки больше чем интервал Heartbeat
        if (now - lastSentTimestamp >= HEARTBEAT_INTERVAL_MS) {
            // Проверяем, есть ли вообще у нас хоть одна локация для отправки
            if (lastKnownLocation != null) {

                LogClass.LogToView(new Object() {
                }, "Device is stationary. Sending heartbeat point.");
                // Передаем флаг isHeartbeat = true
                sendTelemetryToServer(lastKnownLocation, true);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundServiceWithNotification();

        if (!isTracking) {
            requestLocationUpdates();
            isTracking = true;
        }
        LogClass.LogToView(new Object() {
        }, "Tracker запущен");
        // After the process is killed, the system recreates the service with a null intent. The
        // intent is not read here.
        return START_STICKY;
    }

    private void startForegroundServiceWithNotification() {
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "GPS Tracking",
                NotificationManager.IMPORTANCE_LOW
        );
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("GPS-трекер активен")
                .setContentText("Отправка координат на сервер...")
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // Called on every start command. The same channel id and notification id update the
        // existing channel and notification rather than adding new ones.
        startForeground(NOTIFICATION_ID, notification);
    }

    private void requestLocationUpdates() {
        // The minimum distance suppresses fixes while the device stays in place. The heartbeat
        // covers that case.
        LocationRequest locationRequest = new LocationRequest.Builder(
                LocationRequest.PRIORITY_HIGH_ACCURACY,

                dc.services.tracking.getIntervalMillis()
        )
                .setMinUpdateIntervalMillis(dc.services.tracking.getFastestIntervalMillis())
                .setMinUpdateDistanceMeters(dc.services.tracking.getMinDistanceMeters())
                .setWaitForAccurateLocation(false)
                .build();

        try {
            // Callbacks are delivered on the main thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            LogClass.LogToView(new Object() {
            }, "Permissions lost: " + e.getMessage());
        }
    }

    /**
     * Метод отправки телеметрии на сервер.
     *
     * @param location    Данные спутников
     * @param isHeartbeat Если true - принудительно ставим 0 для скорости и угла
     */
    private void sendTelemetryToServer(Location location, boolean isHeartbeat) {
        // The time is stamped before the request is built. A failed request, or one skipped for a
        // missing address, still counts as sent, so the heartbeat does not come sooner.
        lastSentTimestamp = SystemClock.elapsedRealtime();
        // Читаем координаты с максимальной точностью
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // Скорость переводим в км/ч, если не Heartbeat и скорость есть. Иначе 0.
        double rawSpeedKmh = 0f;
        if (!isHeartbeat && location.hasSpeed()) {
            // Converts m/s to km/h, e.g. 10 m/s gives 36.0. The rounding below removes float noise
            // and keeps one decimal: 12.35 becomes 12.4.
            rawSpeedKmh = location.getSpeed() * 3.6f;
        }
        double speed = BigDecimal.valueOf(rawSpeedKmh).setScale(1, RoundingMode.HALF_UP).doubleValue();

        // Угол азимута. Если Heartbeat то 0
        double rawAngle = 0f;
        if (!isHeartbeat && location.hasBearing()) {
            rawAngle = location.getBearing();
        }
        // Bearing rounds half up to one decimal, so 359.96 becomes 360.0.
        double angle = BigDecimal.valueOf(rawAngle).setScale(1, RoundingMode.HALF_UP).doubleValue();

        // This is the wall-clock time of sending, not of the fix. A heartbeat pairs old
        // coordinates with the current time.
        long timestamp = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put("device_id", MyApplication.getImei());
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("speed", speed);
            json.put("angle", angle);
            json.put("timestamp", timestamp);
            json.put("isHeartbeat", isHeartbeat);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: " + e);
        }
        if (dc != null && dc.services != null && dc.services.tracking != null && dc.services.tracking.address != null) {
            MediaType jsonType = MediaType.get("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(json.toString(), jsonType);
            Request request = new Request.Builder()
                    .url(dc.services.tracking.address)
                    .post(body)
                    .build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogClass.LogToView(new Object() {
                    }, "Failed to send telemetry: " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body must be closed for every response, including non-2xx ones. The
                    // status code is not checked.
                    response.close(); // Освобождаем ресурсы OkHttp
                }
            });
        } else {
            LogClass.LogToView(new Object() {
            }, "Tracking address is null, skipping send");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isTracking = false;
        LogClass.LogToView(new Object() {
        }, "Tracker остановлен");

        if (heartbeatExecutor != null && !heartbeatExecutor.isShutdown()) {
            // Interrupts a heartbeat check that is in progress.
            heartbeatExecutor.shutdownNow();
        }

        if (fusedLocationClient != null && locationCallback != null) {
            // Stops new fixes. Requests already enqueued still complete.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        stopForeground(STOP_FOREGROUND_REMOVE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only and cannot be bound.
        return null;
    }
}
