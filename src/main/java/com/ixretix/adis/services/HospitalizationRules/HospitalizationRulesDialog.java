/*
 * Shows a dialog that collects patient details, a diagnosis, a severity choice and the device's
 * current coordinates, then sends them to a hospitalization-rules REST service and hands the
 * returned rules to a listener. The constructor prepares the location client and permission
 * launcher, builds and wires the views, and fills them from the CallInfo. When surname, first name
 * and birth date are all present, it also starts a patient identification lookup, whose addresses
 * are kept in patientDataThis. Each show of the dialog starts a location request that fills
 * latitude and longitude, and requestRules needs both to be non-zero before it builds the search.
 * A broadcast receiver, registered between onStart and onStop, retries the fetch when location
 * providers come back on. A successful rules response goes to RulesDialogListener.onEnd and closes
 * the dialog.
 */
package com.ixretix.adis.services.HospitalizationRules;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Call.PatientData;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.DimaWebService;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.dialogs.AdisAlertOKDialog;
import com.ixretix.adis.dialogs.EditDateDialog;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleAdapter;
import com.ixretix.adis.services.HospitalizationRules.model.Rule;
import com.ixretix.adis.services.HospitalizationRules.model.ServiceResponse;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HospitalizationRulesDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept as an Activity rather than a plain Context because the code needs runOnUiThread and
     * registerReceiver, and, when it is a ComponentActivity, its ActivityResultRegistry.
     */
    private final Activity context;
    Button hosp_rul_dialog_btn_close, hosp_rul_footer_ident, hosp_rul_footer_request;
    ProgressBar hosp_rul_progress;
    RulesDialogListener listener;
    CheckView hosp_rul_dialog_sost_1, hosp_rul_dialog_sost_2;
    TextView hosp_rul_dialog_vozr, hosp_rul_dialog_sost_title, hosp_rul_dialog_vozr_title,
            hosp_rul_dialog_address1, hosp_rul_dialog_address1_title,
            hosp_rul_dialog_address2, hosp_rul_dialog_address2_title, hosp_rul_dialog_diag_title,
            hosp_rul_dialog_diag,hosp_rul_dialog_fam_title, hosp_rul_dialog_fam, hosp_rul_dialog_imya_title, hosp_rul_dialog_imya, hosp_rul_dialog_otch_title,
            hosp_rul_dialog_otch, hosp_rul_dialog_datr_title,hosp_rul_dialog_datr, hosp_rul_dialog_pol_title,hosp_rul_dialog_pol;
    /**
     * Both severity views sit in one array so CheckerChanger receives them together; requestRules
     * still reads each view on its own.
     */
    CheckView[] hosp_rul_dialog_sost;
    CallInfo callInfo;
    String diag;
    String address = "";
    String search = "";
    /**
     * Zero means no fix yet. requestRules searches only when both values are non-zero, so a real
     * reading of exactly 0 on either axis also counts as missing.
     */
    double latitude=0;
    double longitude=0;
    Directory spr;
    String selected_diagn = "";
    /**
     * Last parsed rules response; it is set just before its rules are passed to the listener.
     */
    ServiceResponse responseHosp;

    private FusedLocationProviderClient fusedLocationClient;

    private ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Token of the location request in flight. A new fetch cancels the previous one, and onStop
     * cancels it so no result arrives after the dialog stops.
     */
    private CancellationTokenSource locationCts;
    /**
     * Set when no location could be obtained because providers were off, the fix was null or the
     * request failed. The provider-change receiver retries a fetch only while it is true.
     */
    private boolean isAwaitingGps = false;
    private BroadcastReceiver gpsSwitchReceiver;
    /**
     * Set to 1 while the sex list is open and reset to 0 when that list returns an item.
     */
    int count_open_pol = 0;
    /**
     * Guard for the diagnosis list: while it is 1, onClickDiag opens no second list. The list's
     * return callback resets it to 0.
     */
    int open_diag_1 = 0;

    /**
     * Order matters here. initLocationClient must run first so the launcher and receiver exist
     * before the show listener and onStart use them. init must create the views before loadData
     * writes into them. diag must not be null, because loadData calls isBlank on it.
     */
    public HospitalizationRulesDialog(Activity context, CallInfo callInfo, RulesDialogListener listener, String diag) {
        super(context);
        new CallInfo();
        address = MyApplication.getDC().services.hospitalizationRules.address;
        search = MyApplication.getDC().services.hospitalizationRules.search;
        this.context = context;
        this.listener = listener;
        this.callInfo = callInfo;
        this.diag=diag;

        initLocationClient();
        init();
        loadData();
        LogClass.LogToView("diag = " + diag);
    }

    /**
     * Inflates the layout and binds every view. The no-title feature has to be requested before
     * setContentView, because the window does not accept feature requests once content is set.
     * Each value view is paired with its title through ResizeTvEv at the edcf_el_height dimension.
     */
    void init(){
        Typeface font= MyApplication.font;

        int height = (int) context.getResources().getDimension(R.dimen.edcf_el_height);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hospitalization_rules_dialog);

        // Taps outside the dialog do not close it, so it closes only through dismiss, for example
        // from the close button or after a successful search.
        setCanceledOnTouchOutside(false);

        // Location is requested on every show, after the window exists, so a permission prompt or
        // GPS alert comes while the dialog is visible.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                requestLocationWithPermissionCheck();
            }
        });

        hosp_rul_progress = findViewById(R.id.hosp_rul_progress);


        hosp_rul_dialog_btn_close = findViewById(R.id.hosp_rul_dialog_btn_close);
        hosp_rul_dialog_btn_close.setOnClickListener(v -> dismiss());
        hosp_rul_dialog_btn_close.setTypeface(font);

        hosp_rul_footer_ident = findViewById(R.id.hosp_rul_footer_ident);
        hosp_rul_footer_ident.setTypeface(font);
        hosp_rul_footer_ident.setOnClickListener(v -> onClickIdent());

        hosp_rul_footer_request = findViewById(R.id.hosp_rul_footer_request);
        hosp_rul_footer_request.setTypeface(font);
        hosp_rul_footer_request.setOnClickListener(v -> requestRules());


        hosp_rul_dialog_sost_title = findViewById(R.id.hosp_rul_dialog_sost_title);
        hosp_rul_dialog_sost_title.setTypeface(MyApplication.font);
        hosp_rul_dialog_sost_title.setTextSize(20);



        hosp_rul_dialog_sost_1 = findViewById(R.id.hosp_rul_dialog_sost_1);
        hosp_rul_dialog_sost_2 = findViewById(R.id.hosp_rul_dialog_sost_2);
        hosp_rul_dialog_sost = new CheckView[]{hosp_rul_dialog_sost_1, hosp_rul_dialog_sost_2};

        CheckerChanger checker = new CheckerChanger(hosp_rul_dialog_sost);
        checker.init();

        hosp_rul_dialog_vozr_title = findViewById(R.id.hosp_rul_dialog_vozr_title);
        hosp_rul_dialog_vozr = findViewById(R.id.hosp_rul_dialog_vozr);
        new ResizeTvEv(hosp_rul_dialog_vozr_title,hosp_rul_dialog_vozr).setHeight1(height);

        hosp_rul_dialog_address1_title = findViewById(R.id.hosp_rul_dialog_address1_title);
        hosp_rul_dialog_address1 = findViewById(R.id.hosp_rul_dialog_address1);
        new ResizeTvEv(hosp_rul_dialog_address1_title,hosp_rul_dialog_address1).setHeight1(height);

        hosp_rul_dialog_address2_title = findViewById(R.id.hosp_rul_dialog_address2_title);
        hosp_rul_dialog_address2 = findViewById(R.id.hosp_rul_dialog_address2);
        new ResizeTvEv(hosp_rul_dialog_address2_title,hosp_rul_dialog_address2).setHeight1(height);

        hosp_rul_dialog_diag_title = findViewById(R.id.hosp_rul_dialog_diag_title);
        hosp_rul_dialog_diag = findViewById(R.id.hosp_rul_dialog_diag);
        new ResizeTvEv(hosp_rul_dialog_diag_title, hosp_rul_dialog_diag).setHeight1(height);
        hosp_rul_dialog_diag.setOnClickListener(v -> onClickDiag());

        hosp_rul_dialog_fam_title = findViewById(R.id.hosp_rul_dialog_fam_title);
        hosp_rul_dialog_fam = findViewById(R.id.hosp_rul_dialog_fam);
        new ResizeTvEv(hosp_rul_dialog_fam_title,hosp_rul_dialog_fam).setHeight1(height);
        // Surname, first name and patronymic each get their own DialogsAdapter in mode 0, wired to
        // onClickSetTextListener and titled with the field's label. The birth date below uses mode
        // 1 with onClickSetDateListener instead.
        DialogsAdapter da1 = new DialogsAdapter(context, 0);
        da1.titleSetText = hosp_rul_dialog_fam_title.getText().toString();
        hosp_rul_dialog_fam.setOnClickListener(da1.onClickSetTextListener);

        hosp_rul_dialog_imya_title = findViewById(R.id.hosp_rul_dialog_imya_title);
        hosp_rul_dialog_imya = findViewById(R.id.hosp_rul_dialog_imya);
        new ResizeTvEv(hosp_rul_dialog_imya_title,hosp_rul_dialog_imya).setHeight1(height);
        DialogsAdapter da12 = new DialogsAdapter(context, 0);
        da12.titleSetText = hosp_rul_dialog_imya_title.getText().toString();
        hosp_rul_dialog_imya.setOnClickListener(da12.onClickSetTextListener);

        hosp_rul_dialog_otch_title = findViewById(R.id.hosp_rul_dialog_otch_title);
        hosp_rul_dialog_otch = findViewById(R.id.hosp_rul_dialog_otch);
        new ResizeTvEv(hosp_rul_dialog_otch_title,hosp_rul_dialog_otch).setHeight1(height);
        DialogsAdapter da13 = new DialogsAdapter(context, 0);
        da13.titleSetText = hosp_rul_dialog_otch_title.getText().toString();
        hosp_rul_dialog_otch.setOnClickListener(da13.onClickSetTextListener);

        hosp_rul_dialog_datr_title = findViewById(R.id.hosp_rul_dialog_datr_title);
        hosp_rul_dialog_datr = findViewById(R.id.hosp_rul_dialog_datr);
        new ResizeTvEv(hosp_rul_dialog_datr_title,hosp_rul_dialog_datr).setHeight1(height);
        DialogsAdapter da2 = new DialogsAdapter(context, 1);
        da2.titleSetText = hosp_rul_dialog_datr_title.getText().toString();
        hosp_rul_dialog_datr.setOnClickListener(da2.onClickSetDateListener);
        // The watcher is attached before loadData runs, so the birth date that loadData copies
        // from CallInfo also passes through it and recomputes the age.
        setChangeTextListener(hosp_rul_dialog_datr);

        hosp_rul_dialog_pol_title = findViewById(R.id.hosp_rul_dialog_pol_title);
        hosp_rul_dialog_pol = findViewById(R.id.hosp_rul_dialog_pol);
        new ResizeTvEv(hosp_rul_dialog_pol_title,hosp_rul_dialog_pol).setHeight1(height);
        hosp_rul_dialog_pol.setOnClickListener(v -> onClickPol());
    }
    /**
     * Copies CallInfo values into the views. The age shown is the one computed from DATRdot when
     * that date has more than one character, otherwise the stored VOZR. An exception in this first
     * block is swallowed, and the remaining fields are still filled.
     */
    void loadData(){
        try {
            hosp_rul_dialog_datr.setText(callInfo.DATRdot);
            CallInfo.Vozrast vozrast = EditDateDialog.vozr2(callInfo.DATRdot);
            this.callInfo.vzrst = vozrast;
            if(this.callInfo.DATRdot.length()>1){
                hosp_rul_dialog_vozr.setText(this.callInfo.vzrst.getADIS_DATA());
            }else {
                hosp_rul_dialog_vozr.setText(this.callInfo.VOZR);
            }
        }catch (Exception e){}
        // The diagnosis field takes the constructor argument only when it has non-whitespace text;
        // a blank diag leaves the layout's own text.
        if(!diag.isBlank()){
            hosp_rul_dialog_diag.setText(diag);
        }

        hosp_rul_dialog_imya.setText(callInfo.IMYA);
        hosp_rul_dialog_otch.setText(callInfo.OTCH);
        hosp_rul_dialog_fam.setText(callInfo.FAM);
        String pol = "";
        // A POLString longer than two characters is shown as it is. Otherwise the short POL code
        // is mapped, ignoring case: М goes to PolArray[1], Ж to PolArray[2], and anything else,
        // including an empty code, to PolArray[0].
        if(callInfo.POLString.length()>2){
            hosp_rul_dialog_pol.setText(callInfo.POLString);
        }else {
            pol = callInfo.POL;
            if(pol.equalsIgnoreCase("М")){
                hosp_rul_dialog_pol.setText(CallInfo.PolArray[1]);
            }else if(pol.equalsIgnoreCase("Ж")){
                hosp_rul_dialog_pol.setText(CallInfo.PolArray[2]);
            }else {
                hosp_rul_dialog_pol.setText(CallInfo.PolArray[0]);
            }
        }



        // Identification starts automatically only when surname, first name and birth date are all
        // non-blank; the patronymic may be empty. For example, FAM and IMYA filled but DATRdot
        // empty leaves identification to the footer button.
        if(!hosp_rul_dialog_fam.getText().toString().isBlank()
                &&!hosp_rul_dialog_imya.getText().toString().isBlank()
                &&!hosp_rul_dialog_datr.getText().toString().isBlank()){
            initDimaWebService();
        }
    }

    /**
     * Stretches the dialog to the screen width stored in LoadActiviti, creates the Directory that
     * onClickDiag reads, and registers the provider-change receiver. With a null window it returns
     * before doing any of these.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LoadActiviti.screen_width;
        window.setAttributes(params);

        spr = new Directory();

        try {
            // This registration is paired with unregisterReceiver in onStop. A failure is only
            // logged, and GPS switch changes are then not tracked while the dialog is open.
            context.registerReceiver(gpsSwitchReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        } catch (Exception e) {
            LogClass.LogToView("Ошибка регистрации gpsSwitchReceiver: " + e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Unregistering a receiver that is not registered throws. That happens when onStart
            // returned early or registration failed, so the exception is ignored.
            context.unregisterReceiver(gpsSwitchReceiver);
        } catch (Exception ignored) {}
        // Останавливаем запрос текущей локации, если он ещё выполняется
        if (locationCts != null) locationCts.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Called once per successful search, just before the dialog closes, with the diagnosis text as
     * shown in the dialog and the rules returned by the service.
     */
    public interface RulesDialogListener {
        void onEnd (String strDiagn, List<Rule> ad_array);
    }
    /**
     * Acts only on the birth-date view. On each edit it recomputes the age with
     * EditDateDialog.vozr2, shows it, stores the raw text in DATR and passes it to
     * setDATRfromDATRdot. VOZR is updated only when DATRdot then has more than one character. Text
     * that vozr2 or the setters cannot handle is logged, and any fields updated before the failure
     * keep their new values.
     */
    void setChangeTextListener(TextView editView){
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String newText = editView.getText().toString();
                if(editView.getId()==hosp_rul_dialog_datr.getId()){
                    LogClass.LogToView("После добавления текста в hosp_rul_dialog_datr. Текст такой: "+ newText);
                    try {
                        // A missing CallInfo is replaced with a new one, so the computed values
                        // have an object to land in.
                        if(callInfo==null){
                            callInfo = new CallInfo();
                        }
                        CallInfo.Vozrast vozr = EditDateDialog.vozr2(newText);
                        callInfo.vzrst = vozr;
                        hosp_rul_dialog_vozr.setText(vozr.getADIS_DATA());
                        callInfo.DATR = newText;
                        callInfo.setDATRfromDATRdot(newText);
                        if(callInfo.DATRdot .length()>1){
                            callInfo.VOZR=callInfo.vzrst.getADIS_DATA();
                        }
                    }catch (Exception e){
                        LogClass.LogToView("Exception: "+e);
                    }
                }
            }
        });
    }
    /**
     * The launcher is registered on the activity's registry under a key made unique per dialog
     * through hashCode. This form of register works at any point in the lifecycle but must be
     * unregistered by hand, which onDetachedFromWindow does. If the context is not a
     * ComponentActivity, the launcher stays null and no permission prompt can be shown.
     */
    private void initLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        if (context instanceof ComponentActivity) {
            permissionLauncher = ((ComponentActivity) context).getActivityResultRegistry()
                    .register("location_request_" + hashCode(),
                            new ActivityResultContracts.RequestMultiplePermissions(),
                            results -> {
                    Boolean fineLocationGranted = results.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false);
                    Boolean coarseLocationGranted = results.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false);
                    // Either fine or coarse location is enough to fetch. The null checks keep a
                    // null map entry from throwing on unboxing.
                    if (fineLocationGranted != null && fineLocationGranted || coarseLocationGranted != null && coarseLocationGranted) {
                        fetchCurrentLocation();
                    } else {
                        Toast.makeText(context, "Разрешение на геолокацию отклонено", Toast.LENGTH_SHORT).show();
                    }
                });
        }
        // When a provider is turned off, the dialog is marked as waiting. When one is turned back
        // on, the fetch is retried only if that mark is set, and the mark is cleared first so
        // later broadcasts do not start further fetches unless a new failure sets it again.
        gpsSwitchReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                    if (isLocationHardwareEnabled()) {
                        LogClass.LogToView("GPS включен пользователем в шторке");
                        if (isAwaitingGps) {
                            isAwaitingGps = false;
                            fetchCurrentLocation();
                        }
                    } else {
                        LogClass.LogToView("GPS выключен пользователем");
                        isAwaitingGps = true;
                    }
                }
            }
        };
    }
    /**
     * Location counts as available when either the GPS or the network provider is enabled; a
     * missing LocationManager counts as unavailable.
     */
    private boolean isLocationHardwareEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return false;
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    /**
     * Fetches at once when either location permission is held. Otherwise it asks for both through
     * the launcher, whose callback fetches on grant or shows a toast on denial. With no launcher,
     * nothing happens.
     */
    public void requestLocationWithPermissionCheck() {
        boolean fineLocationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (fineLocationGranted || coarseLocationGranted) {
            fetchCurrentLocation();
        } else {
            if (permissionLauncher != null) {
                permissionLauncher.launch(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                });
            }
        }
    }

    /**
     * Запрашивает текущие координаты, если есть разрешение и включена геолокация
     */
    private void fetchCurrentLocation() {
        // Permission is checked again here because this method is also reached from the receiver
        // and from requestRules. Without either location permission it returns silently.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // With providers off, the dialog is marked as waiting so the receiver retries once the
        // user turns them on, and the user is alerted.
        if (!isLocationHardwareEnabled()) {
            isAwaitingGps = true;
            showGpsDisabledAlert();
            return;
        }
        // Cancelling the earlier request means only the newest one can write the coordinates.
        if (locationCts != null) {
            locationCts.cancel();
        }
        locationCts = new CancellationTokenSource();
        // Asks for a single high-accuracy fix. A null location is handled like disabled GPS, and a
        // failure is shown with its message; both leave the waiting mark set for the receiver.
        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, locationCts.getToken())
                .addOnSuccessListener(location -> {
                    if (location != null) {
                        isAwaitingGps = false;
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        onCoordinatesReceived();
                    } else {
                        isAwaitingGps = true;
                        showGpsDisabledAlert();
                    }
                })
                .addOnFailureListener(e -> {
                    isAwaitingGps = true;
                    new ToastMessage(context, "Ошибка получения координат: " + e.getMessage()).show();
                });
    }

    /**
     * Показывает предупреждение, если геолокация выключена или координаты не получены
     */
    private void showGpsDisabledAlert() {
        // Проверяем поток и состояние окна
        context.runOnUiThread(() -> {
            if (!isShowing()) { // Если окно уже закрыто,
                return;         // то предупреждение для него не показываем
            }

            // The alert only logs the button press. The retry after GPS is switched on comes from
            // the receiver, not from this alert.
            AdisAlertOKDialog alertDialog = new AdisAlertOKDialog(
                    context,
                    "Для работы сервиса нужны ваши текущие координаты.\nПроверьте GPS",
                    () -> LogClass.LogToView("Нажата кнопка \"ПОНЯТНО\" в окне \"Проверьте GPS\"")
            );
            alertDialog.setOkButtonText("ПОНЯТНО");
            alertDialog.show();
        });
    }

    /**
     * Вызывается при успешном получении координат
     */
    private void onCoordinatesReceived() {
        // Only shows the raw coordinates in a toast; the search still waits for the request
        // button.
        String msg = "Широта: " + latitude + "\nДолгота: " + longitude;
        new ToastMessage(context, msg).show();
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the callback from the activity's registry once the window is gone, since that
        // callback refers to this dialog.
        if (permissionLauncher != null) {
            permissionLauncher.unregister();
        }
    }
    //ПОЛ
    public void onClickPol(){
        // Lists every PolArray entry with its index as the id. In the callback an empty value
        // changes nothing, id -1 clears the field, id -2 leaves it unchanged, and any other id
        // shows the chosen value.
        count_open_pol=1;
        LogClass.LogToView(new Object(){}, "Нажат выбор пола");
        String[] array = CallInfo.PolArray;

        ArrayList<ListViewRecycleAdapter.ListItem> items = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            items.add(new ListViewRecycleAdapter.ListItem(i, array[i]));
        }
        LogClass.LogToView(new Object(){}, "Размер списка " + array.length + "====================== ");
        ListDialog listDialog = new ListDialog(context, items,"ПОЛ");
        listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
            @Override
            public void onReturn(ListViewRecycleAdapter.ListItem item) {



                LogClass.LogToView(new Object() {
                }, "Выбран пол: " + item.value);

                if (!item.value.equals("")) {
                    if(item.id.equals("-1")){
                        hosp_rul_dialog_pol.setText("");
                    }else if(!item.id.equals("-2")){
                        hosp_rul_dialog_pol.setText(item.value);
                    }
                }

                count_open_pol=0;
            }
        });
        if(!listDialog.isShowing()){
            listDialog.show();
        }
    }
    // КЛИК ОСНОВНОЙ ДИАГНОЗ
    public void onClickDiag(){
        // Rebuilds the list from the Directory on every click, using each diagnosis code as the
        // item id, and opens it only if no diagnosis list is already open. spr must already have
        // been created in onStart.
        LogClass.LogToView(new Object(){}, "Нажат основной диагноз");

        ArrayList<ListViewRecycleAdapter.ListItem> mkb1000 = new ArrayList<>();

        List<Directory.Diagn> mkb1000Lite = spr.getDiagn();
        for(int i = 0;i<mkb1000Lite.size();i++){
            mkb1000.add(new ListViewRecycleAdapter.ListItem(mkb1000Lite.get(i).kod, mkb1000Lite.get(i).getStringValue()));
        }
        if(open_diag_1==0){
            open_diag_1=1;
            LogClass.LogToView(new Object(){}, "Размер списка " + mkb1000.size());
            ListDialog listDialog1 = new ListDialog(context, mkb1000,"ОСНОВНОЙ ДИАГНОЗ");

            listDialog1.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem item) {
                    LogClass.LogToView(new Object(){}, "Выбран диагноз: " + item.value);
                    // Items whose value is empty or a single space are ignored. Otherwise the code
                    // is looked up again in the Directory, and the field shows the ADIS_STRING of
                    // a CallInfo.Diagn built from its code, MKB and name. requestRules later sends
                    // the first space-separated token of that text.
                    if (!item.value.equals("") && !item.value.equals(" ")) {
                        String kod_d = item.id;
                        LogClass.LogToView(new Object(){}, "kod_d у выбраннного диагноза: " + kod_d);
                        Directory.Diagn diagn_type = spr.getDiagnOnKod(kod_d);
                        LogClass.LogToView(new Object(){}, "TYPE у выбраннного диагноза: " + diagn_type.type);
                        CallInfo.Diagn diagnose = new CallInfo.Diagn(diagn_type.kod, diagn_type.mkb, diagn_type.name);
                        selected_diagn = diagnose.ADIS_STRING;
                        hosp_rul_dialog_diag.setText(selected_diagn);
                    }

                    // Reset on every return, including ignored items, so the list can be opened
                    // again.
                    open_diag_1=0;
                }
            });

            listDialog1.show();

        }
    }


    /**
     * Shows the progress bar and asks DimaWebService for the patient by surname, first name,
     * patronymic and birth date; the date goes through StringTools.convertDateDotToDash first.
     * Only onIdent acts: code 0 is handled as a found patient and any other code as not found.
     */
    void initDimaWebService(){
        pleasewait();

        DimaWebService dws = new DimaWebService(context);
        dws.setDimaWebServiceEvetsListener(new DimaWebService.DimaWebServiceEvetsListener() {
            @Override
            public void onResponse(String responce) {

            }

            @Override
            public void onEvent(String event, String value) {

            }

            @Override
            public void onIdent(int i, PatientData patientData) {
                if(i==0){

                    hosp_rul_progress.setVisibility(View.GONE);
                    new ToastMessage(context, "АДРЕСА ПОЛУЧЕНЫ").show();
                    // patientDataThis refers to the same object as patientData. The cleaned city
                    // and street names are therefore also what the log lines below print and what
                    // requestRules sends.
                    patientDataThis=patientData;
                    patientDataThis.address_fact_cityName     =cleanAddressName(patientDataThis.address_fact_cityName);
                    patientDataThis.address_fact_streetName   =cleanAddressName(patientDataThis.address_fact_streetName);
                    patientDataThis.address_cityName          =cleanAddressName(patientDataThis.address_cityName);
                    patientDataThis.address_streetName        =cleanAddressName(patientDataThis.address_streetName);


                    // The document type code is left-padded with zeros to two characters before
                    // setFromKod. For example, 5 becomes 05, and a code already two or more
                    // characters long is unchanged.
                    callInfo.typed.setFromKod(StringUtils.leftPad(patientData.doctype,2,'0'));
                    LogClass.LogToView(new Object(){}, "Адрес регистрации: "+ patientData.address_cityName
                            + ", ул. "+patientData.address_streetName
                            + ", д. "+patientData.address_dom
                            + ", кв. "+patientData.address_kvar);
                    LogClass.LogToView(new Object(){}, "Адрес проживания: "+ patientData.address_fact_cityName
                            + ", ул. "+patientData.address_fact_streetName
                            + ", д. "+patientData.address_fact_dom
                            + ", кв. "+patientData.address_fact_kvar);
                    // The fact address fills the second address field and the registration address
                    // fills the first. requestRules sends the same pair as residence and
                    // registration.
                    String StrAdressFact = getStringAddress(
                            patientDataThis.address_fact_cityName,
                            patientDataThis.address_fact_streetName,
                            patientDataThis.address_fact_dom,
                            patientDataThis.address_fact_kvar);
                    hosp_rul_dialog_address2.setText(StrAdressFact);

                    String StrAdress = getStringAddress(
                            patientDataThis.address_cityName,
                            patientDataThis.address_streetName,
                            patientDataThis.address_dom,
                            patientDataThis.address_kvar);
                    hosp_rul_dialog_address1.setText(StrAdress);

                }else {
                    LogClass.LogToView2("Пациент не идентифицирован");
                    new ToastMessage(context, "ПАЦИЕНТ НЕ НАЙДЕН").show();
                }
            }
        });
        String mDatrText = StringTools.convertDateDotToDash(hosp_rul_dialog_datr.getText().toString());
        dws.get_patient_info_v2(hosp_rul_dialog_fam.getText().toString(),hosp_rul_dialog_imya.getText().toString(),hosp_rul_dialog_otch.getText().toString(), mDatrText);

    }
    void onClickIdent(){

        // A click does nothing unless the configuration matches. Unlike loadData, this path does
        // not check whether the name and date fields are filled.
        Configuration.DopConf dc = MyApplication.getDC();

        if(!dc.ident_address.equals("") && dc.ident_type.equals("24")){
            // если в конфигурации назначен сервис идентификации типа 24
            initDimaWebService();
        }

    }
    /**
     * Shows the progress bar and hides it again after 7000 ms whether or not the lookup has
     * answered; a found patient hides it sooner. The no-argument Handler binds to the calling
     * thread's looper, so this is called from the UI thread.
     */
    void pleasewait(){
        hosp_rul_progress.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hosp_rul_progress.setVisibility(View.GONE);
            }
        }, 7000);
    }
    /**
     * Patient from the last successful identification. Until then it is null, and requestRules
     * sends null registration and residence.
     */
    public PatientData patientDataThis;
    /**
     * Joins the non-blank parts with a comma and a space, adding prefixes to street, house and
     * flat. For example, city Тверь, empty street, house 5 and null flat give "Тверь, д. 5"; if
     * every part is blank, the result is an empty string.
     */
    String getStringAddress(String city, String street, String dom, String kvar){
        List<String> str_tmp = new ArrayList();

        String cityStr = formatPart(null, city);
        if (cityStr != null) str_tmp.add(cityStr);

        String streetStr = formatPart("ул. ", street);
        if (streetStr != null) str_tmp.add(streetStr);

        String domStr = formatPart("д. ", dom);
        if (domStr != null) str_tmp.add(domStr);

        String kvarStr = formatPart("кв. ", kvar);
        if (kvarStr != null) str_tmp.add(kvarStr);

        return String.join(", ", str_tmp);
    }
    // Вспомогательный метод
    private String formatPart(String prefix, String value) {
        // Проверка на null, пустоту или только пробелы
        if (value == null || value.trim().isEmpty()) {
            return null; // Возвращаем null, чтобы понять, что данных нет
        }
        // формируем строку
        String cleanValue = value.trim();
        // For example, prefix "ул. " and value "  Ленина " give "ул. Ленина"; a null prefix adds
        // nothing.
        return (prefix != null ? prefix : "") + cleanValue;
    }
    /**
     * Null gives an empty string. Only one trailing abbreviation is removed, and it must follow
     * whitespace: "Ленина ул." becomes "Ленина" and "Москва г" becomes "Москва", while a name made
     * only of "ул." is returned unchanged.
     */
    public static String cleanAddressName(String name) {
        if (name == null) return "";

        // Регулярное выражение для обработки окончаний:
        // (?i) — флаг нечувствительности к регистру (г и Г одинаковы)
        // \s+  — удаляет пробелы перед сокращением
        // (?:г|ул|пер|пр-кт|просп|проезд|пр-д|наб|ш|туп|б-р|п|с|д)\.? — список сокращений с опциональной точкой
        // $    — строго в конце строки (чтобы не задеть буквы внутри названия)

        return name.trim().replaceAll("(?i)\\s+(?:г|ул|пер|пр-кт|просп|проезд|пр-д|наб|ш|туп|б-р|п|с|д)\\.?$", "").trim();
    }
    /**
     * Drops the text after the last space of the trimmed input: "Ленина ул" becomes "Ленина" and
     * "a b c" becomes "a b". A single word is returned trimmed, and null or blank input gives an
     * empty string. Because the input is trimmed first, a space that is found is never at index 0.
     */
    public static String removeLastWord(String input) {
        if (input == null || input.trim().isEmpty()) return "";

        String trimmed = input.trim();
        int lastSpace = trimmed.lastIndexOf(' ');

        // Если пробел найден и он не в самом начале строки
        if (lastSpace > 0) {
            return trimmed.substring(0, lastSpace).trim();
        }

        // Если в строке одно слово или нет пробелов, возвращаем как есть
        return trimmed;
    }


    /**
     * Without a non-zero fix it only asks for location again, and the user must press the button
     * once more after the coordinates arrive. With a fix, it builds the search JSON: mkb, age,
     * severity, pickup coordinates, registration and residence addresses (or JSON null), and asOf
     * as the current instant in ISO-8601 UTC form.
     */
    void requestRules(){
        if(latitude != 0 && longitude != 0){
            HospitalizationRulesREST rest = new HospitalizationRulesREST(MyApplication.getDC().services.hospitalizationRules.address,false, 10000);//10000 миллисекунд = 10 сек
            rest.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String s, String s1) {
                    LogClass.LogToView("event = " + s + " | value = " + s1);
                    if(s.equals("error")){
                        new ToastMessage(context, s1).show();
                    }
                }

                @Override
                public void onResponse(String s, String response, JSONObject jsonObject) throws JSONException {
                    // An empty response string is handled as success. The body must hold success,
                    // message and a content object, and Jackson maps the content object to
                    // ServiceResponse; the rules then go to the listener and the dialog closes. A
                    // missing key or a mapping error is only logged, and the dialog stays open.
                    if(response.isEmpty()){

                        try {
                            boolean success = jsonObject.getBoolean("success");
                            String msg = jsonObject.getString("message");
                            JSONObject responce = jsonObject.getJSONObject("content");
                            String jsonString = responce.toString();
                            ObjectMapper mapper = new ObjectMapper();
                            // Registers every Jackson module that can be found on the classpath
                            // before the content is mapped.
                            mapper.findAndRegisterModules();
                            mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
                            responseHosp = mapper.readValue(jsonString, ServiceResponse.class);
                            LogClass.LogToView("Получили данные");
                            List<Rule> rules = responseHosp.getRules();

                            listener.onEnd(hosp_rul_dialog_diag.getText().toString(),rules);

                            dismiss();

                        }catch (Exception e){
                            LogClass.LogToView(e+"");
                        }

                    }
                    // An error response shows the service's message only when success is false and
                    // the message is non-blank. Missing or null keys count as false and empty, so
                    // no toast appears. A JSONException here is rethrown as an unchecked
                    // exception.
                    if(response.equals("error")){
                        try{
                            boolean success = jsonObject.has("success") && !jsonObject.isNull("success") && jsonObject.getBoolean("success");
                            String msg = jsonObject.has("message") && !jsonObject.isNull("message") ? jsonObject.getString("message") : "";
                            if(!success && !msg.isBlank()){
                                new ToastMessage(context, msg).show();
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
            JSONObject searchParams = new JSONObject();
            try {
                String mkb = hosp_rul_dialog_diag.getText().toString();
                // mkb is the first space-separated token of the diagnosis text, so "A01 text"
                // sends A01. The key is left out when the field is blank.
                if(!mkb.isBlank()){
                    searchParams.put("mkb", mkb.split(" ")[0]);
                }
                // The age text is converted by formatAge, so н05 is sent as 5н.
                searchParams.put("age", formatAge(hosp_rul_dialog_vozr.getText().toString()));
                // Severity starts at 0 and each checked view overwrites it, so with both views
                // checked the value 2 is sent.
                Integer severity = 0;
                if(hosp_rul_dialog_sost_1.getCheck()){
                    severity = 1;
                }

                if(hosp_rul_dialog_sost_2.getCheck()){
                    severity = 2;
                }

                searchParams.put("severity", severity);

                JSONObject geo = new JSONObject();
                geo.put("latitude", latitude);
                geo.put("longitude", longitude);

                searchParams.put("pickup", geo);

                if(patientDataThis!=null){
                    JSONObject livingPlace = new JSONObject();
                    livingPlace.put("city", patientDataThis.address_cityName);
                    livingPlace.put("street", patientDataThis.address_streetName);
                    livingPlace.put("house", patientDataThis.address_dom);
                    searchParams.put("registration", livingPlace);

                    JSONObject fact = new JSONObject();
                    fact.put("city", patientDataThis.address_fact_cityName);
                    fact.put("street", patientDataThis.address_fact_streetName);
                    fact.put("house", patientDataThis.address_fact_dom);
                    searchParams.put("residence", fact);
                }else {
                    // Without an identified patient, both address keys are still present in the
                    // JSON, set to null.
                    searchParams.put("registration", JSONObject.NULL);
                    searchParams.put("residence", JSONObject.NULL);
                }

                Instant dateTime = Instant.now();
                searchParams.put("asOf", dateTime.toString());

                LogClass.LogToView("параметры: "+searchParams);
                rest.Search(searchParams);
            }catch (Exception e){
                LogClass.LogToView("Exception: "+e);
            }
        }else {
            requestLocationWithPermissionCheck();
        }


    }

    /**
     * Moves a leading д, н or м, in either case, after its number and strips leading zeros: м012
     * gives 12м, Д3 gives 3Д and м000 gives 0м. Text of any other shape is returned unchanged, and
     * null or empty input gives an empty string.
     */
    public static String formatAge(String date) {
        if (date == null || date.isEmpty()) return "";

        // Переносим букву (д, н, м) из начала строки в конец, убирая ведущие нули числа
        return date.replaceAll("^([днмДНМ])0*(\\d+)$", "$2$1");
    }

}
