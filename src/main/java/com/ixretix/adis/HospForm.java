/*
 * Runs the screen where a hospitalization district, a hospital in that district and a main
 * diagnosis are chosen, then sent as an XML message through the bound adis_mobile service.
 * onCreate binds the service, reads optional preset values and the type_open flag from intent
 * extras, wires the click handlers and registers a receiver that fills callInfo and the NUMV,
 * NGOD, DPRM and VOZR fields. The picker methods and hospRequest all write into the shared fields
 * rgsp, selected_hosp and selected_diagn. SendHosp checks, serializes and queues these fields, and
 * copies them into callInfo when one has arrived. onDestroy undoes the receiver registration and
 * the service binding made in onCreate, so those calls must stay paired.
 */
package com.ixretix.adis;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Integration.Informator.Hosp;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.ScreenTools;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.dialogs.HospInformDialog;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleAdapter;
import com.ixretix.adis.services.HospitalizationRules.CheckRulesDialog;
import com.ixretix.adis.services.HospitalizationRules.HospitalizationRulesDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public class HospForm extends Activity {
    /**
     * Stays null until a broadcast with a "callinfo" extra arrives; hospRequest passes it on as it
     * is, and SendHosp writes into it only when it is non-null.
     */
    CallInfo callInfo;
    /**
     * Action the receiver from onCreate filters on; it is registered as not exported, so it only
     * receives broadcasts sent from within this app.
     */
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.HospForm.broadcast";
    BroadcastReceiver br;

    /**
     * Filled from the default display in onStart, which runs after onCreate, so these are still 0
     * while onCreate is executing.
     */
    public int screen_width;
    public int screen_height;
    static float ht = 0.4f;
    static float ht1 = 0.2f;

    /**
     * AIDL proxy for the adis_mobile service; only mServiceConnection assigns it.
     */
    I_adis_Interface in_terface = null;
    /**
     * Directory used as the source of the district, hospital and diagnosis lists shown in the
     * pickers.
     */
    Directory spr;
    String[] places;
    /**
     * Result of checkHospInHospInformator in SendHosp; together with the hospInformBtn setting, a
     * non-null value decides whether HospInformDialog may be offered.
     */
    Hosp hosp;
    Button hosp_form_close, hosp_form_ok;
    Button hosp_form_request;

    TextView hosp_form_rgsp,hosp_form_hosp, hosp_form_diag;
    TextView hosp_form_rgsp_title,hosp_form_hosp_title, hosp_form_diag_title;
    TextView inputSearch_title;
    /**
     * Read from the "type_open" extra with a default of 0; in SendHosp only the value 0 shows
     * HospInformDialog, and any other value finishes the form straight away.
     */
    int typOpen=0;
    /**
     * District code; an empty value means no district is chosen yet, which makes onClickSetHosp
     * open the district picker instead. It is sent as RGSP even when empty.
     */
    String rgsp ="";
    /**
     * Hospital text exactly as shown in the list; SendHosp refuses to send while it is empty.
     */
    String selected_hosp = "";
    /**
     * Diagnosis string shown in the form and sent as DS1; SendHosp refuses to send while it is
     * empty.
     */
    String selected_diagn ="";
    /**
     * Copied from the string extras of the broadcast received in onCreate.
     */
    String NUMV, NGOD, DPRM, VOZR;

    Configuration ccc=new Configuration(1);
    /**
     * Taken once, when the activity object is constructed, from a Configuration built with 1;
     * SendHosp uses it to look up the chosen hospital.
     */
    Configuration.DopConf dc =ccc.getCurrentDopConf();

    /**
     * Binding callbacks that keep in_terface in step with the state of the service connection.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder iservice) {
            // in_terface is null until the service connects and again after it disconnects.
            // SendHosp checks it before use.
            in_terface = I_adis_Interface.Stub.asInterface(iservice);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            in_terface = null;
        }
    };
    /**
     * Each of these three flags is set to 1 while its list dialog is open and reset to 0 in that
     * dialog's onReturn, so a repeated tap cannot stack a second copy of the same picker.
     */
    int count_open_sethosp=0;
    int count_open_sethosp2=0;
    int open_diag_1=0;

    @Override
    protected void onStart() {
        super.onStart();
        // Reads the current display size each time the activity becomes visible, for example 1080
        // by 1920 pixels on a portrait phone.
        final Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        screen_height = size.y;
        screen_width = size.x;
        // Hides the soft keyboard every time the screen is shown again.
        KeyBoard.hideKeyboard(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Sizes the three title and value rows and the buttons from the application-wide screen size,
     * not from screen_width and screen_height, because onCreate calls it before onStart has filled
     * those fields. On a screen 1920 px high, each row is 1920/8 = 240 px tall and the button text
     * is 1920/20 = 96 px.
     */
    public void resize() {
        int screenWidth = MyApplication.getWidth();
        int screenHeight = MyApplication.getHeight();
        Typeface dou  = MyApplication.font;

        ResizeTvEv rgsp = new ResizeTvEv(hosp_form_rgsp_title,hosp_form_rgsp);
        rgsp.setHeight1(screenHeight/8);
        ResizeTvEv hosp = new ResizeTvEv(hosp_form_hosp_title,hosp_form_hosp);
        hosp.setHeight1(screenHeight/8);
        ResizeTvEv diag = new ResizeTvEv(hosp_form_diag_title,hosp_form_diag);
        diag.setHeight1(screenHeight/8);

        inputSearch_title.setTypeface(MyApplication.font);
        inputSearch_title.setTextSize(20);

        ScreenTools hosp_form_ok_st  = new ScreenTools(this);
        hosp_form_ok_st.setHandW(hosp_form_ok, 8, -1);
        hosp_form_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenHeight/20);

        ScreenTools hosp_form_close_st  = new ScreenTools(this);
        hosp_form_close_st.setHandW(hosp_form_close, 10, 9.5);
        hosp_form_close.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenHeight/20);
        hosp_form_close.setTypeface(dou);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if(Build.VERSION.SDK_INT <30) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        spr = new Directory();

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Below API 30 full screen uses the deprecated visibility flags. From API 30 on, the
        // content is laid out behind the system bars, and the insets listener further down pads it
        // back above the navigation bar.
        if(Build.VERSION.SDK_INT <30) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        else{
            getWindow().setDecorFitsSystemWindows(false);
        }

        setContentView(R.layout.hosp_form);
        // Hides the status bar; with the transient behaviour, a swipe shows the bars only for a
        // short time.
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Хидим status bars через WindowInsetsControllerCompat
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        View rootView = findViewById(R.id.hospform_allback);
        if (rootView != null) {
            // Sets the root's bottom padding to the navigation bar height and its other padding to
            // 0, replacing any padding from the layout. It returns the insets unchanged so that
            // child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                // Настраиваем отступ снизу под navigation bar
                int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                v.setPadding(0, 0, 0, bottomInset);
                return insets;
            });
        }

        LogClass.LogToDB("0","20006", "", "Открыта форма госпитализации","0");

        // BIND_AUTO_CREATE starts the service if it is not running. The connection completes
        // asynchronously, so in_terface is still null for a while after this call.
        bindService(new Intent(this, adis_mobile.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        selected_hosp = "";
        String rgsp_in = getIntent().getStringExtra("rgsp_in");
        String hosp_in = getIntent().getStringExtra("hosp_in");
        String diagn_in = getIntent().getStringExtra("diagn_in");
        // Each of the three preset extras is applied further down only when it is present and not
        // blank.
        typOpen = getIntent().getIntExtra("type_open", 0);
        LogClass.LogToView(new Object() {}, "открываю HospForm, забираю посылку // typOpen  =  "+typOpen);

        inputSearch_title = (TextView)findViewById(R.id.inputSearch_title);
        hosp_form_close = (Button)findViewById(R.id.hosp_form_close);
        hosp_form_close.setTypeface(MyApplication.font);
        hosp_form_request = (Button)findViewById(R.id.hosp_form_request);

        hosp_form_request.setTypeface(MyApplication.font);

        // The rules-based request button is shown only when the hospitalization rules service is
        // enabled in the configuration.
        if(MyApplication.getDC().services.hospitalizationRules.isActiv) {
            hosp_form_request.setVisibility(View.VISIBLE);
        }
        else{
            hosp_form_request.setVisibility(View.GONE);
        }
        hosp_form_request.setOnClickListener(v -> hospRequest());

        hosp_form_ok = (Button)findViewById(R.id.hosp_form_ok);
        hosp_form_ok.setTypeface(MyApplication.font);

        hosp_form_rgsp = (TextView)findViewById(R.id.hosp_form_rgsp);
        hosp_form_rgsp_title = (TextView)findViewById(R.id.hosp_form_rgsp_title);

        hosp_form_hosp = (TextView)findViewById(R.id.hosp_form_hosp);
        hosp_form_hosp_title = (TextView)findViewById(R.id.hosp_form_hosp_title);

        hosp_form_diag = (TextView)findViewById(R.id.hosp_form_diag);
        hosp_form_diag_title = (TextView)findViewById(R.id.hosp_form_diag_title);

        // Must run after every findViewById above, because it dereferences those views.
        resize();

        new Configuration(1);

        hosp_form_rgsp.setOnClickListener(v -> onClickSetHospRGSP());
        hosp_form_hosp.setOnClickListener(v -> onClickSetHosp());
        hosp_form_diag.setOnClickListener(v -> onClickDiag());

        places = getPlaces2();

        inputSearch_title.setText("ВЫБЕРИТЕ РАЙОН ГОСПИТАЛИЗАЦИИ");

        // A preset district is stored as a raw code in rgsp, while the form shows the display
        // string that Directory.Rajon builds from that code.
        if (rgsp_in != null && !rgsp_in.isBlank()) {
            Directory.Rajon rajon = new Directory.Rajon();
            rajon.setFromKod(rgsp_in);
            rgsp  = rgsp_in;
            hosp_form_rgsp.setText(rajon.getAdisString());

        }
        // A preset hospital is used unchanged, both as the shown text and as the value to send.
        if (hosp_in != null && !hosp_in.isBlank()) {
            selected_hosp = hosp_in;
            hosp_form_hosp.setText(hosp_in);
        }
        // Only the first space-separated token of the preset is used as the MKB code; for example,
        // "J18.9 pneumonia" is looked up as "J18.9". The database manager is closed right after
        // this single lookup.
        if (diagn_in != null && !diagn_in.isBlank()) {
            DatabaseManager dm = new DatabaseManager();
            Directory.Diagn diagn = dm.getDiagnOnMKB(diagn_in.split(" ")[0]);
            dm.closeDataBaseManager();
            selected_diagn = diagn.getStringValue();
            hosp_form_diag.setText(selected_diagn);
        }

        // Replaces callInfo with the one from the "callinfo" extra. The four string fields come
        // from separate extras of their own, while the log line prints the fields of callInfo
        // itself.
        br = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                callInfo = (CallInfo) intent.getSerializableExtra("callinfo");
                NUMV = intent.getStringExtra("NUMV");
                NGOD = intent.getStringExtra("NGOD");
                DPRM = intent.getStringExtra("DPRM");
                VOZR = intent.getStringExtra("VOZR");
                LogClass.LogToView2(new Object() {}, "NUMV=" + callInfo.NUMV + " NGOD=" + callInfo.NGOD + " DPRM=" + callInfo.DPRM + " VOZR=" + callInfo.VOZR);
            }
        };
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        // From API 33 on, the platform overload with the not-exported flag is used; on older
        // versions ContextCompat accepts the same flag.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        }
        else{
            ContextCompat.registerReceiver(this, br, intFilt, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

    }

    /**
     * Opens the rules dialog with callInfo and the current diagnosis text. If the hospital name it
     * returns is not blank, its first token is looked up as an MKB code and becomes the selected
     * diagnosis. CheckRulesDialog is then shown with the returned rules, whatever the name was,
     * and its onEnd sets the hospital and the district the same way the manual pickers do.
     */
    void hospRequest() {
        HospitalizationRulesDialog hospitalizationRulesDialog = new HospitalizationRulesDialog(this,callInfo, (hospName,listRule) -> {
            LogClass.LogToView("Hosp: "+hospName);
            if(!hospName.isBlank()) {
                DatabaseManager dm = new DatabaseManager();
                Directory.Diagn diagn = dm.getDiagnOnMKB(hospName.split(" ")[0]);
                dm.closeDataBaseManager();
                selected_diagn = new CallInfo.Diagn(diagn.kod, diagn.mkb, diagn.name).ADIS_STRING;
                hosp_form_diag.setText(selected_diagn);
            }
            CheckRulesDialog checkRulesDialog = new CheckRulesDialog(this, listRule,new CheckRulesDialog.CheckRulesDialogListener(){
                @Override
                public void onEnd(String rgsp, String hosp) {

                    hosp_form_hosp.setText(hosp);
                    selected_hosp = hosp;

                    Directory.Rajon rajon = new Directory.Rajon();
                    rajon.setFromKod(rgsp);
                    hosp_form_rgsp.setText(rajon.getAdisString());
                    // Qualified with HospForm.this because the onEnd parameter rgsp shadows the
                    // field.
                    HospForm.this.rgsp = rgsp;
                }

            });
            checkRulesDialog.show();
        },hosp_form_diag.getText().toString());
        hospitalizationRulesDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and unbinding here match the registerReceiver and bindService calls in
        // onCreate; unregisterReceiver throws if the receiver was never registered.
        super.onDestroy();
        LogClass.LogToDB("0","20006", "", "Закрыта форма госпитализации","0");
        unregisterReceiver(br);
        unbindService(mServiceConnection);
    }


    /*Выбор района госпитализации*/
    public void onClickSetHospRGSP (){
        // Builds the district list with quick-access districts first. HOSP_QUICK_ACCESS is split
        // on commas, and the codes must match Rajon.kod exactly because nothing is trimmed. For
        // example, "01,05" moves districts 01 and 05 to the top in directory order, and the rest
        // follow in their original order.
        if (count_open_sethosp == 0) {
            count_open_sethosp = 1;
            LogClass.LogToView(new Object() {}, "Нажат выбор района стационара");

            String hosp_start =  MyApplication.getConf().HOSP_QUICK_ACCESS;
            LogClass.LogToView2(new Object() {}, "HOSP_QUICK_ACCESS="+hosp_start);

            List<String> list = new ArrayList<String>(Arrays.asList(hosp_start.split(","))); //Массив из списка кодов быстрого доступа из конфига
            ArrayList<ListViewRecycleAdapter.ListItem> arrayListValue_QA = new ArrayList<>();
            ArrayList<ListViewRecycleAdapter.ListItem> arrayListValue = new ArrayList<>();

            for (Directory.Rajon hosp : spr.getRajon2()) {
                if (list.contains(hosp.kod)) {
                    arrayListValue_QA.add(new ListViewRecycleAdapter.ListItem(hosp.kod, hosp.kod +" "+ hosp.name));
                } else {
                    arrayListValue.add(new ListViewRecycleAdapter.ListItem(hosp.kod, hosp.kod +" "+ hosp.name));
                }
            }
            arrayListValue_QA.addAll(arrayListValue);

            LogClass.LogToView(new Object() {}, "Размер списка " + arrayListValue_QA.size() + "====================== ");
            ListDialog lDialog = new ListDialog(this, arrayListValue_QA,"РАЙОН ГОСПИТАЛИЗАЦИИ");
            lDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem item) {
                    LogClass.LogToView(new Object() {}, "Выбран резултат название: " + item.value);
                    LogClass.LogToView(new Object() {}, "Выбран резултат id: " + item.id);
                    // Blank values are ignored. An id of -1 clears rgsp but leaves the shown text,
                    // -2 changes nothing, and any other id is taken as the district code.
                    if(!item.value.equals("")) {
                        if (item.id.equals(String.valueOf(-1))) {
                            rgsp  = "";
                        } else if (item.id.equals(String.valueOf(-2))) {
                        } else {
                            // Choosing a district immediately opens the hospital picker for that
                            // district.
                            rgsp = item.id;
                            hosp_form_rgsp.setText(item.value);
                            inputSearch_title.setText("ВЫБЕРИТЕ СТАЦИОНАР");
                            ArrayList<ListViewRecycleAdapter.ListItem> arrayListValue_hosp = new ArrayList<>();
                            // i counts every entry from getHospArray, including skipped ones, so
                            // the ids are positions in the full array. For example,
                            // ["+A","B","+C"] with the filter on yields ids 0 and 2.
                            int i = 0;
                            for (String hosp : spr.getHospArray(rgsp)) {
                                // When view_star_in_hosp is off, only hospitals whose text starts
                                // with "+" are listed.
                                if(!MyApplication.getDC().view_star_in_hosp){
                                    if(hosp.startsWith("+")){ //Выбираем только стационары которые нужно показывать ( начинаются на + )
                                        arrayListValue_hosp.add(new ListViewRecycleAdapter.ListItem(i, hosp));
                                    }
                                }
                                else{
                                    arrayListValue_hosp.add(new ListViewRecycleAdapter.ListItem(i, hosp));
                                }
                                i++;
                            }

                            LogClass.LogToView(new Object() {}, "Размер списка " + arrayListValue_hosp.size() + "====================== ");
                            ListDialog lDialog1 = new ListDialog(HospForm.this, arrayListValue_hosp,"СТАЦИОНАР");
                            lDialog1.setListDialogListener(new ListDialog.ListDialogListener() {
                                @Override
                                public void onReturn(ListViewRecycleAdapter.ListItem item) {
                                    LogClass.LogToView(new Object() {}, "Выбран резултат название: " + item.value);
                                    LogClass.LogToView(new Object() {}, "Выбран резултат id: " + item.id);
                                    if(!item.value.equals("")) {
                                        if (item.id.equals(String.valueOf(-1))) {
                                            selected_hosp  = "";
                                        } else if (item.id.equals(String.valueOf(-2))) {
                                        } else {
                                            // The hospital is stored as the full list text, so any
                                            // leading "+" becomes part of selected_hosp.
                                            selected_hosp = item.value;
                                            hosp_form_hosp.setText(item.value);
                                        }
                                    }
                                    count_open_sethosp = 0;
                                }
                            });
                            lDialog1.show();
                        }
                    }
                    count_open_sethosp = 0;
                }
            });
            lDialog.show();
        }
    }


    public void onClickSetHosp (){
        // With no district chosen, this delegates to the district picker, which then chains to the
        // hospital list, and frees its own flag at once. Otherwise it lists every entry of
        // getHospArray(rgsp), without the "+" filter.
        if (count_open_sethosp2 == 0) {
            count_open_sethosp2 = 1;
            LogClass.LogToView(new Object() {}, "Нажат выбор стационара");

            if(rgsp.equals("")){
                onClickSetHospRGSP ();
                count_open_sethosp2 = 0;
            }
            else {
                int i = 0;
                ArrayList<ListViewRecycleAdapter.ListItem> arrayListValue_hosp = new ArrayList<>();
                for (String hosp : spr.getHospArray(rgsp)) {
                    arrayListValue_hosp.add(new ListViewRecycleAdapter.ListItem(i, hosp));
                    i++;
                }
                LogClass.LogToView(new Object() {}, "Размер списка " + "arrayListValue_hosp = " + arrayListValue_hosp.size() + " ====================== ");
                ListDialog lDialog = new ListDialog(this, arrayListValue_hosp, "СТАЦИОНАР");
                lDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                    @Override
                    public void onReturn(ListViewRecycleAdapter.ListItem item) {
                        LogClass.LogToView(new Object() {}, "Выбран резултат название: " + item.value);
                        LogClass.LogToView(new Object() {}, "Выбран резултат id: " + item.id);
                        if(!item.value.equals("")) {
                            // Same id handling as the district picker: -1 clears the selection, -2
                            // keeps it, and any other id stores the text.
                            if (item.id.equals(String.valueOf(-1))) {
                                selected_hosp = "";
                            } else if (item.id.equals(String.valueOf(-2))) {
                            } else {
                                selected_hosp = item.value;
                                hosp_form_hosp.setText(item.value);
                            }
                        }
                        count_open_sethosp2 = 0;
                    }
                });
                lDialog.show();
            }
        }
    }

    //Выбор основного диагноза
    public void onClickDiag (){
        // The diagnosis list, with each item's id set to the diagnosis kod, is rebuilt on every
        // tap, even when the open_diag_1 guard then blocks the dialog.
        LogClass.LogToView(new Object() {}, "Нажат основной диагноз");
        List<Directory.Diagn> diag = spr.getDiagn();
        ArrayList<ListViewRecycleAdapter.ListItem> arrayListValue = new ArrayList<>();

        for (int i = 0; i < diag.size(); i++) {
            arrayListValue.add(new ListViewRecycleAdapter.ListItem(diag.get(i).kod,  diag.get(i).getStringValue()));
        }

        if (open_diag_1 == 0){
            open_diag_1 = 1;

            LogClass.LogToView(new Object() {}, "Размер списка " + arrayListValue.size());
            ListDialog lDialog = new ListDialog(this, arrayListValue,"ОСНОВНОЙ ДИАГНОЗ");
            lDialog.setListDialogListener(new ListDialog.ListDialogListener() {

                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem item) {
                    LogClass.LogToView(new Object() {}, "Выбран диагноз: "+item.value);
                    // Values that are empty or a single space are ignored and leave the current
                    // diagnosis unchanged.
                    if(!item.value.equals("") && !item.value.equals(" ")){
                        // Получаем диагноз из справочника по коду
                        final String kod_d = item.id;
                        LogClass.LogToView(new Object() {}, "kod_d у выбраннного диагноза: "+kod_d);
                        Directory.Diagn diagn=spr.getDiagnOnKod(kod_d);
                        LogClass.LogToView(new Object() {}, "TYPE у выбраннного диагноза: "+diagn.type);

                        // The stored text is the ADIS_STRING of a CallInfo.Diagn built from kod,
                        // mkb and name, which is the same form hospRequest stores.
                        selected_diagn =  new CallInfo.Diagn(diagn.kod, diagn.mkb, diagn.name).ADIS_STRING;
                        hosp_form_diag.setText(selected_diagn);
                    }

                    open_diag_1 = 0;
                }
            });
            lDialog.show();
            }
    }


    //Отправка сообщения на госпитализацию и запрос на сервер
    public void SendHosp(View view) {
        // A separate toast appears for each missing field, so two toasts appear when both are
        // empty.
        if (selected_hosp.equals("") || selected_diagn.equals("")) {
            if (selected_hosp.equals("")) {
                new ToastMessage(this, "необходимо выбрать стационар").show();
            }
            if (selected_diagn.equals("")) {
                new ToastMessage(this, "необходимо выбрать диагноз").show();
            }
        } else {
            // DBEG gets a two-digit year, day and month followed by HH:mm, 11 characters in all;
            // TGSP gets the HH:mm part alone. Both use the device's default time zone.
            long dateMillis = System.currentTimeMillis();
            SimpleDateFormat s_time = new SimpleDateFormat("HH:mm");
            String xT = s_time.format(dateMillis);
            SimpleDateFormat s_date = new SimpleDateFormat("yyddMM");
            String xT_date = s_date.format(dateMillis);
            xT = xT_date + xT;

            String selected_hospll = selected_hosp;
            LogClass.LogToView(new Object() {}, "Госпитализируем в: " + selected_hospll + "; с диагнозом: " + selected_diagn);

            //Формирование XML
            XmlSerializer xml = Xml.newSerializer();
            OutputStream fileXML = null;
            try {
                String NS = "";
                String eol = System.getProperty("line.separator");
                fileXML = new ByteArrayOutputStream();
                xml.setOutput(fileXML, "UTF-8");
                xml.startTag(NS, "MSG_MOBILE");
                xml.flush();fileXML.write(eol.getBytes());
                xml.startTag(NS, "MSGC");xml.text("10201");xml.endTag(NS, "MSGC");
                xml.flush();fileXML.write(eol.getBytes());
                xml.startTag(NS, "SOST");xml.text("12"); xml.endTag(NS, "SOST");
                xml.flush();fileXML.write(eol.getBytes());
                xml.startTag(NS, "DBEG");xml.text(xT); xml.endTag(NS, "DBEG");
                xml.flush();fileXML.write(eol.getBytes());
                xml.startTag(NS, "TGSP");xml.text(s_time.format(dateMillis)); xml.endTag(NS, "TGSP");
                xml.flush();fileXML.write(eol.getBytes());
                xml.startTag(NS, "DS1");xml.text(selected_diagn); xml.endTag(NS, "DS1");
                xml.flush();fileXML.write(eol.getBytes());
                xml.startTag(NS, "RGSP");xml.text(rgsp); xml.endTag(NS, "RGSP");
                xml.flush();fileXML.write(eol.getBytes());
                // Leading and trailing spaces of the hospital text are removed before it is sent
                // as KUDA.
                xml.startTag(NS, "KUDA");xml.text(DataTools.clearFirstLastSpace(selected_hospll)); xml.endTag(NS, "KUDA");
                xml.flush();fileXML.write(eol.getBytes());
                xml.endTag(NS, "MSG_MOBILE");
                xml.flush();
                // callInfo receives the same three values that go into the message, so a later
                // hospital check reads the trimmed KUDA.
                if(callInfo!=null) {
                    callInfo.RGSP = rgsp;
                    callInfo.KUDA = DataTools.clearFirstLastSpace(selected_hospll);
                    callInfo.DS1 = selected_diagn;
                }
            } catch (IOException e) { 
                e.printStackTrace();}

            String mes = fileXML.toString();
            LogClass.LogToView(new Object() {}, "Отправляем запрос на госпитализацию:\n"+mes);
            // Without a connected service the form stays open, so the user can send again once
            // binding completes.
            if (in_terface == null) {
                new ToastMessage(this, "сервис недоступен, повторите попытку").show();
                return;
            }
            try {
                // The queue code passed here is the same value written into MSGC. On
                // RemoteException the form stays open and nothing is logged to the database.
                in_terface.PushMessageToQueue(10201, mes);
                LogClass.LogToDB("1","10201", "","Отправляем запрос на госпитализацию, стационар: "+selected_hospll,"0");
                in_terface.SetLastNotification("Запрос на госпитализацию отправлен");
            } catch (RemoteException e) { e.printStackTrace();
                new ToastMessage(this, "не удалось отправить запрос на госпитализацию").show();
                return;
            }

            if(callInfo!=null) {
                // The key is the first token of rgsp joined to KUDA with no separator; for
                // example, rgsp "05" and KUDA "City hospital" give "05City hospital".
                String hosp_u = rgsp.split(" ")[0] + callInfo.KUDA;
                hosp = dc.checkHospInHospInformator(hosp_u);
            }
            // HospInformDialog appears only when the hospital was found, the inform button is
            // enabled and typOpen is 0. In that dialog, code 0 closes the form and any other code
            // keeps it open. Every other path finishes right away.
            if(hosp!=null && MyApplication.getDC().hospInform.hospInformBtn){
                if(typOpen==0) {
                    HospInformDialog hospInformDialog = new HospInformDialog(this, callInfo);
                    hospInformDialog.setHospInformDialogListener(new HospInformDialog.HospInformDialogListener() {
                        @Override
                        public void onReturn(int code, String msg) {
                            if(code==0){
                                finish();
                            }
                        }
                    });
                    hospInformDialog.show();
                }
                else{
                    finish();
                }
            }
            else{
                finish();
            }
        }
    }

    public void CancelHosp(View view) {
        // Logs the close and finishes without sending anything.
        LogClass.LogToDB("0","20006", "", "На форме госпитализации нажата кнопка \"Закрыть\"","0");
        finish();
    }


    // Возвращает список строк по списку мест
    public String[] getPlaces2(){
        // Builds one "kod - name" string per district from a new Directory. This local spr shadows
        // the field, and an empty district list gives an empty array.
        ArrayList<Directory.Rajon> arrayListRajon;
        Directory spr=new Directory();

        arrayListRajon=spr.getRajon2();
        List<String> arrayListValue = new ArrayList<String>();
        String[] places = new String[arrayListRajon.size()];
        for (int i=0; i<arrayListRajon.size(); i++){
            places [i] = arrayListRajon.get(i).kod+" - "+arrayListRajon.get(i).name;
        }
        return places;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hosp_form, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
