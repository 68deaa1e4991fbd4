/*
 * Shows and edits the first tab of a call record: times, address, patient, main, concomitant and
 * complication diagnoses, call result, hospital hand-over and several checkbox groups. A CallInfo
 * parsed from JSON that is shared through CallViewModel fills the form in update_form. Edits go
 * through list, text and time dialogs. readFormData copies the views back into that CallInfo,
 * which updateCallData serialises into the view model and save110 hands to the host activity.
 * initInterface and update_form expect the views looked up in onCreateView to be bound already.
 * Broadcasts carrying END_LOAD or END_SAVE extras report when a load or a save of this tab has
 * finished.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.License;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.AnonymusView;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.EditBigTextDialog;
import com.ixretix.adis.dialogs.EditDateDialog;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.edcf_Fragments.DiagList.DiagAdapter;
import com.ixretix.adis.edcf_Fragments.DiagList.OslAdapter;
import com.ixretix.adis.util.Utils;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EDCF_fragment_tab1 extends Fragment implements Serializable {

    /**
     * Bundle key under which newInstance stores the page number passed to it.
     */
    public static final String ARG_PAGE = "ARG_PAGE1";
    /**
     * When set, the next JSON update from the view model is skipped once and the flag is cleared,
     * so this tab does not re-parse data it pushed itself.
     */
    boolean friendly_fire = false;
    private int mPage;

    /**
     * Scoped to the activity, so every fragment that asks the same provider for CallViewModel
     * shares one instance and one stream of call JSON.
     */
    CallViewModel callViewModel;
    /**
     * The working call record. The observer in onCreate fills it from JSON, the dialogs edit its
     * fields directly, and readFormData overwrites most of its fields from the views.
     */
    CallInfo EDCF_call;
    /**
     * One Intent reused for every broadcast from this tab. onCreate limits it to this app's
     * package, and each extra is removed after sending so the next broadcast does not carry a
     * stale extra.
     */
    Intent i = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");

    // добавим программную реализацию списокв диагнозов
    private DiagAdapter diagAdapter;
    private OslAdapter oslAdapter;

    /**
     * update_form replaces these lists with the call's own Diag_list objects, so later edits to
     * them also change the call. setEdcfDiagAddSop and setEdcfDiagAddOsl also write them back into
     * the call.
     */
    List<CallInfo.Diagn> Diags_sop_list = new ArrayList<>();
    List<CallInfo.Diagn> Diags_osl_list = new ArrayList<>();

    String Diags_sop_descrip = "";
    String Diags_osl_descrip = "";

    /**
     * Licence region id read in onCreateView. CheckerChanger2 only shows or resets the extra
     * mesto110_5 block when it equals "65".
     */
    String regionid = "";

    /**
     * Attached to the hospital-data and TSTA/TGSP dialogs, so each confirmed edit there re-reads
     * the form and pushes fresh JSON to the view model.
     */
    DialogsAdapter.DialogEvent da_de = (tag, id) -> updateCallData();

    /**
     * Layout elemens
     */
    RecyclerView edcf_diag_sop_list2;
    RecyclerView edcf_diag_osl_list2;
    TextView edcf2_s_d_title;
    TextView edcf2_o_d_title;
    TextView edcf2_osl_title;
    TextView edcf2_osl_title2;
    TextView edcf2_alco_title;
    TextView edcf2_mesto110_5_dop_title;
    /**
     * Section headers that onCreateView sets to the app font at size 20 in one loop.
     */
    TextView[] titles;

    TextView edcf_kakp_title;
    TextView edcf_kakp;
    TextView edcf_ktov_title;
    TextView edcf_ktov;
    TextView edcf_povd_title;
    TextView edcf_povd;
    TextView edcf_telf_title;
    TextView edcf_telf;
    TextView edcf_rezultat_title;
    TextView edcf_rezultat;
    TextView edcf_TVZV_title;
    TextView edcf_TVZV;
    TextView edcf_TISP_title;
    TextView edcf_TISP;
    TextView edcf_TGSP_title;
    TextView edcf_TGSP;
    TextView edcf_TSTA_title;
    TextView edcf_TSTA;
    TextView edcf_PRZD_title;
    TextView edcf_PRZD;
    TextView edcf_VYEZ_title;
    TextView edcf_VYEZ;
    TextView edcf_TPER_title;
    TextView edcf_TPER;
    TextView edcf_TPRM_title;
    TextView edcf_TPRM;
    TextView edcf_alltime_title;
    TextView edcf_alltime;
    TextView edcf_date_title;
    TextView edcf_date;
    TextView edcf_rjon_title;
    TextView edcf_rjon;
    TextView edcf_city_title;
    TextView edcf_city;
    TextView edcf_ulic_title;
    TextView edcf_ulic;
    TextView edcf_dom_title;
    TextView edcf_dom;
    TextView edcf_korp_title;
    TextView edcf_korp;
    TextView edcf_km_title;
    TextView edcf_km;
    TextView edcf_kvar_title;
    TextView edcf_kvar;
    TextView edcf_komn_title;
    TextView edcf_komn;
    TextView edcf_podz_title;
    TextView edcf_podz;
    TextView edcf_kodp_title;
    TextView edcf_kodp;
    TextView edcf_etaj_title;
    TextView edcf_etaj;
    TextView edcf2_dopinfo_title;
    TextView edcf2_dopinfo;
    TextView edcf_opozd_title;
    TextView edcf_opozd;
    TextView edcf_opozd_drugoe_title;
    TextView edcf_opozd_drugoe;

    TextView edcf_pol_title;
    TextView edcf_pol;
    TextView edcf_fam_title;
    TextView edcf_fam;
    TextView edcf_imya;
    TextView edcf_imya_title;
    TextView edcf_otch_title;
    TextView edcf_otch;
    TextView edcf_datr_title;
    TextView edcf_datr;
    TextView edcf_vozr_title;
    TextView edcf_vozr;
    TextView edcf_vid_tr_title;
    TextView edcf_vid_tr;
    TextView edcf_alcho_prznk_title;
    TextView edcf_alcho_prznk;
    TextView edcf_alcho_svidet_title;
    TextView edcf_alcho_svidet;
    TextView edcf_mesto_title;
    TextView edcf_mesto;
    TextView edcf_typev_title;
    TextView edcf_typev;
    TextView edcf_rgsp_title;
    TextView edcf_rgsp;
    TextView edcf_hosp_title;
    TextView edcf_hosp;
    TextView edcf_diag_osn_mkb_title;
    TextView edcf_diag_osn_mkb;
    TextView edcf_diag_osn_txt_title;
    TextView edcf_diag_osn_txt;
    TextView edcf2_diag_osn_dop;
    TextView edcf2_diag_osn_dop_title;


    TextView edcf2_hosp_data_title;

    TextView edcf_diag_sop_descrip_title;
    TextView edcf_diag_sop_descrip;
    TextView edcf_diag_osl_descrip_title;
    TextView edcf_diag_osl_descrip;
    TextView edcf2_hosp_time;
    TextView edcf2_hosp_time_title;
    TextView edcf2_hosp_diag_title;
    TextView edcf2_hosp_diag;
    TextView edcf2_hosp_fam_title;
    TextView edcf2_hosp_fam;
    TextView edcf2_hosp_imya_title;
    TextView edcf2_hosp_imya;
    TextView edcf2_hosp_otch_title;
    TextView edcf2_hosp_otch;
    TextView edcf2_hosp_dolzn_title;
    TextView edcf2_hosp_dolzn;
    TextView edcf2_hosp_snils_title;
    TextView edcf2_hosp_snils;

    ScrollView edcf_scroll;
    RelativeLayout edcf2_hosp;
    /**
     * Row height taken from the edcf_el_height dimension and given to each ResizeTvEv title/value
     * pair.
     */
    int height1;

    CheckView edcf2_osl_110_1, edcf2_osl_110_2, edcf2_osl_110_3, edcf2_osl_110_4, edcf2_osl_110_5, edcf2_osl_110_6, edcf2_osl_110_7,
            edcf2_osl_110_8, edcf2_osl_110_9, edcf2_osl_110_10, edcf2_osl_110_11, edcf2_osl_110_12, edcf2_osl_110_13, edcf2_osl_110_14,
            edcf2_osl_110_15, edcf2_osl_110_16, edcf2_osl_110_17, edcf2_osl_110_18, edcf2_osl_110_19;


    CheckView edcf2_mesto110_1, edcf2_mesto110_2, edcf2_mesto110_3, edcf2_mesto110_4, edcf2_mesto110_5, edcf2_mesto110_6, edcf2_mesto110_7,
            edcf2_mesto110_8, edcf2_mesto110_5_1, edcf2_mesto110_5_2, edcf2_mesto110_5_3, edcf2_mesto110_5_4;

    CheckView edcf2_typev_1, edcf2_typev_2, edcf2_typev_3, edcf2_typev_4;

    CheckView edcf_diag_osl_eff_1, edcf_diag_osl_eff_2, edcf_diag_osl_eff_3;
    RelativeLayout edcf2_povd_110, edcf2_typev_110, edcf2_mesto110_rl, edcf2_mesto110_5_dop, edcf2_vid_tr_110, edcf2_osl_110;
    CheckView edcf2_alco_1, edcf2_alco_2;

    /**
     * Each array holds one group of CheckViews in layout order. update_form ticks them from the
     * call's maps, and readFormData rebuilds those maps keyed by each view's tag.
     */
    CheckView[] mesto110_group;
    CheckView[] mesto110_5_group;
    CheckView[] povd_group;
    CheckView[] typev_group;
    CheckView[] vid_tr_group;

    CheckView[] osl_110_group;
    CheckView[] diag_osl_eff_group;
    CheckView[] alco_group;


    CheckView edcf2_povd_1, edcf2_povd_2, edcf2_povd_3, edcf2_povd_4, edcf2_povd_5, edcf2_povd_6, edcf2_povd_7;
    CheckView edcf2_vid_tr_1, edcf2_vid_tr_2, edcf2_vid_tr_3, edcf2_vid_tr_4, edcf2_vid_tr_5, edcf2_vid_tr_6, edcf2_vid_tr_7,
            edcf2_vid_tr_8, edcf2_vid_tr_9, edcf2_vid_tr_10;


    /**
     * Renders KVAR and KTOV through setAnonView with the keys "anon_kv" and "anon_ktov" in
     * update_form.
     */
    AnonymusView anonView;

    /**
     * Reference-data source for the pick lists: injury causes, results, districts, hospitals,
     * diagnoses and delay reasons.
     */
    Directory spr;

    /**
     * Re-entry guards: each is 1 while its list dialog is open and goes back to 0 in the dialog's
     * return callback, so repeated taps do not stack dialogs.
     */
    int count_open_pol = 0;
    int count_open_vid_travm = 0;
    int count_open_sethosp = 0;
    int count_open_rezultat = 0;
    int count_open_PrVyezdaSOpazd = 0;

    Configuration ccc;
    /**
     * Field copy of the extra configuration. checkTime, onClickDiag and update_form read it, while
     * onCreateView makes its own local copy for the visibility checks.
     */
    Configuration.DopConf dc = (ccc = new Configuration(1)).getCurrentDopConf();

    /**
     * Standard fragment factory: the page number travels in the arguments Bundle so it survives
     * the fragment being recreated by the system.
     */
    public static EDCF_fragment_tab1 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(EDCF_fragment_tab1.ARG_PAGE, page);
        EDCF_fragment_tab1 fragment = new EDCF_fragment_tab1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogClass.LogToView(new Object() {
        }, "<<<====== \"onCreate\" ======>>>");

        EDCF_call = new CallInfo();
        // Restricting the Intent to this package means only receivers inside the app get the
        // END_LOAD and END_SAVE broadcasts.
        i.setPackage(getActivity().getPackageName());

        // Using requireActivity() as the owner is what makes this view model the one shared with
        // the other tabs and the host activity.
        callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);

        // Each new JSON value fully reloads the tab: the call is re-parsed (argument 1), then
        // initInterface rebuilds every click listener and calls update_form to refill the views.
        callViewModel.getSelectedItem().observe(this, json -> {
                // shared data
                LogClass.LogToView(new Object() {
                }, "Произошло обновление callViewModel в первом фрагменте");
                if (this.friendly_fire) {
                    LogClass.LogToView(new Object() {
                    }, "Этот фрагмент инициатор события - не реагируем");
                    this.friendly_fire = false;
                } else {
                    EDCF_call.json = json;
                    EDCF_call.parsJsonCall(1);
                    LogClass.LogToView(new Object() {
                    }, "Разобрали вызов из json");
                    initInterface();
                }

        });

        // Events from the view model are only logged here. "savetab_0" is recognised, but no data
        // is saved in response to it.
        callViewModel.getEvent().observe(this, event -> {
            LogClass.LogToView(new Object() {
            }, "Пришло событие: " + event);
            if (event.equals("savetab_0")) {
                LogClass.LogToView(new Object() {
                }, "необходимо сохранить даные с первой вкладки");
            }
        });

        spr = new Directory();

    }

    /**
     * Pushes this tab's current view contents into the shared model: readFormData refreshes
     * EDCF_call, then its JSON goes to setTab1data. Dialog callbacks call this after edits that
     * other tabs may depend on.
     */
    void updateCallData(){
        LogClass.LogToView(new Object(){}, "-----updateCallData start");
        readFormData();
        callViewModel.setTab1data(EDCF_call.getJsonValue());
        LogClass.LogToView(new Object(){}, "-----отправили обновление вызова callViewModel");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogClass.LogToView(new Object() {
        }, "--onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogClass.LogToView(new Object() {
        }, "fragmet is paused");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogClass.LogToView(new Object() {
        }, "fragmet is stoped");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogClass.LogToView(new Object() {
        }, "fragmet is destroyed");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogClass.LogToView(new Object() {
        }, "--onViewCreated");
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle bundle) {

        View v = inflater.inflate(R.layout.edcf_tab_1, container, false);
        LogClass.LogToView(new Object() {
        }, "--onCreateView");
        // Keeps the soft keyboard hidden when the tab opens. All editing here goes through dialogs
        // rather than inline edit fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Configuration ccc = new Configuration(1);
        Configuration.DopConf dc = ccc.getCurrentDopConf();
        // Stored for CheckerChanger2, which compares it with "65" when the mesto110_5 box changes.
        regionid = new License(getContext()).REGION_ID;
        //Настройки групп
        RelativeLayout povd_110 = (RelativeLayout) v.findViewById(R.id.edcf2_povd_110);
        RelativeLayout typev_110 = (RelativeLayout) v.findViewById(R.id.edcf2_typev_110);
        RelativeLayout mesto110_rl = (RelativeLayout) v.findViewById(R.id.edcf2_mesto110_rl);
        RelativeLayout vid_tr_110 = (RelativeLayout) v.findViewById(R.id.edcf2_vid_tr_110);
        RelativeLayout osl_110 = (RelativeLayout) v.findViewById(R.id.edcf2_osl_110);

        // Each 110 section is hidden when its own configuration flag is off. Later,
        // check110_enable hides the same containers again, so a section shows only when both flags
        // allow it.
        if(!dc.povd110) {
            povd_110.setVisibility(View.GONE);
        }
        if(!dc.typev110) {
            typev_110.setVisibility(View.GONE);
        }
        if(!dc.mest110) {
            mesto110_rl.setVisibility(View.GONE);
        }
        if(!dc.vidt110) {
            vid_tr_110.setVisibility(View.GONE);
        }

        if(!dc.osl110) {
            osl_110.setVisibility(View.GONE);
        }


        // getDimension returns pixels as a float, and the cast drops the fraction.
        height1 = (int) getResources().getDimension(R.dimen.edcf_el_height);
        anonView = new AnonymusView(getContext());

        edcf2_o_d_title = (TextView) v.findViewById(R.id.edcf2_o_d_title);
        edcf2_s_d_title = (TextView) v.findViewById(R.id.edcf2_s_d_title);
        edcf2_osl_title = (TextView) v.findViewById(R.id.edcf2_osl_title);
        edcf2_alco_title = (TextView) v.findViewById(R.id.edcf2_alco_title);
        edcf2_mesto110_5_dop_title = (TextView) v.findViewById(R.id.edcf2_mesto110_5_dop_title);
        edcf2_osl_title2 = (TextView) v.findViewById(R.id.edcf2_osl_title2);

        titles = new TextView[]{edcf2_o_d_title, edcf2_s_d_title, edcf2_osl_title, edcf2_alco_title,
                edcf2_mesto110_5_dop_title,edcf2_osl_title2};
        for (TextView t : titles
        ) {
            t.setTypeface(MyApplication.font);
            t.setTextSize(20);
        }



        // Reads the ViewHolder stored as the clicked item's tag and uses its adapter position to
        // pick the concomitant diagnosis that onClickDiagSop will replace or remove.
        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();
                int position = viewHolder.getAdapterPosition();

                CallInfo.Diagn miniDiagnOsn = Diags_sop_list.get(position);
                LogClass.LogToView(new Object(){}, "Выделен элемент: "+position+"; МКБ ["+miniDiagnOsn.MKB+"] диагноз: ["+miniDiagnOsn.TXT+"]");
                onClickDiagSop(position);
            }
        };

        // Same lookup as onItemClickListener, but for the complications list and onClickDiagOsl.
        onItemClickListenerOsl = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) v.getTag();
                int position = viewHolder.getAdapterPosition();

                CallInfo.Diagn miniDiagnOsn = Diags_osl_list.get(position);
                LogClass.LogToView(new Object(){}, "Выделен элемент: "+position+"; МКБ ["+miniDiagnOsn.MKB+"] диагноз: ["+miniDiagnOsn.TXT+"]");
                onClickDiagOsl(position);
            }
        };

        edcf_rjon_title = (TextView) v.findViewById(R.id.edcf2_rjon_title);
        edcf_rjon = (TextView) v.findViewById(R.id.edcf2_rjon);
        // Each ResizeTvEv links a title with its value view and gets the common row height, so
        // every row is sized the same way.
        new ResizeTvEv(edcf_rjon_title, edcf_rjon).setHeight1(height1);

        edcf_date_title = (TextView) v.findViewById(R.id.edcf2_date_title);
        edcf_date = (TextView) v.findViewById(R.id.edcf2_date);
        new ResizeTvEv(edcf_date_title, edcf_date).setHeight1(height1);

        edcf_alltime = (TextView) v.findViewById(R.id.edcf2_alltime);
        edcf_alltime_title = (TextView) v.findViewById(R.id.edcf2_alltime_title);
        new ResizeTvEv(edcf_alltime_title, edcf_alltime).setHeight1(height1);

        edcf_TPRM = (TextView) v.findViewById(R.id.edcf2_TPRM);
        edcf_TPRM_title = (TextView) v.findViewById(R.id.edcf2_TPRM_title);
        new ResizeTvEv(edcf_TPRM_title, edcf_TPRM).setHeight1(height1);

        edcf_TPER = (TextView) v.findViewById(R.id.edcf2_TPER);
        edcf_TPER_title = (TextView) v.findViewById(R.id.edcf2_TPER_title);
        new ResizeTvEv(edcf_TPER_title, edcf_TPER).setHeight1(height1);

        edcf_VYEZ = (TextView) v.findViewById(R.id.edcf2_VYEZ);
        edcf_VYEZ_title = (TextView) v.findViewById(R.id.edcf2_VYEZ_title);
        new ResizeTvEv(edcf_VYEZ_title, edcf_VYEZ).setHeight1(height1);

        edcf_PRZD = (TextView) v.findViewById(R.id.edcf2_PRZD);
        edcf_PRZD_title = (TextView) v.findViewById(R.id.edcf2_PRZD_title);
        new ResizeTvEv(edcf_PRZD_title, edcf_PRZD).setHeight1(height1);

        edcf_TSTA = (TextView) v.findViewById(R.id.edcf2_TSTA);
        edcf_TSTA_title = (TextView) v.findViewById(R.id.edcf2_TSTA_title);
        new ResizeTvEv(edcf_TSTA_title, edcf_TSTA).setHeight1(height1);

        edcf_TGSP = (TextView) v.findViewById(R.id.edcf2_TGSP);
        edcf_TGSP_title = (TextView) v.findViewById(R.id.edcf2_TGSP_title);
        new ResizeTvEv(edcf_TGSP_title, edcf_TGSP).setHeight1(height1);

        edcf_TISP = (TextView) v.findViewById(R.id.edcf2_TISP);
        edcf_TISP_title = (TextView) v.findViewById(R.id.edcf2_TISP_title);
        new ResizeTvEv(edcf_TISP_title, edcf_TISP).setHeight1(height1);

        edcf_TVZV = (TextView) v.findViewById(R.id.edcf2_TVZV);
        edcf_TVZV_title = (TextView) v.findViewById(R.id.edcf2_TVZV_title);
        new ResizeTvEv(edcf_TVZV_title, edcf_TVZV).setHeight1(height1);

        edcf_rezultat = (TextView) v.findViewById(R.id.edcf2_rezultat);
        edcf_rezultat_title = (TextView) v.findViewById(R.id.edcf2_rezultat_title);
        new ResizeTvEv(edcf_rezultat_title, edcf_rezultat).setHeight1(height1);

        edcf_telf = (TextView) v.findViewById(R.id.edcf2_telf);
        edcf_telf_title = (TextView) v.findViewById(R.id.edcf2_telf_title);
        new ResizeTvEv(edcf_telf_title, edcf_telf).setHeight1(height1);

        edcf_povd = (TextView) v.findViewById(R.id.edcf2_povd);
        edcf_povd_title = (TextView) v.findViewById(R.id.edcf2_povd_title);
        new ResizeTvEv(edcf_povd_title, edcf_povd).setHeight1(height1);

        edcf_typev = (TextView) v.findViewById(R.id.edcf2_typev);
        edcf_typev_title = (TextView) v.findViewById(R.id.edcf2_typev_title);
        new ResizeTvEv(edcf_typev_title, edcf_typev).setHeight1(height1);

        edcf_mesto = (TextView) v.findViewById(R.id.edcf2_mesto);
        edcf_mesto_title = (TextView) v.findViewById(R.id.edcf2_mesto_title);
        new ResizeTvEv(edcf_mesto_title, edcf_mesto).setHeight1(height1);

        edcf_ktov = (TextView) v.findViewById(R.id.edcf2_ktov);
        edcf_ktov_title = (TextView) v.findViewById(R.id.edcf2_ktov_title);
        new ResizeTvEv(edcf_ktov_title, edcf_ktov).setHeight1(height1);

        edcf_kakp = (TextView) v.findViewById(R.id.edcf2_kakp);
        edcf_kakp_title = (TextView) v.findViewById(R.id.edcf2_kakp_title);
        new ResizeTvEv(edcf_kakp_title, edcf_kakp).setHeight1(height1);
        // Most click handlers are bound in initInterface, but kakp, opozd and vid_tr are bound
        // here once, because they do not depend on the loaded call.
        edcf_kakp.setOnClickListener(view -> onClickKakPoluchen());

        edcf_city = (TextView) v.findViewById(R.id.edcf2_city);
        edcf_city_title = (TextView) v.findViewById(R.id.edcf2_city_title);
        new ResizeTvEv(edcf_city_title, edcf_city).setHeight1(height1);

        edcf_ulic = (TextView) v.findViewById(R.id.edcf2_ulic);
        edcf_ulic_title = (TextView) v.findViewById(R.id.edcf2_ulic_title);
        new ResizeTvEv(edcf_ulic_title, edcf_ulic).setHeight1(height1);

        edcf_dom = (TextView) v.findViewById(R.id.edcf2_dom);
        edcf_dom_title = (TextView) v.findViewById(R.id.edcf2_dom_title);
        new ResizeTvEv(edcf_dom_title, edcf_dom).setHeight1(height1);

        edcf_korp = (TextView) v.findViewById(R.id.edcf2_korp);
        edcf_korp_title = (TextView) v.findViewById(R.id.edcf2_korp_title);
        new ResizeTvEv(edcf_korp_title, edcf_korp).setHeight1(height1);

        edcf_kvar = (TextView) v.findViewById(R.id.edcf2_kvar);
        edcf_kvar_title = (TextView) v.findViewById(R.id.edcf2_kvar_title);
        new ResizeTvEv(edcf_kvar_title, edcf_kvar).setHeight1(height1);

        edcf_komn = (TextView) v.findViewById(R.id.edcf2_komn);
        edcf_komn_title = (TextView) v.findViewById(R.id.edcf2_komn_title);
        new ResizeTvEv(edcf_komn_title, edcf_komn).setHeight1(height1);

        edcf_podz = (TextView) v.findViewById(R.id.edcf2_podz);
        edcf_podz_title = (TextView) v.findViewById(R.id.edcf2_podz_title);
        new ResizeTvEv(edcf_podz_title, edcf_podz).setHeight1(height1);

        edcf_kodp = (TextView) v.findViewById(R.id.edcf2_kodp);
        edcf_kodp_title = (TextView) v.findViewById(R.id.edcf2_kodp_title);
        new ResizeTvEv(edcf_kodp_title, edcf_kodp).setHeight1(height1);

        edcf_etaj = (TextView) v.findViewById(R.id.edcf2_etaj);
        edcf_etaj_title = (TextView) v.findViewById(R.id.edcf2_etaj_title);
        new ResizeTvEv(edcf_etaj_title, edcf_etaj).setHeight1(height1);

        edcf2_dopinfo = (TextView) v.findViewById(R.id.edcf2_dopinfo);
        edcf2_dopinfo_title = (TextView) v.findViewById(R.id.edcf2_dopinfo_title);
        new ResizeTvEv(edcf2_dopinfo_title, edcf2_dopinfo).setHeight1(height1);

        edcf_opozd = (TextView) v.findViewById(R.id.edcf2_opozd);
        edcf_opozd_title = (TextView) v.findViewById(R.id.edcf2_opozd_title);
        new ResizeTvEv(edcf_opozd_title, edcf_opozd).setHeight1(height1);
        edcf_opozd.setOnClickListener(view -> onClickPrVyezdaSOpazd());

        edcf_opozd_drugoe = (TextView) v.findViewById(R.id.edcf2_opozd_drugoe);
        edcf_opozd_drugoe_title = (TextView) v.findViewById(R.id.edcf2_opozd_drugoe_title);
        new ResizeTvEv(edcf_opozd_drugoe_title, edcf_opozd_drugoe).setHeight1(height1);


        edcf_pol = (TextView) v.findViewById(R.id.edcf2_pol);
        edcf_pol_title = (TextView) v.findViewById(R.id.edcf2_pol_title);
        new ResizeTvEv(edcf_pol_title, edcf_pol).setHeight1(height1);

        edcf_fam = (TextView) v.findViewById(R.id.edcf2_fam);
        edcf_fam_title = (TextView) v.findViewById(R.id.edcf2_fam_title);
        new ResizeTvEv(edcf_fam_title, edcf_fam).setHeight1(height1);

        edcf_imya = (TextView) v.findViewById(R.id.edcf2_imya);
        edcf_imya_title = (TextView) v.findViewById(R.id.edcf2_imya_title);
        new ResizeTvEv(edcf_imya_title, edcf_imya).setHeight1(height1);

        edcf_otch = (TextView) v.findViewById(R.id.edcf2_otch);
        edcf_otch_title = (TextView) v.findViewById(R.id.edcf2_otch_title);
        new ResizeTvEv(edcf_otch_title, edcf_otch).setHeight1(height1);

        edcf_datr = (TextView) v.findViewById(R.id.edcf2_datr);
        edcf_datr_title = (TextView) v.findViewById(R.id.edcf2_datr_title);
        new ResizeTvEv(edcf_datr_title, edcf_datr).setHeight1(height1);

        edcf_vozr = (TextView) v.findViewById(R.id.edcf2_vozr);
        edcf_vozr_title = (TextView) v.findViewById(R.id.edcf2_vozr_title);
        new ResizeTvEv(edcf_vozr_title, edcf_vozr).setHeight1(height1);

        edcf_vid_tr = (TextView) v.findViewById(R.id.edcf2_vid_tr);
        edcf_vid_tr_title = (TextView) v.findViewById(R.id.edcf2_vid_tr_title);
        new ResizeTvEv(edcf_vid_tr_title, edcf_vid_tr).setHeight1(height1);
        edcf_vid_tr.setOnClickListener(view -> onClickVidTr());

        edcf_alcho_prznk = (TextView) v.findViewById(R.id.edcf2_alcho_prznk);
        edcf_alcho_prznk_title = (TextView) v.findViewById(R.id.edcf2_alcho_prznk_title);
        new ResizeTvEv(edcf_alcho_prznk_title, edcf_alcho_prznk).setHeight1(height1);

        edcf_alcho_svidet = (TextView) v.findViewById(R.id.edcf2_alcho_svidet);
        edcf_alcho_svidet_title = (TextView) v.findViewById(R.id.edcf2_alcho_svidet_title);
        new ResizeTvEv(edcf_alcho_svidet_title, edcf_alcho_svidet).setHeight1(height1);

        edcf_rgsp = (TextView) v.findViewById(R.id.edcf2_rgsp);
        edcf_rgsp_title = (TextView) v.findViewById(R.id.edcf2_rgsp_title);
        new ResizeTvEv(edcf_rgsp_title, edcf_rgsp).setHeight1(height1);


        edcf_hosp = (TextView) v.findViewById(R.id.edcf2_hosp);
        edcf_hosp_title = (TextView) v.findViewById(R.id.edcf2_hosp_title);
        new ResizeTvEv(edcf_hosp_title, edcf_hosp).setHeight1(height1);


        edcf_diag_osn_mkb = (TextView) v.findViewById(R.id.edcf2_diag_osn_mkb);
        edcf_diag_osn_mkb_title = (TextView) v.findViewById(R.id.edcf2_diag_osn_mkb_title);
        new ResizeTvEv(edcf_diag_osn_mkb_title, edcf_diag_osn_mkb).setHeight1(height1);

        edcf_diag_osn_txt = (TextView) v.findViewById(R.id.edcf2_diag_osn_txt);
        edcf_diag_osn_txt_title = (TextView) v.findViewById(R.id.edcf2_diag_osn_txt_title);
        // The main-diagnosis text rows use setHeight2 with the app-wide height2 as well as the
        // normal row height, unlike the other rows.
        new ResizeTvEv(edcf_diag_osn_txt_title, edcf_diag_osn_txt).setHeight2(MyApplication.height2, height1);

        edcf2_diag_osn_dop = (TextView) v.findViewById(R.id.edcf2_diag_osn_dop);
        edcf2_diag_osn_dop_title = (TextView) v.findViewById(R.id.edcf2_diag_osn_dop_title);
        new ResizeTvEv(edcf2_diag_osn_dop_title, edcf2_diag_osn_dop).setHeight2(MyApplication.height2, height1);

        edcf2_diag_osn_dop.setOnClickListener(view -> onClickDiagDop());


        edcf_diag_sop_descrip = (TextView) v.findViewById(R.id.edcf2_diag_sop_descrip);
        edcf_diag_sop_descrip_title = (TextView) v.findViewById(R.id.edcf2_diag_sop_descrip_title);
        new ResizeTvEv(edcf_diag_sop_descrip_title, edcf_diag_sop_descrip).setHeight1(height1);

        edcf_diag_osl_descrip = (TextView) v.findViewById(R.id.edcf2_diag_osl_descrip);
        edcf_diag_osl_descrip_title = (TextView) v.findViewById(R.id.edcf2_diag_osl_descrip_title);
        new ResizeTvEv(edcf_diag_osl_descrip_title, edcf_diag_osl_descrip).setHeight1(height1);

        edcf_diag_sop_list2 = (RecyclerView) v.findViewById(R.id.edcf2_diag_sop_list2);
        edcf_diag_osl_list2 = (RecyclerView) v.findViewById(R.id.edcf2_diag_osl_list2);

        edcf2_hosp_time_title = (TextView) v.findViewById(R.id.edcf2_hosp_time_title);
        edcf2_hosp_time = (TextView) v.findViewById(R.id.edcf2_hosp_time);
        new ResizeTvEv(edcf2_hosp_time_title, edcf2_hosp_time).setHeight1(height1);

        edcf2_hosp_diag_title = (TextView) v.findViewById(R.id.edcf2_hosp_diag_title);
        edcf2_hosp_diag = (TextView) v.findViewById(R.id.edcf2_hosp_diag);
        new ResizeTvEv(edcf2_hosp_diag_title, edcf2_hosp_diag).setHeight1(height1);

        edcf2_hosp_fam_title = (TextView) v.findViewById(R.id.edcf2_hosp_fam_title);
        edcf2_hosp_fam = (TextView) v.findViewById(R.id.edcf2_hosp_fam);
        new ResizeTvEv(edcf2_hosp_fam_title, edcf2_hosp_fam).setHeight1(height1);

        edcf2_hosp_imya_title = (TextView) v.findViewById(R.id.edcf2_hosp_imya_title);
        edcf2_hosp_imya = (TextView) v.findViewById(R.id.edcf2_hosp_imya);
        new ResizeTvEv(edcf2_hosp_imya_title, edcf2_hosp_imya).setHeight1(height1);

        edcf2_hosp_otch_title = (TextView) v.findViewById(R.id.edcf2_hosp_otch_title);
        edcf2_hosp_otch = (TextView) v.findViewById(R.id.edcf2_hosp_otch);
        new ResizeTvEv(edcf2_hosp_otch_title, edcf2_hosp_otch).setHeight1(height1);

        edcf2_hosp_dolzn_title = (TextView) v.findViewById(R.id.edcf2_hosp_dolzn_title);
        edcf2_hosp_dolzn = (TextView) v.findViewById(R.id.edcf2_hosp_dolzn);
        new ResizeTvEv(edcf2_hosp_dolzn_title, edcf2_hosp_dolzn).setHeight1(height1);

        edcf2_hosp_snils_title = (TextView) v.findViewById(R.id.edcf2_hosp_snils_title);
        edcf2_hosp_snils = (TextView) v.findViewById(R.id.edcf2_hosp_snils);
        new ResizeTvEv(edcf2_hosp_snils_title, edcf2_hosp_snils).setHeight1(height1);


        edcf2_hosp = (RelativeLayout) v.findViewById(R.id.hosp_data);
        edcf2_hosp_data_title = (TextView) v.findViewById(R.id.edcf2_hosp_data_title);

        edcf_km = (TextView) v.findViewById(R.id.edcf2_km);
        edcf_km_title = (TextView) v.findViewById(R.id.edcf2_km_title);
        new ResizeTvEv(edcf_km_title, edcf_km).setHeight1(height1);



        /**
         * check views
         */


        povd_group = new CheckView[]{
                (edcf2_povd_1 = (CheckView) v.findViewById(R.id.edcf2_povd_1)),
                (edcf2_povd_2 = (CheckView) v.findViewById(R.id.edcf2_povd_2)),
                (edcf2_povd_3 = (CheckView) v.findViewById(R.id.edcf2_povd_3)),
                (edcf2_povd_4 = (CheckView) v.findViewById(R.id.edcf2_povd_4)),
                (edcf2_povd_5 = (CheckView) v.findViewById(R.id.edcf2_povd_5)),
                (edcf2_povd_6 = (CheckView) v.findViewById(R.id.edcf2_povd_6)),
                (edcf2_povd_7 = (CheckView) v.findViewById(R.id.edcf2_povd_7))
        };

        // Each plain group gets a CheckerChanger. mesto110_group and alco_group use
        // CheckerChanger2 instead, which also toggles dependent views.
        new CheckerChanger(povd_group).init();
        RelativeLayout chb_110 = (RelativeLayout) v.findViewById(R.id.edcf2_povd_110);
        // Second visibility switch for the same container that dc.povd110 controls; either flag
        // being false hides it.
        if (!dc.check110_enable) chb_110.setVisibility(View.GONE);

        typev_group = new CheckView[]{
                (edcf2_typev_1 = (CheckView) v.findViewById(R.id.edcf2_typev_1)),
                (edcf2_typev_2 = (CheckView) v.findViewById(R.id.edcf2_typev_2)),
                (edcf2_typev_3 = (CheckView) v.findViewById(R.id.edcf2_typev_3)),
                (edcf2_typev_4 = (CheckView) v.findViewById(R.id.edcf2_typev_4))
        };

        new CheckerChanger(typev_group).init();
        RelativeLayout chb_typev_110 = (RelativeLayout) v.findViewById(R.id.edcf2_typev_110);
        if (!dc.check110_enable) chb_typev_110.setVisibility(View.GONE);

        vid_tr_group = new CheckView[]{
                (edcf2_vid_tr_1 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_1)),
                (edcf2_vid_tr_2 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_2)),
                (edcf2_vid_tr_3 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_3)),
                (edcf2_vid_tr_4 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_4)),
                (edcf2_vid_tr_5 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_5)),
                (edcf2_vid_tr_6 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_6)),
                (edcf2_vid_tr_7 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_7)),
                (edcf2_vid_tr_8 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_8)),
                (edcf2_vid_tr_9 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_9)),
                (edcf2_vid_tr_10 = (CheckView) v.findViewById(R.id.edcf2_vid_tr_10))
        };

        new CheckerChanger(vid_tr_group).init();
        RelativeLayout chb_vid_tr_110 = (RelativeLayout) v.findViewById(R.id.edcf2_vid_tr_110);
        if (!dc.check110_enable) chb_vid_tr_110.setVisibility(View.GONE);

        mesto110_group = new CheckView[]{
                (edcf2_mesto110_1 = (CheckView) v.findViewById(R.id.edcf2_mesto110_1)),
                (edcf2_mesto110_2 = (CheckView) v.findViewById(R.id.edcf2_mesto110_2)),
                (edcf2_mesto110_3 = (CheckView) v.findViewById(R.id.edcf2_mesto110_3)),
                (edcf2_mesto110_4 = (CheckView) v.findViewById(R.id.edcf2_mesto110_4)),
                (edcf2_mesto110_5 = (CheckView) v.findViewById(R.id.edcf2_mesto110_5)),
                (edcf2_mesto110_6 = (CheckView) v.findViewById(R.id.edcf2_mesto110_6)),
                (edcf2_mesto110_7 = (CheckView) v.findViewById(R.id.edcf2_mesto110_7)),
                (edcf2_mesto110_8 = (CheckView) v.findViewById(R.id.edcf2_mesto110_8))
        };
        // mesto110_group uses CheckerChanger2 because ticking box 5 can reveal the mesto110_5
        // sub-group. The sub-group container starts hidden on the next lines.
        new CheckerChanger2(mesto110_group).init();
        edcf2_mesto110_5_dop = (RelativeLayout) v.findViewById(R.id.edcf2_mesto110_5_dop);
        // Hidden until box 5 is ticked, either by the user through CheckerChanger2 or by
        // update_form when the loaded call has it ticked.
        edcf2_mesto110_5_dop.setVisibility(View.GONE);
        mesto110_5_group = new CheckView[]{
                (edcf2_mesto110_5_1 = (CheckView) v.findViewById(R.id.edcf2_mesto110_5_1)),
                (edcf2_mesto110_5_2 = (CheckView) v.findViewById(R.id.edcf2_mesto110_5_2)),
                (edcf2_mesto110_5_3 = (CheckView) v.findViewById(R.id.edcf2_mesto110_5_3)),
                (edcf2_mesto110_5_4 = (CheckView) v.findViewById(R.id.edcf2_mesto110_5_4))
        };
        new CheckerChanger(mesto110_5_group).init();
        RelativeLayout chb_mesto110_rl = (RelativeLayout) v.findViewById(R.id.edcf2_mesto110_rl);
        if (!dc.check110_enable) chb_mesto110_rl.setVisibility(View.GONE);


        osl_110_group = new CheckView[]{
                (edcf2_osl_110_1 = (CheckView) v.findViewById(R.id.edcf2_osl_110_1)),
                (edcf2_osl_110_2 = (CheckView) v.findViewById(R.id.edcf2_osl_110_2)),
                (edcf2_osl_110_3 = (CheckView) v.findViewById(R.id.edcf2_osl_110_3)),
                (edcf2_osl_110_4 = (CheckView) v.findViewById(R.id.edcf2_osl_110_4)),
                (edcf2_osl_110_5 = (CheckView) v.findViewById(R.id.edcf2_osl_110_5)),
                (edcf2_osl_110_6 = (CheckView) v.findViewById(R.id.edcf2_osl_110_6)),
                (edcf2_osl_110_7 = (CheckView) v.findViewById(R.id.edcf2_osl_110_7)),
                (edcf2_osl_110_8 = (CheckView) v.findViewById(R.id.edcf2_osl_110_8)),
                (edcf2_osl_110_9 = (CheckView) v.findViewById(R.id.edcf2_osl_110_9)),
                (edcf2_osl_110_10 = (CheckView) v.findViewById(R.id.edcf2_osl_110_10)),
                (edcf2_osl_110_11 = (CheckView) v.findViewById(R.id.edcf2_osl_110_11)),
                (edcf2_osl_110_12 = (CheckView) v.findViewById(R.id.edcf2_osl_110_12)),
                (edcf2_osl_110_13 = (CheckView) v.findViewById(R.id.edcf2_osl_110_13)),
                (edcf2_osl_110_14 = (CheckView) v.findViewById(R.id.edcf2_osl_110_14)),
                (edcf2_osl_110_15 = (CheckView) v.findViewById(R.id.edcf2_osl_110_15)),
                (edcf2_osl_110_16 = (CheckView) v.findViewById(R.id.edcf2_osl_110_16)),
                (edcf2_osl_110_17 = (CheckView) v.findViewById(R.id.edcf2_osl_110_17)),
                (edcf2_osl_110_18 = (CheckView) v.findViewById(R.id.edcf2_osl_110_18)),
                (edcf2_osl_110_19 = (CheckView) v.findViewById(R.id.edcf2_osl_110_19))
        };

        new CheckerChanger(osl_110_group).init();

        RelativeLayout osl110 = (RelativeLayout) v.findViewById(R.id.edcf2_osl_110);
        if (!dc.check110_enable) osl110.setVisibility(View.GONE);

        diag_osl_eff_group = new CheckView[]{
                (edcf_diag_osl_eff_1 = (CheckView) v.findViewById(R.id.edcf2_diag_osl_eff_1)),
                (edcf_diag_osl_eff_2 = (CheckView) v.findViewById(R.id.edcf2_diag_osl_eff_2)),
                (edcf_diag_osl_eff_3 = (CheckView) v.findViewById(R.id.edcf2_diag_osl_eff_3))
        };
        new CheckerChanger(diag_osl_eff_group).init();

        alco_group = new CheckView[]{
                (edcf2_alco_1 = (CheckView) v.findViewById(R.id.edcf2_alco_1)),
                (edcf2_alco_2 = (CheckView) v.findViewById(R.id.edcf2_alco_2))

        };
        // alco_group is wired last. The CheckerChanger2 on mesto110_group was created while
        // edcf2_alco_1 was still null, which is why initEnd checks it for null.
        new CheckerChanger2(alco_group).init();

        edcf_scroll = (ScrollView) v.findViewById(R.id.edcf2_tab1_scroll22);

        return (v);
    }

    /**
     * Runs on every JSON update. It creates new DialogsAdapter listeners for the editable rows,
     * resets views whose visibility depends on data, and then fills the form with update_form.
     */
    void initInterface(){
        // время окончания мероприятия (вычисления)
        edcf_alltime.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                check_alltime();

            }

        });
        // The second DialogsAdapter argument differs by field: 1 for time, date, SNILS and
        // distance rows, and 0 for plain and long text rows. Each dialog's title is copied from
        // its row's label.
        DialogsAdapter dialog_VYEZ = new DialogsAdapter(getActivity(), 1);
        dialog_VYEZ.titleSetText = edcf_VYEZ_title.getText().toString();
        edcf_VYEZ.setOnClickListener(dialog_VYEZ.onClickSetTimeListener);
        // Only VYEZ, TISP and DATR get a text watcher, so changing any of these three recalculates
        // the total time or the age.
        setChangeTextListener(edcf_VYEZ);

        DialogsAdapter dialog_PRZD = new DialogsAdapter(getActivity(), 1);
        dialog_PRZD.titleSetText = edcf_PRZD_title.getText().toString();
        edcf_PRZD.setOnClickListener(dialog_PRZD.onClickSetTimeListener);

        DialogsAdapter dialog_TISP = new DialogsAdapter(getActivity(), 1);
        dialog_TISP.titleSetText = edcf_TISP_title.getText().toString();
        edcf_TISP.setOnClickListener(dialog_TISP.onClickSetTimeListener);
        setChangeTextListener(edcf_TISP);

        DialogsAdapter dialog_TVZV = new DialogsAdapter(getActivity(), 1);
        dialog_TVZV.titleSetText = edcf_TVZV_title.getText().toString();
        edcf_TVZV.setOnClickListener(dialog_TVZV.onClickSetTimeListener);

        // The "other" delay-reason row stays hidden, but its value is still read and saved by
        // readFormData.
        edcf_opozd_drugoe.setVisibility(View.GONE);
        edcf_opozd_drugoe_title.setVisibility(View.GONE);

        DialogsAdapter dialog_OPOZD_drugoe = new DialogsAdapter(getActivity(), 0);
        dialog_OPOZD_drugoe.titleSetText = edcf_opozd_drugoe_title.getText().toString();
        edcf_opozd_drugoe.setOnClickListener(dialog_OPOZD_drugoe.onClickSetBigTextListener);

        edcf_pol.setOnClickListener(view -> onClickPol());

        DialogsAdapter dialog_FAM = new DialogsAdapter(getActivity(), 0);
        dialog_FAM.titleSetText = edcf_fam_title.getText().toString();
        edcf_fam.setOnClickListener(dialog_FAM.onClickSetTextListener);

        DialogsAdapter dialog_IMYA = new DialogsAdapter(getActivity(), 0);
        dialog_IMYA.titleSetText = edcf_imya_title.getText().toString();
        edcf_imya.setOnClickListener(dialog_IMYA.onClickSetTextListener);

        DialogsAdapter dialog_OTCH = new DialogsAdapter(getActivity(), 0);
        dialog_OTCH.titleSetText = edcf_otch_title.getText().toString();
        edcf_otch.setOnClickListener(dialog_OTCH.onClickSetTextListener);

        // Дата рождения
        DialogsAdapter dialog_DATR = new DialogsAdapter(getActivity(), 1);
        dialog_DATR.titleSetText = edcf_datr_title.getText().toString();
        edcf_datr.setOnClickListener(dialog_DATR.onClickSetDateListener);


        setChangeTextListener(edcf_datr);

        // Признаки алкогольн. интоксикации
        edcf_alcho_prznk.setVisibility(View.GONE);
        edcf_alcho_prznk_title.setVisibility(View.GONE);

        DialogsAdapter dialog_alcho_prznk = new DialogsAdapter(getActivity(), 0);
        dialog_alcho_prznk.titleSetText = edcf_alcho_prznk_title.getText().toString();
        edcf_alcho_prznk.setOnClickListener(dialog_alcho_prznk.onClickSetBigTextListener);

        // Свидетельство интоксикации
        edcf_alcho_svidet.setVisibility(View.GONE);
        edcf_alcho_svidet_title.setVisibility(View.GONE);

        DialogsAdapter dialog_svidet = new DialogsAdapter(getActivity(), 0);
        dialog_svidet.titleSetText = edcf_alcho_svidet_title.getText().toString();
        edcf_alcho_svidet.setOnClickListener(dialog_svidet.onClickSetBigTextListener);

        // Регион факт госпиталиции
        edcf_rgsp.setVisibility(View.GONE);
        edcf_rgsp_title.setVisibility(View.GONE);

        // The hospital row starts hidden. update_form and onClickRezultat show it only when the
        // result has hosp_flag == 1.
        edcf_hosp.setVisibility(View.GONE);
        edcf_hosp_title.setVisibility(View.GONE);
        edcf_hosp.setOnClickListener(view -> onClickSetHosp());
        edcf_rezultat.setOnClickListener(view -> onClickRezultat());
        edcf_diag_osn_txt.setOnClickListener(view -> onClickDiagTxt());
        DialogsAdapter dialog_diag_sop = new DialogsAdapter(getActivity(), 0);
        dialog_diag_sop.titleSetText = edcf_diag_sop_descrip_title.getText().toString();
        edcf_diag_sop_descrip.setOnClickListener(dialog_diag_sop.onClickSetBigTextListener);
        DialogsAdapter dialog_diag_osl = new DialogsAdapter(getActivity(), 0);
        dialog_diag_osl.titleSetText = edcf_diag_osl_descrip_title.getText().toString();
        edcf_diag_osl_descrip.setOnClickListener(dialog_diag_osl.onClickSetBigTextListener);


        // The main diagnosis views are cleared first, so a call with no diagnosis and no DS1
        // leaves them empty instead of showing the previous call's values.
        edcf_diag_osn_mkb.setText("");
        edcf_diag_osn_txt.setText("");
        edcf_diag_osn_mkb.setOnClickListener(view -> onClickDiag());

        DialogsAdapter dialog_edcf2_hosp_time = new DialogsAdapter(getActivity(), 1);
        dialog_edcf2_hosp_time.titleSetText = edcf2_hosp_time_title.getText().toString();
        edcf2_hosp_time.setOnClickListener(dialog_edcf2_hosp_time.onClickSetTimeListener);
        // Only the hospital hand-over dialogs (and TSTA/TGSP in update_form) report back through
        // da_de. Other dialog edits reach the model only on the next readFormData.
        dialog_edcf2_hosp_time.setDialogEvent(da_de);

        edcf2_hosp_diag.setOnClickListener(view -> onClickHospDiag());


        DialogsAdapter dialog_edcf2_hosp_fam = new DialogsAdapter(getActivity(), 0);
        dialog_edcf2_hosp_fam.titleSetText = edcf2_hosp_fam_title.getText().toString();
        edcf2_hosp_fam.setOnClickListener(dialog_edcf2_hosp_fam.onClickSetTextListener);
        dialog_edcf2_hosp_fam.setDialogEvent(da_de);

        DialogsAdapter dialog_edcf2_hosp_imya = new DialogsAdapter(getActivity(), 0);
        dialog_edcf2_hosp_imya.titleSetText = edcf2_hosp_imya_title.getText().toString();
        edcf2_hosp_imya.setOnClickListener(dialog_edcf2_hosp_imya.onClickSetTextListener);
        dialog_edcf2_hosp_imya.setDialogEvent(da_de);

        DialogsAdapter dialog_edcf2_hosp_otch = new DialogsAdapter(getActivity(), 0);
        dialog_edcf2_hosp_otch.titleSetText = edcf2_hosp_otch_title.getText().toString();
        edcf2_hosp_otch.setOnClickListener(dialog_edcf2_hosp_otch.onClickSetTextListener);
        dialog_edcf2_hosp_otch.setDialogEvent(da_de);

        DialogsAdapter dialog_edcf2_hosp_dolzn = new DialogsAdapter(getActivity(), 0);
        dialog_edcf2_hosp_dolzn.titleSetText = edcf2_hosp_dolzn_title.getText().toString();
        edcf2_hosp_dolzn.setOnClickListener(dialog_edcf2_hosp_dolzn.onClickSetTextListener);
        dialog_edcf2_hosp_dolzn.setDialogEvent(da_de);

        DialogsAdapter dialog_edcf2_hosp_snils = new DialogsAdapter(getActivity(), 1);
        dialog_edcf2_hosp_snils.titleSetText = edcf2_hosp_snils_title.getText().toString();
        edcf2_hosp_snils.setOnClickListener(dialog_edcf2_hosp_snils.onClickSetSNILSListener);
        dialog_edcf2_hosp_snils.setDialogEvent(da_de);

        // The whole hospital data block is hidden here. update_form shows it again when the loaded
        // result has hosp_flag == 1.
        edcf2_hosp.setVisibility(View.GONE);


        edcf2_hosp_data_title.setTypeface(MyApplication.font);
        edcf2_hosp_data_title.setTextSize(20);

        DialogsAdapter dialog_km = new DialogsAdapter(getActivity(), 1);
        dialog_km.titleSetText = edcf_km_title.getText().toString();
        edcf_km.setOnClickListener(dialog_km.onClickSetIzmListener);


        // Must run after all listeners are in place, because it sets view text that the VYEZ, TISP
        // and DATR watchers react to.
        update_form(EDCF_call);

    }

    /**
     * Offers the PolArray entries, using each entry's index as its id. The "-1" id clears the
     * view, "-2" leaves everything unchanged, and the " " value clears only the view. Because
     * readFormData re-derives POL from the view text, a cleared view also clears POL on the next
     * save.
     */
    public void onClickPol() {
        if (count_open_pol == 0) {
            count_open_pol = 1;
            LogClass.LogToView(new Object() {
            }, "Нажат выбор пола");
            String[] region_names = CallInfo.PolArray;
            ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

            for (int i = 0; i < region_names.length; i++) {
                options.add(new ListViewRecycleAdapter.ListItem(i, region_names[i]));
            }

            LogClass.LogToView(new Object() {
            }, "Размер списка " + region_names.length + "====================== ");

            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "ПОЛ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    if (selected_value.id.equals("-1")) {
                        edcf_pol.setText("");
                    } else if (selected_value.id.equals("-2")) {
                    } else {
                        LogClass.LogToView(new Object() {
                        }, "Выбран пол: " + selected_value.value);
                        if (!selected_value.value.equals("")) {
                            if (selected_value.value.equals(" ")) {
                                edcf_pol.setText("");
                            } else {
                                edcf_pol.setText(selected_value.value);
                                EDCF_call.POL = CallInfo.getLetterFromPol(selected_value.value);
                                EDCF_call.POLString = selected_value.value;
                            }
                        }
                    }
                    count_open_pol = 0;
                }
            });
            listDialog.show();


        }
    }

    /**
     * The watcher tells the three watched views apart by comparing view ids, so one anonymous
     * class serves all of them. Text set from code, including by update_form, triggers it as well.
     */
    void setChangeTextListener(TextView tv) {
        final TextView editView = tv;
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String msg = editView.getText().toString();
                if (editView.getId() == edcf_VYEZ.getId()) {
                    LogClass.LogToView(new Object() {
                    }, "После добавления текста в edcf_VYEZ. Текст такой: " + msg);
                    check_alltime();
                }
                if (editView.getId() == edcf_TISP.getId()) {
                    LogClass.LogToView(new Object() {
                    }, "После добавления текста в edcf_TISP. Текст такой: " + msg);
                    check_alltime();
                }
                // edcf_datr
                if (editView.getId() == edcf_datr.getId()) {
                    LogClass.LogToView(new Object() {
                    }, "После добавления текста в edcf_datr. Текст такой: " + msg);
                    // Any parse failure from vozr2, such as a partly typed date, is swallowed, and
                    // the previous age stays in both the view and EDCF_call.vzrst.
                    try {
                        CallInfo.Vozrast vzrst = EditDateDialog.vozr2(msg);
                        EDCF_call.vzrst = vzrst;
                        edcf_vozr.setText(vzrst.getADIS_DATA());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Recomputes the elapsed time between TPRM and TISP, stores it in minutes in allTime, and
     * shows it through getMinHour. It runs on a tap on the total row and whenever VYEZ or TISP
     * text changes.
     */
    public void check_alltime() {
        String tprm = edcf_TPRM.getText().toString();
        String visp = edcf_TISP.getText().toString();

        // Both times are read as "HH?MM": characters 0–1 are hours and 3–4 are minutes, with any
        // separator at index 2. Shorter or blank input clears the total. Non-digits at those
        // positions also clear the total.
        if ((tprm.isBlank()) || (visp.isBlank())) {
            edcf_alltime.setText("");
        } else if ((tprm.length() > 4) && (visp.length() > 4)) {
            int h1, m1, h2, m2;
            try {
                h1 = Integer.parseInt(tprm.substring(0, 2));
                m1 = Integer.parseInt(tprm.substring(3, 5));
                h2 = Integer.parseInt(visp.substring(0, 2));
                m2 = Integer.parseInt(visp.substring(3, 5));
            } catch (NumberFormatException e) {
                edcf_alltime.setText("");
                return;
            }

            // Handles crossing midnight: with TPRM "23:40" and TISP "00:15", h1 23 > h2 0, so h2
            // becomes 24. Equal hours are not shifted.
            if (h1 > h2) h2 += 24;

            // Continuing the example above: (24*60+15) - (23*60+40) = 1455 - 1420 = 35 minutes.
            // Without a wrap, "08:10" to "09:05" gives 545 - 490 = 55.
            int all_minutes = (h2 * 60 + m2) - (h1 * 60 + m1);

            // The value is always stored in minutes. The units written beside it are fixed
            // strings, and only the display from getMinHour may show hours.
            EDCF_call.allTime.VALUE = String.valueOf(all_minutes);
            EDCF_call.allTime.UNIT = "МИНУТЫ";
            EDCF_call.allTime.UNIT2 = "МИН.";

            edcf_alltime.setText(EDCF_call.allTime.getMinHour());
        } else {
            edcf_alltime.setText("");
        }

    }

    /**
     * Lists injury causes from the directory, each keyed by its code. The "-1" id clears the row
     * but still passes "-1" to prich_n_s.setFromKod, "-2" changes nothing, and an empty value is
     * ignored.
     */
    public void onClickVidTr() {

        if (count_open_vid_travm == 0) {
            count_open_vid_travm = 1;

            LogClass.LogToView(new Object() {
            }, "Нажат выбор причины несчастного случая");
            List<Directory.Travm> region_names = spr.getTravm();

            ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

            for (Directory.Travm tr : region_names
            ) {
                options.add(new ListViewRecycleAdapter.ListItem(tr.kod, tr.getStringValue()));
            }
            LogClass.LogToView(new Object() {
            }, "Размер списка " + options.size() + "====================== ");

            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "ПРИЧИНА НЕСЧАСТНОГО СЛУЧАЯ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    LogClass.LogToView(new Object() {
                    }, "Выбран несчастный случай название: " + selected_value.value);
                    LogClass.LogToView(new Object() {
                    }, "Выбран несчастный случай id: " + selected_value.id);
                    if (!selected_value.value.equals("")) {
                        if (selected_value.id.equals(String.valueOf(-1))) {

                            edcf_vid_tr.setText("");
                            EDCF_call.prich_n_s.setFromKod(selected_value.id);

                        } else if (selected_value.id.equals(String.valueOf(-2))) {

                        } else {
                            EDCF_call.prich_n_s.setFromKod(selected_value.id);
                            edcf_vid_tr.setText(EDCF_call.prich_n_s.getStringValue());
                        }
                    }
                    count_open_vid_travm = 0;
                }
            });
            listDialog.show();
        }
    }

    public void onClickSetHosp() {

        if (count_open_sethosp == 0) {
            count_open_sethosp = 1;
            LogClass.LogToView(new Object() {
            }, "Нажат выбор стационара");
            // HOSP_QUICK_ACCESS is a comma-separated list of district codes to float to the top of
            // the list. The split does not trim entries, so a code preceded by a space will not
            // match.
            String manual = MyApplication.getConf().HOSP_QUICK_ACCESS;
            LogClass.LogToView2(new Object(){}, "HOSP_QUICK_ACCESS="+manual);
            List<String> items = new ArrayList<>(Arrays.asList(manual.split(",")));

            List<Directory.Rajon> list = spr.getRajon2();
            ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();
            ArrayList<ListViewRecycleAdapter.ListItem> rest = new ArrayList();
            for (Directory.Rajon rj : list
            ) {
                // Both groups keep the directory's order. For example, with the setting "05,02"
                // and directory codes 01, 02, 03, 05, the list reads 02, 05, 01, 03.
                if (items.contains(rj.kod)) {
                    options.add(new ListViewRecycleAdapter.ListItem(rj.kod, rj.kod + " " + rj.name));
                } else {
                    rest.add(new ListViewRecycleAdapter.ListItem(rj.kod, rj.kod + " " + rj.name));
                }
            }

            options.addAll(rest);

            LogClass.LogToView(new Object() {
            }, "Размер списка " + options.size() + "====================== ");

            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "РАЙОН ГОСПИТАЛИЗАЦИИ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {


                    // Gets the selected value.

                    LogClass.LogToView(new Object() {
                    }, "11Выбран резултат название: " + selected_value.value);
                    LogClass.LogToView(new Object() {
                    }, "11Выбран резултат id: " + selected_value.id);
                    if (!selected_value.value.equals("")) {
                        // Choosing "-1" at the district step clears both the district and the
                        // hospital rows and KUDA, so no hospital is left without a district.
                        if (selected_value.id.equals(String.valueOf(-1))) {
                            LogClass.LogToView(new Object() {
                            }, "11selected_value.id=-1");
                            edcf_rgsp.setText("");
                            edcf_hosp.setText("");
                            EDCF_call.KUDA = "";
                            EDCF_call.rgsp_value.setFromKod(selected_value.id);

                        } else if (selected_value.id.equals(String.valueOf(-2))) {

                        } else {
                            edcf_rgsp.setText(selected_value.value);
                            EDCF_call.rgsp_value.setFromKod(selected_value.id);

                            String id_kod = selected_value.id;
                            // The second step lists only hospitals of the chosen district, looked
                            // up by that district's code.
                            List<Directory.StretObj> koksv = spr.getStretHospByRjon(id_kod);

                            ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

                            for (Directory.StretObj kok : koksv
                            ) {
                                options.add(new ListViewRecycleAdapter.ListItem(kok.kod, kok.name));
                            }

                            LogClass.LogToView(new Object() {
                            }, "Размер списка " + options.size() + "====================== ");

                            // построение списка здесь
                            ListDialog listDialog = new ListDialog(getContext(), options, "СТАЦИОНАР");
                            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                                @Override
                                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                                    // Gets the selected value.
                                    LogClass.LogToView(new Object() {
                                    }, "22Выбран резултат название: " + selected_value.value);
                                    LogClass.LogToView(new Object() {
                                    }, "22Выбран резултат id: " + selected_value.id);
                                    if (!selected_value.value.equals("")) {
                                        if (selected_value.id.equals(String.valueOf(-1))) {

                                            LogClass.LogToView(new Object() {
                                            }, "22selected_value.id=-1");
                                            edcf_rgsp.setText("");
                                            edcf_hosp.setText("");
                                            EDCF_call.KUDA = "";
                                            EDCF_call.rgsp_value.setFromKod(selected_value.id);

                                        } else if (selected_value.id.equals(String.valueOf(-2))) {

                                        } else {
                                            Directory.StretObj obj = spr.getStretObjById(selected_value.id);

                                            String id_kod = obj.adis_id;
                                            String value = selected_value.value;
                                            edcf_hosp.setText(value);
                                            // KUDA gets the hospital's display name, which is the
                                            // same text the hospital row shows. readFormData later
                                            // copies that text back into KUDA.
                                            EDCF_call.KUDA = selected_value.value;
                                        }
                                    }
                                    // Only the hospital step pushes the call to the view model. A
                                    // district choice alone does not call updateCallData.
                                    updateCallData();
                                    count_open_sethosp = 0;
                                }
                            });
                            listDialog.show();
                        }
                    }
                    // The guard is reset when the district dialog returns, even while the hospital
                    // dialog it opened may still be showing.
                    count_open_sethosp = 0;
                }
            });
            listDialog.show();
        }
    }

    /**
     * Sets the call result from the directory. Its hosp_flag decides whether the hospital rows
     * show and whether the TSTA and TGSP time rows accept taps.
     */
    public void onClickRezultat() {

        if (count_open_rezultat == 0) {
            count_open_rezultat = 1;

            LogClass.LogToView(new Object() {
            }, "Нажат выбор результата");
            List<Directory.Reslt> region_names = spr.getReslt();

            ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

            for (Directory.Reslt reslt : region_names
            ) {
                options.add(new ListViewRecycleAdapter.ListItem(reslt.kod, reslt.getStringValue()));
            }
            LogClass.LogToView(new Object() {
            }, "Размер списка " + options.size() + "====================== ");

            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "РЕЗУЛЬТАТ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    LogClass.LogToView(new Object() {
                    }, "Выбран резултат название: " + selected_value.value);

                    LogClass.LogToView(new Object() {
                    }, "Выбран резултат id: " + selected_value.id);
                    if (!selected_value.value.equals("")) {
                        if (selected_value.id.equals(String.valueOf(-1))) {

                            edcf_rezultat.setText("");
                            EDCF_call.rslt.setFromKod(selected_value.id);
                            EDCF_call.REZL = "";

                        } else if (selected_value.id.equals(String.valueOf(-2))) {

                        } else {
                            edcf_rezultat.setText(selected_value.value);
                            EDCF_call.rslt.setFromKod(selected_value.id);
                            // REZL holds the result in the ADIS string form from getAdisString,
                            // while the row shows the list text. update_form reads REZL back by
                            // its first space-separated token.
                            EDCF_call.REZL = EDCF_call.rslt.getAdisString();
                        }

                        // This is checked after any non-empty choice, including "-2", so the
                        // hospital rows follow whatever result is currently stored.
                        if (EDCF_call.rslt.hosp_flag == 1) {
                            edcf_hosp.setVisibility(View.VISIBLE);
                            edcf_hosp_title.setVisibility(View.VISIBLE);
                            edcf2_hosp.setVisibility(View.VISIBLE);
                            edcf_TSTA.setClickable(true);
                            edcf_TSTA_title.setClickable(true);
                            edcf_TGSP.setClickable(true);
                            edcf_TGSP_title.setClickable(true);

                        } else {
                            edcf_hosp.setVisibility(View.GONE);
                            edcf_hosp_title.setVisibility(View.GONE);
                            edcf2_hosp.setVisibility(View.GONE);
                            edcf_TSTA.setClickable(false);
                            edcf_TSTA_title.setClickable(false);
                            edcf_TGSP.setClickable(false);
                            edcf_TGSP_title.setClickable(false);
                            // Leaving a hospitalising result clears the two hospital times, so
                            // readFormData will not save stale TSTA and TGSP values.
                            edcf_TGSP.setText("");
                            edcf_TSTA.setText("");
                        }
                        updateCallData();

                    }
                    count_open_rezultat = 0;
                }
            });
            listDialog.show();
        }
    }

    // обновляем поле СОПУТСТВУЮЩИЕ диагнозы (Диагноз сопутствующий связка
    View.OnClickListener onItemClickListener;
    /**
     * Both listeners are created in onCreateView and handed to new adapters each time the
     * diagnosis lists are rebuilt.
     */
    View.OnClickListener onItemClickListenerOsl;

    /**
     * Rebuilds the horizontal concomitant-diagnosis strip with a new adapter and keeps a blank
     * placeholder as the last entry while fewer than three diagnoses are set. Example: an empty
     * list becomes [blank]; picking on the blank gives [d1, blank], then [d1, d2, blank], then
     * [d1, d2, d3, blank], which is trimmed to [d1, d2, d3].
     */
    void setEdcfDiagAddSop() {
        LogClass.LogToView(new Object() {}, "setEdcfDiagAddSop начало");
        edcf_diag_sop_list2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        diagAdapter = new DiagAdapter();
        edcf_diag_sop_list2.setAdapter(diagAdapter);
        diagAdapter.setOnItemClickListener(onItemClickListener);
        int len = Diags_sop_list.size();
        if (len == 0) {
            Diags_sop_list.add(new CallInfo.Diagn(" ", " "));
            len = Diags_sop_list.size();
        }
        LogClass.LogToView(new Object(){}, "СОП Текущее кол-во элементов: "+len+"; И последний диагноз: "+Diags_sop_list.get(len-1).MKB);
        // Size 3 is left as is, so the list holds at most three diagnoses or two diagnoses plus
        // the placeholder. After a deletion from three, [d1, d2] gets a blank added again.
        if (len < 3) {
            if (!Diags_sop_list.get(len - 1).MKB.equals(" ")) {
                Diags_sop_list.add(new CallInfo.Diagn(" ", " "));
            }
        } else if (len == 4) {
            Diags_sop_list.remove(len - 1);
        }
        String descrip = "";
        for (CallInfo.Diagn diagn_sop : Diags_sop_list
        ) {
            // Only TXT values longer than three characters are joined, so the one-space
            // placeholder never reaches the text. For example, "ABCD" and " " give "ABCD", and
            // "ABC" is left out.
            if (diagn_sop.TXT.length() > 3) {
                if (descrip.equals("")) {
                    descrip += diagn_sop.TXT;
                } else {
                    descrip += ", " + diagn_sop.TXT;
                }
            }
        }
        edcf_diag_sop_descrip.setText(descrip);
        // The call's diagSoput gets the same list object and the joined description, so it matches
        // the strip.
        if(EDCF_call != null && EDCF_call.diagSoput != null) {
            EDCF_call.diagSoput.Diag_list = Diags_sop_list;
            EDCF_call.diagSoput.Description = descrip;
        }
        // A new adapter is created on every rebuild, so clearItems only resets that new adapter
        // before the current list is loaded.
        diagAdapter.clearItems();
        diagAdapter.setItems(Diags_sop_list);
        LogClass.LogToView(new Object() {}, "setEdcfDiagAddSop конец");
    }

    // обновляем поле ОСЛОЖНЕНИЯ диагнозы (Диагноз осложнения связка
    void setEdcfDiagAddOsl() {
        // Same placeholder and size rules as setEdcfDiagAddSop, but for complications.
        // Placeholders use the three-argument constructor, and the blank test looks at KOD instead
        // of MKB.
        edcf_diag_osl_list2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        oslAdapter = new OslAdapter();
        edcf_diag_osl_list2.setAdapter(oslAdapter);
        oslAdapter.setOnItemClickListener(onItemClickListenerOsl);

        int len = Diags_osl_list.size();
        if (len == 0) {
            Diags_osl_list.add(new CallInfo.Diagn(" ", " ", " "));
            len = Diags_osl_list.size();
        }
        LogClass.LogToView(new Object(){}, "2 -- ОСЛ Текущее кол-во элементов: "+len+"; И последний диагноз: "+Diags_osl_list.get(len-1).KOD);
        if (len < 3) {
            if (!Diags_osl_list.get(len - 1).KOD.equals(" ")) {
                Diags_osl_list.add(new CallInfo.Diagn(" ", " ", " "));
            }
        } else if (len == 4) {
            Diags_osl_list.remove(len - 1);
        }
        String descrip = "";
        for (CallInfo.Diagn diagn_osl : Diags_osl_list
        ) {
            if (diagn_osl.TXT.length() > 3) {
                if (descrip.equals("")) {
                    // Complication texts are lower-cased before joining, unlike the concomitant
                    // description.
                    descrip += diagn_osl.TXT.toLowerCase();
                } else {
                    descrip += ", " + diagn_osl.TXT.toLowerCase();
                }
            }
        }
        edcf_diag_osl_descrip.setText(descrip);
        if(EDCF_call != null && EDCF_call.diagOsl != null) {
            EDCF_call.diagOsl.Description = descrip;
        }
        LogClass.LogToView(new Object(){}, "discription = "+descrip);

        if(EDCF_call != null && EDCF_call.diagOsl != null) {
            EDCF_call.diagOsl.Diag_list = Diags_osl_list;
        }
        oslAdapter.clearItems();
        oslAdapter.setItems(Diags_osl_list);
    }

    /**
     * Opens a text dialog for a note on the main diagnosis, and only once a diagnosis code is
     * shown. The length limit depends on the injury cause: 59 characters by default, 25 when
     * prich_n_s.kod is "В0", and 49 when it is "В1".
     */
    public void onClickDiagDop() {

        LogClass.LogToView(new Object(){}, "Нажато поянение к диагнозу");
        String diag = edcf_diag_osn_mkb.getText().toString();

        if(!diag.isEmpty() && (open_diag_dop==0)) {
            // Диалог
            open_diag_dop = 1;
            int char_count = 59;
            if (EDCF_call.prich_n_s.kod.equals("В0"))
                char_count = 25;

            if (EDCF_call.prich_n_s.kod.equals("В1"))
                char_count = 49;
            // The dialog starts from the note currently shown. The result is trimmed at both ends
            // by clearFirstLastSpace before it is shown.
            EditBigTextDialog bigTextDialog = new EditBigTextDialog(getContext(), char_count, edcf2_diag_osn_dop.getText().toString(), 0, edcf2_diag_osn_dop_title.getText().toString());
            EditBigTextDialog.EditBigTextDialogListener bigTextDialogListener = new EditBigTextDialog.EditBigTextDialogListener() {
                @Override
                public void onReturn(String result) {
                    LogClass.LogToView(new Object(){}, "Результат ввода "+edcf2_diag_osn_dop_title.getText().toString()+": "+result);
                    String result2 = DataTools.clearFirstLastSpace(result);
                    edcf2_diag_osn_dop.setText(result2);
                    // The guard is reset only in onReturn, so the dialog must return through this
                    // callback before the note can be opened again.
                    open_diag_dop = 0;
                }
            };
            if(!bigTextDialog.isShowing()) {
                bigTextDialog.setEditBigTextDialogListener(bigTextDialogListener);
                bigTextDialog.show();
            }
        }
    }

    /**
     * Edits the free-text wording of the main diagnosis, up to 1000 characters. The result only
     * goes into the view, and readFormData copies it into DIAG_OSN.CAPTION.
     */
    public void onClickDiagTxt() {

        LogClass.LogToView(new Object(){}, "Нажато описание диагноза");
        if(open_diag_txt == 0) {
            // Диалог
            open_diag_txt = 1;
            // The dialog starts with the saved caption, but starts empty when captionIsTxt()
            // reports true.
            String resultHint = EDCF_call.DIAG_OSN.CAPTION;
            if(EDCF_call.DIAG_OSN.captionIsTxt()) resultHint = "";
            EditBigTextDialog bigTextDialog = new EditBigTextDialog(getContext(), 1000, resultHint, 0, edcf_diag_osn_txt_title.getText().toString());
            EditBigTextDialog.EditBigTextDialogListener bigTextDialogListener = new EditBigTextDialog.EditBigTextDialogListener() {
                @Override
                public void onReturn(String result) {
                    LogClass.LogToView(new Object(){}, "Результат ввода "+edcf_diag_osn_txt_title.getText().toString()+": "+result);
                    String result2 = DataTools.clearFirstLastSpace(result);
                    edcf_diag_osn_txt.setText(result2);
                    open_diag_txt = 0;
                }
            };
            if(!bigTextDialog.isShowing()) {
                bigTextDialog.setEditBigTextDialogListener(bigTextDialogListener);
                bigTextDialog.show();
            }
        }
    }

    /**
     * Re-entry guards for the diagnosis dialogs, each reset to 0 in its own return callback.
     */
    int open_diag_1=0;
    int open_diag_txt=0;
    int open_diag_dop=0;

    /**
     * Picks the main diagnosis from the directory. The list is built on every tap, even when the
     * guard then blocks a second dialog.
     */
    public void onClickDiag() {
        LogClass.LogToView(new Object(){}, "Нажат основной диагноз");
        // опционально получаем список
        List<Directory.Diagn> region_names = spr.getDiagn();

        ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

        for (int i1 = 0; i1 < region_names.size(); i1++) {
            options.add(new ListViewRecycleAdapter.ListItem(region_names.get(i1).kod, region_names.get(i1).getStringValue()));
        }

        if(open_diag_1 == 0) {
            open_diag_1 = 1;
            LogClass.LogToView(new Object(){}, "Размер списка "+options.size());


            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "ОСНОВНОЙ ДИАГНОЗ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    LogClass.LogToView(new Object(){}, "Выбран диагноз: "+selected_value.value);

                    // Both "-1" and the " " value reset DIAG_OSN to an empty Diagn and clear the
                    // code and text rows. "-2" and an empty value change nothing.
                    if (selected_value.id.equals("-1")) {
                        edcf_diag_osn_mkb.setText("");
                        edcf_diag_osn_txt.setText("");
                        EDCF_call.DIAG_OSN = new CallInfo.Diagn();
                    } else if (selected_value.id.equals("-2")){

                    } else if (selected_value.value.equals("")){

                    } else if (selected_value.value.equals(" ")){
                        // добавили пробел
                        edcf_diag_osn_mkb.setText("");
                        edcf_diag_osn_txt.setText("");
                        EDCF_call.DIAG_OSN = new CallInfo.Diagn();
                    } else {
                        String id_kod = selected_value.id;
                        LogClass.LogToView(new Object(){}, "kod_d у выбраннного диагноза: "+id_kod);
                        Directory.Diagn diag = spr.getDiagnOnKod(id_kod);

                        // The diagnosis type also sets the injury cause. A blank type is still
                        // passed to setFromKod, but the injury row is cleared instead of showing
                        // its name.
                        if (diag.type.replace(" ", "").equals("")) {
                            EDCF_call.prich_n_s.setFromKod(diag.type);
                            edcf_vid_tr.setText("");
                        } else {
                            EDCF_call.prich_n_s.setFromKod(diag.type);
                            edcf_vid_tr.setText(EDCF_call.prich_n_s.getStringValue());
                        }
                        edcf_diag_osn_mkb.setText(diag.kod);
                        LogClass.LogToView(new Object(){}, "TYPE edcf_diag_osn_txt.getText(): " + edcf_diag_osn_txt.getText());
                        EDCF_call.DIAG_OSN = new CallInfo.Diagn(diag.kod, diag.mkb, diag.name);
                        // With empty_diag on, the text row and CAPTION stay empty, so the wording
                        // must be typed through onClickDiagTxt. Otherwise the directory name is
                        // used as the caption.
                        if(dc.empty_diag) {
                            edcf_diag_osn_txt.setText("");
                            EDCF_call.DIAG_OSN.CAPTION = "";
                        }else{
                            edcf_diag_osn_txt.setText(diag.name);
                            EDCF_call.DIAG_OSN.CAPTION = diag.name;
                        }

                        LogClass.LogToView2(new Object(){}, "mkb у выбраннного диагноза: "+EDCF_call.DIAG_OSN.MKB);
                        LogClass.LogToView2(new Object(){}, "kod у выбраннного диагноза: "+EDCF_call.DIAG_OSN.KOD);
                        LogClass.LogToView2(new Object(){}, "name у выбраннного диагноза: "+EDCF_call.DIAG_OSN.TXT);
                        LogClass.LogToView2(new Object(){}, "type у выбраннного диагноза: "+diag.type);
                        LogClass.LogToView2(new Object(){}, "EDCF_call.prich_n_s: "+EDCF_call.prich_n_s.kod+ " -- "+EDCF_call.prich_n_s.name);
                    }
                    // updateCallData runs after every return from this dialog, including "-2" and
                    // empty choices.
                    updateCallData();
                    open_diag_1=0;
                }
            });
            listDialog.show();

        }
    }

    int open_HospDiag=0;
    /**
     * Picks the admission-department diagnosis. Unlike the main diagnosis, a " " value leaves it
     * unchanged, and only "-1" clears it. The row shows the getAdisString form.
     */
    public void onClickHospDiag() {


        LogClass.LogToView(new Object(){}, "Нажат диагноз приемного отделения");
        // опционально получаем список

        List<Directory.Diagn> region_names = spr.getDiagn();

        ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

        for (int i1 = 0; i1 < region_names.size(); i1++) {
            options.add(new ListViewRecycleAdapter.ListItem(region_names.get(i1).kod, region_names.get(i1).getStringValue()));
        }
        if(open_HospDiag == 0) {
            open_HospDiag = 1;

            LogClass.LogToView(new Object(){}, "Размер списка "+options.size());


            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "ДИАГНОЗ ПРИЕМНОГО ОТДЕЛЕНИЯ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    LogClass.LogToView(new Object(){}, "Выбран диагноз: "+selected_value.value);
                    if (selected_value.id.equals("-1")) {
                        edcf2_hosp_diag.setText("");
                        EDCF_call.hospDiagn = new CallInfo.Diagn();
                    } else if (selected_value.id.equals("-2")){

                    } else if (selected_value.value.equals("")){

                    } else if (selected_value.value.equals(" ")){
                        // добавили пробел
                    } else {
                        String id_kod = selected_value.id;
                        LogClass.LogToView(new Object(){}, "kod_d у выбраннного диагноза: "+id_kod);
                        Directory.Diagn diag = spr.getDiagnOnKod(id_kod);
                        LogClass.LogToView(new Object(){}, "TYPE у выбраннного диагноза: "+diag.type);
                        EDCF_call.hospDiagn = new CallInfo.Diagn(diag.kod, diag.mkb, diag.name);
                        edcf2_hosp_diag.setText(EDCF_call.hospDiagn.getAdisString());

                    }
                    updateCallData();
                    open_HospDiag=0;
                }
            });
            listDialog.show();

        }

    }

    int open_diag_sop=0;
    /**
     * position is the tapped item's adapter index. A " " value removes that entry. Any other
     * non-empty value looks up the code and either fills the placeholder or replaces the tapped
     * diagnosis in place.
     */
    public void onClickDiagSop(int position) {

        LogClass.LogToView(new Object(){}, "Нажат сопутствующий диагноз");
        // опционально получаем список
        List<Directory.Diagn> region_names = spr.getDiagn();

        ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

        for (int i3 = 0; i3 < region_names.size(); i3++) {
            options.add(new ListViewRecycleAdapter.ListItem(region_names.get(i3).kod, region_names.get(i3).getStringValue()));
        }

        LogClass.LogToView(new Object(){}, "Размер списка "+options.size());

        if(open_diag_sop == 0) {
            open_diag_sop = 1;
            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "СОПУТСТВУЮЩИЙ ДИАГНОЗ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    LogClass.LogToView(new Object(){}, "Выбран диагноз: "+selected_value.value);

                    if (!selected_value.value.equals("")) {
                        // Removing the placeholder itself leaves the list empty for a moment.
                        // setEdcfDiagAddSop then adds a new placeholder, so the strip never ends
                        // up empty.
                        if (selected_value.value.equals(" ")) {
                            Diags_sop_list.remove(position);
                            setEdcfDiagAddSop();
                        } else {

                            String id_kod = selected_value.id;
                            LogClass.LogToView(new Object(){}, "kod_d у выбраннного диагноза: "+id_kod);
                            Directory.Diagn diag = spr.getDiagnOnKod(id_kod);
                            LogClass.LogToView(new Object(){}, "TYPE у выбраннного диагноза: "+diag.type);

                            CallInfo.Diagn mkb_txt = new CallInfo.Diagn(diag.kod, diag.name);
                            // add to list
                            if (Diags_sop_list.get(position).TXT.equals(" ")) {
                                Diags_sop_list.add(Diags_sop_list.size() - 1, mkb_txt);
                                LogClass.LogToView(new Object(){}, "добавили "+position+" на предпоследнее место");
                            } else {
                                Diags_sop_list.remove(position);
                                Diags_sop_list.add(position, mkb_txt);
                            }

                            setEdcfDiagAddSop();

                        }
                    }
                    open_diag_sop = 0;
                }
            });
            listDialog.show();
        }
    }

    int open_diagosl=0;
    /**
     * Complication counterpart of onClickDiagSop. It removes an entry on id "-1" rather than on a
     * " " value, and it ignores "-2".
     */
    public void onClickDiagOsl(int position11) {

        // опционально получаем список
        List<Directory.Diagn> region_names = spr.getDiagn();

        ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

        for (int i2 = 0; i2 < region_names.size(); i2++) {
            options.add(new ListViewRecycleAdapter.ListItem(region_names.get(i2).kod, region_names.get(i2).getStringValue()));
        }
        if(open_diagosl == 0){
            open_diagosl = 1;
            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "ОСЛОЖНЕНИЯ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    LogClass.LogToView2(new Object(){}, "ОСЛОЖНЕНИЯ selected_value= "+selected_value.id + "  --  "+ selected_value.value);

                    if (!selected_value.value.equals("")) {
                        if (selected_value.id.equals("-1")) {
                            LogClass.LogToView(new Object(){}, "Удаляем элемент: "+position11);
                            Diags_osl_list.remove(position11);
                            setEdcfDiagAddOsl();
                        } else if(!selected_value.id.equals("-2")) {

                            String id_kod = selected_value.id;
                            Directory.Diagn diag = spr.getDiagnOnKod(id_kod);
                            CallInfo.Diagn mkb_txt = new CallInfo.Diagn(diag.kod, diag.mkb, diag.name);
                            // add to list
                            if (Diags_osl_list.get(position11).TXT.equals(" ")) {
                                Diags_osl_list.add(Diags_osl_list.size() - 1, mkb_txt);
                            } else {
                                Diags_osl_list.remove(position11);
                                Diags_osl_list.add(position11, mkb_txt);
                            }

                            setEdcfDiagAddOsl();
                        }
                    }
                    // DS2 always mirrors the first complication entry, as readFormData does. After
                    // the rebuild that entry is the placeholder when no complication is set.
                    if (Diags_osl_list.size() > 0)
                        EDCF_call.DS2 = Diags_osl_list.get(0).getAdisString();
                    open_diagosl = 0;
                }
            });
            listDialog.show();

        }
    }

    /**
     * Chooses the delay reason from the directory. przad keeps its code and name, and PrOpozd
     * keeps the shown text. "-1" and the " " value clear all three.
     */
    public void onClickPrVyezdaSOpazd() {

        if (count_open_PrVyezdaSOpazd == 0) {
            count_open_PrVyezdaSOpazd = 1;
            LogClass.LogToView(new Object() {
            }, "Нажат выбор \"причина выезда с опазданием\"");
            List<Directory.Przad> region_names = spr.getPrzad();

            ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

            for (int i = 0; i < region_names.size(); i++) {
                options.add(new ListViewRecycleAdapter.ListItem(region_names.get(i).kod, region_names.get(i).name));
            }

            LogClass.LogToView(new Object() {
            }, "Размер списка " + options.size() + "====================== ");

            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "ПРИЧИНА ВЫЕЗДА С ОПОЗДАНИЕМ", 4);
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    LogClass.LogToView(new Object() {
                    }, "Выбрано код: " + selected_value.id + "  >>  значение: " + selected_value.value);

                    if (selected_value.id.equals("-1")) {
                        edcf_opozd.setText("");
                        EDCF_call.PrOpozd = edcf_opozd.getText().toString();
                        EDCF_call.przad.kod = "";
                        EDCF_call.przad.name = "";

                    } else if (selected_value.id.equals("-2")) {

                    } else if (!selected_value.value.equals("")) {

                        selected_value.id.equals("-500");
                        if (selected_value.value.equals(" ")) {
                            edcf_opozd.setText("");
                            EDCF_call.PrOpozd = "";
                            EDCF_call.przad.kod = "";
                            EDCF_call.przad.name = "";
                        } else {
                            EDCF_call.przad.kod = selected_value.id;
                            EDCF_call.przad.name = selected_value.value;
                            edcf_opozd.setText(selected_value.value);
                        }
                        // PrOpozd is re-read from the view after either branch, so it always
                        // equals the row text.
                        EDCF_call.PrOpozd = edcf_opozd.getText().toString();
                    }
                    count_open_PrVyezdaSOpazd = 0;
                }
            });
            listDialog.show();
        }
    }

    int count_open_onClickKakPoluchen = 0;
    /**
     * Offers KakPoluchenArray entries, using each entry's index as its id. Only the text is stored
     * in KakPoluchen here, and the numeric KAKP is derived from it in update_form and
     * readFormData.
     */
    public void onClickKakPoluchen(){

        if(count_open_onClickKakPoluchen == 0){
            count_open_onClickKakPoluchen = 1;
            LogClass.LogToView(new Object() {
            }, "Нажат выбор как получен");
            String[] region_names = CallInfo.KakPoluchenArray;
            ArrayList<ListViewRecycleAdapter.ListItem> options = new ArrayList();

            for (int i = 0; i < region_names.length; i++) {
                options.add(new ListViewRecycleAdapter.ListItem(i, region_names[i]));
            }

            LogClass.LogToView(new Object() {
            }, "Размер списка " + region_names.length + "====================== ");

            // построение списка здесь
            ListDialog listDialog = new ListDialog(getContext(), options, "МЕСТО ПОЛУЧЕНИЯ ВЫЗОВА БРИГАДОЙ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    // Gets the selected value.
                    if (selected_value.id.equals("-1")) {

                        edcf_kakp.setText("");
                        EDCF_call.KakPoluchen = edcf_kakp.getText().toString();

                    } else if (selected_value.id.equals("-2")) {

                    } else {
                        LogClass.LogToView(new Object() {
                        }, "Выбрано опьянение: " + selected_value.value);
                        if (!selected_value.value.equals("")) {
                            if (selected_value.value.equals(" ")) {
                                edcf_kakp.setText("");
                            } else {
                                edcf_kakp.setText(selected_value.value);
                            }
                            EDCF_call.KakPoluchen = edcf_kakp.getText().toString();
                        }
                    }
                    count_open_onClickKakPoluchen = 0;
                }
            });
            listDialog.show();
        }
    }

    /**
     * With abt_time off, any time string containing "~" becomes empty. Otherwise the string is
     * returned unchanged.
     */
    String checkTime(String time){
        if(!dc.abt_time){
            if(time.contains("~")) return "";
        }
        return time;
    }

    /**
     * Fills every view from the call. Diagnosis lists, check groups, address, patient, times,
     * result and hospital data are restored, visibility is set from hosp_flag and the alcohol box,
     * and END_LOAD is broadcast at the end.
     */
    void update_form(CallInfo call1) {
        LogClass.LogToView(new Object(){}, "<<<===== \"update_form\"======>>>");
        LogClass.LogToView(new Object(){}, "update_form frgmnt1 --- EDCF_call.osnDiagDop="+EDCF_call.osnDiagDop);
        // The lists must be taken from the call before the two rebuild calls below, because those
        // methods work on these fields.
        Diags_osl_descrip = EDCF_call.diagOsl.Description;
        Diags_osl_list = EDCF_call.diagOsl.Diag_list;
        Diags_sop_list = EDCF_call.diagSoput.Diag_list;

        setEdcfDiagAddSop();
        setEdcfDiagAddOsl();

        edcf_diag_osl_descrip.setText(Diags_osl_descrip);

        LogClass.LogToView(new Object(){}, "call1.KakPoluchen="+call1.KakPoluchen);
        LogClass.LogToView(new Object(){}, "call1.KAKP="+call1.KAKP);
        // The text takes priority over the numeric KAKP. KAKP is the text's index minus one, with
        // indexes 0 and 1 both giving 0; for example, the entry at index 3 gives "2".
        if(call1.KakPoluchen.length()>0){
            edcf_kakp.setText(call1.KakPoluchen);
            int num = Utils.searchStringInArray(CallInfo.KakPoluchenArray, call1.KakPoluchen);
            if(num<2){
                EDCF_call.KAKP = String.valueOf(0);
            }else{
                EDCF_call.KAKP = String.valueOf(num - 1);
            }
        }else if(call1.KAKP.length()>0){
            // This is the reverse mapping: KAKP "2" shows KakPoluchenArray[3]. KAKP must hold a
            // number, because parseInt throws on any other text.
            edcf_kakp.setText(CallInfo.KakPoluchenArray[Integer.parseInt(call1.KAKP)+1]);
        }

        //вызов из 110

        Utils.checkCeckGroup(EDCF_call.povd110, povd_group);
        Utils.checkCeckGroup(EDCF_call.typev110, typev_group);
        Utils.checkCeckGroup(EDCF_call.vid_tr110, vid_tr_group);
        Utils.checkCeckGroup(EDCF_call.mesto110, mesto110_group);
        Utils.checkCeckGroup(EDCF_call.mesto110_5, mesto110_5_group);
        Utils.checkCeckGroup(EDCF_call.osl110, osl_110_group);
        // This only reveals the sub-block when box 5 arrives ticked. Hiding it again is left to
        // the earlier hide in onCreateView and to CheckerChanger2.
        if(edcf2_mesto110_5.getCheck()) edcf2_mesto110_5_dop.setVisibility(View.VISIBLE);

        edcf_date.setText(call1.getDate());
        edcf_TPRM.setText(call1.TPRM);

        // A stored label of three or more characters is shown as is. Otherwise the one-letter code
        // is mapped: "М" gives PolArray[1], "Ж" gives PolArray[2], and anything else gives
        // PolArray[0].
        if (call1.POLString.length() > 2) {
            edcf_pol.setText(call1.POLString);
        } else {
            String pol_t = call1.POL;
            if (pol_t.equalsIgnoreCase("М")) {
                edcf_pol.setText(CallInfo.PolArray[1]);
            } else if (pol_t.equalsIgnoreCase("Ж")) {
                edcf_pol.setText(CallInfo.PolArray[2]);
            } else {
                edcf_pol.setText(CallInfo.PolArray[0]);
            }
        }

        edcf_rjon.setText(call1.RJON);
        edcf_city.setText(call1.CITY);
        edcf_ulic.setText(call1.ULIC);
        edcf_dom.setText(call1.DOM);
        edcf_kvar.setText(anonView.setAnonView(call1.KVAR, "anon_kv"));
        edcf_podz.setText(call1.PODZ);
        edcf_etaj.setText(call1.ETAJ);
        edcf_kodp.setText(call1.KODP);
        edcf2_dopinfo.setText(call1.COMM);
        edcf_telf.setText(call1.TELF);
        edcf_imya.setText(call1.IMYA);
        edcf_otch.setText(call1.OTCH);
        edcf_fam.setText(call1.FAM);
        edcf_povd.setText(call1.POVD);
        edcf_mesto.setText(call1.MEST);
        edcf_typev.setText(call1.POVT);
        edcf_ktov.setText(anonView.setAnonView(call1.KTOV, "anon_ktov"));
        edcf_hosp.setText(call1.KUDA);
        edcf_rgsp.setText(call1.RGSP);
        edcf2_diag_osn_dop.setText(EDCF_call.osnDiagDop);

        LogClass.LogToView2(new Object(){}, "----EDCF_call.DIAG_OSN.KOD: "+EDCF_call.DIAG_OSN.KOD);
        LogClass.LogToView2(new Object(){}, "----EDCF_call.DIAG_OSN.MKB: "+EDCF_call.DIAG_OSN.MKB);
        LogClass.LogToView2(new Object(){}, "----EDCF_call.DIAG_OSN.TXT: "+EDCF_call.DIAG_OSN.TXT);
        LogClass.LogToView2(new Object(){}, "----EDCF_call.DIAG_OSN.CAPTION: "+EDCF_call.DIAG_OSN.CAPTION);

        // When the structured diagnosis is empty, the first space-separated token of DS1 is looked
        // up as a directory code. For example, DS1 "A01 text" uses "A01". CAPTION is left
        // untouched on this path.
        if((EDCF_call.DIAG_OSN.MKB.length()<=0)&&(EDCF_call.DIAG_OSN.KOD.length()<=0)) {



            String DS1_kod = "";
            if (call1.DS1 != null) {
                if(call1.DS1.length()>0){
                    String[] DS1s = call1.DS1.split(" ");
                    if(DS1s.length>0){
                        DS1_kod = DS1s[0];
                    }
                }
            }

            if(DS1_kod.length() > 0) {
                Directory.Diagn diagn = spr.getDiagnOnKod(DS1_kod);
                LogClass.LogToView(new Object(){}, "TYPE у выбраннного диагноза: "+diagn.type);
                EDCF_call.DIAG_OSN.KOD = diagn.kod;
                EDCF_call.DIAG_OSN.MKB = diagn.mkb;
                EDCF_call.DIAG_OSN.TXT = diagn.name;
                LogClass.LogToView2(new Object(){}, "----2EDCF_call.DIAG_OSN.MKB: "+EDCF_call.DIAG_OSN.MKB);
                LogClass.LogToView2(new Object(){}, "----2EDCF_call.DIAG_OSN.TXT: "+EDCF_call.DIAG_OSN.TXT);
                LogClass.LogToView2(new Object(){}, "----2EDCF_call.DIAG_OSN.CAPTION: "+EDCF_call.DIAG_OSN.CAPTION);
                edcf_diag_osn_mkb.setText(EDCF_call.DIAG_OSN.KOD);
                if(dc.empty_diag) {
                    edcf_diag_osn_txt.setText("");
                }else{
                    edcf_diag_osn_txt.setText(EDCF_call.DIAG_OSN.TXT);
                }
            }
        }else {
            // A caption that is more than spaces wins. Otherwise, unless empty_diag is on, the
            // directory TXT becomes the caption before it is shown.
            edcf_diag_osn_mkb.setText(EDCF_call.DIAG_OSN.KOD);
            if(EDCF_call.DIAG_OSN.CAPTION.replace(" ", "").length() > 0){
                edcf_diag_osn_txt.setText(EDCF_call.DIAG_OSN.CAPTION);
            }else{
                if(!dc.empty_diag) EDCF_call.DIAG_OSN.CAPTION = EDCF_call.DIAG_OSN.TXT;
                edcf_diag_osn_txt.setText(EDCF_call.DIAG_OSN.CAPTION);
            }

        }

        // The hospital hand-over person object is shared with call1, not copied, so edits through
        // these rows change call1's object as well.
        EDCF_call.hospDiagn = call1.hospDiagn;
        edcf2_hosp_time.setText(EDCF_call.hospTime);
        edcf2_hosp_diag.setText(EDCF_call.hospDiagn.getAdisString());

        EDCF_call.kto_prinyal_in_STA = call1.kto_prinyal_in_STA;
        edcf2_hosp_imya.setText(EDCF_call.kto_prinyal_in_STA.IMYA);
        edcf2_hosp_otch.setText(EDCF_call.kto_prinyal_in_STA.OTCH);
        edcf2_hosp_fam.setText(EDCF_call.kto_prinyal_in_STA.FAM);
        edcf2_hosp_snils.setText(EDCF_call.kto_prinyal_in_STA.SNILS);
        edcf2_hosp_dolzn.setText(EDCF_call.kto_prinyal_in_STA.DNAME);

        edcf_opozd.setText(EDCF_call.przad.name);
        edcf_km.setText(call1.KILO);
        Utils.checkCeckGroup(EDCF_call.osl_eff, diag_osl_eff_group);
        LogClass.LogToView(new Object() {
        }, "=======-- call1.REZL=" + call1.REZL);
        LogClass.LogToView(new Object() {
        }, "=======-- call1.rslt.kod=" + EDCF_call.rslt.kod + "  EDCF_call.rslt.name " + EDCF_call.rslt.name + "  |  EDCF_call.rslt.hosp_flag=" + EDCF_call.rslt.hosp_flag);
        // A result code is recovered only when REZL has more than two non-space characters, using
        // its first token. Otherwise the already parsed rslt is shown.
        if (call1.REZL.replace(" ", "").length() > 2) {
            EDCF_call.rslt.setFromKod(call1.REZL.split(" ")[0]);
        }
        edcf_rezultat.setText(EDCF_call.rslt.getAdisString());

        // The TSTA and TGSP time dialogs are bound here rather than in initInterface. The
        // hosp_flag block below then enables or disables taps on both rows.
        DialogsAdapter dialog_TSTA = new DialogsAdapter(getActivity(), 1);
        dialog_TSTA.titleSetText = edcf_TSTA_title.getText().toString();
        edcf_TSTA.setOnClickListener(dialog_TSTA.onClickSetTimeListener);
        dialog_TSTA.setDialogEvent(da_de);


        DialogsAdapter dialog_TGSP = new DialogsAdapter(getActivity(), 1);
        dialog_TGSP.titleSetText = edcf_TGSP_title.getText().toString();
        edcf_TGSP.setOnClickListener(dialog_TGSP.onClickSetTimeListener);
        dialog_TGSP.setDialogEvent(da_de);

        if (EDCF_call.rslt.hosp_flag == 1) {
            edcf_hosp.setVisibility(View.VISIBLE);
            edcf_hosp_title.setVisibility(View.VISIBLE);
            edcf2_hosp.setVisibility(View.VISIBLE);
            edcf_TSTA.setClickable(true);
            edcf_TSTA_title.setClickable(true);
            edcf_TGSP.setClickable(true);
            edcf_TGSP_title.setClickable(true);
        } else {
            edcf_hosp.setVisibility(View.GONE);
            edcf_hosp_title.setVisibility(View.GONE);
            edcf2_hosp.setVisibility(View.GONE);
            edcf_TSTA.setClickable(false);
            edcf_TSTA_title.setClickable(false);
            edcf_TGSP.setClickable(false);
            edcf_TGSP_title.setClickable(false);
        }

        // Shows the stored injury text TRAV, not prich_n_s, so the two can differ until
        // onClickVidTr or onClickDiag sets the row again.
        edcf_vid_tr.setText(call1.TRAV);
        LogClass.LogToView2(new Object(){}, "EDCF_call.prich_n_s = "+EDCF_call.prich_n_s.getStringValue());
        LogClass.LogToView2(new Object(){}, "call1.prich_n_s = "+call1.prich_n_s.getStringValue());
        Utils.checkCeckGroup(EDCF_call.clinic_alco, alco_group);
        // A call that carries only the ALK mark ("+") and no alcohol boxes shows it as "ЕСТЬ".
        if (EDCF_call.clinic_alco.getCount() == 0 && EDCF_call.ClinicAlco.length() > 0) edcf2_alco_1.setCheck(true);

        // Visibility of the alcohol detail rows follows the alco_1 box after the restore above,
        // the same rule CheckerChanger2 applies to user taps.
        if (edcf2_alco_1.getCheck()) {
            edcf_alcho_prznk.setVisibility(View.VISIBLE);
            edcf_alcho_svidet.setVisibility(View.VISIBLE);
            edcf_alcho_prznk_title.setVisibility(View.VISIBLE);
            edcf_alcho_svidet_title.setVisibility(View.VISIBLE);

            edcf_alcho_prznk.setText(EDCF_call.alcho_prznk);
            edcf_alcho_svidet.setText(EDCF_call.alcho_svidet);
        } else {
            edcf_alcho_prznk.setVisibility(View.GONE);
            edcf_alcho_svidet.setVisibility(View.GONE);
            edcf_alcho_prznk_title.setVisibility(View.GONE);
            edcf_alcho_svidet_title.setVisibility(View.GONE);
        }
        edcf_PRZD.setText(call1.PRZD);
        edcf_TGSP.setText(call1.TGSP);
        edcf_TPER.setText(call1.TPER);
        edcf_TPRM.setText(call1.TPRM);
        edcf_TSTA.setText(call1.TSTA);
        edcf_VYEZ.setText(call1.VYEZ);
        edcf_TVZV.setText(call1.TVZV);
        edcf_TISP.setText(call1.TISP);

        // The birth date is shown before the age is parsed. If vozr2 throws, the age row keeps its
        // old text, and even the stored VOZR fallback is skipped.
        try {
            edcf_datr.setText(call1.DATRdot);
            CallInfo.Vozrast vzrst = EditDateDialog.vozr2(call1.DATRdot);
            EDCF_call.vzrst = vzrst;
            if(call1.DATRdot.length()>1) {
                edcf_vozr.setText(EDCF_call.vzrst.getADIS_DATA());
            }else{
                edcf_vozr.setText(call1.VOZR);
            }
        } catch (Exception except) {
        }

        //Set onLoad
        i.putExtra("END_LOAD", "tab1");
        // Tells the listeners registered for this action that tab 1 has finished loading. The
        // extra is removed right after, because the same Intent is reused for END_SAVE.
        getContext().sendBroadcast(i);
        LogClass.LogToView(new Object() {
        }, "=== отправляю END_LOAD");
        i.removeExtra("END_LOAD");
        LogClass.LogToView(new Object() {
        }, "=== удаляю END_LOAD");
    }

    //сохраняем  данные с первой страницы
    void readFormData(){
        // Copies every view back into EDCF_call. The check-group maps are cleared and refilled
        // from the views' tags, and derived values are recomputed: POL from its label, KAKP from
        // the text index, VOZR, the hospital-time fallback and DS2.
        LogClass.LogToView2(new Object(){}, "-0-EDCF_call.prich_n_s: "+EDCF_call.prich_n_s.kod+ " -- "+EDCF_call.prich_n_s.name);
        EDCF_call.VYEZ = edcf_VYEZ.getText().toString();
        EDCF_call.TPER = edcf_TPER.getText().toString();
        EDCF_call.TPRM = edcf_TPRM.getText().toString();
        EDCF_call.TSTA = edcf_TSTA.getText().toString();
        EDCF_call.PRZD = edcf_PRZD.getText().toString();
        EDCF_call.TGSP = edcf_TGSP.getText().toString();
        EDCF_call.TISP = edcf_TISP.getText().toString();
        EDCF_call.TVZV = edcf_TVZV.getText().toString();
        EDCF_call.PrOpozd = edcf_opozd.getText().toString();
        EDCF_call.KILO = edcf_km.getText().toString();
        EDCF_call.RJON = edcf_rjon.getText().toString();
        EDCF_call.CITY = edcf_city.getText().toString();
        EDCF_call.ULIC = edcf_ulic.getText().toString();
        EDCF_call.PODZ = edcf_podz.getText().toString();
        EDCF_call.KODP = edcf_kodp.getText().toString();
        EDCF_call.COMM = edcf2_dopinfo.getText().toString();
        EDCF_call.ETAJ = edcf_etaj.getText().toString();
        EDCF_call.KVAR = edcf_kvar.getText().toString();
        EDCF_call.FAM = edcf_fam.getText().toString();
        EDCF_call.IMYA = edcf_imya.getText().toString();
        EDCF_call.OTCH = edcf_otch.getText().toString();
        EDCF_call.DATR = edcf_datr.getText().toString();
        // VOZR is updated only for a non-trivial date. It takes vzrst, which the DATR watcher or
        // update_form computed earlier, and is not recomputed here.
        EDCF_call.setDATRfromDATRdot(edcf_datr.getText().toString());
        if (EDCF_call.DATRdot.length() > 1) {
            EDCF_call.VOZR = EDCF_call.vzrst.getADIS_DATA();
        }
        EDCF_call.POL = CallInfo.getLetterFromPol(edcf_pol.getText().toString());
        EDCF_call.POLString = edcf_pol.getText().toString();
        EDCF_call.MEST = edcf_mesto.getText().toString();
        EDCF_call.TRAV = edcf_vid_tr.getText().toString();

        // Each map is cleared before refilling, so keys from a previous layout or load do not
        // survive. A CheckView's tag is its key in the map.
        EDCF_call.povd110.clear();
        for (CheckView check_view : povd_group) {
            EDCF_call.povd110.put(check_view.getTag(), check_view.getCheck());
        }
        EDCF_call.typev110.clear();
        for (CheckView check_view : typev_group) {
            EDCF_call.typev110.put(check_view.getTag(), check_view.getCheck());
        }
        EDCF_call.osl_eff.clear();
        for (CheckView check_view : diag_osl_eff_group) {
            EDCF_call.osl_eff.put(check_view.getTag(), check_view.getCheck());
        }
        EDCF_call.vid_tr110.clear();
        for (CheckView check_view : vid_tr_group) {
            EDCF_call.vid_tr110.put(check_view.getTag(), check_view.getCheck());
        }
        EDCF_call.mesto110.clear();
        for (CheckView check_view : mesto110_group) {
            EDCF_call.mesto110.put(check_view.getTag(), check_view.getCheck());
        }
        EDCF_call.mesto110_5.clear();
        for (CheckView check_view : mesto110_5_group) {
            EDCF_call.mesto110_5.put(check_view.getTag(), check_view.getCheck());
        }
        EDCF_call.osl110.clear();
        for (CheckView check_view : osl_110_group) {
            EDCF_call.osl110.put(check_view.getTag(), check_view.getCheck());
        }
        EDCF_call.clinic_alco.clear();
        EDCF_call.ClinicAlco = "";
        for (CheckView check_view : alco_group) {
            EDCF_call.clinic_alco.put(check_view.getTag(), check_view.getCheck());
            LogClass.LogToView(new Object(){}, "================rrrrrr " + check_view.getTag() + "-------" + check_view.getCheck());
            // ClinicAlco is "+" when the box tagged "ЕСТЬ" is checked, and empty otherwise.
            if (check_view.getCheck() && check_view.getTag().equalsIgnoreCase("ЕСТЬ")) {
                EDCF_call.ClinicAlco = "+";
            }
        }

        // Whatever the text row shows becomes the caption, including an empty string when
        // empty_diag left it blank.
        EDCF_call.DIAG_OSN.CAPTION = edcf_diag_osn_txt.getText().toString();
        EDCF_call.osnDiagDop = edcf2_diag_osn_dop.getText().toString();
        EDCF_call.KUDA = edcf_hosp.getText().toString();
        EDCF_call.KakPoluchen = edcf_kakp.getText().toString();
        // This uses the same index-minus-one rule as update_form, so a KakPoluchen text at index 0
        // or 1 saves KAKP "0".
        int num = Utils.searchStringInArray(CallInfo.KakPoluchenArray, EDCF_call.KakPoluchen);
        if (num < 2) {
            EDCF_call.KAKP = String.valueOf(0);
        } else {
            EDCF_call.KAKP = String.valueOf(num - 1);
        }
        EDCF_call.alcho_prznk = edcf_alcho_prznk.getText().toString();
        EDCF_call.alcho_svidet = edcf_alcho_svidet.getText().toString();
        EDCF_call.PrOpozd = edcf_opozd.getText().toString();
        EDCF_call.PrOpozdDrugoe = edcf_opozd_drugoe.getText().toString();
        EDCF_call.ResultCall = edcf_rezultat.getText().toString();
        EDCF_call.hospTime = edcf2_hosp_time.getText().toString();
        // An empty or all-space hospital time falls back to TSTA with "^" changed to ":". For
        // example, "14^30" becomes "14:30".
        if (EDCF_call.hospTime.replace(" ", "").length() <= 0) {
            EDCF_call.hospTime = EDCF_call.TSTA.replace("^", ":");
        }
        EDCF_call.kto_prinyal_in_STA.IMYA = edcf2_hosp_imya.getText().toString();
        EDCF_call.kto_prinyal_in_STA.OTCH = edcf2_hosp_otch.getText().toString();
        EDCF_call.kto_prinyal_in_STA.FAM = edcf2_hosp_fam.getText().toString();
        EDCF_call.kto_prinyal_in_STA.SNILS = edcf2_hosp_snils.getText().toString();
        EDCF_call.kto_prinyal_in_STA.DNAME = edcf2_hosp_dolzn.getText().toString();
        if (Diags_osl_list.size() > 0) {
            EDCF_call.DS2 = Diags_osl_list.get(0).getAdisString();
        }
        LogClass.LogToView2(new Object(){}, "-1-EDCF_call.prich_n_s: "+EDCF_call.prich_n_s.kod+ " -- "+EDCF_call.prich_n_s.name);
    }

    /**
     * Saves for the host: it refreshes EDCF_call from the views, hands it to the activity under
     * the "tab1" key, then broadcasts END_SAVE. The cast means the host must be an
     * EditDataCallForm2.
     */
    public void save110() {
        readFormData();
        EditDataCallForm2 ourActivity = (EditDataCallForm2) getActivity();
        // устанавливаем у активити новые данные по звонку
        ourActivity.setCallInfo(EDCF_call, "tab1");
        i.putExtra("END_SAVE", "tab1");
        getContext().sendBroadcast(i);
        i.removeExtra("END_SAVE");
    }

    /**
     * A CheckerChanger that also runs the alcohol and mesto110_5 visibility rules every time
     * initEnd runs. It is used for mesto110_group and alco_group.
     */
    class CheckerChanger2 extends CheckerChanger {

        public CheckerChanger2(CheckView[] checkViews) {
            super(checkViews);
        }

        @Override
        public void initEnd(String check_title, boolean check){
            super.initEnd(check_title, check);
            // The null check covers the time when mesto110_group's changer exists but edcf2_alco_1
            // has not yet been looked up in onCreateView.
            if (edcf2_alco_1 != null) {
                if (edcf2_alco_1.getCheck()) {
                    edcf_alcho_prznk.setVisibility(View.VISIBLE);
                    edcf_alcho_svidet.setVisibility(View.VISIBLE);
                    edcf_alcho_prznk_title.setVisibility(View.VISIBLE);
                    edcf_alcho_svidet_title.setVisibility(View.VISIBLE);
                } else {
                    edcf_alcho_prznk.setVisibility(View.GONE);
                    edcf_alcho_svidet.setVisibility(View.GONE);
                    edcf_alcho_prznk_title.setVisibility(View.GONE);
                    edcf_alcho_svidet_title.setVisibility(View.GONE);
                }
            }
            // The extra block for box 5 is handled only when the licence region id is "65". For
            // other regions it stays as onCreateView and update_form left it.
            if (edcf2_mesto110_5 != null && regionid.equals("65")) {
                if (edcf2_mesto110_5.getCheck()) {
                    edcf2_mesto110_5_dop.setVisibility(View.VISIBLE);
                } else {
                    edcf2_mesto110_5_dop.setVisibility(View.GONE);
                    // Unticking box 5 also clears every sub-box, so readFormData does not save
                    // sub-choices for a place that is no longer selected.
                    for (CheckView check_view: mesto110_5_group
                         ) {
                        check_view.setCheck(false);

                    }
                }
            }

        }

        @Override
        public void init(){
            super.init();
        }
    }
}
