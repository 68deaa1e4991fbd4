/*
 * Shows a dialog with seven rows, one for each person field of a call, and looks up each person in
 * an employee registry over REST. The user picks a workplace for each person, and the chosen set
 * is then saved and uploaded as a JSON document. The call-info constructor builds the save path,
 * and init binds the views and then runs updataData, which fills the rows and starts lookups
 * through getEmployee. Each finished lookup is stored in reviewers and employees_all at its row
 * index. Row clicks pick a workplace through setDefaultWorkplase, and the OK button runs
 * saveReviewer, which writes the file and hands it to uploadFile. One index ties together the view
 * arrays, the result arrays, the click tags and the stored employee role.
 */
package com.ixretix.adis.SEMD;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.Employees.Employees;
import com.ixretix.adis.SEMD.Employees.Workplace;
import com.ixretix.adis.SEMD.RESTs.Document;
import com.ixretix.adis.SEMD.RESTs.EmployeesREST;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;
import com.ixretix.adis.SEMD.Reviewers.Participant;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Staff;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog is its own click listener; onClick tells the rows and the OK button apart by the
 * integer tag each view gets in init.
 */
public class ParticipantDialog extends Dialog implements View.OnClickListener{
    RelativeLayout spd_p_6,spd_p_5,spd_p_4,spd_p_3,spd_p_2,spd_p_1,spd_p_0;
    TextView spd_p_6_title,spd_p_6_fio_title,spd_p_6_fio,spd_p_6_org_title,spd_p_6_org,spd_p_6_dol_title,spd_p_6_dol;
    TextView spd_p_5_title,spd_p_5_fio_title,spd_p_5_fio,spd_p_5_org_title,spd_p_5_org,spd_p_5_dol_title,spd_p_5_dol;
    TextView spd_p_4_title,spd_p_4_fio_title,spd_p_4_fio,spd_p_4_org_title,spd_p_4_org,spd_p_4_dol_title,spd_p_4_dol;
    TextView spd_p_3_title,spd_p_3_fio_title,spd_p_3_fio,spd_p_3_org_title,spd_p_3_org,spd_p_3_dol_title,spd_p_3_dol;
    TextView spd_p_2_title,spd_p_2_fio_title,spd_p_2_fio,spd_p_2_org_title,spd_p_2_org,spd_p_2_dol_title,spd_p_2_dol;
    TextView spd_p_1_title,spd_p_1_fio_title,spd_p_1_fio,spd_p_1_org_title,spd_p_1_org,spd_p_1_dol_title,spd_p_1_dol;
    TextView spd_p_0_title,spd_p_0_fio_title,spd_p_0_fio,spd_p_0_org_title,spd_p_0_org,spd_p_0_dol_title,spd_p_0_dol;
    Button spd_ok_btn,close_spd;
    ProgressBar spd_Progress;
    /**
     * Built in init from the per-row fields in row order 0..6, so index i of every array here is
     * the row whose tag is i.
     */
    RelativeLayout[] rlitems;
    TextView[] titles,fios,orgs,dols;
    TextView getreviewer_title;
    /**
     * ADIS data shown in each row. It is filled while updataData walks the rows, so a later row
     * holding the same string is hidden as a duplicate.
     */
    String[] values1 = new String[7];
    /**
     * loadstart counts employee lookups started and loadend counts those that finished with
     * success; the progress bar is hidden when the two are equal.
     */
    int loadstart = 0, loadend = 0;
    /**
     * Per-row results of the two-step lookup. A null slot means the row has no loaded employee,
     * which onClick reports and saveReviewer skips.
     */
    EmployeeARM[] reviewers = new EmployeeARM[7];
    Employees[] employees_all = new Employees[7];
    CallInfo callInfo;
    Configuration.DopConf dc;
    /**
     * JSON file in the call's folder, written by saveReviewer and read by loadParticipians.
     */
    File participiantFile;

    /**
     * Leaves callInfo, dc and participiantFile unset, so init skips updataData and no lookups are
     * made.
     */
    public ParticipantDialog(Context context) {
        super(context);
        init();
    }

    /**
     * dc and participiantFile must be set before init, because init ends with updataData, whose
     * lookups read dc.
     */
    public ParticipantDialog(Context context, CallInfo callInfo) {
        super(context);
        this.callInfo = callInfo;
        dc = MyApplication.getDC();
        String folder_name = this.callInfo.getArhName();
        // Resolves to FOLDER_CALLS/<archive name>/partipians.json.
        participiantFile = new File(MyApplication.FOLDER_CALLS.getAbsoluteFile() + "/" +folder_name+"/partipians"+".json");
        init();
    }
    /**
     * Inflates the layout and binds the seven identical rows. Each row container gets its index as
     * its tag and this dialog as its click listener.
     */
    void init(){
        setContentView(R.layout.semd_participant_dialog);
        // Taps outside the dialog do not close it, so it closes through the close button or after
        // an upload.
        setCanceledOnTouchOutside(false);
        int height50 = MyApplication.height50;
        Typeface font = MyApplication.font;
        getreviewer_title = findViewById(R.id.spd_title);
        getreviewer_title.setTypeface(font);
        getreviewer_title.setText("ВЫБЕРИТЕ ДОЛЖНОСТИ УЧАСТНИКОВ");
        getreviewer_title.setTextSize(20);
        close_spd = findViewById(R.id.close_spd);
        close_spd.setTypeface(font);
        close_spd.setOnClickListener(v->dismiss());
        spd_ok_btn = findViewById(R.id.spd_ok_btn);
        // 99 lies outside the row range 0..6, so it cannot be mistaken for a row tag in onClick.
        spd_ok_btn.setTag(99);
        spd_ok_btn.setTypeface(font);
        spd_ok_btn.setOnClickListener(ParticipantDialog.this);
        spd_Progress = findViewById(R.id.spd_Progress);
        spd_p_0 = findViewById(R.id.spd_p_0); spd_p_0.setTag(0);spd_p_0.setOnClickListener(ParticipantDialog.this);
        spd_p_0_title = findViewById(R.id.spd_p_0_title); spd_p_0_title.setTypeface(font);spd_p_0_title.setTextSize(16);
        spd_p_0_fio  = findViewById(R.id.spd_p_0_fio);
        spd_p_0_fio_title  = findViewById(R.id.spd_p_0_fio_title);
        // Each caption and value pair is resized together to the shared height50 row height; the
        // same is done for every field of every row below.
        new ResizeTvEv(spd_p_0_fio_title,spd_p_0_fio).setHeight1(height50);
        spd_p_0_org  = findViewById(R.id.spd_p_0_org);
        spd_p_0_org_title  = findViewById(R.id.spd_p_0_org_title);
        new ResizeTvEv(spd_p_0_org_title,spd_p_0_org).setHeight1(height50);
        spd_p_0_dol  = findViewById(R.id.spd_p_0_dol);
        spd_p_0_dol_title  = findViewById(R.id.spd_p_0_dol_title);
        new ResizeTvEv(spd_p_0_dol_title,spd_p_0_dol).setHeight1(height50);
        spd_p_1 = findViewById(R.id.spd_p_1); spd_p_1.setTag(1);spd_p_1.setOnClickListener(ParticipantDialog.this);
        spd_p_1_title = findViewById(R.id.spd_p_1_title); spd_p_1_title.setTypeface(font); spd_p_1_title.setTextSize(16);
        spd_p_1_fio  = findViewById(R.id.spd_p_1_fio);
        spd_p_1_fio_title  = findViewById(R.id.spd_p_1_fio_title);
        new ResizeTvEv(spd_p_1_fio_title,spd_p_1_fio).setHeight1(height50);
        spd_p_1_org  = findViewById(R.id.spd_p_1_org);
        spd_p_1_org_title  = findViewById(R.id.spd_p_1_org_title);
        new ResizeTvEv(spd_p_1_org_title,spd_p_1_org).setHeight1(height50);
        spd_p_1_dol  = findViewById(R.id.spd_p_1_dol);
        spd_p_1_dol_title  = findViewById(R.id.spd_p_1_dol_title);
        new ResizeTvEv(spd_p_1_dol_title,spd_p_1_dol).setHeight1(height50);
        spd_p_2 = findViewById(R.id.spd_p_2); spd_p_2.setTag(2);spd_p_2.setOnClickListener(ParticipantDialog.this);
        spd_p_2_title = findViewById(R.id.spd_p_2_title); spd_p_2_title.setTypeface(font); spd_p_2_title.setTextSize(16);
        spd_p_2_fio  = findViewById(R.id.spd_p_2_fio);
        spd_p_2_fio_title  = findViewById(R.id.spd_p_2_fio_title);
        new ResizeTvEv(spd_p_2_fio_title,spd_p_2_fio).setHeight1(height50);
        spd_p_2_org  = findViewById(R.id.spd_p_2_org);
        spd_p_2_org_title  = findViewById(R.id.spd_p_2_org_title);
        new ResizeTvEv(spd_p_2_org_title,spd_p_2_org).setHeight1(height50);
        spd_p_2_dol  = findViewById(R.id.spd_p_2_dol);
        spd_p_2_dol_title  = findViewById(R.id.spd_p_2_dol_title);
        new ResizeTvEv(spd_p_2_dol_title,spd_p_2_dol).setHeight1(height50);
        spd_p_3 = findViewById(R.id.spd_p_3); spd_p_3.setTag(3);spd_p_3.setOnClickListener(ParticipantDialog.this);
        spd_p_3_title = findViewById(R.id.spd_p_3_title); spd_p_3_title.setTypeface(font);spd_p_3_title.setTextSize(16);
        spd_p_3_fio  = findViewById(R.id.spd_p_3_fio);
        spd_p_3_fio_title  = findViewById(R.id.spd_p_3_fio_title);
        new ResizeTvEv(spd_p_3_fio_title,spd_p_3_fio).setHeight1(height50);
        spd_p_3_org  = findViewById(R.id.spd_p_3_org);
        spd_p_3_org_title  = findViewById(R.id.spd_p_3_org_title);
        new ResizeTvEv(spd_p_3_org_title,spd_p_3_org).setHeight1(height50);
        spd_p_3_dol  = findViewById(R.id.spd_p_3_dol);
        spd_p_3_dol_title  = findViewById(R.id.spd_p_3_dol_title);
        new ResizeTvEv(spd_p_3_dol_title,spd_p_3_dol).setHeight1(height50);
        spd_p_4 = findViewById(R.id.spd_p_4); spd_p_4.setTag(4);spd_p_4.setOnClickListener(ParticipantDialog.this);
        spd_p_4_title = findViewById(R.id.spd_p_4_title); spd_p_4_title.setTypeface(font);spd_p_4_title.setTextSize(16);
        spd_p_4_fio  = findViewById(R.id.spd_p_4_fio);
        spd_p_4_fio_title  = findViewById(R.id.spd_p_4_fio_title);
        new ResizeTvEv(spd_p_4_fio_title,spd_p_4_fio).setHeight1(height50);
        spd_p_4_org  = findViewById(R.id.spd_p_4_org);
        spd_p_4_org_title  = findViewById(R.id.spd_p_4_org_title);
        new ResizeTvEv(spd_p_4_org_title,spd_p_4_org).setHeight1(height50);
        spd_p_4_dol  = findViewById(R.id.spd_p_4_dol);
        spd_p_4_dol_title  = findViewById(R.id.spd_p_4_dol_title);
        new ResizeTvEv(spd_p_4_dol_title,spd_p_4_dol).setHeight1(height50);
        spd_p_5 = findViewById(R.id.spd_p_5); spd_p_5.setTag(5);spd_p_5.setOnClickListener(ParticipantDialog.this);
        spd_p_5_title = findViewById(R.id.spd_p_5_title); spd_p_5_title.setTypeface(font);spd_p_5_title.setTextSize(16);
        spd_p_5_fio  = findViewById(R.id.spd_p_5_fio);
        spd_p_5_fio_title  = findViewById(R.id.spd_p_5_fio_title);
        new ResizeTvEv(spd_p_5_fio_title,spd_p_5_fio).setHeight1(height50);
        spd_p_5_org  = findViewById(R.id.spd_p_5_org);
        spd_p_5_org_title  = findViewById(R.id.spd_p_5_org_title);
        new ResizeTvEv(spd_p_5_org_title,spd_p_5_org).setHeight1(height50);
        spd_p_5_dol  = findViewById(R.id.spd_p_5_dol);
        spd_p_5_dol_title  = findViewById(R.id.spd_p_5_dol_title);
        new ResizeTvEv(spd_p_5_dol_title,spd_p_5_dol).setHeight1(height50);
        spd_p_6 = findViewById(R.id.spd_p_6); spd_p_6.setTag(6);spd_p_6.setOnClickListener(ParticipantDialog.this);
        spd_p_6_title = findViewById(R.id.spd_p_6_title); spd_p_6_title.setTypeface(font);spd_p_6_title.setTextSize(16);
        spd_p_6_fio  = findViewById(R.id.spd_p_6_fio);
        spd_p_6_fio_title  = findViewById(R.id.spd_p_6_fio_title);
        new ResizeTvEv(spd_p_6_fio_title,spd_p_6_fio).setHeight1(height50);
        spd_p_6_org  = findViewById(R.id.spd_p_6_org);
        spd_p_6_org_title  = findViewById(R.id.spd_p_6_org_title);
        new ResizeTvEv(spd_p_6_org_title,spd_p_6_org).setHeight1(height50);
        spd_p_6_dol  = findViewById(R.id.spd_p_6_dol);
        spd_p_6_dol_title  = findViewById(R.id.spd_p_6_dol_title);
        new ResizeTvEv(spd_p_6_dol_title,spd_p_6_dol).setHeight1(height50);
        // The order here must match the order of the CallInfo fields in updataData, because the
        // same index is used for both.
        rlitems = new RelativeLayout[]{spd_p_0,spd_p_1,spd_p_2,spd_p_3,spd_p_4,spd_p_5,spd_p_6};
        titles = new TextView[]{spd_p_0_title,spd_p_1_title,spd_p_2_title,spd_p_3_title,spd_p_4_title,spd_p_5_title,spd_p_6_title};
        fios = new TextView[]{spd_p_0_fio,spd_p_1_fio,spd_p_2_fio,spd_p_3_fio,spd_p_4_fio,spd_p_5_fio,spd_p_6_fio};
        orgs = new TextView[]{spd_p_0_org,spd_p_1_org,spd_p_2_org,spd_p_3_org,spd_p_4_org,spd_p_5_org,spd_p_6_org};
        dols = new TextView[]{spd_p_0_dol,spd_p_1_dol,spd_p_2_dol,spd_p_3_dol,spd_p_4_dol,spd_p_5_dol,spd_p_6_dol};
        // Reads callInfo, so it runs only when callInfo was set before init.
        if(callInfo != null) updataData();
    }
    /**
     * Fills each row from the matching CallInfo person and starts a registry lookup for each shown
     * row whose SNILS passes the check.
     */
    void updataData(){
        // The counters restart, so the progress-bar logic counts only the lookups of this pass.
        loadstart = 0;
        loadend = 0;
        // The order is fixed: st_brig is index 0 and kto_peredal is index 6. The same index
        // becomes the row, the result slot and the employee role.
        CallInfo.Sotrudnik[] sts = new CallInfo.Sotrudnik[]{callInfo.st_brig,callInfo.pom_1,callInfo.pom_2,callInfo.voditel,callInfo.kto_prinyal,callInfo.kto_naznachil,callInfo.kto_peredal};
        for(int i=0;i<7;i++) {
            // setSNILS runs before the SNILS field is read further down in this loop.
            sts[i].setSNILS();
            String st = sts[i].getADIS_DATA();
            // A row is shown only when its data has at least two non-space characters and no
            // earlier row holds the same string. For example, "A 1" strips to "A1" (length 2) and
            // is shown unless an earlier row had "A 1".
            if (st.replace(" ", "").length() > 1 && !checkContains(st)) {
                values1[i] = st;
                String temp = titles[i].getText().toString();
                // The data is appended to the caption's current text, so each pass adds another
                // bracketed suffix.
                temp += ": [" + sts[i].getADIS_DATA() + "]";
                titles[i].setText(temp);
                rlitems[i].setVisibility(View.VISIBLE);
                String snils = sts[i].SNILS;
                String regexSnils = "\\d{11}";
                // Spaces and dashes are removed before the check, so "123-456-789 01" becomes 11
                // digits and passes. When region equals "24", the lookup runs whatever the SNILS
                // holds, and the unstripped value is sent.
                if (snils.replace(" ", "").replace("-", "").matches(regexSnils)|| MyApplication.region.equals("24")) {
                    getEmployee(snils, i, sts[i].ADIS_ID, sts[i].FIO);
                }
            } else {
                // Rows with empty, one-character or repeated data are hidden and get no lookup, so
                // their result slots stay null.
                rlitems[i].setVisibility(View.GONE);
            }
        }
        LogClass.LogToView(new Object() {},"reviewers.length = "+reviewers.length);
    }
    /**
     * Compares by equals against all seven slots, including the null slots of rows not yet filled.
     */
    boolean checkContains(String val){
        return Arrays.asList(values1).contains(val);

    }
    /**
     * Looks up one person in two REST calls: first by the given identifier, then by the employee
     * id from the first answer. Only the second answer is stored at row index val. staffInfo is
     * the ADIS id used for the local staff lookup.
     */
    void getEmployee(String value, int val, String staffInfo, String FIO){
        // Post-increment: only the first request of a pass shows the bar, when loadstart moves
        // from 0 to 1.
        if(loadstart++ == 0){
            spd_Progress.setVisibility(View.VISIBLE);
        }

        // conf is captured by the listeners below, so the second request sends the same system OID
        // as the first.
        Configuration conf = new Configuration(1);
        EmployeesREST employeesREST = new EmployeesREST(dc.semdConf.frmr_address+"/api/Employee/");
        Map<String, String> params = new HashMap<>();
        params.put("identifiers", value);
        params.put("systemOid",conf.getMOoid());
        employeesREST.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                // Events are only logged; progress and errors are handled in onResponse.
                LogClass.LogToView2(new Object(){},"onEvent");
            }
            @Override
            public void onResponse(String method, String result, JSONObject json) throws JSONException {
                LogClass.LogToView2(new Object(){},"onResponse");
                // An empty result string marks success. "error" is handled below, and any other
                // value does nothing.
                if(result.isEmpty()){
                    Employees employees = new GsonBuilder().create().fromJson(json.toString(), Employees.class);
                    employees.setGuids();
                    EmployeesREST rest = new EmployeesREST(dc.semdConf.frmr_address+"/api/Employee/");
                    Map<String, String> params2 = new HashMap<>();
                    // The second request is keyed by the id of the employee found in the first
                    // answer rather than by the SNILS.
                    params2.put("identifiers", employees.getEmployee().id);
                    params2.put("systemOid", conf.getMOoid());
                    rest.setEvetsListener(new REST.RESTEventsListener() {
                        @Override
                        public void onEvent(String event, String value) {
                            LogClass.LogToView2(new Object(){},"onEvent");
                        }

                        @Override
                        public void onResponse(String method, String result, JSONObject json) throws JSONException {
                            LogClass.LogToView2(new Object(){},"onResponse");
                            if(result.isEmpty()){
                                EmployeeARM reviewer = new EmployeeARM();
                                // The staff lookup receives the ADIS id passed to getEmployee,
                                // not the identifier sent in the first request.
                                setReviewers(reviewer, employees, val, staffInfo);
                                // Both arrays are written at the same index, and onClick checks
                                // both before opening the workplace picker.
                                reviewers[val] = reviewer;
                                employees_all[val] = employees;
                                List<Workplace> workplace = employees_all[val].filterWorkplaces();
                                // With exactly one workplace left after filtering, it is selected
                                // and shown at once. With none or several, the row stays blank
                                // until the user taps it.
                                if(workplace.size() == 1){
                                    setDefaultWorkplase(val, workplace.get(0));
                                }
                                // Only successful second responses advance loadend. For example,
                                // three rows started give loadstart 3, and the bar hides after the
                                // third success.
                                loadend++;
                                if(loadstart==loadend){
                                    spd_Progress.setVisibility(View.GONE);
                                }
                            }
                            // An error at either step hides the bar at once and shows the server's
                            // title field as a toast; loadend is not advanced.
                            if(result.equals("error")){
                                spd_Progress.setVisibility(View.GONE);
                                viewMessage(json.optString("title"));
                            }
                        }
                    });
                    rest.getEmployeesBySnilsOrCardId(params2);
                }
                if(result.equals("error")){
                    spd_Progress.setVisibility(View.GONE);
                    viewMessage(json.optString("title"));
                }
            }
        });
        employeesREST.getEmployeesBySnilsOrCardId(params);
    }
    void viewMessage(String mas){
        ToastMessage tm = new ToastMessage(getContext(),mas);
        tm.show();
    }
    /**
     * Copies the employee data into the reviewer, then resolves the local staff record in two
     * steps: ADIS code to staff info, then staff info to Staff. Without a match the three staff
     * fields become null; otherwise the display is kod followed by the name. Organization is
     * cleared here and set only when a workplace is selected.
     */
    void setReviewers(EmployeeARM reviewer, Employees employees, int val,String staffInfo){
        reviewer.setByEmployees(employees);
        DatabaseManager databaseManager = new DatabaseManager();
        Staff staff = databaseManager.getStaffByInfo(databaseManager.getStaffInfoByKod(staffInfo));
        if(staff == null) {
            reviewer.setStaffId(null);
            reviewer.setStaffNumber(null);
            reviewer.setDisplay(null);
        }else{
            reviewer.setStaffId(staff.getInfo());
            reviewer.setStaffNumber(staff.getKod());
            reviewer.setDisplay(staff.getKod()+" "+staff.getName());
        }
        // The manager is closed only after the Staff values have been copied into the reviewer.
        databaseManager.closeDataBaseManager();
        reviewer.setOrganization(null);
        // The role stores the row index, which loadParticipians later uses as the array slot.
        reviewer.setEmployeeRole(val);
    }

    /**
     * Marks the participant whose id equals the workplace id as selected and takes its struct
     * group name as the organization. If several match, the last one wins; if none match, the
     * reviewer keeps its previous selection.
     */
    void setSelectedParticipant(EmployeeARM reviewer, Workplace workplace){
        List<Participant> participants = reviewer.getParticipants();
        for(Participant participant : participants){
            if(participant.getId().equals(workplace.getId())){
                reviewer.setSelectedParticipant(participant);
                reviewer.setOrganization(participant.getStructGroupName());
            }
        }
    }
    @Override
    public void onClick(View view) {
        int tag = (int)view.getTag();
        if(tag == 99){
            saveReviewer();
        }else
        if(reviewers[tag] == null || employees_all[tag] == null){
            // Shown when the row's lookup was never started, failed, or has not finished.
            ToastMessage tm = new ToastMessage(getContext(),"Отсутствует идентификатор в локальной базе");
            tm.show();
        }else {
            LogClass.LogToView(new Object(){},"У пользователя больше одной должности, даём выбрать");
            // The picker receives the full workplace list, not the filtered list used for
            // automatic selection.
            GetCurentWorkplace getCurentWorkplace = new GetCurentWorkplace(getContext(), employees_all[tag].getWorkplaces());
            getCurentWorkplace.setCurentWorkplaceListener(new GetCurentWorkplace.CurentWorkplaceListener() {
                @Override
                public void onResult(Workplace workplace) {
                    setDefaultWorkplase(tag, workplace);
                    LogClass.LogToView(new Object(){},"выбрали должность");
                }
            });
            getCurentWorkplace.show();
        }
    }

    /**
     * Selects the workplace for the row, then copies the selected participant's name, medical
     * organization and specialization into the row's three value views.
     */
    void setDefaultWorkplase(int tag, Workplace workplace){
        setSelectedParticipant(reviewers[tag],workplace);
        fios[tag].setText(reviewers[tag].getSelectedParticipant().getEmployee().getFIO());
        orgs[tag].setText(reviewers[tag].getSelectedParticipant().getMedOrgName());
        dols[tag].setText(reviewers[tag].getSelectedParticipant().getSpecializationDisplay());
    }
    /**
     * Collects the loaded reviewers in row order, skipping null slots, writes them as
     * pretty-printed JSON to the participant file and uploads it. For example, with rows 0 and 3
     * loaded, the file holds a two-element array with employee roles 0 and 3.
     */
    void saveReviewer(){
        List<EmployeeARM> result = new ArrayList<>();
        for(EmployeeARM reviewer : reviewers){
            if(reviewer!=null)
                result.add(reviewer);
        }
        LogClass.LogToView2(new Object(){},"result.size() = "+result.size());
        File jsonReviews = FileUtils.WriteFile(
                new GsonBuilder().setPrettyPrinting().create().toJson(result).getBytes(), participiantFile.getAbsolutePath());
        // The upload starts only if the file exists after writing.
        if(jsonReviews.exists()) {
            // Sent with kind "partipians" and document type 5. The kind decides whether an
            // existing document from the server list is reused.
            uploadFile(participiantFile.getName(), jsonReviews, "partipians",5);
        }
    }
    /**
     * Restores the reviewer array from the saved file, placing each entry at the slot given by its
     * employee role, so roles must lie in 0..6. Any earlier entries are dropped with the old
     * array, while employees_all and the row views are left untouched. An empty file changes
     * nothing.
     */
    void loadParticipians(){
        String participianJson = FileUtils.readFileData(participiantFile);
        if(!participianJson.isEmpty()){
            List<EmployeeARM> temp = new GsonBuilder().create().fromJson(participianJson, new
                    TypeToken<ArrayList<EmployeeARM>>(){}.getType());
            reviewers = new EmployeeARM[7];
            for(EmployeeARM e: temp){
                reviewers[e.getEmployeeRole()]=e;
            }
        }
    }
    /**
     * Uploads a file to the document service in up to three requests. It first lists the call's
     * documents by ADIS ids, then either uploads into an existing document of the same kind or
     * creates the document info first and uploads into the returned guid.
     */
    void uploadFile(String filename, File file, String kind, int type){
        spd_Progress.setVisibility(View.VISIBLE);
        Document document = new Document(dc.semdConf.municipal_address+"/api/v1/Document/", dc.semdConf.municipal_auth);
        document.setLoginPass(dc.semdConf.municipal_auth_login, dc.semdConf.municipal_auth_pass);
        document.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String event, String value) {
                LogClass.LogToView2(new Object(){},"event = "+event+" | value = "+value);
                // Transport errors are toasted through post, so the toast is built on the UI
                // thread.
                if(event.equals("error")){
                    spd_Progress.post(() -> new ToastMessage(Realm.getApplicationContext(),value).show());
                }
            }

            @Override
            public void onResponse(String method, String result, JSONObject json) throws JSONException {
                // For error responses, the numeric result and message fields are read, defaulting
                // to -1 and empty. A toast appears only when the code is positive: posted to the
                // UI thread for UploadFile, shown directly from the callback for other methods.
                if(result.equals("error")){
                    if(method.equals("UploadFile")){
                        try {
                            int err_code = -1;
                            if(json.has("result") && !json.isNull("result"))
                                err_code = json.getInt("result");

                            String message = "";
                            if(json.has("message") && !json.isNull("message"))
                                message = json.getString("message");

                            if(err_code>0) {
                                String message1 = message;
                                spd_Progress.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        new ToastMessage(Realm.getApplicationContext(), message1).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A field of the wrong type rethrows as RuntimeException instead of
                            // being ignored.
                            throw new RuntimeException(e);
                        }
                    }else
                    {
                        try {
                            int err_code = -1;
                            if(json.has("result") && !json.isNull("result"))
                                err_code = json.getInt("result");

                            String message = "";
                            if(json.has("message") && !json.isNull("message"))
                                message = json.getString("message");

                            if(err_code>0)
                                new ToastMessage(Realm.getApplicationContext(),message).show();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                // A successful creation returns the new document's guid, which becomes the upload
                // target.
                if (method.equals("CreateDocumentInfo") && result.isEmpty()) {
                    try {
                        if (json.has("success") && json.getBoolean("success")) {

                            String DocumentId = json.getJSONObject("content").getString("guid");

                            // The file is sent with MIME type text/xml in both upload branches.
                            document.uploadFile(file, DocumentId,"text/xml");
                            LogClass.LogToView(new Object(){}, "Создали документ");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Runs for every UploadFile response, errors included, so the bar hides and the
                // dialog closes after any upload attempt.
                if(method.equals("UploadFile")){
                    try {
                        spd_Progress.post(new Runnable() {
                            @Override
                            public void run() {
                                spd_Progress.setVisibility(View.INVISIBLE);
                                dismiss();
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Scans the listed documents and keeps the guid of the last entry whose kind
                // matches. With no match, a new document description is created for the call's
                // caseId.
                if (method.equals("GetDocumentInfoListByAdisId") && result.isEmpty()) {
                    try {
                        if (json.has("success") && json.getBoolean("success")) {
                            JSONArray content = json.getJSONArray("content");
                            String DocumentId  = "";
                            for(int i=0;i<content.length();i++){
                                if(content.getJSONObject(i).getString("kind").equals(kind)){
                                    DocumentId  = content.getJSONObject(i).getString("guid");
                                }
                            }
                            if(DocumentId.isEmpty()){
                                JSONObject data = new JSONObject();
                                try {
                                    data.put("caseId", callInfo.caseId);
                                    data.put("type", type);
                                    // The document info records application/json as the MIME type,
                                    // and type and kind come from the caller.
                                    data.put("mimeType", "application/json");
                                    data.put("documentVersion", "1");
                                    data.put("kind", kind);
                                    data.put("documentName", filename);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                document.CreateDocumentInfo(data);
                            }else{
                                document.uploadFile(file, DocumentId,"text/xml");
                            }
                            // This log line runs in both branches, after either the create request
                            // or the direct upload.
                            LogClass.LogToView(new Object(){}, "Создали документ");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        // Query identifying the call. smpCode is the part of SMPB before the first space (for
        // example "07 X" gives "07"), or the whole value if it has no space.
        JSONObject content = new JSONObject();
        try{
            if (callInfo.SMPB.contains(" "))
                content.put("smpCode", callInfo.SMPB.split(" ")[0]);
            else
                content.put("smpCode", callInfo.SMPB);

            content.put("adisYearId", callInfo.NGOD);
            content.put("adisDayId", callInfo.NUMV);
            content.put("year", callInfo.getYearDPRM());
        }catch (Exception e){
            e.printStackTrace();
        }
        document.GetDocumentInfoListByAdisId(content);

    }
    /**
     * Widens the dialog window to the full screen width each time the dialog starts; the height is
     * not changed. Returns early when the dialog has no window.
     */
    @Override
    protected void onStart() {
        super.onStart();

        final Window window = getWindow();
        if (window == null) return;

        final WindowManager.LayoutParams attrib = window.getAttributes();
        attrib.width = MyApplication.screen_width;
        window.setAttributes(attrib);

    }
}
