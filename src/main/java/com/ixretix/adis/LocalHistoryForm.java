/*
 * Shows the locally stored calls of one team and user one record at a time, and lets the user step
 * through them and open identification for the record on screen. onCreate binds every label/value
 * TextView pair and loads the list through DatabaseManager using the username and team from the
 * launching intent's "data" bundle. It then shows the record at index 0, or a toast when the list
 * is empty. The left and right handlers move the shared iterator around the list with wrap-around,
 * then redraw through updateCallForm and rebuild callInfo. lhfIdentyClick passes the current
 * record's fields to IdentificationForm. A broadcast receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.ixretix.adis;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Calls;

import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity whose state lives in fields shared by the lifecycle callbacks and the click handlers,
 * so the record on screen, callInfo and the person fields always come from the same iterator
 * position.
 */
public class LocalHistoryForm extends Activity {
    /**
     * Each value view cf_x pairs with a cf_x_title label; onCreate sizes both together through
     * ResizeTvEv, while updateCallForm and setAddress only write the value views.
     */
    TextView cf_comm, cf_comm_title, cf_numv, cf_numv_title, cf_city, cf_city_title, cf_ulic, cf_ulic_title, cf_dom, cf_dom_title, cf_etaj, cf_etaj_title, cf_kvar, cf_kvar_title, cf_podz, cf_podz_title, cf_kodp, cf_kodp_title, cf_telf, cf_telf_title, cf_personal, cf_personal_title,
    cf_prof, cf_prof_title, cf_prty, cf_prty_title, cf_mest, cf_mest_title, cf_typev, cf_typev_title, cf_kakp, cf_kakp_title, cf_TPRM, cf_TPRM_title, cf_TPER, cf_TPER_title, cf_VYEZ, cf_VYEZ_title, cf_PRZD, cf_PRZD_title, cf_TSTA, cf_TSTA_title, cf_TISP, cf_TISP_title, cf_TGSP, cf_TGSP_title,
        cf_povd, cf_povd_title, cf_comm2, cf_comm2_title, cf_team, cf_team_title, cf_num1, cf_num1_title, cf_address, cf_address_title, cf_date, cf_date_title, cf_TVZV, cf_TVZV_title, cf_kuda, cf_kuda_title, cf_ds1, cf_ds1_title, cf_ktov, cf_ktov_title;
    /**
     * Fields of the record on screen, overwritten by each updateCallForm call and read back by
     * lhfIdentyClick as intent extras; TABN holds call.getNum_1(), and userteam comes from the
     * launching bundle.
     */
    String userteam, FAM, IMYA, TABN, POL, DATR, OTCH, NUMV, NGOD;
    Button btn_identy,btn_l, btn_r, lhf_btn_close;
    BroadcastReceiver br;
    /**
     * Action matched by the receiver's IntentFilter in onCreate.
     */
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.CallForm.broadcast";
    int type_open;
    Vibrator vibrator1;
    MediaPlayer player;
    RelativeLayout cf_hosp;
    FlexboxLayout cf_dt;
    Configuration c; //объект конфигурации
    public static String string_final_xml;
    /**
     * Rebuilt from calls.get(iterator) right after each updateCallForm call, then sent as the
     * "callinfo" extra; it stays null when the history is empty.
     */
    CallInfo callInfo; //Объект для передачи данных по текущему вызову
    /**
     * Calls for userteam and username as returned by DatabaseManager.getCalls; the iterator
     * indexes into it.
     */
    RealmResults<Calls> calls;
    /**
     * Set once in onCreate; lhfIdentyClick is gated on this snapshot, while the navigation
     * handlers read calls.size() each time.
     */
    int calls_size = 0;
    /**
     * Kept within 0..size-1, because both navigation handlers wrap instead of stepping past either
     * end.
     */
    int iterator = 0; //переменная итератор
    Typeface font;
    String username;
    String NUMB;

    /**
     * Patterns that match the strings getDate builds: this one for six-character dates,
     * dateFormat2 for dates followed by a time.
     */
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
    SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yy HH:mm:ss");

    DatabaseManager dbm;

    /**
     * Converts dp to pixels using the display density, adding 0.5 before the int cast so the value
     * is rounded; e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public int getIntFromDp(int dp1){
        int PX = (int) (dp1 * getResources().getDisplayMetrics().density + 0.5f);
        return PX;
    }
        /**
         * On API levels below 30, the legacy fullscreen and hidden-navigation flags are set again
         * each time the window regains focus. From API 30 nothing is done here, and the insets
         * controller set up in onCreate handles the bars.
         */
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

    }
    @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        font = MyApplication.font;
        // requestWindowFeature has to run before setContentView; calling it after content is set
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Below API 30 the legacy flags are used; from 30 the decor stops fitting system
            // windows, so content draws under the bars, which is why the insets listener below
            // pads the root view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                );
            } else {
                // С API 30+ (Android 11) лучше использовать WindowInsetsController
                getWindow().setDecorFitsSystemWindows(false);
            }
        setContentView(R.layout.local_history_form);

        // Современный способ (не deprecated)
        WindowInsetsControllerCompat windowInsetsController =
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        // Status bars are hidden, and BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE lets a swipe show them
        // briefly without leaving this mode.
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            );
        }
            // Получаем контейнер по ID
            View mainContainer = findViewById(R.id.local_history_form_root);

            // The listener pads only the bottom of the root by the navigation bar height, so the
            // bottom content stays clear of the bar; the other three sides are set to 0, which
            // replaces any padding from the layout.
            if (mainContainer != null) {
                // Применяем обработчик инсетов
                ViewCompat.setOnApplyWindowInsetsListener(
                    mainContainer,
                    (view, windowInsets) -> {
                        // Получаем информацию о системных панелях
                        Insets insets = windowInsets.getInsets(
                            WindowInsetsCompat.Type.navigationBars()
                        );

                        // Устанавливаем нижний отступ
                        view.setPadding(0, 0, 0, insets.bottom);

                        // Insets are returned without consuming them, so child views still receive
                        // them.
                        return windowInsets;
                    }
                );
            }
        LogClass.LogToView(new Object() {}, "onCreate  на  callform [v]");
        // Precondition: the launching intent must carry a Bundle extra "data" with "username" and
        // "team"; without extras, getBundle is called on null and onCreate throws.
        Bundle arguments = getIntent().getExtras();
        Bundle user_data = arguments.getBundle("data");

        username = user_data.getString("username");
        userteam = user_data.getString("team");

        dbm = new DatabaseManager();
        calls = dbm.getCalls(userteam, username);
        LogClass.LogToView(new Object() {}, "имеем список вызовов размером: "+ calls.size());
        cf_numv = (TextView) findViewById(R.id.lhf_numv);
        cf_numv_title = (TextView) findViewById(R.id.lhf_numv_title);
        // Each value view and its title are passed to ResizeTvEv with the shared
        // MyApplication.height1. The same find/find/resize steps repeat for every pair below, so a
        // new field needs its two view ids, a ResizeTvEv line and a setText in updateCallForm.
        new ResizeTvEv(cf_numv_title, cf_numv).setHeight1(MyApplication.height1);
        cf_team = (TextView) findViewById(R.id.lhf_team);
        cf_team_title = (TextView) findViewById(R.id.lhf_team_title);
        new ResizeTvEv(cf_team_title, cf_team).setHeight1(MyApplication.height1);
        cf_num1 = (TextView) findViewById(R.id.lhf_num1);
        cf_num1_title = (TextView) findViewById(R.id.lhf_num1_title);
        new ResizeTvEv(cf_num1_title, cf_num1).setHeight1(MyApplication.height1);
        cf_prof = (TextView) findViewById(R.id.lhf_prof);
        cf_prof_title = (TextView) findViewById(R.id.lhf_prof_title);
        new ResizeTvEv(cf_prof_title, cf_prof).setHeight1(MyApplication.height1);
        cf_kakp = (TextView) findViewById(R.id.lhf_kakp);
        cf_kakp_title = (TextView) findViewById(R.id.lhf_kakp_title);
        new ResizeTvEv(cf_kakp_title, cf_kakp).setHeight1(MyApplication.height1);
        cf_typev = (TextView) findViewById(R.id.lhf_typev);
        cf_typev_title = (TextView) findViewById(R.id.lhf_typev_title);
        new ResizeTvEv(cf_typev_title, cf_typev).setHeight1(MyApplication.height1);
        cf_mest = (TextView) findViewById(R.id.lhf_mest);
        cf_mest_title = (TextView) findViewById(R.id.lhf_mest_title);
        new ResizeTvEv(cf_mest_title, cf_mest).setHeight1(MyApplication.height1);
        cf_prty = (TextView) findViewById(R.id.lhf_prty);
        cf_prty_title = (TextView) findViewById(R.id.lhf_prty_title);
        new ResizeTvEv(cf_prty_title, cf_prty).setHeight1(MyApplication.height1);

        cf_address = (TextView) findViewById(R.id.lhf_address);
        cf_address_title = (TextView) findViewById(R.id.lhf_address_title);
        new ResizeTvEv(cf_address_title, cf_address).setHeight1(MyApplication.height1);
        cf_city = (TextView) findViewById(R.id.lhf_city);
        cf_city_title = (TextView) findViewById(R.id.lhf_city_title);
        new ResizeTvEv(cf_city_title, cf_city).setHeight1(MyApplication.height1);
        // The city, street and house rows start hidden; setAddress later chooses between them and
        // the one-line address view for each record.
        cf_city.setVisibility(View.GONE);
        cf_city_title.setVisibility(View.GONE);
        cf_ulic = (TextView) findViewById(R.id.lhf_ulic);
        cf_ulic_title = (TextView) findViewById(R.id.lhf_ulic_title);
        new ResizeTvEv(cf_ulic_title, cf_ulic).setHeight1(MyApplication.height1);
        cf_ulic.setVisibility(View.GONE);
        cf_ulic_title.setVisibility(View.GONE);
        cf_dom = (TextView) findViewById(R.id.lhf_dom);
        cf_dom_title = (TextView) findViewById(R.id.lhf_dom_title);
        new ResizeTvEv(cf_dom_title, cf_dom).setHeight1(MyApplication.height1);
        cf_dom.setVisibility(View.GONE);
        cf_dom_title.setVisibility(View.GONE);
        cf_kvar = (TextView) findViewById(R.id.lhf_kvar);
        cf_kvar_title = (TextView) findViewById(R.id.lhf_kvar_title);
        new ResizeTvEv(cf_kvar_title, cf_kvar).setHeight1(MyApplication.height1);
        cf_kodp = (TextView) findViewById(R.id.lhf_kodp);
        cf_kodp_title = (TextView) findViewById(R.id.lhf_kodp_title);
        new ResizeTvEv(cf_kodp_title, cf_kodp).setHeight1(MyApplication.height1);
        cf_etaj = (TextView) findViewById(R.id.lhf_etaj);
        cf_etaj_title = (TextView) findViewById(R.id.lhf_etaj_title);
        new ResizeTvEv(cf_etaj_title, cf_etaj).setHeight1(MyApplication.height1);
        cf_comm = (TextView) findViewById(R.id.lhf_comm);
        cf_comm_title = (TextView) findViewById(R.id.lhf_comm_title);
        new ResizeTvEv(cf_comm_title, cf_comm).setHeight1(MyApplication.height1);
        cf_personal = (TextView) findViewById(R.id.lhf_personal);
        cf_personal_title = (TextView) findViewById(R.id.lhf_personal_title);
        new ResizeTvEv(cf_personal_title, cf_personal).setHeight1(MyApplication.height1);
        cf_podz = (TextView) findViewById(R.id.lhf_podz);
        cf_podz_title = (TextView) findViewById(R.id.lhf_podz_title);
        new ResizeTvEv(cf_podz_title, cf_podz).setHeight1(MyApplication.height1);
        cf_telf = (TextView) findViewById(R.id.lhf_telf);
        cf_telf_title = (TextView) findViewById(R.id.lhf_telf_title);
        new ResizeTvEv(cf_telf_title, cf_telf).setHeight1(MyApplication.height1);
        cf_povd = (TextView) findViewById(R.id.lhf_povd);
        cf_povd_title = (TextView) findViewById(R.id.lhf_povd_title);
        new ResizeTvEv(cf_povd_title, cf_povd).setHeight1(MyApplication.height1);
        cf_comm2 = (TextView) findViewById(R.id.lhf_comm2);
        cf_comm2_title = (TextView) findViewById(R.id.lhf_comm2_title);
        new ResizeTvEv(cf_comm2_title, cf_comm2).setHeight1(MyApplication.height1);
        cf_ktov = (TextView) findViewById(R.id.lhf_ktov);
        cf_ktov_title = (TextView) findViewById(R.id.lhf_ktov_title);
        new ResizeTvEv(cf_ktov_title, cf_ktov).setHeight1(MyApplication.height1);

        cf_date = (TextView) findViewById(R.id.lhf_date);
        cf_date_title = (TextView) findViewById(R.id.lhf_date_title);
        new ResizeTvEv(cf_date_title, cf_date).setHeight1(MyApplication.height1);

        cf_TPRM = (TextView) findViewById(R.id.lhf_TPRM);
        cf_TPRM_title = (TextView) findViewById(R.id.lhf_TPRM_title);
        new ResizeTvEv(cf_TPRM_title, cf_TPRM).setHeight1(MyApplication.height1);
        cf_TPER = (TextView) findViewById(R.id.lhf_TPER);
        cf_TPER_title = (TextView) findViewById(R.id.lhf_TPER_title);
        new ResizeTvEv(cf_TPER_title, cf_TPER).setHeight1(MyApplication.height1);
        cf_VYEZ = (TextView) findViewById(R.id.lhf_VYEZ);
        cf_VYEZ_title = (TextView) findViewById(R.id.lhf_VYEZ_title);
        new ResizeTvEv(cf_VYEZ_title, cf_VYEZ).setHeight1(MyApplication.height1);
        cf_PRZD = (TextView) findViewById(R.id.lhf_PRZD);
        cf_PRZD_title = (TextView) findViewById(R.id.lhf_PRZD_title);
        new ResizeTvEv(cf_PRZD_title, cf_PRZD).setHeight1(MyApplication.height1);
        cf_TGSP = (TextView) findViewById(R.id.lhf_TGSP);
        cf_TGSP_title = (TextView) findViewById(R.id.lhf_TGSP_title);
        new ResizeTvEv(cf_TGSP_title, cf_TGSP).setHeight1(MyApplication.height1);
        cf_TSTA = (TextView) findViewById(R.id.lhf_TSTA);
        cf_TSTA_title = (TextView) findViewById(R.id.lhf_TSTA_title);
        new ResizeTvEv(cf_TSTA_title, cf_TSTA).setHeight1(MyApplication.height1);
        cf_TISP = (TextView) findViewById(R.id.lhf_TISP);
        cf_TISP_title = (TextView) findViewById(R.id.lhf_TISP_title);
        new ResizeTvEv(cf_TISP_title, cf_TISP).setHeight1(MyApplication.height1);
        cf_TVZV = (TextView) findViewById(R.id.lhf_TVZV);
        cf_TVZV_title = (TextView) findViewById(R.id.lhf_TVZV_title);
        new ResizeTvEv(cf_TVZV_title, cf_TVZV).setHeight1(MyApplication.height1);
        cf_kuda = (TextView) findViewById(R.id.lhf_kuda);
        cf_kuda_title = (TextView) findViewById(R.id.lhf_kuda_title);
        new ResizeTvEv(cf_kuda_title, cf_kuda).setHeight1(MyApplication.height1);
        cf_ds1 = (TextView) findViewById(R.id.lhf_ds1);
        cf_ds1_title = (TextView) findViewById(R.id.lhf_ds1_title);
        new ResizeTvEv(cf_ds1_title, cf_ds1).setHeight1(MyApplication.height1);
        // cf_hosp is the block that updateCallForm shows or hides based on the KUDA value.
        cf_hosp = (RelativeLayout) findViewById(R.id.lhf_rl7);
        cf_dt = (FlexboxLayout) findViewById(R.id.lhf_rl8);

        btn_identy = (Button) findViewById(R.id.lhf_btn_identy);
        btn_identy.setTypeface(font);
        lhf_btn_close = (Button) findViewById(R.id.lhf_btn_close);
        lhf_btn_close.setTypeface(font);

        btn_l = (Button) findViewById(R.id.lhf_btn_l);
        btn_l.setTypeface(font);
        // Arrow captions are set in code rather than taken from the layout.
        btn_l.setText("<<");
        btn_r = (Button) findViewById(R.id.lhf_btn_r);
        btn_r.setTypeface(font);
        btn_r.setText(">>");
        // The SERVICE_IDENT_ACTIVE flag of a Configuration(1) instance decides whether the
        // identification button is shown; INVISIBLE keeps its space in the layout, so the other
        // buttons do not shift.
        c = new Configuration(1); // получаем конфиг
        if (true == c.SERVICE_IDENT_ACTIVE){
            btn_identy.setVisibility(View.VISIBLE);
        }
        else {
            btn_identy.setVisibility(View.INVISIBLE);
        }
        //----------------------------------------------------------------------
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }};
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        // From API 33 (TIRAMISU) the export flag is passed at registration, and
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, intFilt, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(br, intFilt);
        }



        // The first record shown is index 0, because iterator starts at 0.
        calls_size = calls.size();
        if (calls_size > 0) {
            updateCallForm(calls.get(iterator));
            callInfo = new CallInfo(calls.get(iterator));
        }else{
            // With an empty history only the toast appears: the views keep their layout defaults,
            // callInfo stays null, and lhfIdentyClick does nothing because calls_size is 0.
            new ToastMessage(getApplicationContext(), "ИСТОРИЯ ПУСТА").show();
        }
        dbm.closeDataBaseManager();
        Configuration config = new Configuration(1);
        LogClass.LogToView(new Object() {}, "config.rabbit_string = "+config.rabbit_string);
    }
    //---------------------------------------КОНЕЦ OnCreate--------------------------------------------------

    @Override
        protected void onStart() {
        super.onStart();
        // NUMB is read again from the intent on each start; lhfIdentyClick sends userteam under
        // the "NUMB" key, not this field.
        NUMB = getIntent().getStringExtra("NUMB");
        LogClass.LogToView(new Object() {}, "onStart  на  callform [v]");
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
    protected void onDestroy() {
        super.onDestroy();
            LogClass.LogToView(new Object() {}, "Сработал метод \"onDestroy\": ");
        // Balances the registerReceiver call made in onCreate.
        unregisterReceiver(br);
    }

    //------------- ФУНКЦИИ----------------
    public void leftBtnOnClick(View v){
        // Steps back with wrap-around: with 3 calls, iterator 1 becomes 0, and iterator 0 becomes
        // 2. Any exception is only logged, and the form keeps showing the previous record.
        try {
            if (calls.size() > 0) {

                if (iterator > 0) {
                    iterator--;
                } else {
                    iterator = calls.size() - 1;
                }
                updateCallForm(calls.get(iterator));
                callInfo = new CallInfo(calls.get(iterator));
            }
        } catch (Exception e){
            LogClass.LogToView(new Object() {}, "ошибка кнопки назад: "+ e);
        }
    }
    /**
     * Steps forward with wrap-around: with 3 calls, iterator 2 becomes 0; otherwise it increments.
     * Failures are logged and not rethrown, like the left handler.
     */
    public void rightBtnOnClick(View v){
        try {
            if (calls.size() > 0) {
                if (iterator < calls.size() - 1) {
                    iterator++;
                } else {
                    iterator = 0;
                }
                updateCallForm(calls.get(iterator));
                callInfo = new CallInfo(calls.get(iterator));
            }
        } catch (Exception e){
            LogClass.LogToView(new Object() {}, "ошибка кнопки вперед: "+ e);
        }

    }

    /**
     * Copies every shown field of one Calls record into its value view and stores the person and
     * call-number fields for lhfIdentyClick. Precondition: getDPRM and getKUDA return non-null
     * values, because getDate calls length() on the first and the visibility check calls equals on
     * the second.
     */
    void updateCallForm(Calls call){
        //получаем комментарий для дежурного
        String comm = call.getCOMM();
        cf_comm.setText(comm);

        NUMV = call.getNUMV();
        NGOD = call.getNGOD();
        TABN = call.getNum_1();
        // NUMV and NGOD share one view; e.g. NUMV "125" and NGOD "24" display as "125 (24)".
        cf_numv.setText(NUMV+" ("+NGOD+")");
        String city, ulic, dom;
        city = call.getCITY();
        ulic = call.getULIC();
        dom = call.getDOM();
        // The address fields go through setAddress, which picks the one-line or three-row layout
        // from the length of dom.
        setAddress(city, ulic, dom);
        String kvar = call.getKVAR();
        cf_kvar.setText(kvar);
        String podz = call.getPODZ();
        cf_podz.setText(podz);
        String etaj = call.getETAJ();
        cf_etaj.setText(etaj);
        String kodp = call.getKODP();
        cf_kodp.setText(kodp);
        String telf = call.getTELF();
        cf_telf.setText(telf);

        String tprm = call.getTPRM();
        cf_TPRM.setText(tprm);
        String dprm = call.getDPRM();
        // The raw DPRM value is reformatted by getDate before display; an empty value shows
        // "00.00.0000".
        cf_date.setText(getDate(dprm));
        String tper = call.getTPER();
        cf_TPER.setText(tper);
        String vyez = call.getVYEZ();
        cf_VYEZ.setText(vyez);
        String przd = call.getPRZD();
        cf_PRZD.setText(przd);
        String tsta = call.getTSTA();
        cf_TSTA.setText(tsta);
        String tgsp = call.getTGSP();
        cf_TGSP.setText(tgsp);

        String povd = call.getPOVD();
        cf_povd.setText(povd);
        String tpovd = call.getTPOVD();
        // The TPOVD value is shown in the second comment view, cf_comm2.
        cf_comm2.setText(tpovd);

        FAM = call.getFAM();
        IMYA = call.getIMYA();
        OTCH = call.getOTCH();
        String vozr = call.getVOZR();
        POL = call.getPOL();
        DATR = call.getDATR();
        // Surname, name, patronymic, age and POL are joined with single spaces into one view; in
        // Java string concatenation a null part appears as the text "null".
        cf_personal.setText(FAM+" "+IMYA+" "+OTCH+" "+vozr+" "+POL);
        String prof = call.getPROF();
        // A value of more than two space-separated words is cut to its first word, so "A B C"
        // shows "A" but "A B" is shown whole. A null prof throws in split and reaches the catch,
        // which sets it unchanged.
        try {
            String[] temp2 = prof.split(" ");
            if (temp2.length > 2) {
                cf_prof.setText(temp2[0]);
            }
            else cf_prof.setText(prof);
        }catch(Exception e){
            cf_prof.setText(prof);
        }
        String prty = call.getPRTY();
        cf_prty.setText(prty);
        String mesto = call.getMEST();
        cf_mest.setText(mesto);
        // The type view is filled from getPOVT.
        String typev = call.getPOVT();
        cf_typev.setText(typev);
        String ktov = call.getKTOV();
        cf_ktov.setText(ktov);
        String kuda = call.getKUDA();
        LogClass.LogToView(new Object() {}, "KUDA = "+ kuda);
        cf_kuda.setText(kuda);
        String ds1 = call.getDS1();
        LogClass.LogToView(new Object() {}, "DS1 = "+ds1);
        cf_ds1.setText(ds1);

        // блок госпитализации показываем только при заполненном KUDA
        if (kuda.equals("") == false){
            cf_hosp.setVisibility(View.VISIBLE);
        }else {
            // GONE frees the block's space when KUDA is empty, unlike the INVISIBLE used for the
            // identification button.
            cf_hosp.setVisibility(View.GONE);
        }
    }
    /**
     * Chooses between a one-line address and three separate city, street and house rows. When city
     * is null, the texts of these views are cleared, so nothing from the previous call remains. When
     * city is non-null, dom must be non-null for the length check.
     */
    public void setAddress(String city, String ulic, String dom){
        //если CITY получен
        if (city != null){
            // A dom shorter than 9 characters gives one line such as "City, Street, 12"; a dom of
            // 9 or more characters switches to three separate labelled rows.
            if (dom.length() < 9){
                cf_address.setText(city+", "+ulic+", "+dom);
                cf_address.setVisibility(View.VISIBLE);
                cf_address_title.setVisibility(View.VISIBLE);

                cf_city.setVisibility(View.GONE);
                cf_city_title.setVisibility(View.GONE);
                cf_ulic.setVisibility(View.GONE);
                cf_ulic_title.setVisibility(View.GONE);
                cf_dom.setVisibility(View.GONE);
                cf_dom_title.setVisibility(View.GONE);
            }else{
                cf_address.setVisibility(View.GONE);
                cf_address_title.setVisibility(View.GONE);

                cf_city.setVisibility(View.VISIBLE);
                cf_city_title.setVisibility(View.VISIBLE);
                cf_city.setText(city);
                cf_ulic.setVisibility(View.VISIBLE);
                cf_ulic_title.setVisibility(View.VISIBLE);
                cf_ulic.setText(ulic);
                cf_dom.setVisibility(View.VISIBLE);
                cf_dom_title.setVisibility(View.VISIBLE);
                cf_dom.setText(dom);
            }
        }else{
            // Only the texts are cleared here; the visibility left by the previous record stays as
            // it was, so whichever address layout was last shown remains on screen with empty
            // values.
            cf_address.setText("");
            cf_city.setText("");
            cf_ulic.setText("");
            cf_dom.setText("");
        }
    }
    /**
     * Logs the press through LogClass.LogToDB, then finish() closes this activity;
     * lhf_btn_close_onclc does the same.
     */
    public void CloseCallForm(View v){
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Закрыть\"", "0");
        finish();
    }
    public void cf_btn_choice_onclc(View v){
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Принять решение по вызову\"", "0");
        player.stop();
        vibrator1.cancel();
    }
    /**
     * Opens IdentificationForm for the record on screen, using the fields the last updateCallForm
     * stored. Nothing happens when the history was empty at creation. A null NGOD or NUMV throws
     * inside the try and is only logged.
     */
    public void lhfIdentyClick(View v){
        try {
            LogClass.LogToView(new Object() {}, "------------LOGtoDB01");
            if( calls_size > 0 ) {
                LogClass.LogToView(new Object() {}, "------------LOGtoDB0");
                LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Идентификация\"", "0");
                LogClass.LogToView(new Object() {}, "------------LOGtoDB1");
            Intent secondActivity = new Intent(getBaseContext(), IdentificationForm.class);
                LogClass.LogToView(new Object() {}, "------------LOGtoDB2");
            // Both call-number parts must be non-empty; otherwise a toast is shown and no activity
            // starts.
            if(NGOD.isEmpty() == false && NUMV.isEmpty() == false) {
                secondActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                secondActivity.putExtra("callinfo", callInfo);
                secondActivity.putExtra("FAM", FAM);
                secondActivity.putExtra("IMYA", IMYA);
                secondActivity.putExtra("POL", POL);
                secondActivity.putExtra("OTCH", OTCH);
                secondActivity.putExtra("DATR", DATR);
                // The "NUMB" extra carries the team from the launching bundle.
                secondActivity.putExtra("NUMB", userteam);
                secondActivity.putExtra("TABN", TABN);
                secondActivity.putExtra("NUMV", NUMV);
                secondActivity.putExtra("NGOD", NGOD);
                LogClass.LogToView(new Object() {}, "------------LOGtoDB3");
                startActivity(secondActivity);
            } else{
                new ToastMessage(getApplicationContext(), "НЕТ ДАННЫХ ПО ВЫЗОВУ").show();
            }
        }
        }catch (Exception e){
            LogClass.LogToView(new Object() {}, "lhfIdentyClick Exception: "+ e);
        }
    }

    /**
     * Same behaviour as CloseCallForm: one LogToDB entry, then the activity finishes.
     */
    public void lhf_btn_close_onclc(View v){
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Закрыть\"", "0");
        this.finish();
    }
    /**
     * Turns a date that starts with yyMMdd into day.month.full-year text; e.g. "240315" becomes
     * "15.03.2024", and "24031512:30:45" becomes "15.03.2024 12:30:45". An empty input returns
     * "00.00.0000". Other inputs must be exactly 6 or at least 14 characters, or substring throws.
     * A ParseException is only printed, and the built string is still returned.
     */
    public String getDate(String dt_in_adis){
        String dt_prm1;
        Date date1 = new Date();
        LogClass.LogToView(new Object() {}, "String dt_in_adis = "+ dt_in_adis);
        if (dt_in_adis.length() > 0){
            //если вых.дата = 6-ти значная
            if (dt_in_adis.length() == 6) {
                dt_prm1 = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2);
                LogClass.LogToView(new Object() {}, "String dt_prm1 = "+ dt_prm1);
                try {
                    date1 = dateFormat1.parse(dt_prm1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return dt_prm1;
            }else {
                dt_prm1 = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2) + " " + dt_in_adis.substring(6, 14);
                LogClass.LogToView(new Object() {}, "String dt_prm1 = "+ dt_prm1);
                try {
                    date1 = dateFormat2.parse(dt_prm1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return dt_prm1;
            }
        } else {
            dt_prm1 = "00.00.0000";
            return dt_prm1;
        }
    }

    /**
     * Does the same conversion as getDate but without the empty-input guard, so an empty string
     * goes to the long branch and substring throws; e.g. "240315" returns "15.03.2024".
     */
    public String adisDateToString(String dt_in_adis){
            String dt_prm1;
            Date date1 = new Date();
            LogClass.LogToView(new Object() {}, "String dt_in_adis = "+ dt_in_adis);
                //если вых.дата = 6-ти значная
            if (dt_in_adis.length() == 6) {
                dt_prm1 = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2);
                    LogClass.LogToView(new Object() {}, "String dt_prm1 = "+ dt_prm1);
                    try {
                    date1 = dateFormat1.parse(dt_prm1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }else {
                dt_prm1 = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2) + " " + dt_in_adis.substring(6, 14);
                    LogClass.LogToView(new Object() {}, "String dt_prm1 = "+ dt_prm1);
                try {
                    date1 = dateFormat2.parse(dt_prm1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                }
            long longDate1 = date1.getTime();
            return dt_prm1;
    }

    public void ReSize1(){
    }
}
