/*
 * Binds one tab of the EditDataCallForm2 screen to a CallInfo held in EDCF_call. Call JSON arrives
 * through the activity-scoped CallViewModel, is parsed into EDCF_call and shown by update_form.
 * readDataFromForm copies the view text back, and save110 hands the result to the activity and
 * announces it with a broadcast. List-backed fields open ListDialog pickers that write the chosen
 * code straight into EDCF_call, while free-text and date fields use DialogsAdapter listeners and
 * are read back from their text. Attachment files and upload photos come back through request
 * codes in onActivityResult.
 */
package com.ixretix.adis.edcf_Fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.IdentificationForm;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.dialogs.AddressDialog;
import com.ixretix.adis.dialogs.AdisAlertDialog;
import com.ixretix.adis.dialogs.EditBigTextDialog;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.dialogs.SelectFile;
import com.ixretix.adis.file_list.AddedFile;
import com.ixretix.adis.file_list.FileListAdapter;
import com.ixretix.adis.services.FileUploader;
import com.ixretix.adis.util.Utils;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is split between EDCF_call, which the observers, pickers and identification result update,
 * and the widgets, which readDataFromForm copies back. The two agree only right after update_form
 * or readDataFromForm has run, so any new field needs handling in both directions.
 */
public class EDCF_fragment_tab2 extends Fragment implements Serializable {
    private int mPage;
    public static final String ARG_PAGE = "ARG_PAGE2";

    /**
     * The host activity, cast in onCreateView. The identification result path calls its
     * save110(0), so this fragment must be hosted by EditDataCallForm2.
     */
    EditDataCallForm2 form;
    /**
     * Built once in onCreate and reused by the work-place, social-position, region, document-type
     * and SMO pickers. onClickInfo3 reads its list from DatabaseManager instead.
     */
    Directory spr;
    /**
     * Pixel height read from R.dimen.edcf_el_height. getDimension returns a float, and the int
     * cast drops its fraction. It is passed to ResizeTvEv for every title/value pair.
     */
    int    height1;
    /**
     * The working call record. onCreate starts it empty. The selected-item observer refills it by
     * parsing JSON, the tab-1 observer replaces only its rslt, and the pickers and the 3303 result
     * write into it. readDataFromForm overwrites its plain fields from the views.
     */
    CallInfo EDCF_call;
    /**
     * One broadcast Intent is reused for the END_LOAD and END_SAVE notices. Each sender puts its
     * extra, sends, then removes it, so a later broadcast never carries the other key. setPackage
     * limits delivery to this app's own package.
     */
    Intent   i = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");
    List<File> files = new ArrayList<>();
    /**
     * Backing list of the attachment RecyclerView. New files are inserted at size()-1, in front of
     * the last element, which setEdcfFileList supplies as a blank AddedFile. update_form replaces
     * this reference with EDCF_call.filelist, so after that both names point at one list.
     */
    List<AddedFile> filesArray = new ArrayList<>();

    /**
     * Obtained with requireActivity() as owner, so every fragment of the same activity that asks
     * for CallViewModel gets this instance. This tab reads the selected item, events and tab-1
     * data from it, and publishes its own JSON through setTabData.
     */
    CallViewModel callViewModel;
//------------------------
    TextView edcf_socpol;          TextView edcf_socpol_title;
    TextView edcf2_inostr_country; TextView edcf2_inostr_country_title;
    TextView edcf_polis;           TextView edcf_polis_title;
//------------------------
    TextView edcf_doc_ser;         TextView edcf_doc_ser_title;
    TextView edcf_doc_num;         TextView edcf_doc_num_title;
    TextView edcf2_doc_kemv;       TextView edcf2_doc_kemv_title;
    TextView edcf2_doc_date;       TextView edcf2_doc_date_title;
//------------------------
    TextView edcf_mest_rab;        TextView edcf_mest_rab_title;
    CheckView check_ferzl;
    TextView edcf2_region;         TextView edcf2_region_title;
//------------------------
    TextView edcf_reg_mesto;       TextView edcf_reg_mesto_title;
    TextView edcf_reg_mesto_drugoe;TextView edcf_reg_mesto_drugoe_title;
//------------------------
    TextView edcf_polis_date_in;   TextView edcf_polis_date_in_title;
    TextView edcf_polis_date_out;  TextView edcf_polis_date_out_title;
//------------------------
    TextView edcf_doc_type;        TextView edcf_doc_type_title;
    TextView edcf_smo;             TextView edcf_smo_title;
    TextView edcf_snils;           TextView edcf_snils_title;
    TextView edcf_info3;           TextView edcf_info3_title;
    TextView edcf_info6;           TextView edcf_info6_title;
    TextView edcf2_sogl_osmotr_title;
    TextView edcf2_sogl_hosp_title;

    CheckView  edcf2_inostr;
    CheckView  edcf2_sogl_osmotr_1;
    CheckView  edcf2_sogl_osmotr_2;
    CheckView  edcf2_sogl_hosp_1;
    CheckView  edcf2_sogl_hosp_2;
    /**
     * Groups walked by readDataFromForm and update_form to move check states to and from EDCF_call
     * maps keyed by each CheckView's tag. The inostr group holds one box and the osmotr and hosp
     * groups hold two each. Code indexes the hosp group and the sogl_hosp items at 0 and 1
     * directly, so both must exist.
     */
    CheckView[] edcf2_inostr_group;
    CheckView[] edcf2_sogl_osmotr_group;
    CheckView[] edcf2_sogl_hosp_group;

    TextView  edcf2_otkaz_osmotr_pr;    TextView  edcf2_otkaz_osmotr_pr_title;
    TextView  edcf2_otkaz_hosp_pr;      TextView  edcf2_otkaz_hosp_pr_title;

    TextView  edcf_t2_files_title;
    RecyclerView edcf_t2_files_list;

    CheckView edcf2_tab2_representative_enable;
    RelativeLayout edcf2_tab2_representative_data;
    TextView edcf2_tab2_representative_f; TextView edcf2_tab2_representative_f_title;
    TextView edcf2_tab2_representative_i; TextView edcf2_tab2_representative_i_title;
    TextView edcf2_tab2_representative_o; TextView edcf2_tab2_representative_o_title;
    TextView edcf2_tab2_representative_dr; TextView edcf2_tab2_representative_dr_title;
    TextView edcf2_tab2_representative_doctype; TextView edcf2_tab2_representative_doctype_title;
    TextView edcf2_tab2_representative_doc_num; TextView edcf2_tab2_representative_doc_num_title;
    TextView edcf2_tab2_representative_doc_date; TextView edcf2_tab2_representative_doc_date_title;
    TextView edcf2_tab2_representative_dockem; TextView edcf2_tab2_representative_dockem_title;
//------------------------

    PackageManager pm;

    /**
     * Re-entry guard for the work-place list: it is 1 while that list is open and reset inside the
     * dialog's onReturn. cout_open_info3, count_open_mestreg, count_open_SocPol,
     * count_open_Region, count_open_doctype and count_open_smo guard their own pickers the same
     * way.
     */
    int  count_open_mrab  = 0;
    /**
     * Becomes true when the work-place list returns id -500. This class does not set it back to
     * false.
     */
    boolean isNotADISmrab = false;
    File photoFile1       = null;
    Button sendPhoto;
    /**
     * Set to 1 before the SelectFile dialog is built and back to 0 as soon as show() returns, so
     * it only covers the building of that dialog.
     */
    int      count_open_file = 0;
    ActivityResultLauncher<String> mGetContent;
    /**
     * Target file created by chooseFromCamera before the camera starts. The 3302 branch of
     * onActivityResult reads it after the camera returns, so the value must survive between those
     * two calls.
     */
    private  File photoFile        = null;
    RelativeLayout edcf2_tab2_so_file;
    ProgressBar    progress_tab2;
    Button edcf2_ident;
//------------------------

    int  cout_open_info3 = 0;
    /**
     * Becomes true when the INFO3 list returns id -500. This class does not set it back to false.
     */
    boolean isNotADIS_info3 = false;
    int  count_open_mestreg=0;
    int  count_open_SocPol=0;
    int  count_open_Region=0;
    int  count_open_doctype=0;
    int  count_open_smo=0;

    /**
     * Registers three LiveData observers on the fragment's own lifecycle. LiveData delivers to
     * such an observer only once the fragment is at least started, which comes after onCreateView.
     * By then the views that update_form writes are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogClass.LogToView(new Object() {},"<<<===== \"onCreate\"======>>>");
        i.setPackage(getActivity().getPackageName());
        // An empty record, so EDCF_call is not null when the first JSON arrives and the observers
        // only need to replace its json and re-parse.
        EDCF_call=new CallInfo();

        callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);
        // Each new selected item replaces EDCF_call.json, and parsJsonCall(1) rebuilds the fields
        // from it. initInterface then redraws every view from EDCF_call, which also broadcasts
        // END_LOAD.
        callViewModel.getSelectedItem().observe(this, call_json->{
            LogClass.LogToView(new Object() {},"Произошло обновление callViewModel во втором фрагменте");
            EDCF_call.json=call_json;
            EDCF_call.parsJsonCall(1);
            LogClass.LogToView(new Object() {},"Разобрали вызов из json");
            initInterface();
        });
        // Only the name "savetab_1" is compared, and for it the handler just logs. No data is read
        // from the views here.
        callViewModel.getEvent().observe(this, event_name->{
            LogClass.LogToView(new Object() {},"Пришло событие: "+event_name);
            if (event_name.equals("savetab_1")){

                LogClass.LogToView(new Object() {},"необходимо сохранить данные с второй вкладки");
            }
        });
        callViewModel.getTab1data().observe(this,call_json->{
            LogClass.LogToView(new Object() {},"Произошло обновление callViewModel во втором фрагменте из первого");
            // The tab-1 JSON is parsed into a separate CallInfo, and only its rslt is copied into
            // EDCF_call, so the hosp check boxes follow the result chosen on the other tab.
            // initInterface then redraws every view from EDCF_call, so text typed here but not yet
            // copied back by readDataFromForm is replaced by EDCF_call's values.
            CallInfo call1 = new CallInfo();
            call1.json=call_json;
            call1.parsJsonCall(1);

            EDCF_call.rslt=call1.rslt;
            LogClass.LogToView(new Object() {},"Разобрали вызов из json. Hosp: "+ EDCF_call.rslt.kod+" "+
                                EDCF_call.rslt.name+" "+ EDCF_call.rslt.hosp_flag);
            initInterface();
        });
        spr=new Directory();
    }
    /**
     * Always draws from EDCF_call through the one-argument update_form. That version ends with an
     * END_LOAD broadcast rather than setTabData.
     */
    void initInterface(){
        update_form(EDCF_call);
    }

    /**
     * Looks up every view, attaches its click handler and applies configuration from
     * MyApplication.getDC(). It fills no values; that happens later in update_form. The listener
     * chosen for a field depends on config flags read once here, so a change of those flags takes
     * effect only with a new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.edcf_tab_2, container, false);
        height1 = (int) getResources().getDimension(R.dimen.edcf_el_height);
//---------------------
        pm    = getActivity().getPackageManager();
        i.setPackage(getActivity().getPackageName());
        Configuration.DopConf dc=MyApplication.getDC();
        // A host activity of any other class throws ClassCastException at this cast.
        form=(EditDataCallForm2) getActivity();

//---------------------
        edcf_socpol         = (TextView) view.findViewById(R.id.edcf2_socpol);
        edcf_socpol_title   = (TextView) view.findViewById(R.id.edcf2_socpol_title);
        // Each title/value pair is handed to ResizeTvEv together with height1. The same call
        // repeats for every pair below.
        new ResizeTvEv(edcf_socpol_title,edcf_socpol).setHeight1(height1);

        edcf2_inostr_country_title   = (TextView) view.findViewById(R.id.edcf2_inostr_country_title);
        edcf2_inostr_country         = (TextView) view.findViewById(R.id.edcf2_inostr_country);
        // The second constructor argument follows one pattern: every adapter whose date listener
        // is used is built with 1, the text and big-text ones with 0, and the SNILS adapter also
        // with 1.
        DialogsAdapter da3 = new DialogsAdapter(getActivity(),0);
        // titleSetText is a String copied from the label text at this moment. Later changes to the
        // label do not reach the adapter.
        da3.titleSetText = edcf2_inostr_country_title.getText().toString();
        edcf2_inostr_country.setOnClickListener(da3.onClickSetTextListener);
        new ResizeTvEv(edcf2_inostr_country_title,edcf2_inostr_country).setHeight1(height1);
        edcf2_inostr = (CheckView) view.findViewById(R.id.edcf2_inostr);
        // checha is given the one-box inostr group. Its initEnd override shows or hides the
        // country field and its label according to edcf2_inostr's state.
        edcf2_inostr_group=new CheckView[]{edcf2_inostr};

        checha change=new checha(edcf2_inostr_group);
        change.init();

        edcf_mest_rab        = (TextView) view.findViewById(R.id.edcf2_mest_rab);
        edcf_mest_rab_title  = (TextView) view.findViewById(R.id.edcf2_mest_rab_title);
        new ResizeTvEv(edcf_mest_rab_title,edcf_mest_rab).setHeight1(height1);
        // With spr_mrab on, tapping the work place opens the directory list in onClickMRab.
        // Otherwise it opens a free big-text editor. Either way readDataFromForm takes MestoRab
        // from the field's text.
        if(dc.spr_mrab) {//подсказка для место работы
            edcf_mest_rab.setOnClickListener(v -> {onClickMRab();});
        }else{
            DialogsAdapter da3m= new DialogsAdapter(getActivity(),0);
            da3m.titleSetText = edcf_mest_rab_title.getText().toString();
            edcf_mest_rab.setOnClickListener(da3m.onClickSetBigTextListener);
        }

        check_ferzl = (CheckView) view.findViewById(R.id.check_ferzl);
        // The check_ferzl box is shown only when ident_ferzl_address is non-blank. Both
        // update_form versions tick it when EDCF_call.ferslExtId is non-blank.
        if (MyApplication.getDC().ident_ferzl_address.isBlank()){
            check_ferzl.setVisibility(View.GONE);
        } else {
            check_ferzl.setVisibility(View.VISIBLE);
        }

//---------------------
        edcf_doc_num            = (TextView) view.findViewById(R.id.edcf2_doc_num);
        edcf_doc_num_title      = (TextView) view.findViewById(R.id.edcf2_doc_num_title);
        new ResizeTvEv(edcf_doc_num_title,edcf_doc_num).setHeight1(height1);
        edcf2_doc_date          = (TextView) view.findViewById(R.id.edcf2_doc_date);
        edcf2_doc_date_title    = (TextView) view.findViewById(R.id.edcf2_doc_date_title);
        new ResizeTvEv(edcf2_doc_date_title,edcf2_doc_date).setHeight1(height1);
        DialogsAdapter da3d = new DialogsAdapter(getActivity(),1);
        da3d.titleSetText = edcf2_doc_date_title.getText().toString();
        edcf2_doc_date.setOnClickListener(da3d.onClickSetDateListener);

//----------------------
        edcf_polis_date_in        = (TextView) view.findViewById(R.id.edcf_polis_date_in);
        edcf_polis_date_in_title  = (TextView) view.findViewById(R.id.edcf_polis_date_in_title);
        new ResizeTvEv(edcf_polis_date_in_title,edcf_polis_date_in).setHeight1(height1);
        DialogsAdapter da4d = new DialogsAdapter(getActivity(),1);
        da4d.titleSetText = edcf_polis_date_in_title.getText().toString();
        edcf_polis_date_in.setOnClickListener(da4d.onClickSetDateListener);
        edcf_polis_date_out        = (TextView) view.findViewById(R.id.edcf_polis_date_out);
        edcf_polis_date_out_title  = (TextView) view.findViewById(R.id.edcf_polis_date_out_title);
        new ResizeTvEv(edcf_polis_date_out_title,edcf_polis_date_out).setHeight1(height1);
        DialogsAdapter da5d = new DialogsAdapter(getActivity(),1);
        da5d.titleSetText = edcf_polis_date_out_title.getText().toString();
        edcf_polis_date_out.setOnClickListener(da5d.onClickSetDateListener);

        edcf2_doc_kemv        = (TextView) view.findViewById(R.id.edcf2_doc_kemv);
        edcf2_doc_kemv_title  = (TextView) view.findViewById(R.id.edcf2_doc_kemv_title);
        new ResizeTvEv(edcf2_doc_kemv_title,edcf2_doc_kemv).setHeight1(height1);
        DialogsAdapter da6m= new DialogsAdapter(getActivity(),0);
        da6m.titleSetText = edcf2_doc_kemv_title.getText().toString();
        edcf2_doc_kemv.setOnClickListener(da6m.onClickSetBigTextListener);

//----------------------
        edcf_doc_ser       = (TextView) view.findViewById(R.id.edcf2_doc_ser);
        edcf_doc_ser_title = (TextView) view.findViewById(R.id.edcf2_doc_ser_title);
        new ResizeTvEv(edcf_doc_ser_title,edcf_doc_ser).setHeight1(height1);

        edcf_reg_mesto        = (TextView) view.findViewById(R.id.edcf2_reg_mesto);
        edcf_reg_mesto_title  = (TextView) view.findViewById(R.id.edcf2_reg_mesto_title);
        new ResizeTvEv(edcf_reg_mesto_title,edcf_reg_mesto).setHeight1(height1);

        edcf_reg_mesto_drugoe       = (TextView) view.findViewById(R.id.edcf2_reg_mesto_drugoe);
        edcf_reg_mesto_drugoe_title = (TextView) view.findViewById(R.id.edcf2_reg_mesto_drugoe_title);
        new ResizeTvEv(edcf_reg_mesto_drugoe_title,edcf_reg_mesto_drugoe).setHeight1(height1);

        edcf_doc_type       = (TextView) view.findViewById(R.id.edcf2_doc_type);
        edcf_doc_type_title = (TextView) view.findViewById(R.id.edcf2_doc_type_title);
        new ResizeTvEv(edcf_doc_type_title,edcf_doc_type).setHeight1(height1);

        edcf_smo       = (TextView) view.findViewById(R.id.edcf2_smo);
        edcf_smo_title = (TextView) view.findViewById(R.id.edcf2_smo_title);
        new ResizeTvEv(edcf_smo_title,edcf_smo).setHeight1(height1);

        edcf_polis       = (TextView) view.findViewById(R.id.edcf2_polis);
        edcf_polis_title = (TextView) view.findViewById(R.id.edcf2_polis_title);
        new ResizeTvEv(edcf_polis_title,edcf_polis).setHeight1(height1);

        edcf_snils       = (TextView) view.findViewById(R.id.edcf2_snils);
        edcf_snils_title = (TextView) view.findViewById(R.id.edcf2_snils_title);
        new ResizeTvEv(edcf_snils_title,edcf_snils).setHeight1(height1);

        edcf_info3       = (TextView) view.findViewById(R.id.edcf2_info3);
        edcf_info3_title = (TextView) view.findViewById(R.id.edcf2_info3_title);
        new ResizeTvEv(edcf_info3_title,edcf_info3).setHeight1(height1);

        edcf_info6       = (TextView) view.findViewById(R.id.edcf2_info6);
        edcf_info6_title = (TextView) view.findViewById(R.id.edcf2_info6_title);
        new ResizeTvEv(edcf_info6_title,edcf_info6).setHeight1(height1);

        edcf2_region       = (TextView) view.findViewById(R.id.edcf2_region);
        edcf2_region_title = (TextView) view.findViewById(R.id.edcf2_region_title);
        new ResizeTvEv(edcf2_region_title,edcf2_region).setHeight1(height1);
        edcf2_region.setOnClickListener(v -> {onClickRegion();});

        // Registration place, social position and region open pickers that write coded values into
        // EDCF_call directly. readDataFromForm does not read back the text of these three fields;
        // it rebuilds KOD2 from region_spr instead.
        edcf_reg_mesto.setOnClickListener(v -> {onClickMestReg();});
        edcf_socpol.setOnClickListener(v -> {onClickSocPol();});

//------------------------
        edcf2_tab2_representative_enable = (CheckView) view.findViewById(R.id.edcf2_tab2_representative_enable);
        // The listener reads edcf2_tab2_representative_data when a check change fires, not when it
        // is registered. That field is assigned just below, so it has to be in place before any
        // check change is delivered.
        edcf2_tab2_representative_enable.setCheckViewListener(
                 new CheckView.CheckViewListener() {
                     @Override
                     public void onCheck(Object tag, boolean check_value) {
                         if(check_value) {
                             edcf2_tab2_representative_data.setVisibility(View.VISIBLE);
                         }else{
                             edcf2_tab2_representative_data.setVisibility(View.GONE);}
                     }
                     @Override
                     public void onCheckID(Object tag, boolean check_value, String ID) {}
        });
        edcf2_tab2_representative_data = (RelativeLayout) view.findViewById(R.id.edcf2_tab2_representative_data);
        // The representative block starts hidden. Both update_form versions reapply its visibility
        // from representative_enable.
        edcf2_tab2_representative_data.setVisibility(View.GONE);

        edcf2_tab2_representative_f       = (TextView) view.findViewById(R.id.edcf2_tab2_representative_f);
        edcf2_tab2_representative_f_title = (TextView) view.findViewById(R.id.edcf2_tab2_representative_f_title);
        new ResizeTvEv(edcf2_tab2_representative_f_title,edcf2_tab2_representative_f).setHeight1(height1);
        DialogsAdapter da6 = new DialogsAdapter(getActivity(),0);
        da6.titleSetText = edcf2_tab2_representative_f_title.getText().toString();
        edcf2_tab2_representative_f.setOnClickListener(da6.onClickSetTextListener);

        edcf2_tab2_representative_i       = (TextView) view.findViewById(R.id.edcf2_tab2_representative_i);
        edcf2_tab2_representative_i_title = (TextView) view.findViewById(R.id.edcf2_tab2_representative_i_title);
        new ResizeTvEv(edcf2_tab2_representative_i_title,edcf2_tab2_representative_i).setHeight1(height1);
        DialogsAdapter da7 = new DialogsAdapter(getActivity(),0);
        da7.titleSetText = edcf2_tab2_representative_i_title.getText().toString();
        edcf2_tab2_representative_i.setOnClickListener(da7.onClickSetTextListener);

        edcf2_tab2_representative_o       = (TextView) view.findViewById(R.id.edcf2_tab2_representative_o);
        edcf2_tab2_representative_o_title = (TextView) view.findViewById(R.id.edcf2_tab2_representative_o_title);
        new ResizeTvEv(edcf2_tab2_representative_o_title,edcf2_tab2_representative_o).setHeight1(height1);
        DialogsAdapter da8 = new DialogsAdapter(getActivity(),0);
        da8.titleSetText = edcf2_tab2_representative_o_title.getText().toString();
        edcf2_tab2_representative_o.setOnClickListener(da8.onClickSetTextListener);

        edcf2_tab2_representative_dr       = (TextView) view.findViewById(R.id.edcf2_tab2_representative_dr);
        edcf2_tab2_representative_dr_title = (TextView) view.findViewById(R.id.edcf2_tab2_representative_dr_title);
        new ResizeTvEv(edcf2_tab2_representative_dr_title,edcf2_tab2_representative_dr).setHeight1(height1);
        DialogsAdapter da9 = new DialogsAdapter(getActivity(),1);
        da9.titleSetText = edcf2_tab2_representative_dr_title.getText().toString();
        edcf2_tab2_representative_dr.setOnClickListener(da9.onClickSetDateListener);

        edcf2_tab2_representative_doctype       = (TextView) view.findViewById(R.id.edcf2_tab2_representative_doctype);
        edcf2_tab2_representative_doctype_title = (TextView) view.findViewById(R.id.edcf2_tab2_representative_doctype_title);
        new ResizeTvEv(edcf2_tab2_representative_doctype_title,edcf2_tab2_representative_doctype).setHeight1(height1);
        // This field opens onClickrepresentative_doctype, which writes representative_docktype in
        // EDCF_call directly. readDataFromForm does not read this field's text.
        edcf2_tab2_representative_doctype.setOnClickListener(v->{onClickrepresentative_doctype();});

        edcf2_tab2_representative_doc_num       = (TextView) view.findViewById(R.id.edcf2_tab2_representative_doc_num);
        edcf2_tab2_representative_doc_num_title = (TextView) view.findViewById(R.id.edcf2_tab2_representative_doc_num_title);
        new ResizeTvEv(edcf2_tab2_representative_doc_num_title,edcf2_tab2_representative_doc_num).setHeight1(height1);
        DialogsAdapter da10 = new DialogsAdapter(getActivity(),0);
        da10.titleSetText = edcf2_tab2_representative_doc_num_title.getText().toString();
        edcf2_tab2_representative_doc_num.setOnClickListener(da10.onClickSetTextListener);

        edcf2_tab2_representative_doc_date       = (TextView) view.findViewById(R.id.edcf2_tab2_representative_doc_date);
        edcf2_tab2_representative_doc_date_title = (TextView) view.findViewById(R.id.edcf2_tab2_representative_doc_date_title);
        new ResizeTvEv(edcf2_tab2_representative_doc_date_title,edcf2_tab2_representative_doc_date).setHeight1(height1);
        DialogsAdapter da11 = new DialogsAdapter(getActivity(),1);
        da11.titleSetText = edcf2_tab2_representative_doc_date_title.getText().toString();
        edcf2_tab2_representative_doc_date.setOnClickListener(da11.onClickSetDateListener);

        edcf2_tab2_representative_dockem       = (TextView) view.findViewById(R.id.edcf2_tab2_representative_dockem);
        edcf2_tab2_representative_dockem_title = (TextView) view.findViewById(R.id.edcf2_tab2_representative_dockem_title);
        new ResizeTvEv(edcf2_tab2_representative_dockem_title,edcf2_tab2_representative_dockem).setHeight1(height1);
        DialogsAdapter da12 = new DialogsAdapter(getActivity(),0);
        da12.titleSetText = edcf2_tab2_representative_dockem_title.getText().toString();
        edcf2_tab2_representative_dockem.setOnClickListener(da12.onClickSetBigTextListener);

        // Both this field and its label start GONE. readDataFromForm still copies its text into
        // RegMesto_comm, and the update methods and onClickMestReg fill it.
        DialogsAdapter da6r = new DialogsAdapter(getActivity(),0);
        da6r.titleSetText = edcf_reg_mesto_drugoe_title.getText().toString();
        edcf_reg_mesto_drugoe.setOnClickListener(da6r.onClickSetTextListener);
        edcf_reg_mesto_drugoe.setVisibility(View.GONE);
        edcf_reg_mesto_drugoe_title.setVisibility(View.GONE);
        //---------------------
        setChangeTextListener(edcf_doc_type);
        edcf_doc_type.setOnClickListener(v -> {onClickInf2();});
        edcf_smo.setOnClickListener(v -> {onClickSmo();});

        DialogsAdapter da = new DialogsAdapter(getActivity(),0);
        da.titleSetText = edcf_polis_title.getText().toString();
        edcf_polis.setOnClickListener(da.onClickSetBigTextListener);

        // SNILS uses its own listener with the fixed title "СНИЛС" rather than the label text.
        DialogsAdapter da1 = new DialogsAdapter(getActivity(),1);
        da1.titleSetText = "СНИЛС";
        edcf_snils.setOnClickListener(da1.onClickSetSNILSListener);

        //-----------------------
        DialogsAdapter da2 = new DialogsAdapter(getActivity(),0);
        da2.titleSetText = edcf_info3_title.getText().toString();
        // When the info3 flag is on, the field opens the INFO3 list from the database. Otherwise
        // it opens a big-text editor, and readDataFromForm copies either result into INF3.
        if(MyApplication.getDC().info3){
            edcf_info3.setOnClickListener(v->{onClickInfo3();});
        }else{
            edcf_info3.setOnClickListener(da2.onClickSetBigTextListener);
        }

        DialogsAdapter da4 = new DialogsAdapter(getActivity(),0);
        da4.titleSetText = edcf_info6_title.getText().toString();
        edcf_info6.setOnClickListener(da4.onClickSetBigTextListener);
        //-----------------------

        edcf2_sogl_osmotr_title  = (TextView) view.findViewById(R.id.edcf2_sogl_osmotr_title);
        edcf2_sogl_hosp_title    = (TextView) view.findViewById(R.id.edcf2_sogl_hosp_title);
        edcf2_sogl_osmotr_title.setTypeface(MyApplication.font);
        edcf2_sogl_osmotr_title.setTextSize(20);
        edcf2_sogl_hosp_title.setTypeface(MyApplication.font);
        edcf2_sogl_hosp_title.setTextSize(20);

        edcf2_sogl_osmotr_1 = (CheckView) view.findViewById(R.id.edcf2_sogl_osmotr_1);
        edcf2_sogl_osmotr_2 = (CheckView) view.findViewById(R.id.edcf2_sogl_osmotr_2);
        // The two osmotr boxes form one CheckerChanger group through checha.
        edcf2_sogl_osmotr_group=new CheckView[]{edcf2_sogl_osmotr_1,edcf2_sogl_osmotr_2};

        checha change_2=new checha(edcf2_sogl_osmotr_group);
        change_2.init();

        edcf2_sogl_hosp_1 = (CheckView) view.findViewById(R.id.edcf2_sogl_hosp_1);
        edcf2_sogl_hosp_2 = (CheckView) view.findViewById(R.id.edcf2_sogl_hosp_2);
        // Both hosp boxes are locked, and no checha is attached to their group. The update methods
        // set their states from the call result and store them back into sogl_hosp.
        edcf2_sogl_hosp_1.setLock(true);
        edcf2_sogl_hosp_2.setLock(true);

        edcf2_sogl_hosp_group=new CheckView[]{edcf2_sogl_hosp_1,edcf2_sogl_hosp_2};
        //-----------------------
        edcf2_otkaz_osmotr_pr       = (TextView) view.findViewById(R.id.edcf2_otkaz_osmotr_pr);
        edcf2_otkaz_osmotr_pr_title = (TextView) view.findViewById(R.id.edcf2_otkaz_osmotr_pr_title);
        new ResizeTvEv(edcf2_otkaz_osmotr_pr_title,edcf2_otkaz_osmotr_pr).setHeight1(height1);

        DialogsAdapter da5 = new DialogsAdapter(getActivity(),0);
        da5.titleSetText = edcf2_otkaz_osmotr_pr_title.getText().toString();
        edcf2_otkaz_osmotr_pr.setOnClickListener(da5.onClickSetBigTextListener);

        edcf2_otkaz_hosp_pr        = (TextView) view.findViewById(R.id.edcf2_otkaz_hosp_pr);
        edcf2_otkaz_hosp_pr_title  = (TextView) view.findViewById(R.id.edcf2_otkaz_hosp_pr_title);
        new ResizeTvEv(edcf2_otkaz_hosp_pr_title,edcf2_otkaz_hosp_pr).setHeight1(height1);

        DialogsAdapter oh = new DialogsAdapter(getActivity(),0);
        oh.titleSetText = edcf2_otkaz_hosp_pr_title.getText().toString();
        edcf2_otkaz_hosp_pr.setOnClickListener(oh.onClickSetBigTextListener);

        edcf_t2_files_title = (TextView) view.findViewById(R.id.edcf_t2_files_title);
        edcf_t2_files_title.setTypeface(MyApplication.font);
        edcf_t2_files_title.setTextSize(20);

        edcf_t2_files_list = (RecyclerView) view.findViewById(R.id.edcf_t2_files_list);
        setEdcfFileList();

        mGetContent=registerForActivityResult(new ActivityResultContracts.GetContent(),
                            new ActivityResultCallback<Uri>() {@Override
                            public void onActivityResult(Uri uri) {}});
        edcf2_tab2_so_file = (RelativeLayout) view.findViewById(R.id.edcf2_tab2_so_file);


        // Two config switches apply: view_files hides the whole file section, and sogl_btn hides
        // only the send-photo button.
        if (!dc.files.view_files){
            edcf2_tab2_so_file.setVisibility(View.GONE);
        }
        sendPhoto=(Button) view.findViewById(R.id.sendPhoto);
        sendPhoto.setTypeface(MyApplication.font);
        // This button opens SelectFile with file type 1, and list rows open it with 0. onReturn
        // maps choices 1 and 2 to list attachments and choices 11 and 12 to direct uploads.
        sendPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFileName(-1,1);
            }
        });
        if (!dc.files.sogl_btn){
            sendPhoto.setVisibility(View.GONE);
        }

        edcf2_ident = (Button) view.findViewById(R.id.edcf2_ident);
        edcf2_ident.setTypeface(MyApplication.font);
        // The identification button exists only when ident_type is exactly "arm". Any other value
        // hides it and attaches no listener.
        if (MyApplication.getDC().ident_type.equals("arm")) {
            edcf2_ident.setVisibility(View.VISIBLE);
            edcf2_ident.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogClass.LogToDB("0","20003","","Нажата кнопка \"Идентификация\" на второй вкладке","0");
                    Intent identActivity = new Intent(getContext(), IdentificationForm.class);
                    // readDataFromForm runs first, so the Serializable callinfo extra carries the
                    // edits now on screen. Several fields are also sent as separate extras, and
                    // TABN takes num_1.
                    readDataFromForm();
                    identActivity.putExtra("callinfo",EDCF_call);
                    identActivity.putExtra("FAM",   EDCF_call.FAM);
                    identActivity.putExtra("DPRM",  EDCF_call.DPRM);
                    identActivity.putExtra("IMYA",  EDCF_call.IMYA);
                    identActivity.putExtra("POL",   EDCF_call.POL);
                    identActivity.putExtra("OTCH",  EDCF_call.OTCH);
                    identActivity.putExtra("DATR",  EDCF_call.DATR);
                    identActivity.putExtra("DATRdot", EDCF_call.DATRdot);
                    identActivity.putExtra("NUMB",  EDCF_call.NUMB);
                    identActivity.putExtra("TABN",  EDCF_call.num_1);
                    identActivity.putExtra("NUMV",  EDCF_call.NUMV);
                    identActivity.putExtra("NGOD",  EDCF_call.NGOD);

                    // Request code 3303 routes the reply to the merge branch of onActivityResult.
                    startActivityForResult(identActivity, 3303);
                } });
        } else{
            edcf2_ident.setVisibility(View.GONE);
        }

        // Hidden until pleasewait shows it.
        progress_tab2 = (ProgressBar) view.findViewById(R.id.progress_tab2);
        progress_tab2.setVisibility(View.GONE);

        return view;
    }

    //-------------МЕСТО РАБОТЫ-----------------------------
    private void onClickMRab(){
        // Builds (kod, name) items from spr.getMrab and shows them in a ListDialog with mode 4.
        // The counter stays 1 until onReturn runs, so taps while the list is open start nothing.
        if(count_open_mrab==0){
            count_open_mrab=1;
            LogClass.LogToView(new Object() {}, "Нажат выбор МЕСТО РАБОТЫ");
            ArrayList<Directory.Mrab> mrabs=spr.getMrab();
            ArrayList<ListViewRecycleAdapter.ListItem> mrabs1=new ArrayList<>();
            for (Directory.Mrab mrab:mrabs){
                mrabs1.add(new ListViewRecycleAdapter.ListItem(mrab.kod,mrab.name));
            }
            ListDialog lit=new ListDialog(getContext(),mrabs1,"МЕСТО РАБОТЫ",4);
            lit.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {}, "Выбрано МЕСТО РАБОТЫ: "+selected_value.value+
                            "  selected_value.id="+selected_value.id);
                    // Result rules: an empty value changes nothing, and id -1 empties the field.
                    // Id -500 sets isNotADISmrab and shows the value, and id -2 leaves the text as
                    // is. Any other id shows the value without its kod. Only readDataFromForm
                    // moves the text into MestoRab.
                    if(!selected_value.value.equals("")){
                        if (selected_value.id.equals(String.valueOf(-1)) )
                        {
                            edcf_mest_rab.setText("");
                        } else if (selected_value.id.equals(String.valueOf(-500)) ){
                            isNotADISmrab=true;
                            edcf_mest_rab.setText(selected_value.value);
                        } else if(!selected_value.id.equals(String.valueOf(-2))){
                            edcf_mest_rab.setText(selected_value.value);
                        }
                    }
                    count_open_mrab=0;
                }
            });
            lit.show();
        }
    }

    /**
     * The watcher compares view ids, so it acts only when attached to edcf_doc_type. After each
     * change to non-empty text it installs fresh DialogsAdapter text editors on series and number.
     * Clearing the type leaves the earlier listeners in place.
     */
    void setChangeTextListener(TextView view){
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String st=view.getText().toString();
                if(view.getId()==edcf_doc_type.getId()){
                    LogClass.LogToView(new Object() {}, "После добавления текста в edcf_doc_type. Текст такой: "+st);
                    if(!st.equals("")){
                        DialogsAdapter ds = new DialogsAdapter(getActivity(),0);
                        ds.titleSetText = edcf_doc_ser_title.getText().toString();
                        edcf_doc_ser.setOnClickListener(ds.onClickSetTextListener);
                        DialogsAdapter dn = new DialogsAdapter(getActivity(),0);
                        dn.titleSetText = edcf_doc_num_title.getText().toString();
                        edcf_doc_num.setOnClickListener(dn.onClickSetTextListener);
                    }
                }


            }
        });
    }
    //---отправка файла-----------------------
    public void onClickFileName(int pos,int file_type){
        // The chosen source decides the request code. 1 opens the document picker with 3301 and 2
        // the camera with 3302. 11 opens the picker with 3311 and 12 the camera with 3312. Any
        // other value starts nothing.
        if(count_open_file==0){
            count_open_file=1;
            LogClass.LogToView(new Object() {}, "Нажат выбор файла");
            SelectFile lit=new SelectFile(getContext(),file_type);
            lit.setSelectFileDialogListener(new SelectFile.SelectFileDialogListener() {
                @Override
                public void onReturn(int selected_value) {
                    if(selected_value==1){
                        Intent intent_pick_file = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent_pick_file.setType("*/*");
                        startActivityForResult(intent_pick_file, 3301);
                    }
                    if(selected_value==2){
                         chooseFromCamera(3302);
                    }
                    if(selected_value==11){
                        Intent intent_pick_photo = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent_pick_photo.setType("*/*");
                        startActivityForResult(intent_pick_photo, 3311);
                    }
                    if(selected_value==12){
                        chooseFromCamera(3312);
                    }
                }
            });
            lit.show();
            // The guard is cleared right after show() rather than on the user's choice, so a
            // second tap while the dialog is up can build another one.
            count_open_file=0;
        }
    }

    /**
     * Creates the output file first, turns it into a content URI through FileProvider and passes
     * it as EXTRA_OUTPUT, so the camera app writes the full image into that file. Code 3312
     * chooses the temporary folder, and anything else chooses the call folder. If createImageFile
     * throws, photoFile keeps its previous value and no camera starts.
     */
    private void chooseFromCamera(int camResult) {
        Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 3312: the photo goes to the temporary folder
        boolean toTmpFolder = camResult==3312;
        try {
            photoFile = createImageFile(toTmpFolder);
            if (photoFile != null) {
                // getUriForFile throws IllegalArgumentException when the authority or the file's
                // directory is not configured for the provider. The catch below logs it and skips
                // the camera start.
                Uri photoURI = FileProvider.getUriForFile(getContext(),
                                            "com.ixretix.adis.provider1",
                                            photoFile);
                intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent_camera, camResult);
            }
        } catch (Exception e) {
            LogClass.LogToView2(new Object() {}, "+++++++++++++++++++++++Exception: "+e);
        }
    }
    /**
     * In the temporary folder the image is named by the call's archive name plus ".jpg", so a
     * second photo there reuses and overwrites that file. In the call folder the current time in
     * ms follows the archive name, so each photo of the list gets its own file. For the call
     * folder the directory must already exist, or createNewFile throws IOException.
     */
    private  File createImageFile(boolean toTmpFolder) throws IOException {
        // With archive name X, a temporary photo is FOLDER_TMP/X.jpg. A call-folder photo taken at
        // 123456 ms becomes FOLDER_CALLS/X/X_123456.jpg.
        String call_name=EDCF_call.getArhName();
        File dir=toTmpFolder ? MyApplication.FOLDER_TMP :
                new File(MyApplication.FOLDER_CALLS.getAbsoluteFile()+File.separator+call_name);

        File image = new File(dir, call_name+(toTmpFolder ? "" : "_"+System.currentTimeMillis())+".jpg");
        // createNewFile returns false without an error when the file already exists, as with a
        // second temporary photo. The return value is ignored, so the existing file is reused.
        image.createNewFile();
        return image;
    }//createImageFile

    /**
     * Rebuilds the layout manager and the adapter on every call instead of notifying an existing
     * adapter. Every add, remove or caption edit calls this again, and update_form calls it after
     * swapping in the call's file list.
     */
    void setEdcfFileList(){
        edcf_t2_files_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // A blank AddedFile is appended when the list is empty or its last entry has a file. When
        // the last entry's file is null, nothing is added. Either way the list holds at least one
        // entry afterwards, which the size()-1 inserts in onActivityResult rely on.
        if(filesArray.size()!=0 && filesArray.get(filesArray.size()-1).file==null){
            if (filesArray.get(filesArray.size()-1).file!=null){
                filesArray.add(new AddedFile());
            }
        } else {
            filesArray.add(new AddedFile());
        }
        LogClass.LogToView(new Object() {}, "В edcf_files_list количество элементов "+filesArray.size());
        FileListAdapter adapter = new FileListAdapter(new FileListAdapter.OnItemClickListener() {
            @Override
            public void onNameClick(int position,String file) {
                LogClass.LogToView(new Object() {}, "Нажали на названии файла "
                        +"file="+file+" position="+position);

                // An empty file string opens the source choice with type 0. For a filled row a
                // confirm dialog appears, and onOk removes that position from filesArray only; the
                // copied file stays on disk.
                if (file.equals("")) {
                    onClickFileName(position,0);
                } else {
                    AdisAlertDialog aad = new AdisAlertDialog(getActivity(),"Удалить файл из списка?",
                            new AdisAlertDialog.AdisAlertDialogListener() {
                        @Override
                        public void onOk() {
                            filesArray.remove(position);
                            setEdcfFileList();
                        }

                        @Override
                        public void onCancel() { }
                    });
                    aad.show();
                }

            }
            @Override
            public void onCaptionClick(int position,String caption) {
                LogClass.LogToView(new Object() {}, "Нажали на описании файла " +
                                    "caption="+caption+" position="+position);

                // The caption editor is opened with 250, the row's current caption and a prompt.
                // The reply is trimmed by clearFirstLastSpace, stored on that AddedFile, the
                // keyboard is closed, and the list is rebuilt.
                EditBigTextDialog ebtd = new EditBigTextDialog(getActivity(), 250,
                        filesArray.get(position).caption, 0,
                        "Введите описание файла");
                EditBigTextDialog.EditBigTextDialogListener tda = new EditBigTextDialog.EditBigTextDialogListener() {
                    @Override
                    public void onReturn(String text_value) {
                        LogClass.LogToView(new Object() {}, "Результат ввода: " + text_value);
                        text_value = DataTools.clearFirstLastSpace(text_value);
                        filesArray.get(position).caption = text_value;
                        KeyBoard.closeKeyboard(getActivity());
                        setEdcfFileList();
                    }
                };
                if(!ebtd.isShowing()) {
                    ebtd.setEditBigTextDialogListener(tda);
                    ebtd.show();
                }
            }//onCaptionClick------------
        });

        // Returning false leaves the long click unconsumed, so the view's normal handling
        // continues.
        adapter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogClass.LogToView2(new Object(){}, "onLongClick");
                return false;
            }
        });
        // The adapter is attached first, then emptied and given filesArray as its items.
        edcf_t2_files_list.setAdapter(adapter);
        adapter.clearItems();

        adapter.setItems(filesArray);
    }

    /**
     * RESULT_CANCELED returns early for every request code. 3301 and 3302 add a file in front of
     * the last entry of filesArray. 3311 and 3312 upload a file from the temporary folder through
     * sendPhoto. 3303 merges the identification result into EDCF_call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogClass.LogToView(new Object() {},
                "Сработал метод onActivityResult. requestCode = "+requestCode+
                        " resultCode = "+resultCode+" ====================== ");
        if (resultCode == Activity.RESULT_CANCELED) {return;}
        switch (requestCode) {
            case 3301:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Get the Uri of the selected file
                        Uri fileUri = data.getData();
                        // This is the absolute file path
                        String path=FileUtils.getRealPath(getActivity(),fileUri);

                        // The picked file is copied into the call folder as
                        // <archive name>_<current time in ms>.jpg, so every row keeps its own file.
                        // Any earlier file with that name is deleted first. The true argument to
                        // copyFile keeps the source file's modification date.
                        File firstFile=new File(path);
                        String call_name=EDCF_call.getArhName();
                        File dir=new File(MyApplication.FOLDER_CALLS.getAbsoluteFile()+File.separator+call_name);
                        File saved=new File(dir,call_name+"_"+System.currentTimeMillis()+".jpg");
                        if(saved.exists()){
                            saved.delete();}
                        try {
                            org.apache.commons.io.FileUtils.copyFile(firstFile,saved,true);
                        } catch (Exception e){
                            LogClass.LogToView(new Object(){}, "Ошибка при копривоании файла: "+ e);
                            // A failed copy breaks out of the switch, so no list entry is added
                            // for a file that was not written.
                            break;
                        }
                        // Inserting at size()-1 keeps the blank entry last. Every entry added here
                        // gets the caption "СОГЛАСИЕ", which the user can edit later.
                        filesArray.add(filesArray.size()-1,
                                new AddedFile(saved, "СОГЛАСИЕ"));
                        setEdcfFileList();

                    }
                }
                break;//3301---------
            case 3302:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null || photoFile != null) {
                        // The camera has already written the image through the EXTRA_OUTPUT URI
                        // set up in chooseFromCamera. This branch runs when the camera app
                        // returned an Intent or a target file was set up.
                        filesArray.add(filesArray.size()-1,
                                new AddedFile(photoFile != null ? photoFile : EDCF_call.getArhNameWithFolder("jpg"), "СОГЛАСИЕ"));
                        setEdcfFileList();

                        // The list entry points at photoFile in the call folder. A second copy
                        // with the same name goes to FOLDER_TMP, and a failure of that copy is
                        // only logged.
                        if (photoFile != null)
                        {
                            File dest=new File(MyApplication.FOLDER_TMP.getAbsoluteFile()+File.separator+photoFile.getName());
                            try {
                                org.apache.commons.io.FileUtils.copyFile(photoFile, dest);
                            } catch (Exception e){
                                LogClass.LogToView2(new Object() {}, "+++++++++++++++++++++++Exception: "+e);}
                            LogClass.LogToView2(new Object() {}, "+++++++++++++++++++++++фото сделано");
                        }
                    }
                }
                break;//3302-- фото с камеры---------------
            // The picked file is always saved in FOLDER_TMP as <archive name>.jpg, replacing any
            // earlier one. Unlike 3301, a copy failure is only logged and sendPhoto still runs,
            // where the exists() check decides whether an upload starts.
            case 3311://файл из файлов  3311
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri fileUri = data.getData();
                        String path = FileUtils.getRealPath(getActivity(), fileUri);
                        File firstFile = new File(path);
                        String call_name = EDCF_call.getArhName();
                        File dir = MyApplication.FOLDER_TMP;
                        File saved = new File(dir, call_name + ".jpg");
                        if (saved.exists()) {
                            saved.delete();
                        }
                        try {
                            org.apache.commons.io.FileUtils.copyFile(firstFile, saved, true);
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {}, "Ошибка при копривоании файла: " + e);
                        }
                        sendPhoto(saved);
                    }
                }
                break;//3311 ---------
            // The camera wrote to the temporary file created by chooseFromCamera(3312). This
            // branch rebuilds the path from getArhName("jpg") rather than reading photoFile.
            case 3312://файл из камеры 3312
                if (resultCode == Activity.RESULT_OK) {
                    sendPhoto(new File(MyApplication.FOLDER_TMP.getAbsoluteFile()+File.separator+
                                        EDCF_call.getArhName("jpg")));
                }
                break;//3312--------
            // Each field from IdentificationForm replaces EDCF_call's value only when it is
            // non-blank. For homeaddress, smo and typed the test is on ulic or kod, and the whole
            // object is taken. Example: a blank SNILS and a SPOL of "123" keep the old SNILS and
            // take "123". update_form() then redraws, and form.save110(0) runs.
            case 3303:
                CallInfo call_from_identification = (CallInfo) data.getSerializableExtra("callinforesult");
                if (call_from_identification != null) {

                    EDCF_call.extid = call_from_identification.extid.isBlank() ?  EDCF_call.extid : call_from_identification.extid;
                    EDCF_call.ferslExtId = call_from_identification.ferslExtId.isBlank() ?  EDCF_call.ferslExtId : call_from_identification.ferslExtId;
                    EDCF_call.homeaddress = call_from_identification.homeaddress.ulic.isBlank() ? EDCF_call.homeaddress : call_from_identification.homeaddress;
                    EDCF_call.SNILS = call_from_identification.SNILS.isBlank() ? EDCF_call.SNILS : call_from_identification.SNILS;
                    EDCF_call.SPOL = call_from_identification.SPOL.isBlank() ? EDCF_call.SPOL : call_from_identification.SPOL;
                    EDCF_call.smo = call_from_identification.smo.kod.isBlank() ? EDCF_call.smo : call_from_identification.smo;
                    EDCF_call.polis_date_in = call_from_identification.polis_date_in.isBlank() ?
                                                EDCF_call.polis_date_in : call_from_identification.polis_date_in;
                    EDCF_call.polis_date_out = call_from_identification.polis_date_out.isBlank() ?
                            EDCF_call.polis_date_out : call_from_identification.polis_date_out;
                    EDCF_call.typed = call_from_identification.typed.kod.isBlank() ? EDCF_call.typed : call_from_identification.typed;
                    EDCF_call.INF2 = call_from_identification.INF2.isBlank() ?      EDCF_call.INF2 : call_from_identification.INF2;
                    EDCF_call.INF5 = call_from_identification.INF5.isBlank() ?      EDCF_call.INF5 : call_from_identification.INF5;
                    EDCF_call.docKemVydan = call_from_identification.docKemVydan.isBlank() ?
                                                EDCF_call.docKemVydan : call_from_identification.docKemVydan;
                    EDCF_call.docKogdaVydan = call_from_identification.docKogdaVydan.isBlank() ? EDCF_call.docKogdaVydan : call_from_identification.docKogdaVydan;
                    update_form();
                    form.save110(0);
                    LogClass.LogToView(new Object() {},
                            "Вернулся вызов");
                }
                LogClass.LogToView(new Object() {},
                        "Результат IdentificationForm");

                break;//3303------------------
        }
    }//onActivityResult

    /**
     * Blocks the send button and shows the spinner for a fixed 15000 ms, which is 15 s. A
     * successful upload response restores both earlier. Any later response or timer can restore
     * them again without harm.
     */
    void pleasewait(){
        sendPhoto.setClickable(false);
        progress_tab2.setVisibility(View.VISIBLE);
        // new Handler() binds to the looper of the calling thread, which here is the thread
        // running onActivityResult.
        final Handler handler = new Handler();
        handler.postDelayed((Runnable)(() -> {
            sendPhoto.setClickable(true);
            progress_tab2.setVisibility(View.INVISIBLE);}), 15000);
    }

    /**
     * The wait state starts before the checks, so with an empty sogl_api_address or a missing file
     * no upload runs and only the 15 s timer ends it.
     */
    private void sendPhoto(File zxc) {
        LogClass.LogToView(new Object() {}, "***************** отправляем файл: "
                +zxc.getAbsolutePath()+" файл существует: "+zxc.exists());
        pleasewait();
        if(!MyApplication.getDC().files.sogl_api_address.isEmpty() && zxc.exists()) {

            // The uploader is built with the configured address and false. Its listener is
            // attached before SaveFile is called with sogl_api_save_file.
            FileUploader mFile = new FileUploader(MyApplication.getDC().files.sogl_api_address, false);
            mFile.setEvetsListener(new REST.RESTEventsListener() {
                @Override
                public void onEvent(String event, String value) {
                    LogClass.LogToView(new Object() {}, "event = " + event + " | value = " + value);
                    if (event.equals("error")) {
                    }
                }

                @Override
                public void onResponse(String operation, String method, JSONObject result)
                        throws JSONException {
                    // Only the methods "" and "error" are examined. For "", the code defaults to
                    // -1 when the key is absent or null, so only an explicit 0 ends the wait state
                    // and shows the toast. A message, if present, is logged.
                    if (method.isEmpty()) {
                        try {
                            int code = result.has("code") && !result.isNull("code") ? result.getInt("code") : -1;
                            if (result.has("message") && !result.isNull("message")){
                                String message = result.getString("message");
                                LogClass.LogToView(new Object() {}, "message = " + message);
                            }
                            if (code==0){
                                // The button, the spinner and the toast are changed through
                                // runOnUiThread. getActivity() is read at the time the response
                                // arrives.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendPhoto.setClickable(true);
                                        progress_tab2.setVisibility(View.INVISIBLE);

                                        ToastMessage tm=new ToastMessage(getActivity(), "ФОТО СОГЛАСИЯ ОТПРАВЛЕНО НА СЕРВЕР");
                                        tm.show();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();}
                    }
                    if (method.equals("error")) {
                        try {
                            int ererno = result.has("result") && !result.isNull("result") ?
                                    result.getInt("result") : -1;
                        } catch (JSONException e) {
                            LogClass.LogToView(new Object() {}, "error: "+e);
                        }
                    }
                }
            });
            mFile.SaveFile(zxc, MyApplication.getDC().files.sogl_api_save_file);
        }
    }//sendPhoto

    /**
     * Reads the INFO3 entries from a DatabaseManager that is closed right after getAllInfo3. The
     * list follows the work-place rules, with two differences: a normal pick writes "id value"
     * into the field, and -500 sets isNotADIS_info3.
     */
    public void onClickInfo3() {
        if(cout_open_info3==0){
            cout_open_info3=1;
            // The manager is closed before the dialog opens, so the list holds only the rows read
            // here.
            DatabaseManager db=new DatabaseManager();
            ArrayList<Directory.Info3> mrabs=db.getAllInfo3();
            db.closeDataBaseManager();
            ArrayList<ListViewRecycleAdapter.ListItem> info3s=new ArrayList<>();
            for (Directory.Info3 mrab:mrabs){
                info3s.add(new ListViewRecycleAdapter.ListItem(mrab.kod,mrab.name));
            }
            ListDialog lit=new ListDialog(getActivity(),info3s,"ВЫБЕРИТЕ ИНФО3",4);
            lit.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {}, "Выбрано ИНФО3: "+selected_value.value+
                            "  selected_value.id="+selected_value.id);
                    if(!selected_value.value.equals("")){
                        if (selected_value.id.equals(String.valueOf(-1)) )
                        {
                            edcf_info3.setText("");
                        } else if (selected_value.id.equals(String.valueOf(-500)) ){
                            isNotADIS_info3=true;
                            edcf_info3.setText(selected_value.value);
                        } else if(!selected_value.id.equals(String.valueOf(-2))){
                            edcf_info3.setText(selected_value.id+" "+selected_value.value);
                        }
                    }
                    cout_open_info3=0;
                }
            });
            lit.show();
        }
    }

    /**
     * AddressDialog starts from the call's home address, call address, RegMesto and RegMesto_comm.
     * Only the fields are changed by the reply; EDCF_call's place text reaches the save path
     * through the assignments below.
     */
    public void onClickMestReg() {
        if(count_open_mestreg==0){
            count_open_mestreg=1;
            LogClass.LogToView(new Object() {}, "Нажат выбор места регистрации");
            AddressDialog address=new AddressDialog(getActivity(), EDCF_call.homeaddress,
                    EDCF_call.calladdress,EDCF_call.RegMesto,EDCF_call.RegMesto_comm);
            address.setAddressDialogListener(new AddressDialog.AddressDialogListener() {
                @Override
                public void onReturn(CallInfo.Address home_address, String mest_reg, String mest_reg_2) {
                    // The reply is applied only if at least one of rjon, city, ulic or mest_reg is
                    // non-empty. Otherwise EDCF_call and both fields stay unchanged, and only the
                    // guard is reset.
                    if(!home_address.rjon.equals("") ||!home_address.city.equals("") ||
                            !home_address.ulic.equals("") || !mest_reg.equals("")){
                        // The address parts are copied into the flat P* fields and also kept whole
                        // in homeaddress. isNoADIS goes to regIsNotAdis, and setBySpr is then
                        // applied to the stored address.
                        EDCF_call.PRJN=home_address.rjon;
                        EDCF_call.PCTY=home_address.city;
                        EDCF_call.PULC=home_address.ulic;
                        EDCF_call.PDOM=home_address.dom;
                        EDCF_call.PKVR=home_address.kvartira;
                        EDCF_call.RegMesto=mest_reg;
                        EDCF_call.regIsNotAdis = home_address.isNoADIS;
                        EDCF_call.RegMesto_comm=mest_reg_2;
                        EDCF_call.homeaddress=home_address;
                        EDCF_call.homeaddress.setBySpr();
                        String str_adres1=EDCF_call.homeaddress.getAddressString();
                        // The address text is joined to RegMesto only when it has more than two
                        // non-space characters. For example " , " has one, so RegMesto is shown
                        // alone.
                        if(str_adres1.replace(" ","").length()>2){
                            edcf_reg_mesto.setText(EDCF_call.RegMesto+" "+str_adres1);
                        }else{
                            edcf_reg_mesto.setText(EDCF_call.RegMesto);
                        }
                        edcf_reg_mesto_drugoe.setText(EDCF_call.RegMesto_comm);
                    }
                    count_open_mestreg=0;
                }
            });
            address.show();
        }
    }

    /**
     * Items pair each Socst kod with its getStringValue() text, in a ListDialog built without a
     * mode argument.
     */
    public void onClickSocPol() {
        if(count_open_SocPol==0){
            count_open_SocPol=1;
            LogClass.LogToView(new Object() {}, "Нажат выбор социального положения");
            ArrayList<Directory.Socst> sosts=spr.getSocst();
            ArrayList<ListViewRecycleAdapter.ListItem> sosts1=new ArrayList<>();

            for (Directory.Socst smo:sosts){
                sosts1.add(new ListViewRecycleAdapter.ListItem(smo.kod,smo.getStringValue()));
            }
            LogClass.LogToView(new Object() {},
                    "Размер списка " + sosts1.size() + "====================== ");
            ListDialog lit=new ListDialog(getActivity(),sosts1,"СОЦИАЛЬНОЕ ПОЛОЖЕНИЕ");
            lit.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {}, "Выбран резултат название: "+selected_value.value);
                    LogClass.LogToView(new Object() {}, "Выбран резултат id: "+selected_value.id);
                    // An empty value changes nothing. Id -1 empties the field and passes "-1" to
                    // socpol.setFromKod but leaves INF4. Any id other than -2 sets socpol, shows
                    // its value and sets INF4 to socpol's string.
                    if(!selected_value.value.equals("")){
                        if (selected_value.id.equals(String.valueOf(-1)) )
                        {
                            edcf_socpol.setText("");
                            EDCF_call.socpol.setFromKod(selected_value.id);
                        } else if(!selected_value.id.equals(String.valueOf(-2))) {
                            edcf_socpol.setText(selected_value.value);
                            EDCF_call.socpol.setFromKod(selected_value.id);
                            EDCF_call.INF4=EDCF_call.socpol.getStringValue();
                        }
                    }
                    count_open_SocPol=0;
                }
            });
            lit.show();
        }
    }
    /**
     * Item labels come from region.getStringValue(). After a pick KOD2 equals the text shown, and
     * readDataFromForm rebuilds KOD2 from region_spr the same way.
     */
    public void onClickRegion() {
        if(count_open_Region==0){
            count_open_Region=1;
            LogClass.LogToView(new Object() {}, "Нажат выбор Регион проживания");
            ArrayList<Directory.Region> regions = spr.getRegions();
            ArrayList<ListViewRecycleAdapter.ListItem> regions1 = new ArrayList<>();
            for (Directory.Region region:regions){
                regions1.add(new ListViewRecycleAdapter.ListItem(region.kod,region.getStringValue()));
            }
            LogClass.LogToView(new Object() {},
                    "Размер списка " + regions1.size() + "====================== ");
            ListDialog lit=new ListDialog(getActivity(), regions1, "РЕГИОН ПРОЖИВАНИЯ",
                                            4);
            lit.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {}, "Выбран регион название: "+selected_value.value);
                    LogClass.LogToView(new Object() {}, "Выбран регион id: "+selected_value.id);
                    // Id -1 clears the text and KOD2 and passes "-1" to region_spr.setFromKod.
                    if(!selected_value.value.equals("")){
                        if (selected_value.id.equals(String.valueOf(-1)) )
                        {
                            edcf2_region.setText("");
                            EDCF_call.KOD2="";
                            EDCF_call.region_spr.setFromKod(selected_value.id);
                        } else if(!selected_value.id.equals(String.valueOf(-2))) {
                            EDCF_call.region_spr.setFromKod(selected_value.id);
                            edcf2_region.setText(EDCF_call.region_spr.getStringValue());
                            EDCF_call.KOD2=EDCF_call.region_spr.getStringValue();
                        }
                    }
                    count_open_Region=0;
                }
            });
            lit.show();
        }
    }
    /**
     * Shares count_open_doctype with onClickInf2, so only one document-type list can be open at a
     * time. The pick is written into representative_docktype as kod and name, and the field shows
     * its getStringValue().
     */
    public void onClickrepresentative_doctype() {
        LogClass.LogToView(new Object() {}, "Нажат выбор Типа документа01");
            if(count_open_doctype==0){
                count_open_doctype=1;
                LogClass.LogToView(new Object() {}, "Нажат выбор Типа документа02");
                try {
                    ArrayList<Directory.Typed> typed = spr.getTyped();
                    ArrayList<ListViewRecycleAdapter.ListItem> typed1=new ArrayList<>();
                    for (Directory.Typed smo:typed){
                        typed1.add(new ListViewRecycleAdapter.ListItem(smo.kod,smo.name));
                    }
                    LogClass.LogToView(new Object() {},
                            "Размер списка два " + typed1.size() + "====================== ");
                    ListDialog lit=new ListDialog(getActivity(),typed1,
                            edcf2_tab2_representative_doctype_title.getText().toString());
                    lit.setListDialogListener(new ListDialog.ListDialogListener() {
                        @Override
                        public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                            LogClass.LogToView2(new Object() {},
                                        "Выбран тип документ id: "+selected_value.id);
                            LogClass.LogToView(new Object() {},
                                    "Выбран тип документ value: "+selected_value.value);
                            if(!selected_value.value.equals("")){
                                // A value of a single space or id -1 clears the field and both kod
                                // and name. Id -2 changes nothing, and any other id stores id and
                                // value.
                                if(selected_value.value.equals(" ") || selected_value.id.equals("-1"))
                                {  edcf2_tab2_representative_doctype.setText("");
                                   EDCF_call.representative_docktype.kod="";
                                   EDCF_call.representative_docktype.name="";
                                } else if(!selected_value.id.equals("-2")) {
                                    EDCF_call.representative_docktype.kod=selected_value.id;
                                    EDCF_call.representative_docktype.name=selected_value.value;
                                    edcf2_tab2_representative_doctype.setText(EDCF_call.representative_docktype.getStringValue());
                                }
                            }
                            count_open_doctype=0;
                        }
                    });
                    lit.show();
                } catch (Exception e){
                    LogClass.LogToView(new Object() {},
                            "Ошибка при выборе типа документа "+ e);
                }
            }
    }

    /**
     * Uses the same list and rules as the representative picker but writes typed and INF2. Setting
     * edcf_doc_type's text fires its watcher, which enables series and number editing.
     * readDataFromForm later copies the field text back into INF2.
     */
    public void onClickInf2() {
        LogClass.LogToView(new Object() {}, "Нажат выбор Типа документа1");
        if(count_open_doctype==0){
            count_open_doctype=1;
            LogClass.LogToView(new Object() {}, "Нажат выбор Типа документа2");
            try {
                ArrayList<Directory.Typed> typed = spr.getTyped();
                ArrayList<ListViewRecycleAdapter.ListItem> typed1=new ArrayList<>();
                for (Directory.Typed smo:typed){
                    typed1.add(new ListViewRecycleAdapter.ListItem(smo.kod,smo.name));
                }
                LogClass.LogToView(new Object() {},
                        "Размер списка два " + typed1.size() + "====================== ");
                ListDialog lit=new ListDialog(getActivity(),typed1,"ТИП ДОКУМЕТА");
                lit.setListDialogListener(new ListDialog.ListDialogListener() {
                    @Override
                    public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                        LogClass.LogToView2(new Object() {},
                                "Выбран тип документ id: "+selected_value.id);
                        LogClass.LogToView(new Object() {},
                                "Выбран тип документ value: "+selected_value.value);
                        if(!selected_value.value.equals("")){
                            // A clear empties the field and typed but leaves INF2. The field is
                            // now blank, so a later readDataFromForm stores an empty INF2.
                            if(selected_value.value.equals(" ") || selected_value.id.equals("-1"))
                            {  edcf_doc_type.setText("");
                                EDCF_call.typed.kod="";
                                EDCF_call.typed.name="";
                            } else if(!selected_value.id.equals("-2")) {
                                EDCF_call.typed.kod=selected_value.id;
                                EDCF_call.typed.name=selected_value.value;
                                EDCF_call.INF2=EDCF_call.typed.getStringValue();
                                edcf_doc_type.setText(EDCF_call.INF2);
                            }

                        }
                        count_open_doctype=0;
                    }
                });
                lit.show();
            } catch (Exception e){
                LogClass.LogToView(new Object() {},
                        "Ошибка при выборе типа документа "+ e);
            }
        }
    }

    /**
     * Items pair each Smo kod with its getStringValue() text. Id -1 empties the field and passes
     * "-1" to smo.setFromKod. Other ids except -2 set smo and show its string, and an empty value
     * changes nothing.
     */
    public void onClickSmo() {
        if(count_open_smo==0){
            count_open_smo=1;
            LogClass.LogToView(new Object() {}, "Нажат выбор Страховой компании");
            ArrayList<Directory.Smo> smos=spr.getSmo();
            ArrayList<ListViewRecycleAdapter.ListItem> smos1=new ArrayList<>();
            for (Directory.Smo smo:smos){
                smos1.add(new ListViewRecycleAdapter.ListItem(smo.kod,smo.getStringValue()));
            }
            LogClass.LogToView(new Object() {},
                    "Размер списка " + smos1.size() + "====================== ");
            ListDialog lit=new ListDialog(getActivity(),smos1,"СМО");
            lit.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {}, "Выбран СМО название: "+selected_value.value);
                    LogClass.LogToView(new Object() {}, "Выбран СМО id: "+selected_value.id);
                    // readDataFromForm does not read this field's text back; the smo object set
                    // here is what is saved.
                    if(!selected_value.value.equals("")){
                        if (selected_value.id.equals(String.valueOf(-1)) )
                        {
                            edcf_smo.setText("");
                            EDCF_call.smo.setFromKod(selected_value.id);
                        } else if(!selected_value.id.equals(String.valueOf(-2))) {
                            EDCF_call.smo.setFromKod(selected_value.id);
                            edcf_smo.setText(EDCF_call.smo.getStringValue());
                        }
                    }
                    count_open_smo=0;
                }
            });
            lit.show();
        }
    }

    /**
     * Copies the text of each plain field into EDCF_call. socpol, smo, typed and the
     * representative document type are left as the pickers set them. The three check maps are
     * cleared and refilled from their groups by tag, so a box missing from a group drops out of
     * its map.
     */
    public void readDataFromForm() {
        EDCF_call.representative_enable = edcf2_tab2_representative_enable.getCheck();
        EDCF_call.representative_fam = edcf2_tab2_representative_f.getText().toString();
        EDCF_call.representative_im = edcf2_tab2_representative_i.getText().toString();
        EDCF_call.representative_ot = edcf2_tab2_representative_o.getText().toString();
        EDCF_call.representative_dr = edcf2_tab2_representative_dr.getText().toString();
        EDCF_call.representative_docsernum = edcf2_tab2_representative_doc_num.getText().toString();
        EDCF_call.representative_docdate = edcf2_tab2_representative_doc_date.getText().toString();
        EDCF_call.representative_dockem = edcf2_tab2_representative_dockem.getText().toString();

        EDCF_call.INF2 = edcf_doc_type.getText().toString();
        EDCF_call.INF5 = edcf_doc_num.getText().toString();
        EDCF_call.INF1 = edcf_doc_ser.getText().toString();
        EDCF_call.SNILS = edcf_snils.getText().toString();
        EDCF_call.INF3 = edcf_info3.getText().toString();
        EDCF_call.INF6 = edcf_info6.getText().toString();
        EDCF_call.docKemVydan = edcf2_doc_kemv.getText().toString();
        EDCF_call.docKogdaVydan = edcf2_doc_date.getText().toString();
        EDCF_call.polis_date_in = edcf_polis_date_in.getText().toString();
        EDCF_call.polis_date_out = edcf_polis_date_out.getText().toString();
        EDCF_call.SPOL = edcf_polis.getText().toString();
        EDCF_call.MestoRab = edcf_mest_rab.getText().toString();
        EDCF_call.RegMesto_comm = edcf_reg_mesto_drugoe.getText().toString();
        LogClass.LogToView(new Object() {}, "EDCF_call.socpol = "+EDCF_call.socpol.getStringValue());

        // Clearing before refilling means the map holds exactly the tags of the current group,
        // with no leftovers from parsed JSON.
        EDCF_call.inostr.clear();
        for (CheckView checkView_edcf2:edcf2_inostr_group) {
            EDCF_call.inostr.put(checkView_edcf2.getTag(),checkView_edcf2.getCheck());
        }
        EDCF_call.inostr_country = edcf2_inostr_country.getText().toString();
        EDCF_call.sogl_hosp.clear();
        for (CheckView checkView_edcf2: edcf2_sogl_hosp_group) {
            EDCF_call.sogl_hosp.put(checkView_edcf2.getTag(), checkView_edcf2.getCheck());
        }
        EDCF_call.sogl_osmotr.clear();
        for (CheckView checkView_edcf2: edcf2_sogl_osmotr_group) {
            EDCF_call.sogl_osmotr.put(checkView_edcf2.getTag(), checkView_edcf2.getCheck());
        }
        EDCF_call.hosp_otkaz_pr = edcf2_otkaz_hosp_pr.getText().toString();
        EDCF_call.osmotr_otkaz_pr = edcf2_otkaz_osmotr_pr.getText().toString();

        // KOD2 is rebuilt from region_spr here, so a value set only in KOD2 without region_spr is
        // replaced.
        EDCF_call.KOD2= EDCF_call.region_spr.getStringValue();
        // EDCF_call.filelist now refers to the same list object as filesArray, not a copy.
        EDCF_call.filelist = this.filesArray;
    }
    /**
     * readDataFromForm must run first so setCallInfo receives the current edits under the "tab2"
     * key. The broadcast follows the handoff, so a receiver reacting to END_SAVE finds the
     * activity already updated.
     */
    public void save110() {
        readDataFromForm();

        ((EditDataCallForm2)getActivity()).setCallInfo(EDCF_call,"tab2");
        // The extra is put, sent and removed at once, so END_LOAD broadcasts that reuse the intent
        // do not carry it.
        i.putExtra("END_SAVE", "tab2");
        getContext().sendBroadcast(i);
        i.removeExtra("END_SAVE");
    }

    /**
     * Redraws the views from EDCF_call as it stands, and is used after the identification merge.
     * Unlike the one-argument version, it ends by publishing EDCF_call's JSON with setTabData
     * instead of broadcasting END_LOAD.
     */
    void update_form(){
        LogClass.LogToView(new Object() {}, "<<<===== \"update_form from EDCF_call\"======>>>");
        edcf_polis.setText(EDCF_call.SPOL);
        edcf_smo.setText(EDCF_call.smo.getStringValue());
        edcf_doc_type.setText(EDCF_call.typed.getStringValue());
        edcf_socpol.setText(EDCF_call.socpol.getStringValue());
        edcf2_doc_kemv.setText(EDCF_call.docKemVydan);
        edcf2_doc_date.setText(EDCF_call.docKogdaVydan);
        edcf_polis_date_in.setText(EDCF_call.polis_date_in);
        edcf_polis_date_out.setText(EDCF_call.polis_date_out);
        edcf_doc_num.setText(EDCF_call.INF5);
        edcf_doc_ser.setText(EDCF_call.INF1);
        edcf_snils.setText(EDCF_call.SNILS);
        edcf_info3.setText(EDCF_call.INF3);
        edcf_info6.setText(EDCF_call.INF6);
        edcf_mest_rab.setText(EDCF_call.MestoRab);
        edcf_socpol.setText(EDCF_call.socpol.getStringValue());
        edcf2_region.setText(EDCF_call.region_spr.getStringValue());

        edcf2_tab2_representative_enable.setCheck(EDCF_call.representative_enable);
        edcf2_tab2_representative_f.setText(EDCF_call.representative_fam);
        edcf2_tab2_representative_i.setText(EDCF_call.representative_im);
        edcf2_tab2_representative_o.setText(EDCF_call.representative_ot);
        edcf2_tab2_representative_dr.setText(EDCF_call.representative_dr);
        edcf2_tab2_representative_doc_num.setText(EDCF_call.representative_docsernum);
        edcf2_tab2_representative_doc_date.setText(EDCF_call.representative_docdate);
        edcf2_tab2_representative_dockem.setText(EDCF_call.representative_dockem);
        edcf2_tab2_representative_doctype.setText(EDCF_call.representative_docktype.getStringValue());
        if (EDCF_call.representative_enable){
            edcf2_tab2_representative_data.setVisibility(View.VISIBLE);
        } else {
            edcf2_tab2_representative_data.setVisibility(View.GONE);
        }

        // The address is shown after RegMesto only when it has more than two non-space characters.
        // Otherwise RegMesto is shown alone.
        String str_adres1=EDCF_call.homeaddress.getAddressString();
        if(str_adres1.replace(" ","").length()>2){
            edcf_reg_mesto.setText(EDCF_call.RegMesto+" "+str_adres1);
        }else{
            edcf_reg_mesto.setText(EDCF_call.RegMesto);
        }
        edcf_reg_mesto_drugoe.setText(EDCF_call.RegMesto_comm);

        // Utils.checkCeckGroup is given each map with its view group to set the boxes from stored
        // states.
        Utils.checkCeckGroup(EDCF_call.inostr, edcf2_inostr_group);
        Utils.checkCeckGroup(EDCF_call.sogl_osmotr, edcf2_sogl_osmotr_group);
        // When consent entries already exist, item 0 and item 1 must both be present. A hosp_flag
        // of 1 gives [true, false], result kod "22" or "42" gives [false, true], and anything else
        // gives [false, false].
        if (EDCF_call.sogl_hosp.getCount()>0){
            if(EDCF_call.rslt.hosp_flag==1){
                EDCF_call.sogl_hosp.getItem(0).setValueB(true);
                EDCF_call.sogl_hosp.getItem(1).setValueB(false);
            } else if(EDCF_call.rslt.kod.equals("22") || EDCF_call.rslt.kod.equals("42")){
                EDCF_call.sogl_hosp.getItem(0).setValueB(false);
                EDCF_call.sogl_hosp.getItem(1).setValueB(true);
            } else {
                EDCF_call.sogl_hosp.getItem(0).setValueB(false);
                EDCF_call.sogl_hosp.getItem(1).setValueB(false);
            }
        } else {

            // Only when sogl_hosp is empty is rslt re-derived from the first word of REZL, and
            // only if REZL has more than two non-space characters. For example "22 x" gives "22x",
            // three characters, so rslt.setFromKod("22") runs.
            if(EDCF_call.REZL.replace(" ","").length()>2){
                EDCF_call.rslt.setFromKod(EDCF_call.REZL.split(" ")[0]);
            }
            LogClass.LogToView(new Object() {}, "======>>> EDCF_call.sogl_hosp="+EDCF_call.sogl_hosp.getCount());
            if (EDCF_call.rslt.hosp_flag==1){
                edcf2_sogl_hosp_group[0].setCheck(true);
                edcf2_sogl_hosp_group[1].setCheck(false);
            } else if(EDCF_call.rslt.kod.equals("22") || EDCF_call.rslt.kod.equals("42")) {
                edcf2_sogl_hosp_group[0].setCheck(false);
                edcf2_sogl_hosp_group[1].setCheck(true);
            } else {
                edcf2_sogl_hosp_group[0].setCheck(false);
                edcf2_sogl_hosp_group[1].setCheck(false);
            }
            // The box states are stored in sogl_hosp, so the next refresh takes the non-empty
            // branch and sets items 0 and 1 directly.
            EDCF_call.sogl_hosp.clear();
            for (CheckView checkView_edcf2: edcf2_sogl_hosp_group) {
                EDCF_call.sogl_hosp.put(checkView_edcf2.getTag(), checkView_edcf2.getCheck());
            }
        }
        check_ferzl.setCheck(!EDCF_call.ferslExtId.isBlank());

        // This runs after sogl_hosp has been matched to rslt, so the locked boxes follow the
        // current result.
        Utils.checkCeckGroup(EDCF_call.sogl_hosp, edcf2_sogl_hosp_group);

        edcf2_inostr_country.setText(EDCF_call.inostr_country);
        edcf2_otkaz_hosp_pr.setText(EDCF_call.hosp_otkaz_pr);
        edcf2_otkaz_osmotr_pr.setText(EDCF_call.osmotr_otkaz_pr);
        // Visibility follows edcf2_inostr after checkCeckGroup has applied the inostr map.
        // INVISIBLE keeps the space reserved, unlike GONE.
        if(edcf2_inostr.getCheck()){
            edcf2_inostr_country.setVisibility(TextView.VISIBLE);
            edcf2_inostr_country_title.setVisibility(TextView.VISIBLE);
        } else {
            edcf2_inostr_country.setVisibility(TextView.INVISIBLE);
            edcf2_inostr_country_title.setVisibility(TextView.INVISIBLE);
        }
        // filesArray now shares EDCF_call's list, so the blank entry setEdcfFileList may append
        // also lands in EDCF_call.filelist.
        this.filesArray = EDCF_call.filelist;
        setEdcfFileList();
        // Publishes this tab's JSON to the shared view model for the other tabs and the activity.
        callViewModel.setTabData(EDCF_call.getJsonValue());
    }

    /**
     * Fills the views from call1, but takes inostr, sogl_osmotr, sogl_hosp, rslt, REZL,
     * inostr_country, the refusal texts and ferslExtId from EDCF_call. initInterface passes
     * EDCF_call itself, so on that path both names refer to one object.
     */
    void update_form(CallInfo call1){
        LogClass.LogToView(new Object() {}, "<<<===== \"update_form\"======>>>");
            LogClass.LogToView(new Object() {}, "======>>> call1.SPOL=" + call1.SPOL);
            edcf_polis.setText(call1.SPOL);
            LogClass.LogToView(new Object() {}, "======>>> call1.rslt: "
                    + call1.rslt.kod+" "+call1.rslt.name+" "+call1.rslt.hosp_flag);
            LogClass.LogToView(new Object() {}, "======>>> EDCF_call.rslt: "
                    + EDCF_call.rslt.kod + " " + EDCF_call.rslt.name + " " + EDCF_call.rslt.hosp_flag);

            LogClass.LogToView(new Object() {}, "======>>> call1.SMO=" + call1.SMO);
            LogClass.LogToView(new Object() {}, "======>>> EDCF_call.SMO=" + EDCF_call.SMO);
            // A SMO text longer than 7 characters is shown as is, and its first word becomes the
            // smo kod. For example "12345 abc", nine characters, gives kod "12345". Shorter text
            // takes call1.smo whole and shows its string.
            if (call1.SMO.length() > 7) {
                edcf_smo.setText(call1.SMO);
                EDCF_call.smo.setFromKod(call1.SMO.split(" ")[0]);
            } else {
                EDCF_call.smo=call1.smo;
                edcf_smo.setText(EDCF_call.smo.getStringValue());
            }

        edcf2_tab2_representative_enable.setCheck(call1.representative_enable);
        if (call1.representative_enable){
            edcf2_tab2_representative_data.setVisibility(View.VISIBLE);
        } else {
            edcf2_tab2_representative_data.setVisibility(View.GONE);
        }
        edcf2_tab2_representative_f.setText(call1.representative_fam);
        edcf2_tab2_representative_i.setText(call1.representative_im);
        edcf2_tab2_representative_o.setText(call1.representative_ot);
        edcf2_tab2_representative_dr.setText(call1.representative_dr);
        edcf2_tab2_representative_doc_num.setText(call1.representative_docsernum);
        edcf2_tab2_representative_doc_date.setText(call1.representative_docdate);
        edcf2_tab2_representative_dockem.setText(call1.representative_dockem);
        edcf2_tab2_representative_doctype.setText(call1.representative_docktype.getStringValue());


            LogClass.LogToView(new Object() {}, "======>>> kva1");
            // When typed has no kod, the kod is recovered from the first word of INF2. In that
            // branch the document-type text is taken from INF2.
            if (call1.typed.kod.length() > 0) {
                edcf_doc_type.setText(call1.typed.getStringValue());
            } else if (!call1.INF2.isBlank() && call1.INF2.length()>0) {
                call1.typed.setFromKod(call1.INF2.split(" ")[0]);
                edcf_doc_type.setText(call1.INF2);
            }
            LogClass.LogToView(new Object() {}, "======>>> kva2");
            // When socpol has no kod, it is restored from the first word of INF4. The field text
            // is set from socpol a few lines further on in either case.
            if (call1.socpol.kod.length() > 0) {

                edcf_socpol.setText(call1.socpol.getStringValue());
            } else if (!call1.INF4.isBlank() && call1.INF4.length()>0){

                call1.socpol.setFromKod(call1.INF4.split(" ")[0]);
            }

            LogClass.LogToView(new Object() {}, "======>>> kva3");
            edcf2_doc_kemv.setText(call1.docKemVydan);
            edcf2_doc_date.setText(call1.docKogdaVydan);
            edcf_polis_date_in.setText(call1.polis_date_in);
            edcf_polis_date_out.setText(call1.polis_date_out);
            edcf_doc_num.setText(call1.INF5);
            edcf_doc_ser.setText(call1.INF1);
            edcf_snils.setText(call1.SNILS);
            edcf_info3.setText(call1.INF3);
            edcf_info6.setText(call1.INF6);
            edcf_mest_rab.setText(call1.MestoRab);
            edcf_socpol.setText(call1.socpol.getStringValue());
            // When region_spr has no string value and KOD2 has at least two characters, region_spr
            // is restored from KOD2's first word. For example "77 name" gives kod "77".
            if (call1.region_spr.getStringValue().equals("") && call1.KOD2.length()>1){
                String ccc=call1.KOD2.split(" ")[0];
                call1.region_spr.setFromKod(ccc);
            }
            edcf2_region.setText(call1.region_spr.getStringValue());
            LogClass.LogToView(new Object() {}, "======>>> call1.KOD2 =" + call1.KOD2);
            // With all four parts empty this string is "(,  -)", six characters. It is shown only
            // when the parts add at least two characters, making it longer than 7.
            String str_adres1="("+call1.PCTY+", "+call1.PULC+" "+call1.PDOM+"-"+call1.PKVR+")";

            // A non-empty RegMesto gets a trailing space so the bracketed address does not touch
            // it.
            String mr=call1.RegMesto==null ?"":call1.RegMesto;
            if(mr!=null){ if(mr.length()>0){mr=mr+" ";}} else {mr="";};

            if(str_adres1.length()>7){
                edcf_reg_mesto.setText(mr+str_adres1);
            }else{
                edcf_reg_mesto.setText(mr);
            }
            edcf_reg_mesto_drugoe.setText(call1.RegMesto_comm);


        // These maps come from EDCF_call, not call1, like the consent and refusal values below.
        Utils.checkCeckGroup(EDCF_call.inostr, edcf2_inostr_group);
        Utils.checkCeckGroup(EDCF_call.sogl_osmotr, edcf2_sogl_osmotr_group);

        LogClass.LogToView(new Object() {}, "======>>> EDCF_call.sogl_hosp="+EDCF_call.sogl_hosp.getCount());
        LogClass.LogToView(new Object() {}, "======>>> call1.sogl_hosp="+call1.sogl_hosp.getCount());
        // The same consent rule as in update_form() applies: existing items 0 and 1 are set from
        // rslt, and an empty map is rebuilt from the boxes.
        if (EDCF_call.sogl_hosp.getCount()>0){
            if(EDCF_call.rslt.hosp_flag==1){
                EDCF_call.sogl_hosp.getItem(0).setValueB(true);
                EDCF_call.sogl_hosp.getItem(1).setValueB(false);
            } else if(EDCF_call.rslt.kod.equals("22") || EDCF_call.rslt.kod.equals("42")){
                EDCF_call.sogl_hosp.getItem(0).setValueB(false);
                EDCF_call.sogl_hosp.getItem(1).setValueB(true);
            } else {
                EDCF_call.sogl_hosp.getItem(0).setValueB(false);
                EDCF_call.sogl_hosp.getItem(1).setValueB(false);
            }
        } else {
            LogClass.LogToView(new Object() {}, "======>>> EDCF_call.REZL="+EDCF_call.REZL);
            LogClass.LogToView(new Object() {}, "======>>> call1.REZL="+call1.REZL);
            if(EDCF_call.REZL.replace(" ","").length()>2){
                EDCF_call.rslt.setFromKod(EDCF_call.REZL.split(" ")[0]);
            }
            LogClass.LogToView(new Object() {}, "======>>> EDCF_call.sogl_hosp="+EDCF_call.sogl_hosp.getCount());
            if (EDCF_call.rslt.hosp_flag==1){
                edcf2_sogl_hosp_group[0].setCheck(true);
                edcf2_sogl_hosp_group[1].setCheck(false);
            } else if(EDCF_call.rslt.kod.equals("22") || EDCF_call.rslt.kod.equals("42")) {
                edcf2_sogl_hosp_group[0].setCheck(false);
                edcf2_sogl_hosp_group[1].setCheck(true);
            } else {
                edcf2_sogl_hosp_group[0].setCheck(false);
                edcf2_sogl_hosp_group[1].setCheck(false);
            }
            EDCF_call.sogl_hosp.clear();
            for (CheckView checkView_edcf2: edcf2_sogl_hosp_group) {
                EDCF_call.sogl_hosp.put(checkView_edcf2.getTag(), checkView_edcf2.getCheck());
            }
        }
        Utils.checkCeckGroup(EDCF_call.sogl_hosp, edcf2_sogl_hosp_group);

        edcf2_inostr_country.setText(EDCF_call.inostr_country);

        edcf2_otkaz_hosp_pr.setText(EDCF_call.hosp_otkaz_pr);
        edcf2_otkaz_osmotr_pr.setText(EDCF_call.osmotr_otkaz_pr);
        if(edcf2_inostr.getCheck()){
            edcf2_inostr_country.setVisibility(TextView.VISIBLE);
            edcf2_inostr_country_title.setVisibility(TextView.VISIBLE);
        } else {
            edcf2_inostr_country.setVisibility(TextView.INVISIBLE);
            edcf2_inostr_country_title.setVisibility(TextView.INVISIBLE);
        }
        check_ferzl.setCheck(!EDCF_call.ferslExtId.isBlank());
        LogClass.LogToView2(new Object() {}, "++++++filelist.size ="+call1.filelist.size());
        // filelist is taken from call1, and setEdcfFileList may then append its blank entry to
        // that same list.
        EDCF_call.filelist = call1.filelist;
        this.filesArray = EDCF_call.filelist;
        setEdcfFileList();

        // Signals that this tab has finished loading. The extra is removed so a later END_SAVE
        // broadcast on the shared intent does not carry it.
        i.putExtra("END_LOAD", "tab2");
        getContext().sendBroadcast(i);
        i.removeExtra("END_LOAD");
    }

    /**
     * The lifecycle hooks here only log. Nothing is saved on pause, stop or destroy, so edits
     * reach EDCF_call only through callers of readDataFromForm.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogClass.LogToView(new Object() {}, "fragmet is paused");
    }

    //=======================
    class checha extends CheckerChanger{

        /**
         * Hands the group to CheckerChanger, which holds it for its own handling.
         */
        public checha(CheckView[] ch){
            super(ch);
        }
        /**
         * Runs the base handling, then syncs the country field with edcf2_inostr whichever group
         * this instance serves, so events in the osmotr group also re-evaluate it. The null check
         * covers a call made before edcf2_inostr is bound.
         */
        @Override
        public void initEnd(String tag,boolean value) {
            super.initEnd(tag, value);
            if (edcf2_inostr != null) {
                if (edcf2_inostr.getCheck()) {
                    edcf2_inostr_country.setVisibility(TextView.VISIBLE);
                    edcf2_inostr_country_title.setVisibility(TextView.VISIBLE);
                } else {
                    edcf2_inostr_country.setVisibility(TextView.INVISIBLE);
                    edcf2_inostr_country_title.setVisibility(TextView.INVISIBLE);
                }
            }
        }

    }
    //----------------
    @Override
    public void onStop() {
        // Only logs; no state is written when the fragment stops.
        super.onStop();
        LogClass.LogToView(new Object() {}, "fragmet is stoped");
    }

    @Override
    public void onDestroy() {
        // Only logs. The observers were registered with this fragment as owner, and LiveData
        // removes them when it is destroyed.
        super.onDestroy();
        LogClass.LogToView(new Object() {}, "fragmet is destroyed");
    }

}
