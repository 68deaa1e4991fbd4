/*
 * Runs a form where the user enters country, SSMP, region and PIN codes, saves them, and asks a
 * server for the device configuration. Pressing OK goes through CheckPermissionWriteData, which
 * may first open the all-files-access settings, and then through okBtnCkick. okBtnCkick validates
 * the fields and saves them to Realm with check_reg_data. It then builds an XML request with
 * GetCfgXml, compresses it through License and starts an IxretixServerSender, whose callbacks
 * switch the screen between the input form and progress displays. A broadcast receiver, live
 * between onResume and onPause, also feeds progress, and static field views let the static
 * GetCfgXml read user input.
 */
package com.ixretix.adis;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.ScreenTools;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.adis.dialogs.AdisAlertDialog;
import com.ixretix.adis.views.CheckView;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * Handles clicks for its own OK and cancel buttons; both are wired to this instance in onCreate.
 */
public class Verification_form extends AppCompatActivity implements View.OnClickListener {
    public static String TAG_CLASS="Verification_form";
    /**
     * Action that progressReceiver listens for; on Android 13 and later the receiver is registered
     * as not exported, so only this app's broadcasts reach it.
     */
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.Verification_form.broadcast";
    /**
     * A new instance is created on every onResume and unregistered in onPause, so a receiver is
     * registered only while the activity is resumed.
     */
    BroadcastReceiver progressReceiver;

    public Button ok;
    public Button cancel;

    public static int SERVERPORT =8888;
    public static int FTPPORT = 52487;
    public static String LOG_TAG = "adis_log";
    public Activity c;
    public Dialog d;
    RelativeLayout ver_all;
    TextView textView12;
    TextView country_view_title;

    boolean config_process;
    boolean config_connect;

    TextView textView13;
    ProgressBar progress_load;
    ProgressBar progress_wait;

    DataOutputStream dos;
    Socket socket;
    OutputStream out;

    InputStream inputStream;
    InputStreamReader inputStreamReader;

    InetAddress serverAddr;
    /**
     * Static so the static GetCfgXml can fall back to what the user typed; they stay null until
     * onCreate assigns them, and GetCfgXml tests for null before reading.
     */
    static TextView country_view;
    static TextView ssmp_view;
    static TextView region_view;
    static TextView pin_view;

    TextView ssmp_view_title;
    TextView region_view_title;
    TextView pin_view_title;
    CheckView dwnld_map;



    /**
     * Licence data passed to GetCfgXml and IxretixServerSender; built in onCreate before
     * super.onCreate and replaced in the mobile-network path after the form has been saved.
     */
    License lic;
    ByteArrayOutputStream m_bytearrayoutputstream;

    Intent Verification_form_intent = new Intent("com.ixretix.adis.reg_form.broadcast");
    String login_="";
    String pass_="";
    /**
     * Suffix shown after the download percentage; set from the text of a callback with code 555.
     */
    String Speed1="";
    String SERVERIP = "203.0.113.10";

    public int screen_width;
    public int screen_height;

    String FTPIP = "203.0.113.10";
    String FTP_login = "FTP_LOGIN_PLACEHOLDER";
    String FTP_password = "FTP_PASSWORD_PLACEHOLDER";

    /**
     * Read from the launching intent in onStart, with 99 when the extra is absent; only with 99
     * does onStart show the input fields and okBtnCkick send a request.
     */
    int type_update = 99;
    boolean downloads_mapdata = false;
    String ssmp;
    String region;
    String pin;
    /**
     * Remote interface of FileCheckService; null before the connection is made and again after
     * onServiceDisconnected.
     */
    FileCheckServiceInterface in_terface = null;

    /**
     * ServiceConnection callbacks run on the main thread, so in_terface is written there.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            LogClass.LogToView(new Object() {
            }, "подключились к сервису FileCheckService");
            // Stub.asInterface turns the raw binder into the AIDL interface, wrapping it in a
            // proxy when the service runs in another process.
            in_terface = FileCheckServiceInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            in_terface = null;
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

        // Each field gets its own DialogsAdapter whose title comes from the matching title view;
        // country, region and SSMP use mode 0 and the PIN uses mode 1.
        DialogsAdapter countryAdapter = new DialogsAdapter(this, 0);
        countryAdapter.titleSetText = country_view_title.getText().toString();
        country_view.setOnClickListener(countryAdapter.onClickSetTextListener);

        DialogsAdapter regionAdapter = new DialogsAdapter(this, 0);
        regionAdapter.titleSetText = region_view_title.getText().toString();
        region_view.setOnClickListener(regionAdapter.onClickSetTextListener);

        DialogsAdapter ssmpAdapter = new DialogsAdapter(this, 0);
        ssmpAdapter.titleSetText = ssmp_view_title.getText().toString();
        ssmp_view.setOnClickListener(ssmpAdapter.onClickSetTextListener);

        DialogsAdapter pinAdapter = new DialogsAdapter(this, 1);
        pinAdapter.titleSetText = pin_view_title.getText().toString();
        pin_view.setOnClickListener(pinAdapter.onClickSetTextListener);

        // Keeps plain text input but masks the PIN as a password.
        pin_view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Screen size in pixels kept on the instance; resize reads the display again and also
        // stores the size in MyApplication.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screen_width = size.x;
        screen_height = size.y;





        resize();
        // A missing extra gives 99, the full form, and any other value hides the inputs. onResume
        // runs right after onStart and sets the same views again from progress_load's visibility,
        // so that later call decides what is finally shown.
        type_update = getIntent().getIntExtra("type_update", 99);
        LogClass.LogToView(new Object() {}, "Открываем форму. Тип: "+type_update);

        if(type_update != 99) {
            country_view.setVisibility(View.INVISIBLE);
            country_view_title.setVisibility(View.INVISIBLE);

            ssmp_view.setVisibility(View.INVISIBLE);
            ssmp_view_title.setVisibility(View.INVISIBLE);

            region_view.setVisibility(View.INVISIBLE);
            region_view_title.setVisibility(View.INVISIBLE);
            LogClass.LogToView(new Object() {}, "--==--== region_view.setINVISIBLE1");

            pin_view.setVisibility(View.INVISIBLE);
            pin_view_title.setVisibility(View.INVISIBLE);

            dwnld_map.setVisibility(View.INVISIBLE);
        } else {
            country_view.setVisibility(View.VISIBLE);
            country_view_title.setVisibility(View.VISIBLE);

            ssmp_view.setVisibility(View.VISIBLE);
            ssmp_view_title.setVisibility(View.VISIBLE);

            region_view.setVisibility(View.VISIBLE);
            region_view_title.setVisibility(View.VISIBLE);

            pin_view.setVisibility(View.VISIBLE);
            pin_view_title.setVisibility(View.VISIBLE);

            dwnld_map.setVisibility(View.VISIBLE);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        LogClass.LogToView(new Object(){}, "onResume in verification form ");

        // progress_load is invisible when no load is displayed, as set in onCreate, by codes 4 and
        // 5, or by progress_df_visible 0. In that case the form is shown and OK enabled; otherwise
        // the inputs are hidden and OK disabled while the bar is on screen.
        if (progress_load.getVisibility()==View.INVISIBLE) {
        country_view.setVisibility(View.VISIBLE);
        country_view_title.setVisibility(View.VISIBLE);

        ssmp_view.setVisibility(View.VISIBLE);
        ssmp_view_title.setVisibility(View.VISIBLE);

        region_view.setVisibility(View.VISIBLE);
        region_view_title.setVisibility(View.VISIBLE);

        pin_view.setVisibility(View.VISIBLE);
        pin_view_title.setVisibility(View.VISIBLE);

            dwnld_map.setVisibility(View.VISIBLE);

            ok.setEnabled(true);
                ok.setClickable(true);
            } else {
        country_view.setVisibility(View.INVISIBLE);
        country_view_title.setVisibility(View.INVISIBLE);

        ssmp_view.setVisibility(View.INVISIBLE);
        ssmp_view_title.setVisibility(View.INVISIBLE);

        region_view.setVisibility(View.INVISIBLE);
        region_view_title.setVisibility(View.INVISIBLE);
            LogClass.LogToView(new Object() {}, "--==--== region_view.setINVISIBLE2");

        pin_view.setVisibility(View.INVISIBLE);
        pin_view_title.setVisibility(View.INVISIBLE);

            dwnld_map.setVisibility(View.INVISIBLE);

        ok.setEnabled(false);
                ok.setClickable(false);
            }

        progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each extra is read with a default, so a broadcast carrying only some of them
                // still works: the maximum falls back to 100 and progress to 0.
                int result_config = 0;

                String file_name = intent.getStringExtra("file_name");
                int max_progress = intent.getIntExtra("max_progress", 100);
                progress_load.setMax(max_progress);
                boolean progres_visible = intent.getBooleanExtra("progres_visible", false);
                int progress = intent.getIntExtra("progress", 0);
                progress_load.setProgress(progress);
                // The percentage text changes only for positive progress, so a progress of 0
                // leaves the previous text in place.
                if (progress > 0) {
                    textView13.setText(String.valueOf(progress) + "%");
                }
                result_config = intent.getIntExtra("result_config", 0);
                // A result_config of 42 shows a toast and closes the form; any other value,
                // including the default 0, leaves it open.
                if (result_config == 42) {
                    ToastMessage toastMessage = new ToastMessage(context,"Конфигурация загружена");
                    toastMessage.show();
                    finish();
                }
            }
        };
        // регистрируем (включаем) BroadcastReceiver

        IntentFilter intentFilter = new IntentFilter(BROADCAST_ACTION);
        // From Android 13, a receiver registered at runtime must state whether it is exported;
        // older versions take the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(progressReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(progressReceiver, intentFilter);
        }
    }
    /**
     * Scales margins and text sizes from the height h returned by MyApplication, against a base of
     * 600, so each size is a fixed number of pixels at a 600-pixel height. Multiplying before
     * dividing keeps integer precision. With h = 900, textView12's left margin is 10*900/600 = 15
     * px and its text is 34*900/600 = 51 px.
     */
    public void resize(){

        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);

        // Updates MyApplication's stored screen size before its width and height are read below.
        MyApplication.screen_height = size.y;
        MyApplication.screen_width = size.x;

        int screanwidth = 600;
        int w = MyApplication.getWidth();
        int h = MyApplication.getHeight();
        Typeface font = MyApplication.font;


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView12.getLayoutParams();
        layoutParams.setMargins(10* h/ screanwidth, 20 * h / screanwidth, 10 * h / screanwidth, 0);
        textView12.setLayoutParams(layoutParams);
        textView12.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34 * h / screanwidth);
        textView12.setTypeface(font);

        // Button text is h/20 pixels, for example 45 px when h is 900.
        ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h/20));
        ok.setTypeface(font);

        layoutParams = (RelativeLayout.LayoutParams) textView13.getLayoutParams();
        layoutParams.setMargins(20* h/ screanwidth, 0, 20 * h / screanwidth, 10 * h / screanwidth);
        textView13.setLayoutParams(layoutParams);
        textView13.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * h / screanwidth);
        textView13.setTypeface(font);

        layoutParams = (RelativeLayout.LayoutParams) progress_load.getLayoutParams();
        layoutParams.setMargins(20* h/ screanwidth, 0, 20 * h / screanwidth, 0);
        progress_load.setLayoutParams(layoutParams);
        Drawable draw = getResources().getDrawable( R.drawable.my_progress );
        progress_load.setProgressDrawable( draw );

        ScreenTools screenTools = new ScreenTools(this);
        screenTools.setHandW(country_view, -1.0, 2.20);

        ResizeTvEv ResizeTvEv = new ResizeTvEv(country_view_title, country_view);
        // Each title and value pair gets a height of h/6, for example 150 when h is 900.
        ResizeTvEv.setHeight1(h / 6);
        ResizeTvEv = new ResizeTvEv(region_view_title, region_view);
        ResizeTvEv.setHeight1(h / 6);
        ResizeTvEv = new ResizeTvEv(ssmp_view_title, ssmp_view);
        ResizeTvEv.setHeight1(h / 6);
        ResizeTvEv = new ResizeTvEv(pin_view_title, pin_view);
        ResizeTvEv.setHeight1(h / 6);
        dwnld_map.setTextSize(h / 8);

        ScreenTools screenTools2 = new ScreenTools(this);
        screenTools2.setHandW(cancel, 10.0, 9.5);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (h/20));
        cancel.setTypeface(font);

    }
    /**
     * Collects only the runtime permissions not yet granted and asks for them in one request with
     * code 222; when all five are already granted, no request is made.
     */
    void checkPermission() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            permissions.add(Manifest.permission.CAMERA);
        }

        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    permissions.toArray(new String[0]),
                    222);
        }
    }
    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        // Focus can come back with the bars showing, so below Android 11 the immersive flags are
        // applied again each time the window regains focus. From Android 11 on, this method leaves
        // the bars to the inset controller set up in onCreate.
        if(focus && Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
    @Override
    protected void onCreate(Bundle icicle) {
        // The field License is built with the activity as context before super.onCreate.
        lic = new License ( this );
        // Window features must be requested before setContentView; both this call and the one
        // after super.onCreate come before it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(icicle);
        // Logs the opening to the database with code 20010; onDestroy logs the closing with the
        // same code.
        LogClass.LogToDB("0","20010","","Открытие формы конфигурации","0");
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // скрываем верхнюю строку состояния
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        } else {
            // From Android 11, the window draws behind the system bars; the insets listener below
            // restores only the bottom padding.
            getWindow().setDecorFitsSystemWindows(false);
        }
        setContentView(R.layout.verification_form);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Configure the behavior of the hidden system bars
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            );
        }

        // Подгоняем View под отступы
        View contentView = findViewById(R.id.ver_all);
        if (contentView != null) {
            // Pads only the bottom of the root by the navigation bar height, so a 48 px bar gives
            // 48 px of padding. The insets are returned unchanged so children still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
                int navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                v.setPadding(0, 0, 0, navigationBar);
                return insets;
            });
        }

        // Keeps the screen on while this form is in front, including during a long download.
        getWindow().addFlags(  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The permission dialog appears asynchronously, so the rest of onCreate continues without
        // waiting for the user's answer.
        checkPermission();

        ver_all = (RelativeLayout) findViewById(R.id.ver_all);
        textView12 = (TextView) findViewById(R.id.textView12);
        progress_load = (ProgressBar) findViewById(R.id.progress_load);
        textView13 = (TextView) findViewById(R.id.textView13);
        progress_wait = (ProgressBar) findViewById(R.id.progress_wait);
        LogClass.LogToView(new Object() {}, "До определения вьюшек");
        country_view = (TextView) findViewById(R.id.edit_in_country);
        country_view_title = (TextView) findViewById(R.id.edit_in_country_title);

        region_view = (TextView) findViewById(R.id.edit_in_region);
        region_view_title = (TextView) findViewById(R.id.edit_in_region_title);

        ssmp_view = (TextView) findViewById(R.id.edit_in_ssmp);
        ssmp_view_title = (TextView) findViewById(R.id.edit_in_ssmp_title);

        pin_view = (TextView) findViewById(R.id.edit_in_pin);
        pin_view_title = (TextView) findViewById(R.id.edit_in_pin_title);

        dwnld_map = (CheckView) findViewById(R.id.check_map);
        LogClass.LogToView(new Object() {}, "После определения вьюшек");
        // This local License on the application context shadows the field; only its SSMP, region
        // and PIN are used, to prefill the fields.
        License lic;
        lic = new License ( getApplicationContext() );
        ssmp_view.setText(lic.SSMP_ID);
        region_view.setText(lic.REGION_ID);
        pin_view.setText(lic.PIN);


        ok = (Button) findViewById(R.id.ver_ok);
        cancel = (Button) findViewById(R.id.ver_cansel);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);


        // Starts with the progress views hidden. onResume tests progress_load's visibility to
        // decide whether the form is shown, so this must happen before the first onResume.
        progress_load.setVisibility(View.INVISIBLE);
        textView13.setVisibility(View.INVISIBLE);
        progress_wait.setVisibility(View.INVISIBLE);
        progress_load.setMax(100);

        // mkdir creates a single level, so ADISDATA must exist before ADISDATA/TMP is made.
        File adisDir = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/");
        if (!adisDir.exists()) {
            adisDir.mkdir();
        }
        File adisTmpDir = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/");
        if (!adisTmpDir.exists()) {
            adisTmpDir.mkdir();
        }
        // the service of the resumable downloads into ADISDATA/TMP; released in onDestroy
        bindService(new Intent(this, FileCheckService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    }


    private boolean isConnectedViaWifi() {
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return true;
    }


    /**
     * Writes the four field values into the first stored ConfigurationSaved inside one Realm
     * transaction, which commits when execute returns normally. It then closes the manager and
     * copies the region into MyApplication. It updates an existing record and never creates one.
     */
    public void check_reg_data () {
        DatabaseManager databaseManager = new DatabaseManager();
        databaseManager.getRealm().executeTransaction( new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ConfigurationSaved serverData = realm.where(ConfigurationSaved.class).findFirst();

                serverData.setCountry(country_view.getText().toString());
                serverData.setSsmp_id(ssmp_view.getText().toString());
                serverData.setRegion(region_view.getText().toString());
                serverData.setPin(pin_view.getText().toString());

            }
        });
        databaseManager.closeDataBaseManager();
        MyApplication.region = region_view.getText().toString();

    }
    /**
     * Deletes children before their directory, because File.delete removes a directory only when
     * it is empty. A path that does not exist still reaches delete, which then just returns false.
     */
    public void deleteRecursive(File fileOrDirectory) {
        LogClass.LogToView(new Object() {}, "deleteRecursive  метод удаления: " + fileOrDirectory.getPath());
        if (fileOrDirectory.exists()) {

            if (fileOrDirectory.isDirectory()) {
                LogClass.LogToView(new Object() {}, "deleteRecursive  условие сработало!");
                for (File child : fileOrDirectory.listFiles()) {
                    LogClass.LogToView(new Object() {}, "deleteRecursive  метод удаления, цикл: " + child.getPath());
                    deleteRecursive(child);
                }
            }
        }

        fileOrDirectory.delete();
    }
    /**
     * From Android 11, writing to ADISDATA needs all-files access; without it the settings screen
     * is opened and the method returns, so the user must press OK again after granting access. The
     * app-specific settings screen is tried first, and the general list is the fallback when no
     * activity handles it. With access, or below Android 11, the folders are created and
     * okBtnCkick runs.
     */
    void CheckPermissionWriteData(){
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (!Environment.isExternalStorageManager()){
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e){
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                }
            } else {
                File adisDir = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/");
                if (!adisDir.exists()) {
                    adisDir.mkdir();
                }
                File adisTmpDir = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/");
                if (!adisTmpDir.exists()) {
                    adisTmpDir.mkdir();
                }
                okBtnCkick();
            }
        } else {
            File adisDir = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/");
            if (!adisDir.exists()) {
                adisDir.mkdir();
            }
            File adisTmpDir = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/");
            if (!adisTmpDir.exists()) {
                adisTmpDir.mkdir();
            }
            okBtnCkick();
        }
    }
    @Override
    public void onClick(View v) {
        // OK goes through the storage-access check; cancel reports the server state to the
        // registration form and closes this one.
        switch (v.getId()) {
            case R.id.ver_ok:
                CheckPermissionWriteData();
                break;
            case R.id.ver_cansel:
                LogClass.LogToDB("0","20200","","В форме конфигурации нажата кнопка \"ЗАКРЫТЬ\"","0");

                // ADIS_IP from the Configuration built with 1 chooses the reply: 44 when it is
                // null or empty, 45 when it has a value.
                Configuration conf = new Configuration(1);
                LogClass.LogToView(new Object() {}, "ConfigurationSaved conf.ADIS_IP" + conf.ADIS_IP);

                if(conf.ADIS_IP!=null) {
                    if (conf.ADIS_IP.equals("")) {
                        Intent intent = new Intent("com.ixretix.adis.reg_form.broadcast");
                        intent.putExtra("state_server", 44);
                        sendBroadcast(intent);

                    } else {
                        Intent intent = new Intent("com.ixretix.adis.reg_form.broadcast");
                        intent.putExtra("state_server", 45);
                        sendBroadcast(intent);

                    }
                }else {
                    Intent intent = new Intent("com.ixretix.adis.reg_form.broadcast");
                    intent.putExtra("state_server", 44);
                    sendBroadcast(intent);

                }
                // Closes the form in every case once the broadcast has been sent.
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Validates country, SSMP, region and PIN in that order; the first empty one gets an error and
     * the method returns, so later fields are not checked. With all four set and type_update at
     * 99, it saves them, builds and compresses the request and starts the sender. With any other
     * type_update, nothing is sent.
     */
    void okBtnCkick(){
        if (isConnectedViaWifi()) {
            String strin_ssmp = ssmp_view.getText().toString();
            LogClass.LogToView(new Object(){
            }, "strin_ssmp = " + strin_ssmp);
            String strin_region = region_view.getText().toString();
            LogClass.LogToView(new Object(){
            }, "strin_region = " + strin_region);
            String strin_pin = pin_view.getText().toString();
            LogClass.LogToView(new Object(){
            }, "strin_pin = ****");
            String strin_cntry = country_view.getText().toString();
            LogClass.LogToView(new Object(){
            }, "strin_cntry = " + strin_cntry);
            if (TextUtils.isEmpty(strin_cntry)) {
                country_view.setError("Необходимо ввести код страны");
                return;
            } else if (TextUtils.isEmpty(strin_ssmp)) {
                ssmp_view.setError("Необходимо ввести код скорой помощи");
                return;
            } else if (TextUtils.isEmpty(strin_region)) {
                region_view.requestFocus();
                region_view.setError("Необходимо ввести код региона");
                return;
            } else if (TextUtils.isEmpty(strin_pin)) {
                pin_view.requestFocus();
                pin_view.setError("Необходимо ввести пин");
                return;
            } else if (type_update == 99) {
                check_reg_data();
                LogClass.LogToDB("1","40001","","Запрос конфигурации: ССМП="+
                        ssmp_view.getText().toString()+", РЕГИОН="+region_view.getText().toString()+", ПИН=****","0");
                String xml = GetCfgXml(lic);
                LogClass.LogToView(new Object(){
                }, "xml length: " + xml.length());
                // If compress throws, compress_xml stays null and is passed to the sender as null.
                byte[] compress_xml = null;
                try {
                    compress_xml = lic.compress(xml);
                } catch (Exception e) {
                }
                // OK is disabled before the sender starts, so a second press cannot launch another
                // one; codes 4 and 5 enable it again.
                ok.setEnabled(false);
                ok.setClickable(false);
                // One-element arrays give the anonymous listener mutable state, since captured
                // locals must be effectively final. type_ holds the last type that was logged, and
                // text_ holds the name of the file being unpacked.
                final int[] type_ = {0};
                final String[] text_ = {""};
                IxretixServerSender ixretix = new IxretixServerSender(getApplicationContext(), lic, dwnld_map.getCheck(), type_update, compress_xml);
                ixretix.setIxretixServerSenderListener(new IxretixServerSender.IxretixServerSenderListener() {
                    @Override
                    public void onUpdateData(int type, String text) {
                        // Each update is posted to the main looper, so the views are changed only
                        // on the UI thread whatever thread the sender calls from.
                        Handler uiHandler = new Handler(Looper.getMainLooper());
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Logs only when type differs from the previous call, so a
                                // repeated value is not logged again.
                                if (type_[0] != type) {
                                    LogClass.LogToView2(new Object(){
                                    }, "onUpdateData.TEXT=" + text + "   type=" + type);
                                    type_[0] = type;
                                }
                                // Text acts as a key here: for these keys, type carries a number
                                // (maximum, percentage or visibility flag) rather than a state
                                // code.
                                if (text.equals("progress_df_max_value")) {
                                    progress_load.setMax(type);
                                    ok.setEnabled(false);
                                    ok.setClickable(false);
                                } else if (text.equals("progress_df_value")) {
                                    // With type 37, this shows 37% followed by the speed text last
                                    // stored from code 555.
                                    textView13.setText("ЗАГРУЗКА ФАЙЛОВ " + String.valueOf(type) + "%" + Speed1);
                                    progress_load.setProgress(type);
                                    ok.setEnabled(false);
                                    ok.setClickable(false);
                                } else if (text.contains("uzf_file")) {
                                    String file_m = "ФАЙЛОВ";
                                    try {
                                        // The file name follows the first '#', so "uzf_file#a.zip"
                                        // gives "a.zip". Text without '#' throws on index 1; the
                                        // exception is caught and the default word is kept.
                                        file_m = text.split("#")[1];
                                    } catch (Exception e) {
                                        LogClass.LogToView2(new Object(){
                                        }, "Exception Распаковываем файл: " + e);
                                    }
                                    text_[0] = file_m;
                                    LogClass.LogToView2(new Object(){
                                    }, "Распаковываем файл: " + file_m);

                                } else if (text.equals("progress_uzf_value")) {
                                    textView13.setText("РАСПАКОВКА " + text_[0] + " " + String.valueOf(type) + "%");
                                    progress_load.setProgress(type);
                                    ok.setEnabled(false);
                                    ok.setClickable(false);
                                } else if (text.equals("progress_df_visible")) {
                                    // A type of 0 hides the bar and keeps OK disabled; any other
                                    // value shows the bar.
                                    if (type == 0) {
                                        progress_load.setVisibility(View.INVISIBLE);
                                        ok.setEnabled(false);
                                        ok.setClickable(false);
                                    } else {
                                        progress_load.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Any other text is a message and type is a state code. Code 0
                                    // hides the form and shows the spinner with the message in
                                    // textView12; 1 and 3 hide the spinner and show or hide
                                    // textView13. Codes 5 and 4 restore the form with licence
                                    // values and enable OK, 6 shows the fields but clears them,
                                    // 555 stores the speed text and 777 only shows a toast.
                                    // Unlisted codes do nothing.
                                    switch (type) {
                                        case 0:
                                            country_view.setVisibility(View.INVISIBLE);
                                            country_view_title.setVisibility(View.INVISIBLE);

                                            ssmp_view.setVisibility(View.INVISIBLE);
                                            ssmp_view_title.setVisibility(View.INVISIBLE);

                                            region_view.setVisibility(View.INVISIBLE);
                                            region_view_title.setVisibility(View.INVISIBLE);

                                            pin_view.setVisibility(View.INVISIBLE);
                                            pin_view_title.setVisibility(View.INVISIBLE);

                                            dwnld_map.setVisibility(View.INVISIBLE);

                                            ok.setVisibility(View.INVISIBLE);

                                            progress_wait.setVisibility(View.VISIBLE);
                                            textView12.setText(text);
                                            LogClass.LogToView2(new Object(){
                                            }, "--==--== Chsnge Visible. txt= " + text);
                                            break;
                                        case 1:
                                            progress_wait.setVisibility(View.INVISIBLE);
                                            textView13.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            progress_wait.setVisibility(View.INVISIBLE);
                                            textView13.setVisibility(View.INVISIBLE);
                                            break;
                                        case 555:
                                            Speed1 = "  " + text;
                                            break;
                                        case 5:
                                            country_view.setVisibility(View.VISIBLE);
                                            country_view_title.setVisibility(View.VISIBLE);

                                            ssmp_view.setVisibility(View.VISIBLE);
                                            ssmp_view_title.setVisibility(View.VISIBLE);

                                            region_view.setVisibility(View.VISIBLE);
                                            region_view_title.setVisibility(View.VISIBLE);

                                            pin_view.setVisibility(View.VISIBLE);
                                            pin_view_title.setVisibility(View.VISIBLE);
                                            dwnld_map.setVisibility(View.VISIBLE);

                                            ok.setVisibility(View.VISIBLE);

                                            progress_load.setVisibility(View.INVISIBLE);
                                            textView13.setVisibility(View.INVISIBLE);
                                            // A fresh License on the application context supplies
                                            // the values now stored, refilling the fields after
                                            // the update.
                                            License lic = new License (Verification_form.this.getApplicationContext());
                                            ssmp_view.setText(lic.SSMP_ID);
                                            region_view.setText(lic.REGION_ID);
                                            pin_view.setText(lic.PIN);
                                            ok.setEnabled(true);
                                            ok.setClickable(true);

                                            break;
                                        case 6:
                                            country_view.setVisibility(View.VISIBLE);
                                            country_view_title.setVisibility(View.VISIBLE);

                                            ssmp_view.setVisibility(View.VISIBLE);
                                            ssmp_view_title.setVisibility(View.VISIBLE);

                                            region_view.setVisibility(View.VISIBLE);
                                            region_view_title.setVisibility(View.VISIBLE);

                                            pin_view.setVisibility(View.VISIBLE);
                                            pin_view_title.setVisibility(View.VISIBLE);
                                            dwnld_map.setVisibility(View.VISIBLE);

                                            ok.setVisibility(View.VISIBLE);

                                            ssmp_view.setText("");
                                            region_view.setText("");
                                            pin_view.setText("");
                                            break;
                                        case 4:
                                            country_view.setVisibility(View.VISIBLE);
                                            country_view_title.setVisibility(View.VISIBLE);

                                            ssmp_view.setVisibility(View.VISIBLE);
                                            ssmp_view_title.setVisibility(View.VISIBLE);

                                            region_view.setVisibility(View.VISIBLE);
                                            region_view_title.setVisibility(View.VISIBLE);

                                            pin_view.setVisibility(View.VISIBLE);
                                            pin_view_title.setVisibility(View.VISIBLE);

                                            dwnld_map.setVisibility(View.VISIBLE);

                                            ok.setVisibility(View.VISIBLE);

                                            progress_load.setVisibility(View.INVISIBLE);
                                            textView13.setVisibility(View.INVISIBLE);

                                            ssmp_view.setText("");
                                            region_view.setText("");
                                            pin_view.setText("");
                                            License lic1;
                                            lic1 = new License(Verification_form.this.getApplicationContext());
                                            ssmp_view.setText(lic1.SSMP_ID);
                                            region_view.setText(lic1.REGION_ID);
                                            pin_view.setText(lic1.PIN);
                                            ok.setEnabled(true);
                                            ok.setClickable(true);
                                            // The message becomes a toast only when it is longer
                                            // than three characters, so a two-letter text such as
                                            // "ok" is not shown.
                                            if (text.length() > 3) {
                                                ToastMessage toast = new ToastMessage(Verification_form.this, text);
                                                toast.show();
                                            }

                                            break;
                                        case 777:
                                            LogClass.LogToView(new Object(){
                                            }, "ФАйл уже качается!");
                                            ToastMessage toast = new ToastMessage(Verification_form.this,"конфигурация обновлена.\nконфигурационные файлы закачаются в фоновом режиме");
                                            toast.show();
                                            break;
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onUpdatePerson(String person_id, Personal_data personal_data) { }

                });
                // Starts the sender; its results arrive only through the listener set above.
                ixretix.start();
            }
        }
        else{
            // Asks before loading over a mobile network. onOk repeats the checks for SSMP, region
            // and PIN and then follows the same save, build and send steps; onCancel does nothing.
            AdisAlertDialog alert = new AdisAlertDialog(this,
                    "Рекомендуется использовать WI-FI. Продолжить загрузку через мобильные сети?",
                    new AdisAlertDialog.AdisAlertDialogListener() {
                        @Override
                        public void onOk() {
                            String strin_ssmp = ssmp_view.getText().toString();
                            String strin_region = region_view.getText().toString();
                            String strin_pin = pin_view.getText().toString();
                            if (TextUtils.isEmpty(strin_ssmp)) {
                                ssmp_view.setError("Необходимо ввести код скорой помощи");
                                return;
                            } else if (TextUtils.isEmpty(strin_region)) {
                                region_view.requestFocus();
                                region_view.setError("Необходимо ввести код региона");
                                return;
                            } else if (TextUtils.isEmpty(strin_pin)) {
                                pin_view.requestFocus();
                                pin_view.setError("Необходимо ввести пин");
                                return;

                            } else if (type_update == 99) {
                                check_reg_data();
                                // A new License is built after check_reg_data has saved the
                                // fields; it replaces the field and is used for the request.
                                lic = new License(getApplicationContext());
                                LogClass.LogToDB("1", "40001", "", "Запрос конфигурации: ССМП=" +
                                        ssmp_view.getText().toString() + ", РЕГИОН=" + region_view.getText().toString() + ", ПИН=****", "0");
                                String xml = GetCfgXml(lic);
                                LogClass.LogToView(new Object() {
                                }, "xml111 length: " + xml.length());
                                byte[] compress_xml = null;
                                try {
                                    compress_xml = lic.compress(xml);
                                } catch (Exception e) {
                                    LogClass.LogToView(new Object() {
                                    }, "ошибка при lic.compress: " + e);
                                }

                                // The map-download flag is passed as true here, whatever the check
                                // box shows.
                                IxretixServerSender ixretix = new IxretixServerSender(getApplicationContext(), lic, true, type_update, compress_xml);
                                ixretix.setIxretixServerSenderListener(new IxretixServerSender.IxretixServerSenderListener() {
                                    @Override
                                    public void onUpdateData(int type, String text) {
                                        LogClass.LogToView(new Object() {
                                        }, "событие в verification form: " + type + " | текст: " + text);
                                        // Codes 2 and 5 only set textView12; 4 and 6 show the
                                        // fields and clear them, and 4 also sets the message.
                                        // Codes 0, 1 and 3 act as in the first listener.
                                        switch (type) {
                                            case 0:

                                                country_view.setVisibility(View.INVISIBLE);
                                                country_view_title.setVisibility(View.INVISIBLE);

                                                ssmp_view.setVisibility(View.INVISIBLE);
                                                ssmp_view_title.setVisibility(View.INVISIBLE);

                                                region_view.setVisibility(View.INVISIBLE);
                                                region_view_title.setVisibility(View.INVISIBLE);

                                                pin_view.setVisibility(View.INVISIBLE);
                                                pin_view_title.setVisibility(View.INVISIBLE);

                                                dwnld_map.setVisibility(View.INVISIBLE);

                                                progress_wait.setVisibility(View.VISIBLE);
                                                textView12.setText(text);
                                                break;
                                            case 1:
                                                progress_wait.setVisibility(View.INVISIBLE);
                                                textView13.setVisibility(View.VISIBLE);
                                                break;
                                            case 3:
                                                progress_wait.setVisibility(View.INVISIBLE);
                                                textView13.setVisibility(View.INVISIBLE);
                                                break;
                                            case 2:
                                                textView12.setText(text);
                                                break;
                                            case 4:
                                                textView12.setText(text);
                                                country_view.setVisibility(View.VISIBLE);
                                                country_view_title.setVisibility(View.VISIBLE);

                                                ssmp_view.setVisibility(View.VISIBLE);
                                                ssmp_view_title.setVisibility(View.VISIBLE);

                                                region_view.setVisibility(View.VISIBLE);
                                                region_view_title.setVisibility(View.VISIBLE);

                                                pin_view.setVisibility(View.VISIBLE);
                                                pin_view_title.setVisibility(View.VISIBLE);

                                                dwnld_map.setVisibility(View.VISIBLE);

                                                ssmp_view.setText("");
                                                region_view.setText("");
                                                pin_view.setText("");
                                                break;
                                            case 5:
                                                textView12.setText(text);
                                                break;
                                            case 6:

                                                country_view.setVisibility(View.VISIBLE);
                                                country_view_title.setVisibility(View.VISIBLE);

                                                ssmp_view.setVisibility(View.VISIBLE);
                                                ssmp_view_title.setVisibility(View.VISIBLE);

                                                region_view.setVisibility(View.VISIBLE);
                                                region_view_title.setVisibility(View.VISIBLE);

                                                pin_view.setVisibility(View.VISIBLE);
                                                pin_view_title.setVisibility(View.VISIBLE);
                                                dwnld_map.setVisibility(View.VISIBLE);

                                                ssmp_view.setText("");
                                                region_view.setText("");
                                                pin_view.setText("");
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onUpdatePerson(String person_id,
                                                               Personal_data personal_data) {
                                    }

                                });
                                ixretix.start();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });


            alert.show();
        }
    }

    /**
     * Default request, sent with MSGC 10.
     */
    public static String GetCfgXml(License lic) {
        return GetCfgXml(lic, "10");
    }

    /** The same request under another MSGC: the licence check (100) carries the same registration. */
    public static String GetCfgXml(License lic, String msgc) {
        // Writes the request with no XML declaration, since startDocument is never called. Each
        // registration field comes from the License when it is non-null and non-empty, otherwise
        // from the static input view when that exists, else an empty string. Each element has its
        // own try, so an exception skips the rest of that element only. A failure outside those
        // blocks returns the four-letter text "null", not a null reference.
        OutputStream baos;
        try {
            XmlSerializer xmlSerial = Xml.newSerializer();
            baos = new ByteArrayOutputStream();
            xmlSerial.setOutput(baos, "UTF-8");
            xmlSerial.startTag("", "REQUEST");
            // flush pushes the serializer's output into baos before the raw line separator is
            // written, so the newline lands after what the serializer has already produced.
            xmlSerial.flush();
            baos.write(System.getProperty("line.separator").getBytes());

            xmlSerial.startTag("", "MSGC");
            xmlSerial.text(msgc);
            xmlSerial.endTag("", "MSGC");
            xmlSerial.flush();
            baos.write(System.getProperty("line.separator").getBytes());

            String country_id = "";
            // For example, an empty lic.COUNTRY_ID with country_view showing 7 sends a COUNTRY_ID
            // element containing 7.
            if ((lic.COUNTRY_ID != null)&&(!lic.COUNTRY_ID.equals(""))){
                country_id = lic.COUNTRY_ID;
            }else {
                LogClass.LogToView(new Object(){
                }, "--==--== до country_view ");
                if (country_view != null)
                {
                    country_id=country_view.getText().toString();
                }
                LogClass.LogToView(new Object(){
                }, "--==--== после country_view ");
            }
            try {

                xmlSerial.startTag("", "COUNTRY_ID");
                xmlSerial.text(country_id);
                xmlSerial.endTag("", "COUNTRY_ID");
                xmlSerial.flush();

                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.COUNTRY_ID " + country_id);

            } catch (Exception e){
            }
            String region_id = "";
            if ((lic.REGION_ID != null)&&(!lic.REGION_ID.equals(""))) {
                region_id = lic.REGION_ID;
                LogClass.LogToView(new Object(){
                }, "раз lic.REGION_ID =|" + lic.REGION_ID+"|");
            }else {
                LogClass.LogToView(new Object(){
                }, "--==--== до region_view ");
                if (region_view != null)
                {
                    region_id=region_view.getText().toString();
                }
                LogClass.LogToView(new Object(){
                }, "--==--== после region_view ");
            }
            try {

                xmlSerial.startTag("", "REGION_ID");
                xmlSerial.text(region_id);
                xmlSerial.endTag("", "REGION_ID");
                xmlSerial.flush();

                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.REGION_ID " + region_id);
            } catch (Exception e){}
            String ssmp_id = "";
            if ((lic.SSMP_ID != null)&&(!lic.SSMP_ID.equals(""))) {
                ssmp_id = lic.SSMP_ID;
            }else {
                LogClass.LogToView(new Object(){
                }, "--==--== до ssmp_view ");
                if (ssmp_view != null)
                {
                    ssmp_id=ssmp_view.getText().toString();
                }
                LogClass.LogToView(new Object(){
                }, "--==--== после ssmp_view ");
            }
            try {

                xmlSerial.startTag("", "SSMP_ID");
                xmlSerial.text(ssmp_id);
                xmlSerial.endTag("", "SSMP_ID");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.SSMP_ID " + ssmp_id);
            } catch (Exception e){}
            try {
                xmlSerial.startTag("", "DEVICENAME");
                // DEVICENAME, SN, ANDROIDVERSION, IMEI, MNC and GSM come from the License alone,
                // with no fallback to a view.
                xmlSerial.text(lic.DEVICENAME);
                xmlSerial.endTag("", "DEVICENAME");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.DEVICENAME " + lic.DEVICENAME);
            } catch (Exception e){}
            try {
                xmlSerial.startTag("", "SN");
                xmlSerial.text(lic.SN);
                xmlSerial.endTag("", "SN");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.SN " + lic.SN);
            } catch (Exception e){}
            try {
                xmlSerial.startTag("", "ANDROIDVERSION");
                xmlSerial.text(lic.ANDROIDVERSION);
                xmlSerial.endTag("", "ANDROIDVERSION");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.ANDROIDVERSION " + lic.ANDROIDVERSION);
            } catch (Exception e){}
            try {
                xmlSerial.startTag("", "LAT");
                // LAT and LON go through String.valueOf, so the value is written in its Java text
                // form.
                xmlSerial.text(String.valueOf(lic.LAT));
                xmlSerial.endTag("", "LAT");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.LAT " + lic.LAT);
            } catch (Exception e){}
            try {
                xmlSerial.startTag("", "LON");
                xmlSerial.text(String.valueOf(lic.LON));
                xmlSerial.endTag("", "LON");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.LON " + lic.LON);
            } catch (Exception e){}
            try {
                xmlSerial.startTag("", "IMEI");
                xmlSerial.text(lic.IMEI);
                xmlSerial.endTag("", "IMEI");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.IMEI " + lic.IMEI);
            } catch (Exception e){}
            try {
                xmlSerial.startTag("", "MNC");
                xmlSerial.text(lic.MNC);
                xmlSerial.endTag("", "MNC");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.MNC " + lic.MNC);
            } catch (Exception e){}
            try {
                xmlSerial.startTag("", "GSM");
                xmlSerial.text(lic.GSM);
                xmlSerial.endTag("", "GSM");
                xmlSerial.flush();
                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.GSM " + lic.GSM);
            } catch (Exception e){}

            // The PIN is sent in the request but appears in the log only as asterisks.
            String pin = "";
            if ((lic.PIN != null)&&(!lic.PIN.equals(""))) {
                pin = lic.PIN;
            }else {
                LogClass.LogToView(new Object(){
                }, "--==--== до pin_view ");
                if (pin_view != null)
                {
                    pin=pin_view.getText().toString();
                }
                LogClass.LogToView(new Object(){
                }, "--==--== после pin_view ");
            }
            try {

                xmlSerial.startTag("", "PIN");
                xmlSerial.text(pin);
                xmlSerial.endTag("", "PIN");
                xmlSerial.flush();

                baos.write(System.getProperty("line.separator").getBytes());
                LogClass.LogToView(new Object(){
                }, "lic.PIN ****");
            } catch (Exception e){}

            // Closes the root element and flushes it before baos is turned into the result string.
            xmlSerial.endTag("", "REQUEST");
            xmlSerial.flush();
            return baos.toString();
        } catch (Exception e) {
            LogClass.LogToView(new Object(){
            }, "GetCfgXml_Error: " + e);
        }
        return "null";
    }
    /**
     * Writes two uppercase hex digits and a space for each byte, trailing space included: {10, -1}
     * gives "0A FF ". A negative byte prints as its unsigned value because Formatter adds 256 to a
     * negative byte argument. An empty array gives an empty string.
     */
    public static String ToHEX(byte[] in){
        StringBuilder out = new StringBuilder();

        for (byte b : in){
            out.append(String.format("%02X ",b));
        }

        return out.toString();
    }
    @Override
    public void onPause (){
        super.onPause();
        LogClass.LogToView(new Object(){
        }, "onPause in verification form ");
        // Pairs with the registration in onResume, which builds a new receiver each time.
        unregisterReceiver(progressReceiver);
    }
    @Override
    public void onStop (){
        super.onStop();
        LogClass.LogToView(new Object(){
        }, "onstop in verification form ");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbindService throws IllegalArgumentException when the connection is not bound, so the
        // call is wrapped in a try.
        try {
            unbindService(mServiceConnection);
        }catch (Exception e){
        }
        LogClass.LogToDB("0","20010","","Закрытие формы конфигурации","0");
    }

}
