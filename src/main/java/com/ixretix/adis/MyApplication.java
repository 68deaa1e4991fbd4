package com.ixretix.adis;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;

import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.database.databaseMigration;
import com.ixretix.adis.services.Kind;
import com.ixretix.adis.services.telemetry.TelemetrySender;

import java.io.File;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application: app-wide font and sizes, the ADISDATA folders, the Realm setup, the stored
 * configuration with its DOPCONF settings, the SEMD session and the dictionary record layouts.
 */
public class MyApplication extends Application {

    private static final int REALM_SCHEMA_VERSION = 18;

    private static MyApplication instance;

    public static Typeface font = Typeface.DEFAULT;
    public static int height1 = 40, height2 = 80, height50 = 50;
    public static int screen_width = 1280, screen_height = 800;
    public static int versionNumber;

    public static File FOLDER_CALLS, FOLDER_LOGS, FOLDER_PATTERNS, FOLDER_TMP, CACHEDIR, filemedsr;
    /** Log files older than a day are archived. */
    public static long LOG_ARH_INTERVAL = 24L * 60 * 60 * 1000;
    public static String SIGNATURE_SUFFIX = ".sig";

    public static Kind kindconverter = new Kind();
    public static String region = "";
    public static String smplogin = "", login = "", password = "";

    private static Configuration conf;
    public static Configuration.DopConf dc;

    private static final MutableLiveData<SEMDSessionData> currentSEMDSessionData =
            new MutableLiveData<>(new SEMDSessionData());

    // Dictionary record layouts (411 bodies): [0] is the record width, then the end of each field.
    public static int[] smo_offsets = {60, 5};
    public static int[] region_offsets = {40};
    public static int[] mrab_offsets = {40};
    public static int[] przad_offsets = {40};
    public static int[] izvsn_offsets = {40};
    public static int[] socst_offsets = {40, 2};
    public static int[] sstan_offsets = {100, 4, 8, 40, 70, 80};
    public static int[] stret_offsets = {110, 40, 42, 44, 46, 54, 62};
    public static int[] rajon_offsets = {40, 4};
    public static int[] staff_offsets = {120, 6, 46, 76, 86, 110};
    public static int[] staff_old_offsets = {100, 6, 46, 66, 76, 90};
    public static int[] typed_offsets = {40, 3};
    public static int[] reslt_offsets = {60, 3, 57};
    public static int[] diagn_offsets = {140, 8, 128, 130};
    public static int[] info3_offsets = {60};
    public static int[] travm_offsets = {50, 3};
    public static int[] medsr_offsets = {100, 6, 66, 86};
    public static int[] reason_offset = {60, 3};
    public static int[] vidzb_offsets = {50, 3, 3};

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screen_width = Math.max(metrics.widthPixels, metrics.heightPixels);
        screen_height = Math.min(metrics.widthPixels, metrics.heightPixels);
        height1 = screen_height / 12;
        height2 = screen_height / 6;
        height50 = screen_height / 16;

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionNumber = info.versionCode;
        } catch (Exception ignore) {
        }

        File adisdata = new File(Environment.getExternalStorageDirectory(), "ADISDATA");
        FOLDER_CALLS = new File(adisdata, "CALLS");
        FOLDER_LOGS = new File(adisdata, "LOGS");
        FOLDER_PATTERNS = new File(adisdata, "PATTERNS");
        FOLDER_TMP = new File(adisdata, "TMP");
        for (File f : new File[]{FOLDER_CALLS, FOLDER_LOGS, FOLDER_PATTERNS, FOLDER_TMP}) f.mkdirs();
        filemedsr = new File(FOLDER_PATTERNS, "medsr.jspr");
        CACHEDIR = getCacheDir();

        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("adis.realm")
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new databaseMigration())
                .build();
        Realm.setDefaultConfiguration(config);

        kindconverter.init(this);
        region = getLicense().REGION_ID;
        TelemetrySender.sendTelemetry("Запуск приложения");
    }

    public static int getWidth() {
        return screen_width;
    }

    public static int getHeight() {
        return screen_height;
    }

    /** The stored configuration, read once and replaced when the config server sends a new one. */
    public static Configuration getConf() {
        if (conf == null) conf = new Configuration(1);
        return conf;
    }

    static void setConf(Configuration c) {
        conf = c;
        dc = null;
    }

    public static Configuration.DopConf getDC() {
        if (dc == null) dc = getConf().getCurrentDopConf();
        return dc;
    }

    public static License getLicense() {
        return new License(instance);
    }

    /** The region code of the queue and archive names: the region the device is registered in. */
    public static String getRabbitRegion() {
        return getLicense().REGION_ID;
    }

    public static String getImei() {
        String id = instance == null ? null
                : Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static SharedPreferences getstateInfoDataPreferences() {
        return instance.getSharedPreferences("stateInfoData", Context.MODE_PRIVATE);
    }

    public static MutableLiveData<SEMDSessionData> getCurrentSEMDSessionData() {
        return currentSEMDSessionData;
    }

    public static SEMDSessionData getSessionData() {
        SEMDSessionData data = currentSEMDSessionData.getValue();
        return data != null ? data : new SEMDSessionData();
    }
}
