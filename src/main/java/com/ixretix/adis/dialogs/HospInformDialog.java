/*
 * Shows and edits a patient's state during transport for one call, then publishes it as an
 * integration message to a hospital's message-broker queue. Loading reads integrationData.json
 * from the call folder into integrationMessage, or builds a fresh message when the file is blank
 * or cannot be parsed. init then builds the views, and setData copies informatorData2 into them;
 * getData copies them back. Sub-dialogs for airway, venous access, bleeding and tourniquet edit
 * parts of PatientData as JSON through the shared objectMapper. Sending first rewrites the file
 * and adds a database row, then publishes a copy trimmed for the message type; a confirmed type 3
 * send closes the dialog.
 */
package com.ixretix.adis.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.Integration.Informator.Hosp;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.Integration.Informator2.InformatorData.PatientData.ArterialTourniquet;
import com.ixretix.adis.Integration.Informator2.InformatorData.PatientData.PatientData;
import com.ixretix.adis.Integration.Informator2.IntegrationDataReader;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.Integration.Retranslater;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleAdapter;
import com.ixretix.adis.services.Translater;

import java.io.File;
import java.io.FileOutputStream;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * informatorData2 holds the editable payload and integrationMessage the envelope around it. Every
 * handler reads and writes these two fields. The envelope's AdditionalData is reassigned whenever
 * it is serialized or saved, so it points at whichever payload or copy was attached most recently.
 */
public class HospInformDialog extends Dialog implements View.OnClickListener {
    Button hospinform_dialog_btn_close, hospinform_dialog_clear_btn, hospinform_dialog_ok_btn, hospinform_dialog_send_btn;
    RelativeLayout hospinform_dialog_hosp_data;
    IntegrationMessage integrationMessage;
    InformatorDataMy informatorData2;
    /**
     * Filled only by the four-argument constructor, in rsc_hosps order. The hospital picker uses
     * each entry's index as its item id, so the list must not be reordered while a picker is open.
     */
    ArrayList<HospCons> hospCons = new ArrayList<>();
    Configuration.DopConf dc;
    TextView hospinform_dialog_start_disease_title, hospinform_dialog_rgsp_title, hospinform_dialog_hosp_title, hospinform_dialog_diagn_title, title_sost,
            hospinform_dialog_sozn_title, hospinform_dialog_ad_title, hospinform_dialog_chss_title, hospinform_dialog_chd_title, hospinform_dialog_t_title, hospinform_dialog_spo_title,
            hospinform_dialog_lams_title, hospinform_dialog_renkin_title, hospinform_dialog_ubol_title, hospinform_dialog_glum_title, hospinform_dialog_nber_title,
            hospinform_dialog_nsud_title, hospinform_dialog_nsten_title, hospinform_dialog_nvdp_title, hospinform_dialog_nven_title, hospinform_dialog_no2_title,
            hospinform_dialog_narj_title, hospinform_dialog_nkrov_title, hospinform_dialog_osl_title, hospinform_dialog_blanc_title;
    /**
     * Value views. getData reads the plain numeric, text and yes/no ones back. The airway, venous,
     * bleeding and tourniquet rows are only written by setData as summaries.
     */
    TextView hospinform_dialog_rgsp, hospinform_dialog_hosp, hospinform_dialog_diagn, hospinform_dialog_start_disease,
            hospinform_dialog_sozn, hospinform_dialog_ad, hospinform_dialog_chss, hospinform_dialog_chd, hospinform_dialog_t, hospinform_dialog_spo,
            hospinform_dialog_lams, hospinform_dialog_renkin, hospinform_dialog_ubol, hospinform_dialog_glum, hospinform_dialog_nber, hospinform_dialog_nsud, hospinform_dialog_nsten,
            hospinform_dialog_nvdp, hospinform_dialog_nven, hospinform_dialog_no2, hospinform_dialog_narj, hospinform_dialog_nkrov, hospinform_dialog_osl, hospinform_dialog_title, hospinform_dialog_blanc;
    /**
     * Options for the consciousness picker. getData stores the chosen string unchanged in
     * PatientData.consciousness.
     */
    String[] soznznie = {"ЯСНОЕ, 15 баллов", "ОГЛУШЕНИЕ, 14-13 баллов", "СОПОР, 12-9 баллов", "КОМА I, 8-6 баллов",
            "КОМА II, 5-4 баллов", "КОМА III, 3 балла", "МЕДСЕДАЦИЯ"};
    /**
     * Shared yes/no options. getData stores true only when a field's text equals the first option,
     * ignoring case, so any other text, including empty, reads as false.
     */
    String[] nberem = {"ДА", "НЕТ"};
    /**
     * A nonzero value makes init show the hospital data block. The two-argument constructor keeps
     * 0.
     */
    int type = 0;
    String title = "СОСТОЯНИЕ ПАЦИЕНТА НА МОМЕНТ ТРАНСПОРТИРОВКИ";
    CallInfo callInfo;
    /**
     * dismiss calls this without a null check, so setHospInformDialogListener must be called
     * before the dialog can close by any path.
     */
    HospInformDialogListener listener;
    Activity owner;

    public interface HospInformDialogListener {
        void onReturn(int type_return, String value);
    }

    /**
     * count_open_sethosp and count_open are re-entry guards. Each is set to 1 while its picker is
     * open and reset to 0 in that picker's callback, so a second tap in the meantime does nothing.
     */
    int count_open_sethosp = 0, count_open_szv = 0, count_open = 0;

    /**
     * This form fills no hospital list and keeps type 0, so hospCons stays empty and the hospital
     * block stays hidden. Its log line reads rsc_hosps[0], so the configuration is expected to
     * hold at least one entry when this constructor is used.
     */
    public HospInformDialog(Context context, CallInfo ci) {
        super(context);
        owner = context instanceof Activity ? ((Activity) context) : null;
        dc = MyApplication.getDC();
        callInfo = ci;
        LogClass.LogToView2(new Object() {
        }, "callinfo не null; " + "callInfo.VOZR=" + callInfo.VOZR +
                " dc.consultation.rsc_hosps[0]=" + dc.consultation.rsc_hosps[0]);
        load();
    }

    /**
     * type_h decides whether init shows the hospital block, and title_h replaces the heading text.
     * Each rsc_hosps entry becomes one HospCons in the same order, so hospCons index i always
     * matches entry i.
     */
    public HospInformDialog(Context context, CallInfo ci, int type_h, String title_h) {
        super(context);
        owner = context instanceof Activity ? ((Activity) context) : null;
        dc = MyApplication.getDC();
        callInfo = ci;
        type = type_h;
        title = title_h;
        // An empty rsc_hosps skips both the parsing and the log line that reads entry 0.
        if (dc.consultation.rsc_hosps.length > 0) {
            for (String s : dc.consultation.rsc_hosps) {
                // Everything before the first "+" is the region code. substring strips that prefix,
                // so the hospital name keeps the "+": "12+City" gives rgsp "12" and hosp "+City".
                // An entry without "+" gives the whole string as rgsp and an empty hosp.
                String rgsp = s.split("\\+")[0];
                String hosp = s.substring(rgsp.length());
                LogClass.LogToView(new Object() {
                }, "hospConf: " + s + "  ;  rgspConf: " + rgsp + "  ;  hospnameConf: " + hosp);
                hospCons.add(new HospCons(rgsp, hosp));
            }
            LogClass.LogToView2(new Object() {
            }, "callinfo не null; " + "callInfo.VOZR=" + callInfo.VOZR +
                    " dc.consultation.rsc_hosps[0]=" + dc.consultation.rsc_hosps[0]);
        }
        load();
    }

    /**
     * The order of steps matters. The message is loaded or created before init, because init ends
     * with setData, which reads integrationMessage and informatorData2. setCallData then runs
     * again after init, so the region, hospital, diagnosis and second-diagnosis views get filled;
     * they were still null during any earlier call from initinformatorData.
     */
    void load() {
        String data_Json_InformatorData = "";
        if (callInfo != null) {
            // saveDataToFile rewrites this same file on every send except type 3, so reopening the
            // dialog for this call restores the last saved state.
            String file_path2 = callInfo.getCallFolder().getAbsolutePath() + "/" + "integrationData.json";
            fileData2 = new File(file_path2);
            data_Json_InformatorData = readDataFromFile(fileData2);
        }

        // findAndRegisterModules registers the Jackson modules found on the classpath, such as
        // java.time support, which OffsetDateTime fields need. With timestamps disabled, dates are
        // written as ISO-8601 text instead of numbers. The same mapper is reused for every later
        // read and write in this class.
        objectMapper = new ObjectMapper().findAndRegisterModules();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        // No call, a missing file and a blank file all end in initinformatorData. A parse failure
        // does too, after logging, so a corrupt file is replaced by a fresh message instead of
        // stopping the dialog.
        if (!data_Json_InformatorData.isBlank()) {
            try {
                // On success informatorData2 is still unset at this point. setData later adopts
                // the parsed AdditionalData as informatorData2 when that carries PatientData.
                integrationMessage = IntegrationDataReader.getIntegrationData(data_Json_InformatorData, 1);
                LogClass.LogToView(new Object() {
                }, "informatorData: " + integrationMessage.CallDateTime);
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "Exception: " + e);
                initinformatorData();
            }
        } else {
            initinformatorData();
        }
        init();
        setCallData();
    }

    /**
     * One configured hospital. rgsp is the text before the first "+" and hosp is the rest,
     * including the "+", as split in the constructor.
     */
    class HospCons {
        String hosp;
        String rgsp;

        HospCons(String rg, String hos) {
            hosp = hos;
            rgsp = rg;
        }
    }

    public void setHospInformDialogListener(HospInformDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Every close passes through here, including the close button and a confirmed type 3 send. The
     * listener receives (0, "dismiss") after the window has been dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener.onReturn(0, "dismiss");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Replaces both shared objects, so all earlier edits, the chosen hospital and any resolved
     * OrganizationOid are dropped. setCallData then gives the new envelope a fresh Id and header.
     * Runs on first load without usable saved data and from the clear button.
     */
    void initinformatorData() {
        informatorData2 = new InformatorDataMy();
        integrationMessage = new IntegrationMessage();
        setCallData();
        LogClass.LogToView2(new Object() {
        }, "initinformatorData");
    }

    /**
     * Fills the call-derived views and stamps the envelope header. The null checks on the views
     * let this run from initinformatorData before init has created them; the header part runs
     * either way.
     */
    void setCallData() {
        if (callInfo != null) {
            LogClass.LogToView2(new Object() {
            }, "callinfo не null; " + "callInfo.VOZR=" + callInfo.VOZR);
            if (hospinform_dialog_rgsp != null) {
                // The region falls back to SMPB when RGSP is blank.
                if (!callInfo.RGSP.isBlank()) {
                    hospinform_dialog_rgsp.setText(callInfo.RGSP);
                } else {
                    hospinform_dialog_rgsp.setText(callInfo.SMPB);
                }
            }
            // Only the view text is set here; informatorData2.Hosp and Rgsp are set only by the
            // hospital picker. The view text still matters, because OK and send build the hospital
            // lookup key from it.
            if (hospinform_dialog_hosp != null) {
                // For KUDA "A_B_C" the split keeps "B", the second piece. A value without "_" is
                // shown whole.
                if (callInfo.KUDA.contains("_")) {
                    hospinform_dialog_hosp.setText(callInfo.KUDA.split("_", -1)[1]);
                } else {
                    hospinform_dialog_hosp.setText(callInfo.KUDA);
                }
            }
            if (hospinform_dialog_diagn != null) {
                hospinform_dialog_diagn.setText(callInfo.DS1);
            }
            if (hospinform_dialog_osl != null) {
                hospinform_dialog_osl.setText(callInfo.DS2);
            }

            // A new random Id is made on every call, so the clear button and every reload give the
            // message a new identity.
            integrationMessage.Id = UUID.randomUUID().toString();
            integrationMessage.Direction = 1;
            integrationMessage.State = 1;
            // SmpCode is the first space-separated token of SMPB, so "12 Station" gives 12. This
            // parse and the next three throw NumberFormatException on non-numeric text. Nothing
            // here catches it, so it reaches whoever called setCallData.
            integrationMessage.SmpCode = Integer.parseInt(callInfo.SMPB.split(" ")[0]);
            integrationMessage.BrigadeNumber = Integer.parseInt(adis_mobile.getTeam().NUMB);
            integrationMessage.DayNumber = Integer.parseInt(callInfo.NUMV);
            integrationMessage.YearNumber = Integer.parseInt(callInfo.NGOD);
            // OffsetDateTime.parse accepts only ISO-8601 text with an offset, such as
            // "2000-01-01T10:00:00+03:00". getDateTimeWithTandTimeZone must produce that form.
            integrationMessage.CallDateTime = OffsetDateTime.parse(callInfo.getDateTimeWithTandTimeZone());
            integrationMessage.SystemCode = 2;
            // Set here and refreshed again only by the OK button just before its two sends.
            integrationMessage.MessageDateTime = OffsetDateTime.now();
        }
    }

    /**
     * Must run once per dialog. requestWindowFeature has to come before setContentView, and every
     * view field used elsewhere is bound here. Fields that open pickers get either a
     * DialogsAdapter listener or this class as their click handler, and ResizeTvEv pairs each
     * title with its value view at the shared row height.
     */
    void init() {
        Typeface font = MyApplication.font;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hospinfom_dialog_layout);
        setCanceledOnTouchOutside(false);
        hospinform_dialog_btn_close = findViewById(R.id.hospinform_dialog_btn_close);
        hospinform_dialog_clear_btn = findViewById(R.id.hospinform_dialog_clear_btn);
        hospinform_dialog_ok_btn = findViewById(R.id.hospinform_dialog_ok_btn);
        hospinform_dialog_send_btn = findViewById(R.id.hospinform_dialog_send_btn);
        title_sost = findViewById(R.id.title_sost);
        title_sost.setTypeface(font);
        title_sost.setTextSize(20);
        hospinform_dialog_btn_close.setTypeface(font);
        hospinform_dialog_clear_btn.setTypeface(font);
        hospinform_dialog_ok_btn.setTypeface(font);
        hospinform_dialog_send_btn.setTypeface(font);

        hospinform_dialog_btn_close.setOnClickListener(this);
        hospinform_dialog_clear_btn.setOnClickListener(this);
        hospinform_dialog_ok_btn.setOnClickListener(this);
        hospinform_dialog_send_btn.setOnClickListener(this);

        // The send button, which publishes the type 11 notice, is shown only when STXT equals
        // "транспортировка", ignoring case.
        if (callInfo.STXT.equalsIgnoreCase("транспортировка")) {
            hospinform_dialog_send_btn.setVisibility(View.VISIBLE);
        } else {
            hospinform_dialog_send_btn.setVisibility(View.GONE);
        }
        final int max_heigh = (int) getContext().getResources().getDimension(R.dimen.edcf_el_height);

        hospinform_dialog_rgsp = findViewById(R.id.hospinform_dialog_rgsp);
        hospinform_dialog_rgsp_title = findViewById(R.id.hospinform_dialog_rgsp_title);
        new ResizeTvEv(hospinform_dialog_rgsp_title, hospinform_dialog_rgsp).setHeight1(max_heigh);
        // The region row is always hidden. Its text is still set by setCallData and the picker,
        // and OK and send use it for the hospital lookup key.
        hospinform_dialog_rgsp.setVisibility(View.GONE);
        hospinform_dialog_rgsp_title.setVisibility(View.GONE);
        hospinform_dialog_hosp = findViewById(R.id.hospinform_dialog_hosp);
        hospinform_dialog_hosp_title = findViewById(R.id.hospinform_dialog_hosp_title);
        new ResizeTvEv(hospinform_dialog_hosp_title, hospinform_dialog_hosp).setHeight1(max_heigh);
        hospinform_dialog_hosp.setOnClickListener(v -> {
            onClickHosp();
        });
        hospinform_dialog_diagn = findViewById(R.id.hospinform_dialog_diagn);
        hospinform_dialog_diagn_title = findViewById(R.id.hospinform_dialog_diagn_title);
        new ResizeTvEv(hospinform_dialog_diagn_title, hospinform_dialog_diagn).setHeight1(max_heigh);
        hospinform_dialog_diagn.setOnClickListener(v -> {
            onClickDiag();
        });

        hospinform_dialog_start_disease_title = findViewById(R.id.hospinform_dialog_start_disease_title);
        hospinform_dialog_start_disease = findViewById(R.id.hospinform_dialog_start_disease);
        new ResizeTvEv(hospinform_dialog_start_disease_title, hospinform_dialog_start_disease).setHeight1(max_heigh);
        // The DigitsKeyListener limits typed characters to 0 through 6, so "7" cannot be typed,
        // though "60" can. The 0..6 bound itself is handed to the DialogsAdapter.
        DialogsAdapter da_0 = new DialogsAdapter(owner, 1, 1);
        da_0.setMinMax(0, 6);
        da_0.titleSetText = hospinform_dialog_start_disease_title.getText().toString();
        hospinform_dialog_start_disease.setOnClickListener(da_0.onClickSetIzmListener);
        hospinform_dialog_start_disease.setKeyListener(DigitsKeyListener.getInstance("0123456"));

        hospinform_dialog_sozn = findViewById(R.id.hospinform_dialog_sozn);
        hospinform_dialog_sozn_title = findViewById(R.id.hospinform_dialog_sozn_title);
        new ResizeTvEv(hospinform_dialog_sozn_title, hospinform_dialog_sozn).setHeight1(max_heigh);
        hospinform_dialog_sozn.setOnClickListener(this);
        hospinform_dialog_ad = findViewById(R.id.hospinform_dialog_ad);
        hospinform_dialog_ad_title = findViewById(R.id.hospinform_dialog_ad_title);
        new ResizeTvEv(hospinform_dialog_ad_title, hospinform_dialog_ad).setHeight1(max_heigh);
        // Blood pressure uses the adapter's own AD listener. getData stores its text unparsed in
        // bloodPressure, so this class does no numeric check on it.
        DialogsAdapter da_ad3 = new DialogsAdapter(owner, 0);
        da_ad3.titleSetText = hospinform_dialog_ad_title.getText().toString();

        hospinform_dialog_ad.setOnClickListener(da_ad3.onClickSetADListener);
        hospinform_dialog_chss = findViewById(R.id.hospinform_dialog_chss);
        hospinform_dialog_chss_title = findViewById(R.id.hospinform_dialog_chss_title);
        new ResizeTvEv(hospinform_dialog_chss_title, hospinform_dialog_chss).setHeight1(max_heigh);
        // Heart rate, respiration, temperature, SpO2 and glucometry use adapter mode 10. Only
        // glucometry also gets a key listener here. getData parses heart rate, respiration and
        // SpO2 as int, and temperature and glucometry as double.
        DialogsAdapter da_c0 = new DialogsAdapter(owner, 10);
        da_c0.titleSetText = hospinform_dialog_chss_title.getText().toString();

        hospinform_dialog_chss.setOnClickListener(da_c0.onClickSetIzmListener);
        hospinform_dialog_chd = findViewById(R.id.hospinform_dialog_chd);
        hospinform_dialog_chd_title = findViewById(R.id.hospinform_dialog_chd_title);
        new ResizeTvEv(hospinform_dialog_chd_title, hospinform_dialog_chd).setHeight1(max_heigh);
        DialogsAdapter da_c1 = new DialogsAdapter(owner, 10);
        da_c1.titleSetText = hospinform_dialog_chd_title.getText().toString();

        hospinform_dialog_chd.setOnClickListener(da_c1.onClickSetIzmListener);
        hospinform_dialog_t = findViewById(R.id.hospinform_dialog_t);
        hospinform_dialog_t_title = findViewById(R.id.hospinform_dialog_t_title);
        new ResizeTvEv(hospinform_dialog_t_title, hospinform_dialog_t).setHeight1(max_heigh);
        DialogsAdapter da_c2 = new DialogsAdapter(owner, 10);
        da_c2.titleSetText = hospinform_dialog_t_title.getText().toString();

        hospinform_dialog_t.setOnClickListener(da_c2.onClickSetIzmListener);
        hospinform_dialog_spo = findViewById(R.id.hospinform_dialog_spo);
        hospinform_dialog_spo_title = findViewById(R.id.hospinform_dialog_spo_title);
        new ResizeTvEv(hospinform_dialog_spo_title, hospinform_dialog_spo).setHeight1(max_heigh);
        DialogsAdapter da_c3 = new DialogsAdapter(owner, 10);
        da_c3.titleSetText = hospinform_dialog_spo_title.getText().toString();

        hospinform_dialog_spo.setOnClickListener(da_c3.onClickSetIzmListener);
        hospinform_dialog_lams = findViewById(R.id.hospinform_dialog_lams);
        hospinform_dialog_lams_title = findViewById(R.id.hospinform_dialog_lams_title);
        new ResizeTvEv(hospinform_dialog_lams_title, hospinform_dialog_lams).setHeight1(max_heigh);
        DialogsAdapter da_c4 = new DialogsAdapter(owner, 1, 1);
        da_c4.setMinMax(0, 5);
        da_c4.titleSetText = hospinform_dialog_lams_title.getText().toString();

        hospinform_dialog_lams.setOnClickListener(da_c4.onClickSetIzmListener);
        hospinform_dialog_lams.setKeyListener(DigitsKeyListener.getInstance("012345"));
        hospinform_dialog_renkin = findViewById(R.id.hospinform_dialog_renkin);
        hospinform_dialog_renkin_title = findViewById(R.id.hospinform_dialog_renkin_title);
        new ResizeTvEv(hospinform_dialog_renkin_title, hospinform_dialog_renkin).setHeight1(max_heigh);
        DialogsAdapter da_c5 = new DialogsAdapter(owner, 1, 1);
        da_c5.setMinMax(0, 6);
        da_c5.titleSetText = hospinform_dialog_renkin_title.getText().toString();

        hospinform_dialog_renkin.setOnClickListener(da_c5.onClickSetIzmListener);
        hospinform_dialog_renkin.setKeyListener(DigitsKeyListener.getInstance("0123456"));
        hospinform_dialog_ubol = findViewById(R.id.hospinform_dialog_ubol);
        hospinform_dialog_ubol_title = findViewById(R.id.hospinform_dialog_ubol_title);
        new ResizeTvEv(hospinform_dialog_ubol_title, hospinform_dialog_ubol).setHeight1(max_heigh);
        // Pain score: any digits may be typed, in any count, with bounds 0..10 handed to the
        // adapter, so "10" is reachable while the key listener alone would also let "99" through.
        DialogsAdapter da_c6 = new DialogsAdapter(owner, 1, 2);
        da_c6.setMinMax(0, 10);
        da_c6.titleSetText = hospinform_dialog_ubol_title.getText().toString();

        hospinform_dialog_ubol.setOnClickListener(da_c6.onClickSetIzmListener);
        hospinform_dialog_ubol.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        hospinform_dialog_glum = findViewById(R.id.hospinform_dialog_glum);
        hospinform_dialog_glum_title = findViewById(R.id.hospinform_dialog_glum_title);
        new ResizeTvEv(hospinform_dialog_glum_title, hospinform_dialog_glum).setHeight1(max_heigh);
        DialogsAdapter da_c7 = new DialogsAdapter(owner, 10);
        da_c7.titleSetText = hospinform_dialog_glum_title.getText().toString();

        hospinform_dialog_glum.setOnClickListener(da_c7.onClickSetIzmListener);
        hospinform_dialog_glum.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        hospinform_dialog_nber = findViewById(R.id.hospinform_dialog_nber);
        hospinform_dialog_nber_title = findViewById(R.id.hospinform_dialog_nber_title);
        new ResizeTvEv(hospinform_dialog_nber_title, hospinform_dialog_nber).setHeight1(max_heigh);
        // The yes/no and composite rows use this class as their click handler. onClick recognises
        // them by view tag, not by id.
        hospinform_dialog_nber.setOnClickListener(this);
        hospinform_dialog_nsud = findViewById(R.id.hospinform_dialog_nsud);
        hospinform_dialog_nsud_title = findViewById(R.id.hospinform_dialog_nsud_title);
        new ResizeTvEv(hospinform_dialog_nsud_title, hospinform_dialog_nsud).setHeight1(max_heigh);
        hospinform_dialog_nsud.setOnClickListener(this);
        hospinform_dialog_nsten = findViewById(R.id.hospinform_dialog_nsten);
        hospinform_dialog_nsten_title = findViewById(R.id.hospinform_dialog_nsten_title);
        new ResizeTvEv(hospinform_dialog_nsten_title, hospinform_dialog_nsten).setHeight1(max_heigh);
        hospinform_dialog_nsten.setOnClickListener(this);
        hospinform_dialog_nvdp = findViewById(R.id.hospinform_dialog_nvdp);
        hospinform_dialog_nvdp_title = findViewById(R.id.hospinform_dialog_nvdp_title);
        new ResizeTvEv(hospinform_dialog_nvdp_title, hospinform_dialog_nvdp).setHeight1(max_heigh);
        hospinform_dialog_nvdp.setOnClickListener(this);
        hospinform_dialog_nven = findViewById(R.id.hospinform_dialog_nven);
        hospinform_dialog_nven_title = findViewById(R.id.hospinform_dialog_nven_title);
        new ResizeTvEv(hospinform_dialog_nven_title, hospinform_dialog_nven).setHeight1(max_heigh);
        hospinform_dialog_nven.setOnClickListener(this);
        hospinform_dialog_no2 = findViewById(R.id.hospinform_dialog_no2);
        hospinform_dialog_no2_title = findViewById(R.id.hospinform_dialog_no2_title);
        new ResizeTvEv(hospinform_dialog_no2_title, hospinform_dialog_no2).setHeight1(max_heigh);
        hospinform_dialog_no2.setOnClickListener(this);
        hospinform_dialog_narj = findViewById(R.id.hospinform_dialog_narj);
        hospinform_dialog_narj_title = findViewById(R.id.hospinform_dialog_narj_title);
        new ResizeTvEv(hospinform_dialog_narj_title, hospinform_dialog_narj).setHeight1(max_heigh);
        hospinform_dialog_narj.setOnClickListener(this);
        hospinform_dialog_nkrov = findViewById(R.id.hospinform_dialog_nkrov);
        hospinform_dialog_nkrov_title = findViewById(R.id.hospinform_dialog_nkrov_title);
        new ResizeTvEv(hospinform_dialog_nkrov_title, hospinform_dialog_nkrov).setHeight1(max_heigh);
        hospinform_dialog_nkrov.setOnClickListener(this);
        hospinform_dialog_blanc = findViewById(R.id.hospinform_dialog_blanc);
        hospinform_dialog_blanc_title = findViewById(R.id.hospinform_dialog_blanc_title);
        // The blanc row is only bound and sized. No handler is attached and no data is read from
        // or written to it.
        new ResizeTvEv(hospinform_dialog_blanc_title, hospinform_dialog_blanc).setHeight1(max_heigh);

        hospinform_dialog_title = findViewById(R.id.hospinform_dialog_title);
        hospinform_dialog_title.setTypeface(MyApplication.font);
        // Text size scales with screen height. A height of 1200 gives 1200 * 20 / 600 = 40 px.
        hospinform_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getHeight() * 20 / 600);
        hospinform_dialog_title.setText(title);
        hospinform_dialog_hosp_data = findViewById(R.id.hospinform_dialog_hosp_data);
        if (type == 0) {
            hospinform_dialog_hosp_data.setVisibility(View.GONE);
        } else {
            hospinform_dialog_hosp_data.setVisibility(View.VISIBLE);
        }
        // setData needs the views bound above and the shared objects prepared by load.
        setData();
    }

    /**
     * Item ids are indices into hospCons. Id -1 clears both hospital and region, id -2 changes
     * nothing, and any other id copies that entry into the views and into informatorData2, then
     * resolves its OID. An empty value skips all of this, but every path releases the guard.
     */
    void onClickHosp() {
        if (count_open_sethosp == 0) {
            count_open_sethosp = 1;
            LogClass.LogToView(new Object() {
            }, "Нажат выбор стационара");

            ArrayList<ListViewRecycleAdapter.ListItem> names_temp = new ArrayList<>();
            for (int i = 0; i < hospCons.size(); i++) {
                names_temp.add(new ListViewRecycleAdapter.ListItem(i, hospCons.get(i).hosp));
            }
            LogClass.LogToView(new Object() {
            }, "Размер списка " + names_temp.size() + "====================== ");
            ListDialog something = new ListDialog(getContext(), names_temp, "СТАЦИОНАР");
            something.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {
                    }, "22Выбран резултат название: " + selected_value.value);
                    LogClass.LogToView(new Object() {
                    }, "22Выбран резултат id: " + selected_value.id);
                    if (!selected_value.value.equals("")) {
                        if (selected_value.id.equals(String.valueOf(-1))) {
                            LogClass.LogToView(new Object() {
                            }, "22selected_value.id=-1 ");
                            hospinform_dialog_hosp.setText("");
                            hospinform_dialog_rgsp.setText("");
                        } else if (selected_value.id.equals(String.valueOf(-2))) {
                        } else {
                            Directory dr = new Directory();
                            int vibor = Integer.parseInt(selected_value.id);
                            hospinform_dialog_hosp.setText(hospCons.get(vibor).hosp);
                            hospinform_dialog_rgsp.setText(hospCons.get(vibor).rgsp);
                            informatorData2.Hosp = hospCons.get(vibor).hosp;
                            informatorData2.Rgsp = hospCons.get(vibor).rgsp;
                            // Directory maps the region and hospital pair to an id that getHospOid
                            // then exchanges for an organization OID. The exchange is
                            // asynchronous, so a send made before the reply arrives carries the
                            // previous OrganizationOid.
                            String id = dr.getHospAdisId(hospCons.get(vibor).rgsp, hospCons.get(vibor).hosp);
                            LogClass.LogToView(new Object() {
                            }, "id ==  " + id);
                            getHospOid(id);
                        }
                    }
                    count_open_sethosp = 0;
                }
            });
            something.show();
        }
    }

    /**
     * A blank id only shows a toast. An empty translater address makes the method do nothing at
     * all. Otherwise the lookup runs through Translater, and only a reply whose success is true
     * writes OrganizationOid.
     */
    void getHospOid(String adisid) {
        if (!adisid.isBlank()) {
            Translater s;
            if (!MyApplication.getDC().spr.adistranslater_address.isEmpty()) {
                s = new Translater(MyApplication.getDC().spr.adistranslater_address, false);
                s.setEvetsListener(new REST.RESTEventsListener() {
                    @Override
                    public void onEvent(String event, String messge) {
                        LogClass.LogToView2(new Object() {
                        }, String.format("event=%s value=%s", event, messge));
                        if (event.equals("error")) {
                        }
                    }

                    @Override
                    public void onResponse(String methodname, String code, JSONObject response) throws JSONException {
                        LogClass.LogToView2(new Object() {
                        }, String.format("methodName=%s code=%s ", methodname, code));
                        LogClass.LogToView2(new Object() {
                        }, String.format("response=%s ", response));
                        boolean success = false;
                        // A reply without a success key counts as a failure.
                        if (response.has("success")) {
                            success = response.getBoolean("success");
                        }
                        if (success) {
                            JSONObject jObjResponse = response.getJSONObject("content");
                            Gson g1 = new GsonBuilder().create();
                            Retranslater retranslater = g1.fromJson(jObjResponse.toString(), Retranslater.class);
                            LogClass.LogToView2(new Object() {
                            }, String.format("organizationOid=%s ", retranslater.organizationOid));
                            informatorData2.OrganizationOid = retranslater.organizationOid;
                        } else {
                            // The toast text is chosen in steps: the whole response, replaced by
                            // "message" when present, then by "errors" when present. So
                            // {"message":"m","errors":"e"} shows "e", and {"message":"m"} shows
                            // "m".
                            String error_message = response.toString();
                            if (response.has("message"))
                                error_message = response.getString("message");
                            String error_test = error_message;
                            if (response.has("errors"))
                                error_test = response.getString("errors");
                            new ToastMessage(getContext(), error_test).show();
                        }
                    }
                });
                s.getByAdisCodeAndRegion(MyApplication.region, adisid);
            }
        } else {
            new ToastMessage(getContext(), "В СПРАВОЧНИКЕ ОТСУТСТВУЕТ ИДЕНТИФИКАТОР СТАЦИОНАРА").show();
        }
    }

    /**
     * Copies the shared payload into the views. If the envelope's AdditionalData carries
     * PatientData, it first becomes informatorData2; this is how a message loaded from file
     * reaches the fields. The four composite rows show summaries built from PatientData
     * sub-objects. getData never reads those summaries back, so the sub-objects change only
     * through their sub-dialogs.
     */
    void setData() {
        if (integrationMessage != null) {
            if (((InformatorDataMy) (integrationMessage.AdditionalData)) != null && ((InformatorDataMy) (integrationMessage.AdditionalData)).PatientData != null) {
                informatorData2 = (InformatorDataMy) integrationMessage.AdditionalData;
            }
            if (informatorData2 != null) {
                hospinform_dialog_sozn.setText(informatorData2.PatientData.consciousness);
                hospinform_dialog_ad.setText(informatorData2.PatientData.bloodPressure);

                // Nullable numbers show as empty text when null, which getData turns back into
                // null.
                if (informatorData2.PatientData.startDisease == null) {
                    hospinform_dialog_start_disease.setText("");
                } else {
                    hospinform_dialog_start_disease.setText(String.valueOf(informatorData2.PatientData.startDisease));
                }
                if (informatorData2.PatientData.heartRate == null) {
                    hospinform_dialog_chss.setText("");
                } else {
                    hospinform_dialog_chss.setText(String.valueOf(informatorData2.PatientData.heartRate));
                }
                if (informatorData2.PatientData.respirationRate == null) {
                    hospinform_dialog_chd.setText("");
                } else {
                    hospinform_dialog_chd.setText(String.valueOf(informatorData2.PatientData.respirationRate));
                }
                // Temperature and glucometry are primitives, so 0 stands for "not entered" and
                // shows as empty. A measured 0 would also show as blank.
                if (informatorData2.PatientData.temperature == 0) {
                    hospinform_dialog_t.setText("");
                } else {
                    hospinform_dialog_t.setText(String.valueOf(informatorData2.PatientData.temperature));
                }
                if (informatorData2.PatientData.spO2 == null) {
                    hospinform_dialog_spo.setText("");
                } else {
                    hospinform_dialog_spo.setText(String.valueOf(informatorData2.PatientData.spO2));
                }
                if (informatorData2.PatientData.vAS == null) {
                    hospinform_dialog_ubol.setText("");
                } else {
                    hospinform_dialog_ubol.setText(String.valueOf(informatorData2.PatientData.vAS));
                }
                if (informatorData2.PatientData.lAMS == null) {
                    hospinform_dialog_lams.setText("");
                } else {
                    hospinform_dialog_lams.setText(String.valueOf(informatorData2.PatientData.lAMS));
                }
                if (informatorData2.PatientData.mRS == null) {
                    hospinform_dialog_renkin.setText("");
                } else {
                    hospinform_dialog_renkin.setText(String.valueOf(informatorData2.PatientData.mRS));
                }
                if (informatorData2.PatientData.glucometry == 0) {
                    hospinform_dialog_glum.setText("");
                } else {
                    hospinform_dialog_glum.setText(String.valueOf(informatorData2.PatientData.glucometry));
                }
                // Flags show the labels from nberem, which getData maps back to booleans.
                if (informatorData2.PatientData.pregnant) {
                    hospinform_dialog_nber.setText("ДА");
                } else {
                    hospinform_dialog_nber.setText("НЕТ");
                }
                if (informatorData2.PatientData.convulsions) {
                    hospinform_dialog_nsud.setText("ДА");
                } else {
                    hospinform_dialog_nsud.setText("НЕТ");
                }
                if (informatorData2.PatientData.stenosis) {
                    hospinform_dialog_nsten.setText("ДА");
                } else {
                    hospinform_dialog_nsten.setText("НЕТ");
                }
                if (informatorData2.PatientData.oxygenSupport) {
                    hospinform_dialog_no2.setText("ДА");
                } else {
                    hospinform_dialog_no2.setText("НЕТ");
                }
                // Airway summary: with presence true, tools ["A","B"] and ALV true, the row reads
                // "ДА, A, B, ИВЛ". With presence false it reads "НЕТ", whatever the tools and ALV
                // hold.
                StringBuilder nvdpsb = new StringBuilder();
                if (informatorData2.PatientData.iFA.presence) {
                    nvdpsb.append("ДА");
                    if (informatorData2.PatientData.iFA.tool.size() > 0) {
                        for (String s : informatorData2.PatientData.iFA.tool) {
                            nvdpsb.append(", ").append(s);
                        }
                    }
                    if (informatorData2.PatientData.iFA.ALV) {
                        nvdpsb.append(", ИВЛ");
                    }

                } else {
                    nvdpsb.append("НЕТ");
                }
                hospinform_dialog_nvdp.setText(nvdpsb.toString());

                // Venous access follows the same pattern: presence true with methods ["M1","M2"]
                // gives "ДА, M1, M2".
                StringBuilder venasb = new StringBuilder();
                if (informatorData2.PatientData.venousAccess.presence) {
                    venasb.append("ДА");
                    if (informatorData2.PatientData.venousAccess.method.size() > 0) {
                        for (String s : informatorData2.PatientData.venousAccess.method) {
                            venasb.append(", ").append(s);
                        }
                    }
                } else {
                    venasb.append("НЕТ");
                }
                hospinform_dialog_nven.setText(venasb.toString());

                StringBuilder krovsb = new StringBuilder();
                // With bleeding present, the row is "ДА, " followed by the bleeding type.
                if (informatorData2.PatientData.bleeding.presence) {
                    krovsb.append("ДА");
                    krovsb.append(", ").append(informatorData2.PatientData.bleeding.type);
                } else {
                    krovsb.append("НЕТ");
                }
                hospinform_dialog_nkrov.setText(krovsb.toString());

                StringBuilder nrhsb = new StringBuilder();
                // The tourniquet time is shown as hours and minutes: an applicationTime at 14:05
                // gives "ДА, 14:05". With no time set, the row is only "ДА".
                if (informatorData2.PatientData.bleeding.arterialTourniquet.presence) {
                    nrhsb.append("ДА");
                    if (informatorData2.PatientData.bleeding.arterialTourniquet.applicationTime != null) {
                        String time = informatorData2.PatientData.bleeding.arterialTourniquet.applicationTime.format(DateTimeFormatter.ofPattern("HH:mm"));
                        nrhsb.append(", ").append(time);
                    }
                } else {
                    nrhsb.append("НЕТ");
                }
                hospinform_dialog_narj.setText(nrhsb.toString());
            }
        }
    }

    /**
     * objectMapper is created in load and used for every JSON read and write here. fileData2 is
     * set by load when a call is present and is the file saveDataToFile writes.
     */
    ObjectMapper objectMapper;
    File fileData, fileData2;

    /**
     * Reverse of setData for the plain fields. Blank numeric fields become null, or 0 for
     * temperature and glucometry. Parsing runs field by field inside one try, so a non-numeric
     * value such as "9a" in heart rate leaves heart rate and every later field unchanged. It also
     * skips setting MessageType, and the exception is only logged.
     */
    void getData() {
        try {
            // When there is no PatientData, only MessageType is set.
            if (informatorData2.PatientData != null) {
                informatorData2.PatientData.consciousness = hospinform_dialog_sozn.getText().toString();
                informatorData2.PatientData.bloodPressure = hospinform_dialog_ad.getText().toString();
                // The age is copied from the call each time, not from a view.
                informatorData2.PatientData.VOZR = callInfo.VOZR;
                if (!hospinform_dialog_start_disease.getText().toString().isBlank()) {
                    informatorData2.PatientData.startDisease = Integer.parseInt(hospinform_dialog_start_disease.getText().toString());
                } else {
                    informatorData2.PatientData.startDisease = null;
                }
                if (!hospinform_dialog_chss.getText().toString().isBlank()) {
                    informatorData2.PatientData.heartRate = Integer.parseInt(hospinform_dialog_chss.getText().toString());
                } else {
                    informatorData2.PatientData.heartRate = null;
                }
                if (!hospinform_dialog_chd.getText().toString().isBlank()) {
                    informatorData2.PatientData.respirationRate = Integer.parseInt(hospinform_dialog_chd.getText().toString());
                } else {
                    informatorData2.PatientData.respirationRate = null;
                }
                // A blank temperature stores 0, the "not entered" value. Glucometry
                // below is handled the same way.
                if (!hospinform_dialog_t.getText().toString().isBlank()) {
                    informatorData2.PatientData.temperature = Double.parseDouble(hospinform_dialog_t.getText().toString());
                } else {
                    informatorData2.PatientData.temperature = 0;
                }
                if (!hospinform_dialog_spo.getText().toString().isBlank()) {
                    informatorData2.PatientData.spO2 = Integer.parseInt(hospinform_dialog_spo.getText().toString());
                } else {
                    informatorData2.PatientData.spO2 = null;
                }
                if (!hospinform_dialog_ubol.getText().toString().isBlank()) {
                    informatorData2.PatientData.vAS = Integer.parseInt(hospinform_dialog_ubol.getText().toString());
                } else {
                    informatorData2.PatientData.vAS = null;
                }
                if (!hospinform_dialog_lams.getText().toString().isBlank()) {
                    informatorData2.PatientData.lAMS = Integer.parseInt(hospinform_dialog_lams.getText().toString());
                } else {
                    informatorData2.PatientData.lAMS = null;
                }
                if (!hospinform_dialog_renkin.getText().toString().isBlank()) {
                    informatorData2.PatientData.mRS = Integer.parseInt(hospinform_dialog_renkin.getText().toString());
                } else {
                    informatorData2.PatientData.mRS = null;
                }
                if (!hospinform_dialog_glum.getText().toString().isBlank()) {
                    informatorData2.PatientData.glucometry = Double.parseDouble(hospinform_dialog_glum.getText().toString());
                } else {
                    informatorData2.PatientData.glucometry = 0;
                }

                // Any text other than the yes label, ignoring case, stores false.
                informatorData2.PatientData.pregnant = hospinform_dialog_nber.getText().toString().equalsIgnoreCase("ДА");
                informatorData2.PatientData.convulsions = hospinform_dialog_nsud.getText().toString().equalsIgnoreCase("ДА");
                informatorData2.PatientData.stenosis = hospinform_dialog_nsten.getText().toString().equalsIgnoreCase("ДА");
                informatorData2.PatientData.oxygenSupport = hospinform_dialog_no2.getText().toString().equalsIgnoreCase("ДА");
            }

            // The copies made for sending get their own MessageType in getJSONparams(int) and
            // sendToRabbit, overriding this value.
            informatorData2.MessageType = 2;
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: " + e);
        }
    }

    /**
     * Widens the window to LoadActiviti.screen_width each time the dialog starts. The early return
     * covers a dialog that has no window.
     */
    @Override
    protected void onStart() {
        super.onStart();
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams params = window.getAttributes();
        params.width = LoadActiviti.screen_width;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Dispatch runs in two stages. The switch handles the buttons by id, then the tag checks
        // below open the pickers and sub-dialogs. The consciousness case in the switch only logs;
        // its picker opens through the tag check.
        switch (v.getId()) {
            case R.id.hospinform_dialog_btn_close:
                dismiss();
                break;
            // Clear drops all edits and the chosen hospital by building new shared objects, then
            // redraws the views from the fresh payload's defaults.
            case R.id.hospinform_dialog_clear_btn:
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_clear_btn");
                initinformatorData();
                setData();
                break;

            case R.id.hospinform_dialog_ok_btn: {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_ok_btn");
                getData();
                // The lookup key is the first space-separated token of the region text followed by
                // the hospital text. Region "12 North" and hospital "City" give "12City". A null
                // result sends to the default broker and queue.
                String filenm = hospinform_dialog_rgsp.getText().toString().split(" ")[0] + hospinform_dialog_hosp.getText().toString();
                Hosp hosp = dc.checkHospInHospInformator(filenm);
                integrationMessage.MessageDateTime = OffsetDateTime.now();
                // Two messages go out: type 2 without the consultation diagnosis, then type 3
                // without patient data and phone number. Only a confirmed type 3 send closes the
                // dialog.
                sendToRabbit(hosp, null, 2);
                sendToRabbit(hosp, null, 3);
            }
            break;
            case R.id.hospinform_dialog_send_btn: {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_send_btn");
                getData();
                String filenm = hospinform_dialog_rgsp.getText().toString().split(" ")[0] + hospinform_dialog_hosp.getText().toString();
                Hosp hosp = dc.checkHospInHospInformator(filenm);
                // Type 11 puts the fixed notice text into MessageText and keeps every payload
                // field.
                sendToRabbit(hosp, "БРИГАДА ПОДЪЕЗЖАЕТ", 11);
            }
            break;
            case R.id.hospinform_dialog_sozn:
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_sozn");
                break;
        }
        // Each check compares tags with equals, so the layout must give these views distinct tags.
        // A view without a tag, such as the buttons, skips all of them.
        if (v.getTag() != null) {
            if (v.getTag().equals(hospinform_dialog_sozn.getTag())) {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_sozn");
                clickListingItem(soznznie, hospinform_dialog_sozn, "СОЗНАНИЕ");
            }
            if (v.getTag().equals(hospinform_dialog_nber.getTag())) {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_nber");
                clickListingItem(nberem, hospinform_dialog_nber, "НАЛИЧИЕ БЕРЕМЕННОСТИ");
            }
            if (v.getTag().equals(hospinform_dialog_nsud.getTag())) {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_nsud");
                clickListingItem(nberem, hospinform_dialog_nsud, "НАЛИЧИЕ СУДОРОГ");
            }
            if (v.getTag().equals(hospinform_dialog_nsten.getTag())) {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_nsten");
                clickListingItem(nberem, hospinform_dialog_nsten, "НАЛИЧИЕ СТЕНОЗА ВДП");
            }
            if (v.getTag().equals(hospinform_dialog_no2.getTag())) {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_no2");
                clickListingItem(nberem, hospinform_dialog_no2, "НАЛИЧИЕ КИСЛОРОДНОЙ ПОДДЕРЖКИ");
            }
            if (v.getTag().equals(hospinform_dialog_nvdp.getTag())) {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_nvdp");
                // getData runs first, so the JSON handed to the sub-dialog carries the values
                // currently on screen. The returned JSON is parsed as PatientData, and only its
                // iFA part is merged back before the redraw. A parse failure is logged and leaves
                // the data unchanged.
                getData();
                ProtezIVLDialog protezIVLDialog = new ProtezIVLDialog(owner, getJSONparamsPatient());
                protezIVLDialog.setProtezIVLDialogListener(selected_value -> {
                    LogClass.LogToView2(new Object() {
                    }, "selected_value: " + selected_value);
                    try {
                        PatientData patientData = objectMapper.readValue(selected_value, PatientData.class);
                        informatorData2.PatientData.iFA = patientData.iFA;
                        setData();
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "ProtezIVLDialog Exception: " + e);
                    }
                });
                protezIVLDialog.show();
            }
            if (v.getTag().equals(hospinform_dialog_nven.getTag())) {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_nven");
                getData();
                VenoznyDostupDialog venoznyDostupDialog = new VenoznyDostupDialog(owner, getJSONparamsPatient());
                // Same round trip as the airway dialog, merging only venousAccess.
                venoznyDostupDialog.setProtezIVLDialogListener(selected_value -> {
                    LogClass.LogToView(new Object() {
                    }, "Сработал onReturn ");
                    LogClass.LogToView2(new Object() {
                    }, "selected_value: " + selected_value);
                    try {
                        PatientData patientData = objectMapper.readValue(selected_value, PatientData.class);
                        informatorData2.PatientData.venousAccess = patientData.venousAccess;
                        setData();
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "VenoznyDostupDialog Exception: " + e);
                    }
                });
                venoznyDostupDialog.show();
            }
            if (v.getTag().equals(hospinform_dialog_narj.getTag())) {
                // The tourniquet dialog opens only when the bleeding type is "ВНЕШНЕЕ", ignoring
                // case. For any other type, or none, the tap does nothing.
                if (informatorData2.PatientData.bleeding.type != null && informatorData2.PatientData.bleeding.type.equalsIgnoreCase("ВНЕШНЕЕ")) {
                    LogClass.LogToView(new Object() {
                    }, "hospinform_dialog_narj");
                    getData();
                    EditJgutTimeDialog editJgutTimeDialog = new EditJgutTimeDialog(owner, getJSONparamsPatient());
                    editJgutTimeDialog.setEditJgutTimeDialogListener(new EditJgutTimeDialog.EditJgutTimeDialogListener() {
                        @Override
                        public void onReturn(String selected_value) {
                            LogClass.LogToView(new Object() {
                            }, "setEditJgutTimeDialogListener: " + selected_value);
                            try {
                                PatientData patientData = objectMapper.readValue(selected_value, PatientData.class);
                                // Only the tourniquet sub-object is merged; bleeding presence and
                                // type stay as they were.
                                informatorData2.PatientData.bleeding.arterialTourniquet = patientData.bleeding.arterialTourniquet;
                                setData();
                            } catch (Exception e) {
                                LogClass.LogToView(new Object() {
                                }, "EditJgutTimeDialog Exception: " + e);
                            }
                        }
                    });
                    editJgutTimeDialog.show();
                }
            }
            if (v.getTag().equals(hospinform_dialog_nkrov.getTag())) {
                LogClass.LogToView(new Object() {
                }, "hospinform_dialog_nkrov");
                getData();
                BloodRainDialog bloodRainDialog = new BloodRainDialog(owner, getJSONparamsPatient());
                bloodRainDialog.setBloodRainDialogListener(new BloodRainDialog.BloodRainDialogListener() {
                    @Override
                    public void onReturn(String selected_value) {
                        LogClass.LogToView(new Object() {
                        }, "setBloodRainDialogListener: " + selected_value);
                        try {
                            PatientData patientData = objectMapper.readValue(selected_value, PatientData.class);
                            // Presence and type are merged. When the new type is missing or is not
                            // "ВНЕШНЕЕ", the tourniquet is reset to a new ArterialTourniquet, so
                            // the tourniquet row cannot keep data for a type whose editor cannot
                            // be opened.
                            informatorData2.PatientData.bleeding.presence = patientData.bleeding.presence;
                            informatorData2.PatientData.bleeding.type = patientData.bleeding.type;
                            if (patientData.bleeding.type == null || !patientData.bleeding.type.equalsIgnoreCase("ВНЕШНЕЕ")) {
                                informatorData2.PatientData.bleeding.arterialTourniquet = new ArterialTourniquet();
                            }
                            setData();
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {
                            }, "BloodRainDialog Exception: " + e);
                        }
                    }
                });
                bloodRainDialog.show();
            }
        }
    }

    /**
     * Serializes the full envelope with the live payload attached, after storing the phone number
     * saved under "phoneNumber" in the "tabletConfig" preferences; an unset number stores "". The
     * result is what the call file holds. A serialization error gives an empty string.
     */
    String getJSONparams() {
        String result = "";
        SharedPreferences prefs = owner.getSharedPreferences("tabletConfig", Context.MODE_PRIVATE);
        String phoneNumber = prefs.getString("phoneNumber", "");
        try {
            informatorData2.PhoneNumber = phoneNumber;
            integrationMessage.AdditionalData = informatorData2;
            result = objectMapper.writeValueAsString(integrationMessage);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: 1" + e);
        }
        return result;
    }

    /**
     * Builds the payload for one message type from a copy, so informatorData2 keeps its own
     * fields. Type 2 drops ConsultationDiagnosis, type 3 drops PatientData and PhoneNumber, and
     * any other type, such as 11, keeps everything. i is the shared envelope itself, not a copy,
     * so its AdditionalData is left pointing at this copy afterwards.
     */
    String getJSONparams(int type_show) {
        String result = "";
        SharedPreferences prefs = owner.getSharedPreferences("tabletConfig", Context.MODE_PRIVATE);
        String phoneNumber = prefs.getString("phoneNumber", "");
        IntegrationMessage i = integrationMessage;
        try {
            InformatorDataMy copy = informatorData2.copy();
            copy.PhoneNumber = phoneNumber;
            copy.MessageType = type_show;
            if (type_show == 2) {
                copy.ConsultationDiagnosis = null;
            } else if (type_show == 3) {
                copy.PatientData = null;
                copy.PhoneNumber = null;
            }
            i.AdditionalData = copy;
            result = objectMapper.writeValueAsString(i);
            LogClass.LogToView(new Object() {
            }, "result: " + result);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: 1" + e);
        }
        return result;
    }

    /**
     * Only PatientData is serialized. This is the JSON the sub-dialogs receive and return.
     */
    String getJSONparamsPatient() {
        String result = "";
        try {
            result = objectMapper.writeValueAsString(informatorData2.PatientData);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: 2" + e);
        }
        return result;
    }

    /**
     * Stores the envelope with whatever AdditionalData it holds at that moment, together with the
     * payload's hospital, region and OID.
     */
    void saveToBD() {
        DatabaseManager dbManager = new DatabaseManager();
        dbManager.addIntegrationMessageWithOID(integrationMessage, informatorData2.Hosp, informatorData2.Rgsp, informatorData2.OrganizationOid, true);
        dbManager.closeDataBaseManager();
    }

    /**
     * Same as above, but for a given envelope. Hospital, region and OID still come from
     * informatorData2.
     */
    void saveToBD(IntegrationMessage im) {
        DatabaseManager dbManager = new DatabaseManager();
        dbManager.addIntegrationMessageWithOID(im, informatorData2.Hosp, informatorData2.Rgsp, informatorData2.OrganizationOid, true);
        dbManager.closeDataBaseManager();
    }

    /**
     * Opens a list of the given options for a text view; el must be a TextView. Item ids are
     * option indices. -1 clears the text, -2 leaves it as it is, and any other id writes that
     * option's string.
     */
    void clickListingItem(String[] names, View el, String title) {
        if (count_open == 0) {
            count_open = 1;
            ArrayList<ListViewRecycleAdapter.ListItem> names_temp = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                names_temp.add(new ListViewRecycleAdapter.ListItem(i, names[i]));
            }
            TextView textView = (TextView) el;
            ListDialog something = new ListDialog(getContext(), names_temp, title);
            something.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {
                    }, "Выбоор " + title + ": " + selected_value.value);
                    if (selected_value.id.equals(String.valueOf(-1))) {
                        LogClass.LogToView(new Object() {
                        }, "===list_dialog_clear_btn ");
                        textView.setText("");
                    } else if (selected_value.id.equals(String.valueOf(-2))) {
                        LogClass.LogToView(new Object() {
                        }, "===list_dialog_close_btn ");
                    } else {
                        textView.setText(selected_value.value);
                    }
                    count_open = 0;
                }
            });
            something.show();
        }
    }

    /**
     * Writes the full envelope JSON, replacing any earlier content. mkdir creates only the last
     * folder level, so the parent of the call folder must already exist. Errors while writing are
     * only logged.
     */
    void saveDataToFile(File file) {
        LogClass.LogToView2(new Object() {
        }, "file: " + file.getAbsolutePath());
        String data = getJSONparams();
        try {
            File folder_file = file.getParentFile();
            if (!folder_file.exists()) {
                folder_file.mkdir();
            }
            if (!file.exists()) file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file, false);
            stream.write(data.getBytes());
            stream.flush();
            stream.close();
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка при сохранении json " + e);
        }
    }

    /**
     * A missing file reads as empty text, which load treats the same as having no saved data.
     */
    String readDataFromFile(File file) {
        if (file.exists()) {
            return FileUtils.readFileData(file);
        }
        return "";
    }

    /**
     * Persists, then publishes. Every type except 3 first rewrites the call file. Types 2 and 3
     * store a trimmed copy in the database, while other types store the envelope just as
     * saveDataToFile left it, with the live payload. MessageText is set on the live payload, so
     * OK's null clears any earlier notice text before both of its sends.
     */
    void sendToRabbit(Hosp hosp, String send_message, Integer type_send) {
        informatorData2.MessageText = send_message;
        if (type_send != 3) {
            saveDataToFile(fileData2);
        }
        if (type_send == 2) {
            IntegrationMessage i = integrationMessage;

            InformatorDataMy copy = informatorData2.copy();
            copy.MessageType = type_send;
            copy.ConsultationDiagnosis = null;
            i.AdditionalData = copy;
            saveToBD(i);
        } else if (type_send == 3) {
            IntegrationMessage i = integrationMessage;

            InformatorDataMy copy = informatorData2.copy();
            copy.MessageType = type_send;
            copy.PatientData = null;
            copy.PhoneNumber = null;
            i.AdditionalData = copy;
            saveToBD(i);
        } else {
            saveToBD();
        }

        // Routing starts from the configured default broker and queue. A known hospital replaces
        // the queue, falling back to the default when its own queue is blank, and replaces the
        // broker only when its own address is not blank. Example: a hospital with queue "" and
        // address "x" uses broker "x" with the default queue.
        String rabbitmq_name_1 = dc.informator_amqp;
        String rabbit_name_QQ = dc.hospInform.defRabbitQueue;

        if (hosp != null) {
            rabbit_name_QQ = hosp.rabbitQueue;
            if (hosp.rabbitAMQP != null && !hosp.rabbitAMQP.isBlank()) {
                rabbitmq_name_1 = hosp.rabbitAMQP;
            }
            if (hosp.rabbitQueue.isBlank()) {
                rabbit_name_QQ = dc.hospInform.defRabbitQueue;
            }
        }
        // All sends made in this call share this manager, its expiration string and its broker
        // address.
        RabbitServerManager server_rabbit = new RabbitServerManager(owner, rabbitmq_name_1, -1, true, "/");
        server_rabbit.setServerQueue_name(rabbit_name_QQ);
        server_rabbit.setExpiration("3600000");
        server_rabbit.initData();
        LogClass.LogToView(new Object() {
        }, "rabbit_name_QQ: " + rabbit_name_QQ);
        LogClass.LogToView(new Object() {
        }, "rabbit_string1: " + rabbitmq_name_1);

        RabbitServerManager.RabbitSendEvetsListener rrs = new RabbitServerManager.RabbitSendEvetsListener() {
            @Override
            public void onEvent(String event, int code) {
                LogClass.LogToView(new Object() {
                }, "Событие: [" + event + "] значение: [" + code + "]");
                // Code 101 counts as delivered. A delivered type 3 message reports 101 * 100 + 1 =
                // 10101 to the listener and closes the dialog; dismiss then reports (0, "dismiss")
                // as well. Delivered types 2 and 11 only show the toast, and any other code shows
                // the error toast.
                if (code == 101) {
                    ToastMessage msg = new ToastMessage(owner, "ДАННЫЕ ОТПРАВЛЕНЫ");
                    msg.show();

                    if (type_send == 3) {
                        listener.onReturn(101 * 100 + 1, "dismiss");
                        dismiss();
                    }
                } else {
                    ToastMessage msg = new ToastMessage(owner, "ОШИБКА ПРИ ОТПРАВКЕ ДАННЫХ");
                    msg.show();
                }
            }
        };
        LogClass.LogToView(new Object() {
        }, "!!!!!!!!!!!!!!!!!!Отправиляем: \n" + getJSONparams(type_send));
        server_rabbit.setRabbitSendEvetsListener(rrs);
        server_rabbit.sendRabbit(getJSONparams(type_send).getBytes());
        // When the hospital has a test queue, the same payload is sent again through the same
        // manager after it switches to that queue name.
        if (hosp != null && hosp.rabbitQueueTest != null && !hosp.rabbitQueueTest.isBlank()) {
            server_rabbit.setServerQueue_name(hosp.rabbitQueueTest);
            server_rabbit.initData();
            server_rabbit.sendRabbit(getJSONparams(type_send).getBytes());
        }
    }

    /**
     * Re-entry guard for the diagnosis picker, reset in its callback.
     */
    int open_diag_1 = 0;

    /**
     * The diagnosis list is loaded from Directory on every tap, even while the guard blocks a
     * second picker. Item ids are diagnosis codes. -1 and a single-space value clear only the
     * text, so ConsultationDiagnosis keeps its earlier value, and -2 does nothing. Any other code
     * is looked up again, and "mkb name" is written to both the view and ConsultationDiagnosis;
     * mkb "I10" with name "X" gives "I10 X".
     */
    public void onClickDiag() {
        LogClass.LogToView(new Object() {
        }, "Нажат основной диагноз");
        Directory spr = new Directory();
        List<Directory.Diagn> diagn_list_1 = spr.getDiagn();
        ArrayList<ListViewRecycleAdapter.ListItem> names_temp = new ArrayList<>();
        for (int i = 0; i < diagn_list_1.size(); i++) {
            names_temp.add(new ListViewRecycleAdapter.ListItem(diagn_list_1.get(i).kod, diagn_list_1.get(i).getStringValue()));
        }
        if (open_diag_1 == 0) {
            open_diag_1 = 1;
            //------------------ Основной диагноз------------------
            LogClass.LogToView(new Object() {
            }, "Размер списка " + names_temp.size());
            ListDialog listDialog = new ListDialog(getContext(), names_temp, "ОСНОВНОЙ ДИАГНОЗ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {
                    }, "Выбран диагноз: " + selected_value.value);
                    if (selected_value.id.equals(String.valueOf(-1))) {
                        hospinform_dialog_diagn.setText("");
                    } else if (selected_value.id.equals(String.valueOf(-2))) {
                    } else {
                        if (!selected_value.value.equals("")) {
                            if (selected_value.value.equals(" ")) {
                                hospinform_dialog_diagn.setText("");
                            } else {
                                String kod_d = selected_value.id;
                                LogClass.LogToView(new Object() {
                                }, "kod_d у выбраннного диагноза: " + kod_d);
                                Directory.Diagn vibor_diag = spr.getDiagnOnKod(kod_d);
                                hospinform_dialog_diagn.setText(vibor_diag.mkb + " " + vibor_diag.name);
                                informatorData2.ConsultationDiagnosis = vibor_diag.mkb + " " + vibor_diag.name;
                                LogClass.LogToView(new Object() {
                                }, "TYPE edcf_diag_osn_txt.getText(): " + hospinform_dialog_diagn.getText());
                            }
                        }
                    }
                    open_diag_1 = 0;
                }
            });
            listDialog.show();
        }
    }
}
