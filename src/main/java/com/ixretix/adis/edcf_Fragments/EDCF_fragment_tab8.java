/*
 * Runs the eighth tab of the call-card editor. It edits treatment effect, active visit, delivery,
 * transport, notification and result110 data for one call. One CallInfo, EDCF_call, holds the
 * shared state: the ViewModel observers set up in onCreate fill it from JSON, and update_form
 * copies it into the views. save110 copies the views back into EDCF_call and, when passed 0, hands
 * the record to the host activity and broadcasts END_SAVE. Check boxes are grouped under
 * CheckerChanger2, whose initEnd shows or hides the detail panels tied to each box. The
 * active-visit block builds an address from Directory lists, resolves the polyclinic in
 * getPolyData and posts the visit in sendActiv, reporting results with toasts.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.Integration.Retranslater;
import com.ixretix.adis.License;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.MapArray;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.EditIZMDialog;
import com.ixretix.adis.dialogs.EditTextDialog;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.services.Translater;
import com.ixretix.adis.services.active.ActiveAdapter;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the district, city and street fields and the four
 * address buttons; onClick routes these views by tag, and the other fields get dedicated
 * DialogsAdapter or lambda listeners in onCreateView.
 */
public class EDCF_fragment_tab8 extends Fragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the page number passed to it.
     */
    public static final String ARG_PAGE = "ARG_PAGE8";

    private int mPage;

    /**
     * Section headings, collected so that onCreateView can give all of them the app font and 20sp
     * text in one loop.
     */
    TextView[] titles;

    TextView edcf2_effect_mer_title;
    TextView edcf2_effect_result_title;
    TextView edcf2_activ_title;
    TextView edcf2_dostavka_title;
    TextView edcf2_transport_title;
    TextView edcf2_calltopolic1_title;
    TextView edcf2_calltopolic2_title;
    TextView edcf2_noresult110_title;
    TextView edcf2_result110_title;
    TextView edcf2_calldopdata_title;

    CheckView edcf_effect_result_1;
    CheckView edcf_effect_result_2;
    CheckView edcf_effect_result_3;

    CheckView edcf_activ_1;
    CheckView edcf_activ_2;
    CheckView edcf_activ_3;

    CheckView edcf_dostavka_1;
    CheckView edcf_dostavka_2;
    CheckView edcf_dostavka_3;

    CheckView edcf_transport_1;
    CheckView edcf_transport_2;

    CheckView edcf2_noresult110_1;
    CheckView edcf2_noresult110_2;
    CheckView edcf2_noresult110_3;
    CheckView edcf2_noresult110_4;
    CheckView edcf2_noresult110_5;
    CheckView edcf2_noresult110_6;
    CheckView edcf2_noresult110_7;
    CheckView edcf2_noresult110_8;
    CheckView edcf2_noresult110_9;

    CheckView edcf2_result110_1;
    CheckView edcf2_result110_2;
    CheckView edcf2_result110_3;
    CheckView edcf2_result110_4;
    CheckView edcf2_result110_5;
    CheckView edcf2_result110_6;
    CheckView edcf2_result110_7;

    /**
     * Check-box groups, each wrapped in a CheckerChanger2. save110 and update_form mirror them
     * into EDCF_call maps keyed by each box's tag: effect_result_group to result_call, activ_group
     * to activ, dostavka_group to dostavka, effect_transport_group to transport_type, and the two
     * 110 groups to result110 and noresult110.
     */
    CheckView[] effect_result_group;
    CheckView[] activ_group;
    CheckView[] dostavka_group;
    CheckView[] effect_transport_group;
    CheckView[] noresult110_group;
    CheckView[] result110_group;

    /**
     * Changer for the three active-visit boxes; the changers of the other groups are created and
     * initialised but not kept in a field.
     */
    CheckerChanger2 activ;

    /**
     * Host activity, cast in onCreateView; after a successful send, sendActiv calls its save110(0)
     * so the activity stores the updated call.
     */
    EditDataCallForm2 form;

    /**
     * Creates the fragment and stores the page number in its arguments under ARG_PAGE.
     */
    public static EDCF_fragment_tab8 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        EDCF_fragment_tab8 fragment = new EDCF_fragment_tab8();
        fragment.setArguments(args);
        return fragment;
    }

    TextView edcf_effect_mer_ad_izm;
    TextView edcf_effect_mer_ad_izm_title;
    TextView edcf_effect_mer_puls;
    TextView edcf_effect_mer_puls_title;
    TextView edcf_effect_mer_chss;
    TextView edcf_effect_mer_chss_title;
    TextView edcf_effect_mer_chd;
    TextView edcf_effect_mer_chd_title;
    TextView edcf_effect_mer_temp;
    TextView edcf_effect_mer_temp_title;
    TextView edcf_effect_mer_pulsoxymetria;
    TextView edcf_effect_mer_pulsoxymetria_title;
    TextView edcf_effect_mer_glukometria;
    TextView edcf_effect_mer_glukometria_title;

    /**
     * Panel holding the active-visit address, visit date and time, phone and auto-detect box; it
     * is visible only while the second active option is checked, as set by CheckerChanger2 and
     * update_form.
     */
    RelativeLayout edcf2_activ_2_container;
    TextView edcf2_activ_2_city;
    TextView edcf2_activ_2_city_title;
    TextView edcf2_activ_2_rjon;
    TextView edcf2_activ_2_rjon_title;
    TextView edcf2_activ_2_ulic;
    TextView edcf2_activ_2_ulic_title;
    TextView edcf2_activ_2_dom;
    TextView edcf2_activ_2_dom_title;
    TextView edcf2_activ_2_korp;
    TextView edcf2_activ_2_korp_title;
    TextView edcf2_activ_2_kvar;
    TextView edcf2_activ_2_kvar_title;
    TextView edcf2_activ_2_komn;
    TextView edcf2_activ_2_komn_title;
    TextView edcf2_activ_2_time;
    TextView edcf2_activ_2_time_title;
    TextView edcf2_activ_2_date;
    TextView edcf2_activ_2_date_title;
    TextView edcf2_activ_2_telf;
    TextView edcf2_activ_2_telf_title;

    TextView edcf2_activ_2_comm_title;

    TextView edcf2_activ_2_datetime_title;

    Button edcf2_activ_2_homeaddress;
    Button edcf2_activ_2_calladdress;
    Button edcf2_activ_2_clearaddress;

    Button edcf2_activ_2_sendactive;

    CheckView edcf2_activ_2_avtopoly;
    RelativeLayout edcf2_activ_2_sendconteiner;

    TextView edcf_activ_3_value;
    TextView edcf_activ_3_value_title;
    TextView edcf_activ_2_value;
    TextView edcf_activ_2_value_title;
    TextView edcf_activ_1_value;
    TextView edcf_activ_1_value_title;

    /**
     * Detail panels for result110 options 2, 3, 4, 6 and 7 and for noresult110 options 8 and 9.
     * onCreateView hides them at start; CheckerChanger2 and update_form show each one when its box
     * is checked.
     */
    RelativeLayout edcf2_result110_2_value;
    RelativeLayout edcf2_result110_3_value;
    RelativeLayout edcf2_result110_4_value;
    RelativeLayout edcf2_result110_6_value;
    RelativeLayout edcf2_result110_7_value;
    RelativeLayout edcf2_noresult110_8_value;
    RelativeLayout edcf2_noresult110_9_value;

    TextView edcf2_result110_2_hosp_time_title;
    TextView edcf2_result110_2_hosp_time;
    TextView edcf2_result110_2_hosp_staff_title;
    TextView edcf2_result110_2_hosp_staff;

    TextView edcf2_result110_3_hosp_title;
    TextView edcf2_result110_3_hosp;
    TextView edcf2_result110_3_hosp_time_title;
    TextView edcf2_result110_3_hosp_time;
    TextView edcf2_result110_3_hosp_staff_title;
    TextView edcf2_result110_3_hosp_staff;

    TextView edcf2_result110_4_team_time_title;
    TextView edcf2_result110_4_team_time;
    TextView edcf2_result110_4_team_title;
    TextView edcf2_result110_4_team;

    TextView edcf2_result110_6_time;
    TextView edcf2_result110_6_time_title;
    TextView edcf2_result110_6_date;
    TextView edcf2_result110_6_date_title;

    TextView edcf2_result110_7_time;
    TextView edcf2_result110_7_time_title;
    TextView edcf2_result110_7_date;
    TextView edcf2_result110_7_date_title;

    TextView edcf2_noresult110_8_time;
    TextView edcf2_noresult110_8_time_title;
    TextView edcf2_noresult110_8_date;
    TextView edcf2_noresult110_8_date_title;

    TextView edcf2_noresult110_9_time;
    TextView edcf2_noresult110_9_time_title;
    TextView edcf2_noresult110_9_address;
    TextView edcf2_noresult110_9_address_title;

    TextView edcf2_dopdata;
    TextView edcf2_dopdata_title;

    TextView edcf2_transport_sostoyanie;
    TextView edcf2_transport_sostoyanie_title;

    TextView edcf2_calltopolic1_komu_title;
    TextView edcf2_calltopolic1_komu;
    TextView edcf2_calltopolic1_time;
    TextView edcf2_calltopolic1_time_title;
    TextView edcf2_calltopolic1_prinyal;
    TextView edcf2_calltopolic1_prinyal_title;

    TextView edcf2_calltopolic2_komu_title;
    TextView edcf2_calltopolic2_komu;
    TextView edcf2_calltopolic2_time;
    TextView edcf2_calltopolic2_time_title;
    TextView edcf2_calltopolic2_prinyal;
    TextView edcf2_calltopolic2_prinyal_title;

    /**
     * Progress bar that pleasewait shows while an active-visit send is pending; sendActiv hides it
     * early when a reply arrives.
     */
    ProgressBar tab8_progress;

    /**
     * Broadcast intent shared by the whole fragment. onCreate limits it to this app's package,
     * update_form adds END_LOAD to it and removes it after sending, and save110 sends a copy
     * carrying END_SAVE so that the shared instance never keeps a save extra.
     */
    Intent i = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");

    /**
     * Creates the empty CallInfo and registers four observers on the activity-scoped
     * CallViewModel. LiveData delivers to observers bound to this lifecycle only once the fragment
     * is started, which happens after onCreateView has assigned every view that update_form and
     * initInterface write to. getActivity() has to be non-null here, because the broadcast intent
     * takes the package name from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogClass.LogToView(new Object() {}, "<<<===== \"onCreate\"======>>>");
        // With the package set, sendBroadcast on this intent reaches only receivers inside this
        // app's package.
        i.setPackage(getActivity().getPackageName());
        EDCF_call = new CallInfo();

        // Because the provider is scoped to the activity, the other tabs of the same activity get
        // this same ViewModel instance and its LiveData.
        callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);
        // Full call update. When friendly_fire is true, this one update is skipped and the flag is
        // cleared. Otherwise the whole JSON replaces EDCF_call's, is parsed with mode 1, and the
        // form is redrawn with 0, so update_form also broadcasts END_LOAD.
        callViewModel.getSelectedItem().observe(this,
                json-> {
                    if(friendly_fire) {
                        LogClass.LogToView(new Object() {}, "Этот фрагмент инициатор события - не реагируем");
                        friendly_fire = false;
                    } else {
                        LogClass.LogToView(new Object() {}, "Произошло обновление callViewModel в восьмом фрагменте");
                        EDCF_call.json = json;
                        EDCF_call.parsJsonCall(1);
                        LogClass.LogToView(new Object() {}, "Разобрали вызов из json");
                        initInterface(0);
                    }
                }
        );
        // Update pushed from the first tab. The JSON is parsed into a temporary CallInfo, and only
        // hospital time, TISP, the receiving staff, KUDA and the main diagnosis are copied; every
        // other EDCF_call field keeps its value. The redraw uses 1, so no END_LOAD broadcast
        // follows.
        callViewModel.getTab1data().observe(this, 
          json -> {
              LogClass.LogToView(new Object() {}, "Произошло обновление callViewModel в восьмом фрагменте из первого");
              CallInfo info = new CallInfo();
              info.json = json;
              info.parsJsonCall(1);

              EDCF_call.hospTime = info.hospTime;
              EDCF_call.TISP = info.TISP;
              EDCF_call.kto_prinyal_in_STA = info.kto_prinyal_in_STA;
              EDCF_call.KUDA = info.KUDA;
              EDCF_call.DIAG_OSN = info.DIAG_OSN;

              LogClass.LogToView(new Object() {}, "Разобрали вызов из json");
              initInterface(1);
              }
        );
        // Update pushed from another tab. The same parse-then-copy approach limits the change to
        // patient identity and document fields (extid, home address, SNILS, SPOL, smo, policy
        // dates, typed, INF2, INF5, document issuer and date). The redraw uses 1, with no
        // broadcast.
        callViewModel.getTabData().observe(this,
                json -> {
                    LogClass.LogToView(new Object() {}, "Произошло обновление callViewModel в восьмом фрагменте из первого");
                    CallInfo info = new CallInfo();
                    info.json = json;
                    info.parsJsonCall(1);

                    EDCF_call.extid = info.extid;
                    EDCF_call.homeaddress = info.homeaddress;
                    EDCF_call.SNILS = info.SNILS;
                    EDCF_call.SPOL = info.SPOL;
                    EDCF_call.smo = info.smo;
                    EDCF_call.polis_date_in = info.polis_date_in;
                    EDCF_call.polis_date_out = info.polis_date_out;
                    EDCF_call.typed = info.typed;
                    EDCF_call.INF2 = info.INF2;
                    EDCF_call.INF5 = info.INF5;
                    EDCF_call.docKemVydan = info.docKemVydan;
                    EDCF_call.docKogdaVydan = info.docKogdaVydan;

                    LogClass.LogToView(new Object() {}, "Разобрали вызов из json");
                    initInterface(1);
                }
        );
        // The savetab_8 event is only logged here; no data is collected or saved in reaction to
        // it.
        callViewModel.getEvent().observe(this, event-> {
            LogClass.LogToView(new Object() {}, "Пришло событие: "+event);
            if(event.equals("savetab_8")) {
                LogClass.LogToView(new Object() {}, "необходимо сохранить даные с восьмой вкладки");
            }
        });
        // Directory that backs every list picker in this fragment: districts, cities, streets,
        // polyclinics and notification recipients.
        spr = new Directory();
    }

    /**
     * Redraws the views from EDCF_call. An acceptIdEvent of 0 makes update_form broadcast
     * END_LOAD; any other value skips the broadcast.
     */
    void initInterface(int acceptIdEvent) {
        update_form(EDCF_call, acceptIdEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogClass.LogToView(new Object() {}, "fragmet is destroyed");
    }

    /**
     * Counter driven only by onCliccalltopolice_komu.
     */
    int count_calltopolice_komu = 0;

    /**
     * Moves the counter from 0 to 1 and leaves any other value alone; the argument is not used.
     */
    public void onCliccalltopolice_komu(int i) {
        if (count_calltopolice_komu == 0) {
            count_calltopolice_komu = 1;
        }
    }

    /**
     * Inflates edcf_tab_8 and wires every field to its editor. Order matters: the CheckerChanger2
     * instances are created while views further down are still null, and the explicit GONE calls
     * made after them override whatever visibility those changers set. The method ends by reading
     * the default district code for the city picker.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edcf_tab_8, container, false);

        // Configuration(1) supplies the switches used in this method. rslt110 and brslt110 hide
        // the two result110 sections, and spr_izvsns decides whether notification recipients come
        // from a list or from free text.
        Configuration.DopConf dc = new Configuration(1).getCurrentDopConf();
        // The local named edcf2_fr47_2 holds the view with id edcf2_fr47_1, which rslt110
        // controls; result110_field holds id edcf2_fr47_2, which brslt110 controls.
        RelativeLayout edcf2_fr47_2 = view.findViewById(R.id.edcf2_fr47_1);
        RelativeLayout result110_field = view.findViewById(R.id.edcf2_fr47_2);

        form = (EditDataCallForm2) getActivity();

        if(!dc.rslt110)
            edcf2_fr47_2.setVisibility(View.GONE);
        if(!dc.brslt110)
            result110_field.setVisibility(View.GONE);

        // Each array element is an assignment expression, so this one statement both sets every
        // heading field and collects the headings for the styling loop.
        titles = new TextView[]{
                edcf2_effect_mer_title = view.findViewById(R.id.edcf2_effect_mer_title)
                ,edcf2_effect_result_title = view.findViewById(R.id.edcf2_effect_result_title)
                ,edcf2_activ_title = view.findViewById(R.id.edcf2_activ_title)
                ,edcf2_dostavka_title = view.findViewById(R.id.edcf2_dostavka_title)
                ,edcf2_transport_title = view.findViewById(R.id.edcf2_transport_title)
                ,edcf2_calltopolic1_title = view.findViewById(R.id.edcf2_calltopolic1_title)
                ,edcf2_calltopolic2_title = view.findViewById(R.id.edcf2_calltopolic2_title)
                ,edcf2_noresult110_title = view.findViewById(R.id.edcf2_noresult110_title)
                ,edcf2_result110_title = view.findViewById(R.id.edcf2_result110_title)
                ,edcf2_calldopdata_title = view.findViewById(R.id.edcf2_calldopdata_title)
        };
        for (TextView ti : titles) {
            ti.setTypeface(MyApplication.font);
            ti.setTextSize(20);
        }
        tab8_progress = view.findViewById(R.id.tab8_progress);

        // The send container is shown only when the services config enables activ_view; otherwise
        // it is GONE and takes no space.
        edcf2_activ_2_sendconteiner = view.findViewById(R.id.edcf2_activ_2_sendconteiner);
        if (MyApplication.getDC().services.activ_view) {
            edcf2_activ_2_sendconteiner.setVisibility(View.VISIBLE);
        } else {
            edcf2_activ_2_sendconteiner.setVisibility(View.GONE);
        }
        edcf2_activ_2_calladdress = view.findViewById(R.id.edcf2_activ_2_calladdress);
        edcf2_activ_2_homeaddress = view.findViewById(R.id.edcf2_activ_2_homeaddress);
        edcf2_activ_2_clearaddress = view.findViewById(R.id.edcf2_activ_2_clearaddress);
        edcf2_activ_2_calladdress.setTypeface(MyApplication.font);
        edcf2_activ_2_homeaddress.setTypeface(MyApplication.font);
        edcf2_activ_2_clearaddress.setTypeface(MyApplication.font);
        // These tags are the keys that onClick switches on. A view routed to onClick with any
        // other tag, or with no tag at all (valueOf gives "null"), makes it throw
        // IllegalStateException.
        edcf2_activ_2_calladdress.setTag("address_dialog_btn_setcall");
        edcf2_activ_2_homeaddress.setTag("address_dialog_btn_sethome");
        edcf2_activ_2_clearaddress.setTag("address_dialog_btn_clear");
        edcf2_activ_2_calladdress.setOnClickListener(this);
        edcf2_activ_2_homeaddress.setOnClickListener(this);
        edcf2_activ_2_clearaddress.setOnClickListener(this);

        edcf2_activ_2_sendactive = view.findViewById(R.id.edcf2_activ_2_sendactive);
        edcf2_activ_2_sendactive.setTypeface(MyApplication.font);
        edcf2_activ_2_sendactive.setTag("address_dialog_btn_sendactive");
        edcf2_activ_2_sendactive.setOnClickListener(this);

        // Groups are built in this order: activ, dostavka, effect_result, transport, result110,
        // noresult110. Every CheckerChanger2 shares one initEnd, which tests each dependent box
        // for null because the boxes of later groups are still unassigned while the earlier
        // changers are set up.
        activ_group = new CheckView[] {
                edcf_activ_1 = view.findViewById(R.id.edcf2_activ_1),
                edcf_activ_2 = view.findViewById(R.id.edcf2_activ_2),
                edcf_activ_3 = view.findViewById(R.id.edcf2_activ_3)
        };
        activ = new CheckerChanger2(activ_group);
        activ.init();
        dostavka_group = new CheckView[]{
                edcf_dostavka_1 = view.findViewById(R.id.edcf2_dostavka_1),
                edcf_dostavka_2 = view.findViewById(R.id.edcf2_dostavka_2),
                edcf_dostavka_3 = view.findViewById(R.id.edcf2_dostavka_3)
        };
        new CheckerChanger2(dostavka_group).init();

        effect_result_group = new CheckView[] {
            edcf_effect_result_1 = view.findViewById(R.id.edcf2_effect_result_1)
            ,edcf_effect_result_2 = view.findViewById(R.id.edcf2_effect_result_2)
            ,edcf_effect_result_3 = view.findViewById(R.id.edcf2_effect_result_3)
        };
        new CheckerChanger2(effect_result_group).init();

        effect_transport_group =new CheckView[] {
            edcf_transport_1 = view.findViewById(R.id.edcf2_transport_1)
            ,edcf_transport_2 = view.findViewById(R.id.edcf2_transport_2)
        };
        new CheckerChanger2(effect_transport_group).init();

        result110_group = new CheckView[] {
             edcf2_result110_1 = view.findViewById(R.id.edcf2_result110_1)
            ,edcf2_result110_2 = view.findViewById(R.id.edcf2_result110_2)
            ,edcf2_result110_3 = view.findViewById(R.id.edcf2_result110_3)
            ,edcf2_result110_4 = view.findViewById(R.id.edcf2_result110_4)
            ,edcf2_result110_5 = view.findViewById(R.id.edcf2_result110_5)
            ,edcf2_result110_6 = view.findViewById(R.id.edcf2_result110_6)
            ,edcf2_result110_7 = view.findViewById(R.id.edcf2_result110_7)
        };
        new CheckerChanger2(result110_group).init();

        edcf2_activ_2_avtopoly = view.findViewById(R.id.edcf2_activ_2_avtopoly);
        // Checking auto-detect blanks the polyclinic text and makes it unclickable, so no manual
        // choice can be made. Unchecking restores the stored PLNK name. Either way the flag goes
        // into activ_poly, where the send branch in onClick and sendActiv read it.
        edcf2_activ_2_avtopoly.setCheckViewListener(new CheckView.CheckViewListener() {
            @Override
            public void onCheck(Object tag, boolean check) {
                if (check) {
                    edcf_activ_2_value.setText("");
                    edcf_activ_2_value.setClickable(false);
                } else {
                    edcf_activ_2_value.setText(EDCF_call.PLNK);
                    edcf_activ_2_value.setClickable(true);
                }
                EDCF_call.activ_poly.setAutoDetectPolyclinic(check);
            }

            @Override
            public void onCheckID(Object id, boolean check, String value) {

            }
        });

        // activ_avtoPoly controls only whether the auto-detect box is visible; a hidden box still
        // gets its check from activ_poly in update_form.
        if (MyApplication.getDC().services.activ_avtoPoly){
            edcf2_activ_2_avtopoly.setVisibility(View.VISIBLE);
        } else {
            edcf2_activ_2_avtopoly.setVisibility(View.GONE);
        }

        edcf2_result110_2_value = view.findViewById(R.id.edcf2_result110_2_value);
        edcf2_result110_3_value = view.findViewById(R.id.edcf2_result110_3_value);
        edcf2_result110_4_value = view.findViewById(R.id.edcf2_result110_4_value);
        edcf2_result110_6_value = view.findViewById(R.id.edcf2_result110_6_value);
        edcf2_result110_7_value = view.findViewById(R.id.edcf2_result110_7_value);

        // These panels start hidden here even if a changer showed them above; update_form reopens
        // the ones whose boxes are checked.
        edcf2_result110_2_value.setVisibility(View.GONE);
        edcf2_result110_3_value.setVisibility(View.GONE);
        edcf2_result110_4_value.setVisibility(View.GONE);
        edcf2_result110_6_value.setVisibility(View.GONE);
        edcf2_result110_7_value.setVisibility(View.GONE);

        edcf2_activ_2_container = view.findViewById(R.id.edcf2_activ_2_container);

        edcf2_result110_2_hosp_time = view.findViewById(R.id.edcf2_result110_2_hosp_time);
        edcf2_result110_2_hosp_time_title = view.findViewById(R.id.edcf2_result110_2_hosp_time_title);
        // Each value view is paired with its title in a ResizeTvEv and given the shared height1;
        // the same pairing repeats for almost every field below.
        ResizeTvEv reznqr = new ResizeTvEv(edcf2_result110_2_hosp_time_title, edcf2_result110_2_hosp_time);
        reznqr.setHeight1(MyApplication.height1);

        edcf2_result110_2_hosp_staff = view.findViewById(R.id.edcf2_result110_2_hosp_staff);
        edcf2_result110_2_hosp_staff_title = view.findViewById(R.id.edcf2_result110_2_hosp_staff_title);
        ResizeTvEv reznqr23 = new ResizeTvEv(edcf2_result110_2_hosp_staff_title, edcf2_result110_2_hosp_staff);
        reznqr23.setHeight1(MyApplication.height1);

        edcf2_result110_3_hosp_time = view.findViewById(R.id.edcf2_result110_3_hosp_time);
        edcf2_result110_3_hosp_time_title = view.findViewById(R.id.edcf2_result110_3_hosp_time_title);
        ResizeTvEv reznqr24 = new ResizeTvEv(edcf2_result110_3_hosp_time_title, edcf2_result110_3_hosp_time);
        reznqr24.setHeight1(MyApplication.height1);

        edcf2_result110_3_hosp = view.findViewById(R.id.edcf2_result110_3_hosp);
        edcf2_result110_3_hosp_title = view.findViewById(R.id.edcf2_result110_3_hosp_title);
        ResizeTvEv reznqr25 = new ResizeTvEv(edcf2_result110_3_hosp_title, edcf2_result110_3_hosp);
        reznqr25.setHeight1(MyApplication.height1);

        edcf2_result110_3_hosp_staff = view.findViewById(R.id.edcf2_result110_3_hosp_staff);
        edcf2_result110_3_hosp_staff_title = view.findViewById(R.id.edcf2_result110_3_hosp_staff_title);
        ResizeTvEv reznqr26 = new ResizeTvEv(edcf2_result110_3_hosp_staff_title, edcf2_result110_3_hosp_staff);
        reznqr26.setHeight1(MyApplication.height1);

        edcf2_result110_4_team_time = view.findViewById(R.id.edcf2_result110_4_team_time);
        edcf2_result110_4_team_time_title = view.findViewById(R.id.edcf2_result110_4_team_time_title);
        ResizeTvEv reznqr27 = new ResizeTvEv(edcf2_result110_4_team_time_title, edcf2_result110_4_team_time);
        reznqr27.setHeight1(MyApplication.height1);

        // Each field gets its own DialogsAdapter, because titleSetText is stored on the adapter
        // and becomes the dialog title. Reassigning the local afterwards does not touch listener
        // objects already attached to earlier views. The integer mode and the listener chosen
        // (time, date, text, big text, measurement or AD) differ from field to field.
        DialogsAdapter adapter;
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_result110_4_team_time_title.getText().toString();
        edcf2_result110_4_team_time.setOnClickListener(adapter.onClickSetTimeListener);

        edcf2_result110_4_team = view.findViewById(R.id.edcf2_result110_4_team);
        edcf2_result110_4_team_title = view.findViewById(R.id.edcf2_result110_4_team_title);
        ResizeTvEv reznqr28 = new ResizeTvEv(edcf2_result110_4_team_title, edcf2_result110_4_team);
        reznqr28.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_result110_4_team_title.getText().toString();
        edcf2_result110_4_team.setOnClickListener(adapter.onClickSetTextListener);

        edcf2_result110_6_time = view.findViewById(R.id.edcf2_result110_6_time);
        edcf2_result110_6_time_title = view.findViewById(R.id.edcf2_result110_6_time_title);
        ResizeTvEv reznqr29 = new ResizeTvEv(edcf2_result110_6_time_title, edcf2_result110_6_time);
        reznqr29.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_result110_6_time_title.getText().toString();
        edcf2_result110_6_time.setOnClickListener(adapter.onClickSetTimeListener);

        edcf2_result110_6_date = view.findViewById(R.id.edcf2_result110_6_date);
        edcf2_result110_6_date_title = view.findViewById(R.id.edcf2_result110_6_date_title);
        ResizeTvEv reznqr30 = new ResizeTvEv(edcf2_result110_6_date_title, edcf2_result110_6_date);
        reznqr30.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_result110_6_date_title.getText().toString();
        edcf2_result110_6_date.setOnClickListener(adapter.onClickSetDateListener);

        edcf2_result110_7_time = view.findViewById(R.id.edcf2_result110_7_time);
        edcf2_result110_7_time_title = view.findViewById(R.id.edcf2_result110_7_time_title);
        ResizeTvEv reznqr31 = new ResizeTvEv(edcf2_result110_7_time_title, edcf2_result110_7_time);
        reznqr31.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_result110_7_time_title.getText().toString();
        edcf2_result110_7_time.setOnClickListener(adapter.onClickSetTimeListener);

        edcf2_result110_7_date = view.findViewById(R.id.edcf2_result110_7_date);
        edcf2_result110_7_date_title = view.findViewById(R.id.edcf2_result110_7_date_title);
        ResizeTvEv reznqr32 = new ResizeTvEv(edcf2_result110_7_date_title, edcf2_result110_7_date);
        reznqr32.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_result110_7_date_title.getText().toString();
        edcf2_result110_7_date.setOnClickListener(adapter.onClickSetDateListener);

        // Nine no-result options in one changer; only options 8 and 9 have detail panels, declared
        // below.
        noresult110_group = new CheckView[] {
             edcf2_noresult110_1 = view.findViewById(R.id.edcf2_noresult110_1)
            ,edcf2_noresult110_2 = view.findViewById(R.id.edcf2_noresult110_2)
            ,edcf2_noresult110_3 = view.findViewById(R.id.edcf2_noresult110_3)
            ,edcf2_noresult110_4 = view.findViewById(R.id.edcf2_noresult110_4)
            ,edcf2_noresult110_5 = view.findViewById(R.id.edcf2_noresult110_5)
            ,edcf2_noresult110_6 = view.findViewById(R.id.edcf2_noresult110_6)
            ,edcf2_noresult110_7 = view.findViewById(R.id.edcf2_noresult110_7)
            ,edcf2_noresult110_8 = view.findViewById(R.id.edcf2_noresult110_8)
            ,edcf2_noresult110_9 = view.findViewById(R.id.edcf2_noresult110_9)
        };
        new CheckerChanger2(noresult110_group).init();

        // Options 8 and 9 start hidden even if the changer above showed them; update_form and
        // CheckerChanger2 show them again when their boxes are checked.
        edcf2_noresult110_8_value = view.findViewById(R.id.edcf2_noresult110_8_value);
        edcf2_noresult110_9_value = view.findViewById(R.id.edcf2_noresult110_9_value);

        edcf2_noresult110_8_value.setVisibility(View.GONE);
        edcf2_noresult110_9_value.setVisibility(View.GONE);

        edcf2_noresult110_8_time = view.findViewById(R.id.edcf2_noresult110_8_time);
        edcf2_noresult110_8_time_title = view.findViewById(R.id.edcf2_noresult110_8_time_title);
        ResizeTvEv reznqr33 = new ResizeTvEv(edcf2_noresult110_8_time_title, edcf2_noresult110_8_time);
        reznqr33.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_noresult110_8_time_title.getText().toString();
        edcf2_noresult110_8_time.setOnClickListener(adapter.onClickSetTimeListener);

        edcf2_noresult110_8_date = view.findViewById(R.id.edcf2_noresult110_8_date);
        edcf2_noresult110_8_date_title = view.findViewById(R.id.edcf2_noresult110_8_date_title);
        ResizeTvEv reznqr34 = new ResizeTvEv(edcf2_noresult110_8_date_title, edcf2_noresult110_8_date);
        reznqr34.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_noresult110_8_date_title.getText().toString();
        edcf2_noresult110_8_date.setOnClickListener(adapter.onClickSetDateListener);

        edcf2_noresult110_9_time = view.findViewById(R.id.edcf2_noresult110_9_time);
        edcf2_noresult110_9_time_title = view.findViewById(R.id.edcf2_noresult110_9_time_title);
        ResizeTvEv reznqr35 = new ResizeTvEv(edcf2_noresult110_9_time_title, edcf2_noresult110_9_time);
        reznqr35.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_noresult110_9_time_title.getText().toString();
        edcf2_noresult110_9_time.setOnClickListener(adapter.onClickSetTimeListener);

        // The address for option 9 opens the big-text editor instead of the one-line one.
        edcf2_noresult110_9_address = view.findViewById(R.id.edcf2_noresult110_9_address);
        edcf2_noresult110_9_address_title = view.findViewById(R.id.edcf2_noresult110_9_address_title);
        ResizeTvEv reznqr36 = new ResizeTvEv(edcf2_noresult110_9_address_title, edcf2_noresult110_9_address);
        reznqr36.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_noresult110_9_address_title.getText().toString();
        edcf2_noresult110_9_address.setOnClickListener(adapter.onClickSetBigTextListener);

        edcf_activ_3_value = view.findViewById(R.id.edcf2_activ_3_value);
        edcf_activ_3_value_title = view.findViewById(R.id.edcf2_activ_3_value_title);

        ResizeTvEv reznqr37 = new ResizeTvEv(edcf_activ_3_value_title, edcf_activ_3_value);
        reznqr37.setHeight1(MyApplication.height1);
        // The editor for the third active option uses a fixed title string instead of text read
        // from its title view.
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = "ДРУГОЕ (УКАЗАТЬ)";
        edcf_activ_3_value.setOnClickListener(adapter.onClickSetBigTextListener);

        // The value and title of the third option stay hidden until its box is checked;
        // CheckerChanger2 clears the text again when it is unchecked.
        edcf_activ_3_value.setVisibility(View.GONE);
        edcf_activ_3_value_title.setVisibility(View.GONE);

        edcf_activ_2_value = view.findViewById(R.id.edcf2_activ_2_value);
        edcf_activ_2_value_title = view.findViewById(R.id.edcf2_activ_2_value_title);

        ResizeTvEv reznqr38 = new ResizeTvEv(edcf_activ_2_value_title, edcf_activ_2_value);
        reznqr38.setHeight1(MyApplication.height1);

        // The active-address container stays hidden until the second option is checked. Tapping
        // the polyclinic value opens the two-level picker in onClickPoli2, which is ignored while
        // auto-detect is on.
        edcf2_activ_2_container.setVisibility(View.GONE);
        edcf_activ_2_value.setOnClickListener( v-> {
            onClickPoli2();
        });

        edcf2_activ_2_rjon = view.findViewById(R.id.edcf2_activ_2_rjon);
        edcf2_activ_2_rjon_title = view.findViewById(R.id.edcf2_activ_2_rjon_title);
        ResizeTvEv reznqr40 = new ResizeTvEv(edcf2_activ_2_rjon_title, edcf2_activ_2_rjon);
        reznqr40.setHeight1(MyApplication.height1);
        // District, city and street are routed through onClick by tag rather than through an
        // adapter; the city list depends on the chosen district, and the street list depends on
        // the city.
        edcf2_activ_2_rjon.setTag("address_dialog_rajon");

        edcf2_activ_2_city = view.findViewById(R.id.edcf2_activ_2_city);
        edcf2_activ_2_city_title = view.findViewById(R.id.edcf2_activ_2_city_title);
        ResizeTvEv reznqr41 = new ResizeTvEv(edcf2_activ_2_city_title, edcf2_activ_2_city);
        reznqr41.setHeight1(MyApplication.height1);
        edcf2_activ_2_city.setTag("address_dialog_city");

        edcf2_activ_2_ulic = view.findViewById(R.id.edcf2_activ_2_ulic);
        edcf2_activ_2_ulic_title = view.findViewById(R.id.edcf2_activ_2_ulic_title);
        ResizeTvEv reznqr42 = new ResizeTvEv(edcf2_activ_2_ulic_title, edcf2_activ_2_ulic);
        reznqr42.setHeight1(MyApplication.height1);
        edcf2_activ_2_ulic.setTag("address_dialog_ulic");

        edcf2_activ_2_dom = view.findViewById(R.id.edcf2_activ_2_dom);
        edcf2_activ_2_dom_title = view.findViewById(R.id.edcf2_activ_2_dom_title);
        ResizeTvEv reznqr43 = new ResizeTvEv(edcf2_activ_2_dom_title, edcf2_activ_2_dom);
        reznqr43.setHeight1(MyApplication.height1);
        // House, building, flat and room are plain text. save110 copies them into activaddress;
        // until then they exist only in the views.
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_activ_2_dom_title.getText().toString();
        edcf2_activ_2_dom.setOnClickListener(adapter.onClickSetTextListener);

        edcf2_activ_2_korp = view.findViewById(R.id.edcf2_activ_2_korp);
        edcf2_activ_2_korp_title = view.findViewById(R.id.edcf2_activ_2_korp_title);
        ResizeTvEv reznqr44 = new ResizeTvEv(edcf2_activ_2_korp_title, edcf2_activ_2_korp);
        reznqr44.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_activ_2_korp_title.getText().toString();
        edcf2_activ_2_korp.setOnClickListener(adapter.onClickSetTextListener);

        edcf2_activ_2_kvar = view.findViewById(R.id.edcf2_activ_2_kvar);
        edcf2_activ_2_kvar_title = view.findViewById(R.id.edcf2_activ_2_kvar_title);
        ResizeTvEv reznqr45 = new ResizeTvEv(edcf2_activ_2_kvar_title, edcf2_activ_2_kvar);
        reznqr45.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_activ_2_kvar_title.getText().toString();
        edcf2_activ_2_kvar.setOnClickListener(adapter.onClickSetTextListener);

        edcf2_activ_2_komn = view.findViewById(R.id.edcf2_activ_2_komn);
        edcf2_activ_2_komn_title = view.findViewById(R.id.edcf2_activ_2_komn_title);
        ResizeTvEv reznqr46 = new ResizeTvEv(edcf2_activ_2_komn_title, edcf2_activ_2_komn);
        reznqr46.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_activ_2_komn_title.getText().toString();
        edcf2_activ_2_komn.setOnClickListener(adapter.onClickSetTextListener);

        edcf2_activ_2_rjon.setOnClickListener(this);
        edcf2_activ_2_city.setOnClickListener(this);
        edcf2_activ_2_ulic.setOnClickListener(this);

        edcf2_activ_2_time = view.findViewById(R.id.edcf2_activ_2_time);
        edcf2_activ_2_time_title = view.findViewById(R.id.edcf2_activ_2_time_title);
        ResizeTvEv reznqr47 = new ResizeTvEv(edcf2_activ_2_time_title, edcf2_activ_2_time);
        reznqr47.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_activ_2_time_title.getText().toString();
        edcf2_activ_2_time.setOnClickListener(adapter.onClickSetTimeListener);

        // A one-element array lets the anonymous listener change the open guard. The guard is
        // reset only in onReturn, so taps made while the phone dialog is open do nothing.
        int[] phone_count_open = {0};

        edcf2_activ_2_telf = view.findViewById(R.id.edcf2_activ_2_telf);
        edcf2_activ_2_telf_title = view.findViewById(R.id.edcf2_activ_2_telf_title);
        ResizeTvEv reznqr48 = new ResizeTvEv(edcf2_activ_2_telf_title, edcf2_activ_2_telf);
        reznqr48.setHeight1(MyApplication.height1);
        edcf2_activ_2_telf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (phone_count_open[0] == 0) {
                        phone_count_open[0] = 1;
                        int width = 0;
                        String old_text = edcf2_activ_2_telf.getText().toString();
                        // The current phone text pre-fills the editor, and the dialog is titled
                        // for the active's phone number.
                        EditTextDialog dialog = new EditTextDialog(getActivity(), 12, old_text, width, "НОМЕР ТЕЛЕФОНА АКТИВА");
                        EditTextDialog.EditTextDialogListener editTextDialogListener = new EditTextDialog.EditTextDialogListener() {
                            @Override
                            public void onReturn(String currText) {
                                LogClass.LogToView(new Object() {}, "Результат ввода НОМЕР ТЕЛЕФОНА: " + currText);
                                // Spaces, hyphens and parentheses are removed before storing, so
                                // "(12) 34-56" becomes "123456". save110 does not read this view,
                                // which makes this the only place the number reaches activ_poly.
                                currText = currText.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
                                edcf2_activ_2_telf.setText(currText);
                                EDCF_call.activ_poly.setPhoneNumber(currText);
                                phone_count_open[0] = 0;
                            }
                        };
                        if (!dialog.isShowing()) {
                            dialog.setEditTextDialogListener(editTextDialogListener);
                            dialog.show();
                        }
                    }
                } catch (Exception ex) {
                    LogClass.LogToView(new Object() {}, "onClick error: " + ex);
                }
            }
        });

        edcf2_activ_2_date = view.findViewById(R.id.edcf2_activ_2_date);
        edcf2_activ_2_date_title = view.findViewById(R.id.edcf2_activ_2_date_title);
        ResizeTvEv reznqr49 = new ResizeTvEv(edcf2_activ_2_date_title, edcf2_activ_2_date);
        reznqr49.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 2);
        adapter.titleSetText = edcf2_activ_2_date_title.getText().toString();
        edcf2_activ_2_date.setOnClickListener(adapter.onClickSetDateListener);


        // The date-time and comment headings of the active block are styled like section titles;
        // after a send, the comment heading also shows the send status.
        edcf2_activ_2_datetime_title = view.findViewById(R.id.edcf2_activ_2_datetime_title);
        edcf2_activ_2_datetime_title.setTypeface(MyApplication.font);
        edcf2_activ_2_datetime_title.setTextSize(20);

        edcf2_activ_2_comm_title = view.findViewById(R.id.edcf2_activ_2_comm_title);
        edcf2_activ_2_comm_title.setTypeface(MyApplication.font);
        edcf2_activ_2_comm_title.setTextSize(20);



        edcf_activ_1_value = view.findViewById(R.id.edcf2_activ_1_value);
        edcf_activ_1_value_title = view.findViewById(R.id.edcf2_activ_1_value_title);

        ResizeTvEv reznqr39 = new ResizeTvEv(edcf_activ_1_value_title, edcf_activ_1_value);
        reznqr39.setHeight1(MyApplication.height1);

        // Hidden until the first active option is checked. Its text follows the "через N часов"
        // form that onClickNeedActiv parses back, and a tap opens that hours editor.
        edcf_activ_1_value.setVisibility(View.GONE);
        edcf_activ_1_value_title.setVisibility(View.GONE);
        edcf_activ_1_value.setOnClickListener( v-> {
            onClickNeedActiv();
        });

        // The ad_izm field uses the AD listener with mode 0; the six measurement fields after it
        // use the measurement listener with mode 10.
        edcf_effect_mer_ad_izm = view.findViewById(R.id.edcf2_effect_mer_ad_izm);

        edcf_effect_mer_ad_izm_title = view.findViewById(R.id.edcf2_effect_mer_ad_izm_title);
        ResizeTvEv reznqr52 = new ResizeTvEv(edcf_effect_mer_ad_izm_title, edcf_effect_mer_ad_izm);
        reznqr52.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf_effect_mer_ad_izm_title.getText().toString();
        edcf_effect_mer_ad_izm.setOnClickListener(adapter.onClickSetADListener);

        edcf_effect_mer_puls = view.findViewById(R.id.edcf2_effect_mer_puls);

        edcf_effect_mer_puls_title = view.findViewById(R.id.edcf2_effect_mer_puls_title);
        ResizeTvEv reznqr53 = new ResizeTvEv(edcf_effect_mer_puls_title, edcf_effect_mer_puls);
        reznqr53.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 10);
        adapter.titleSetText = edcf_effect_mer_puls_title.getText().toString();
        edcf_effect_mer_puls.setOnClickListener(adapter.onClickSetIzmListener);

        edcf_effect_mer_chss = view.findViewById(R.id.edcf2_effect_mer_chss);

        edcf_effect_mer_chss_title = view.findViewById(R.id.edcf2_effect_mer_chss_title);
        ResizeTvEv reznqr54 = new ResizeTvEv(edcf_effect_mer_chss_title, edcf_effect_mer_chss);
        reznqr54.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 10);
        adapter.titleSetText = edcf_effect_mer_chss_title.getText().toString();
        edcf_effect_mer_chss.setOnClickListener(adapter.onClickSetIzmListener);

        edcf_effect_mer_chd = view.findViewById(R.id.edcf2_effect_mer_chd);

        edcf_effect_mer_chd_title = view.findViewById(R.id.edcf2_effect_mer_chd_title);
        ResizeTvEv reznqr55 = new ResizeTvEv(edcf_effect_mer_chd_title, edcf_effect_mer_chd);
        reznqr55.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 10);
        adapter.titleSetText = edcf_effect_mer_chd_title.getText().toString();
        edcf_effect_mer_chd.setOnClickListener(adapter.onClickSetIzmListener);

        edcf_effect_mer_temp = view.findViewById(R.id.edcf2_effect_mer_temp);

        edcf_effect_mer_temp_title = view.findViewById(R.id.edcf2_effect_mer_temp_title);
        ResizeTvEv reznqr56 = new ResizeTvEv(edcf_effect_mer_temp_title, edcf_effect_mer_temp);
        reznqr56.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 10);
        adapter.titleSetText = edcf_effect_mer_temp_title.getText().toString();
        edcf_effect_mer_temp.setOnClickListener(adapter.onClickSetIzmListener);

        edcf_effect_mer_pulsoxymetria = view.findViewById(R.id.edcf2_effect_mer_pulsoxymetria);

        edcf_effect_mer_pulsoxymetria_title = view.findViewById(R.id.edcf2_effect_mer_pulsoxymetria_title);
        ResizeTvEv reznqr57 = new ResizeTvEv(edcf_effect_mer_pulsoxymetria_title, edcf_effect_mer_pulsoxymetria);
        reznqr57.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 10);
        adapter.titleSetText = edcf_effect_mer_pulsoxymetria_title.getText().toString();
        edcf_effect_mer_pulsoxymetria.setOnClickListener(adapter.onClickSetIzmListener);

        edcf_effect_mer_glukometria = view.findViewById(R.id.edcf2_effect_mer_glukometria);

        edcf_effect_mer_glukometria_title = view.findViewById(R.id.edcf2_effect_mer_glukometria_title);
        ResizeTvEv reznqr58 = new ResizeTvEv(edcf_effect_mer_glukometria_title, edcf_effect_mer_glukometria);
        reznqr58.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 10);
        adapter.titleSetText = edcf_effect_mer_glukometria_title.getText().toString();
        edcf_effect_mer_glukometria.setOnClickListener(adapter.onClickSetIzmListener);

        // The transport state and the extra-data fields below use setHeight2 with both heights and
        // open the big-text editor.
        edcf2_transport_sostoyanie = view.findViewById(R.id.edcf2_transport_sostoyanie);

        edcf2_transport_sostoyanie_title = view.findViewById(R.id.edcf2_transport_sostoyanie_title);
        ResizeTvEv reznqr59 = new ResizeTvEv(edcf2_transport_sostoyanie_title, edcf2_transport_sostoyanie);
        reznqr59.setHeight2(MyApplication.height2,MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_transport_sostoyanie_title.getText().toString();
        edcf2_transport_sostoyanie.setOnClickListener(adapter.onClickSetBigTextListener);

        edcf2_calltopolic1_komu = view.findViewById(R.id.edcf2_calltopolic1_komu);
        edcf2_calltopolic1_komu_title = view.findViewById(R.id.edcf2_calltopolic1_komu_title);
        ResizeTvEv reznqr9 = new ResizeTvEv(edcf2_calltopolic1_komu_title, edcf2_calltopolic1_komu);
        reznqr9.setHeight1(MyApplication.height1);
        // With spr_izvsns on, the first recipient is picked from the Directory notification list
        // in onClockIzv1; with it off, it is free text through a DialogsAdapter.
        if (dc.spr_izvsns) {
            edcf2_calltopolic1_komu.setOnClickListener(v-> onClockIzv1());
        } else {
            adapter = new DialogsAdapter(getActivity(), 0);
            adapter.titleSetText = edcf2_calltopolic1_komu_title.getText().toString();
            edcf2_calltopolic1_komu.setOnClickListener(adapter.onClickSetTextListener);
        }
        edcf2_calltopolic1_time = view.findViewById(R.id.edcf2_calltopolic1_time);
        edcf2_calltopolic1_time_title = view.findViewById(R.id.edcf2_calltopolic1_time_title);
        ResizeTvEv reznqr10 = new ResizeTvEv(edcf2_calltopolic1_time_title, edcf2_calltopolic1_time);
        reznqr10.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_calltopolic1_time_title.getText().toString();
        edcf2_calltopolic1_time.setOnClickListener(adapter.onClickSetTimeListener);
        edcf2_calltopolic1_prinyal = view.findViewById(R.id.edcf2_calltopolic1_prinyal);
        edcf2_calltopolic1_prinyal_title = view.findViewById(R.id.edcf2_calltopolic1_prinyal_title);
        ResizeTvEv reznqr11 = new ResizeTvEv(edcf2_calltopolic1_prinyal_title, edcf2_calltopolic1_prinyal);
        reznqr11.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_calltopolic1_prinyal_title.getText().toString();
        edcf2_calltopolic1_prinyal.setOnClickListener(adapter.onClickSetTextListener);

        edcf2_calltopolic2_komu = view.findViewById(R.id.edcf2_calltopolic2_komu);
        edcf2_calltopolic2_komu_title = view.findViewById(R.id.edcf2_calltopolic2_komu_title);
        ResizeTvEv reznqr12 = new ResizeTvEv(edcf2_calltopolic2_komu_title, edcf2_calltopolic2_komu);
        reznqr12.setHeight1(MyApplication.height1);
        // The same switch applies to the second recipient, which uses onClockIzv2.
        if (dc.spr_izvsns) {
            edcf2_calltopolic2_komu.setOnClickListener(v-> onClockIzv2());
        } else {
            adapter = new DialogsAdapter(getActivity(), 0);
            adapter.titleSetText = edcf2_calltopolic2_komu_title.getText().toString();
            edcf2_calltopolic2_komu.setOnClickListener(adapter.onClickSetTextListener);
        }
        edcf2_calltopolic2_time = view.findViewById(R.id.edcf2_calltopolic2_time);
        edcf2_calltopolic2_time_title = view.findViewById(R.id.edcf2_calltopolic2_time_title);
        ResizeTvEv reznqr13 = new ResizeTvEv(edcf2_calltopolic2_time_title, edcf2_calltopolic2_time);
        reznqr13.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 1);
        adapter.titleSetText = edcf2_calltopolic2_time_title.getText().toString();
        edcf2_calltopolic2_time.setOnClickListener(adapter.onClickSetTimeListener);
        edcf2_calltopolic2_prinyal = view.findViewById(R.id.edcf2_calltopolic2_prinyal);
        edcf2_calltopolic2_prinyal_title = view.findViewById(R.id.edcf2_calltopolic2_prinyal_title);
        ResizeTvEv reznqr14 = new ResizeTvEv(edcf2_calltopolic2_prinyal_title, edcf2_calltopolic2_prinyal);
        reznqr14.setHeight1(MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_calltopolic2_prinyal_title.getText().toString();
        edcf2_calltopolic2_prinyal.setOnClickListener(adapter.onClickSetTextListener);

        edcf2_dopdata = view.findViewById(R.id.edcf2_dopdata);
        edcf2_dopdata_title = view.findViewById(R.id.edcf2_dopdata_title);
        ResizeTvEv reznqr15 = new ResizeTvEv(edcf2_dopdata_title, edcf2_dopdata);
        reznqr15.setHeight2(MyApplication.height2, MyApplication.height1);
        adapter = new DialogsAdapter(getActivity(), 0);
        adapter.titleSetText = edcf2_dopdata_title.getText().toString();
        edcf2_dopdata.setOnClickListener(adapter.onClickSetBigTextListener);

        // Default district code for the city picker, used in onClick when the district text is too
        // short to supply one.
        def_rj = new License(null).SSMP_ID;

        return view;
    }

    /**
     * Open guards for the two recipient lists, cleared when their list returns. The isNotADIS
     * flags are set to true when an item with id "-500" is picked.
     */
    int count_open_izv1 = 0;
    boolean isNotADISizv1 = false;
    int count_open_izv2 = 0;
    boolean isNotADISizv2 = false;

    /**
     * Shows the notification recipients from spr.getIzvsn() as code and name items. A pick with an
     * empty value changes nothing. Id "-1" clears the field, id "-500" sets isNotADISizv1 and
     * shows the value, id "-2" leaves the field as it is, and any other id shows the value. Only
     * the view changes here; save110 later copies it into IZV1.
     */
    private void onClockIzv1() {
        if (count_open_izv1 == 0) {
            count_open_izv1 = 1;
            LogClass.LogToView(new Object() {}, "Нажат выбор КОМУ ИЗВЕЩЕНИЕ 1");
            ArrayList<Directory.Izvsn> izvsn = spr.getIzvsn();
            ArrayList<ListViewRecycleAdapter.ListItem> listItems = new ArrayList<>();
            for (Directory.Izvsn iz : izvsn) {
                listItems.add(new ListViewRecycleAdapter.ListItem(iz.kod, iz.name));
            }
            ListDialog listDialog = new ListDialog(getContext(), listItems, "ИЗВЕЩЕНИЕ 1. КОМУ", 4);
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {}, "Выбрано ИЗВЕЩЕНИЕ 1. КОМУ: " + selected_value.value + "  selected_value.id=" + selected_value.id);
                    if (!selected_value.value.equals("")) {
                        if(selected_value.id.equals(String.valueOf(-1))) {
                            edcf2_calltopolic1_komu.setText("");

                        } else if(selected_value.id.equals(String.valueOf(-500))) {
                            isNotADISizv1 = true;
                            edcf2_calltopolic1_komu.setText(selected_value.value);
                        } else {
                            if (selected_value.id.equals(String.valueOf(-2))) {
                            } else {
                                edcf2_calltopolic1_komu.setText(selected_value.value);
                            }
                        }
                    }
                    count_open_izv1 = 0;
                }
            });
            listDialog.show();
        }
    }

    /**
     * Same picker as onClockIzv1 for the second recipient, writing the second recipient view and
     * isNotADISizv2; save110 copies the view into IZV2.
     */
    private void onClockIzv2() {
        if (count_open_izv2 == 0) {
            count_open_izv2 = 1;
            LogClass.LogToView(new Object() {}, "Нажат выбор КОМУ ИЗВЕЩЕНИЕ 2");
            ArrayList<Directory.Izvsn> izvsn = spr.getIzvsn();
            ArrayList<ListViewRecycleAdapter.ListItem> listItems = new ArrayList<>();
            for (Directory.Izvsn iz : izvsn) {
                listItems.add(new ListViewRecycleAdapter.ListItem(iz.kod, iz.name));
            }
            ListDialog listDialog = new ListDialog(getContext(), listItems, "ИЗВЕЩЕНИЕ 2. КОМУ", 4);
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {}, "Выбрано ИЗВЕЩЕНИЕ 2. КОМУ: " + selected_value.value + "  selected_value.id=" + selected_value.id);
                    if (!selected_value.value.equals("")) {
                        if(selected_value.id.equals(String.valueOf(-1))) {
                            edcf2_calltopolic2_komu.setText("");

                        } else if(selected_value.id.equals(String.valueOf(-500))) {
                            isNotADISizv2 = true;
                            edcf2_calltopolic2_komu.setText(selected_value.value);
                        } else {
                            if (selected_value.id.equals(String.valueOf(-2))) {
                            } else {
                                edcf2_calltopolic2_komu.setText(selected_value.value);
                            }
                        }
                    }
                    count_open_izv2 = 0;
                }
            });
            listDialog.show();
        }
    }

    /**
     * Open guard for onClickPoli2, cleared when the district list returns.
     */
    int count_onClickPoli2 = 0;

    /**
     * Two-level polyclinic picker. The first list shows the districts from getRajon2 as "code
     * name", so code 7 named X shows as "7 X". The second list shows that district's polyclinics.
     * The chosen polyclinic's name and id go into EDCF_call, and getPolyData(false) then fills
     * activ_poly without sending.
     */
    public void onClickPoli2() {
        LogClass.LogToView(new Object() {}, "Нажат выбор Поликлиники");
        // Does nothing while auto-detect is checked, matching the avtopoly listener that makes the
        // value unclickable in that state.
        if (!edcf2_activ_2_avtopoly.getCheck() && count_onClickPoli2 == 0) {
            count_onClickPoli2 = 1;
            LogClass.LogToView2(new Object() {}, "Нажат выбор Поликлиники1");
            ArrayList<ListViewRecycleAdapter.ListItem> listItems = new ArrayList<>();
            for (Directory.Rajon r : spr.getRajon2()) {
                listItems.add(new ListViewRecycleAdapter.ListItem(r.kod, r.kod + " " + r.name));
            }
            LogClass.LogToView(new Object() {}, "Размер списка " + listItems.size() + "====================== ");
            ListDialog listDialog = new ListDialog(getContext(), listItems, "РАЙОН ПОЛИКЛИНИКИ");
            listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                    LogClass.LogToView(new Object() {}, "Выбран резултат название: " + selected_value.value);
                    LogClass.LogToView(new Object() {}, "Выбран резултат id: " + selected_value.id);
                    // With an empty value nothing changes. Id "-1" stores "-1" as PLNK_RJON
                    // without opening the second list, id "-2" changes nothing, and any other id
                    // becomes PLNK_RJON and opens the polyclinic list for it.
                    if (!selected_value.value.equals("")) {
                        if(selected_value.id.equals(String.valueOf(-1))) {
                            EDCF_call.PLNK_RJON = selected_value.id;
                        } else {
                            if (selected_value.id.equals(String.valueOf(-2))) {
                            } else {
                                EDCF_call.PLNK_RJON = selected_value.id;
                                ArrayList<Directory.StretObj> poli = spr.getStretPoliByRjon(EDCF_call.PLNK_RJON);
                                ArrayList<ListViewRecycleAdapter.ListItem> listItems = new ArrayList<>();
                                for (Directory.StretObj r : poli) {
                                    listItems.add(new ListViewRecycleAdapter.ListItem(r.kod, r.name));
                                }
                                LogClass.LogToView(new Object() {}, "Размер списка " + listItems.size() + "====================== ");
                                ListDialog listDialog = new ListDialog(getContext(), listItems, "ПОЛИКЛИНИКА");
                                listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                                    @Override
                                    public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                                        LogClass.LogToView(new Object() {}, "Выбрана поликлиника название: " + selected_value.value);
                                        LogClass.LogToView(new Object() {}, "Выбрана поликлиника id: " + selected_value.id);
                                        // In the polyclinic list, id "-1" clears only the visible
                                        // name and leaves PLNK and PLNK_ID unchanged; id "-2"
                                        // changes nothing.
                                        if (!selected_value.value.equals("")) {
                                            if(selected_value.id.equals(String.valueOf(-1))) {
                                                edcf_activ_2_value.setText("");
                                            } else {
                                                if (selected_value.id.equals(String.valueOf(-2))) {
                                                } else {
                                                    edcf_activ_2_value.setText(selected_value.value);
                                                    EDCF_call.PLNK = selected_value.value;
                                                    EDCF_call.PLNK_ID = selected_value.id;
                                                    // Name and id are stored first because getPolyData
                                                    // reads PLNK_ID to find the directory object and its
                                                    // adis_id.
                                                    getPolyData(false);
                                                }
                                            }
                                        }
                                        count_onClickPoli2 = 0;
                                    }
                                });
                                listDialog.show();
                            }
                        }
                    }
                    // The guard is cleared as soon as the district list returns, including the
                    // path that has just shown the polyclinic list, so the guard does not cover
                    // that second list.
                    count_onClickPoli2 = 0;
                }
            });
            listDialog.show();
        }
    }

    /**
     * Open guard for the hours editor, reset in its onReturn.
     */
    int count_open_needactiv = 0;

    /**
     * Edits the number of hours for the first active option. The number already shown is extracted
     * to pre-fill the editor, and the reply is written back as "через N" plus the matching Russian
     * word for hours.
     */
    public void onClickNeedActiv() {
        if (count_open_needactiv == 0) {
            count_open_needactiv = 1;
            LogClass.LogToView(new Object() {}, "Нажат ввод времени актива");
            int max_length = 50;
            String value="";
            if(edcf_activ_1_value.getText().toString().length() > 0)
                value = edcf_activ_1_value.getText().toString().split(" ")[1].replace("_","");
            EditIZMDialog dialog = new EditIZMDialog(getContext(), max_length, value, 1, "ЧЕРЕЗ СКОЛЬКО ЧАСОВ");
            EditIZMDialog.EditIZMDialogListener editIZMDialogListener = new EditIZMDialog.EditIZMDialogListener() {
                @Override
                public void onReturn(String currText) {
                    LogClass.LogToView(new Object() {}, "Результат ввода ЧЕРЕЗ СКОЛЬКО ЧАСОВ: " + currText);
                    // A blank reply leaves the text unchanged but still clears the guard and
                    // closes the keyboard. A non-blank reply has to parse as an int.
                    if (!currText.replace(" ", "").equals("")) {
                        int chas = Integer.parseInt(currText);
                        String chasov = " часов";
                        // Trace of the word choice: 0, 12 and 20 get " часов" (ends in 0, or
                        // between 5 and 20); 3 and 22 get " часа" (last digit 2 to 4); 1 and 21
                        // get " час"; 25 falls through every test and keeps the default " часов".
                        if (chas % 10 == 0 || (chas > 4 && chas < 21))
                            chasov = " часов";
                        else if(chas % 10 > 1 && chas % 10 < 5)
                            chasov= " часа";
                        else if(chas % 10 == 1)
                            chasov= " час";
                        edcf_activ_1_value.setText("через " + currText + chasov);
                    }
                    count_open_needactiv = 0;
                    KeyBoard.closeKeyboard(getContext());
                }
            };
            if (!dialog.isShowing()) {
                dialog.setEditIZMDialogListener(editIZMDialogListener);
                dialog.show();
            }
        }
    }

    /**
     * Disables the send button and shows the progress bar, then restores both after 35000 ms. The
     * delayed restore still runs even if a reply has already restored them.
     */
    void pleasewait() {
        edcf2_activ_2_sendactive.setClickable(false);
        tab8_progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(
                () -> {
                    edcf2_activ_2_sendactive.setClickable(true);
                    tab8_progress.setVisibility(View.GONE);
                },
                35000);
    }

    /**
     * Same as pleasewait() with a caller-given delay in milliseconds; sendActiv passes the
     * configured activ_timeout, the same value given to ActiveAdapter.
     */
    void pleasewait(int timeout) {
        edcf2_activ_2_sendactive.setClickable(false);
        tab8_progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(
                () -> {
                    edcf2_activ_2_sendactive.setClickable(true);
                    tab8_progress.setVisibility(View.GONE);
                },
                timeout);
    }

    /**
     * Dispatches on the view's tag. Pickers write both the view and EDCF_call.activaddress
     * directly. The three address buttons run save110(1) first, change activaddress, then redraw
     * with update_form(…, 1), so text typed into the views is not lost when the redraw overwrites
     * them.
     */
    @Override
    public void onClick(View view) {
        switch (String.valueOf(view.getTag())){
            case "address_dialog_city":
            {
                LogClass.LogToView(new Object() {}, "Нажали address_dialog_city");
                // If the first word of the district text is exactly one character long, the city
                // picker does not open: "7 X" returns here. An empty text gives a zero-length word
                // and continues.
                if(edcf2_activ_2_rjon.getText().toString().split(" ")[0].trim().length() == 1) {
                    return;
                }
                // A district text longer than four characters supplies its first word as the code,
                // so "12 X" gives "12". Shorter text, such as an empty one, is replaced by the
                // default district def_rj, which is written to the view and to activaddress.rjon.
                if(edcf2_activ_2_rjon.getText().toString().length() > 4) {
                    rj_str = edcf2_activ_2_rjon.getText().toString().split(" ")[0].trim();
                } else {
                    // If building the default district throws, the exception is only logged, and
                    // rj_str keeps its last value, which starts as a single space.
                    try {
                        Directory.Rajon rajon = new Directory.Rajon();
                        rajon.setFromKod(def_rj);
                        edcf2_activ_2_rjon.setText(rajon.getAdisString());
                        EDCF_call.activaddress.rjon = rajon.getAdisString();
                        rj_str = def_rj;
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {}, "Значение не int: " + e);
                    }
                }

                LogClass.LogToView(new Object() {}, "выбираем населеный пункт ("+rj_str.trim()+")");
                ArrayList<Directory.StretCity> stretCity = spr.getStretCity(rj_str);
                ArrayList<ListViewRecycleAdapter.ListItem> listItems = new ArrayList<>();
                for (Directory.StretCity str_city : stretCity) {
                    listItems.add(new ListViewRecycleAdapter.ListItem(str_city.kod, str_city.name));
                }
                    ListDialog listDialog = new ListDialog(getActivity(), listItems, "ВЫБЕРИТЕ НАСЕЛЕННЫЙ ПУНКТ", 4);
                listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                    @Override
                    public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                        LogClass.LogToView(new Object() {}, "Выбран населенный пункт: " + selected_value.value+"  selected_value.id="+selected_value.id);
                        // An empty value changes nothing. Id "-1" clears the city and currentCity.
                        // Id "-500" keeps the typed name and gives currentCity kod "-500", which
                        // makes the street picker switch to free text. Id "-2" changes nothing,
                        // and any other id builds currentCity from the name and district.
                        if (!selected_value.value.equals("")) {
                            if(selected_value.id.equals(String.valueOf(-1))) {
                                edcf2_activ_2_city.setText("");
                                currentCity = null;
                            } else if(selected_value.id.equals(String.valueOf(-500))) {
                                edcf2_activ_2_city.setText(selected_value.value);
                                currentCity = new Directory.StretCity();
                                currentCity.kod = "-500";
                                currentCity.name = selected_value.value;
                            } else {
                                if (selected_value.id.equals(String.valueOf(-2))) {
                                } else {
                                    edcf2_activ_2_city.setText(selected_value.value);
                                    currentCity = new Directory.StretCity(selected_value.value, rj_str);
                                }
                            }
                            // The street is cleared only when the city differs from OLD_CITY,
                            // which update_form sets. Starting from A, picking B clears the
                            // street; picking A again afterwards does not, because OLD_CITY is
                            // still A until the next update_form.
                            EDCF_call.activaddress.city = edcf2_activ_2_city.getText().toString();
                            if (!OLD_CITY.equals(EDCF_call.activaddress.city)) {
                                edcf2_activ_2_ulic.setText("");
                                EDCF_call.activaddress.ulic = "";
                            }
                        }
                    }
                });
                listDialog.show();
            }
            break;
            case "address_dialog_ulic":
            {
                LogClass.LogToView(new Object() {}, "Нажали address_dialog_ulic");
                // Uses the same one-character district check as the city picker before offering
                // streets.
                if(edcf2_activ_2_rjon.getText().toString().split(" ")[0].trim().length() == 1) {
                    return;
                }
                // If no city was picked since the fragment was created, currentCity is rebuilt
                // from the stored city name and the current rj_str.
                if(currentCity == null)
                    currentCity = new Directory.StretCity(EDCF_call.activaddress.city, rj_str);
                // A known city code leads to a list of its streets. A city with an empty code, or
                // the "-500" free-typed city, leads to a free-text street editor instead.
                if(currentCity!=null && !currentCity.kod.equals("") && !currentCity.kod.equals("-500")){
                    LogClass.LogToView(new Object() {}, "выбираем улицу в населенном пункте");
                    ArrayList<Directory.StretObj> stretObjs = spr.getStretStreetForOwner(currentCity.kod, rj_str);
                    ArrayList<ListViewRecycleAdapter.ListItem> listItems = new ArrayList<>();
                    for (Directory.StretObj str_obj : stretObjs) {
                        listItems.add(new ListViewRecycleAdapter.ListItem(str_obj.kod, str_obj.name));
                    }
                    LogClass.LogToView(new Object() {}, "Размер списка " + listItems.size());
                    ListDialog listDialog = new ListDialog(getActivity(), listItems, "ВЫБЕРИТЕ УЛИЦУ", 4);
                    listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                        @Override
                        public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                            LogClass.LogToView(new Object() {}, "Выбрана улица: " + selected_value.value);
                            if (!selected_value.value.equals("")) {
                                // Id "-1" clears the street and id "-2" keeps it; the view text is
                                // then copied to activaddress for every non-empty value.
                                if(selected_value.id.equals(String.valueOf(-1))) {
                                    edcf2_activ_2_ulic.setText("");
                                } else {
                                    if (selected_value.id.equals(String.valueOf(-2))) {
                                    } else {
                                        edcf2_activ_2_ulic.setText(selected_value.value);
                                    }
                                }
                                EDCF_call.activaddress.ulic = edcf2_activ_2_ulic.getText().toString();
                            }
                        }
                    });
                    listDialog.show();
                }
                else
                {
                    try {
                        // The count_open guard stops a second street editor from opening while one
                        // is showing; it is reset in onReturn.
                        if (count_open==0) {
                            count_open=1;
                            int width = 0;
                            String last_text = edcf2_activ_2_ulic.getText().toString();
                            EditTextDialog dialog = new EditTextDialog(getActivity(), 50, last_text, width, "УЛИЦА");
                            EditTextDialog.EditTextDialogListener editTextDialogListener = new EditTextDialog.EditTextDialogListener() {
                                @Override
                                public void onReturn(String currText) {
                                    LogClass.LogToView(new Object() {}, "Результат ввода УЛИЦА: " + currText);
                                    // A free-typed street is stored in upper case, both in the
                                    // view and in activaddress.ulic.
                                    edcf2_activ_2_ulic.setText(currText.toUpperCase());
                                    EDCF_call.activaddress.ulic = edcf2_activ_2_ulic.getText().toString();
                                    count_open = 0;
                                }
                            };
                            if (!dialog.isShowing()) {
                                dialog.setEditTextDialogListener(editTextDialogListener);
                                dialog.show();
                            }
                        }
                    } catch (Exception ex) {
                        LogClass.LogToView(new Object() {}, "onClick error: " + ex);
                    }
                }
            }
            break;
            case "address_dialog_btn_clear":
            {
                LogClass.LogToView(new Object() {}, "Нажали address_dialog_btn_clear");
                // Collects the current view values into EDCF_call first, so only the active
                // address is wiped when the redraw overwrites every field.
                save110(1);
                EDCF_call.activaddress.clear();
                update_form(EDCF_call, 1);
            }
            break;
            case "address_dialog_btn_sendactive":
            {
                LogClass.LogToView(new Object() {}, "Нажали address_dialog_btn_sendactive");
                // Trace of the send test. With auto-detect on, the KLADR code has to be non-null
                // and non-blank. With it off, a non-null code is enough, even an empty one. A null
                // code always leads to the missing-KLADR toast.
                if ((EDCF_call.activaddress.kladr != null && (!EDCF_call.activaddress.kladr.isBlank() || !EDCF_call.activ_poly.isAutoDetectPolyclinic()))) {
                    // Without a main diagnosis code, a toast is shown and nothing is sent.
                    if(EDCF_call.DIAG_OSN.KOD.isBlank()){
                        new ToastMessage(getContext(), "НЕ ВЫБРАН ДИАГНОЗ").show();
                        return;
                    }
                    // A manual polyclinic is resolved in getPolyData(true), which calls sendActiv
                    // after a successful lookup. With auto-detect the visit is sent straight away.
                    // setBySpr runs only when the address is not flagged isNoADIS.
                    if (!EDCF_call.activ_poly.isAutoDetectPolyclinic()) {
                        if (!EDCF_call.activaddress.isNoADIS)
                            EDCF_call.activaddress.setBySpr();
                        getPolyData(true);
                    } else {
                        sendActiv();
                    }
                } else {
                    new ToastMessage(getContext(), "ОТСУТСТВУЕТ КЛАДР АДРЕСА").show();
                }
            }
            break;
            case "address_dialog_rajon":
            {
                LogClass.LogToView(new Object() {}, "Нажали address_dialog_rajon");
                // District picker for the active address, built from getRajon (the polyclinic
                // picker uses getRajon2). Id "-2" keeps the text, id "-1" clears it, and any other
                // id sets it and clears the city view; activaddress.city itself is not cleared
                // here.
                ArrayList<ListViewRecycleAdapter.ListItem> listItems = new ArrayList<>();
                for (Directory.Rajon r : spr.getRajon()) {
                    listItems.add(new ListViewRecycleAdapter.ListItem(r.kod, r.kod+" "+r.name));
                }
                LogClass.LogToView(new Object() {}, "Размер списка " + listItems.size());
                ListDialog listDialog = new ListDialog(getContext(), listItems, "ВЫБЕРИТЕ РАЙОН");
                listDialog.setListDialogListener(new ListDialog.ListDialogListener() {
                    @Override
                    public void onReturn(ListViewRecycleAdapter.ListItem selected_value) {
                        LogClass.LogToView(new Object() {}, "Выбран район: " + selected_value.value);
                        LogClass.LogToView(new Object() {}, "Выбран район2: " + selected_value.id);
                        if (!selected_value.value.isEmpty()) {
                            if (selected_value.id.equals(String.valueOf(-2))) {
                                //продолжаем
                            } else if(selected_value.id.equals(String.valueOf(-1))) {
                                edcf2_activ_2_rjon.setText("");
                            } else {
                                edcf2_activ_2_rjon.setText(selected_value.value);
                                edcf2_activ_2_city.setText("");
                            }
                        }
                        // Runs even when the value is empty, so activaddress.rjon always ends up
                        // matching the view text.
                        EDCF_call.activaddress.rjon = edcf2_activ_2_rjon.getText().toString();
                    }
                });
                listDialog.show();
            }
            break;
            case "address_dialog_btn_setcall":
            {
                LogClass.LogToView(new Object() {}, "Нажали address_dialog_btn_setcall");
                // Copies the caller's address into the active address after saving the current
                // view values; the redraw then shows it.
                save110(1);
                EDCF_call.activaddress.set(EDCF_call.calladdress);//вызывающий;
                update_form(EDCF_call, 1);
            }
            break;
            case "address_dialog_btn_sethome":
            {
                LogClass.LogToView(new Object() {}, "Нажали address_dialog_btn_sethome");
                // Copies the stored home address, which the tab-data observer can update, into the
                // active address.
                save110(1);
                EDCF_call.activaddress.set(EDCF_call.homeaddress);//сохраненный дом;
                update_form(EDCF_call, 1);
            }
            break;
            default:
                // Reached for any tag not listed above.
                throw new IllegalStateException("Unexpected value: " + view.getTag());
        }
    }

    /**
     * Looks up the adis_id of directory object PLNK_ID and asks the translator service for the
     * matching organisation. On success it stores the polyclinic code, name, LPU oid and LPU name
     * in activ_poly, and sends the visit only when sendActiv is true. An empty PLNK_ID or blank
     * adis_id produces a toast. An empty translator address does nothing at all, with no toast and
     * no send.
     */
    void getPolyData(boolean sendActiv) {
        LogClass.LogToView(new Object() {}, "Имеем на входе  id=" + EDCF_call.PLNK_ID);
        if (!EDCF_call.PLNK_ID.isEmpty()){
            String id = spr.getStretObjById(EDCF_call.PLNK_ID).adis_id;
            LogClass.LogToView(new Object() {}, "Имеем на входе  PLNK_OID=" + id);
            if (!id.isBlank()){
                if (!MyApplication.getDC().spr.adistranslater_address.isEmpty()){
                    Translater translater = new Translater(MyApplication.getDC().spr.adistranslater_address, false);
                    translater.setEvetsListener(new REST.RESTEventsListener() {
                        @Override
                        public void onEvent(String eventname, String eventvalue) {
                            LogClass.LogToView2(new Object() {},
                                    String.format("event=%s value=%s",eventname,eventvalue));
                        }

                        @Override
                        public void onResponse(String methodName, String code, JSONObject response) throws JSONException {
                            LogClass.LogToView2(new Object() {},
                                    String.format("methodName=%s code=%s ", methodName, code));
                            LogClass.LogToView2(new Object() {},
                                    String.format("response=%s ", response));
                            String message = "error.";
                            // The reply's "content" is mapped onto Retranslater with Gson. The
                            // polyclinic code is the MIS value selected by the configured
                            // activ_mis_id_name; the organisation name fills both the polyclinic
                            // and LPU names.
                            if (response.has("success") && response.getBoolean("success")) {
                                JSONObject jsonObject = response.getJSONObject("content");
                                Gson gson = new GsonBuilder().create();
                                Retranslater retranslater = gson.fromJson(jsonObject.toString(), Retranslater.class);
                                LogClass.LogToView2(new Object() {},
                                        String.format("organizationOid=%s ", retranslater.organizationOid));
                                String ecpId = retranslater.getMisValueById(MyApplication.getDC().services.activ_mis_id_name);
                                LogClass.LogToView2(new Object() {},
                                        String.format("ecpId=%s ", ecpId));
                                EDCF_call.activ_poly.setPoliclinicCode(ecpId);
                                EDCF_call.activ_poly.setPoliclinicName(retranslater.organizationName);
                                EDCF_call.activ_poly.setLpuOid(retranslater.organizationOid);
                                EDCF_call.activ_poly.setLpuName(retranslater.organizationName);
                                if (sendActiv)
                                    sendActiv();
                            } else {
                                // Error text: the whole response, replaced by "message" if
                                // present, then by "errors" if present, so "errors" wins. It is
                                // shown only on the send path; a lookup started from the picker
                                // fails silently.
                                message = response.toString();
                                if (response.has("message"))
                                    message = response.getString("message");
                                if (response.has("errors"))
                                    message = response.getString("errors");
                                if (sendActiv)
                                    new ToastMessage(getContext(), message).show();
                            }
                        }
                    });
                    // The lookup is keyed by the app's region and the directory's adis_id; the
                    // reply arrives in onResponse above.
                    translater.getByAdisCodeAndRegion(MyApplication.region, id);
                }
            } else new ToastMessage(getContext(), "В СПРАВОЧНИКЕ ОТСУТСТВУЕТ\nИДЕНТИФИКАТОР ПОЛИКЛИНИКИ").show();
        } else new ToastMessage(getContext(), "ОШИБКА ПРИ ОБРАБОТКЕ СПРАВОЧНИКА").show();
    }
    /**
     * Builds an ActiveAdapter from the configured address and timeout, loads it from EDCF_call,
     * and sends. Replies with an empty code are parsed for success and content. Replies with code
     * "error" show their message only when "result" is positive. pleasewait locks the button for
     * the same timeout.
     */
    void sendActiv (){
        ActiveAdapter activeDAO = new ActiveAdapter(MyApplication.getDC().services.activ_address, false, MyApplication.getDC().services.activ_timeout);
        activeDAO.setAdapterParams(EDCF_call);

        activeDAO.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onEvent(String eventname, String eventvalue) {

                LogClass.LogToView(new Object() {}, "event = " + eventname + " | value = " + eventvalue);
                // Only events named "error" reach the user; all other events are just logged.
                if (eventname.equals("error")) {
                    new ToastMessage(Realm.getApplicationContext(), eventvalue).show();
                }
            }

            @Override
            public void onResponse(String methodName, String code, JSONObject response) throws JSONException {
                // An empty code marks a normal reply. Any exception raised while parsing it, such
                // as a missing misId or registrationDate in content, is caught and logged, leaving
                // state set up to that point.
                if(code.isEmpty()){
                    try{
                        LogClass.LogToView(new Object() {}, "ответ: " + response.toString());
                        boolean success = false;
                        if (response.has("success"))
                            success = response.getBoolean("success");
                        if (response.has("message"))
                            if(!response.isNull("message"))
                            response.getString("message");
                        // Server messages are collected here and joined with newlines if the send
                        // is refused.
                        String[] massIzv = new String[0];
                        if (response.has("messages")) {
                            JSONArray jsonArray = response.getJSONArray("messages");
                            massIzv = new String[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                massIzv[i] = jsonArray.getString(i);
                            }
                        }
                        LogClass.LogToView2(new Object() {}, "activ success = " + success);
                        if (success) {
                            if (response.has("content")) {
                                JSONObject content = response.getJSONObject("content");
                                String misId = content.getString("misId");
                                EDCF_call.activ_poly.setMisId(misId);
                                String date = content.getString("registrationDate");
                                // Everything from the first period on is dropped, so
                                // "12:30:45.123" becomes "12:30:45".
                                date = date.split("\\.")[0];
                                EDCF_call.activ_poly.setRegistrationDate(date);
                                if(content.has("lpuOid"))
                                    if(!content.isNull("lpuOid"))
                                EDCF_call.activ_poly.setLpuOid(content.getString("lpuOid"));
                                if(content.has("lpuName"))
                                    if(!content.isNull("lpuName"))
                                EDCF_call.activ_poly.setLpuName(content.getString("lpuName"));
                                // The send counter grows by one per successful reply and drives
                                // the "send again (N)" label.
                                int size = EDCF_call.activ_poly.getCountSend() + 1;
                                EDCF_call.activ_poly.setCountSend(size);

                                // With automatic detection the polyclinic name comes only from
                                // this reply. When lpuName is missing or null, PLNK keeps its
                                // previous value.
                                if (EDCF_call.activ_poly.isAutoDetectPolyclinic() && content.has("lpuName") && !content.isNull("lpuName"))
                                    EDCF_call.PLNK = content.getString("lpuName");

                                // On success the button and progress bar are restored immediately.
                                // If content is missing, neither is restored here, and the delayed
                                // restore from pleasewait does it.
                                new ToastMessage(Realm.getApplicationContext(), "АКТИВ ОТПРАВЛЕН").show();
                                edcf2_activ_2_sendactive.setClickable(true);
                                tab8_progress.setVisibility(View.GONE);
                                // The polyclinic view takes the returned LPU name only under
                                // auto-detect. The comment heading shows the configured MIS name,
                                // the misId and the printed send date.
                                if (EDCF_call.activ_poly.getCountSend() > 0) {
                                    if(!EDCF_call.activ_poly.getLpuName().isBlank())
                                        if (EDCF_call.activ_poly.isAutoDetectPolyclinic())
                                        edcf_activ_2_value.setText(EDCF_call.activ_poly.getLpuName());
                                    edcf2_activ_2_comm_title.setText("Отправлен " + MyApplication.getDC().services.activ_mis + ": "
                                            + EDCF_call.activ_poly.getMisId() + " - " + EDCF_call.activ_poly.getDateSendActivPrint());
                                    String count = "ОТПРАВИТЬ АКТИВ ПОВТОРНО (" + String.valueOf(EDCF_call.activ_poly.getCountSend()) + ")";
                                    edcf2_activ_2_sendactive.setText(count);
                                }
                                // The host activity's save110(0) runs before this tab's redraw
                                // with 1, which sends no END_LOAD.
                                form.save110(0);
                                update_form(EDCF_call, 1);
                            }
                        } else {
                            // On a refused send each server message goes on its own line; with no
                            // "messages" array the toast text is empty.
                            edcf2_activ_2_sendactive.setClickable(true);
                            tab8_progress.setVisibility(View.GONE);
                            StringBuilder stringBuilder = new StringBuilder();
                            if (massIzv.length > 0) {
                                for (String m : massIzv) {
                                    stringBuilder.append(m);
                                    stringBuilder.append("\n");
                                }
                            }
                            new ToastMessage(Realm.getApplicationContext(), stringBuilder.toString()).show();
                        }
                    }catch (Exception ex){
                        LogClass.LogToView(new Object() {}, "response parsing errror"+"exeption:"+ex);
                    }
                }
                // Checked independently of the empty-code branch. A result of -1, which is also
                // the value when "result" is absent or null, shows nothing.
                if(code.equals("error")) {
                    try {
                        int result = -1;
                        String message = "";
                        if(response.has("result"))
                            if(!response.isNull("result"))
                                 result = response.getInt("result");
                        if (response.has("message"))
                            if(!response.isNull("message"))
                                message = response.getString("message");
                        if (result > 0)
                            new ToastMessage(Realm.getApplicationContext(), message).show();
                    }catch (JSONException ex){
                        LogClass.LogToView(new Object() {}, "exeption:"+ex);
                    }
                }
            }
        });
        // The request is started before the UI is locked, and the lock's timeout matches the
        // adapter's.
        activeDAO.sendActive();
        pleasewait(MyApplication.getDC().services.activ_timeout);
    }

    /**
     * Copies every view on this tab into EDCF_call. With acceptIdEvent 0 it also passes the call
     * to the host activity under "tab8" and broadcasts END_SAVE. Callers inside this fragment pass
     * 1, so that update_form can redraw from fresh data without a broadcast.
     */
    public void save110(int acceptIdEvent) {
        // The second active option marks POLI with "+" and takes PLNK from the visible polyclinic
        // text; otherwise POLI is empty and PLNK keeps its last value.
        if (edcf_activ_2.getCheck()) {EDCF_call.POLI = "+";EDCF_call.PLNK = edcf_activ_2_value.getText().toString();} else EDCF_call.POLI = "";
        EDCF_call.activaddress.dom = edcf2_activ_2_dom.getText().toString();
        EDCF_call.activaddress.korpus = edcf2_activ_2_korp.getText().toString();
        EDCF_call.activaddress.kvartira = edcf2_activ_2_kvar.getText().toString();
        EDCF_call.activaddress.komnata = edcf2_activ_2_komn.getText().toString();
        EDCF_call.activ_poly.setVisitDate(edcf2_activ_2_date.getText().toString());
        EDCF_call.activ_poly.setVisitTime(edcf2_activ_2_time.getText().toString());
        EDCF_call.izm_effekt.ad_izm = edcf_effect_mer_ad_izm.getText().toString();
        EDCF_call.izm_effekt.puls_izm = edcf_effect_mer_puls.getText().toString();
        EDCF_call.izm_effekt.chss_izm = edcf_effect_mer_chss.getText().toString();
        EDCF_call.izm_effekt.chd_izm= edcf_effect_mer_chd.getText().toString();
        EDCF_call.izm_effekt.temp_izm = edcf_effect_mer_temp.getText().toString();
        EDCF_call.izm_effekt.pulsoxymetria_izm = edcf_effect_mer_pulsoxymetria.getText().toString();
        EDCF_call.izm_effekt.glukometria_izm = edcf_effect_mer_glukometria.getText().toString();
        // Every group map is cleared and refilled from tag to checked state, so a tag that no box
        // carries any more drops out.
        EDCF_call.result_call.clear();
        for (CheckView c : effect_result_group)
            EDCF_call.result_call.put(c.getTag(), c.getCheck());
        EDCF_call.transport_type.clear();
        for (CheckView c : effect_transport_group)
            EDCF_call.transport_type.put(c.getTag(), c.getCheck());
        EDCF_call.activ.clear();
        for (CheckView c : activ_group) {
            EDCF_call.activ.put(c.getTag(), c.getCheck());
            // When several options are checked, the last one in group order sets activ_comment.
            // The == test matches because c is the very same view object as the option it is
            // compared with.
            if(c.getCheck() && c.getTag() == edcf_activ_1.getTag())
                EDCF_call.activ_comment = edcf_activ_1_value.getText().toString();
            if(c.getCheck() && c.getTag() == edcf_activ_2.getTag())
                EDCF_call.activ_comment = edcf_activ_2_value.getText().toString();
            if(c.getCheck() && c.getTag() == edcf_activ_3.getTag())
                EDCF_call.activ_comment = edcf_activ_3_value.getText().toString();
        }
        EDCF_call.result110.clear();
        for (CheckView c : result110_group)
            EDCF_call.result110.put(c.getTag(), c.getCheck());
        EDCF_call.result110_4_team_time = edcf2_result110_4_team_time.getText().toString();
        EDCF_call.result110_4_team = edcf2_result110_4_team.getText().toString();
        EDCF_call.result110_6_time = edcf2_result110_6_time.getText().toString();
        EDCF_call.result110_6_date = edcf2_result110_6_date.getText().toString();
        EDCF_call.result110_7_time = edcf2_result110_7_time.getText().toString();
        EDCF_call.result110_7_date = edcf2_result110_7_date.getText().toString();
        EDCF_call.noresult110_8_time = edcf2_noresult110_8_time.getText().toString();
        EDCF_call.noresult110_8_date = edcf2_noresult110_8_date.getText().toString();
        EDCF_call.noresult110_9_time = edcf2_noresult110_9_time.getText().toString();
        EDCF_call.noresult110_9_address = edcf2_noresult110_9_address.getText().toString();
        EDCF_call.noresult110.clear();
        for (CheckView c : noresult110_group)
            EDCF_call.noresult110.put(c.getTag(), c.getCheck());
        EDCF_call.transport_sost = edcf2_transport_sostoyanie.getText().toString();

        EDCF_call.dostavka.clear();
        for (CheckView c : dostavka_group)
            EDCF_call.dostavka.put(c.getTag(), c.getCheck());
        EDCF_call.IZV1 = edcf2_calltopolic1_komu.getText().toString();
        EDCF_call.TIZ1 = edcf2_calltopolic1_time.getText().toString();
        EDCF_call.PRI1 = edcf2_calltopolic1_prinyal.getText().toString();
        EDCF_call.IZV2 = edcf2_calltopolic2_komu.getText().toString();
        EDCF_call.TIZ2 = edcf2_calltopolic2_time.getText().toString();
        EDCF_call.PRI2 = edcf2_calltopolic2_prinyal.getText().toString();
        EDCF_call.primechaniya = edcf2_dopdata.getText().toString();
        if(acceptIdEvent == 0) {
            ((EditDataCallForm2) getActivity()).setCallInfo(EDCF_call, "tab8");
            // The END_SAVE extra goes on a copy, so the shared intent keeps no save extra.
            getContext().sendBroadcast(new Intent(i).putExtra("END_SAVE", "tab8"));
        }
    }



    /**
     * CheckerChanger extended with one initEnd used by every check group on this tab. Any group's
     * call re-syncs all the active and 110 detail panels, not only its own.
     */
    class CheckerChanger2 extends CheckerChanger{

        public CheckerChanger2(CheckView[] checks) {
            super(checks);
        }

        /**
         * After the base handling, shows each checked option's panel and hides the others. A
         * hidden panel's fields are cleared, so save110 stores empty values for them. The first
         * active option is reset to the "через _ часов" placeholder, which onClickNeedActiv reads
         * as empty.
         */
        @Override
        public void initEnd(String item_group, boolean checked) {
            super.initEnd(item_group, checked);
            if(edcf_activ_3 != null) {
                if (edcf_activ_3.getCheck()) {
                    edcf_activ_3_value.setVisibility(View.VISIBLE);
                    edcf_activ_3_value_title.setVisibility(View.VISIBLE);
                } else {
                    edcf_activ_3_value.setText("");
                    edcf_activ_3_value.setVisibility(View.GONE);
                    edcf_activ_3_value_title.setVisibility(View.GONE);
                }
            }
            if(edcf_activ_2 != null) {
                if (edcf_activ_2.getCheck()) {
                    edcf2_activ_2_container.setVisibility(View.VISIBLE);
                } else {
                    edcf_activ_2_value.setText("");
                    edcf2_activ_2_container.setVisibility(View.GONE);
                }
            }
            if(edcf_activ_1 != null) {
                if (edcf_activ_1.getCheck()) {
                    edcf_activ_1_value.setVisibility(View.VISIBLE);
                    edcf_activ_1_value_title.setVisibility(View.VISIBLE);
                } else {
                    edcf_activ_1_value.setText("через _ часов");
                    edcf_activ_1_value.setVisibility(View.GONE);
                    edcf_activ_1_value_title.setVisibility(View.GONE);
                }
            }

            if(edcf2_result110_2 != null) {
                if (edcf2_result110_2.getCheck()) {
                    edcf2_result110_2_value.setVisibility(View.VISIBLE);
                    String hosp_time = "";
                    // The hospital time shown is hospTime when it has any non-space character, and
                    // TISP otherwise.
                    if (EDCF_call.hospTime.replace(" ","").length() > 0)
                        hosp_time = EDCF_call.hospTime;
                    else
                        hosp_time = EDCF_call.TISP;
                    edcf2_result110_2_hosp_time.setText(hosp_time);
                    edcf2_result110_2_hosp_staff.setText(EDCF_call.kto_prinyal_in_STA.getFIO());
                } else {
                    edcf2_result110_2_value.setVisibility(View.GONE);
                    edcf2_result110_2_hosp_time.setText("");
                    edcf2_result110_2_hosp_staff.setText("");
                }
            }
            if(edcf2_result110_3 != null) {
                if (edcf2_result110_3.getCheck()) {
                    edcf2_result110_3_value.setVisibility(View.VISIBLE);
                    String hosp_time = "";
                    if (EDCF_call.hospTime.replace(" ","").length() > 0)
                        hosp_time = EDCF_call.hospTime;
                    else
                        hosp_time = EDCF_call.TISP;
                    edcf2_result110_3_hosp_time.setText(hosp_time);
                    // Option 3 also shows KUDA; staff names in both hospital options come from
                    // kto_prinyal_in_STA.
                    edcf2_result110_3_hosp.setText(EDCF_call.KUDA);
                    edcf2_result110_3_hosp_staff.setText(EDCF_call.kto_prinyal_in_STA.getFIO());
                } else {
                    edcf2_result110_3_value.setVisibility(View.GONE);
                    edcf2_result110_3_hosp_time.setText("");
                    edcf2_result110_3_hosp.setText("");
                    edcf2_result110_3_hosp_staff.setText("");
                }
            }
            if(edcf2_result110_4 != null) {
                if (edcf2_result110_4.getCheck()) {
                    edcf2_result110_4_value.setVisibility(View.VISIBLE);
                } else {
                    edcf2_result110_4_value.setVisibility(View.GONE);
                    edcf2_result110_4_team_time.setText("");
                    edcf2_result110_4_team.setText("");
                }
            }
            if(edcf2_result110_6 != null) {
                if (edcf2_result110_6.getCheck()) {
                    edcf2_result110_6_value.setVisibility(View.VISIBLE);
                } else {
                    edcf2_result110_6_value.setVisibility(View.GONE);
                    edcf2_result110_6_time.setText("");
                    edcf2_result110_6_date.setText("");
                }
            }
            if(edcf2_result110_7 != null) {
                if (edcf2_result110_7.getCheck()) {
                    edcf2_result110_7_value.setVisibility(View.VISIBLE);
                } else {
                    edcf2_result110_7_value.setVisibility(View.GONE);
                    edcf2_result110_7_time.setText("");
                    edcf2_result110_7_date.setText("");
                }
            }
            if(edcf2_noresult110_8 != null) {
                if (edcf2_noresult110_8.getCheck()) {
                    edcf2_noresult110_8_value.setVisibility(View.VISIBLE);
                } else {
                    edcf2_noresult110_8_value.setVisibility(View.GONE);
                    edcf2_noresult110_8_time.setText("");
                    edcf2_noresult110_8_date.setText("");
                }
            }
            if(edcf2_noresult110_9 != null) {
                if (edcf2_noresult110_9.getCheck()) {
                    edcf2_noresult110_9_value.setVisibility(View.VISIBLE);
                } else {
                    edcf2_noresult110_9_value.setVisibility(View.GONE);
                    edcf2_noresult110_9_time.setText("");
                    edcf2_noresult110_9_address.setText("");
                }
            }
        }

        @Override
        public void init() {
            super.init();
        }
    }

    /**
     * Directory for every list picker, created in onCreate.
     */
    Directory spr;

    /**
     * Activity-scoped ViewModel from onCreate; its four LiveData streams drive the redraws.
     */
    CallViewModel callViewModel;
    /**
     * The call being edited. onCreate's observers fill it, update_form reads it, save110 writes
     * it, and the address and send code change it directly.
     */
    CallInfo EDCF_call;
    /**
     * When true, the next full call update from the ViewModel is skipped once and the flag is
     * cleared.
     */
    boolean friendly_fire = false;
    /**
     * City recorded by the last update_form, compared with new city picks to decide whether the
     * street is cleared.
     */
    String OLD_CITY;

    /**
     * Writes EDCF_call into the views. The argument call is read only for the notification and
     * measurement fields; everything else comes from the EDCF_call field, which is what every
     * caller in this fragment passes. With acceptIdEvent 0 it broadcasts END_LOAD. The active
     * address is written at the end whether or not the second option is checked.
     */
    void update_form(CallInfo call,  int acceptIdEvent) {
        LogClass.LogToView(new Object() {}, "<<<===== \"update_form\"======>>>");

            edcf2_calltopolic1_komu.setText(call.IZV1);
            edcf2_calltopolic1_time.setText(call.TIZ1);
            edcf2_calltopolic1_prinyal.setText(call.PRI1);
            edcf2_calltopolic2_komu.setText(call.IZV2);
            edcf2_calltopolic2_time.setText(call.TIZ2);
            edcf2_calltopolic2_prinyal.setText(call.PRI2);
            edcf_effect_mer_ad_izm.setText(call.izm_effekt.ad_izm);
            edcf_effect_mer_puls.setText(call.izm_effekt.puls_izm);
            edcf_effect_mer_chss.setText(call.izm_effekt.chss_izm);
            edcf_effect_mer_chd.setText(call.izm_effekt.chd_izm);
            edcf_effect_mer_temp.setText(call.izm_effekt.temp_izm);
            edcf_effect_mer_pulsoxymetria.setText(call.izm_effekt.pulsoxymetria_izm);
            edcf_effect_mer_glukometria.setText(call.izm_effekt.glukometria_izm);

            // Restores the active options by matching each map key against box tags, ignoring
            // case. Boxes whose tag is missing from the map keep their current check.
            for (int i=0; i<EDCF_call.activ.getArray().size(); i++) {
                String tag = ((MapArray.Element) EDCF_call.activ.getArray().get(i)).getKey();
                boolean check = ((MapArray.Element) EDCF_call.activ.getArray().get(i)).getValueB();
                for (CheckView c : activ_group)
                    if (c.getTag().equalsIgnoreCase(tag))
                        c.setCheck(check);
            }
            checkCeckGroup(EDCF_call.dostavka, dostavka_group);
            checkCeckGroup(EDCF_call.result_call, effect_result_group);
            checkCeckGroup(EDCF_call.transport_type, effect_transport_group);
            // The single activ_comment goes to whichever option is checked, and that option's
            // panel is made visible.
            for (CheckView c : activ_group) {
                if(c.getCheck() && c.getTag() == edcf_activ_1.getTag()) {
                    edcf_activ_1_value.setText(EDCF_call.activ_comment);
                    edcf_activ_1_value.setVisibility(View.VISIBLE);
                    edcf_activ_1_value_title.setVisibility(View.VISIBLE);
                }
                if(c.getCheck() && c.getTag() == edcf_activ_2.getTag()) {
                    edcf_activ_2_value.setText(EDCF_call.activ_comment);
                    edcf2_activ_2_container.setVisibility(View.VISIBLE);
                }
                if(c.getCheck() && c.getTag() == edcf_activ_3.getTag()) {
                    edcf_activ_3_value.setText(EDCF_call.activ_comment);
                    edcf_activ_3_value.setVisibility(View.VISIBLE);
                    edcf_activ_3_value_title.setVisibility(View.VISIBLE);
                }
            }
            // Polyclinic, address, visit date and time, auto-detect and phone are filled from
            // EDCF_call only when the second option is checked; setting the auto-detect box runs
            // its listener.
            if(edcf_activ_2.getCheck()) {
                edcf_activ_2_value.setText(EDCF_call.PLNK);
                edcf2_activ_2_rjon.setText(EDCF_call.activaddress.rjon);
                edcf2_activ_2_city.setText(EDCF_call.activaddress.city);
                edcf2_activ_2_ulic.setText(EDCF_call.activaddress.ulic);
                edcf2_activ_2_dom.setText(EDCF_call.activaddress.dom);
                edcf2_activ_2_korp.setText(EDCF_call.activaddress.korpus);
                edcf2_activ_2_kvar.setText(EDCF_call.activaddress.kvartira);
                edcf2_activ_2_komn.setText(EDCF_call.activaddress.komnata);
                edcf2_activ_2_date.setText(EDCF_call.activ_poly.getVisitDate());
                edcf2_activ_2_time.setText(EDCF_call.activ_poly.getVisitTime());
                edcf2_activ_2_avtopoly.setCheck(EDCF_call.activ_poly.isAutoDetectPolyclinic());
                edcf2_activ_2_telf.setText(EDCF_call.activ_poly.getPhoneNumber());
            }
            edcf2_transport_sostoyanie.setText(EDCF_call.transport_sost);

            // The 110 groups are restored last, so the panel checks below see their final state.
            checkCeckGroup(EDCF_call.result110, result110_group);
            checkCeckGroup(EDCF_call.noresult110, noresult110_group);
            //выделяемые параметры

            if (edcf2_result110_2.getCheck())
                edcf2_result110_2_value.setVisibility(View.VISIBLE);
            if (edcf2_result110_3.getCheck())
                edcf2_result110_3_value.setVisibility(View.VISIBLE);
            if (edcf2_result110_4.getCheck())
                edcf2_result110_4_value.setVisibility(View.VISIBLE);
            if (edcf2_result110_6.getCheck())
                edcf2_result110_6_value.setVisibility(View.VISIBLE);
            if (edcf2_result110_7.getCheck())
                edcf2_result110_7_value.setVisibility(View.VISIBLE);
            if (edcf2_noresult110_8.getCheck())
                edcf2_noresult110_8_value.setVisibility(View.VISIBLE);
            if (edcf2_noresult110_9.getCheck())
                edcf2_noresult110_9_value.setVisibility(View.VISIBLE);

            // A blank hospTime is filled from TISP with "^" turned into ":", so "10^15" becomes
            // "10:15". The result is written back into EDCF_call.
            if(EDCF_call.hospTime.replace(" ","").length() <= 0)
                EDCF_call.hospTime = EDCF_call.TISP.replace("^",":");
            edcf2_result110_2_hosp_time.setText(EDCF_call.hospTime);
            edcf2_result110_3_hosp_time.setText(EDCF_call.hospTime);
            edcf2_result110_2_hosp_staff.setText(EDCF_call.kto_prinyal_in_STA.getFIO());
            edcf2_result110_3_hosp.setText(EDCF_call.KUDA);
            edcf2_result110_3_hosp_staff.setText(EDCF_call.kto_prinyal_in_STA.getFIO());
            edcf2_result110_4_team_time.setText(EDCF_call.result110_4_team_time);
            edcf2_result110_4_team.setText(EDCF_call.result110_4_team);
            edcf2_result110_6_time.setText(EDCF_call.result110_6_time);
            edcf2_result110_6_date.setText(EDCF_call.result110_6_date);
            edcf2_result110_7_time.setText(EDCF_call.result110_7_time);
            edcf2_result110_7_date.setText(EDCF_call.result110_7_date);
            edcf2_noresult110_8_time.setText(EDCF_call.noresult110_8_time);
            edcf2_noresult110_8_date.setText(EDCF_call.noresult110_8_date);
            edcf2_noresult110_9_time.setText(EDCF_call.noresult110_9_time);
            edcf2_noresult110_9_address.setText(EDCF_call.noresult110_9_address);

            edcf2_dopdata.setText(EDCF_call.primechaniya);

        // The extra is removed after sending because i is shared.
        if(acceptIdEvent == 0) {
            i.putExtra("END_LOAD", "tab8");
            getContext().sendBroadcast(i);
            i.removeExtra("END_LOAD");
        }

        // OLD_CITY is taken here so that a city picked later can be compared with the one shown
        // now.
        OLD_CITY = EDCF_call.activaddress.city;
        edcf2_activ_2_rjon.setText(EDCF_call.activaddress.rjon);
        edcf2_activ_2_city.setText(EDCF_call.activaddress.city);
        edcf2_activ_2_ulic.setText(EDCF_call.activaddress.ulic);
        edcf2_activ_2_dom.setText(EDCF_call.activaddress.dom);
        edcf2_activ_2_korp.setText(EDCF_call.activaddress.korpus);
        edcf2_activ_2_kvar.setText(EDCF_call.activaddress.kvartira);
        edcf2_activ_2_komn.setText(EDCF_call.activaddress.komnata);

        // After at least one send, the heading shows the MIS reference and date, and the button
        // shows the send count for a repeated send.
        if (EDCF_call.activ_poly.getCountSend() > 0){
            edcf2_activ_2_comm_title.setText("Отправлен "+ MyApplication.getDC().services.activ_mis+": "+ EDCF_call.activ_poly.getMisId()+" - "+ EDCF_call.activ_poly.getDateSendActivPrint());
            String count = "ОТПРАВИТЬ АКТИВ ПОВТОРНО (" + String.valueOf(EDCF_call.activ_poly.getCountSend())+")";
            edcf2_activ_2_sendactive.setText(count);
        }
    }

    /**
     * Sets each box whose tag matches a map key, ignoring case, to that key's stored value. Keys
     * with no matching box are ignored, and boxes without a key keep their state.
     */
    void checkCeckGroup(MapArray map, CheckView[] group) {
        for (int i = 0; i < map.getArray().size(); i++) {
            String tag = ((MapArray.Element) map.getArray().get(i)).getKey();
            boolean check = ((MapArray.Element) map.getArray().get(i)).getValueB();
            for (CheckView c : group)
                if (c.getTag().equalsIgnoreCase(tag))
                    c.setCheck(check);
        }
    }

    /**
     * def_rj is the default district code read in onCreateView. rj_str is the district code last
     * used by the city picker; it starts as a single space and is also used by the street picker.
     */
    String def_rj = "";
    String rj_str= " ";

    /**
     * City picked in the city list. A null value makes the street picker rebuild it from the
     * stored name, and kod "-500" sends the street picker to free text.
     */
    Directory.StretCity currentCity;

    /**
     * Open guard for the free-text street editor, cleared when that editor returns.
     */
    int count_open = 0;



}
