/*
 * Fragment for the crew tab. On creation it makes an empty CallInfo and subscribes to the
 * activity-scoped CallViewModel. Each new selected-item JSON is parsed into that CallInfo and
 * written into the views by update_form, which then broadcasts END_LOAD. save110 works the other
 * way: it reads the views back into the CallInfo, hands it to the hosting EditDataCallForm2 and
 * broadcasts END_SAVE. The views are bound in onCreateView, which runs before LiveData delivers
 * values to a fragment-owned observer, because delivery waits until the fragment is started.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.util.Utils;
import com.ixretix.adis.views.CheckView;

import java.io.Serializable;

//бригада

public class EDCF_fragment_tab3 extends Fragment implements Serializable {

    public static final String ARG_PAGE = "ARG_PAGE3";

    private int mPage;

    CallViewModel callViewModel;

    /**
     * The page number is stored in the arguments under ARG_PAGE, so it survives the fragment being
     * recreated.
     */
    public static EDCF_fragment_tab3 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        EDCF_fragment_tab3 fragment = new EDCF_fragment_tab3();
        fragment.setArguments(args);
        return fragment;
    }

    TextView edcf_f_priem;
    TextView edcf_f_pered;
    TextView edcf_f_nazn;
    TextView edcf_num1;
    TextView edcf_num2;
    TextView edcf_num3;
    TextView edcf_num4;

    TextView edcf_f_priem_title;
    TextView edcf_f_pered_title;
    TextView edcf_f_nazn_title;
    TextView edcf_num1_title;
    TextView edcf_num2_title;
    TextView edcf_num3_title;
    TextView edcf_num4_title;

    CheckView edcf_coctav_brgt_1;
    CheckView edcf_coctav_brgt_2;
    CheckView edcf_coctav_brgt_3;
    CheckView edcf_coctav_brgt_4;
    CheckView edcf_coctav_brgt_5;
    CheckView edcf_coctav_brgt_6;
    CheckView edcf_coctav_brgt_7;
    CheckView edcf_coctav_brgt_8;
    CheckView edcf_coctav_brgt_9;
    CheckView[] coctav_brgt_group;

    Directory spr;

    CallInfo EDCF_call;

    /**
     * One Intent is reused for every broadcast. Each sender adds its extra, sends, then removes
     * it, so END_SAVE and END_LOAD never travel together.
     */
    Intent i = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");

    int height1;

    public EDCF_fragment_tab3() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogClass.LogToView(new Object(){}, "<<<===== \"onCreate\"======>>>");

        // A fresh CallInfo is made for each onCreate, and each JSON the view model delivers is
        // parsed into it.
        EDCF_call = new CallInfo();

        // Scoping the provider to requireActivity() returns the same CallViewModel the activity
        // and its other fragments use. That shared instance is how call JSON reaches this tab.
        callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);
        // The fragment is passed as the lifecycle owner, so callbacks stop when the fragment is
        // destroyed.
        callViewModel.getSelectedItem().observe(this, json -> {
            LogClass.LogToView(new Object() {}, "Произошло обновление callViewModel в третьем фрагменте");
            EDCF_call.json = json;
            EDCF_call.parsJsonCall(1);
            LogClass.LogToView(new Object() {}, "Разобрали вызов из json");
            initInterface();
        });
        // For "savetab_2" this observer only logs; the save itself happens in save110.
        callViewModel.getEvent().observe(this, event -> {
            LogClass.LogToView(new Object() {}, "Пришло событие: " + event);
            if(event.equals("savetab_2")) {
                LogClass.LogToView(new Object() {}, "необходимо сохранить даные с третьей вкладки");
            }
        });

        spr = new Directory();
    }

    void initInterface() {

        update_form(EDCF_call);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.edcf_tab_3, container, false);

        LogClass.LogToView(new Object() {}, "--onCreateView ");

        // getDimension returns pixels as a float, and the cast truncates it, e.g. 48.7 becomes 48.
        height1 = (int) getResources().getDimension(R.dimen.edcf_el_height);

        // Each field is assigned inside the array initializer, so the array order (boxes 1 to 9)
        // is the order that save110 and Utils.checkCeckGroup walk.
        coctav_brgt_group = new CheckView[]{edcf_coctav_brgt_1 = view.findViewById(R.id.edcf2_coctav_brgt_1),
                edcf_coctav_brgt_2 = view.findViewById(R.id.edcf2_coctav_brgt_2),
                edcf_coctav_brgt_3 = view.findViewById(R.id.edcf2_coctav_brgt_3),
                edcf_coctav_brgt_4 = view.findViewById(R.id.edcf2_coctav_brgt_4),
                edcf_coctav_brgt_5 = view.findViewById(R.id.edcf2_coctav_brgt_5),
                edcf_coctav_brgt_6 = view.findViewById(R.id.edcf2_coctav_brgt_6),
                edcf_coctav_brgt_7 = view.findViewById(R.id.edcf2_coctav_brgt_7),
                edcf_coctav_brgt_8 = view.findViewById(R.id.edcf2_coctav_brgt_8),
                edcf_coctav_brgt_9 = view.findViewById(R.id.edcf2_coctav_brgt_9)};

        edcf_f_priem = view.findViewById(R.id.edcf2_f_priem);
        edcf_f_pered = view.findViewById(R.id.edcf2_f_pered);
        edcf_f_nazn = view.findViewById(R.id.edcf2_f_nazn);

        edcf_num1 = view.findViewById(R.id.edcf2_num1);
        edcf_num2 = view.findViewById(R.id.edcf2_num2);
        edcf_num3 = view.findViewById(R.id.edcf2_num3);
        edcf_num4 = view.findViewById(R.id.edcf2_num4);

        edcf_f_priem_title = view.findViewById(R.id.edcf2_f_priem_title);
        edcf_f_pered_title = view.findViewById(R.id.edcf2_f_pered_title);
        edcf_f_nazn_title = view.findViewById(R.id.edcf2_f_nazn_title);
        edcf_num1_title = view.findViewById(R.id.edcf2_num1_title);
        edcf_num2_title = view.findViewById(R.id.edcf2_num2_title);
        edcf_num3_title = view.findViewById(R.id.edcf2_num3_title);
        edcf_num4_title = view.findViewById(R.id.edcf2_num4_title);

        // Each title view is passed to ResizeTvEv together with its value view, all with the same
        // height1.
        new ResizeTvEv(edcf_f_priem_title, edcf_f_priem).setHeight1(height1);
        new ResizeTvEv(edcf_f_pered_title, edcf_f_pered).setHeight1(height1);
        new ResizeTvEv(edcf_f_nazn_title, edcf_f_nazn).setHeight1(height1);
        new ResizeTvEv(edcf_num1_title, edcf_num1).setHeight1(height1);
        new ResizeTvEv(edcf_num2_title, edcf_num2).setHeight1(height1);
        new ResizeTvEv(edcf_num3_title, edcf_num3).setHeight1(height1);
        new ResizeTvEv(edcf_num4_title, edcf_num4).setHeight1(height1);



        return view;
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


    //Бригада
    public void save110() {

        // Every crew member and dispatcher is rebuilt from the current text, with an empty second
        // Sotrudnik argument. Values left over from the parsed JSON are replaced.
        EDCF_call.st_brig = new CallInfo.Sotrudnik(edcf_num1.getText().toString(), "");

        EDCF_call.pom_1 = new CallInfo.Sotrudnik(edcf_num2.getText().toString(),"");
        LogClass.LogToView(new Object() {}, "edcf_num2.getText() = " + edcf_num2.getText());
        LogClass.LogToView(new Object() {}, "pom_1.ID = " + EDCF_call.pom_1.ID + "  pom_1.ADIS_DATA = " + EDCF_call.pom_1.ADIS_DATA);

        EDCF_call.pom_2 = new CallInfo.Sotrudnik(edcf_num3.getText().toString(), "");
        LogClass.LogToView(new Object() {}, "edcf_num3.getText() = " + edcf_num3.getText());
        LogClass.LogToView(new Object() {}, "pom_2.ID = " + EDCF_call.pom_2.ID + "  pom_2.ADIS_DATA = " + EDCF_call.pom_2.ADIS_DATA);

        EDCF_call.voditel = new CallInfo.Sotrudnik(edcf_num4.getText().toString(), "");


        EDCF_call.kto_prinyal = new CallInfo.Sotrudnik(edcf_f_priem.getText().toString(), "");


        EDCF_call.kto_peredal = new CallInfo.Sotrudnik(edcf_f_pered.getText().toString(), "");


        EDCF_call.kto_naznachil = new CallInfo.Sotrudnik(edcf_f_nazn.getText().toString(), "");


        // The map is cleared first so keys from an earlier save don't remain. It is then refilled
        // with one entry per checkbox, keyed by its tag.
        EDCF_call.sostavBrgt.clear();
        for (CheckView view: coctav_brgt_group)
            EDCF_call.sostavBrgt.put(view.getTag(), view.getCheck());

        ((EditDataCallForm2) getActivity()).setCallInfo( EDCF_call ,"tab3");

        i.putExtra("END_SAVE", "tab3");
        getContext().sendBroadcast(i);
        i.removeExtra("END_SAVE");
    }

    //Бригада
    void update_form(CallInfo EDCF_call) {
        LogClass.LogToView(new Object() {}, "<<<===== \"update_form\"======>>>");
        // The mapping is not in field order: DSP1 fills the "priem" view, DSP2 fills "nazn" and
        // DSPP fills "pered".
        edcf_f_priem.setText(EDCF_call.DSP1);
        edcf_f_nazn.setText(EDCF_call.DSP2);
        edcf_f_pered.setText(EDCF_call.DSPP);
        edcf_num1.setText(EDCF_call.num_1);
        edcf_num2.setText(EDCF_call.num_2);
        edcf_num4.setText(EDCF_call.num_4);
        edcf_num3.setText(EDCF_call.num_3);

        // This reads the field's map rather than the parameter's. The two are the same object when
        // update_form is called from initInterface.
        Utils.checkCeckGroup(this.EDCF_call.sostavBrgt, coctav_brgt_group);

        i.putExtra("END_LOAD", "tab3");
        getContext().sendBroadcast(i);
        i.removeExtra("END_LOAD");
    }
}
