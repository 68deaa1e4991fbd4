/*
 * Shows one dispatched call in a full-screen form and lets the crew answer it through a bound
 * background service. onCreate reads a CallInfo from the launching intent, wires the views and
 * buttons, and binds to adis_mobile. Once bound, the service supplies the call XML and an open
 * type that picks between a new-call mode (looping ringtone, vibration, a decision button) and a
 * view-only mode. Accepting edits the service's XML and refusing builds a new one, and both are
 * pushed back to the service queue with code 10301. Side buttons open hospital-inform dialogs,
 * send a barrier REST request, open an identification screen and fetch a triage PDF, and onDestroy
 * releases the player, vibration, receiver and binding.
 */
package com.ixretix.adis;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Vibrator;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Integration.Informator.BarrierREST;
import com.ixretix.adis.Integration.Informator.Hosp;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.Tools.XMLReader;
import com.ixretix.adis.dialogs.HospInformDialog;
import com.ixretix.adis.triage.TriageApi;
import com.ixretix.adis.viewers.WebBrowserActivity;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlSerializer;

/**
 * Activity behind the call form. The view fields are filled in onCreate and callInfo comes from
 * the intent, but string_final_xml and type_open arrive later from the service connection, so
 * handlers that read them assume the binding has already completed.
 */
public class CallForm extends AppCompatActivity {
    /**
     * Action for the no-op receiver registered in onCreate and removed in onDestroy.
     */
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.CallForm.broadcast";
    /**
     * Static, so the last XML fetched from the service outlives this activity and is shared by
     * every CallForm instance; accept and the identification result both reuse it instead of
     * asking the service again.
     */
    public static String string_final_xml;

    Button btn_choice, btn_accept, btn_cancel, btn_close, btn_identy, cf_btn_sort_cards, cf_btn_infostat, cf_btn_barierstat, cf_btn_consult_rsc;

    Vibrator vibrator1;
    MediaPlayer player;
    Typeface font;

    /**
     * Open mode copied from the service: 1 shows the new-call alert and decision buttons, 2 shows
     * the read-only view with a close button. It stays 0 until the connection callback sets it,
     * and cf_btn_close_onclc branches on it.
     */
    int type_open;
    BroadcastReceiver br;
    /**
     * Read from the call XML in updateCallForm and forwarded unchanged to the identification
     * screen.
     */
    String NUMB, TABN;
    Configuration configuration;//конфигурация
    Hosp hosp;
    /**
     * Built at construction, before onCreate runs; dopConf from it supplies the hospital lookup in
     * onCreate and the abt_time switch in checkTime.
     */
    Configuration tempConfiguration = new Configuration(1);
    Configuration.DopConf dopConf = tempConfiguration.getCurrentDopConf();

    CallInfo callInfo;
    TextView cf_numv, cf_numv_title, cf_team, cf_team_title, cf_num1, cf_num1_title, cf_prof, cf_prof_title, cf_kakp, cf_kakp_title,
            cf_typev, cf_typev_title, cf_mest, cf_mest_title, cf_prty, cf_prty_title, cf_address, cf_address_title, cf_city, cf_city_title,
            cf_ulic, cf_ulic_title, cf_dom, cf_dom_title, cf_kvar, cf_kvar_title, cf_kodp, cf_kodp_title, cf_etaj, cf_etaj_title, cf_comm, cf_comm_title,
            cf_personal, cf_personal_title, cf_podz, cf_podz_title, cf_telf, cf_telf_title, cf_povd, cf_povd_title, cf_comm2, cf_comm2_title,
            cf_ktov, cf_ktov_title, cf_date, cf_date_title, cf_TPRM, cf_TPRM_title, cf_TPER, cf_TPER_title, cf_VYEZ, cf_VYEZ_title, cf_PRZD, cf_PRZD_title,
            cf_TGSP, cf_TGSP_title, cf_TSTA, cf_TSTA_title, cf_TISP, cf_TISP_title, cf_TVZV, cf_TVZV_title, cf_kuda, cf_kuda_title, cf_ds1, cf_ds1_title, cf_ds_title1,
            cf_dsp1, cf_dsp1_title, cf_dsp2, cf_dsp2_title, cf_dspp, cf_dspp_title;



    RelativeLayout cf_hosp;
    ProgressBar progress_triage;
    FlexboxLayout cf_dt;

    LinearLayout cf_btn_stat, cf_btn_consult;

    /**
     * Null until onServiceConnected and again after onServiceDisconnected; the accept and refuse
     * handlers call it directly.
     */
    I_adis_Interface in_terface = null;//интерфейс привязанного сервиса
    /**
     * Callbacks run on the main thread once the bindService call in onCreate connects, which is
     * after onCreate has returned, so callInfo from the intent is already set when updateCallForm
     * reads it here.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            in_terface = I_adis_Interface.Stub.asInterface(service);
            // Each remote call has its own try block so that one failure still lets the others
            // run. On failure the previous static XML, or a type_open of 0, is kept, and 0 matches
            // neither case below, so the buttons stay as onCreate left them.
            try {
                in_terface.SetLastNotification("");
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            try {
                string_final_xml = in_terface.getCallData();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                type_open = in_terface.getCallType();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            LogClass.LogToView(new Object() {}, "Пришел xml:  " + string_final_xml);
            updateCallForm(string_final_xml);
            LogClass.LogToView(new Object() {}, "^^^^^type_open:  " + type_open);
            switch (type_open) {
                // New call: only the decision button is shown, and the ringtone and vibration keep
                // going until cf_btn_choice_onclc or onDestroy stops them.
                case 1:
                    adis_mobile.state_call_form = true;
                    btn_choice.setVisibility(View.VISIBLE);
                    btn_accept.setVisibility(View.INVISIBLE);
                    btn_cancel.setVisibility(View.INVISIBLE);
                    btn_close.setVisibility(View.INVISIBLE);
                    btn_identy.setVisibility(View.INVISIBLE);
                    cf_btn_sort_cards.setVisibility(View.INVISIBLE);
                    player.start();
                    onAttachedToWindow();
                    //шаблон вибрации: пауза, затем чередование 2 с вибрации и 1 с паузы
                    long vibrationPattern[] = {0, 2000, 1000, 2000, 1000, 2000, 1000, 2000, 1000, 2000, 1000, 2000, 1000, 2000, 1000, 2000, 1000, 2000, 1000, 2000, 1000};
                    // Repeat index -1 plays the pattern once: ten 2 s pulses, each followed by a 1
                    // s gap, about 30 s in total.
                    vibrator1.vibrate(vibrationPattern, -1);
                    LogClass.LogToDB("0", "20003", "", "Открыта форма с новым вызовом, годовой номер: " + callInfo.NGOD, "0");
                    break;
                // Existing call: no decision buttons and close is shown, while the identification
                // and triage buttons follow the same checks as in onCreate and after acceptance.
                case 2: {
                    btn_choice.setVisibility(View.INVISIBLE);
                    btn_accept.setVisibility(View.INVISIBLE);
                    btn_cancel.setVisibility(View.INVISIBLE);
                    btn_close.setVisibility(View.VISIBLE);

                    configuration = new Configuration(1);
                    if (configuration.SERVICE_IDENT_ACTIVE ) {//проверка установок
                        btn_identy.setVisibility(View.VISIBLE);
                    }
                    else {
                        btn_identy.setVisibility(View.INVISIBLE);
                    }
                    // The triage button needs the service switched on and a COMM that
                    // StringTools.isUUID accepts, because cf_btn_sort_onclc sends COMM as the
                    // request key and uses it as the PDF file name.
                    if(MyApplication.getDC().services.triage_isactiv && StringTools.isUUID(callInfo.COMM))
                        cf_btn_sort_cards.setVisibility(View.VISIBLE);
                    else
                        cf_btn_sort_cards.setVisibility(View.GONE);

                    LogClass.LogToDB("0", "20003", "", "Открыта форма с текущим вызовом, годовой номер: " + callInfo.NGOD, "0");
                    break;
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            in_terface = null;
        }

    };
    /**
     * Used only by getDate to check the converted text: dateFormat1 for a date alone, dateFormat2
     * for a date followed by a time.
     */
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
    SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yy HH:mm:ss");

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (Build.VERSION.SDK_INT < 30 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      LogClass.LogToView(new Object() {}, "onCreate  на  callform [v]");
        font = MyApplication.font;

        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From API 30 the decor no longer fits system windows, so content draws behind the bars
        // and the insets listener below adds the bottom padding back.
        if (Build.VERSION.SDK_INT < 30) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        else  getWindow().setDecorFitsSystemWindows(false);

        setContentView(R.layout.call_form);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hides the status bar on every API level; with the transient behaviour a swipe shows it
        // briefly and it then hides again.
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        View rootView = findViewById(R.id.call_form_root);
        if (rootView != null) {
            // Pads only the bottom, by the navigation bar height, so the bottom buttons stay above
            // that bar. The insets are returned unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                v.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
                return windowInsets;
            });
        }

        // Each value view is paired with its title view and handed to ResizeTvEv with the shared
        // MyApplication.height1. A new field follows the same three-line pattern here and gets its
        // text in updateCallForm.
        cf_numv = findViewById(R.id.cf_numv);
        cf_numv_title = findViewById(R.id.cf_numv_title);
        new ResizeTvEv(cf_numv_title, cf_numv).setHeight1(MyApplication.height1);
        cf_team = (TextView) findViewById(R.id.cf_team);
        cf_team_title = findViewById(R.id.cf_team_title);
        new ResizeTvEv(cf_team_title, cf_team).setHeight1(MyApplication.height1);
        cf_num1 = findViewById(R.id.cf_num1);
        cf_num1_title = findViewById(R.id.cf_num1_title);
        new ResizeTvEv(cf_num1_title, cf_num1).setHeight1(MyApplication.height1);
        cf_prof = findViewById(R.id.cf_prof);
        cf_prof_title = findViewById(R.id.cf_prof_title);
        new ResizeTvEv(cf_prof_title, cf_prof).setHeight1(MyApplication.height1);
        cf_kakp = findViewById(R.id.cf_kakp);
        cf_kakp_title = findViewById(R.id.cf_kakp_title);
        new ResizeTvEv(cf_kakp_title, cf_kakp).setHeight1(MyApplication.height1);
        cf_typev = findViewById(R.id.cf_typev);
        cf_typev_title = findViewById(R.id.cf_typev_title);
        new ResizeTvEv(cf_typev_title, cf_typev).setHeight1(MyApplication.height1);
        cf_mest = findViewById(R.id.cf_mest);
        cf_mest_title = findViewById(R.id.cf_mest_title);
        new ResizeTvEv(cf_mest_title, cf_mest).setHeight1(MyApplication.height1);
        cf_prty = findViewById(R.id.cf_prty);
        cf_prty_title = findViewById(R.id.cf_prty_title);
        new ResizeTvEv(cf_prty_title, cf_prty).setHeight1(MyApplication.height1);
        cf_address = findViewById(R.id.cf_address);
        cf_address_title = findViewById(R.id.cf_address_title);
        new ResizeTvEv(cf_address_title, cf_address).setHeight1(MyApplication.height1);
        cf_city = findViewById(R.id.cf_city);
        cf_city_title = findViewById(R.id.cf_city_title);
        new ResizeTvEv(cf_city_title, cf_city).setHeight1(MyApplication.height1);
        cf_ulic = findViewById(R.id.cf_ulic);
        cf_ulic_title = findViewById(R.id.cf_ulic_title);
        new ResizeTvEv(cf_ulic_title, cf_ulic).setHeight1(MyApplication.height1);
        cf_dom = findViewById(R.id.cf_dom);
        cf_dom_title = findViewById(R.id.cf_dom_title);
        new ResizeTvEv(cf_dom_title, cf_dom).setHeight1(MyApplication.height1);
        cf_kvar = findViewById(R.id.cf_kvar);
        cf_kvar_title = findViewById(R.id.cf_kvar_title);
        new ResizeTvEv(cf_kvar_title, cf_kvar).setHeight1(MyApplication.height1);
        cf_kodp = findViewById(R.id.cf_kodp);
        cf_kodp_title = findViewById(R.id.cf_kodp_title);
        new ResizeTvEv(cf_kodp_title, cf_kodp).setHeight1(MyApplication.height1);
        cf_etaj = findViewById(R.id.cf_etaj);
        cf_etaj_title = findViewById(R.id.cf_etaj_title);
        new ResizeTvEv(cf_etaj_title, cf_etaj).setHeight1(MyApplication.height1);
        cf_comm = findViewById(R.id.cf_comm);
        cf_comm_title = findViewById(R.id.cf_comm_title);
        new ResizeTvEv(cf_comm_title, cf_comm).setHeight1(MyApplication.height1);
        cf_personal = findViewById(R.id.cf_personal);
        cf_personal_title = findViewById(R.id.cf_personal_title);
        new ResizeTvEv(cf_personal_title, cf_personal).setHeight1(MyApplication.height1);
        cf_podz = findViewById(R.id.cf_podz);
        cf_podz_title = findViewById(R.id.cf_podz_title);
        new ResizeTvEv(cf_podz_title, cf_podz).setHeight1(MyApplication.height1);
        cf_telf = findViewById(R.id.cf_telf);
        cf_telf_title = findViewById(R.id.cf_telf_title);
        new ResizeTvEv(cf_telf_title, cf_telf).setHeight1(MyApplication.height1);
        cf_povd = findViewById(R.id.cf_povd);
        cf_povd_title = findViewById(R.id.cf_povd_title);
        new ResizeTvEv(cf_povd_title, cf_povd).setHeight1(MyApplication.height1);
        cf_comm2 = findViewById(R.id.cf_comm2);
        cf_comm2_title = findViewById(R.id.cf_comm2_title);
        new ResizeTvEv(cf_comm2_title, cf_comm2).setHeight1(MyApplication.height1);
        cf_ktov = findViewById(R.id.cf_ktov);
        cf_ktov_title = findViewById(R.id.cf_ktov_title);
        new ResizeTvEv(cf_ktov_title, cf_ktov).setHeight1(MyApplication.height1);
        cf_date = findViewById(R.id.cf_date);
        cf_date_title = findViewById(R.id.cf_date_title);
        new ResizeTvEv(cf_date_title, cf_date).setHeight1(MyApplication.height1);
        cf_TPRM = findViewById(R.id.cf_TPRM);
        cf_TPRM_title = findViewById(R.id.cf_TPRM_title);
        new ResizeTvEv(cf_TPRM_title, cf_TPRM).setHeight1(MyApplication.height1);
        cf_TPER = findViewById(R.id.cf_TPER);
        cf_TPER_title = findViewById(R.id.cf_TPER_title);
        new ResizeTvEv(cf_TPER_title, cf_TPER).setHeight1(MyApplication.height1);
        cf_VYEZ = findViewById(R.id.cf_VYEZ);
        cf_VYEZ_title = findViewById(R.id.cf_VYEZ_title);
        new ResizeTvEv(cf_VYEZ_title, cf_VYEZ).setHeight1(MyApplication.height1);
        cf_PRZD = findViewById(R.id.cf_PRZD);
        cf_PRZD_title = findViewById(R.id.cf_PRZD_title);
        new ResizeTvEv(cf_PRZD_title, cf_PRZD).setHeight1(MyApplication.height1);
        cf_TGSP = findViewById(R.id.cf_TGSP);
        cf_TGSP_title = findViewById(R.id.cf_TGSP_title);
        new ResizeTvEv(cf_TGSP_title, cf_TGSP).setHeight1(MyApplication.height1);
        cf_TSTA = findViewById(R.id.cf_TSTA);
        cf_TSTA_title = findViewById(R.id.cf_TSTA_title);
        new ResizeTvEv(cf_TSTA_title, cf_TSTA).setHeight1(MyApplication.height1);

        cf_TISP = findViewById(R.id.cf_TISP);
        cf_TISP_title = findViewById(R.id.cf_TISP_title);
        new ResizeTvEv(cf_TISP_title, cf_TISP).setHeight1(MyApplication.height1);


        cf_TVZV = findViewById(R.id.cf_TVZV);
        cf_TVZV_title = findViewById(R.id.cf_TVZV_title);
        new ResizeTvEv(cf_TVZV_title, cf_TVZV).setHeight1(MyApplication.height1);
        cf_kuda = findViewById(R.id.cf_kuda);
        cf_kuda_title = findViewById(R.id.cf_kuda_title);
        new ResizeTvEv(cf_kuda_title, cf_kuda).setHeight1(MyApplication.height1);
        cf_ds1 = findViewById(R.id.cf_ds1);
        cf_ds1_title = findViewById(R.id.cf_ds1_title);
        new ResizeTvEv(cf_ds1_title, cf_ds1).setHeight1(MyApplication.height1);
        cf_dsp1 = findViewById(R.id.cf_dsp1);
        cf_dsp1_title = findViewById(R.id.cf_dsp1_title);
        new ResizeTvEv(cf_dsp1_title, cf_dsp1).setHeight1(MyApplication.height1);
        cf_dsp2 = findViewById(R.id.cf_dsp2);
        cf_dsp2_title = findViewById(R.id.cf_dsp2_title);
        new ResizeTvEv(cf_dsp2_title, cf_dsp2).setHeight1(MyApplication.height1);
        cf_dspp = findViewById(R.id.cf_dspp);
        cf_dspp_title = findViewById(R.id.cf_dspp_title);
        new ResizeTvEv(cf_dspp_title, cf_dspp).setHeight1(MyApplication.height1);

        // updateCallForm hides this hospital block when KUDA is empty.
        cf_hosp = (RelativeLayout) findViewById(R.id.cf_rl7);
        cf_dt = (FlexboxLayout) findViewById(R.id.cf_rl8);

        btn_choice = (Button) findViewById(R.id.cf_btn_choice);
        btn_choice.setTypeface(font);

        cf_btn_infostat = (Button) findViewById(R.id.cf_btn_infostat);
        cf_btn_infostat.setTypeface(font);

        cf_btn_consult_rsc = (Button) findViewById(R.id.cf_btn_consult_rsc);
        cf_btn_consult_rsc.setTypeface(font);

        // The RSC consultation button depends only on the consultation setting, not on the call
        // type, but it sits inside cf_btn_consult, which is shown only for service calls further
        // down.
        if(MyApplication.getDC().consultation.isActive)
            cf_btn_consult_rsc.setVisibility(View.VISIBLE);
        else
            cf_btn_consult_rsc.setVisibility(View.GONE);

        cf_btn_barierstat = (Button) findViewById(R.id.cf_btn_barierstat);
        cf_btn_barierstat.setTypeface(font);

        cf_btn_infostat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the hospital-inform dialog for the current call. Its listener ignores the
                // result, so the form stays open whatever the dialog returns.
                HospInformDialog addBA = new HospInformDialog(CallForm.this, callInfo);
                addBA.setHospInformDialogListener(new HospInformDialog.HospInformDialogListener() {
                    @Override
                    public void onReturn(int hospInformMode, String string) {

                    }
                });
                addBA.show();
            }
        });

        cf_btn_consult_rsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same dialog in mode 1 with its own title. When it reports mode 10101 together
                // with the text dismiss, compared ignoring case, the call form finishes as well.
                HospInformDialog addBA = new HospInformDialog(CallForm.this, callInfo, 1, "КОНСУЛЬТАЦИЯ РСЦ");
                addBA.setHospInformDialogListener(new HospInformDialog.HospInformDialogListener() {
                    @Override
                    public void onReturn(int hospInformMode, String string) {
                        if(hospInformMode == 10101 && string.equalsIgnoreCase("dismiss"))
                            finish();
                    }
                });

                addBA.show();
            }
        });

        cf_btn_barierstat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogClass.LogToView(new Object() {}, "нажали открыть шлагбаум");

                try {
                    // hosp is set in onCreate only for transport calls, and this button is shown
                    // only when hosp.barrier has a non-blank phone number. Any exception while
                    // building or sending the request is caught and logged below.
                    BarrierREST rest = new BarrierREST(hosp.barrier.address, false);
                    rest.setEvetsListener(new REST.RESTEventsListener() {
                        @Override
                        public void onEvent(String event, String value) {
                            // Every event is logged; an event named error is also shown to the
                            // user as a toast carrying its value.
                            LogClass.LogToView2(new Object() {}, "event = " + event + " | value = " + value);

                            //errors
                            if(event.equals("error"))
                                new ToastMessage(getApplicationContext(), value).show();

                        }

                        @Override
                        public void onResponse(String methodName, String status, JSONObject response) throws JSONException {

                            // An empty status selects the reply-body path. success counts as true
                            // only if the field exists and is true, and the message falls back
                            // from the reply's error text to a generic one. Example:
                            // {"success":false,"error":""} shows the generic failure message.
                            if(status.isEmpty()){

                                try {

                                    boolean success = response.has("success") && response.getBoolean("success");
                                    String errorMessage = response.has("error") ? response.getString("error") : "";
                                    LogClass.LogToView(new Object() {}, "success = " + success + " :: error = " + errorMessage);

                                    // Toasts go through runToastInUI with no delay, so they appear
                                    // on the UI thread whichever thread delivers this callback.
                                    if(success)
                                        runToastInUI("Запрос отправлен", 0);
                                    else if(!errorMessage.isBlank())
                                        runToastInUI(errorMessage, 0);
                                    else
                                        runToastInUI("Ошибка при выполнении запроса",0);

                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                            }

                            if(status.equals("error")){
                                try {
                                    if(response.has("result") && !response.isNull("result")) {
                                        response.getInt("result");
                                    }
                                }
                                catch (JSONException e){
                                    LogClass.LogToView(new Object() {}, "error: " + e);
                                }
                            }


                        }
                    });

                    // The API key header and the phone number both come from the barrier settings
                    // of the matched hospital, and hosp.barrier.makeCall is passed to MakeCall
                    // together with the JSON body.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("X-API-Key", hosp.barrier.clientKey);
                    rest.addHeaders(headers);

                    JSONObject params = new JSONObject();
                    params.put("phoneNumber", hosp.barrier.phoneNumber);

                    rest.MakeCall(params, hosp.barrier.makeCall);

                } catch (Exception e) {
                    LogClass.LogToView(new Object() {}, "Ощибка при открытии шлагбаума: " + e);
                }

            }
        });

        btn_identy = (Button) findViewById(R.id.cf_btn_identy);
        btn_identy.setTypeface(font);

        cf_btn_sort_cards = (Button) findViewById(R.id.cf_btn_sort_cards);
        cf_btn_sort_cards.setTypeface(font);

        btn_accept = (Button) findViewById(R.id.cf_btn_accept);
        btn_accept.setTypeface(font);
        btn_accept.setVisibility(View.INVISIBLE);


        btn_cancel = (Button) findViewById(R.id.cf_btn_cancel);
        btn_cancel.setTypeface(font);

        btn_close = (Button) findViewById(R.id.cf_btn_close);
        configuration = new Configuration(1);
        //настроим кнопку "идентификация" - по умолчанию невидима - будет показана, если в установках "включена"
        if (configuration.SERVICE_IDENT_ACTIVE ) {//проверка установок
            btn_identy.setVisibility(View.VISIBLE);
        }
        else {
            btn_identy.setVisibility(View.INVISIBLE);
        }
        //приёмник пока ничего не обрабатывает
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // The receiver must be unregistered in onDestroy. From TIRAMISU on, the overload with an
        // export flag is used, and NOT_EXPORTED keeps broadcasts from other apps away from it.
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(br, intFilt);

        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY);

        // The ringtone is prepared in every mode but started only for a new call. Looping keeps it
        // playing until cf_btn_choice_onclc or onDestroy stops it.
        player = MediaPlayer.create(this, R.raw.call_day);
        player.setLooping(true); // Set looping
        player.setVolume(100, 100);

        vibrator1 = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

        // Binding is asynchronous: the call XML, the open type and the button mode arrive later in
        // onServiceConnected. BIND_AUTO_CREATE starts the service if it is not already running.
        Intent intent = new Intent(this, adis_mobile.class);//привяжем активити обработчик
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
        //попробуем получить intent
        if (callInfo == null)
            callInfo = new CallInfo();
        // Replaces the object created just above with the intent extra. The code below reads
        // callInfo fields directly, so the launching intent has to carry a CallInfo under
        // callinfo.
        callInfo = (CallInfo) getIntent().getSerializableExtra("callinfo");

        progress_triage = (ProgressBar) findViewById(R.id.progress_triage);

        if(MyApplication.getDC().services.triage_isactiv && StringTools.isUUID(callInfo.COMM))
            cf_btn_sort_cards.setVisibility(View.VISIBLE);
        else
            cf_btn_sort_cards.setVisibility(View.GONE);

        String hospInformKey ="";

        // Only transport calls look up a hospital. The key joins the first space-separated word of
        // RGSP, or of SMPB when RGSP is blank, with KUDA, or with its second underscore-separated
        // segment when KUDA contains an underscore. Example: RGSP blank, SMPB "12 North" and KUDA
        // "7_City" give "12" + "City" = "12City".
        if(callInfo.STXT.equalsIgnoreCase("транспортировка")){

            String smpb = !callInfo.RGSP.isBlank() ? callInfo.RGSP : callInfo.SMPB;
            String kuda = !callInfo.KUDA.contains("_") ? callInfo.KUDA : callInfo.KUDA.split("_")[1];

            hospInformKey = smpb.split(" ")[0] + kuda;

            hosp = dopConf.checkHospInHospInformator(hospInformKey);

            // The hospital-inform button needs both a matched hospital and the hospInformBtn
            // setting.
            if(hosp != null && MyApplication.getDC().hospInform.hospInformBtn){
                cf_btn_infostat.setVisibility(View.VISIBLE);
            }
            else{
                cf_btn_infostat.setVisibility(View.GONE);
            }

            // The barrier button needs a matched hospital with barrier settings and a non-blank
            // phone number, which the click handler above relies on.
            if((hosp != null && hosp.barrier != null) && !hosp.barrier.phoneNumber.isBlank())
                cf_btn_barierstat.setVisibility(View.VISIBLE);
            else
                cf_btn_barierstat.setVisibility(View.GONE);

        }
        else{
            cf_btn_infostat.setVisibility(View.GONE);
            cf_btn_barierstat.setVisibility(View.GONE);
        }

        cf_btn_stat = findViewById(R.id.cf_btn_stat);
        cf_btn_consult = findViewById(R.id.cf_btn_consult);

        // The container visibility follows the call type text: transport calls show cf_btn_stat,
        // and calls typed обслуживание show cf_btn_consult.
        if(callInfo.STXT.equalsIgnoreCase("транспортировка"))
            cf_btn_stat.setVisibility(View.VISIBLE);
        else
            cf_btn_stat.setVisibility(View.GONE);

        if(callInfo.STXT.equalsIgnoreCase("обслуживание"))
            cf_btn_consult.setVisibility(View.VISIBLE);
        else
            cf_btn_consult.setVisibility(View.GONE);

        LogClass.LogToView(new Object() {}, "callinfo на входе: " +  callInfo.FAM + " " +  callInfo.IMYA + " " + callInfo.OTCH);
    }

    /**
     * Shows a toast on the UI thread. With a positive delay it posts through a Handler created
     * inside the UI runnable, so the Handler is bound to the main looper, and the toast appears
     * after delay milliseconds. Every caller in this class passes 0.
     */
    void runToastInUI(final String message, final long delay){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(delay > 0) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new ToastMessage(getApplicationContext(), message).show();
                        }
                    }, delay);
                }
                else{
                    new ToastMessage(getApplicationContext(), message).show();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogClass.LogToView(new Object() {}, "^^^^^type_open0:  " + type_open);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogClass.LogToView(new Object() {}, "onResume  на  callform [v]");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogClass.LogToView(new Object() {}, "Сработал метод \"onStop\": ");
    }
    @Override
    //остановка плеера при закрытии
    protected void onDestroy() {
        // Releases everything onCreate acquired: the player is stopped and then released, pending
        // vibration is cancelled, and the receiver and service binding are removed. Leaving any of
        // these out would keep them alive after the activity is gone.
        super.onDestroy();
        LogClass.LogToView(new Object() {}, "Сработал метод \"onDestroy\": ");
        player.stop();
        player.release();
        vibrator1.cancel();
        unregisterReceiver(br);
        unbindService(mServiceConnection);
    }

    //чтение XML и обновление всех полей
    void updateCallForm(String myXML){
            // Only NUMB and TABN are read from the XML; every displayed field comes from callInfo.
            // That lets onActivityResult refresh the form after identification by swapping
            // callInfo and calling this again with the same stored XML.
            XMLReader xmlParser = new XMLReader(myXML);
            cf_comm.setText(callInfo.COMM);
            NUMB =  xmlParser.getValueByTag("NUMB");
            TABN =  xmlParser.getValueByTag("TABN");

            cf_numv.setText(callInfo.NUMV + " / " + callInfo.NGOD);

                String city = callInfo.CITY;
                String str = callInfo.ULIC;
                String house = callInfo.DOM;
                LogClass.LogToView(new Object() {}, " setAddress = " + city + " " + str + " " + house);
                // setAddress decides between one combined address line and separate city, street
                // and house rows.
                setAddress(city, str, house);
                cf_kvar.setText(callInfo.KVAR);
                cf_podz.setText(callInfo.PODZ);
                cf_etaj.setText(callInfo.ETAJ);
                cf_kodp.setText(callInfo.KODP);

                cf_telf.setText(callInfo.TELF);

                // A new listener replaces the previous one on each refresh. A tap goes through the
                // permission check before the dialer opens.
                cf_telf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    checkPermissionForCall();
                    }
                });

                cf_TPRM.setText(callInfo.TPRM);
                // DPRM is reformatted by getDate; an empty value shows as 00.00.0000.
                cf_date.setText(getDate(callInfo.DPRM));
                cf_TPER.setText(callInfo.TPER);
                cf_VYEZ.setText(callInfo.VYEZ);
                cf_PRZD.setText(callInfo.PRZD);
                cf_TSTA.setText(callInfo.TSTA);
                cf_TGSP.setText(callInfo.TGSP);
                cf_povd.setText(callInfo.POVD);
                cf_comm2.setText(callInfo.TPOVD);
                String age = callInfo.VOZR;
                // Name parts, age and sex are joined with single spaces, so empty parts leave
                // extra spaces instead of being skipped.
                cf_personal.setText(callInfo.FAM + " " + callInfo.IMYA + " " + callInfo.OTCH + " " + age + " " + callInfo.POL);
                try {
                    // A PROF of three or more space-separated words is cut to its first word,
                    // while one or two words are shown whole. Example: "A B C" shows "A" and "A B"
                    // shows "A B". A null PROF makes split throw, and the catch then sets it
                    // unchanged.
                    String[] prof = callInfo.PROF.split(" ");
                    if (prof.length > 2) {
                        cf_prof.setText(prof[0]);
                    }
                    else
                        cf_prof.setText(callInfo.PROF);
                }
                catch (Exception e)
                {
                    cf_prof.setText(callInfo.PROF);
                }
                cf_prty.setText(callInfo.PRTY);

                cf_mest.setText(callInfo.MEST);
                cf_typev.setText(callInfo.POVT);
                cf_ktov.setText(callInfo.KTOV);

                LogClass.LogToView(new Object() {}, "KUDA = " + callInfo.KUDA);
                cf_kuda.setText(callInfo.KUDA);

                LogClass.LogToView(new Object() {}, "DS1 = " + callInfo.DS1);
                cf_ds1.setText(callInfo.DS1);

                // A non-empty destination keeps the hospital block in place. An empty one hides
                // it, and nothing here shows it again on a later refresh.
                if (!callInfo.KUDA.equals(""))
                    cf_hosp.setGravity(Gravity.NO_GRAVITY);
                else {
                    cf_hosp.setVisibility(View.GONE);
                }
                cf_dsp1.setText(callInfo.DSP1);
                cf_dsp2.setText(callInfo.DSP2);
                cf_dspp.setText(callInfo.DSPP);
    }

    /**
     * Without CALL_PHONE it only requests the permission under code 1 and returns;
     * onRequestPermissionsResult calls back in once it is granted. With the permission, the number
     * goes to the dialer through ACTION_DIAL, which prefills it, and a number that is empty or
     * only spaces is ignored.
     */
    void checkPermissionForCall(){

        if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
        else{
            String telf = cf_telf.getText().toString();
            if(!(telf.replace(" ", "").equals(""))) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + telf));
                try {
                    startActivity(intent);
                }catch (Exception e){
                    LogClass.LogToView(new Object() {}, "ACTION_DIAL error: " + e);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1 is the call-permission request from checkPermissionForCall. An empty grant array,
        // as when the request is interrupted, counts as a refusal.
        if(requestCode == 1){

            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                checkPermissionForCall();
            else
                new ToastMessage(getApplicationContext(), "НЕОБХОДИМО РАЗРЕШЕНИЕ!").show();
        }
    }

    //отформатируем адрес
    public void setAddress(String city, String str, String house){
        // Nothing changes when both city and street are empty. A house value shorter than 9
        // characters puts everything on one line and skips empty parts: "Town", "Main", "5" gives
        // "Town, Main, 5", an empty city gives "Main, 5", and an empty house gives "Town, Main, ".
        // Longer house values switch to separate rows.
        if ((city != null && city.length() > 0) || (str != null && str.length() > 0)) {

            if (house.length() < 9) {//сделаем одно поле
                //настоящие данные копируем во временную переменную
                String temp_address = "";
                if (city.length() > 0)
                    temp_address = temp_address + city + ", ";
                if (str.length() > 0) {
                    temp_address = temp_address + str + ", ";
                }
                if (house.length() > 0)
                    temp_address = temp_address + house;
                cf_address.setText(temp_address);
                cf_address.setVisibility(View.VISIBLE);
                cf_address_title.setVisibility(View.VISIBLE);
                cf_city.setVisibility(View.GONE);
                cf_city_title.setVisibility(View.GONE);
                cf_ulic.setVisibility(View.GONE);
                cf_ulic_title.setVisibility(View.GONE);
                cf_dom.setVisibility(View.GONE);
                cf_dom_title.setVisibility(View.GONE);
            } else {
                cf_address.setVisibility(View.GONE);
                cf_address_title.setVisibility(View.GONE);
                cf_city.setVisibility(View.VISIBLE);
                cf_city_title.setVisibility(View.VISIBLE);
                cf_city.setText(city);
                cf_ulic.setVisibility(View.VISIBLE);
                cf_ulic_title.setVisibility(View.VISIBLE);
                cf_ulic.setText(str);
                cf_dom.setVisibility(View.VISIBLE);
                cf_dom_title.setVisibility(View.VISIBLE);
                cf_dom.setText(house);
            }
        }
    }

    public void CloseCallForm(View npp) {
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Закрыть\"", "0");
        finish();
    }

    /**
     * First step for a new call: silences the ringtone and vibration and swaps the decision button
     * for accept and cancel.
     */
    public void cf_btn_choice_onclc (View npp) {
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Принять решение по вызову\"", "0");
        btn_choice.setVisibility(View.GONE);
        btn_accept.setVisibility(View.VISIBLE);
        btn_cancel.setVisibility(View.VISIBLE);
        player.stop();
        vibrator1.cancel();
    }

    /**
     * Opens IdentificationForm with the whole CallInfo, separate patient and call fields, and the
     * NUMB and TABN taken from the XML. Request code 1 is matched in onActivityResult, where
     * result code 100 carries an updated CallInfo.
     */
    public void cf_btn_promed_onclc (View npp) {
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Идентификация\"", "0");
        Intent intent = new Intent(this, IdentificationForm.class);
        intent.putExtra("callinfo", callInfo);
        intent.putExtra("FAM", callInfo.FAM);
        intent.putExtra("DPRM", callInfo.DPRM);
        intent.putExtra("IMYA", callInfo.IMYA);
        intent.putExtra("POL", callInfo.POL);
        intent.putExtra("OTCH", callInfo.OTCH);
        intent.putExtra("DATR", callInfo.DATR);
        intent.putExtra("DATRdot", callInfo.DATRdot);

        intent.putExtra("NUMB", NUMB);
        intent.putExtra("TABN", TABN);
        intent.putExtra("NUMV", callInfo.NUMV);
        intent.putExtra("NGOD", callInfo.NGOD);
        startActivityForResult(intent, 1);
    }

    public void cf_btn_sort_onclc(View view){
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Сортировочная карта\"", "0");

        // The PDF is saved in the temp folder under the call's COMM, so repeated taps for the same
        // call overwrite the same file.
        String filename = MyApplication.FOLDER_TMP.getAbsolutePath() + File.separator + callInfo.COMM + ".pdf";

        // Needs the triage service switched on and an address set. The progress bar is shown
        // before the request and hidden on an error event, after the file opens, or when building
        // the API throws.
        if(MyApplication.getDC().services.triage_isactiv && !MyApplication.getDC().services.triage_address.isEmpty()) {
            progress_triage.setVisibility(View.VISIBLE);
            try {

                TriageApi triageApi = new TriageApi(MyApplication.getDC().services.triage_address, false);

                triageApi.setFileDownloadListener(new REST.FileDownloadListener() {
                    @Override
                    public void onEvent(String event, String value) {
                        LogClass.LogToView2(new Object() {
                        }, "event=" + event + "  value=" + value);
                        if (event.equals("error")) progress_triage.setVisibility(View.INVISIBLE);
                    }
                    @Override
                    public void onResponse(String methodName, String value, byte[] data) {
                        LogClass.LogToView2(new Object() {}, "methodName=" + methodName);

                        // The bytes are written before the viewer starts, because
                        // WebBrowserActivity receives only the file path under pdffile.
                        FileUtils.WriteFile(data, filename);

                        Intent intent2 = new Intent(CallForm.this, WebBrowserActivity.class);
                        intent2.putExtra("titleText", "СОРТИРОВОВЧНАЯ КАРТА");
                        intent2.putExtra("pdffile", filename);
                        startActivity(intent2);

                        progress_triage.setVisibility(View.INVISIBLE);
                    }
                });

                if(StringTools.isUUID(callInfo.COMM))
                    triageApi.getVictims(callInfo.COMM);

            } catch (IllegalArgumentException | IOException e) {
                LogClass.LogToView2(new Object() {}, "exception: " + e);
                progress_triage.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns early when no data intent comes back, as when the identification screen is left
        // without a result, so the form keeps its current values.
        if(data == null) return;

        LogClass.LogToView(new Object() {}, "requestCode=" +requestCode + "  resultCode=" + resultCode + "  data=" +data);
        switch (requestCode) {
            case 1:
                // Only result code 100 with a non-null callinforesult replaces callInfo and
                // redraws the fields; any other outcome only logs.
                if (resultCode == 100) {
                    CallInfo newCallInfo = (CallInfo) data.getSerializableExtra("callinforesult");
                    if (newCallInfo != null) {
                        callInfo = newCallInfo;
                        updateCallForm(string_final_xml);
                    }
                }
                LogClass.LogToView(new Object() {}, "Результат IdentificationForm");
                break;
        }
    }

    //кнопка принять
    public void cf_btn_accept_onclc (View npp) {
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Принять\"", "0");
        new Date();
        StringWriter writer = new StringWriter();
        try {
            // Edits the service's XML instead of building a new message: the first MSGC element
            // gets 10301 and the first SOST gets 26, then the document is serialised with no
            // declaration and no indentation. If parsing fails or either element is missing, the
            // exception is logged and writer stays empty, so an empty string is pushed.
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(new InputSource(new StringReader(string_final_xml)));

            //заменяем значение
            org.w3c.dom.NodeList nl11 = doc.getElementsByTagName("MSGC");
            org.w3c.dom.Node nd11 = nl11.item(0);
            nd11.setTextContent("10301");
            nl11 = doc.getElementsByTagName("SOST");
            nd11 = nl11.item(0);
            nd11.setTextContent("26");

            DOMSource domSource = new DOMSource(doc);
            StreamResult result = new StreamResult(writer);

            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "no");
            transformer.transform(domSource, result);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "Ошибка при отправке подтверждения:  " + e.toString());
            e.printStackTrace();
        }
        // mess_tosend is used only for the log line; the queue receives writer's text exactly as
        // the transformer produced it.
        String mess_tosend = writer.toString();
        mess_tosend = mess_tosend.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");


        LogClass.LogToView(new Object() {}, "Ответ по кнопке \"принять\": " +  mess_tosend);
        try {
            // Pushed with the same 10301 code as the refusal; the SOST value, 26 here and 27
            // there, tells them apart.
            in_terface.PushMessageToQueue(10301, writer.toString());
            LogClass.LogToDB("1", "10301", "", "Отправляем принятие вызова, годовой номер: " + callInfo.NGOD, "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // After acceptance the buttons match the existing-call mode of onServiceConnected:
        // identification and triage follow the settings, close is shown, and accept and cancel are
        // hidden.
        if(configuration!= null && configuration.SERVICE_IDENT_ACTIVE)
            btn_identy.setVisibility(View.VISIBLE);
        else
            btn_identy.setVisibility(View.INVISIBLE);

        if(MyApplication.getDC().services.triage_isactiv && StringTools.isUUID(callInfo.COMM))
            cf_btn_sort_cards.setVisibility(View.VISIBLE);
        else
            cf_btn_sort_cards.setVisibility(View.GONE);

        btn_accept.setVisibility(View.INVISIBLE);
        btn_cancel.setVisibility(View.INVISIBLE);
        btn_close.setVisibility(View.VISIBLE);
    }

    //кнопка закрыть-отказаться
    public void cf_btn_close_onclc (View npp) {
        // A type_open of 1 means the call was offered as new, so closing sends a refusal. Any
        // other type just closes. The refusal is a new MSG_MOBILE built from scratch with MSGC
        // 10301, SOST 27, an empty DATE and the call's NGOD, one element per line.
        if (type_open == 1) {
            LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Отказаться\"", "0");
            StringWriter writer = null;
            try {
                final XmlSerializer serializer = Xml.newSerializer();
                writer = new StringWriter();
                serializer.setOutput(writer);
                serializer.startTag("", "MSG_MOBILE");//основной тэг
                // Each flush moves the serializer's buffered output into writer before the raw
                // line separator is written, so every newline lands after its element. No
                // startDocument call is made, so no XML declaration is written.
                serializer.flush();
                writer.write(System.getProperty("line.separator"));
                serializer.startTag("", "MSGC");
                serializer.text("10301");
                serializer.endTag("", "MSGC");

                serializer.flush();
                writer.write(System.getProperty("line.separator"));

                serializer.startTag("", "SOST");
                serializer.text("27");
                serializer.endTag("", "SOST");

                serializer.flush();
                writer.write(System.getProperty("line.separator"));
                //время
                serializer.startTag("", "DATE");
                serializer.text("");
                serializer.endTag("", "DATE");

                serializer.flush();
                writer.write(System.getProperty("line.separator"));
                //годовой номер вызова
                serializer.startTag("", "NGOD");
                serializer.text(callInfo.NGOD);
                serializer.endTag("", "NGOD");

                serializer.flush();
                writer.write(System.getProperty("line.separator"));

                serializer.endTag("", "MSG_MOBILE");
                serializer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                in_terface.PushMessageToQueue(10301, writer.toString());
                LogClass.LogToDB("1", "10301", "", "Отправляем отказ от вызова, годовой номер: " + callInfo.NGOD, "0");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            finish();
        }
        else{
            LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Закрыть\"", "0");
            finish();
        }
    }

    /**
     * Rearranges a compact DPRM value into day.month.20year text. Six characters are read as year,
     * month and day, so "aabbcc" becomes "cc.bb.20aa". Longer input uses the same first six
     * characters and appends characters 6 to 13 after a space as the time, so it needs at least 14
     * characters. The parsed Date is discarded and a mismatch is only printed.
     */
    public String getDate(String dt_in_adis) {
        LogClass.LogToView(new Object() {}, "String dt_in_adis = " + dt_in_adis);
        String dt_prm1;
        if (dt_in_adis.length() > 0) {
            String dt_prm2;
            SimpleDateFormat format;

            //преобразуем формат времени
            if(dt_in_adis.length() == 6) {//тут не будет указано точное время
                dt_prm1 = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2);
                LogClass.LogToView(new Object() {}, "String dt_prm1 = " + dt_prm1);
                format = dateFormat1;
            } else {//а тут уже точное время
                dt_prm1 = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2);
                dt_prm2 = dt_in_adis.substring(6, 14);
                dt_prm1 = dt_prm1 + " " + dt_prm2;
                LogClass.LogToView(new Object() {}, "String dt_prm1 = " + dt_prm1);
                format = dateFormat2;
            }
            new Date();
            //разбор только для проверки, возвращается исходная строка
            try {
                format.parse(dt_prm1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            dt_prm1 = "00.00.0000";
        }
        return dt_prm1;
    }

    /**
     * With dopConf.abt_time off, any value containing ~ becomes an empty string; otherwise the
     * value comes back unchanged. Example: with abt_time false, "12:00~" gives "" and "12:00"
     * stays "12:00".
     */
    String checkTime(String dat1) {
        if (!dopConf.abt_time  && dat1.contains("~"))
            return  "";
        else
            return dat1;
    }

    public void SharedEvents(String event, String value){}
}
