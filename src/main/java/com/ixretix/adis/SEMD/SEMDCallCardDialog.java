/*
 * Shows one call card in a dialog and manages its case on the municipal SEMD server over REST: it
 * finds the case, creates or updates it, attaches the patient, sets the in-work or on-paper status
 * and uploads the reviewer list. The constructor fills the views from the CallCard and then starts
 * two independent asynchronous lookups. getMunicipalCall5 fills callMunicipal and armCall and then
 * fetches a JSON draft. getCaseByAdisId fills aCase, draws its documents and re-evaluates the
 * buttons. The button handlers read that shared state, so their results depend on those lookups
 * having finished, and creation chains createCase, addPatient, setCaseWork and updateReviewers.
 */
package com.ixretix.adis.SEMD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.License;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.CallList.CallListParams;
import com.ixretix.adis.SEMD.Case.Case;
import com.ixretix.adis.SEMD.Employees.Workplace;
import com.ixretix.adis.SEMD.RESTs.Document;
import com.ixretix.adis.SEMD.RESTs.Helper;
import com.ixretix.adis.SEMD.RESTs.SEMDFileUploader;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;
import com.ixretix.adis.SEMD.Reviewers.Participant;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.Tools.ScreenTools;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Calls;
import com.ixretix.adis.dialogs.AdisAlertDialog;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one call for the lifetime of the dialog. aCase, callMunicipal and armCall are
 * filled only by network callbacks started in the constructor and stay null until those arrive, so
 * each handler that reads them runs against whatever has been loaded so far.
 */
public class SEMDCallCardDialog extends Dialog implements View.OnClickListener {


    /**
     * Owner activity captured in the constructor. It stays null when the dialog was built from a
     * non-Activity context, because setOwnerActivity is only called for Activity contexts. It is
     * used for the confirmation dialog and for runOnUiThread after a reviewer upload.
     */
    Activity activity;

    /**
     * checkbutton decides which of create and edit is visible. The paper button's label also
     * serves as the mode that setCaseInPaper branches on.
     */
    Button scc_dialog_close_btn, scc_dialog_edit_btn,scc_dialog_create_btn, scc_dialog_paper_btn, scc_dialog_updateR_btn;
    /**
     * Container that is hidden together with the edit button for a new case and shown with it
     * otherwise.
     */
    LinearLayout btn2222;

    TextView scc_dialog_callN;
    TextView scc_dialog_callN_title;
    TextView scc_dialog_date;
    TextView scc_dialog_date_title;
    TextView scc_dialog_adres;
    TextView scc_dialog_adres_title;
    TextView scc_dialog_ktov;
    TextView scc_dialog_ktov_title;
    TextView scc_dialog_reason;
    TextView scc_dialog_reason_title;
    TextView scc_dialog_name;
    TextView scc_dialog_name_title;
    TextView scc_dialog_result;
    TextView scc_dialog_result_title;
    TextView scc_dialog_diag;
    TextView scc_dialog_diag_title;
    /**
     * Shown when a network action starts and hidden from its callbacks. Several paths hide it
     * through post, so the change runs on the view's thread.
     */
    ProgressBar sccd_progress_wait;

    /**
     * Rebuilt by initFiles with one icon-and-name tile per document of aCase.
     */
    FlexboxLayout scc_dialog_files;

    /**
     * These per-call folder and file paths are computed by setDirName, which setData calls, and
     * stay null until setData has run. setCaseWork and updateReviewers write reviewers.txt into
     * this folder.
     */
    File FOLDER_CURRENT_CALL;
    String dirName;
    File draft, draft_pdf, pdf_without_sig, pdf_with_sig, pdf_sig, partipians, reviewers_semd, reviewers;
    File reviewersFile;
    File file_semd, semd_sig, file_semd114, semd114_sig;
    File reviewers_auth_f;
    /**
     * Both are built as new License(null) and only their SSMP_ID is read, as smpCode in request
     * bodies and in the draft file name.
     */
    License license, lic;

    /**
     * SEMD settings that supply the municipal server address, the municipal_auth value and the
     * login and password for the municipal requests. The constructor assigns it again.
     */
    Configuration.DopConf.SemdConf sc = MyApplication.getDC().semdConf;
    /**
     * Reviewer choices passed in by the caller. Create, update and setCaseWork read entries 0 and
     * 1 together with their selected participants, and entry 0's participant supplies reviewerId.
     */
    List<EmployeeARM> reviewers_auth = new ArrayList<>();
    /**
     * Supplies the organization and department OIDs and names for the create and update bodies.
     */
    Workplace authorWorkplace;
    /**
     * token is sent as a header on the Helper lookup only; staffId goes out as authorId.
     */
    String token, staffId;
    /**
     * Built from callMunicipal by getMunicipalCall5. It is then overwritten from the JSON draft,
     * the archive file or the database row before editCase hands it to the edit form.
     */
    CallInfo armCall;
    CallCard callCard;
    /**
     * Municipal server's record of the call. It is null until getMunicipalCall5 succeeds, and it
     * supplies teamId, the call id, timeAccepted and the patient data.
     */
    CallMunicipal callMunicipal;
    
    public interface SEMDCallCardDialogListener {
        /**
         * This method will be invoked when the dialog is closed.
         *
         * @param result String response to return to the open dialog method
         */
        public void onResult(String result);
    }

    /**
     * Receives "dismiss" from dismiss. It must be set before the dialog closes, because dismiss
     * calls it directly.
     */
    SEMDCallCardDialogListener listener;

    public void setSEMDCallCardDialogListener(SEMDCallCardDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Server case for this call, set from response content by getCaseByAdisId, createCase,
     * updateCase and inPaper. While it is null, editCase and setCaseInPaper return at once and
     * updateCase stops after its reviewer check.
     */
    Case aCase;

    /**
     * The steps run in a fixed order. Views are bound before checkbutton and setData touch them,
     * and checkbutton first runs with aCase still null, so the paper button starts with its "set"
     * label. setData computes the folder paths that the later reviewer writes use.
     * getMunicipalCall5 and getCaseByAdisId are only started here; their results arrive later
     * through callbacks.
     */
    public SEMDCallCardDialog(Context context , CallCard callCard, List<EmployeeARM> reviewers_auth,
                              Workplace authorWorkplace, String token, String staffId) {
        super(context);
        // For any other context getOwnerActivity returns null, which leaves activity null below.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        this.callCard=callCard;
        this.reviewers_auth=reviewers_auth;
        this.authorWorkplace=authorWorkplace;
        this.token=token;
        this.staffId=staffId;

        sc = MyApplication.getDC().semdConf;

        // requestWindowFeature has to come before setContentView; requesting a feature after
        // content is set makes the platform throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.semd_callcard_dialog);
        // A tap outside does not close the dialog, but the back key and the code's own dismiss
        // calls still do.
        setCanceledOnTouchOutside(false);
        lic=new License(null);


        // Each title/value pair below is sized by ResizeTvEv with this application-wide height.
        int height50 = MyApplication.height50;
        activity = getOwnerActivity();
        //===============   init/findview
        sccd_progress_wait = findViewById(R.id.sccd_progress_wait);
        // Hidden at first; getMunicipalCall5 shows it again a few lines further on.
        sccd_progress_wait.setVisibility(View.INVISIBLE);
        scc_dialog_callN = findViewById(R.id.scc_dialog_callN);
        scc_dialog_callN_title = findViewById(R.id.scc_dialog_callN_title);
        ResizeTvEv callN = new ResizeTvEv(scc_dialog_callN_title, scc_dialog_callN);
        callN.setHeight1(height50);
        scc_dialog_date = findViewById(R.id.scc_dialog_date);
        scc_dialog_date_title = findViewById(R.id.scc_dialog_date_title);
        new ResizeTvEv(scc_dialog_date_title, scc_dialog_date).setHeight1(height50);
        scc_dialog_adres = findViewById(R.id.scc_dialog_adres);
        scc_dialog_adres_title = findViewById(R.id.scc_dialog_adres_title);
        new ResizeTvEv(scc_dialog_adres_title, scc_dialog_adres).setHeight1(height50);
        scc_dialog_ktov = findViewById(R.id.scc_dialog_ktov);
        scc_dialog_ktov_title = findViewById(R.id.scc_dialog_ktov_title);
        new ResizeTvEv(scc_dialog_ktov_title, scc_dialog_ktov).setHeight1(height50);
        scc_dialog_reason = findViewById(R.id.scc_dialog_reason);
        scc_dialog_reason_title = findViewById(R.id.scc_dialog_reason_title);
        new ResizeTvEv(scc_dialog_reason_title, scc_dialog_reason).setHeight1(height50);
        scc_dialog_name = findViewById(R.id.scc_dialog_name);
        scc_dialog_name_title = findViewById(R.id.scc_dialog_name_title);
        new ResizeTvEv(scc_dialog_name_title, scc_dialog_name).setHeight1(height50);
        scc_dialog_result = findViewById(R.id.scc_dialog_result);
        scc_dialog_result_title = findViewById(R.id.scc_dialog_result_title);
        new ResizeTvEv(scc_dialog_result_title, scc_dialog_result).setHeight1(height50);
        scc_dialog_diag = findViewById(R.id.scc_dialog_diag);
        scc_dialog_diag_title = findViewById(R.id.scc_dialog_diag_title);
        new ResizeTvEv(scc_dialog_diag_title, scc_dialog_diag).setHeight1(height50);
        scc_dialog_files=findViewById(R.id.scc_dialog_files);

        //========== обработчики нажатий
        scc_dialog_close_btn = findViewById(R.id.scc_dialog_close_btn);
        scc_dialog_close_btn.setOnClickListener(
                v -> close()
        );

        scc_dialog_edit_btn = findViewById(R.id.scc_dialog_edit_btn);
        scc_dialog_create_btn = findViewById(R.id.scc_dialog_create_btn);
        scc_dialog_updateR_btn = findViewById(R.id.scc_dialog_updateR_btn);
        scc_dialog_paper_btn = findViewById(R.id.scc_dialog_paper_btn);
        btn2222=findViewById(R.id.btn2222);


        // All five buttons share the application font, but only the four action buttons get the
        // computed text size below.
        scc_dialog_edit_btn.setTypeface(MyApplication.font);
        scc_dialog_create_btn.setTypeface(MyApplication.font);
        scc_dialog_close_btn.setTypeface(MyApplication.font);
        scc_dialog_updateR_btn.setTypeface(MyApplication.font);
        scc_dialog_paper_btn.setTypeface(MyApplication.font);

        // The text size is 2% of the application height, so a height of 1200 gives 24. setTextSize
        // reads it as scaled pixels.
        int d = (int) (MyApplication.getHeight() * 0.02);
        scc_dialog_edit_btn.setTextSize(d);
        scc_dialog_create_btn.setTextSize(d);
        scc_dialog_updateR_btn.setTextSize(d);
        scc_dialog_paper_btn.setTextSize(d);

        // The handlers read aCase, callMunicipal and armCall, which the lookups started at the end
        // of the constructor fill in later.
        scc_dialog_edit_btn.setOnClickListener(
                v -> editCase()
        );

        scc_dialog_updateR_btn.setOnClickListener(
                v -> updateCase()
        );

        scc_dialog_create_btn.setOnClickListener(
                v -> createCase()
        );

        scc_dialog_paper_btn.setOnClickListener(
                v -> setCaseInPaper()
        );
        license=new License(null);

        // This first run has no aCase, so only callCard's status decides the buttons;
        // getCaseByAdisId runs checkbutton again once aCase arrives.
        checkbutton();
        // Starts the call lookup, whose success in turn starts downloadDraftJson.
        getMunicipalCall5();

        // Fills the text views and computes the folder paths that the reviewer file writes need.
        setData();

        // Starts the case lookup that fills aCase and the file tiles.
        getCaseByAdisId();


    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * Derives every per-call file from the call's folder name. For a folder named N: draft is
     * N/N.xml, draft_pdf is N/N.xml.pdf, pdf_without_sig is N/N.pdf, pdf_with_sig is
     * N/N_signed.pdf, file_semd is N/semd_N.xml and file_semd114 is N/semd114_N.xml. Each
     * signature file adds SIGNATURE_SUFFIX to the name of its document.
     */
    public void setDirName(){
        dirName = callCard.getFolderName();
        FOLDER_CURRENT_CALL = new File(MyApplication.FOLDER_CALLS + "/" + dirName);
        // mkdir creates only the last path level, so FOLDER_CALLS itself has to exist already.
        if (!FOLDER_CURRENT_CALL.exists()) FOLDER_CURRENT_CALL.mkdir();

        draft = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + FOLDER_CURRENT_CALL.getName() + ".xml");
        draft_pdf = new File(draft.getAbsolutePath() + ".pdf");
        pdf_without_sig = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + FOLDER_CURRENT_CALL.getName() + ".pdf");
        pdf_with_sig = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/" + FOLDER_CURRENT_CALL.getName() + "_signed.pdf");
        pdf_sig = new File(pdf_with_sig.getAbsolutePath() + MyApplication.SIGNATURE_SUFFIX);
        semd_sig = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/semd_" + FOLDER_CURRENT_CALL.getName() + ".xml" + MyApplication.SIGNATURE_SUFFIX);
        file_semd = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/semd_" + FOLDER_CURRENT_CALL.getName() + ".xml");

        semd114_sig = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/semd114_" + FOLDER_CURRENT_CALL.getName() + ".xml" + MyApplication.SIGNATURE_SUFFIX);
        file_semd114 = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/semd114_" + FOLDER_CURRENT_CALL.getName() + ".xml");

        partipians = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/partipians.json");
        reviewers = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/reviewers.txt");
        reviewers_semd = new File(FOLDER_CURRENT_CALL.getAbsolutePath() + "/reviewers.json");
        // reviewers_auth.json sits directly in FOLDER_CALLS, shared by all calls, not in the
        // per-call folder.
        reviewers_auth_f=new File(MyApplication.FOLDER_CALLS + "/reviewers_auth.json");
    }

    /**
     * Switches between create mode and edit mode from callCard's status, and labels the paper
     * button from aCase. Statuses 0 and 11 show only the create button. Any other value, including
     * the 1 that setCaseWork and inPaper store, shows the edit button and its container.
     */
    void checkbutton(){
        //включаем кнопки в зависимости от статуса случая
            if (callCard.getCaseStatus() == 0 || callCard.getCaseStatus() == 11) {    // Для нового
                scc_dialog_edit_btn.setEnabled(false);
                scc_dialog_edit_btn.setVisibility(View.GONE);
                btn2222.setVisibility(View.GONE);
                scc_dialog_create_btn.setVisibility(View.VISIBLE);
                scc_dialog_create_btn.setEnabled(true);
            } else {
                scc_dialog_edit_btn.setEnabled(true);
                scc_dialog_create_btn.setEnabled(false);
                scc_dialog_edit_btn.setVisibility(View.VISIBLE);
                btn2222.setVisibility(View.VISIBLE);
                scc_dialog_create_btn.setVisibility(View.GONE);
            }
        // An aCase with status 10 switches the label to the removal text. setCaseInPaper compares
        // this label, so these strings and that comparison must stay in step.
        if (aCase != null && aCase.getStatus() == 10) {  //статус на бумаге
            LogClass.LogToView(new Object() {
            }, "текущий статус - на бумаге");
            scc_dialog_paper_btn.setText("УБРАТЬ СТАТУС \"НА БУМАГЕ\"");
        } else {
            scc_dialog_paper_btn.setText("НА БУМАГЕ");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.onResult("dismiss");
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Used by the close button; it ends in dismiss, so the listener still hears "dismiss".
     */
    void close(){
        dismiss();
    }

    /**
     * Creates the server case through the v5 Case endpoint and, on success, chains addPatient and
     * then setCaseWork. The body takes the call numbers and year from callCard, the organization
     * and department from authorWorkplace, the reviewer from reviewers_auth entry 0, and the team,
     * call id and acceptance time from callMunicipal. callMunicipal therefore has to be loaded
     * first.
     */
    void createCase(){
        sccd_progress_wait.setVisibility(View.VISIBLE);
        // Both of the first two reviewer entries need a staff id. With fewer than two entries or a
        // null id, the user sees "reviewers not selected" and the dialog closes. The short-circuit
        // order keeps get(1) from running on a list with one element.
        if (reviewers_auth.size()<2 || reviewers_auth.get(0).getStaffId()==null || reviewers_auth.get(1).getStaffId()==null) {
            viewMessage("Проверяющие не выбраны");
            dismiss();
            return;
        }

        LogClass.LogToView2(new Object(){}, "createCase");

        // Fully qualified because the model class Case imported above has the same simple name.
        com.ixretix.adis.SEMD.RESTs.Case c=new com.ixretix.adis.SEMD.RESTs.Case(sc.municipal_address+"/api/v5/Case/", sc.municipal_auth);
        c.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);

        JSONObject object = new JSONObject();
        try {
            object.put("adisYearId", callCard.ngod); //Номер согласно карте вызова
            object.put("adisDayId", callCard.numv); //Номер согласно карте вызова
            object.put("year", callCard.getYear());      //Год заведения случая
            object.put("smpCode", lic.SSMP_ID);
            object.put("organizationOid", authorWorkplace.getMedOrgOID());
            object.put("organizationName", authorWorkplace.getMedOrgName());
            object.put("departmentOid", authorWorkplace.getStructGroupOID());
            object.put("departmentName", authorWorkplace.getStructGroupName());
            object.put("reviewerId", reviewers_auth.get(0).getSelectedParticipant().getEmployeeId());
            object.put("authorId", staffId);
            object.put("teamId", callMunicipal.teamId);
            object.put("callId", callMunicipal.id);
            object.put("timeAccepted", callMunicipal.timeAccepted);

        }catch (Exception e){LogClass.LogToView(new Object(){}, "errorget params: " + e);}

        c.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                // Transport errors reported as events appear as a toast through the application
                // context.
                if (event.equals("error")) new ToastMessage(Realm.getApplicationContext(),value).show();
            }

            @Override
            public void onResponse(String methodName, String value, JSONObject response) throws JSONException {

                // An empty value marks a reply to inspect for success; the value "error" marks a
                // failed call, handled further down.
                if (value.isEmpty()){
                    try {
                        // success defaults to false when the key is absent, and a null message
                        // becomes an empty string, so the contains check below cannot throw.
                        boolean s = response.has("success") && response.getBoolean("success");
                        String m;
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }else m="";
                        LogClass.LogToView2(new Object(){}, "createCase success = " + s);
                        JSONObject jsonCase=null;
                        if (response.has("content")) {
                            jsonCase = response.getJSONObject("content");

                            // A reply with success false is still accepted when its message
                            // contains "Для этого вызова уже есть" (this call already has one).
                            // Its content is then parsed as the case and carried forward exactly
                            // as a new case would be.
                            if (s || m.contains("Для этого вызова уже есть")) {
                                // распарсить кейс
                                Gson gson = new GsonBuilder().create();
                                aCase = gson.fromJson(jsonCase.toString(), Case.class);
                                // Links armCall to the case guid. If getMunicipalCall5 has not yet
                                // set armCall, this throws, the exception is printed and
                                // addPatient is not reached.
                                armCall.caseId = aCase.getGuid();
                                LogClass.LogToView2(new Object() {
                                }, "Разобрали case");

                                addPatient();
                            }
                        }

                    } catch (Exception e) {e.printStackTrace();}
                }
                // A failure shows a toast only when result is positive. With result missing it
                // stays -1 and nothing is shown. A non-integer result makes getInt throw, and that
                // is rethrown as a RuntimeException.
                if (value.equals("error")) {
                    try {
                        int r = -1;
                        String m="";
                        if (response.has("result") && !response.isNull("result")) {
                            r = response.getInt("result");   //result
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (r>0) {
                            new ToastMessage(Realm.getApplicationContext(), m).show();
                        }


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        });

        // Nothing in this method hides the progress bar; the upload callback in updateReviewers
        // does that at the end of the chain.
        c.Create(object);
    }


    /**
     * Sends the current case back to the v5 Case endpoint with its guid and refreshed author,
     * reviewer and team fields, then moves the case to in-work through setCaseWork. Unlike
     * createCase, the body carries no callId or timeAccepted and the patient is not sent again.
     */
    void updateCase(){
        sccd_progress_wait.setVisibility(View.VISIBLE);

        // Same reviewer precondition as createCase, with the same toast and dismissal.
        if (reviewers_auth.size()<2 || reviewers_auth.get(0).getStaffId()==null || reviewers_auth.get(1).getStaffId()==null) {
            viewMessage("Проверяющие не выбраны");
            dismiss();
            return;
        }

        LogClass.LogToView2(new Object(){}, "createCase");

        com.ixretix.adis.SEMD.RESTs.Case c=new com.ixretix.adis.SEMD.RESTs.Case(sc.municipal_address+"/api/v5/Case/", sc.municipal_auth);
        c.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);

        // Checked after the reviewer test, so missing reviewers close the dialog even when no case
        // exists. A missing case or call only hides the progress bar and leaves the dialog open.
        if (aCase == null || callMunicipal == null) {
            sccd_progress_wait.setVisibility(View.INVISIBLE);
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("guid", aCase.getGuid());
            object.put("adisYearId", callCard.ngod); //Номер согласно карте вызова
            object.put("adisDayId", callCard.numv); //Номер согласно карте вызова
            object.put("year", callCard.getYear());      //Год заведения случая
            object.put("smpCode", lic.SSMP_ID);
            object.put("organizationOid", authorWorkplace.getMedOrgOID());
            object.put("organizationName", authorWorkplace.getMedOrgName());
            object.put("departmentOid", authorWorkplace.getStructGroupOID());
            object.put("departmentName", authorWorkplace.getStructGroupName());
            object.put("reviewerId", reviewers_auth.get(0).getSelectedParticipant().getEmployeeId());
            object.put("authorId", staffId);
            object.put("teamId", callMunicipal.teamId);

        }catch (Exception e){LogClass.LogToView(new Object(){}, "errorget params: " + e);}

        c.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                if (event.equals("error")) new ToastMessage(Realm.getApplicationContext(),value).show();
            }

            @Override
            public void onResponse(String methodName, String value, JSONObject response) throws JSONException {

                if (value.isEmpty()){
                    try {
                        boolean s = response.has("success") && response.getBoolean("success");
                        String m;
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }else m="";
                        LogClass.LogToView2(new Object(){}, "createCase success = " + s);
                        JSONObject jsonCase=null;
                        if (response.has("content")) {
                            jsonCase = response.getJSONObject("content");

                            // Reply handling mirrors createCase, including the "already exists"
                            // exception, except that a parsed case continues straight to
                            // setCaseWork instead of addPatient.
                            if (s || m.contains("Для этого вызова уже есть")) {
                                // распарсить кейс
                                Gson gson = new GsonBuilder().create();
                                aCase = gson.fromJson(jsonCase.toString(), Case.class);

                                setCaseWork(aCase.getGuid());

                                LogClass.LogToView2(new Object() {
                                }, "Разобрали case");
                            }

                            // The bar is hidden whenever content is present, even if no case was
                            // parsed; a reply without content leaves it showing.
                            sccd_progress_wait.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
                if (value.equals("error")) {
                    try {
                        int r = -1;
                        String m="";
                        if (response.has("result") && !response.isNull("result")) {
                            r = response.getInt("result");   //result
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (r>0) {
                            new ToastMessage(Realm.getApplicationContext(), m).show();
                        }


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        });

        c.Update(object);
    }

    /**
     * Attaches the patient from callMunicipal to aCase through the v5 AddPatient call, then moves
     * the case to in-work. Both flagSnils and insuranceNumber are required. If either is null, the
     * patient step is skipped and setCaseWork runs at once, so the case still reaches in-work
     * without patient data.
     */
    void addPatient(){
        LogClass.LogToView2(new Object(){}, "addPatient");

        if (callMunicipal.flagSnils == null || callMunicipal.insuranceNumber ==null) {
            LogClass.LogToView2(new Object() {
            }, "Не смогли добавить пациента к кейсу, так как не достаточно данных, берём в работу");
            setCaseWork(aCase.getGuid());
            return;
        }

        com.ixretix.adis.SEMD.RESTs.Case c=new com.ixretix.adis.SEMD.RESTs.Case(sc.municipal_address+"/api/v5/Case/", sc.municipal_auth);
        c.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);

        Map<String, String> patient = new HashMap<>();
        patient.put("caseId",aCase.getGuid());
        patient.put("firstname",callMunicipal.patientFirstName);
        patient.put("surname",callMunicipal.patientSecondName);
        patient.put("patronymic",callMunicipal.patientThirdName);
        // smoCode and smoName go in as explicit null entries, which HashMap allows.
        patient.put("smoCode",null);
        patient.put("smoName",null);
        patient.put("birthDate",callMunicipal.flagDatr);
        patient.put("sex",callMunicipal.sex);
        // localId and snils are both filled from flagSnils.
        patient.put("localId",callMunicipal.flagSnils);
        patient.put("insurance",callMunicipal.insuranceNumber);
        patient.put("snils",callMunicipal.flagSnils);
        patient.put("externalId","www");


        c.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                if (event.equals("error")) new ToastMessage(Realm.getApplicationContext(),value).show();
            }

            @Override
            public void onResponse(String methodName, String value, JSONObject response) throws JSONException {

                if (value.isEmpty()){
                    try {
                        boolean s = response.has("success") && response.getBoolean("success");
                        String m;
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }else m="";
                        LogClass.LogToView2(new Object(){}, "addPatient success=" + s);
                        JSONObject jsonCase=null;
                        if (response.has("content")) {
                            jsonCase = response.getJSONObject("content");

                            // Unlike createCase, only success true continues here. A reply with
                            // success false does not reach setCaseWork.
                            if (s) {
                                setCaseWork(aCase.getGuid());

                                LogClass.LogToView2(new Object(){}, "Добавили пациента к кейсу");
                            }
                        }

                    } catch (Exception e) {e.printStackTrace();}
                }
                if (value.equals("error")) {
                    try {
                        int r = -1;
                        String m="";
                        if (response.has("result") && !response.isNull("result")) {
                            r = response.getInt("result");   //result
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (r>0) {
                            new ToastMessage(Realm.getApplicationContext(), m).show();
                        }


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        });

        c.AddPatient(patient);
    }

    /**
     * Opens the full call form for the case unless the case is on paper. armCall is refreshed
     * first, from the archived JSON when that file exists and otherwise from the database row for
     * NGOD and DPRM. The database path keeps the current object's brigade choices and SMPB. The
     * form receives TYPE_FORM 11, the case guid and a call list with one element, and the dialog
     * then closes.
     */
    void editCase(){
        // Does nothing before getCaseByAdisId, createCase or another case reply has set aCase.
        if (aCase == null) return;
        if (aCase.getStatus() == 10) {  //статус на бумаге
            LogClass.LogToView(new Object() {
            }, "текущий статус - на бумаге");
            new ToastMessage(Realm.getApplicationContext(), "Статус \"на бумаге\" не позволяет редактировать случай").show();
        }else
        {
            File arhNameWithFolder = armCall.getArhNameWithFolder("json");
            // The archive file named by getArhNameWithFolder("json") takes priority, and its JSON
            // is parsed into the current armCall.
            if (arhNameWithFolder.exists()) { //сначала берём из архива
                String mainForm = FileUtils.readFileData(arhNameWithFolder);
                armCall.parsJSONfromString(mainForm);
            } else {     //Если файла нет, то берем вызов из базы, а выбранные бригады - из текущего
                // Runs on the current armCall before its SMPB and its numbers num_1 to num_4 are
                // copied aside below.
                armCall.updateSaveSendData();
                DatabaseManager databaseManager = new DatabaseManager();
                try {
                    // get(0) throws on an empty result. The catch below only prints it, armCall
                    // stays as it was, and the form still opens.
                    Calls myCalls = (Calls) databaseManager.getCall(armCall.NGOD, armCall.DPRM).get(0);
                    if (myCalls != null) {
                        CallInfo callInDB = new CallInfo(myCalls);    //обновляем инфу по текущему вызову из таблицы
                        //запоминаем выбранные бригады с текущего и устанавливаем в вызов из базы
                        String smp = armCall.SMPB;
                        // Blank numbers such as "  " become "" before being copied into the
                        // database call.
                        String brig1 = armCall.num_1.isBlank() ? "" : armCall.num_1;
                        String brig2 = armCall.num_2.isBlank() ? "" : armCall.num_2;
                        String brig3 = armCall.num_3.isBlank() ? "" : armCall.num_3;
                        String voditel = armCall.num_4.isBlank() ? "" : armCall.num_4;

                        // From here armCall is the database copy. SMPB is restored only when the
                        // copy has none. st_brig, pom_1, pom_2 and voditel take the saved num_1,
                        // num_2, num_3 and num_4 values.
                        armCall = callInDB;
                        if (armCall.SMPB.isEmpty()) armCall.SMPB = smp; //если брали из таблицы и нет данных то берем из старого
                        armCall.st_brig.setFromADIS_DATA(brig1);
                        armCall.pom_1.setFromADIS_DATA(brig2);
                        armCall.pom_2.setFromADIS_DATA(brig3);
                        armCall.voditel.setFromADIS_DATA(voditel);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the manager is closed on both the success path and the
                // failure path.
                databaseManager.closeDataBaseManager();
            }

            // Set on whichever armCall source won above, so the form always receives the case
            // guid.
            armCall.caseId = aCase.getGuid();

                ArrayList<CallInfo> callInfoArray = new ArrayList<>();
                callInfoArray.add(armCall);

                Intent editFormIntent = new Intent(getContext(), EditDataCallForm2.class);
                editFormIntent.putExtra("NGOD", callCard.ngod);
                editFormIntent.putExtra("DPRM", callCard.dprm);
                editFormIntent.putExtra("saved", armCall.save);
                editFormIntent.putExtra("caseID", aCase.getGuid());
                editFormIntent.putExtra("TYPE_FORM", 11);
                editFormIntent.putExtra("CallList", callInfoArray);
                getContext().startActivity(editFormIntent);

            // The dialog closes right after the form starts, which also reports "dismiss" to the
            // listener.
            dismiss();
        }
    }

    /**
     * Moves the case to the in-work status through the v1 ChangeStatus call. On success it gives
     * callCard status 1, switches the buttons to edit mode, writes the two selected reviewers with
     * their roles to reviewers.txt and calls updateReviewers, which uploads that list. It ends the
     * create, update and paper-removal paths, so reviewers_auth needs two entries. Otherwise
     * get(1) throws inside the try after the server has already changed the status.
     */
    void setCaseWork(String guid){
        LogClass.LogToView2(new Object(){}, "setCaseWork");
        com.ixretix.adis.SEMD.RESTs.Case c=new com.ixretix.adis.SEMD.RESTs.Case(sc.municipal_address+"/api/v1/Case/",sc.municipal_auth);
        c.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);
        JSONObject object = new JSONObject();
        try {
            object.put("guid", guid);
            // The numeric status is looked up by its label in CallListParams. An exception while
            // filling the body is swallowed, and the request goes out with whatever was put.
            object.put("status", CallListParams.getCaseStatus("в работе"));
        }catch (Exception e){}
        c.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                if (event.equals("error")) new ToastMessage(Realm.getApplicationContext(),value).show();
            }

            @Override
            public void onResponse(String methodName, String value, JSONObject response) throws JSONException {

                if (value.isEmpty()){
                    try {
                        boolean s = response.has("success") && response.getBoolean("success");
                        String m="";

                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }

                        if (s) {
                            // при успешном изменении статуса у callCard ставим эти параметры
                            callCard.setCaseStatus(1);
                            checkbutton();
                            LogClass.LogToView(new Object(){}, "Поменяли статус на статус\"в работе\"");
                            Participant[] reviewers_selected = new Participant[]{reviewers_auth.get(0).getSelectedParticipant(),reviewers_auth.get(1).getSelectedParticipant()};
                            // Each reviewer's role is copied onto its selected participant before
                            // serialization, so the written JSON carries the roles.
                            reviewers_selected[0].setEmployeeRole(reviewers_auth.get(0).getEmployeeRole());
                            reviewers_selected[1].setEmployeeRole(reviewers_auth.get(1).getEmployeeRole());
                            Gson reviwersGson = new GsonBuilder().setPrettyPrinting().create();
                            String reviewers_str = reviwersGson.toJson(reviewers_selected);
                            // Needs FOLDER_CURRENT_CALL from setDirName. The file holds a
                            // pretty-printed JSON array of the two participants.
                            reviewersFile = FileUtils.WriteFile(reviewers_str.getBytes(), FOLDER_CURRENT_CALL.getAbsolutePath() + "/reviewers.txt");
                            updateReviewers();
                            // The server message is shown even when it is empty.
                            new ToastMessage(Realm.getApplicationContext(),m).show();
                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
                if (value.equals("error")) {
                    try {
                        int r = -1;
                        String m="";
                        if (response.has("result") && !response.isNull("result")) {
                            r = response.getInt("result");   //result
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (r>0) {
                            new ToastMessage(Realm.getApplicationContext(), m).show();
                        }


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        });

        c.ChangeStatus(object);
    }

    /**
     * Toggles the on-paper state, with the button label standing for the current mode. With the
     * label "НА БУМАГЕ" it asks for confirmation and then calls inPaper, unless aCase already has
     * status 10. With the other label it returns the case to in-work through setCaseWork.
     */
    void setCaseInPaper(){
        LogClass.LogToView2(new Object(){}, "setCaseInPaper");
        if (aCase == null) return;
        // equalsIgnoreCase has to match the exact text that checkbutton sets, so changing that
        // label changes which branch runs.
        if(scc_dialog_paper_btn.getText().toString().equalsIgnoreCase("НА БУМАГЕ")) {
            if (aCase.getStatus() == 10) {  //статус на бумаге
                LogClass.LogToView(new Object() {
                }, "текущий статус - на бумаге");
                new ToastMessage(Realm.getApplicationContext(), "Статус \"на бумаге\" уже установлен").show();
            } else {
                // The confirmation dialog is built on activity, which is null when this dialog was
                // not created from an Activity.
                AdisAlertDialog adisAlertDialog = new AdisAlertDialog(activity, "Вы уверены, что хотите поставить статус \"На бумаге\"?", new AdisAlertDialog.AdisAlertDialogListener() {
                    @Override
                    public void onOk() {
                        LogClass.LogToView(new Object() {
                        }, "Вы уверены, что хотите поставить статус \"На бумаге\"? -->> да");
                        inPaper();
                    }

                    @Override
                    public void onCancel() {
                        LogClass.LogToView(new Object() {
                        }, "Вы уверены, что хотите поставить статус \"На бумаге\"? нет");
                    }
                });
                adisAlertDialog.show();
            }
        }else {
            // This path reaches setCaseWork without the reviewer check that create and update
            // perform.
            setCaseWork(aCase.getGuid());
        }
    }

    /**
     * Sets the on-paper status through v1 ChangeStatus. The reply's message is shown as a toast
     * before success is checked. On success callCard gets status 1, aCase is replaced by the
     * returned content when present, and checkbutton relabels the paper button from the new aCase
     * status.
     */
    void inPaper(){
        com.ixretix.adis.SEMD.RESTs.Case c=new com.ixretix.adis.SEMD.RESTs.Case(sc.municipal_address+"/api/v1/Case/",sc.municipal_auth);
        c.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);
        JSONObject object = new JSONObject();
        try {
            object.put("guid", aCase.getGuid());
            object.put("status", CallListParams.getCaseStatus("на бумаге"));
        }catch (Exception e){}
        c.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                if (event.equals("error")) new ToastMessage(Realm.getApplicationContext(),value).show();
            }

            @Override
            public void onResponse(String methodName, String value, JSONObject response) throws JSONException {

                if (value.isEmpty()){
                    try {
                        boolean s = response.has("success") && response.getBoolean("success");
                        String m="";

                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        new ToastMessage(Realm.getApplicationContext(),m).show();
                        if (s) {
                            // при успешном изменении статуса у callCard ставим эти параметры
                            callCard.setCaseStatus(1);
                            LogClass.LogToView(new Object(){}, "Поменяли статус на статус\"на бумаге\"");

                            if (response.has("content") && !response.isNull("content")) {
                                JSONObject contentCase = response.getJSONObject("content");
                                Gson gson = new GsonBuilder().create();
                                aCase = gson.fromJson(contentCase.toString(), Case.class);
                            }
                            // If the reply had no content, aCase keeps its old status and the
                            // label stays the same.
                            checkbutton();
                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
                if (value.equals("error")) {
                    try {
                        int r = -1;
                        String m="";
                        if (response.has("result") && !response.isNull("result")) {
                            r = response.getInt("result");   //result
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (r>0) {
                            new ToastMessage(Realm.getApplicationContext(), m).show();
                        }


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        });

        c.ChangeStatus(object);
    }

    /**
     * Writes the two selected reviewers to reviewers.txt and uploads the file with
     * SEMDFileUploader as kind "reviewers", tagged with this call's SSMP code, case guid, numbers
     * and year. The upload callback refreshes aCase so the new document appears among the file
     * tiles, and hides the progress bar on the UI thread.
     */
    void updateReviewers(){
        sccd_progress_wait.setVisibility(View.VISIBLE);
        Participant[] reviewers_selected = new Participant[]{reviewers_auth.get(0).getSelectedParticipant(), reviewers_auth.get(1).getSelectedParticipant()};
        reviewers_selected[0].setEmployeeRole(reviewers_auth.get(0).getEmployeeRole());
        reviewers_selected[1].setEmployeeRole(reviewers_auth.get(1).getEmployeeRole());
        Gson reviwersGson = new GsonBuilder().setPrettyPrinting().create();
        String reviewers_str = reviwersGson.toJson(reviewers_selected);
        reviewersFile = FileUtils.WriteFile(reviewers_str.getBytes(), FOLDER_CURRENT_CALL.getAbsolutePath() + "/reviewers.txt");

        // A local License, separate from the fields, which only supplies SSMP_ID.
        License license = new License(null);
        SEMDFileUploader semdFileUploader = new SEMDFileUploader();
        // Reads aCase's guid; each caller reaches this point only after it has passed a guid taken
        // from aCase.
        semdFileUploader.setCallData(license.SSMP_ID, aCase.getGuid(), callCard.ngod,callCard.numv,callCard.year);
        semdFileUploader.setUploadListener(new SEMDFileUploader.UploadListener() {
            @Override
            public void upload(int type, String message) {
                LogClass.LogToView(new Object(){}, "upload file event. type = " + type + " value="+ message);
                // getCaseByAdisId runs for any upload event type, whether the upload succeeded or
                // not.
                getCaseByAdisId();
                try {
                    // With a null activity this throws, the catch only prints the exception, and
                    // the bar then stays visible.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sccd_progress_wait.setVisibility(View.INVISIBLE);
                        }
                    });
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        semdFileUploader.uploadFile("reviewers.txt", reviewersFile,"reviewers",5);
    }

    /**
     * Скачать json черновик для показа данных вызова
     */
    public void downloadDraftJson(){
        // The name joins region, SSMP code, call date and NGOD with underscores, so region r1,
        // code 7, date D and NGOD 345 give r1_7_D_345.json. armCall has to exist here, which
        // getMunicipalCall5 ensures by calling this only after setting it.
        String DRAFT_NAME = MyApplication.getRabbitRegion() + "_" + license.SSMP_ID + "_" + armCall.getDate("") + "_" + armCall.NGOD + ".json";

        // An empty draft_address means there is no draft source, so the bar is hidden and armCall
        // keeps the values built from callMunicipal.
        if (!MyApplication.getDC().semdConf.draft_address.isEmpty()) {   //если задан адрес получения черновиков
            // Unlike the municipal requests, this Document is built with false as its second
            // argument and gets no login or password.
            Document document = new Document(MyApplication.getDC().semdConf.draft_address, false);
            document.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String value) {
                    LogClass.LogToView2(new Object() {
                    }, "event = " + event + " | value = " + value);
                    if (event.equals("error")){
                        // Posting through the progress bar moves the visibility change onto the
                        // view's thread.
                        sccd_progress_wait.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        sccd_progress_wait.setVisibility(View.INVISIBLE);
                                    }
                                });
                    }
                }
                @Override
                public void onResponse(String methodName, String value, JSONObject response) {
                    if (value.isEmpty()) {
                        try {     //обработка скачанного файла
                            // The whole reply object is treated as the draft and parsed into
                            // armCall, replacing the values that came from callMunicipal.
                            armCall.parsJSONfromString(response.toString());    //json черновик
                            sccd_progress_wait.post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            sccd_progress_wait.setVisibility(View.INVISIBLE);
                                        }
                                    });
                        } catch (Exception e) {
                            sccd_progress_wait.post(() -> sccd_progress_wait.setVisibility(View.INVISIBLE));
                            LogClass.LogToView2(new Object() {
                            }, "Не разобрали parsJSONfromString e: " + e);
                            e.printStackTrace();
                        }
                    }
                    // Error replies are only read for result. Nothing is shown, and the bar is not
                    // hidden on this path.
                    if (value.equals("error")) {
                        try {
                            int r = -1;
                            if (response.has("result") && !response.isNull("result")) {
                                r = response.getInt("result");   //result
                            }
                        } catch (JSONException e) {
                            LogClass.LogToView2(new Object() {
                            }, "Error downloadDraft e: " + e);
                            e.printStackTrace();
                        }
                    }
                }
            });

            try {
                // Only the first space-separated token of SMPB is sent, so "3 abc" gives "3". Any
                // exception while preparing or starting the request hides the bar.
                document.downloadDraft(armCall.SMPB.split(" ")[0], armCall.getDateForUpload(), DRAFT_NAME);
            }catch (Exception e){
                LogClass.LogToView(new Object(){},"ошибка при скачивании jsondraft: " + e);
                sccd_progress_wait.setVisibility(View.INVISIBLE);
            }
        }else {   //иначе не ждем загрузки черновика
            sccd_progress_wait.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Создаёт описание документа в случае, затем загружает в него файл
     */
    void uploadFile(String nameDoc, File file, String kind, int type){
        // Needs aCase for caseId. The description goes out with the given type and kind, the name
        // nameDoc, version "1" and the code for the "В работе" status. Only a reply with success
        // true supplies the content guid that the second request targets. After the file reply the
        // case is reloaded so its tiles show the new document.
        sccd_progress_wait.setVisibility(View.VISIBLE);

        Document document = new Document(sc.municipal_address + "/api/v1/Document/", sc.municipal_auth);
        document.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);
        JSONObject object = new JSONObject();
        try {
            object.put("caseId", aCase.getGuid());
            object.put("type", type);
            object.put("mimeType", "application/json");
            object.put("documentVersion", "1");
            object.put("kind", kind);
            object.put("documentName", nameDoc);
            object.put("status", Constants.getCodeByStatus("В работе"));
        }catch (Exception e){e.printStackTrace();}

        document.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                if (event.equals("error")) new ToastMessage(Realm.getApplicationContext(),value).show();
            }

            @Override
            public void onResponse(String methodName, String value, JSONObject response) throws JSONException {

                if (value.isEmpty()){
                    try {
                        boolean s = response.has("success") && response.getBoolean("success");
                        String m="";
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (s) {
                            //загружаем сам файл
                            JSONObject contentCase =  response.getJSONObject("content");
                            String documentGuid = contentCase.getString("guid");
                            Document document_file = new Document(sc.municipal_address + "/api/v1/Document/", sc.municipal_auth);
                            document_file.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);
                            document_file.setEvetsListener(new REST.RESTEventsListener() {
                                @Override
                                public void onEvent(String event, String value) {
                                    LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                                    // The toast is posted through the progress bar so it is
                                    // created on the view's thread.
                                    if (event.equals("error")) sccd_progress_wait.post(() -> new ToastMessage(Realm.getApplicationContext(), value).show());
                                }

                                @Override
                                public void onResponse(String methodName, String value, JSONObject response) throws JSONException {

                                    if (value.isEmpty()){
                                        try {
                                            // Any reply with an empty value, whatever its success
                                            // flag, reloads the case and hides the bar.
                                            if (response.has("success")) {
                                                response.getBoolean("success");
                                            }
                                            String m1="";
                                            if (response.has("message") && !response.isNull("message")) {
                                                m1 = response.getString("message");
                                            }
                                            getCaseByAdisId();
                                            sccd_progress_wait.post(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            sccd_progress_wait.setVisibility(View.INVISIBLE);
                                                        }
                                                    });
                                        } catch (Exception e) {e.printStackTrace();}
                                    }
                                    if (value.equals("error")) {
                                        try {
                                            int r = -1;
                                            String m="";
                                            if (response.has("result") && !response.isNull("result")) {
                                                r = response.getInt("result");   //result
                                            }
                                            if (response.has("message") && !response.isNull("message")) {
                                                m = response.getString("message");
                                            }
                                            if (r>0) {
                                                String finalM = m;
                                                getOwnerActivity().runOnUiThread(()->
                                                new ToastMessage(Realm.getApplicationContext(), finalM).show());
                                            }


                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }

                                }
                            });

                            // The file is uploaded under the new document guid with text/xml as
                            // its type.
                            document_file.uploadFile(file, documentGuid, "text/xml");
                            LogClass.LogToView(new Object(){}, "Создали документ");


                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
                if (value.equals("error")) {
                    try {
                        int r = -1;
                        String m="";
                        if (response.has("result") && !response.isNull("result")) {
                            r = response.getInt("result");   //result
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (r>0) {
                            new ToastMessage(Realm.getApplicationContext(), m).show();
                        }


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        });

        // Only the description request starts here; the file upload starts from its reply.
        document.CreateDocumentInfo(object);

    }

    /**
     * Looks up the municipal server's record of this call by yearId, dayId and the accepted date,
     * with the caller's token as a header. A successful reply is parsed whole into callMunicipal,
     * converted into armCall and followed by downloadDraftJson, which hides the progress bar. A
     * parse failure hides it here instead.
     */
    void getMunicipalCall5(){
        sccd_progress_wait.setVisibility(View.VISIBLE);

        Helper helper = new Helper(sc.municipal_address + "/api/v5/Helper/", sc.municipal_auth);
        helper.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);
        Map<String, String> header = new HashMap<>();
        // The token is added as a header on top of the login and password, and no other request in
        // this class carries it.
        header.put("token", token);
        helper.addHeaders(header);

        helper.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                if (event.equals("error")) new ToastMessage(Realm.getApplicationContext(),value).show();
            }

            @Override
            public void onResponse(String methodName, String value, JSONObject response) {

                if (value.isEmpty()){
                    try {
                        Gson gson = new GsonBuilder().create();
                        callMunicipal = gson.fromJson(response.toString(), CallMunicipal.class);
                        LogClass.LogToView2(new Object() {}, "Разобрали CallMunicipal");

                        armCall=callMunicipal.getAdisCall();
                        LogClass.LogToView2(new Object() {}, "Получили callinfo");

                        // Chained after armCall is set, because the draft name and the upload date
                        // come from armCall.
                        downloadDraftJson();
                    } catch (Exception e) {
                        sccd_progress_wait.setVisibility(View.INVISIBLE);
                        LogClass.LogToView(new Object() {
                        }, "не Разобрали CallMunicipal: " + e);
                        e.printStackTrace();
                    }
                }
                // On this path the bar is hidden only when reading the reply throws; a well-formed
                // error reply leaves it visible.
                if (value.equals("error")) {
                    try {
                        int r = -1;
                        String m="";
                        if (response.has("result") && !response.isNull("result")) {
                            r = response.getInt("result");   //result
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (r>0) {
                            new ToastMessage(Realm.getApplicationContext(), m).show();
                        }


                    } catch (JSONException e) {
                        sccd_progress_wait.setVisibility(View.INVISIBLE);
                        LogClass.LogToView(new Object() {
                        }, "не Разобрали CallMunicipal (error): " + e);
                        throw new RuntimeException(e);
                    }
                }
            }
        });


        Map<String, String> params = new HashMap<>();
        // All three values come from callCard getters, and dateAccepted is the received date in
        // the form callCard returns it.
        params.put("yearId",callCard.getNgod());
        params.put("dayId",callCard.getNumv());
        params.put("dateAccepted",callCard.getDateReceived());
        helper.GetCallByAdisIdAndDateAccepted(params);

    }

    /**
     * Finds the existing case for this call by adisYearId, adisDayId, SSMP code and year through
     * v1 GetByAdisId. It serves as the refresh at start-up and after each upload. With success and
     * content it replaces aCase, redraws the file tiles and re-evaluates the buttons. Any other
     * reply leaves aCase as it was.
     */
    void getCaseByAdisId(){
        com.ixretix.adis.SEMD.RESTs.Case c=new com.ixretix.adis.SEMD.RESTs.Case(sc.municipal_address+"/api/v1/Case/",sc.municipal_auth);
        c.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);
        JSONObject object = new JSONObject();

        try {
            object.put("adisYearId", callCard.ngod); //Номер согласно карте вызова
            object.put("adisDayId", callCard.numv); //Номер согласно карте вызова
            object.put("smpCode", lic.SSMP_ID);                  //код смп
            object.put("year", callCard.getYear());      //Год заведения случая
        }catch (Exception e){LogClass.LogToView(new Object(){}, "errorget params: " + e);}

        c.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){}, "event = " + event + " | value = " + value);
                if (event.equals("error")) new ToastMessage(Realm.getApplicationContext(),value).show();
            }

            @Override
            public void onResponse(String methodName, String value, JSONObject response) throws JSONException {

                if (value.isEmpty()){
                    try {
                        boolean s = response.has("success") && response.getBoolean("success");
                        String m = "";
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        JSONObject contentCase = null;
                        if (response.has("content")) {
                            contentCase = response.getJSONObject("content");
                        }
                            // Both checks are needed: content may be absent, and a null content
                            // with success true would make toString throw.
                            if (s && contentCase != null) {
                                Gson gson = new GsonBuilder().create();
                                aCase = gson.fromJson(contentCase.toString(), Case.class);
                                LogClass.LogToView2(new Object() {
                                }, "Разобрали case");
                                // initFiles and checkbutton both read the new aCase, so they run
                                // only after it is assigned.
                                initFiles();

                                checkbutton();
                            }
                    } catch (Exception e) {e.printStackTrace();}
                }
                if (value.equals("error")) {
                    try {
                        int r = -1;
                        String m="";
                        if (response.has("result") && !response.isNull("result")) {
                            r = response.getInt("result");   //result
                        }
                        if (response.has("message") && !response.isNull("message")) {
                            m = response.getString("message");
                        }
                        if (r>0) {
                            new ToastMessage(Realm.getApplicationContext(), m).show();
                        }


                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }
        });

        // Each call builds a fresh Case client and listener, so repeated refreshes do not share
        // state.
        c.GetByAdisId(object);
    }

    /**
     * Replaces the file area with one tile per document of aCase. Each tile is a vertical layout a
     * tenth of the screen wide with 10-pixel margins, holding an icon and the document name. The
     * icon follows the first match among "json", "pdf" and "xml" in the name, else the text icon,
     * so "a.json.pdf" gets the JSON icon because json is tested first.
     */
    void initFiles(){
        // Clearing first keeps repeated refreshes from stacking duplicate tiles.
        scc_dialog_files.removeAllViews();

        for (com.ixretix.adis.SEMD.Case.Document document : aCase.getDocuments()){
            LinearLayout linearLayout=new LinearLayout(getContext());
            LinearLayout.LayoutParams paramsLayout=new LinearLayout.LayoutParams(MyApplication.getWidth()/10, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsLayout.setMargins(10,10,10,10);
            linearLayout.setLayoutParams(paramsLayout);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setHorizontalGravity(Gravity.CENTER);

            ImageView imageView=new ImageView(getContext());
            String name=document.getDocumentName();
            if (name.contains("json")){
                imageView.setImageResource(R.drawable.icon_json);
            } else if (name.contains("pdf")){
                imageView.setImageResource(R.drawable.icon_pdf);
            } else if (name.contains("xml")){
                imageView.setImageResource(R.drawable.icon_xml);
            } else imageView.setImageResource(R.drawable.icon_txt);

            imageView.setAdjustViewBounds(true);
            // Each icon is tagged with the guid of its document.
            imageView.setTag(document.getGuid());

            imageView.setClickable(true);

            TextView textView= new TextView(getContext());
            textView.setTypeface(MyApplication.font);
            textView.setText(document.getDocumentName());
            textView.setTextColor(getContext().getResources().getColor(R.color.black));

            linearLayout.addView(imageView);
            linearLayout.addView(textView);
            scc_dialog_files.addView(linearLayout);

            new ScreenTools(getContext()).setHandW_linear(imageView, -1.0, 20.0);

        }

    }

    /**
     * Requests url from the v1 Document endpoint with the configured login and password. Its
     * listener logs each event and the method name of each response.
     */
    void downloadFile(String url, File file){
        Document document=new Document(sc.municipal_address + "/api/v1/Document/", sc.municipal_auth);
        document.setLoginPass(sc.municipal_auth_login, sc.municipal_auth_pass);

        document.setFileDownloadListener(new REST.FileDownloadListener() {
            @Override
            public void onEvent(String methodName, String value) {
                LogClass.LogToView2(new Object(){}, "event=" + methodName +"  value="+value);
            }

            @Override
            public void onResponse(String methodName, String value, byte[] bytes) {
                LogClass.LogToView2(new Object(){}, "methodName=" + methodName);
            }
        });

        document.DownloadFile(url);

    }

    /**
     * Copies the card's fields into the text views and then recomputes the folder paths through
     * setDirName, so calling it after a card change keeps the paths matched to the call on screen.
     */
    public void setData(){
        scc_dialog_callN.setText(callCard.getAdisId());
        scc_dialog_date.setText(callCard.getNormDate());
        scc_dialog_adres.setText(callCard.getAddress());
        scc_dialog_ktov.setText(callCard.getWhoCall());
        scc_dialog_reason.setText(callCard.getReasonText());
        scc_dialog_name.setText(callCard.getPatinetName());
        scc_dialog_diag.setText(callCard.getDiagnos());
        scc_dialog_result.setText(callCard.getResult());

        setDirName();
    }

    /**
     * Swaps the card and refreshes the texts and paths. aCase, callMunicipal and armCall are not
     * reloaded, so they still belong to the previous card until the lookups run again.
     */
    public void setCallCard(CallCard callCard) {
        this.callCard = callCard;
        setData();
    }

    /**
     * Builds the toast with the dialog's context, whereas the response handlers use Realm's
     * application context.
     */
    void viewMessage(String text){
        new ToastMessage(getContext(),text).show();
    }

    /**
     * Widens the window to LoadActiviti.screen_width each time the dialog starts, while the height
     * keeps its value from the window attributes. A null window leaves the size unchanged.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        if (window == null) { return; }
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = LoadActiviti.screen_width;

        window.setAttributes(params);
    }
}
