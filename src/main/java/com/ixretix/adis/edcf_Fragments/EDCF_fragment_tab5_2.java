/*
 * Fills one tab of a call-editing form from a shared CallInfo and writes the user's edits back
 * into it. onCreate takes the activity-scoped CallViewModel; each JSON string it publishes is
 * parsed into EDCF_call, and update_form pushes it into the views. onCreateView must already have
 * looked those views up, which holds because LiveData delivers only once the fragment is started.
 * save110 copies the view state back into EDCF_call, passes it to the EditDataCallForm2 activity
 * and broadcasts END_SAVE, while update_form broadcasts END_LOAD on the same reused Intent. Inner
 * CheckerChanger subclasses and two listeners keep related checkboxes and description fields
 * consistent with each other.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.License;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.util.Utils;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

public class EDCF_fragment_tab5_2 extends Fragment {

    /**
     * Bundle key under which newInstance stores the page number in the fragment's arguments.
     */
    public static final String ARG_PAGE = "ARG_PAGE5_2";

    private int mPage;

    //tab 5
    CheckView edcf_dyhanie_1,edcf_dyhanie_3,edcf_dyhanie_4,edcf_dyhanie_5;
    CheckView edcf_dyhanie_2;
    TextView edcf_dyhanie_opisanie, edcf_dyhanie_opisanie_title;

    CheckView edcf_hripy_1, edcf_hripy_2, edcf_hripy_3;
    TextView edcf_hripy_opisanie, edcf_hripy_opisanie_title;

    CheckView edcf_odyshka_1,edcf_odyshka_2,edcf_odyshka_3,edcf_odyshka_4;
    CheckView edcf_tony_srdc_1,edcf_tony_srdc_2,edcf_tony_srdc_3,edcf_tony_srdc_4,edcf_tony_srdc_5;
    CheckView edcf_puls_1,edcf_puls_2,edcf_puls_3,edcf_puls_4,edcf_puls_5,edcf_puls_6,edcf_puls_7;
    CheckView edcf_shum_1,edcf_shum_2,edcf_shum_3;
    TextView edcf_shum_opisanie, edcf_shum_opisanie_title;
    CheckView edcf_yazyk_1,edcf_yazyk_2,edcf_yazyk_3,edcf_yazyk_4;
    TextView edcf_yazyk_opisanie, edcf_yazyk_opisanie_title;
    CheckView edcf_jivot_1,edcf_jivot_2,edcf_jivot_3,edcf_jivot_4,edcf_jivot_5;
    TextView edcf_jivot_opisanie1, edcf_jivot_opisanie1_title;
    TextView edcf_jivot_opisanie2, edcf_jivot_opisanie2_title;

    CheckView edcf_jivot_dyshyt_1,edcf_jivot_dyshyt_2;
    CheckView edcf_syndrom_r_brush_1,edcf_syndrom_r_brush_2;
    CheckView edcf_pechen_1,edcf_pechen_2;
    TextView edcf_pechen_opisanie, edcf_pechen_opisanie_title;
    CheckView edcf_mocheisp_1,edcf_mocheisp_2,edcf_mocheisp_3,edcf_mocheisp_4;
    TextView edcf_mocheisp;
    TextView edcf2_obem_diureza, edcf2_obem_diureza_title;
    TextView edcf_stul;
    CheckView edcf_simpt_pokolach_1,edcf_simpt_pokolach_2,edcf_simpt_pokolach_3,edcf_simpt_pokolach_4;
    TextView edcf_simpt_pokolach_opisanie, edcf_simpt_pokolach_opisanie_title;
    CheckView edcf_narush_cikla_1,edcf_narush_cikla_2;
    TextView edcf_narush_cikla_opisanie, edcf_narush_cikla_opisanie_title;

    TextView edcf2_poslednie_mesyachnye;
    TextView edcf_dr_simp;
    TextView edcf_local_status;

    CallViewModel callViewModel;
    /**
     * One CallInfo for the fragment's lifetime: the JSON observer refills it in place, update_form
     * reads it into the views, and save110 writes the views back into it before handing it to the
     * activity.
     */
    CallInfo EDCF_call;
    Directory spr;

    /**
     * The 18 section headers that onCreateView styles together with the app font and size 20.
     */
    TextView[] titles;

    /**
     * Groups of CheckView that save110 and update_form walk to move tag-to-checked pairs between
     * the views and the maps in EDCF_call; most groups are also handed to a CheckerChanger that
     * applies cross-option rules.
     */
    CheckView[] dyhanie_group, dyhanie_group2, hripy_group;
    CheckView[] odyshka_group, tony_srdc_group1, tony_srdc_group2, shum_group, puls_group1, puls_group2, yazyk_group1, yazyk_group2;
    CheckView[] jivot_group1, jivot_group2, jivot_dyshyt_group1, syndrom_r_brush_group1, pechen_group1;
    CheckView[] mocheisp_group, mocheisp_group2, simpt_pokolach_group, simpt_pokolach_group2, narush_cikla_group;
    private CheckView[] diag_osl_eff_group;

    TextView edcf_perkussia_opisanie, edcf_perkussia_opisanie_title;
    TextView edcf_perkussia_title, edcf_simpt_pokolach_title, edcf_narush_cikla_title;
    TextView edcf_dyhanie_title, edcf_hripy_title, edcf_odyshka_title, edcf_tony_srdc_title;
    TextView edcf_puls_title, edcf_shum_title, edcf_yazyk_title, edcf_jivot_title;
    TextView edcf_jivot_dyshyt_title, edcf_syndrom_r_brush_title;
    TextView edcf_pechen_title;
    TextView edcf_mocheisp_title, edcf_mocheisp_title0, edcf_stul_title, edcf_stul_title0;
    TextView edcf_dr_simp_title, edcf_dr_simp_title0;
    TextView edcf_local_status_title, edcf_local_status_title0;
    TextView edcf2_poslednie_mesyachnye_title;

    /**
     * Blocks whose visibility is decided once in onCreateView and not changed afterwards in this
     * class.
     */
    RelativeLayout edcf_perkussia_bloc, edcf_mesyachnye;

    /**
     * One Intent shared by the END_SAVE and END_LOAD broadcasts; each sender puts its extra,
     * sends, and removes it again, so the next broadcast does not carry a leftover key from the
     * other one.
     */
    Intent i = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");
    String regionid = "";



    /**
     * The framework recreates fragments through this public no-argument constructor, so state must
     * travel in the arguments Bundle set by newInstance rather than through constructor
     * parameters.
     */
    public EDCF_fragment_tab5_2() {

    }

    /**
     * Builds the fragment with its page number in the arguments Bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static EDCF_fragment_tab5_2 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        EDCF_fragment_tab5_2 fragment = new EDCF_fragment_tab5_2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogClass.LogToView(new Object() {
                  },
                "<<<===== \"onCreate\"======>>>");

        // Created before the observers are registered, so the first JSON delivered has an object
        // to be parsed into.
        EDCF_call = new CallInfo();

        // Scoped to the activity, so this tab and the form's other tabs observe the same ViewModel
        // instance, the same selected call and the same event stream.
        callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);

        // Runs each time the ViewModel publishes JSON, and only while this fragment is at least
        // started; the JSON replaces EDCF_call's previous source, and parsJsonCall(1) repopulates
        // the same object before the views are refreshed.
        callViewModel.getSelectedItem().observe(this, json -> {

            LogClass.LogToView(new Object() {
                          },
                    "Произошло обновление callViewModel в четвертом фрагменте");
            EDCF_call.json = json;
            EDCF_call.parsJsonCall(1);

            LogClass.LogToView(new Object() {
                          },
                    "Разобрали вызов из json");
            // Called after parsing so the views are filled from the fully parsed call rather than
            // from the previous one.
            initInterface();

        });

        // Events arrive as plain strings compared by equals; for "savetab_5" this handler just
        // logs the request, and other strings are ignored.
        callViewModel.getEvent().observe(this, s -> {

            LogClass.LogToView(new Object() {
                          },
                    "Пришло событие: " + s);


            if (s.equals("savetab_5")) {

                LogClass.LogToView(new Object() {
                              },
                        "необходимо сохранить даные с пятой2 вкладки");

            }


        });

        spr = new Directory();

    }






    /**
     * Refreshes the views from EDCF_call; the JSON observer calls it after each parse.
     */
    void initInterface() {

        update_form(EDCF_call);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        LogClass.LogToView(new Object() {
                  },"fragmet is destroyed");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Looks up the views, sizes and wires the description fields, sets conditional visibility
        // and attaches the checkbox rules; the fields assigned here are what save110, update_form
        // and the inner classes dereference later.
        View view = inflater.inflate(R.layout.edcf_tab_5_2, container, false);

        // REGION_ID is read from License into regionid each time the view is created.
        regionid= new License(getContext()).REGION_ID;

        // Each element both assigns its field and fills the array, so every id listed must exist
        // in edcf_tab_5_2; a missing id leaves null in the array and the styling loop below throws
        // on it.
        titles = new TextView[] {
                edcf_dyhanie_title = view.findViewById(R.id.edcf2_dyhanie_title),
                edcf_hripy_title = view.findViewById(R.id.edcf2_hripy_title),
                edcf_odyshka_title = view.findViewById(R.id.edcf2_odyshka_title),
                edcf_tony_srdc_title = view.findViewById(R.id.edcf2_tony_srdc_title),
                edcf_puls_title = view.findViewById(R.id.edcf2_puls_title),
                edcf_shum_title = view.findViewById(R.id.edcf2_shum_title),
                edcf_yazyk_title = view.findViewById(R.id.edcf2_yazyk_title),
                edcf_jivot_title = view.findViewById(R.id.edcf2_jivot_title),
                edcf_jivot_dyshyt_title = view.findViewById(R.id.edcf2_jivot_dyshyt_title),
                edcf_syndrom_r_brush_title = view.findViewById(R.id.edcf2_syndrom_r_brush_title),
                edcf_pechen_title = view.findViewById(R.id.edcf2_pechen_title),
                edcf_mocheisp_title0 = view.findViewById(R.id.edcf2_mocheisp_title0),
                edcf_stul_title0 = view.findViewById(R.id.edcf2_stul_title0),
                edcf_dr_simp_title0 = view.findViewById(R.id.edcf2_dr_simp_title0),
                edcf_local_status_title0 = view.findViewById(R.id.edcf2_local_status_title0),
                edcf_perkussia_title = view.findViewById(R.id.edcf2_perkussia_title),
                edcf_simpt_pokolach_title = view.findViewById(R.id.edcf2_simpt_pokolach_title),
                edcf_narush_cikla_title = view.findViewById(R.id.edcf2_narush_cikla_title),
        };
        for (TextView title : titles) {
            title.setTypeface(MyApplication.font);
            // setTextSize(float) takes scaled pixels, so 20 follows the user's system font-size
            // setting.
            title.setTextSize(20);
        }


        // Pattern repeated for the description fields below: ResizeTvEv pairs the label with its
        // text view using MyApplication.height1, and a DialogsAdapter created with 0 opens on
        // click, with titleSetText copied from the label at this moment, so a later change to the
        // label text does not reach the dialog.
        edcf_hripy_opisanie = view.findViewById(R.id.edcf2_hripy_opisanie);
        edcf_hripy_opisanie_title = view.findViewById(R.id.edcf2_hripy_opisanie_title);
        // The local variables are reassigned for each pair below; no ResizeTvEv or DialogsAdapter
        // is kept in a field of this class.
        ResizeTvEv resizeTvEv = new ResizeTvEv(edcf_hripy_opisanie_title,  edcf_hripy_opisanie);
        resizeTvEv.setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_hripy_opisanie_title.getText().toString();
        edcf_hripy_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);

        edcf_dyhanie_opisanie = view.findViewById(R.id.edcf2_dyhanie_opisanie);
        edcf_dyhanie_opisanie_title = view.findViewById(R.id.edcf2_dyhanie_opisanie_title);
        resizeTvEv = new ResizeTvEv(edcf_dyhanie_opisanie_title,  edcf_dyhanie_opisanie);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_dyhanie_opisanie_title.getText().toString();
        edcf_dyhanie_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);

        edcf_perkussia_opisanie = view.findViewById(R.id.edcf2_perkussia_opisanie);
        edcf_perkussia_opisanie_title = view.findViewById(R.id.edcf2_perkussia_opisanie_title);
        resizeTvEv = new ResizeTvEv(edcf_perkussia_opisanie_title,  edcf_perkussia_opisanie);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_perkussia_opisanie_title.getText().toString();
        edcf_perkussia_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);


        edcf_perkussia_bloc = view.findViewById(R.id.edcf2_fr23_1);

        // The percussion block is shown only when MyApplication.getDC().perkussia is set; GONE
        // removes it from the layout so it takes no space.
        if (MyApplication.getDC().perkussia) {
            edcf_perkussia_bloc.setVisibility(View.VISIBLE);
        } else edcf_perkussia_bloc.setVisibility(View.GONE);

        edcf_mesyachnye = view.findViewById(R.id.edcf2_fr34_2);
        // Hidden unconditionally; nothing in this class makes it visible again.
        edcf_mesyachnye.setVisibility(View.GONE);

        edcf_shum_opisanie = view.findViewById(R.id.edcf2_shum_opisanie);
        edcf_shum_opisanie_title = view.findViewById(R.id.edcf2_shum_opisanie_title);
        resizeTvEv = new ResizeTvEv(edcf_shum_opisanie_title,  edcf_shum_opisanie);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_shum_opisanie_title.getText().toString();
        edcf_shum_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);


        edcf_yazyk_opisanie = view.findViewById(R.id.edcf2_yazyk_opisanie);
        edcf_yazyk_opisanie_title = view.findViewById(R.id.edcf2_yazyk_opisanie_title);
        resizeTvEv = new ResizeTvEv(edcf_yazyk_opisanie_title,  edcf_yazyk_opisanie);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_yazyk_opisanie_title.getText().toString();
        edcf_yazyk_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);

        edcf_jivot_opisanie1 = view.findViewById(R.id.edcf2_jivot_opisanie1);
        edcf_jivot_opisanie1_title = view.findViewById(R.id.edcf2_jivot_opisanie1_title);
        resizeTvEv = new ResizeTvEv(edcf_jivot_opisanie1_title,  edcf_jivot_opisanie1);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_jivot_opisanie1_title.getText().toString();
        edcf_jivot_opisanie1.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
        // Starts hidden; update_form and CheckerChanger2.initEnd show it when edcf_jivot_1 is
        // checked.
        edcf_jivot_opisanie1.setVisibility(View.GONE);
        edcf_jivot_opisanie1_title.setVisibility(View.GONE);



        edcf_jivot_opisanie2 = view.findViewById(R.id.edcf2_jivot_opisanie2);
        edcf_jivot_opisanie2_title = view.findViewById(R.id.edcf2_jivot_opisanie2_title);
        resizeTvEv = new ResizeTvEv(edcf_jivot_opisanie2_title,  edcf_jivot_opisanie2);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_jivot_opisanie2_title.getText().toString();
        edcf_jivot_opisanie2.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);
        // Starts hidden; the edcf_jivot_5 listener below and update_form reveal it when that box
        // is checked.
        edcf_jivot_opisanie2.setVisibility(View.GONE);
        edcf_jivot_opisanie2_title.setVisibility(View.GONE);


        edcf_pechen_opisanie = view.findViewById(R.id.edcf2_pechen_opisanie);
        edcf_pechen_opisanie_title = view.findViewById(R.id.edcf2_pechen_opisanie_title);
        resizeTvEv = new ResizeTvEv(edcf_pechen_opisanie_title,  edcf_pechen_opisanie);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_pechen_opisanie_title.getText().toString();
        edcf_pechen_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);


        edcf_simpt_pokolach_opisanie = view.findViewById(R.id.edcf2_simpt_pokolach_opisanie);
        edcf_simpt_pokolach_opisanie_title = view.findViewById(R.id.edcf2_simpt_pokolach_opisanie_title);
        resizeTvEv = new ResizeTvEv(edcf_simpt_pokolach_opisanie_title,  edcf_simpt_pokolach_opisanie);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_simpt_pokolach_opisanie_title.getText().toString();
        edcf_simpt_pokolach_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);

        edcf_narush_cikla_opisanie = view.findViewById(R.id.edcf2_narush_cikla_opisanie);
        edcf_narush_cikla_opisanie_title = view.findViewById(R.id.edcf2_narush_cikla_opisanie_title);
        resizeTvEv = new ResizeTvEv(edcf_narush_cikla_opisanie_title,  edcf_narush_cikla_opisanie);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_narush_cikla_opisanie_title.getText().toString();
        edcf_narush_cikla_opisanie.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);


        edcf_mocheisp = view.findViewById(R.id.edcf2_mocheisp);
        edcf_mocheisp_title = view.findViewById(R.id.edcf2_mocheisp_title);
        resizeTvEv = new ResizeTvEv(edcf_mocheisp_title,  edcf_mocheisp);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        // The dialog title comes from the styled header edcf_mocheisp_title0, not from the paired
        // label edcf_mocheisp_title; the stul, dr_simp and local_status fields below follow the
        // same split between header and label.
        dialogsAdapter.titleSetText=edcf_mocheisp_title0.getText().toString();
        edcf_mocheisp.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);


        edcf_stul = view.findViewById(R.id.edcf2_stul);
        edcf_stul_title = view.findViewById(R.id.edcf2_stul_title);
        resizeTvEv = new ResizeTvEv(edcf_stul_title,  edcf_stul);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_stul_title0.getText().toString();
        edcf_stul.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);



        edcf_dr_simp = view.findViewById(R.id.edcf2_dr_simp);
        edcf_dr_simp_title = view.findViewById(R.id.edcf2_dr_simp_title);
        resizeTvEv = new ResizeTvEv(edcf_dr_simp_title, edcf_dr_simp);
        // These two fields use setHeight2 with both MyApplication.height2 and height1 instead of
        // setHeight1 like the others.
        resizeTvEv.setHeight2(MyApplication.height2,MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_dr_simp_title0.getText().toString();
        edcf_dr_simp.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);



        edcf_local_status = view.findViewById(R.id.edcf2_local_status);
        edcf_local_status_title = view.findViewById(R.id.edcf2_local_status_title);
        resizeTvEv = new ResizeTvEv(edcf_local_status_title,  edcf_local_status);
        resizeTvEv.setHeight2(MyApplication.height2,MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(),0);
        dialogsAdapter.titleSetText=edcf_local_status_title0.getText().toString();
        edcf_local_status.setOnClickListener(dialogsAdapter.onClickSetBigTextListener);

        edcf2_poslednie_mesyachnye = view.findViewById(R.id.edcf2_poslednie_mesyachnye);
        edcf2_poslednie_mesyachnye_title = view.findViewById(R.id.edcf2_poslednie_mesyachnye_title);
        resizeTvEv = new ResizeTvEv(edcf2_poslednie_mesyachnye_title,  edcf2_poslednie_mesyachnye);
        resizeTvEv.setHeight1(MyApplication.height1);
        // Created with 1 and bound to onClickSetDateListener instead of the big-text listener;
        // titleSetText is the field's own text from the layout here, because update_form has not
        // run yet.
        dialogsAdapter = new DialogsAdapter(getActivity(),1);
        dialogsAdapter.titleSetText=edcf2_poslednie_mesyachnye.getText().toString();
        edcf2_poslednie_mesyachnye.setOnClickListener(dialogsAdapter.onClickSetDateListener);


        edcf2_obem_diureza= view.findViewById(R.id.edcf2_obem_diureza);
        edcf2_obem_diureza_title=  view.findViewById(R.id.edcf2_obem_diureza_title);
        resizeTvEv= new ResizeTvEv(edcf2_obem_diureza_title,  edcf2_obem_diureza);
        resizeTvEv.setHeight1(MyApplication.height1);
        dialogsAdapter = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter.titleSetText = edcf2_obem_diureza.getText().toString();
        // Bound to onClickSetIzmListener; the field and its title are hidden first and shown only
        // if MyApplication.getDC().obem_diureza is set, while save110 reads the text whether or
        // not it is visible.
        edcf2_obem_diureza.setOnClickListener(dialogsAdapter.onClickSetIzmListener);
        edcf2_obem_diureza_title.setVisibility(View.GONE);
        edcf2_obem_diureza.setVisibility(View.GONE);;

        if (MyApplication.getDC().obem_diureza) {

            edcf2_obem_diureza_title.setVisibility(View.VISIBLE);
            edcf2_obem_diureza.setVisibility(View.VISIBLE);

        }

        // edcf_dyhanie_2 sits in a group of its own, so the rules in CheckerChanger3 are what tie
        // it to the other four: checking "отсутствует" or "бронхиальное" clears it.
        dyhanie_group = new CheckView[]{
                edcf_dyhanie_1 = view.findViewById(R.id.edcf2_dyhanie_1),
                edcf_dyhanie_3 = view.findViewById(R.id.edcf2_dyhanie_3),
                edcf_dyhanie_4 = view.findViewById(R.id.edcf2_dyhanie_4),
                edcf_dyhanie_5 = view.findViewById(R.id.edcf2_dyhanie_5),
        };
        // CheckerChanger3 is given each dyhanie group separately; its onCheck1 rules fire for
        // whichever of the two groups reports the change.
        new CheckerChanger3(dyhanie_group).init();

        dyhanie_group2 = new CheckView[]{
                edcf_dyhanie_2 = view.findViewById(R.id.edcf2_dyhanie_2),
        };
        new CheckerChanger3(dyhanie_group2).init();

        hripy_group = new CheckView[]{
                edcf_hripy_1 = view.findViewById(R.id.edcf2_hripy_1),
                edcf_hripy_2 = view.findViewById(R.id.edcf2_hripy_2),
                edcf_hripy_3 = view.findViewById(R.id.edcf2_hripy_3),
        };
        // From here on CheckerChanger2 is used; its initEnd carries rules for the jivot, puls and
        // simpt_pokolach views regardless of which group it was created for.
        new CheckerChanger2(hripy_group).init();

        odyshka_group = new CheckView[]{
                edcf_odyshka_1 = view.findViewById(R.id.edcf2_odyshka_1),
                edcf_odyshka_2 = view.findViewById(R.id.edcf2_odyshka_2),
                edcf_odyshka_3 = view.findViewById(R.id.edcf2_odyshka_3),
                edcf_odyshka_4 = view.findViewById(R.id.edcf2_odyshka_4),
        };
        new CheckerChanger2(odyshka_group).init();

        tony_srdc_group1 = new CheckView[]{
                edcf_tony_srdc_1 = view.findViewById(R.id.edcf2_tony_srdc_1),
                edcf_tony_srdc_2 = view.findViewById(R.id.edcf2_tony_srdc_2),
        };
        // tony_srdc, puls, yazyk, jivot and simpt_pokolach are each split into two groups with
        // separate changers, while save110 merges both halves into one CallInfo map and
        // update_form applies that map to each half.
        new CheckerChanger2(tony_srdc_group1).init();
        tony_srdc_group2 = new CheckView[]{
                edcf_tony_srdc_3 = view.findViewById(R.id.edcf2_tony_srdc_3),
                edcf_tony_srdc_4 = view.findViewById(R.id.edcf2_tony_srdc_4),
                edcf_tony_srdc_5 = view.findViewById(R.id.edcf2_tony_srdc_5),
        };
        new CheckerChanger2(tony_srdc_group2).init();

        shum_group = new CheckView[]{
                edcf_shum_1 = view.findViewById(R.id.edcf2_shum_1),
                edcf_shum_2 = view.findViewById(R.id.edcf2_shum_2),
                edcf_shum_3 = view.findViewById(R.id.edcf2_shum_3),
        };
        new CheckerChanger2(shum_group).init();

        puls_group1 = new CheckView[]{
                edcf_puls_1 = view.findViewById(R.id.edcf2_puls_1),
                edcf_puls_2 = view.findViewById(R.id.edcf2_puls_2),
        };
        new CheckerChanger2(puls_group1).init();
        puls_group2 = new CheckView[]{
                edcf_puls_3 = view.findViewById(R.id.edcf2_puls_3),
                edcf_puls_4 = view.findViewById(R.id.edcf2_puls_4),
                edcf_puls_5 = view.findViewById(R.id.edcf2_puls_5),
                edcf_puls_6 = view.findViewById(R.id.edcf2_puls_6),
                edcf_puls_7 = view.findViewById(R.id.edcf2_puls_7),
        };
        new CheckerChanger2(puls_group2).init();

        yazyk_group1 = new CheckView[]{
                edcf_yazyk_1 = view.findViewById(R.id.edcf2_yazyk_1),
                edcf_yazyk_2 = view.findViewById(R.id.edcf2_yazyk_2),
        };
        new CheckerChanger2(yazyk_group1).init();
        yazyk_group2 = new CheckView[]{
                edcf_yazyk_3 = view.findViewById(R.id.edcf2_yazyk_3),
                edcf_yazyk_4 = view.findViewById(R.id.edcf2_yazyk_4),
        };
        new CheckerChanger2(yazyk_group2).init();


        jivot_group1 = new CheckView[]{
                edcf_jivot_1 = view.findViewById(R.id.edcf2_jivot_1),
                edcf_jivot_2 = view.findViewById(R.id.edcf2_jivot_2),
        };
        new CheckerChanger2(jivot_group1).init();
        // jivot_group2 gets no CheckerChanger; only the listener below is attached, and only to
        // edcf_jivot_5.
        jivot_group2 = new CheckView[]{
                edcf_jivot_3 = view.findViewById(R.id.edcf2_jivot_3),
                edcf_jivot_4 = view.findViewById(R.id.edcf2_jivot_4),
                edcf_jivot_5 = view.findViewById(R.id.edcf2_jivot_5),
        };

        // the second abdomen description is shown only while edcf_jivot_5 is checked
        edcf_jivot_5.setCheckViewListener(new CheckView.CheckViewListener() {
            @Override
            public void onCheck(Object tag, boolean check) {
                if (edcf_jivot_5 != null) {
                    LogClass.LogToView(new Object() {
                              },
                            "edcf_jivot_5.getCheck()="+edcf_jivot_5.getCheck());
                    // The view's current state is read through getCheck rather than from the check
                    // argument, so the box's state at call time decides visibility.
                    if (edcf_jivot_5.getCheck()) {
                        edcf_jivot_opisanie2.setVisibility(View.VISIBLE);
                        edcf_jivot_opisanie2_title.setVisibility(View.VISIBLE);
                    } else {
                        edcf_jivot_opisanie2.setVisibility(View.GONE);
                        edcf_jivot_opisanie2_title.setVisibility(View.GONE);
                        // Clearing the text on uncheck matters because save110 reads
                        // edcf_jivot_opisanie2 regardless of visibility; without it a hidden
                        // description would still be saved.
                        edcf_jivot_opisanie2.setText("");
                    }

                }


            }

            @Override
            public void onCheckID(Object tag, boolean check, String id) {

            }
        });


        jivot_dyshyt_group1 = new CheckView[]{
                edcf_jivot_dyshyt_1 = view.findViewById(R.id.edcf2_jivot_dyshyt_1),
                edcf_jivot_dyshyt_2 = view.findViewById(R.id.edcf2_jivot_dyshyt_2),
        };

        new CheckerChanger2(jivot_dyshyt_group1).init();
        syndrom_r_brush_group1 = new CheckView[]{
                edcf_syndrom_r_brush_1 = view.findViewById(R.id.edcf2_syndrom_r_brush_1),
                edcf_syndrom_r_brush_2 = view.findViewById(R.id.edcf2_syndrom_r_brush_2),
        };
        new CheckerChanger2(syndrom_r_brush_group1).init();

        pechen_group1 = new CheckView[]{
                edcf_pechen_1 = view.findViewById(R.id.edcf2_pechen_1),
                edcf_pechen_2 = view.findViewById(R.id.edcf2_pechen_2),
        };
        new CheckerChanger2(pechen_group1).init();

        // the first urination option excludes all the others
        CheckView.CheckViewListener checkViewListener = new CheckView.CheckViewListener() {
            @Override
            public void onCheck(Object tag, boolean check) {


                LogClass.LogToView2(new Object() {
                           },
                        "tag"+tag);
                LogClass.LogToView2(new Object() {
                           },
                        "check"+check);

                // Tags identify which box fired, so the four boxes need distinct tags from the
                // layout. Example: checking edcf_mocheisp_3 takes the else branch and unchecks
                // edcf_mocheisp_1, leaving 2 and 4 unchanged; checking edcf_mocheisp_1 clears the
                // other three. Unchecking a box changes nothing else.
                if (tag.equals( edcf_mocheisp_1.getTag()) && check) {
                    edcf_mocheisp_2.setCheck(false);
                    edcf_mocheisp_3.setCheck(false);
                    edcf_mocheisp_4.setCheck(false);
                }
                else if (check && (tag.equals( edcf_mocheisp_2.getTag()) || tag.equals( edcf_mocheisp_3.getTag())
                        || tag.equals(edcf_mocheisp_4.getTag()))){
                    edcf_mocheisp_1.setCheck(false);
                }
            }

            @Override
            public void onCheckID(Object tag, boolean check, String id) {

            }
        };


        // The listener above refers to these fields; it is attached only after they are assigned
        // here, so they are set by the time it can fire.
        mocheisp_group = new CheckView[]{
                edcf_mocheisp_1 = view.findViewById(R.id.edcf2_mocheisp_1),
                edcf_mocheisp_2 = view.findViewById(R.id.edcf2_mocheisp_2),
                edcf_mocheisp_3 = view.findViewById(R.id.edcf2_mocheisp_3),
                edcf_mocheisp_4 = view.findViewById(R.id.edcf2_mocheisp_4),};

        edcf_mocheisp_1.setCheckViewListener(checkViewListener);
        edcf_mocheisp_2.setCheckViewListener(checkViewListener);
        edcf_mocheisp_3.setCheckViewListener(checkViewListener);
        edcf_mocheisp_4.setCheckViewListener(checkViewListener);




        // simpt_pokolach_group must be assigned before simpt_pokolach_group2, because initEnd
        // null-checks only edcf_simpt_pokolach_3 and 4 before also using 1 and 2.
        simpt_pokolach_group = new CheckView[]{
                edcf_simpt_pokolach_1 = view.findViewById(R.id.edcf2_simpt_pokolach_1),
                edcf_simpt_pokolach_2 = view.findViewById(R.id.edcf2_simpt_pokolach_2),
        };
        new CheckerChanger2(simpt_pokolach_group).init();

        simpt_pokolach_group2 = new CheckView[]{
                edcf_simpt_pokolach_3 = view.findViewById(R.id.edcf2_simpt_pokolach_3),
                edcf_simpt_pokolach_4 = view.findViewById(R.id.edcf2_simpt_pokolach_4),
        };
        new CheckerChanger2(simpt_pokolach_group2).init();

        narush_cikla_group = new CheckView[]{
                edcf_narush_cikla_1 = view.findViewById(R.id.edcf2_narush_cikla_1),
                edcf_narush_cikla_2 = view.findViewById(R.id.edcf2_narush_cikla_2),
        };
        new CheckerChanger2(narush_cikla_group).init();




        return view;
    }

    /**
     * Copies the view state into EDCF_call section by section, then hands it to the activity and
     * signals END_SAVE. Map sections are cleared first and refilled with tag to checked for every
     * view, so unchecked options are stored as false rather than left out. Must run after
     * onCreateView, since it dereferences the view fields, and while the fragment is attached to
     * an EditDataCallForm2.
     */
    public void save110() {

        // dyhanie_group2 is written into the same map after dyhanie_group, so the saved map holds
        // entries for all five dyhanie views.
        EDCF_call.dyhanie.clear();
        for (CheckView a : dyhanie_group) {
            EDCF_call.dyhanie.put(a.getTag(), a.getCheck());
        }
        for (CheckView a : dyhanie_group2) {
            EDCF_call.dyhanie.put(a.getTag(), a.getCheck());
        }
        EDCF_call.dyhanie_opisanie = edcf_dyhanie_opisanie.getText().toString();

        EDCF_call.hripy.clear();
        for (CheckView a : hripy_group) {
            EDCF_call.hripy.put(a.getTag(), a.getCheck());
        }
        EDCF_call.hripy_opisanie = edcf_hripy_opisanie.getText().toString();

        EDCF_call.odyshka.clear();
        for (CheckView a : odyshka_group) {
            EDCF_call.odyshka.put(a.getTag(), a.getCheck());
        }
        // The perkussia text is saved even when its block is hidden by
        // MyApplication.getDC().perkussia.
        EDCF_call.perkussia = edcf_perkussia_opisanie.getText().toString();


        // Both halves of each split section go into one map, the reverse of update_form, which
        // applies the one map to each half.
        EDCF_call.tony_srdc.clear();
        for (CheckView a : tony_srdc_group1) {
            EDCF_call.tony_srdc.put(a.getTag(), a.getCheck());
        }
        for (CheckView a : tony_srdc_group2) {
            EDCF_call.tony_srdc.put(a.getTag(), a.getCheck());
        }
        EDCF_call.puls.clear();
        for (CheckView a : puls_group1) {
            EDCF_call.puls.put(a.getTag(), a.getCheck());
        }
        for (CheckView a : puls_group2) {
            EDCF_call.puls.put(a.getTag(), a.getCheck());
        }
        EDCF_call.shum.clear();
        for (CheckView a : shum_group) {
            EDCF_call.shum.put(a.getTag(), a.getCheck());
        }
        EDCF_call.shum_opisanie = edcf_shum_opisanie.getText().toString();
        EDCF_call.yazyk.clear();
        for (CheckView a : yazyk_group1) {
            EDCF_call.yazyk.put(a.getTag(), a.getCheck());
        }
        for (CheckView a : yazyk_group2) {
            EDCF_call.yazyk.put(a.getTag(), a.getCheck());
        }
        EDCF_call.yazyk_opisanie = edcf_yazyk_opisanie.getText().toString();

        EDCF_call.jivot.clear();
        for (CheckView a : jivot_group1) {
            EDCF_call.jivot.put(a.getTag(), a.getCheck());
        }
        for (CheckView a : jivot_group2) {
            EDCF_call.jivot.put(a.getTag(), a.getCheck());
        }

        // Derived from edcf_jivot_1 and edcf_jivot_2, with edcf_jivot_1 taking priority. Trace:
        // edcf_jivot_1 checked gives jivot_bol {да:true, нет:false} and jivot_bezbol {да:false,
        // нет:true}; only edcf_jivot_2 checked gives the mirror image; neither checked sets all
        // four entries false.
        EDCF_call.jivot_bol.clear();
        LogClass.LogToView(new Object() {
                  },
                "  edcf_jivot_1.getCheck()   "+edcf_jivot_1.getCheck()+ "  edcf_jivot_1.getCheck()   "+edcf_jivot_2.getCheck());

        if (edcf_jivot_1.getCheck()) {

            EDCF_call.jivot_bol.put("да", true);
            EDCF_call.jivot_bol.put("нет", false);

            EDCF_call.jivot_bezbol.put("да", false);
            EDCF_call.jivot_bezbol.put("нет", true);
        }
        else {
            EDCF_call.jivot_bezbol.clear();
            if (edcf_jivot_2.getCheck()) {
                EDCF_call.jivot_bol.put("да", false);
                EDCF_call.jivot_bol.put("нет", true);

                EDCF_call.jivot_bezbol.put("да", true);
                EDCF_call.jivot_bezbol.put("нет", false);
            }
            else {
                EDCF_call.jivot_bol.put("да", false);
                EDCF_call.jivot_bol.put("нет", false);

                EDCF_call.jivot_bezbol.put("да", false);
                EDCF_call.jivot_bezbol.put("нет", false);
            }


        }
        EDCF_call.jivot_opisanie1 = edcf_jivot_opisanie1.getText().toString();

        // Unlike jivot_bol, an unchecked box here stores да and нет both false, so for these three
        // maps the saved data has no entry with нет true.
        EDCF_call.jivot_myagk.clear();
        if (edcf_jivot_3.getCheck()) {
            EDCF_call.jivot_myagk.put("да", true);
            EDCF_call.jivot_myagk.put("нет", false);
        }
        else {
            EDCF_call.jivot_myagk.put("да", false);
            EDCF_call.jivot_myagk.put("нет", false);
        }
        EDCF_call.jivot_vzdut.clear();
        if (edcf_jivot_4.getCheck()) {
            EDCF_call.jivot_vzdut.put("да", true);
            EDCF_call.jivot_vzdut.put("нет", false);
        }
        else {
            EDCF_call.jivot_vzdut.put("да", false);
            EDCF_call.jivot_vzdut.put("нет", false);
        }
        EDCF_call.jivot_napryaz.clear();
        if (edcf_jivot_5.getCheck()) {
            EDCF_call.jivot_napryaz.put("да", true);
            EDCF_call.jivot_napryaz.put("нет", false);
        }
        else {
            EDCF_call.jivot_napryaz.put("да", false);
            EDCF_call.jivot_napryaz.put("нет", false);
        }

        // Saved even while hidden; the edcf_jivot_5 listener empties it on uncheck so no stale
        // text is stored for a hidden field.
        EDCF_call.jivot_opisanie2 = edcf_jivot_opisanie2.getText().toString();
        EDCF_call.jivot_dyshyt.clear();
        for (CheckView a : jivot_dyshyt_group1) {
            EDCF_call.jivot_dyshyt.put(a.getTag(), a.getCheck());
        }
        EDCF_call.syndrom_r_brush.clear();
        for (CheckView a : syndrom_r_brush_group1) {
            EDCF_call.syndrom_r_brush.put(a.getTag(), a.getCheck());
        }
        EDCF_call.pechen.clear();
        for (CheckView a : pechen_group1) {
            EDCF_call.pechen.put(a.getTag(), a.getCheck());
        }
        EDCF_call.pechen_opisanie = edcf_pechen_opisanie.getText().toString();


        EDCF_call.mocheisp.clear();
        for (CheckView a : mocheisp_group) {
            EDCF_call.mocheisp.put(a.getTag(), a.getCheck());
        }
        EDCF_call.mocheisp_opisanie = edcf_mocheisp.getText().toString();
        // Read whether or not the field is visible under MyApplication.getDC().obem_diureza.
        EDCF_call.obem_diureza = edcf2_obem_diureza.getText().toString();
        EDCF_call.stul = edcf_stul.getText().toString();


        EDCF_call.simpt_pokolach.clear();
        for (CheckView a : simpt_pokolach_group) {
            EDCF_call.simpt_pokolach.put(a.getTag(), a.getCheck());
        }
        for (CheckView a : simpt_pokolach_group2) {
            EDCF_call.simpt_pokolach.put(a.getTag(), a.getCheck());
        }
        EDCF_call.simpt_pokolach_opisanie = edcf_simpt_pokolach_opisanie.getText().toString();
        EDCF_call.narush_cikla.clear();
        for (CheckView a : narush_cikla_group) {
            EDCF_call.narush_cikla.put(a.getTag(), a.getCheck());
        }
        EDCF_call.narush_cikla_opisanie = edcf_narush_cikla_opisanie.getText().toString();

        // Stores whatever text the date dialog left in the field, as a plain string.
        EDCF_call.poslednie_mesyachnye = edcf2_poslednie_mesyachnye.getText().toString();

        EDCF_call.dr_simp = edcf_dr_simp.getText().toString();
        EDCF_call.local_status = edcf_local_status.getText().toString();


        ((EditDataCallForm2) getActivity()).setCallInfo(EDCF_call, "tab5_2");

        // Sent only after setCallInfo has returned, so by the time the broadcast is delivered the
        // activity already holds this tab's data.
        i.putExtra("END_SAVE", "tab5_2");
        getContext().sendBroadcast(i);
        i.removeExtra("END_SAVE");
    }

    /**
     * Pushes EDCF_call into the views and ends by broadcasting END_LOAD. Checkbox maps go through
     * Utils.checkCeckGroup once per group, so a map split over two groups is applied to both
     * halves.
     */
    void update_form(CallInfo call) {

        LogClass.LogToView(new Object() {
                  },
                "<<<===== \"update_form\"======>>>");


        // The one dyhanie map is applied to both dyhanie groups, mirroring how save110 merged
        // them.
        Utils.checkCeckGroup(EDCF_call.dyhanie, dyhanie_group);
        Utils.checkCeckGroup(EDCF_call.dyhanie, dyhanie_group2);
        edcf_dyhanie_opisanie.setText(EDCF_call.dyhanie_opisanie);

        Utils.checkCeckGroup(EDCF_call.hripy, hripy_group);
        edcf_hripy_opisanie.setText(EDCF_call.hripy_opisanie);

        Utils.checkCeckGroup(EDCF_call.odyshka, odyshka_group);
        edcf_perkussia_opisanie.setText(EDCF_call.perkussia);

        Utils.checkCeckGroup(EDCF_call.tony_srdc, tony_srdc_group1);
        Utils.checkCeckGroup(EDCF_call.tony_srdc, tony_srdc_group2);

        Utils.checkCeckGroup(EDCF_call.puls, puls_group1);
        Utils.checkCeckGroup(EDCF_call.puls, puls_group2);

        Utils.checkCeckGroup(EDCF_call.shum, shum_group);
        edcf_shum_opisanie.setText(EDCF_call.shum_opisanie);

        Utils.checkCeckGroup(EDCF_call.yazyk, yazyk_group1);
        Utils.checkCeckGroup(EDCF_call.yazyk, yazyk_group2);
        edcf_yazyk_opisanie.setText(EDCF_call.yazyk_opisanie);

        Utils.checkCeckGroup(EDCF_call.jivot, jivot_group1);
        Utils.checkCeckGroup(EDCF_call.jivot, jivot_group2);

        // These loops look for a key equal to да, ignoring case, whose value is true, and check
        // the matching box; they call only setCheck(true), so a box is not unchecked here.
        // Example: jivot_bol {да:false, нет:true} leaves edcf_jivot_1 as it was.
        for (int i = 0; i < (EDCF_call.jivot_bol.getArray()).size(); ++i) {
            String option = ((MapArray.Element) EDCF_call.jivot_bol.getArray().get(i)).getKey();
            boolean tf = ((MapArray.Element) EDCF_call.jivot_bol.getArray().get(i)).getValueB();
            if (option.equalsIgnoreCase("да") && tf) {
                edcf_jivot_1.setCheck(true);
            }
        }
        for (int i = 0; i < (EDCF_call.jivot_bezbol.getArray()).size(); ++i) {
            String option = ((MapArray.Element) EDCF_call.jivot_bezbol.getArray().get(i)).getKey();
            boolean tf = ((MapArray.Element) EDCF_call.jivot_bezbol.getArray().get(i)).getValueB();
            if (option.equalsIgnoreCase("да") && tf) {
                edcf_jivot_2.setCheck(true);
            }
        }
        // Decided after the two loops above so visibility follows the loaded state; the saved text
        // is restored only when the box is checked, otherwise the field is emptied.
        if (edcf_jivot_1 != null) {
            if (edcf_jivot_1.getCheck()) {
                edcf_jivot_opisanie1.setVisibility(View.VISIBLE);
                edcf_jivot_opisanie1_title.setVisibility(View.VISIBLE);
                edcf_jivot_opisanie1.setText(EDCF_call.jivot_opisanie1);
            } else {
                edcf_jivot_opisanie1.setVisibility(View.GONE);
                edcf_jivot_opisanie1_title.setVisibility(View.GONE);
                edcf_jivot_opisanie1.setText("");
            }
        }
        for (int i = 0; i < (EDCF_call.jivot_myagk.getArray()).size(); ++i) {
            String option = ((MapArray.Element) EDCF_call.jivot_myagk.getArray().get(i)).getKey();
            boolean tf = ((MapArray.Element) EDCF_call.jivot_myagk.getArray().get(i)).getValueB();
            if (option.equalsIgnoreCase("да") && tf) {
                edcf_jivot_3.setCheck(true);
            }
        }
        for (int i = 0; i < (EDCF_call.jivot_vzdut.getArray()).size(); ++i) {
            String option = ((MapArray.Element) EDCF_call.jivot_vzdut.getArray().get(i)).getKey();
            boolean tf = ((MapArray.Element) EDCF_call.jivot_vzdut.getArray().get(i)).getValueB();
            if (option.equalsIgnoreCase("да") && tf) {
                edcf_jivot_4.setCheck(true);
            }
        }
        for (int i = 0; i < (EDCF_call.jivot_napryaz.getArray()).size(); ++i) {
            String option = ((MapArray.Element) EDCF_call.jivot_napryaz.getArray().get(i)).getKey();
            boolean tf = ((MapArray.Element) EDCF_call.jivot_napryaz.getArray().get(i)).getValueB();
            if (option.equalsIgnoreCase("да") && tf) {
                edcf_jivot_5.setCheck(true);
            }
        }
        // Same rule for the second description, driven by edcf_jivot_5 as in its listener in
        // onCreateView.
        if (edcf_jivot_5.getCheck()) {
            edcf_jivot_opisanie2.setVisibility(View.VISIBLE);
            edcf_jivot_opisanie2_title.setVisibility(View.VISIBLE);
            edcf_jivot_opisanie2.setText(EDCF_call.jivot_opisanie2);
        } else {
            edcf_jivot_opisanie2.setVisibility(View.GONE);
            edcf_jivot_opisanie2_title.setVisibility(View.GONE);
            edcf_jivot_opisanie2.setText("");
        }




        Utils.checkCeckGroup(EDCF_call.jivot_dyshyt, jivot_dyshyt_group1);
        Utils.checkCeckGroup(EDCF_call.syndrom_r_brush, syndrom_r_brush_group1);
        Utils.checkCeckGroup(EDCF_call.pechen, pechen_group1);
        edcf_pechen_opisanie.setText(EDCF_call.pechen_opisanie);

        Utils.checkCeckGroup(EDCF_call.mocheisp, mocheisp_group);
        edcf_mocheisp.setText(EDCF_call.mocheisp_opisanie);
        edcf2_obem_diureza.setText(EDCF_call.obem_diureza);
        edcf_stul.setText(EDCF_call.stul);

        Utils.checkCeckGroup(EDCF_call.simpt_pokolach, simpt_pokolach_group);
        Utils.checkCeckGroup(EDCF_call.simpt_pokolach, simpt_pokolach_group2);
        edcf_simpt_pokolach_opisanie.setText(EDCF_call.simpt_pokolach_opisanie);

        Utils.checkCeckGroup(EDCF_call.narush_cikla, narush_cikla_group);
        edcf_narush_cikla_opisanie.setText(EDCF_call.narush_cikla_opisanie);

        // The date text is restored as the stored string, with no parsing here.
        edcf2_poslednie_mesyachnye.setText(EDCF_call.poslednie_mesyachnye);

        edcf_dr_simp.setText(EDCF_call.dr_simp);
        edcf_local_status.setText(EDCF_call.local_status);

        // Signals that this tab has finished loading; the extra is removed again because the
        // Intent is shared with save110.
        i.putExtra("END_LOAD", "tab5_2");
        getContext().sendBroadcast(i);
        i.removeExtra("END_LOAD");


    }

    /**
     * Adds rules across the two dyhanie groups after the base handling: a checked "жесткое"
     * unchecks edcf_dyhanie_4 and 5, and a checked "отсутствует" or "бронхиальное" unchecks
     * edcf_dyhanie_2. Unchecking triggers nothing extra; as an inner class it reaches those fields
     * directly.
     */
    class CheckerChanger3 extends CheckerChanger {
        public CheckerChanger3(CheckView[] buttons) {
            super(buttons);
        }
        @Override
        public void onCheck1 (String text, boolean check) {
            super.onCheck1(text, check);

            if (text.equals("жесткое") && check){
                edcf_dyhanie_4.setCheck(false);
                edcf_dyhanie_5.setCheck(false);
            }

            if (text.equals("отсутствует") && check){
                edcf_dyhanie_2.setCheck(false);
            }

            if (text.equals("бронхиальное") && check){
                edcf_dyhanie_2.setCheck(false);
            }

        }
    }

    /**
     * Used by most groups; onCheck1 adds nothing, and the rules live in initEnd, which reads the
     * outer fields, so every instance applies them whichever group it was created for.
     */
    class CheckerChanger2 extends CheckerChanger {
        public CheckerChanger2(CheckView[] buttons) {
            super(buttons);
        }
        @Override
        public void onCheck1 (String text, boolean check) {
            super.onCheck1(text, check);


        }

        @Override
        public void initEnd(String text, boolean check){

            super.initEnd(text, check);
            // Mirrors update_form: the first description pair follows edcf_jivot_1, and its text
            // is emptied when hidden so save110 does not store it.
            if (edcf_jivot_1 != null) {
                if (edcf_jivot_1.getCheck()) {
                    edcf_jivot_opisanie1.setVisibility(View.VISIBLE);
                    edcf_jivot_opisanie1_title.setVisibility(View.VISIBLE);
                } else {
                    edcf_jivot_opisanie1.setVisibility(View.GONE);
                    edcf_jivot_opisanie1_title.setVisibility(View.GONE);
                    edcf_jivot_opisanie1.setText("");
                }
            }
            // The null guards cover the case where initEnd runs for a changer set up before the
            // puls views are assigned. Trace: with edcf_puls_7 checked, text "отсутствует" clears
            // edcf_puls_1 and 2; with edcf_puls_1 or 2 checked, text "ритмичный" or "аритмичный"
            // clears edcf_puls_7.
            if (edcf_puls_7 != null && edcf_puls_1 != null && edcf_puls_2 != null) {
                if (text.equalsIgnoreCase("отсутствует") && edcf_puls_7.getCheck()) {
                    edcf_puls_1.setCheck(false);
                    edcf_puls_2.setCheck(false);
                }
                if ((edcf_puls_1.getCheck() || edcf_puls_2.getCheck()) && (text.equalsIgnoreCase("ритмичный") || text.equalsIgnoreCase("аритмичный"))) {
                    edcf_puls_7.setCheck(false);
                }
            }


            // When text is "справа" or "слева" and edcf_simpt_pokolach_3 or 4 is checked,
            // edcf_simpt_pokolach_1 is checked and 2 cleared; 1 and 2 are assigned before 3 and 4
            // in onCreateView, so the guard on 3 and 4 covers them.
            if (edcf_simpt_pokolach_3!= null &&  edcf_simpt_pokolach_4!=null) {
                if ((text.equalsIgnoreCase("справа") || text.equalsIgnoreCase("слева")) && (edcf_simpt_pokolach_3.getCheck() || edcf_simpt_pokolach_4.getCheck())) {
                    edcf_simpt_pokolach_1.setCheck(true);
                    edcf_simpt_pokolach_2.setCheck(false);
                }
            }
            if (edcf_simpt_pokolach_3!=null && edcf_simpt_pokolach_4!=null) {
                // Text "есть" with edcf_simpt_pokolach_3 checked clears both 3 and 4; the next
                // block clears the same two when text is "нет" and edcf_simpt_pokolach_2 is
                // checked.
                if (text.equalsIgnoreCase("есть") && edcf_simpt_pokolach_3.getCheck()) {
                    edcf_simpt_pokolach_3.setCheck(false);
                    edcf_simpt_pokolach_4.setCheck(false);
                }
            }
            if (edcf_simpt_pokolach_3!=null && edcf_simpt_pokolach_4!=null) {

                if (text.equalsIgnoreCase("нет") && edcf_simpt_pokolach_2.getCheck()) {
                    edcf_simpt_pokolach_3.setCheck(false);
                    edcf_simpt_pokolach_4.setCheck(false);
                }
            }


        }
        @Override
        public void init(){
            super.init();




        }
    }
    /**
     * Rules for the mocheisp boxes: a checked "нормальное" or "задержка" unchecks edcf_mocheisp_4,
     * and a checked "болезненное" unchecks edcf_mocheisp_1 and 3, each after the base handling.
     */
    class CheckerChanger4 extends CheckerChanger {
        public CheckerChanger4(CheckView[] buttons) {
            super(buttons);
        }
        @Override
        public void onCheck1 (String text, boolean check) {
            super.onCheck1(text, check);

            if (text.equals("нормальное") && check){
                edcf_mocheisp_4.setCheck(false);
            }

            if (text.equals("задержка") && check){
                edcf_mocheisp_4.setCheck(false);
            }

            if ((text.equals("болезненное") && check)){

                edcf_mocheisp_1.setCheck(false);
                edcf_mocheisp_3.setCheck(false);
            }
        }
    }
}
