/*
 * Hosts a tabbed editor for the data of one served call: a ViewPager of nine fragments works on a
 * shared CallInfo whose JSON travels through CallViewModel and is mirrored to a temp file after
 * every update. The call comes from the temp file when it matches the requested NGOD; otherwise a
 * request goes to the bound service, and the call arrives later in a CallList broadcast, merged
 * with the database copy when the call was saved before. Saving runs in two phases: save110 asks
 * every tab fragment to save and stores the send mode, and a TAB8 END_SAVE broadcast then runs
 * save110_2. That method copies fields back from the per-tab copies delivered through setCallInfo,
 * validates, saves, and for a send also writes XML and JSON, builds a tar.gz and routes it to the
 * print server or the message queue. The static arh_name and FOLDER_CURRENT_CALL are recomputed by
 * several methods, so their value reflects whichever ran last.
 */
package com.ixretix.adis;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Call.SaveCallExecutor;
import com.ixretix.adis.SEMD.GenerateSignDialog;
import com.ixretix.adis.SEMD.ParticipantDialog;
import com.ixretix.adis.SEMD.RESTs.Case;
import com.ixretix.adis.SEMD.RESTs.Printserver;
import com.ixretix.adis.SEMD.RESTs.SEMDFileUploader;
import com.ixretix.adis.Tools.FileRead;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.JSONManager;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.Tools.Tar;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Calls;
import com.ixretix.adis.dialogs.AdisAlertDialog;
import com.ixretix.adis.dialogs.AdisAlertDialog2;
import com.ixretix.adis.dialogs.AdisAlertOKDialog2;
import com.ixretix.adis.dialogs.ChoiseSaveDialog;
import com.ixretix.adis.dialogs.ListDialogTitle;
import com.ixretix.adis.dialogs.WaitDialog;
import com.ixretix.adis.edcf_Fragments.CallViewModel;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_pageAdapter;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab07;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab1;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab2;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab3;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab4;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab5;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab5_2;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab6;
import com.ixretix.adis.edcf_Fragments.EDCF_fragment_tab8;
import com.ixretix.adis.file_list.AddedFile;
import com.ixretix.adis.triage.TriageApi;
import com.ixretix.adis.viewers.WebBrowserActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class EditDataCallForm2 extends AppCompatActivity {
    /**
     * Action on which br is registered in onStart as a non-exported receiver; the broadcasts it
     * receives carry the CallList, END_LOAD and END_SAVE extras read in br.
     */
    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.EditDataCallForm2.broadcast";
    TabLayout edcf2_sliding_tabs;
    ViewPager edcf2_viewpager;

    CallViewModel callViewModel;

    TextView edcf2_numv_title;
    TextView edcf2_numv;
    ImageButton edcf2_btn_save;
    TextView alarm_message;
    ProgressBar save_progress;

    /**
     * Working copy of the call that the whole form edits. It can be set from the intent, replaced
     * by the temp file, by the service broadcast or by saved instance state, and save110_2 writes
     * the tab values back into it before saving.
     */
    CallInfo EDCF_call;
    /**
     * Copy rebuilt from the database row when the form opens a previously saved call; after the
     * merge in br it becomes EDCF_call.
     */
    CallInfo EDCF_call_saved;
    /**
     * Static, so it is shared by every instance of the activity; it is recomputed in initForms, in
     * save110_2 and in br, always as ADISDATA/CALLS/arh_name under external storage.
     */
    static File FOLDER_CURRENT_CALL;
    /**
     * Base name "region_SSMPID_date_NGOD", e.g. region R, SSMP_ID S, date D and NGOD 123 give
     * "R_S_D_123". printFile stores it with ".xml" appended, while sendToRabbit, initForms and
     * save110_2 store it without a suffix, so getArhName returns whichever form was set last.
     */
    static String arh_name = "";
    /**
     * XML card path inside FOLDER_CURRENT_CALL; save110_2 sets it again before the executor writes
     * to it.
     */
    File file;
    /**
     * JSON copy of the call; it is set only in initForms and br, and save110_2 writes it and hands
     * it to uploadDraftJson.
     */
    File file_j;
    File file_sig;
    License license;
    TeamInfo team = new TeamInfo();
    WaitDialog wd;
    BroadcastReceiver br;
    /**
     * Send mode given to save110, kept until the TAB8 END_SAVE broadcast so that save110_2
     * receives it; 1 sends the call out, 0 only saves it on the device. sendToRabbit also reads it
     * to decide whether to re-enable the save button.
     */
    int send_type = 0;
    public boolean saved = false; //Был ли это сохранённый вызов.
    /**
     * Set by the sign-and-send choice; after a successful draft upload uploadDraft opens
     * GenerateSignDialog and clears it. An upload error also clears it, so a later plain send does
     * not open the signing dialog.
     */
    boolean runGSD = false;
    /**
     * Guards initForms so that the "init" event builds the tabs once; updateTabs sets it, and
     * readTempCallData clears it so that a call restored from the temp file can build them.
     */
    boolean initForm = false;
    /**
     * Read from the intent, default 0. Only 0 lets br load the call from the service broadcast, 11
     * makes loadSemdCall publish the call and enables the SEMD upload in save110_2, and the value
     * is also passed to ChoiseSaveDialog.
     */
    int TYPE_FORM = 0;
    /**
     * Proxy of the bound adis_mobile service. It is null until onServiceConnected and again after
     * a disconnect, and it is used to push messages 10331 and 10320 into the queue.
     */
    I_adis_Interface in_terface = null;

    /**
     * Per-tab copies of the call, filled only through setCallInfo. save110_2 reads fields from all
     * nine of them, so every tab must have reported its copy before END_SAVE arrives.
     */
    CallInfo EDCF_call1;
    CallInfo EDCF_call2;
    CallInfo EDCF_call3;
    CallInfo EDCF_call4;
    CallInfo EDCF_call5_1;
    CallInfo EDCF_call5_2;
    CallInfo EDCF_call6;
    CallInfo EDCF_call7;
    CallInfo EDCF_call8;
    BroadcastReceiver mMessageReceiver;


    /**
     * One temp file shared by whatever call is open. Its existence also decides whether br and
     * onServiceConnected fetch the call from the service, because a present file means the call is
     * already restored locally.
     */
    File file_edcf_call = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/edcf_call.tcd");

    /**
     * Identifiers from the intent extras; NGOD is matched against the temp file and sent in the
     * getCallAdis request.
     */
    public String NGOD, DPRM;

    /**
     * Static so other classes can reach it through getLauncher; every onCreate registers it again,
     * and the field then points at the newest activity's launcher.
     */
    private static ActivityResultLauncher<Intent> launcher;
    PackageManager pm;
    /**
     * Bytes of the last tar.gz built by MakeAndSendArchiv; sendToRabbit type 0 sends them as the
     * file payload.
     */
    byte[] fileBytesValue;
    /**
     * Created in uploadDraft after a successful upload when runGSD is set; the launcher result
     * callback passes signed data back to it, so it must exist before a result with code 0
     * arrives.
     */
    GenerateSignDialog generateSignDialog;
    /**
     * Configuration of kind 1; it supplies change_tab_save for page changes and rabbit_string for
     * sendToRabbit.
     */
    Configuration config = new Configuration(1);
    public static ActivityResultLauncher<Intent> getLauncher() { return launcher; }
    /**
     * Overwrites the temp file with the given JSON, creating the file first when needed. It runs
     * on every CallViewModel update and after a local save, so the file always holds the latest
     * form state; failures are only logged. getBytes uses the platform default charset.
     */
    void saveTempCallData(String str_call){
        LogClass.LogToView(new Object(){}, "Сохраняем данные данные вызова во временный файл");
        try {
            if (!file_edcf_call.exists()) {
                file_edcf_call.createNewFile();
            }
            FileOutputStream os = new FileOutputStream(file_edcf_call, false);
            os.write(str_call.getBytes());
            os.flush();
            os.close();
        }catch (Exception e){
            LogClass.LogToView(new Object(){}, "Ошибка при сохранении json "+e);
            e.printStackTrace();
        }
    }

    /**
     * Restores the call from the temp file. Non-empty content is parsed with parsJsonCall(1); when
     * the parsed NGOD equals the requested one, the call becomes EDCF_call and is published
     * followed by "init", which lets the observer build the tabs. Otherwise the file is deleted,
     * e.g. the file holds NGOD 123 while the intent asks for 456; a null NGOD extra never matches.
     * In both of those cases the form then waits for the service broadcast.
     */
    void readTempCallData(){
        String json_call_data = FileUtils.readFileData(file_edcf_call);
        if (!json_call_data.equals("")) {
            CallInfo call = new CallInfo();
            call.json = json_call_data;
            call.parsJsonCall(1);
            if (call.NGOD.equals(this.NGOD)) {
                LogClass.LogToView(new Object(){}, "Проинициализировали EDCF_call");
                EDCF_call = call;
                LogClass.LogToView(new Object(){}, "Разобрали вызов из json");
                // Cleared before the "init" event so the observer's !initForm check lets initForms
                // run for the restored call.
                initForm = false;
                callViewModel.select(EDCF_call.getJsonValue());
                LogClass.LogToView(new Object(){}, "отправили callViewModel");
                callViewModel.setEvent("init");
                LogClass.LogToView(new Object(){}, "Отправили init");
            }else
                deleteTempCallData();
        }
    }

    /**
     * Called when the user confirms closing and when the temp file belongs to another call;
     * removing it makes the next opening fetch the call from the service again.
     */
    void deleteTempCallData(){
        if (file_edcf_call.exists()) {
            boolean deleted = file_edcf_call.delete();
            LogClass.LogToView(new Object(){}, "Удалили временный файл: " + deleted);
        }
    }

    /**
     * On devices below Android R the immersive flags are applied again each time the window
     * regains focus; on R and later onCreate uses the insets controller instead.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    /**
     * The order matters. Observers are attached before anything publishes a call, and
     * requestWindowFeature runs before setContentView. The activity-result launcher is registered
     * before the activity is started. Receivers are created here but registered in onStart, and
     * the call is loaded last from the intent and then the temp file, before the wait dialog and
     * the delayed tasks start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callViewModel = new ViewModelProvider(this).get(CallViewModel.class);
        // Every JSON update of the call is mirrored to the temp file before it is logged; the log
        // line takes the first 100 characters, so the JSON is expected to be at least that long.
        callViewModel.getSelectedItem().observe(this, call -> {
            saveTempCallData(call);
            LogClass.LogToView(new Object(){}, "Произошло обновление callViewModel." + " Первые 100 символов: "+call.substring(0, 100));
        });

        // Only an "init" event while the tabs are not yet built triggers initForms; other events
        // such as "savetab_N" are only logged here.
        callViewModel.getEvent().observe(this, event -> {
            LogClass.LogToView(new Object(){}, "Пришло событие: " + event);
            if (event.equals("init") && !initForm){
                initForms();
            }
        });

        LogClass.LogToView(new Object(){}, "onCreate111  на  callform [v]");
        // requestWindowFeature has to run before setContentView, or the platform rejects it.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Below R the legacy flags make the layout full screen; from R on the decor no longer fits
        // the system windows, so the content draws behind the bars and the insets listener below
        // adds padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }else {
            getWindow().setDecorFitsSystemWindows(false);
        }
        setContentView(R.layout.edit_data_call_form2);
        // Status bars stay hidden and only reappear briefly after a swipe.
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        View rootView = findViewById(R.id.edit_data_call_form_root);
        if (rootView != null) {
            // Only the bottom gets padding, equal to the navigation bar height, so the content is
            // not covered by it; the top stays 0 because the status bar is hidden.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                v.setPadding(0, 0, 0, navigationBars.bottom);
                return insets;
            });
        }
        // Handles the results of activities launched from elsewhere. On RESULT_OK, a positive code
        // shows value as a toast. Code 0 forwards the "cert" bytes: type "semd" goes to
        // isSigned(1, ...) and type "pdf" to uploadSignedPDF. A missing code extra reads as -1 and
        // is ignored.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        int code = intent.getIntExtra("code", -1);
                        String val = intent.getStringExtra("value");
                        String type = intent.getStringExtra("type");
                        byte[] certificate = intent.getByteArrayExtra("cert");
                        if (code > 0) new ToastMessage(EditDataCallForm2.this, val).show();
                        if (code == 0) {
                            LogClass.LogToView2(new Object(){}, ":::::registerForActivityResult type="+type);
                            if (type.equalsIgnoreCase("semd")){
                                generateSignDialog.isSigned(1, certificate);
                            }
                            if (type.equalsIgnoreCase("pdf")){
                                generateSignDialog.uploadSignedPDF(certificate);
                            }
                        }
                    }
                });
        // Supplies SSMP_ID, which becomes the second part of arh_name.
        license = new License(this);
        pm = this.getPackageManager();

        // Local broadcast "EditDataCallForm" carrying a "Printers" bundle. The list is shown in a
        // picker, and a chosen name other than the empty string or the values "--1" and "--2" is
        // sent as a print request through draftReciever type 2.
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extra = intent.getBundleExtra("Printers");
                ArrayList<String> printers = extra.getStringArrayList("Printers");
                LogClass.LogToView(new Object(){}, "размер списка принтеров: " + printers.size());
                ListDialogTitle edit = new ListDialogTitle(EditDataCallForm2.this, printers, "ВЫБЕРИТЕ ПРИНТЕР");
                edit.setListDialogListener(new ListDialogTitle.ListDialogListener() {
                    @Override
                    public void onReturn(String value) {
                        LogClass.LogToView(new Object(){}, "Выбран принтер: " + value);
                        if (!value.equals("") && !value.equals("--1") && !value.equals("--2")) {
                            LogClass.LogToView(new Object(){}, ">>> отправляю на печать >>> ");
                            draftReciever(2, value, null);
                        }
                    }
                });
                if (!edit.isShowing())
                    edit.show();
            }
        };
        // Registered in onStart and unregistered in onStop.

        edcf2_sliding_tabs = (TabLayout) findViewById(R.id.edcf2_sliding_tabs);
        // Each of the two casts expects the layout views to be of these types.
        edcf2_viewpager = (ViewPager) findViewById(R.id.edcf2_viewpager);
        // With an offscreen limit of 9 the adapter keeps up to nine pages alive on each side of
        // the current one, so the fragments that save110 reaches by position stay created.
        edcf2_viewpager.setOffscreenPageLimit(9);
        save_progress = (ProgressBar)findViewById(R.id.save_progress);
        // Progress visibility doubles as a busy flag: CloseEditDataCallForm2 refuses to close
        // while it is visible.
        save_progress.setVisibility(View.INVISIBLE);

        edcf2_numv_title = (TextView) findViewById(R.id.edcf2_numv_title);
        edcf2_numv = (TextView) findViewById(R.id.edcf2_numv);
        alarm_message = (TextView) findViewById(R.id.alarm_message);
        // Text size is 0.4 of the application-wide height1, in pixels.
        alarm_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.height1*0.4f);
        alarm_message.setTypeface(MyApplication.font);
        alarm_message.setGravity(Gravity.CENTER);
        ResizeTvEv resize = new ResizeTvEv(edcf2_numv_title, edcf2_numv);
        resize.setHeight1(MyApplication.height1);

        edcf2_btn_save = (ImageButton) findViewById(R.id.edcf2_btn_save);
        // Code 100 tells ChoiseSaveDialog to offer the sorting-card option, and it is set only
        // when COMM holds a UUID. The dialog returns one of these strings: "100" sorting card,
        // "10" participants, "0" send draft, "1" sign and send, "2" print on the default printer,
        // "3" choose a printer, "4" save on the device.
        edcf2_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int code = 0;
                if (EDCF_call != null) {
                    if (StringTools.isUUID(EDCF_call.COMM)) code = 100;
                }
                ChoiseSaveDialog dd = new ChoiseSaveDialog(EditDataCallForm2.this, code, TYPE_FORM);
                dd.setEditTextDialogListener(new ChoiseSaveDialog.EditTextDialogListener() {
                    @Override
                    public void onReturn(String value) {
                        if (value.equals("100")){
                            LogClass.LogToView(new Object(){}, "Нажата кнопка \"сортировочная карта\"");
                            // The triage PDF is written to the shared TMP folder under the COMM
                            // value, e.g. COMM abc gives TMP/abc.pdf.
                            String filename = MyApplication.FOLDER_TMP.getAbsolutePath() + File.separator + EDCF_call.COMM + ".pdf";
                            // Nothing happens unless the triage service is active and has an
                            // address; the progress bar is only shown once a request is actually
                            // made.
                            if (MyApplication.getDC().services.triage_isactiv && !MyApplication.getDC().services.triage_address.isEmpty()) {
                                save_progress.setVisibility(View.VISIBLE);
                                try {
                                    TriageApi client = new TriageApi(MyApplication.getDC().services.triage_address, false);
                                    // On an error event only the progress is hidden. On a response
                                    // the bytes are written to the PDF path and opened in
                                    // WebBrowserActivity, and the progress is hidden afterwards.
                                    client.setFileDownloadListener(new REST.FileDownloadListener() {
                                        @Override
                                        public void onEvent(String event, String value) {
                                            LogClass.LogToView2(new Object(){}, "TriageApi event=" + event + "  value=" + value);
                                            if (event.equals("error")) save_progress.setVisibility(View.INVISIBLE);
                                        }
                                        @Override
                                        public void onResponse(String event, String value, byte[] fileBytes) {
                                            LogClass.LogToView2(new Object(){}, "methodName="+ event);
                                            FileUtils.WriteFile(fileBytes, filename);
                                            Intent viewer = new Intent(EditDataCallForm2.this, WebBrowserActivity.class);
                                            viewer.putExtra("titleText", "СОРТИРОВОВЧНАЯ КАРТА");
                                            viewer.putExtra("pdffile", filename);
                                            EditDataCallForm2.this.startActivity(viewer);
                                            save_progress.setVisibility(View.INVISIBLE);
                                        }
                                    });
                                    // The victims are requested only for a UUID COMM, the same
                                    // condition that offers code 100 in the first place.
                                    if (StringTools.isUUID(EDCF_call.COMM)){
                                        client.getVictims(EDCF_call.COMM);
                                    }

                                } catch (IllegalArgumentException | IOException e) {
                                    LogClass.LogToView2(new Object() {}, "exception: " + e);
                                    save_progress.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                        if (value.equals("10")){
                            LogClass.LogToView(new Object(){}, "Нажата кнопка \"выбрать участников\"");
                            ParticipantDialog participantDialog = new ParticipantDialog(EditDataCallForm2.this, EDCF_call);
                            participantDialog.show();
                        }

                        // "0" and "1" both start a send save with save110(1); "1" also sets
                        // runGSD, so the signing dialog opens once the draft upload succeeds.
                        if (value.equals("0")){
                            LogClass.LogToView(new Object(){}, "Нажата кнопка \"отправить черновик на сервер\"");
                            pleasewait();
                            save110(1);
                        }

                        if (value.equals("1")){
                            LogClass.LogToView(new Object(){}, "Нажата кнопка \"ПОДПИСАТЬ ЭЦП И ОТПРАВИТЬ НА СЕРВЕР\"");
                            runGSD = true;
                            pleasewait();
                            save110(1);
                        }

                        if (value.equals("2")){
                            LogClass.LogToView(new Object(){}, "Нажата кнопка \"ПЕЧАТЬ 110/у НА ПРИНТЕР ПО-УМОЛЧАНИЮ\"");
                            // The default printer comes from the private preferences
                            // "cardPrinters"; a name needs at least two characters, so an empty or
                            // one-character value shows the "no default printer" toast.
                            SharedPreferences mSettings = getSharedPreferences("cardPrinters", Context.MODE_PRIVATE);
                            String defPrinter = mSettings.getString("defprinter", "");
                            LogClass.LogToView(new Object(){}, "Сохраненныей принтер: " + defPrinter);
                            if (defPrinter.length() > 1) {
                                printFile(defPrinter);
                            } else new ToastMessage(getApplicationContext(), "Не выбран принтер по-умолчанию").show();
                        }

                        if (value.equals("3")){
                            // The printer list comes from the REST print server in getAllPrinters;
                            // mMessageReceiver handles printer lists that arrive as local
                            // broadcasts.
                            LogClass.LogToView(new Object(){}, "Нажата кнопка \"ЗАПРОС ПРИНТЕРОВ ДЛЯ ПЕЧАТИ 110/у\"");
                            getAllPrinters();
                        }

                        if (value.equals("4")){
                            LogClass.LogToView(new Object(){}, "Нажата кнопка \"СОХРАНИТЬ НА УСТРОЙСТВЕ\"");
                            // Local save: send mode 0 only saves the call through the executor and
                            // does not generate XML or upload anything.
                            pleasewait();
                            save110(0);

                        }

                    }
                });
                dd.show();
            }
        });

        // Handles two kinds of extras in one broadcast. First, the CallList is loaded only when
        // there is no temp file and TYPE_FORM is 0. Second, independently of that, a TAB8 END_LOAD
        // closes the wait dialog and a TAB8 END_SAVE finishes the save started by save110.
        br = new BroadcastReceiver() {
            // действия при получении сообщений
            @Override
            public void onReceive(Context context, Intent intent) {

                // The if has no braces, so only the try block depends on it; a present temp file
                // means the call was already restored locally, and the server data is then
                // ignored.
                if (file_edcf_call != null && !file_edcf_call.exists() && TYPE_FORM == 0)
                    try {
                        ArrayList<CallInfo> call_list = (ArrayList<CallInfo>) intent.getSerializableExtra("CallList");
                        if (call_list != null) {
                            LogClass.LogToView(new Object(){}, "1111Размер call_list в активити : " + call_list.size());
                            // Only the first element of a non-empty list is used.
                            if (call_list.size()>0) {
                                EDCF_call = call_list.get(0);
                                LogClass.LogToView(new Object(){}, "Пациент " + EDCF_call.getLongName());
                                LogClass.LogToView(new Object(){}, "filelist.size ="+EDCF_call.filelist.size());
                                // For a saved call, the database copy is the base. Address, phone,
                                // TPRM, TPER, COMM and calladdress always come from the fresh
                                // server data, while times, DATR and the result fields keep the
                                // saved value when it passes the checkSavedCallData rules.
                                if (saved) {
                                    DatabaseManager db = new DatabaseManager();
                                    try {
                                        // get(0) throws when there is no stored row; the catch
                                        // below then leaves EDCF_call as the server copy, and
                                        // saveCall still runs on it.
                                        Calls call_from_db = db.getCall(EDCF_call.NGOD, EDCF_call.DPRM).get(0);
                                        EDCF_call_saved = new CallInfo(call_from_db);
                                        LogClass.LogToView(new Object(){}, "EDCF_call_saved.DATR="+EDCF_call_saved.DATR);
                                        LogClass.LogToView(new Object(){}, "EDCF_call.DATR="+EDCF_call.DATR);

                                        // The title shows "NUMV (NGOD)" here, whereas initForms
                                        // later writes "NUMV / NGOD".
                                        edcf2_numv.setText(EDCF_call_saved.NUMV + " (" + EDCF_call_saved.NGOD + ")");
                                        arh_name = MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + EDCF_call_saved.getDate("") + "_" + EDCF_call_saved.NGOD;
                                        FOLDER_CURRENT_CALL = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/CALLS/" + arh_name);
                                        // mkdir creates only the last directory level, so
                                        // ADISDATA/CALLS must already exist.
                                        if (!FOLDER_CURRENT_CALL.exists()) {
                                            FOLDER_CURRENT_CALL.mkdir();
                                        }
                                        file = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + arh_name + ".xml");
                                        file_j = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + arh_name + ".json");

                                        EDCF_call_saved.RJON = EDCF_call.RJON;
                                        EDCF_call_saved.CITY = EDCF_call.CITY;
                                        EDCF_call_saved.ULIC = EDCF_call.ULIC;
                                        EDCF_call_saved.DOM = EDCF_call.DOM;
                                        EDCF_call_saved.PODZ = EDCF_call.PODZ;
                                        EDCF_call_saved.ETAJ = EDCF_call.ETAJ;
                                        EDCF_call_saved.KODP = EDCF_call.KODP;
                                        EDCF_call_saved.TELF = EDCF_call.TELF;
                                        EDCF_call_saved.TPRM = EDCF_call.TPRM;
                                        EDCF_call_saved.TPER = EDCF_call.TPER;
                                        // Times keep the saved value when it is non-blank and has
                                        // no "~", e.g. a saved VYEZ of "10:15" survives while "~"
                                        // or "" is replaced by the server value.
                                        EDCF_call_saved.VYEZ = checkSavedCallData2(EDCF_call.VYEZ, EDCF_call_saved.VYEZ);
                                        EDCF_call_saved.PRZD = checkSavedCallData2(EDCF_call.PRZD, EDCF_call_saved.PRZD);
                                        EDCF_call_saved.TGSP = checkSavedCallData2(EDCF_call.TGSP, EDCF_call_saved.TGSP);
                                        EDCF_call_saved.TSTA = checkSavedCallData2(EDCF_call.TSTA, EDCF_call_saved.TSTA);
                                        EDCF_call_saved.TISP = checkSavedCallData2(EDCF_call.TISP, EDCF_call_saved.TISP);
                                        EDCF_call_saved.TVZV = checkSavedCallData2(EDCF_call.TVZV, EDCF_call_saved.TVZV);
                                        EDCF_call_saved.COMM = EDCF_call.COMM;
                                        // The staff objects are rebuilt from the stored staff
                                        // numbers num_1 to num_4.
                                        EDCF_call_saved.st_brig.setFromADIS_DATA(EDCF_call_saved.num_1);
                                        EDCF_call_saved.pom_1.setFromADIS_DATA(EDCF_call_saved.num_2);
                                        EDCF_call_saved.pom_2.setFromADIS_DATA(EDCF_call_saved.num_3);
                                        EDCF_call_saved.voditel.setFromADIS_DATA(EDCF_call_saved.num_4);

                                        EDCF_call_saved.DATR = checkSavedCallData2(EDCF_call.DATR, EDCF_call_saved.DATR);
                                        EDCF_call_saved.DATRdot = checkSavedCallData2(EDCF_call.DATRdot, EDCF_call_saved.DATRdot);

                                        // These fields use the stricter rule: the saved value
                                        // needs more than one non-space character to be kept.
                                        EDCF_call_saved.REZL = checkSavedCallData(EDCF_call.REZL, EDCF_call_saved.REZL);
                                        EDCF_call_saved.KUDA = checkSavedCallData(EDCF_call.KUDA, EDCF_call_saved.KUDA);
                                        EDCF_call_saved.RGSP = checkSavedCallData(EDCF_call.RGSP, EDCF_call_saved.RGSP);
                                        EDCF_call_saved.DS1 = checkSavedCallData(EDCF_call.DS1, EDCF_call_saved.DS1);
                                        EDCF_call_saved.DSPP = checkSavedCallData(EDCF_call.DSPP, EDCF_call_saved.DSPP);
                                        EDCF_call_saved.KAKP = checkSavedCallData(EDCF_call.KAKP, EDCF_call_saved.KAKP);
                                        EDCF_call_saved.kto_peredal = checkSavedCallData(EDCF_call.kto_peredal, EDCF_call_saved.kto_peredal);
                                        EDCF_call_saved.calladdress = EDCF_call.calladdress;
                                        // From here on the form edits the merged object.
                                        EDCF_call = EDCF_call_saved;
                                        LogClass.LogToView(new Object(){}, "end --- EDCF_call.osnDiagDop="+EDCF_call.osnDiagDop);
                                    } catch (Exception e) {
                                        LogClass.LogToView(new Object(){}, "Ошибка при обновлении формы2 " + e);
                                    }
                                    // The database manager is closed whether or not the merge
                                    // threw, and the call is then saved with mode 2.
                                    db.closeDataBaseManager();
                                    EDCF_call.saveCall(2, false, false);
                                }
                                // The alarm banner uses the same UUID test on COMM as the
                                // sorting-card option.
                                if (StringTools.isUUID(EDCF_call.COMM))
                                    alarm_message.setVisibility(View.VISIBLE);
                                else
                                    alarm_message.setVisibility(View.INVISIBLE);
                                LogClass.LogToView(new Object(){}, "EDCF_call.KAKP="+EDCF_call.KAKP);
                                // Publishing the JSON mirrors it to the temp file through the
                                // observer, and "init" builds the tabs unless they already exist.
                                callViewModel.select(EDCF_call.getJsonValue());
                                LogClass.LogToView(new Object(){}, "------Обновили callViewModel");
                                callViewModel.setEvent("init");
                                LogClass.LogToView(new Object(){}, "Отправили init");
                            }
                        } else
                            LogClass.LogToView(new Object(){}, " ArrayList<CallInfo> calls is NULL ");
                    }catch(Exception e){
                        LogClass.LogToView(new Object(){}, "Exception on recieve: " + e);
                    }

                // The wait dialog closes when TAB8 reports END_LOAD; finita also closes it after 8
                // s if that report does not come.
                String endLoad = intent.getStringExtra("END_LOAD");
                LogClass.LogToView(new Object(){}, "END_LOAD " + endLoad);
                if (endLoad!=null && endLoad.equalsIgnoreCase("TAB8")) wd.dismiss();
                String endSave = intent.getStringExtra("END_SAVE");
                LogClass.LogToView(new Object(){}, "END_SAVE " + endSave);
                // END_SAVE from TAB8 completes the two-phase save with the send_type stored by
                // save110.
                if (endSave!=null && endSave.equalsIgnoreCase("TAB8")) save110_2(send_type);

            }
        };

        NGOD = getIntent().getStringExtra("NGOD");
        DPRM = getIntent().getStringExtra("DPRM");
        // Defaults: saved is false and TYPE_FORM is 0 when the extras are absent.
        saved = getIntent().getBooleanExtra("saved", false);
        TYPE_FORM = getIntent().getIntExtra("TYPE_FORM", 0);
        LogClass.LogToView(new Object(){}, "Нужен вызов с годовым нмером: " + NGOD + "; и датой: " + DPRM + "; сохранен вызов: " + saved + ";  TYPE_FORM=" + TYPE_FORM);
        // The intent's call list gives the first candidate for EDCF_call; a matching temp file
        // read next replaces it.
        ArrayList<CallInfo> call_list = (ArrayList<CallInfo>) getIntent().getSerializableExtra("CallList");
        if (call_list != null) {
            LogClass.LogToView(new Object(){}, "1111Размер call_list в активити : " + call_list.size());
            if (call_list.size()>0) {
                EDCF_call = call_list.get(0);
                LogClass.LogToView(new Object(){}, "1111Пациент " + EDCF_call.getLongName());
            }
        }

        // A temp file that matches NGOD wins over the intent data; a file for another call is
        // deleted inside readTempCallData.
        if (file_edcf_call.exists()){
            LogClass.LogToView(new Object(){}, "---file_edcf_call.exists(): " + file_edcf_call.exists());
            readTempCallData();
        }else{
            LogClass.LogToView(new Object(){}, "--- файла нет");
        }

        if (EDCF_call == null) {
            LogClass.LogToView(new Object(){}, "EDCF_call = null печаль беда");
        } else {
            LogClass.LogToView(new Object(){}, "EDCF_call есть, всё огонь !!! EDCF_call.DPRM = " + EDCF_call.DPRM);
        }

        LogClass.LogToView(new Object(){}, "Подписались на события ");
        LogClass.LogToDB("0", "20014", "", "Открытв форма ввода данных в обслуженный вызов. Годовой номер вызова: " + NGOD, "0");
        // The dialog stays up until END_LOAD TAB8 arrives or finita's 8 s timeout fires.
        wd = new WaitDialog(this);
        wd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                LogClass.LogToView(new Object(){}, "Диалог запущен!!!!!!!");
            }
        });
        wd.show();
        // Both tasks are delayed on the main thread: loadSemdCall after 1 s, finita after 8 s.
        loadSemdCall();
        finita();
    }
    /**
     * Needs a non-null EDCF_call. It sets the title, e.g. NUMV 15 and NGOD 123 give "15 / 123",
     * builds the tabs, and derives arh_name, the call folder and the XML, JSON and signature paths
     * that later saves and uploads use.
     */
    void initForms(){
        String str = EDCF_call.NUMV + " / " + EDCF_call.NGOD;
        edcf2_numv.setText(str);
        updateTabs();
        arh_name = MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + EDCF_call.getDate("") + "_" + EDCF_call.NGOD;
        FOLDER_CURRENT_CALL = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/CALLS/" + arh_name);
        if (!FOLDER_CURRENT_CALL.exists()) {
            FOLDER_CURRENT_CALL.mkdir();
        }
        LogClass.LogToView(new Object(){}, "FOLDER_CURRENT_CALL.getAbsolutePath() = "+FOLDER_CURRENT_CALL.getAbsolutePath() + "  |  arh_name = " +arh_name);
        file = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + arh_name + ".xml");
        file_j = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + arh_name + ".json");
        // The signature path uses the same base name plus MyApplication.SIGNATURE_SUFFIX.
        file_sig = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + arh_name + MyApplication.SIGNATURE_SUFFIX);
    }

    /**
     * EDCF_call is stored as a Serializable so the form can recover it after the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("EDCF_call", EDCF_call);
        LogClass.LogToView(new Object(){}, "onSaveInstanceState");
    }

    /**
     * Runs after onStart, so the restored call replaces whatever onCreate loaded from the intent
     * or the temp file; the tabs are not rebuilt here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        EDCF_call = (CallInfo)savedInstanceState.getSerializable("EDCF_call");
        LogClass.LogToView(new Object(){}, "onRestoreInstanceState");
        if (EDCF_call == null) {
            LogClass.LogToView(new Object(){}, "EDCF_call = null печаль беда");
        } else {
            LogClass.LogToView(new Object(){}, "EDCF_call есть, всё огонь !!! EDCF_call.DPRM = " + EDCF_call.DPRM);
        }
    }

    /**
     * Builds a request with the call's NGOD and pushes it into the service queue as message 10331.
     * startDocument is never called, so the output has no XML declaration, e.g. NGOD 123 gives
     * "<MSG_MOBILE>", a line break, "<NGOD>123</NGOD>", a line break and "</MSG_MOBILE>". It is
     * called from onServiceConnected only when there is no temp file.
     */
    public void getCallAdis(String NGOD_DPT) {
        String xml;
        OutputStream out_stream = null;
        XmlSerializer serializer = Xml.newSerializer();
        out_stream = new ByteArrayOutputStream();
        try {
            serializer.setOutput(out_stream, "UTF-8");
            serializer.startTag("", "MSG_MOBILE");
            serializer.flush();
            // The serializer is flushed before the raw line separator is written to the stream,
            // otherwise the separator would land before buffered markup.
            out_stream.write(System.getProperty("line.separator").getBytes());
            {

                serializer.startTag("", "NGOD");
                serializer.text(String.valueOf(NGOD_DPT));
                serializer.endTag("", "NGOD");
                serializer.flush();
                out_stream.write(System.getProperty("line.separator").getBytes());
            }

            serializer.endTag("", "MSG_MOBILE");
            serializer.flush();
        } catch (Exception e) {
            LogClass.LogToView(new Object(){}, "getCallAdis error:" + e);
        }
        // toString decodes the buffer with the platform default charset, although the serializer
        // wrote UTF-8.
        xml = out_stream.toString();
        LogClass.LogToView(new Object(){}, "Сформировал:" + xml);
        try {
            // Any failure of the push, including a RemoteException, is printed and otherwise
            // ignored.
            in_terface.PushMessageToQueue(10331, xml);
            LogClass.LogToDB("1", "10331", "", "Отправлен запрос на получение данных по обслуженному вызову", "0");
            LogClass.LogToView(new Object(){}, "Отправлен запрос на получение данных по обслуженному вызову");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fallback for the wait dialog: after 8000 ms it logs the loaded call, or its absence, and
     * closes the dialog if END_LOAD has not already done so. The Handler is bound to the thread
     * that calls this method, the main thread here.
     */
    void finita() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EDCF_call == null) {
                    LogClass.LogToView(new Object(){}, "Вызов пустой ");
                } else {
                    LogClass.LogToView(new Object(){}, "Вызов EDCF_call.NGOD = " + EDCF_call.NGOD);
                }
                if (wd.isShowing()) {
                    LogClass.LogToView(new Object(){}, "Закрываем диалог ожидания ");
                    wd.dismiss();
                }
            }
        }, 8000);
    }

    /**
     * After 1000 ms, and only for TYPE_FORM 11, publishes the current EDCF_call and sends "init"
     * so the observer builds the tabs; EDCF_call must be set by then, which for this type only the
     * intent or the temp file can do.
     */
    void loadSemdCall(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TYPE_FORM == 11) {
                    callViewModel.select(EDCF_call.getJsonValue());
                    LogClass.LogToView(new Object(){}, "отправили callViewModel");
                    callViewModel.setEvent("init");
                    LogClass.LogToView(new Object(){}, "Отправили init");
                }
            }
        }, 1000);
    }

    /**
     * Chooses between a saved and a fresh value: the saved one wins when it has more than one
     * non-space character and no "~". E.g. old "J18" is kept, while old "A", "  " or "AB~" give
     * the fresh value. Both arguments must be non-null.
     */
    static String checkSavedCallData(String new_data, String old_data) {
        LogClass.LogToView(new Object(){}, "checkSavedCallData adisData-"+new_data+"  ::  savedData-"+old_data);
        if (old_data.replace(" ", "").length() > 1 && !old_data.contains("~")) {
            return old_data;
        } else {
            return new_data;
        }
    }

    /**
     * Same choice with a looser test: any non-blank saved value without "~" wins, so a
     * one-character old value such as "5" is kept here but would be replaced by
     * checkSavedCallData.
     */
    static String checkSavedCallData2(String new_data, String old_data) {
        LogClass.LogToView(new Object(){}, "checkSavedCallData2 adisData-"+new_data+"  ::  savedData-"+old_data);
        if (!old_data.isBlank() && !old_data.contains("~")) {
            return old_data;
        } else {
            return new_data;
        }
    }

    /**
     * Staff variant: keeps the old employee when its ADIS_ID has more than one non-space
     * character; there is no "~" check here.
     */
    static CallInfo.Sotrudnik checkSavedCallData(CallInfo.Sotrudnik new_data, CallInfo.Sotrudnik old_data) {
        LogClass.LogToView(new Object(){}, "checkSavedCallData new-"+new_data.ADIS_ID+"  ::  old-"+old_data.ADIS_ID);
        if (old_data.ADIS_ID.replace(" ", "").length() > 1) {
            return old_data;
        } else {
            return new_data;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogClass.LogToView(new Object(){}, "onResume111  на  callform [v]");
    }

    /**
     * Shows a picker built from a fixed one-item list and routes the choice through the same
     * draftReciever print path as mMessageReceiver.
     */
    void testPrint(){
        ArrayList<String> printers = new ArrayList<>();
        printers.add("fgdfsg");
        LogClass.LogToView(new Object(){}, "размер списка принтеров: " + printers.size());
        ListDialogTitle edit = new ListDialogTitle(EditDataCallForm2.this, printers, "ВЫБЕРИТЕ ПРИНТЕР");
        edit.setListDialogListener(new ListDialogTitle.ListDialogListener() {
            @Override
            public void onReturn(String value) {
                LogClass.LogToView(new Object(){}, "Выбран принтер: " + value);
                if (!value.equals("") && !value.equals("--1") && !value.equals("--2")) {
                    draftReciever(2, value, null);
                }
            }
        });
        if (!edit.isShowing())
            edit.show();
    }

    /**
     * Closing asks for confirmation. "Yes" deletes the temp file before finishing, so the next
     * opening reloads the call from the service; "No" only logs the choice.
     */
    void closeForm(){
        AdisAlertDialog dd = new AdisAlertDialog(this, "Вы уверены, что хотите выйти?", new AdisAlertDialog.AdisAlertDialogListener() {
            @Override
            public void onOk() {
                LogClass.LogToDB("0", "20014", "", "В дилоговом окне выхода нажата кнопка \"Да\"", "0");
                LogClass.LogToView(new Object(){}, "Вы уверены, что хотите выйти? -->> да");
                try {
                    deleteTempCallData();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancel() {
                LogClass.LogToView(new Object(){}, "Вы уверены, что хотите выйти? -->> нет");
                LogClass.LogToDB("0", "20014", "", "В дилоговом окне выхода нажата кнопка \"Нет\"", "0");
            }
        });
        dd.show();
    }

    /**
     * Runs on every start. br is registered as not exported, through registerReceiver with the
     * flag on Tiramisu and later and through ContextCompat before that. The local printer receiver
     * is registered, and the service is bound; its connection sends getCallAdis when there is no
     * temp file, so each return to the foreground without that file repeats the request.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogClass.LogToView(new Object(){}, "onStart111  на  callform [v]");
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        else
            ContextCompat.registerReceiver(this, br, intFilt, ContextCompat.RECEIVER_NOT_EXPORTED);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("EditDataCallForm"));

        Intent service_intent = new Intent(getApplicationContext(), adis_mobile.class);
        bindService(service_intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        LogClass.LogToView(new Object(){}, "onStart222  на  callform [v]");
    }

    /**
     * The connection stores the service proxy and asks for the call data only when no temp file
     * restored it and NGOD is known.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            in_terface = I_adis_Interface.Stub.asInterface(service);
            if (file_edcf_call != null && !file_edcf_call.exists()) {
                if (NGOD!=null) getCallAdis(NGOD);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            in_terface = null;
        }
    };

    /**
     * Undoes what onStart did and closes the wait dialog. The unregister and unbind calls sit in
     * empty catches, so one that is not currently registered or bound does not stop the rest of
     * the cleanup.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogClass.LogToView(new Object(){}, "onStop111  на  callform [v]");
        if (wd != null && wd.isShowing()) wd.dismiss();
        try {
            unregisterReceiver(br);
        } catch (Exception e) {
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        try {
            unbindService(mServiceConnection);
        } catch (Exception e) {
        }

        try {
            unregisterReceiver(mBluetoothStateReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the tabs once: initForm is set first so later "init" events are ignored. A page
     * change saves locally through save110(0) when change_tab_save is on, and leaving a tab
     * publishes "savetab_N" with that tab's position, e.g. leaving the third tab sends
     * "savetab_2".
     */
    void updateTabs(){
        initForm = true;
        EDCF_fragment_pageAdapter adapter = new EDCF_fragment_pageAdapter(getSupportFragmentManager(), 0);
        LogClass.LogToView(new Object(){}, "отработал updateTabs");
        edcf2_viewpager.setAdapter(adapter);
        // One TabLayout tab is added per adapter title, in adapter order, so tab positions match
        // page positions.
        for (String title : adapter.tabTitles) {
            TabLayout.Tab tab = edcf2_sliding_tabs.newTab();
            tab.setText(title);
            edcf2_sliding_tabs.addTab(tab);
        }
        // The first listener keeps the tab indicator in step with swipes; the second handles the
        // save on page selection.
        edcf2_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(edcf2_sliding_tabs));
        edcf2_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                LogClass.LogToView(new Object(){}, "onPageSelected position=" + position);
                if (config.getCurrentDopConf().change_tab_save) {
                    pleasewait();
                    save110(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        // Styling walks the TabLayout's internal views: child 0 holds one view per tab, and each
        // TextView inside gets the app font and black text.
        ViewGroup tabStrip = (ViewGroup) edcf2_sliding_tabs.getChildAt(0);
        int tabsCount = tabStrip.getChildCount();
        for (int i = 0; i < tabsCount; i++) {
            ViewGroup tabChild = (ViewGroup) tabStrip.getChildAt(i);
            int tabChildCount = tabChild.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                View tabViewChild = tabChild.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    TextView tv = (TextView) tabViewChild;
                    tv.setTypeface(MyApplication.font);
                    tv.setTextColor(ContextCompat.getColor(this, R.color.black));
                }
            }
        }

        // Selecting a tab scrolls the pager with animation.
        edcf2_sliding_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                edcf2_viewpager.setCurrentItem(position, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                callViewModel.setEvent("savetab_" + position);
                LogClass.LogToView(new Object(){}, "onTabUnselected position = " + position);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogClass.LogToView(new Object(){}, "onTabReselected position = " + tab.getPosition());
            }
        });
    }

    /**
     * Logs only the Bluetooth off and on transitions; other states are ignored.
     */
    private final BroadcastReceiver mBluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (Objects.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        LogClass.LogToView(new Object(){}, "Bluetooth ERROR:: 2131952039");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        LogClass.LogToView(new Object(){}, "Bluetooth ERROR:: 2131951993");
                        break;
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogClass.LogToView(new Object(){}, "onDestroy");
    }

    /**
     * The back key is consumed and does nothing, so the form can only be left through the close
     * button and its confirmation. Every other key returns false without reaching the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return false;
    }

    void uploadReviewers(){

    }


    /**
     * First phase of a save: each tab fragment is asked to save, found by its position 0 to 8 in
     * the fragment manager's list, so that list must hold nine fragments in tab order. send_type
     * is stored for the TAB8 END_SAVE handler, which finishes the save in save110_2.
     */
    public void save110(int send_type){
        LogClass.LogToView(new Object(){}, "save110 send = "+send_type);
        FragmentManager f = getSupportFragmentManager();
        ((EDCF_fragment_tab1) f.getFragments().get(0)).save110();
        ((EDCF_fragment_tab2) f.getFragments().get(1)).save110();
        ((EDCF_fragment_tab3) f.getFragments().get(2)).save110();
        ((EDCF_fragment_tab4) f.getFragments().get(3)).save110();
        ((EDCF_fragment_tab5) f.getFragments().get(4)).save110();
        ((EDCF_fragment_tab5_2) f.getFragments().get(5)).save110();
        ((EDCF_fragment_tab6) f.getFragments().get(6)).save110();
        ((EDCF_fragment_tab07) f.getFragments().get(7)).save110();
        ((EDCF_fragment_tab8) f.getFragments().get(8)).save110(0);
        this.send_type = send_type;
    }
    /**
     * Click handler with a View parameter. While the save progress is visible it only shows a
     * "wait for the operation" toast and does not close.
     */
    public void CloseEditDataCallForm2(View view) {
        LogClass.LogToDB("0", "20003", "", "Нажата кнопка \"Закрыть\"", "0");
        if (save_progress.getVisibility() == View.VISIBLE) {
            LogClass.LogToView(new Object(){}, "вызов ещё сохраняется");
            new ToastMessage(getApplicationContext(), "Дождитесь завершения операции").show();
        }
        else closeForm();
    }

    /**
     * Collects every attached file that has a File, the XML card and, unless "none" is passed, the
     * card at path_to_card. They are packed into CALLS/arh_name/arh_name.tar.gz, the bytes are
     * kept in fileBytesValue for sendToRabbit, and the archive is routed as draftReciever type 0.
     * Any failure is only logged.
     */
    void MakeAndSendArchiv(String path_to_card){
        List<File> f = new ArrayList<>();
        for(AddedFile addedFile : EDCF_call.filelist){
            if (addedFile.file!=null) f.add(addedFile.file);
        }
        f.add(file);
        if (!path_to_card.equals("none"))
            f.add(new File(path_to_card));

        try {
            String archiveFileName = MyApplication.FOLDER_CALLS.getAbsolutePath() + "/" + arh_name + "/" + arh_name + ".tar.gz";
            File zip = new File(archiveFileName);
            Tar.compress(archiveFileName, f);
            fileBytesValue = FileRead.getByteFileData(zip);

            draftReciever(0, "", zip);
        } catch (Exception e) {
            LogClass.LogToView(new Object(){}, "Ошибка при  сохранении архива " + e);
        }
    }

    /**
     * Tabs report their edited copies under a case-insensitive key; "tab5" fills EDCF_call5_1 and
     * "tab5_2" fills EDCF_call5_2. An unknown key changes nothing, and a later report for the same
     * tab replaces the earlier one.
     */
    public void setCallInfo(CallInfo callInfo, String type) {
        LogClass.LogToView(new Object(){}, "callInfo.NGOD="+callInfo.NGOD + " type="+type);
        if (type.equalsIgnoreCase("tab1")) EDCF_call1 = callInfo;
        if (type.equalsIgnoreCase("tab2")) EDCF_call2 = callInfo;
        if (type.equalsIgnoreCase("tab3")) EDCF_call3 = callInfo;
        if (type.equalsIgnoreCase("tab4")) EDCF_call4 = callInfo;
        if (type.equalsIgnoreCase("tab5")) EDCF_call5_1 = callInfo;
        if (type.equalsIgnoreCase("tab5_2")) EDCF_call5_2 = callInfo;
        if (type.equalsIgnoreCase("tab6")) EDCF_call6 = callInfo;
        if (type.equalsIgnoreCase("tab7")) EDCF_call7 = callInfo;
        if (type.equalsIgnoreCase("tab8")) EDCF_call8 = callInfo;
    }

    /**
     * Copies the current team from adis_mobile into the call: staff numbers, staff objects
     * resolved from them, car, stations and profile.
     */
    void checkTeamData(){
        team = adis_mobile.getTeam();
            LogClass.LogToView(new Object(){}, "-----checkTeamData ");
            EDCF_call.num_1 = team.TABN;
            EDCF_call.num_2 = team.TAB2;
            EDCF_call.num_3 = team.TAB3;
            EDCF_call.num_4 = team.TAB4;
            EDCF_call.st_brig.setFromADIS_DATA(team.TABN);
            EDCF_call.pom_1.setFromADIS_DATA(team.TAB2);
            EDCF_call.pom_2.setFromADIS_DATA(team.TAB3);
            EDCF_call.voditel.setFromADIS_DATA(team.TAB4);
            EDCF_call.NCAR = team.NCAR;
            EDCF_call.STBB = team.STBB;
            EDCF_call.STBR = team.STBR;
            EDCF_call.SMPB = team.SMPB;
            EDCF_call.profil = team.PRFB;
    }

    /**
     * Checks the required times. TGSP and TSTA are required only when hosp_flag is 1. Missing
     * fields are listed in one dialog and the method returns false; otherwise the time collector's
     * validateTime result decides. E.g. hosp_flag 0 with only TISP blank gives one line and false.
     */
    boolean validate(){
        StringBuilder errors = new StringBuilder();
        if (EDCF_call.TPRM.isBlank()) errors.append("Время приёма вызова не заполнено.\n");
        if (EDCF_call.TPER.isBlank()) errors.append("Время передачи вызова не заполнено.\n");
        if (EDCF_call.VYEZ.isBlank()) errors.append("Время выезда не заполнено.\n");
        if (EDCF_call.PRZD.isBlank()) errors.append("Время прибытия не заполнено.\n");
        if (EDCF_call.rslt.hosp_flag == 1) {
            if (EDCF_call.TGSP.isBlank()) errors.append("Время начала госпитализации не заполнено.\n");
            if (EDCF_call.TSTA.isBlank()) errors.append("Время прибытия в стационар не заполнено.\n");
        }
        if (EDCF_call.TISP.isBlank()) errors.append("Время окончания не заполнено.\n");
        String answer = errors.toString();
        LogClass.LogToView(new Object(){}, "errors: " + answer);
        if (!answer.isBlank()) {
            AdisAlertOKDialog2 dialog = new AdisAlertOKDialog2(this, answer, true);
            dialog.setOkButtonText("\u041e\u041a");
            dialog.show();
            return false;
        }
        String timeErrors = EDCF_call.getTimeCollector().validateTime(EDCF_call.rslt.hosp_flag);
        if (!timeErrors.isBlank()) {
            AdisAlertOKDialog2 dialog = new AdisAlertOKDialog2(this, timeErrors, true);
            dialog.setOkButtonText("\u041e\u041a");
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * Returns the collector's broader warnings as text; save110_2 asks the user to confirm a send
     * when this text is not blank.
     */
    public String validate2(){
        return EDCF_call.getTimeCollector().validateTimeBig(EDCF_call.rslt.hosp_flag);
    }

    /**
     * Second phase of a save. Each field is copied back from the tab copy that owns it, all nine
     * of which must be non-null. The method then derives osnDiagRLG_ST and checks the call folder.
     * A send (1) is validated and then generates XML, pushes message 10320 and saves; a local save
     * (0) only saves.
     */
    void save110_2(int send){
        LogClass.LogToView(new Object(){}, "Save110_2 send="+send);
            // Tab 1 owns the times, address, patient identity and the result block below; tab 2
            // owns documents, insurance, representative and files.
            EDCF_call.VYEZ = EDCF_call1.VYEZ;
            EDCF_call.TPER = EDCF_call1.TPER;
            EDCF_call.TPRM = EDCF_call1.TPRM;
            EDCF_call.TSTA = EDCF_call1.TSTA;
            EDCF_call.PRZD = EDCF_call1.PRZD;
            EDCF_call.TGSP = EDCF_call1.TGSP;
            EDCF_call.TISP = EDCF_call1.TISP;
            EDCF_call.TVZV = EDCF_call1.TVZV;
            EDCF_call.PrOpozd = EDCF_call1.PrOpozd;
            EDCF_call.KILO = EDCF_call1.KILO;

            EDCF_call.RJON = EDCF_call1.RJON;
            EDCF_call.CITY = EDCF_call1.CITY;
            EDCF_call.ULIC = EDCF_call1.ULIC;
            EDCF_call.DOM = EDCF_call1.DOM;
            EDCF_call.PODZ = EDCF_call1.PODZ;
            EDCF_call.KODP = EDCF_call1.KODP;
            EDCF_call.ETAJ = EDCF_call1.ETAJ;
            EDCF_call.KVAR = EDCF_call1.KVAR;

            EDCF_call.FAM = EDCF_call1.FAM;
            EDCF_call.vzrst = EDCF_call1.vzrst;
            EDCF_call.VOZR = EDCF_call1.VOZR;
            LogClass.LogToView(new Object(){}, "EDCF_call1.VOZR="+EDCF_call1.VOZR);
            EDCF_call.IMYA = EDCF_call1.IMYA;
            EDCF_call.OTCH = EDCF_call1.OTCH;
            EDCF_call.DATR = EDCF_call1.DATR;
            EDCF_call.DATRdot = EDCF_call1.DATRdot;
            EDCF_call.POL = EDCF_call1.POL;
            EDCF_call.MEST = EDCF_call1.MEST;
            EDCF_call.TRAV = EDCF_call1.TRAV;
            EDCF_call.osnDiagDop = EDCF_call1.osnDiagDop;
        EDCF_call.extid = EDCF_call2.extid;
        EDCF_call.ferslExtId = EDCF_call2.ferslExtId;
        EDCF_call.INF1 = EDCF_call2.INF1;
        EDCF_call.INF2 = EDCF_call2.INF2;
        EDCF_call.INF3 = EDCF_call2.INF3;
        EDCF_call.INF5 = EDCF_call2.INF5;
        EDCF_call.INF6 = EDCF_call2.INF6;
        EDCF_call.SNILS = EDCF_call2.SNILS;
        EDCF_call.typed = EDCF_call2.typed;
        EDCF_call.inostr = EDCF_call2.inostr;
        EDCF_call.inostr_country = EDCF_call2.inostr_country;
        EDCF_call.sogl_osmotr = EDCF_call2.sogl_osmotr;
        EDCF_call.sogl_hosp = EDCF_call2.sogl_hosp;
        EDCF_call.socpol = EDCF_call2.socpol;
        EDCF_call.region_spr = EDCF_call2.region_spr;
        EDCF_call.KOD2 = EDCF_call2.KOD2;
        EDCF_call.smo = EDCF_call2.smo;
        EDCF_call.polis_date_in = EDCF_call2.polis_date_in;
        EDCF_call.polis_date_out = EDCF_call2.polis_date_out;
        EDCF_call.docKemVydan = EDCF_call2.docKemVydan;
        EDCF_call.docKogdaVydan = EDCF_call2.docKogdaVydan;
        EDCF_call.PRJN = EDCF_call2.PRJN;
        EDCF_call.PCTY = EDCF_call2.PCTY;
        EDCF_call.PULC = EDCF_call2.PULC;
        EDCF_call.PDOM = EDCF_call2.PDOM;
        EDCF_call.PKVR = EDCF_call2.PKVR;
        EDCF_call.SPOL = EDCF_call2.SPOL;
        EDCF_call.MestoRab = EDCF_call2.MestoRab;
        EDCF_call.RegMesto = EDCF_call2.RegMesto;
        EDCF_call.RegMesto_comm = EDCF_call2.RegMesto_comm;
        EDCF_call.regIsNotAdis = EDCF_call2.regIsNotAdis;
        // The attached file list is taken as a reference from tab 2's copy; MakeAndSendArchiv
        // later packs these files.
        EDCF_call.filelist = EDCF_call2.filelist;
        EDCF_call.homeaddress = EDCF_call2.homeaddress;
        LogClass.LogToView2(new Object(){}, "----------EDCF_call.filelist: "+EDCF_call.filelist.size());
        EDCF_call.representative_enable = EDCF_call2.representative_enable;
        EDCF_call.representative_fam = EDCF_call2.representative_fam;
        EDCF_call.representative_im = EDCF_call2.representative_im;
        EDCF_call.representative_ot = EDCF_call2.representative_ot;
        EDCF_call.representative_dr = EDCF_call2.representative_dr;
        EDCF_call.representative_docsernum = EDCF_call2.representative_docsernum;
        EDCF_call.representative_docdate = EDCF_call2.representative_docdate;
        EDCF_call.representative_dockem = EDCF_call2.representative_dockem;
        EDCF_call.representative_docktype = EDCF_call2.representative_docktype;
        // PrOpozd is assigned a second time below from the same tab 1 copy, and soznanie_5 first
        // comes from tab 1 here and is then overwritten from tab 5, so the tab 5 value is the one
        // kept.
        EDCF_call.REZL = EDCF_call1.REZL;
        EDCF_call.DS1 = EDCF_call1.DS1;
        EDCF_call.DS2 = EDCF_call1.DS2;
        EDCF_call.KAKP = EDCF_call1.KAKP;
        EDCF_call.RGSP = EDCF_call1.RGSP;
        EDCF_call.KUDA = EDCF_call1.KUDA;
        EDCF_call.DIAG_OSN = EDCF_call1.DIAG_OSN;
        EDCF_call.diagOsl = EDCF_call1.diagOsl;
        EDCF_call.allTime = EDCF_call1.allTime;
        EDCF_call.rslt = EDCF_call1.rslt;
        EDCF_call.rgsp_value = EDCF_call1.rgsp_value;
        EDCF_call.hospTime = EDCF_call1.hospTime;
        EDCF_call.hospDiagn = EDCF_call1.hospDiagn;
        EDCF_call.kto_prinyal_in_STA = EDCF_call1.kto_prinyal_in_STA;

        EDCF_call.povd110 = EDCF_call1.povd110;
        EDCF_call.typev110 = EDCF_call1.typev110;
        EDCF_call.vid_tr110 = EDCF_call1.vid_tr110;
        EDCF_call.prich_n_s = EDCF_call1.prich_n_s;
        EDCF_call.mesto110 = EDCF_call1.mesto110;
        EDCF_call.mesto110_5 = EDCF_call1.mesto110_5;
        EDCF_call.soznanie_5 = EDCF_call1.soznanie_5;
        EDCF_call.osl110 = EDCF_call1.osl110;
        EDCF_call.KakPoluchen = EDCF_call1.KakPoluchen;
        EDCF_call.clinic_alco = EDCF_call1.clinic_alco;
        EDCF_call.ClinicAlco = EDCF_call1.ClinicAlco;
        EDCF_call.alcho_prznk = EDCF_call1.alcho_prznk;
        EDCF_call.alcho_svidet = EDCF_call1.alcho_svidet;
        EDCF_call.przad = EDCF_call1.przad;
        EDCF_call.PrOpozd = EDCF_call1.PrOpozd;
        EDCF_call.PrOpozdDrugoe = EDCF_call1.PrOpozdDrugoe;

        EDCF_call.hosp_otkaz_pr = EDCF_call2.hosp_otkaz_pr;
        EDCF_call.osmotr_otkaz_pr = EDCF_call2.osmotr_otkaz_pr;
        // Tab 3 owns the team and the handover people, including the staff objects.
        EDCF_call.sostavBrgt = EDCF_call3.sostavBrgt;
        EDCF_call.kto_naznachil = EDCF_call3.kto_naznachil;
        EDCF_call.kto_peredal = EDCF_call3.kto_peredal;
        EDCF_call.kto_prinyal = EDCF_call3.kto_prinyal;
        EDCF_call.st_brig = EDCF_call3.st_brig;
        EDCF_call.pom_1 = EDCF_call3.pom_1;
        EDCF_call.pom_2 = EDCF_call3.pom_2;
        EDCF_call.voditel = EDCF_call3.voditel;
        EDCF_call.jaloby = EDCF_call4.jaloby;
        EDCF_call.anamnez = EDCF_call4.anamnez;
        EDCF_call.AnamnezEpid = EDCF_call4.AnamnezEpid;
        EDCF_call.AnamnezAlergo = EDCF_call4.AnamnezAlergo;
        EDCF_call.AnamnezAlergoBool = EDCF_call4.AnamnezAlergoBool;
        EDCF_call.AnamnezGinekol = EDCF_call4.AnamnezGinekol;
        EDCF_call.narush_cikla = EDCF_call4.narush_cikla;
        EDCF_call.poslednie_mesyachnye = EDCF_call4.poslednie_mesyachnye;
        EDCF_call.narush_cikla_opisanie = EDCF_call4.narush_cikla_opisanie;
        EDCF_call.think_pregnant = EDCF_call4.think_pregnant;
        EDCF_call.srok_pregnant = EDCF_call4.srok_pregnant;
        EDCF_call.vash = EDCF_call4.vash;
        EDCF_call.harakter_boli = EDCF_call4.harakter_boli;
        EDCF_call.local_boli = EDCF_call4.local_boli;
        EDCF_call.irradiaciya_boli = EDCF_call4.irradiaciya_boli;
        EDCF_call.vremya_uhudsheniya = EDCF_call4.vremya_uhudsheniya;
        EDCF_call.pochemu_uhudshenie = EDCF_call4.pochemu_uhudshenie;
        EDCF_call.hron_zab = EDCF_call4.hron_zab;
        EDCF_call.hron_zab_text = EDCF_call4.hron_zab_text;
        EDCF_call.stable_drugs = EDCF_call4.stable_drugs;
        EDCF_call.no_stable_drugs = EDCF_call4.no_stable_drugs;
        // Tab 5 is split: EDCF_call5_1 owns general state, neurology and skin; EDCF_call5_2 owns
        // breathing, heart, abdomen and excretion.
        EDCF_call.obs_sost = EDCF_call5_1.obs_sost;
        EDCF_call.obs_sost_opisanie = EDCF_call5_1.obs_sost_opisanie;
        EDCF_call.poved = EDCF_call5_1.poved;
        EDCF_call.poved_opisanie = EDCF_call5_1.poved_opisanie;
        EDCF_call.soznanie = EDCF_call5_1.soznanie;
        EDCF_call.soznanie_5 = EDCF_call5_1.soznanie_5;
        EDCF_call.soznanie_opisanie = EDCF_call5_1.soznanie_opisanie;
        EDCF_call.soznanie_shkg = EDCF_call5_1.soznanie_shkg;
        EDCF_call.shk_rankin = EDCF_call5_1.shk_rankin;
        EDCF_call.shk_lams = EDCF_call5_1.shk_lams;
        EDCF_call.shk_aspects = EDCF_call5_1.shk_aspects;
        EDCF_call.menin_znak = EDCF_call5_1.menin_znak;
        EDCF_call.zrachki = EDCF_call5_1.zrachki;
        EDCF_call.zrachki_opisanie = EDCF_call5_1.zrachki_opisanie;
        EDCF_call.anizokoria = EDCF_call5_1.anizokoria;
        EDCF_call.anizokoria_opisanie = EDCF_call5_1.anizokoria_opisanie;
        EDCF_call.nistagm = EDCF_call5_1.nistagm;
        EDCF_call.nistagm_opisanie = EDCF_call5_1.nistagm_opisanie;
        EDCF_call.react_svet = EDCF_call5_1.react_svet;
        EDCF_call.react_svet_opisanie = EDCF_call5_1.react_svet_opisanie;
        EDCF_call.meneng_simptomy = EDCF_call5_1.meneng_simptomy;
        EDCF_call.meneng_simptomy_opisanie = EDCF_call5_1.meneng_simptomy_opisanie;
        EDCF_call.ochag_simptomy = EDCF_call5_1.ochag_simptomy;
        EDCF_call.ochag_simptomy_opisanie = EDCF_call5_1.ochag_simptomy_opisanie;
        EDCF_call.bolshoy_rodnichok_opisanie = EDCF_call5_1.bolshoy_rodnichok_opisanie;
        EDCF_call.rigidnost_zat_myshc = EDCF_call5_1.rigidnost_zat_myshc;
        EDCF_call.rigidnost_zat_myshc_opisanie = EDCF_call5_1.rigidnost_zat_myshc_opisanie;
        EDCF_call.sindrom_kerniga = EDCF_call5_1.sindrom_kerniga;
        EDCF_call.sindrom_kerniga_opisanie = EDCF_call5_1.sindrom_kerniga_opisanie;
        EDCF_call.sindrom_brudzinskogo = EDCF_call5_1.sindrom_brudzinskogo;
        EDCF_call.sindrom_brudzinskogo_opisanie = EDCF_call5_1.sindrom_brudzinskogo_opisanie;
        EDCF_call.sindrom_lessaja = EDCF_call5_1.sindrom_lessaja;
        EDCF_call.sindrom_lessaja_opisanie = EDCF_call5_1.sindrom_lessaja_opisanie;
        EDCF_call.kozn_pokr = EDCF_call5_1.kozn_pokr;
        EDCF_call.kozn_pokr_opisanie = EDCF_call5_1.kozn_pokr_opisanie;
        EDCF_call.akrocianoz = EDCF_call5_1.akrocianoz;
        EDCF_call.mramornost = EDCF_call5_1.mramornost;
        EDCF_call.oteki = EDCF_call5_1.oteki;
        EDCF_call.oteki_local = EDCF_call5_1.oteki_local;
        EDCF_call.syp = EDCF_call5_1.syp;
        EDCF_call.syp_local = EDCF_call5_1.syp_local;
        EDCF_call.dyhanie = EDCF_call5_2.dyhanie;
        EDCF_call.dyhanie_opisanie = EDCF_call5_2.dyhanie_opisanie;
        EDCF_call.hripy = EDCF_call5_2.hripy;
        EDCF_call.hripy_opisanie = EDCF_call5_2.hripy_opisanie;
        EDCF_call.odyshka = EDCF_call5_2.odyshka;
        EDCF_call.perkussia = EDCF_call5_2.perkussia;
        EDCF_call.tony_srdc = EDCF_call5_2.tony_srdc;
        EDCF_call.puls = EDCF_call5_2.puls;
        EDCF_call.shum = EDCF_call5_2.shum;
        EDCF_call.shum_opisanie = EDCF_call5_2.shum_opisanie;
        EDCF_call.yazyk = EDCF_call5_2.yazyk;
        EDCF_call.yazyk_opisanie = EDCF_call5_2.yazyk_opisanie;
        EDCF_call.jivot = EDCF_call5_2.jivot;
        EDCF_call.jivot_bol = EDCF_call5_2.jivot_bol;
        EDCF_call.jivot_bezbol = EDCF_call5_2.jivot_bezbol;
        EDCF_call.jivot_opisanie1 = EDCF_call5_2.jivot_opisanie1;
        EDCF_call.jivot_myagk = EDCF_call5_2.jivot_myagk;
        EDCF_call.jivot_vzdut = EDCF_call5_2.jivot_vzdut;
        EDCF_call.jivot_napryaz = EDCF_call5_2.jivot_napryaz;
        EDCF_call.jivot_opisanie2 = EDCF_call5_2.jivot_opisanie2;
        EDCF_call.jivot_dyshyt = EDCF_call5_2.jivot_dyshyt;
        EDCF_call.syndrom_r_brush = EDCF_call5_2.syndrom_r_brush;
        EDCF_call.pechen = EDCF_call5_2.pechen;
        EDCF_call.pechen_opisanie = EDCF_call5_2.pechen_opisanie;
        // osl_eff comes from tab 1 even though it sits among the tab 5 fields.
        EDCF_call.osl_eff = EDCF_call1.osl_eff;
        EDCF_call.mocheisp = EDCF_call5_2.mocheisp;
        EDCF_call.mocheisp_opisanie = EDCF_call5_2.mocheisp_opisanie;
        EDCF_call.stul = EDCF_call5_2.stul;
        EDCF_call.simpt_pokolach = EDCF_call5_2.simpt_pokolach;
        EDCF_call.simpt_pokolach_opisanie = EDCF_call5_2.simpt_pokolach_opisanie;
        EDCF_call.obem_diureza = EDCF_call5_2.obem_diureza;
        EDCF_call.dr_simp = EDCF_call5_2.dr_simp;
        EDCF_call.local_status = EDCF_call5_2.local_status;
        // Tabs 6, 7 and 8 own the measurements, the medicines and operations, and the outcome and
        // transport data respectively.
        EDCF_call.izm_ob_dan = EDCF_call6.izm_ob_dan;
        EDCF_call.ekg_1 = EDCF_call6.ekg_1;
        EDCF_call.ekg_2 = EDCF_call6.ekg_2;
        EDCF_call.MedsredstvaCall = EDCF_call7.MedsredstvaCall;
        EDCF_call.MedsredstvaCall_comm = EDCF_call7.MedsredstvaCall_comm;
        EDCF_call.MedsredstvaCar = EDCF_call7.MedsredstvaCar;
        EDCF_call.MedsredstvaCar_comm = EDCF_call7.MedsredstvaCar_comm;
        EDCF_call.medicaments_call_list = EDCF_call7.medicaments_call_list;
        EDCF_call.medicaments_car_list = EDCF_call7.medicaments_car_list;
        EDCF_call.operation_call_list = EDCF_call7.operation_call_list;
        EDCF_call.operation_car_list = EDCF_call7.operation_car_list;
        EDCF_call.medicaments_rashod_list = EDCF_call7.medicaments_rashod_list;
        EDCF_call.izm_effekt = EDCF_call8.izm_effekt;
        EDCF_call.result_call = EDCF_call8.result_call;
        EDCF_call.activ = EDCF_call8.activ;
        EDCF_call.activ_comment = EDCF_call8.activ_comment;
        EDCF_call.result110 = EDCF_call8.result110;
        EDCF_call.noresult110 = EDCF_call8.noresult110;
        EDCF_call.result110_2_hosp_time = EDCF_call8.result110_2_hosp_time;
        EDCF_call.result110_2_hosp_staff = EDCF_call8.result110_2_hosp_staff;
        EDCF_call.result110_3_hosp = EDCF_call8.result110_3_hosp;
        EDCF_call.result110_3_hosp_staff = EDCF_call8.result110_3_hosp_staff;
        EDCF_call.result110_4_team_time = EDCF_call8.result110_4_team_time;
        EDCF_call.result110_4_team = EDCF_call8.result110_4_team;
        EDCF_call.result110_6_time = EDCF_call8.result110_6_time;
        EDCF_call.result110_6_date = EDCF_call8.result110_6_date;
        EDCF_call.result110_7_time = EDCF_call8.result110_7_time;
        EDCF_call.result110_7_date = EDCF_call8.result110_7_date;
        EDCF_call.noresult110_8_time = EDCF_call8.noresult110_8_time;
        EDCF_call.noresult110_8_date = EDCF_call8.noresult110_8_date;
        EDCF_call.noresult110_9_time = EDCF_call8.noresult110_9_time;
        EDCF_call.noresult110_9_address = EDCF_call8.noresult110_9_address;
        EDCF_call.transport_sost = EDCF_call8.transport_sost;
        EDCF_call.dostavka = EDCF_call8.dostavka;
        EDCF_call.primechaniya = EDCF_call8.primechaniya;
        EDCF_call.transport_type = EDCF_call8.transport_type;
        EDCF_call.IZV1 = EDCF_call8.IZV1;
        EDCF_call.TIZ1 = EDCF_call8.TIZ1;
        EDCF_call.PRI1 = EDCF_call8.PRI1;
        EDCF_call.IZV2 = EDCF_call8.IZV2;
        EDCF_call.TIZ2 = EDCF_call8.TIZ2;
        EDCF_call.PRI2 = EDCF_call8.PRI2;
        EDCF_call.PLNK_RJON = EDCF_call8.PLNK_RJON;
        EDCF_call.PLNK_ID = EDCF_call8.PLNK_ID;
        EDCF_call.POLI = EDCF_call8.POLI;
        EDCF_call.PLNK = EDCF_call8.PLNK;
        EDCF_call.activaddress = EDCF_call8.activaddress;
        EDCF_call.activ_poly = EDCF_call8.activ_poly;

        LogClass.LogToView(new Object() {}, "EDCF_call.prich_n_s.kod = " + EDCF_call.prich_n_s.kod);
        LogClass.LogToView(new Object() {}, "EDCF_call1.prich_n_s.kod = " + EDCF_call1.prich_n_s.kod);
        // The field is derived from the first code that the prich_n_s code contains: the first one
        // yields getRLG(), the second getST(), anything else an empty string.
        if (EDCF_call.prich_n_s.kod.contains("\u04120")) {
            EDCF_call.osnDiagRLG_ST = EDCF_call.getRLG();
        } else if (EDCF_call.prich_n_s.kod.contains("\u04121")) {
            EDCF_call.osnDiagRLG_ST = EDCF_call.getST();
        } else {
            EDCF_call.osnDiagRLG_ST = "";
        }

        // The executor reports two results. "callSaved" shows a toast on the UI thread and
        // rewrites the temp file; it re-enables the button only for a local save, because a send
        // is finished by the upload or queue path or by the pleasewait timeout. "xmlGenerated"
        // writes the XML and JSON files, passes the JSON to uploadDraftJson and, for a send,
        // uploads and archives.
        SaveCallExecutor.CallSavedListener callSavedListener = (result, xml) -> {
            if (result.equals("callSaved")){
                runOnUiThread(() -> {
                    new ToastMessage(EditDataCallForm2.this, "Вызов сохранён на устройстве").show();
                    if (send != 1) {
                        edcf2_btn_save.setClickable(true);
                        save_progress.setVisibility(View.INVISIBLE);
                    }
                });
                saveTempCallData(EDCF_call.getJsonValue());

                LogClass.LogToView(new Object(){}, " returnedValue = "+result);
            }

            if (result.equals("xmlGenerated")) {
                try {
                    // file must already point into the call folder; it is set below before the
                    // executor is started.
                    File xmlFile = new File(file.getAbsolutePath());
                    xmlFile.createNewFile();
                    FileOutputStream os = new FileOutputStream(xmlFile, false);
                    os.write(xml.getBytes());
                    os.flush();
                    os.close();
                    File jsonFile = new File(file_j.getAbsolutePath());
                    jsonFile.createNewFile();
                    os = new FileOutputStream(jsonFile, false);
                    os.write(EDCF_call.getJsonValue().getBytes());
                    os.flush();
                    os.close();
                    EDCF_call.uploadDraftJson(jsonFile);
                } catch (Exception e) {
                    LogClass.LogToView(new Object(){}, "Ошибка пр  сохранении файла " + e);
                    e.printStackTrace();
                }

                // Only a send goes further: the SEMD draft upload runs when SEMD is enabled and
                // TYPE_FORM is 11, and then the archive is always built and routed.
                if (send == 1) {
                    if (MyApplication.getDC().semdConf.semd_run && TYPE_FORM == 11) {
                        SEMDFileUploader client = new SEMDFileUploader();
                        client.setCallData(license.SSMP_ID, EDCF_call.caseId, EDCF_call.NGOD, EDCF_call.NUMV, EDCF_call.getYearDPRM());
                        client.setUploadListener(new SEMDFileUploader.UploadListener() {
                            @Override
                            public void upload(int type, String value) {
                                LogClass.LogToView(new Object(){}, "upload file event. type = " + type + " value=" + value);
                            }
                        });

                        client.uploadFile(file.getName(), file, "draft.xml", 4);

                        // The patient is added to the case only when SNILS without dashes and
                        // spaces, the policy number and both insurer fields are non-empty.
                        if (!EDCF_call.SNILS.replace("-", "").replace(" ", "").isEmpty() && !EDCF_call.SPOL.isEmpty() && !EDCF_call.smo.kod.isEmpty() && !EDCF_call.smo.name.isEmpty()){
                            addPatient();
                        }
                    }
                    MakeAndSendArchiv("none");
                }
                LogClass.LogToView2(new Object(){}, "-####- Сохранили XML  файл");
                LogClass.LogToView(new Object(){}, "returnedValue = "+result);
            }

        };

        // Creating the executor starts nothing; the start calls below choose which steps run.
        SaveCallExecutor executor = new SaveCallExecutor(EDCF_call, callSavedListener);

        LogClass.LogToView2(new Object(){}, "-####- XML Проверяем файл");


        // The name and folder are recomputed from the current call, since its date or NGOD may
        // have changed since initForms. Only file is refreshed; file_j keeps the path from
        // initForms or br.
        arh_name = MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + EDCF_call.getDate("") + "_" + EDCF_call.NGOD;
        FOLDER_CURRENT_CALL = new File(Environment.getExternalStorageDirectory() + "/ADISDATA/CALLS/" + arh_name);
        if (!FOLDER_CURRENT_CALL.exists()) {
            FOLDER_CURRENT_CALL.mkdir();
        }
        LogClass.LogToView(new Object(){}, "FOLDER_CURRENT_CALL.getAbsolutePath() = "+FOLDER_CURRENT_CALL.getAbsolutePath() + "  |  arh_name = " +arh_name);
        file = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + arh_name + ".xml");
        // With time validation on, a failed validate() only re-enables the button and stops.
        // Warnings from validate2 require confirmation before sending, and with no warnings the
        // send goes ahead at once. With validation off, errors stays empty and the send always
        // goes ahead.
        if (send == 1) {
            String errors = "";
            boolean isScrolledDown = false;
            if (MyApplication.dc.timeValidate.enable) {
                isScrolledDown = validate();
                errors = validate2();
            }
            if (MyApplication.dc.timeValidate.enable && !isScrolledDown){
                edcf2_btn_save.setClickable(true);
                save_progress.setVisibility(View.INVISIBLE);
            }else {
                if (!errors.isBlank()){
                    AdisAlertDialog2 curDialog = new AdisAlertDialog2(this, errors, "Вы уверенны, что хотите отправить эти данные?", new AdisAlertDialog2.AdisAlertDialogListener() {
                        @Override
                        public void onOk() {
                            LogClass.LogToDB("0", "20011", "", "Нажато согласие \"отправить эти данные?\"", "0");
                            LogClass.LogToView2(new Object(){}, "-####- Генерируем XML");
                            // Order of a send: generate the XML (whose callback writes the files
                            // and the archive), push the full call as message 10320 when the XML
                            // is longer than two characters, then save and shut the executor down.
                            executor.startXmlGenerate();
                            try {
                                String xml = EDCF_call.getAdisXml("10320");
                                if (xml.length() > 2)
                                    in_terface.PushMessageToQueue(10320, xml);
                                LogClass.LogToView(new Object(){}, "Отправили полный вызов: " + "\n" + xml);
                            } catch (RemoteException e) {
                                LogClass.LogToView(new Object(){}, "Попытались отправить вызов и всё пошло по пизде" + e);
                            }

                            LogClass.LogToView2(new Object(){}, "-####- Сохраняем вызов");
                            executor.startSaveCall();
                            executor.shutdown();
                        }

                        @Override
                        public void onCancel() {
                            LogClass.LogToDB("0", "20011", "", "Нажат отказ \"отправить эти данные?\"", "0");
                        }
                    });
                    curDialog.show();
                }else {
                    LogClass.LogToView2(new Object(){}, "-####- Генерируем XML");
                    executor.startXmlGenerate();
                    try {
                        String xml = EDCF_call.getAdisXml("10320");
                        if (xml.length() > 2)
                            in_terface.PushMessageToQueue(10320, xml);
                        LogClass.LogToView(new Object(){}, "Отправили полный вызов: " + "\n" + xml);
                    } catch (RemoteException e) {
                        LogClass.LogToView(new Object(){}, "Попытались отправить вызов и всё пошло по пизде" + e);
                    }

                    LogClass.LogToView2(new Object(){}, "-####- Сохраняем вызов");
                    executor.startSaveCall();
                    executor.shutdown();
                }
            }
        }else {
            // A local save only runs startSaveCall, so no XML or JSON files are written and
            // nothing is uploaded.
            LogClass.LogToView2(new Object(){}, "-####- Сохраняем вызов");
            executor.startSaveCall();
            executor.shutdown();
        }
    }



    /**
     * Registers the patient with the municipal case service at semdConf.municipal_address +
     * "/api/v5/Case/" using the configured login. SNILS, with dashes and spaces removed, serves as
     * both localId and snils, and the sex comes from the POL letter.
     */
    void addPatient(){
        LogClass.LogToView2(new Object(){}, "addPatient");
        Case client = new Case(MyApplication.getDC().semdConf.municipal_address + "/api/v5/Case/", MyApplication.getDC().semdConf.municipal_auth);
        client.setLoginPass(MyApplication.getDC().semdConf.municipal_auth_login, MyApplication.getDC().semdConf.municipal_auth_pass);
        Map<String, String> patient = new HashMap<>();
        patient.put("caseId", EDCF_call.caseId);
        patient.put("firstname", EDCF_call.IMYA);
        patient.put("surname", EDCF_call.FAM);
        patient.put("patronymic", EDCF_call.OTCH);
        patient.put("smoCode", EDCF_call.smo.kod);
        patient.put("smoName", EDCF_call.smo.name);
        patient.put("birthDate", EDCF_call.DATRdot);
        patient.put("sex", CallInfo.getPolFromLetter(EDCF_call.POL));
        patient.put("localId", EDCF_call.SNILS.replace("-", "").replace(" ", ""));
        patient.put("insurance", EDCF_call.SPOL);
        patient.put("snils", EDCF_call.SNILS.replace("-", "").replace(" ", ""));
        patient.put("externalId", EDCF_call.extid);
        client.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "addPatient event = " + event + " | value = " + value);
                if (event.equals("error")){
                    new ToastMessage(getApplicationContext(), value).show();
                }
            }

            @Override
            public void onResponse(String event, String value, JSONObject json) throws JSONException {
                // An empty value marks a normal reply: success and message are read and success is
                // logged, but a failure here produces no toast.
                if (value.isEmpty()){
                    try {
                        boolean success = false;
                        if (json.has("success")){
                            if (json.getBoolean("success")) success = true;
                        }
                        LogClass.LogToView2(new Object(){}, "addPatient success=" + success);
                        String message = "";
                        if (json.has("message")){
                            if (!json.isNull("message")){
                                message = json.getString("message");
                            }
                        }
                        if (success) {
                            LogClass.LogToView2(new Object(){}, "Добавили пациента к кейсу");
                            if (json.has("content")){
                                if (!json.isNull("content")){
                                    json.getJSONObject("content");
                                }
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // An error reply shows its message unless result is 0; a missing result counts as
                // -1, so the message is then shown, possibly as an empty string.
                if (value.equals("error")){
                    try {
                        int code = -1;
                        if (json.has("result")){
                            if (!json.isNull("result")){
                                code = json.getInt("result");
                            }
                        }
                        String message = "";
                        if (json.has("message")){
                            if (!json.isNull("message")){
                                message = json.getString("message");
                            }
                        }
                        if (code!=0)
                            new ToastMessage(getApplicationContext(), message).show();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        client.AddPatient(patient);
    }

    /**
     * Disables the save button and shows the progress bar. Whatever happens to the operation, both
     * are reset after 15000 ms; result handlers may reset them sooner.
     */
    void pleasewait(){
        edcf2_btn_save.setClickable(false);
        save_progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> {
            edcf2_btn_save.setClickable(true);
            save_progress.setVisibility(View.INVISIBLE);
        }, 15000);
    }

    /**
     * Works only for a "rest" print service with an address; otherwise nothing happens and no
     * message is shown. A reply with an empty event is read as a JSON array of printer names and
     * offered in a picker that prints through printFile.
     */
    void getAllPrinters(){
        if (!MyApplication.getDC().printService.type.isEmpty() && MyApplication.getDC().printService.type.equals("rest") && !MyApplication.getDC().printService.address.isEmpty()) {
            Printserver print = new Printserver(MyApplication.getDC().printService.address, false);
            print.setEvetsListener2(new REST.RESTEventsListener2() {
                @Override
                public void onEvent(String event, String value) {
                    LogClass.LogToView(new Object(){}, "getAllPrinters event = " + event + " | value = " + value);
                    if (event.equals("error")){
                        new ToastMessage(EditDataCallForm2.this, value).show();
                    }
                }

                @Override
                public void onResponse(String event, String value, JSONArray json) throws JSONException {
                    if (event.isEmpty()) {
                        try {
                            ArrayList<String> printers = new ArrayList<>();
                            for (int i =0; i < json.length(); i++){
                                printers.add(json.getString(i));
                            }
                            LogClass.LogToView(new Object(){}, "размер списка принтеров: " + printers.size());
                            ListDialogTitle edit = new ListDialogTitle(EditDataCallForm2.this, printers, "ВЫБЕРИТЕ ПРИНТЕР");
                            edit.setListDialogListener(new ListDialogTitle.ListDialogListener() {
                                @Override
                                public void onReturn(String value) {
                                    LogClass.LogToView(new Object(){}, "Выбран принтер: " + value);
                                    if (!value.equals("") && !value.equals("--1") && !value.equals("--2")) {
                                        LogClass.LogToView(new Object(){}, ">>> отправляю на печать >>> ");
                                        printFile(value);
                                    }
                                }
                            });
                            if (!edit.isShowing())
                                edit.show();
                        } catch (Exception e) {
                            LogClass.LogToView(new Object(){}, "Exception при разборе: " + e);
                        }
                    }
                    // An error reply's first element is read as an object with result and message;
                    // a toast is shown only for a positive result, and a missing result counts as
                    // -1.
                    if (event.equals("error")) {
                        try {
                            if (json.length() > 0) {
                                JSONObject data = json.getJSONObject(0);
                                int code = -1;
                                if (data.has("result")) {
                                    if (!data.isNull("result")) {
                                        code = data.getInt("result");
                                    }
                                }
                                String message = "";
                                if (data.has("message")) {
                                    if (!data.isNull("message")) {
                                        message = data.getString("message");
                                    }
                                }
                                if (code > 0) new ToastMessage(EditDataCallForm2.this, message).show();
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
            print.getPrinters(MyApplication.getDC().printService.getPrinters);
        }
    }

    /**
     * Asks the REST print server to print the call's XML on the given printer, under the same
     * service guard as getAllPrinters. arh_name is stored here with the ".xml" suffix, e.g.
     * "R_S_D_123.xml", and stays so until another method recomputes it. A successful reply shows a
     * "sent to print" toast, and an error reply shows its message only for a positive result.
     */
    void printFile(String printer){
        if (!MyApplication.getDC().printService.type.isEmpty() && MyApplication.getDC().printService.type.equals("rest") && !MyApplication.getDC().printService.address.isEmpty()) {
            Printserver print = new Printserver(MyApplication.getDC().printService.address, false);
            print.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String value) {
                    LogClass.LogToView(new Object(){}, "printFile event = " + event + " | value = " + value);
                    if (event.equals("error")){
                        new ToastMessage(EditDataCallForm2.this, value).show();
                    }
                }

                @Override
                public void onResponse(String event, String value, JSONObject json) throws JSONException {
                    if (value.isEmpty()) {
                        try {
                            new ToastMessage(EditDataCallForm2.this, "Вызов отправлен на печать").show();
                        } catch (Exception e) {
                            LogClass.LogToView(new Object(){}, "Exception при разборе: " + e);
                        }
                    }
                    if (value.equals("error")) {
                        try {
                            if (json.length() > 0) {
                                int code = -1;
                                if (json.has("result")) {
                                    if (!json.isNull("result")) {
                                        code = json.getInt("result");
                                    }
                                }
                                String message = "";
                                if (json.has("message")) {
                                    if (!json.isNull("message")) {
                                        message = json.getString("message");
                                    }
                                }
                                if (code > 0) new ToastMessage(EditDataCallForm2.this, message).show();
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
            arh_name = MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + EDCF_call.getDate("") + "_" + EDCF_call.NGOD + ".xml";
            print.printFileOnPrinter(arh_name, printer);
        }
    }

    /**
     * Returns the last stored name, with or without the ".xml" suffix depending on which method
     * set it.
     */
    public String getArhName(){
        return arh_name;
    }
    /**
     * Valid only after FOLDER_CURRENT_CALL has been set by initForms, br or save110_2.
     */
    public String getCallFolder(){
        return FOLDER_CURRENT_CALL.getAbsolutePath();
    }

    /**
     * Sends a request through RabbitServerManager to the "mobile" queue with a time to live of one
     * day (TimeUnit converts 1 DAYS to 86400000 ms). Type 0 sends the archive bytes from
     * fileBytesValue with code 26, type 1 requests the printer list with code 10, and type 2 asks
     * to print arh_name.tar.gz on printer_name with code 11. Any other type leaves the payload
     * null.
     */
    void sendToRabbit(int type, String printer_name, File file){
        arh_name = MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + EDCF_call.getDate("") + "_" + EDCF_call.NGOD;
        String rabbit_string = config.rabbit_string;
        String queue = "mobile";
        int rabbit_delay = 1;
        long Rabbit_ttl = TimeUnit.MILLISECONDS.convert(rabbit_delay, TimeUnit.DAYS);
        final boolean manual_auth = true;
        RabbitServerManager rabbitServerManager = new RabbitServerManager(EditDataCallForm2.this, rabbit_string, Rabbit_ttl, manual_auth, queue);
        rabbitServerManager.initData();

        LogClass.LogToView(new Object(){}, "rabbit_string1: [" + rabbit_string + "] prn_name: ["+printer_name+"]");

        // Every queue event re-enables the save button when the current save is a send. For a type
        // 0 send an event with value 101 deletes the local archive.
        RabbitServerManager.RabbitSendEvetsListener rabbitSendEvetsListener = new RabbitServerManager.RabbitSendEvetsListener() {
            @Override
            public void onEvent(String event, int value) {
                LogClass.LogToView(new Object(){}, "sendToRabbit Событие: ["+event+"] значение: ["+value+"]");
                if (send_type==1){
                    edcf2_btn_save.setClickable(true);
                    save_progress.setVisibility(View.INVISIBLE);
                }
                if (type == 0 && value == 101){
                    file.delete();
                }
            }
        };

        LogClass.LogToView(new Object(){}, "EDCF_call.NUMB: [" + EDCF_call.NUMB + "]");
        JSONManager jsonManager = new JSONManager(EditDataCallForm2.this);
        jsonManager.setTeamId(EDCF_call.NUMB);
        byte[] bytesData = null;
        if (type == 0)
            bytesData = rabbitServerManager.getBytesData(jsonManager.requesSendFile(arh_name + ".tar.gz"), fileBytesValue, 26);
        if (type == 1)
            bytesData = rabbitServerManager.getBytesData(jsonManager.requesPrinterList(), null, 10);
        if (type == 2)
            bytesData = rabbitServerManager.getBytesData(jsonManager.requesPrintFile(printer_name, arh_name + ".tar.gz"), null, 11);

        LogClass.LogToView(new Object(){}, "!!!!!!!!!!!!!!!!!!arh_name = " +arh_name);

        rabbitServerManager.setRabbitSendEvetsListener(rabbitSendEvetsListener);

        rabbitServerManager.sendRabbit(bytesData);
    }

    /**
     * Routes archive uploads (type 0) and printer requests (types 1 and 2). With a "rest" print
     * service and an address, type 0 goes to uploadDraft, and other types go to the queue only
     * when p_old is set, else a "not available" toast is shown; a missing address gives a toast
     * for every type. Any non-rest service sends all types through sendToRabbit.
     */
    void draftReciever(int type, String printer, File file){
        Configuration.DopConf dc = MyApplication.getDC();
        if (dc.printService.type.equals("rest")){
            if (!MyApplication.getDC().printService.address.isEmpty()){
                if (type==0){
                    uploadDraft(file);
                }else{
                    if (dc.printService.p_old){
                        sendToRabbit(type, printer, file);
                    }else{
                        new ToastMessage(getApplicationContext(), "В текущей конфигурации печать не доступна").show();
                    }
                }
            }else{
                new ToastMessage(getApplicationContext(), "В конфигурации отсутствуют данные сервера печати").show();
            }
        }else{
            sendToRabbit(type, printer, file);
        }
    }

    /**
     * Uploads the tar.gz through the print server's SaveXmlToS3 under the same service guard. An
     * error event clears runGSD and re-enables the save button on the UI thread. A reply with code
     * 0 re-enables the button, deletes the local archive, shows a "saved on server" toast after
     * 1500 ms and opens the signing dialog when runGSD is set. Any other code, including a missing
     * one read as -1, changes nothing, so the progress stays until the pleasewait timeout.
     */
    void uploadDraft(File tar_archive){
        if (!MyApplication.getDC().printService.type.isEmpty() && MyApplication.getDC().printService.type.equals("rest") && !MyApplication.getDC().printService.address.isEmpty()) {
            Printserver print = new Printserver(MyApplication.getDC().printService.address, false);
            print.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String value) {
                    LogClass.LogToView2(new Object(){}, "uploadDraft event = " + event + " | value = " + value);
                    if (event.equals("error")){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                runGSD = false;
                                new ToastMessage(EditDataCallForm2.this, value).show();
                                edcf2_btn_save.setClickable(true);
                                save_progress.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                }

                @Override
                public void onResponse(String event, String value, JSONObject json) throws JSONException {
                    if (value.isEmpty()) {
                        try {
                            int code = -1;
                            if (json.has("code")) {
                                if (!json.isNull("code")){
                                    code = json.getInt("code");
                                }
                            }
                            String message = "";
                            if (json.has("message")) {
                                if (!json.isNull("message")){
                                    message = json.getString("message");
                                    LogClass.LogToView(new Object() {}, "message = " + message);
                                }
                            }
                            if (code == 0){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        edcf2_btn_save.setClickable(true);
                                        save_progress.setVisibility(View.INVISIBLE);
                                        tar_archive.delete();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                new ToastMessage(getApplicationContext(), "Файл сохранён на сервере").show();
                                            }
                                        }, 1500);
                                        if (runGSD) {
                                            generateSignDialog = new GenerateSignDialog(EditDataCallForm2.this, EDCF_call, FOLDER_CURRENT_CALL);
                                            generateSignDialog.show();
                                            runGSD = false;
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // For an error reply the result code is read but not used further.
                    if (value.equals("error")) {
                        try {
                            if (json.has("result")) {
                                if (!json.isNull("result")) {
                                    int code = json.getInt("result");
                                }
                            }
                        } catch (JSONException e) {
                            LogClass.LogToView(new Object() {}, "error: " + e);
                        }
                    }
                }
            });
            print.SaveXmlToS3(tar_archive);
        }
    }

}
