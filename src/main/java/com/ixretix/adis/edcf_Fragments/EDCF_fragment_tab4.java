/*
 * Shows and edits the complaints and anamnesis tab of a call form. In onCreate it subscribes to a
 * CallViewModel shared through the activity: a full call JSON is parsed into EDCF_call and pushed
 * into the views by update_form, while tab-one data contributes only the main diagnosis.
 * onCreateView binds every field, attaches DialogsAdapter editors and wires the check groups
 * through CheckerChanger2. The template buttons run onClickTemplate, then a choice dialog, then
 * runTemplate, which stores the edited section as a JSON pattern in the call folder and writes its
 * rendered text into the complaints or anamnesis field. save110 copies the views back into
 * EDCF_call, hands it to the host activity and broadcasts END_SAVE; update_form ends by
 * broadcasting END_LOAD. The observers are tied to the fragment lifecycle, so LiveData delivers
 * only once the fragment is started, which is after onCreateView has bound the views.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.CallTemplateDialog;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.templates.Adapters.CallTemplateAdapter;
import com.ixretix.adis.templates.Adapters.ChoiceTemplateListItem;
import com.ixretix.adis.templates.Adapters.SectionParser;
import com.ixretix.adis.templates.CallTemplate.CallTemplate;
import com.ixretix.adis.templates.CallTemplate.Section;
import com.ixretix.adis.templates.CallTemplate.Trigger;
import com.ixretix.adis.templates.View.ChoiceTemplateDiaolog;
import com.ixretix.adis.util.Utils;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

import java.io.File;
import java.util.ArrayList;

//  четвертый таб - жалобы и анамнез ------------------------------
public class EDCF_fragment_tab4 extends Fragment {
    /**
     * Key under which newInstance stores the page number in the fragment's arguments bundle.
     */
    public static final String ARG_PAGE = "ARG_PAGE4";
    /**
     * Taken from an activity-scoped ViewModelProvider, so every tab of the same activity gets the
     * same instance and sees the same LiveData.
     */
    CallViewModel callViewModel;
    /**
     * The call being edited: replaced field by field by the JSON observer, read by update_form and
     * onClickTemplate, and written back by save110 before it goes to the activity.
     */
    CallInfo EDCF_call;
    private int mPage;
    TextView edcf_jaloby_title0,edcf_anamnez_title0,edcf_anamnez_alergo_title0,
            edcf2_anamnez_hron_diags_title0,
            edcf2_anamnez_narush_cikla_title,
            edcf2_anamnez_thinks_pregnant_title;
    /**
     * Holds the six section headers so one loop in onCreateView can give them the same font and
     * size.
     */
    TextView[] titles;
    TextView edcf_jaloby,edcf_jaloby_title,edcf_anamnez,edcf_anamnez_title, edcf_anamnez_epid,edcf_anamnez_epid_title;
    TextView edcf_anamnez_alergo,edcf_anamnez_alergo_title;
    CheckView edcf_anamnez_alergo1,edcf_anamnez_alergo2;
    /**
     * The four check groups below are each handed to a CheckerChanger2 and walked by save110 and
     * update_form, where each view's tag is the map key and its check state the value.
     */
    CheckView[] anamnez_alergo_group;
    CheckView[] anamnez_narush_cikla_group;
    CheckView[] anamnez_thinks_pregnant_group;
    CheckView[] dcf2_hron_diags_group;
    CheckView edcf2_anamnez_narush_cikla_1,edcf2_anamnez_narush_cikla_2;
    CheckView edcf2_anamnez_thinks_pregnant_1,edcf2_anamnez_thinks_pregnant_2;
    CheckView edcf2_hron_diags1,edcf2_hron_diags2;
    TextView edcf2_anamnez_narush_cikla_opisanie,edcf2_anamnez_narush_cikla_opisanie_title;
    TextView edcf2_anamnez_srok_b,edcf2_anamnez_srok_b_title;
    TextView edcf2_jaloby_ubol,edcf2_jaloby_ubol_title;
    TextView edcf2_anamnez_time_deterioration,edcf2_anamnez_time_deterioration_title, edcf2_anamnez_why_deterioration, edcf2_anamnez_why_deterioration_title;
    TextView edcf2_anamnez_hron_diags,edcf2_anamnez_hron_diags_title;
    TextView edcf2_anamnez_ginekol,edcf2_anamnez_ginekol_title;
    RelativeLayout edcf2_anamnez_cykl_all;
    TextView edcf2_jaloby_bol_harkter,edcf2_jaloby_bol_harkter_title,edcf2_jaloby_bol_localiz,edcf2_jaloby_bol_localiz_title,edcf2_jaloby_bol_irrad,edcf2_jaloby_bol_irrad_title;
    TextView edcf2_anamnez_poslednie_mesyachnye,edcf2_anamnez_poslednie_mesyachnye_title;
    TextView edcf2_anamnez_est_tably,edcf2_anamnez_est_tably_title;
    CheckView edcf2_est_tably_no;
    /**
     * A single Intent reused for every broadcast; save110 and update_form each add their extra,
     * send, then remove it, so one send's marker never leaks into the next.
     */
    Intent i = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");
    Directory spr;
    ImageButton edcf2_jaloby_template, edcf2_anamnez_template;
    boolean friendly_fire = false; // отключает реакцию на следующее уведомление модели

    /**
     * Page number goes into the arguments bundle rather than a constructor so the framework can
     * rebuild the fragment with it.
     */
    public static EDCF_fragment_tab4 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        EDCF_fragment_tab4 fragment = new EDCF_fragment_tab4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogClass.LogToView(new Object(){},"<<<===== \"onCreate\"======>>>");
        // Created empty before any observer is registered, so the tab-one observer can set
        // DIAG_OSN even if no full call JSON has arrived yet.
        EDCF_call=new CallInfo();

        // при обновлении модели данных разбираем json вызова и обновляем форму
        callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);
        // Registered with the fragment as owner, so updates arrive only while it is started and
        // stop at destroy.
        callViewModel.getSelectedItem().observe(this, json -> {
            LogClass.LogToView(new Object(){},"Произошло обновление callViewModel в первом фрагменте");
            if (friendly_fire){ // отвечаем на "дружественный огонь"
                LogClass.LogToView(new Object(){},"Этот фрагмент инициатор события - не реагируем");
                // Clearing the flag here means a set flag swallows exactly one notification; the
                // next one is handled normally.
                friendly_fire = false;
                return;
            }

            LogClass.LogToView(new Object(){},"Произошло обновление callViewModel в четвертом фрагменте");
            // The same EDCF_call object is reused: its json is replaced and reparsed, then the
            // whole form is refilled from it.
            EDCF_call.json = json;
            EDCF_call.parsJsonCall(1);
            LogClass.LogToView(new Object(){},"Разобрали вызов из json");
            initInterface();
        });

        // события от других вкладок через callViewModel
        callViewModel.getEvent().observe(this, event ->{
            LogClass.LogToView(new Object(){},"Пришло событие: "+event);
            // The event is only logged here; the tab's data is written through save110, which is
            // public and not called from inside this class.
            if (event.equals("savetab_3"))
                LogClass.LogToView(new Object(){},"необходимо сохранить данные с четвертой вкладки");
        });

        // из данных первой вкладки берём только основной диагноз
        callViewModel.getTab1data().observe(this, json -> {
            LogClass.LogToView(new Object(){},"Произошло обновление callViewModel в четвертом фрагменте из первого");
            // A throwaway CallInfo is parsed so that only DIAG_OSN is taken over, leaving the
            // complaints and anamnesis fields of EDCF_call untouched.
            CallInfo inm=new CallInfo();
            inm.json = json;
            inm.parsJsonCall(1);
            EDCF_call.DIAG_OSN=inm.DIAG_OSN;
            // The log reads KOD, TXT and MKB of DIAG_OSN, so this relies on parsJsonCall leaving
            // DIAG_OSN non-null.
            LogClass.LogToView(new Object(){},
                    "Разобрали вызов из json. DIAG_OSN: "+EDCF_call.DIAG_OSN.KOD+" "+EDCF_call.DIAG_OSN.TXT+" "+EDCF_call.DIAG_OSN.MKB);
        });

        spr = new Directory();


    }

    /**
     * Called after each full JSON parse; update_form reads the EDCF_call field directly.
     */
    void initInterface(){
        update_form(EDCF_call);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogClass.LogToView(new Object(){},"fragmet is destroyed");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogClass.LogToView(new Object(){},"fragmet is paused");
    }
    @Override
    public void onStop() {
        super.onStop();
        LogClass.LogToView(new Object(){},"fragmet is stoped");
    }

    /**
     * Each editable field follows one pattern: bind the value view and its label, size the pair
     * with ResizeTvEv using the app-wide heights, and attach a DialogsAdapter whose click listener
     * opens an editor titled with the label text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //создаем описание экрана вкладки
        View view = inflater.inflate(
                R.layout.edcf_tab_4, container, false);

        // заголовки разделов

        edcf_jaloby_title0 =(TextView) view.findViewById(R.id.edcf2_jaloby_title0);
        edcf_anamnez_title0 =(TextView) view.findViewById(R.id.edcf2_anamnez_title0);
        edcf_anamnez_alergo_title0=(TextView) view.findViewById(R.id.edcf2_anamnez_alergo_title0);
        edcf2_anamnez_hron_diags_title0=(TextView) view.findViewById(R.id.edcf2_anamnez_hron_diags_title0);
        edcf2_anamnez_narush_cikla_title=(TextView) view.findViewById(R.id.edcf2_anamnez_narush_cikla_title);
        edcf2_anamnez_thinks_pregnant_title=(TextView) view.findViewById(R.id.edcf2_anamnez_thinks_pregnant_title);
        titles = new TextView[]{edcf_jaloby_title0, edcf_anamnez_title0, edcf_anamnez_alergo_title0,
                edcf2_anamnez_hron_diags_title0,
                edcf2_anamnez_narush_cikla_title,
                edcf2_anamnez_thinks_pregnant_title};
        // All six headers get the application font at size 20; every entry must be bound, because
        // a missing id would leave null in the array and fail here.
        for (TextView tv:titles){
            tv.setTypeface(MyApplication.font);
            tv.setTextSize(20);
        }

        edcf2_anamnez_cykl_all =(RelativeLayout) view.findViewById(R.id.edcf2_anamnez_cykl_all);

        // дополняем таблицу
        edcf_jaloby = (TextView) view.findViewById(R.id.edcf2_jaloby);
        edcf_jaloby_title = (TextView) view.findViewById(R.id.edcf2_jaloby_title);
        new ResizeTvEv(edcf_jaloby_title,edcf_jaloby).setHeight2(MyApplication.height2,MyApplication.height1);
        // The first two editors get fixed titles; the rest copy their label's layout text, so
        // those labels must carry text in the layout before these lines run.
        DialogsAdapter edcf_jaloby_dia = new DialogsAdapter(getActivity(), 0 );
        edcf_jaloby_dia.titleSetText = "ЖАЛОБЫ";
        edcf_jaloby.setOnClickListener(edcf_jaloby_dia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf_anamnez = (TextView) view.findViewById(R.id.edcf2_anamnez);
        edcf_anamnez_title = (TextView) view.findViewById(R.id.edcf2_anamnez_title);
        new ResizeTvEv(edcf_anamnez_title,edcf_anamnez).setHeight2(MyApplication.height2,MyApplication.height1);;
        DialogsAdapter edcf_anamnezdia = new DialogsAdapter(getActivity(), 0 );
        edcf_anamnezdia.titleSetText = "АНАМНЕЗ";
        edcf_anamnez.setOnClickListener(edcf_anamnezdia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_anamnez_time_deterioration = (TextView) view.findViewById(R.id.edcf2_anamnez_time_deterioration);
        edcf2_anamnez_time_deterioration_title =(TextView) view.findViewById(R.id.edcf2_anamnez_time_deterioration_title);
        new ResizeTvEv(edcf2_anamnez_time_deterioration_title,edcf2_anamnez_time_deterioration).setHeight2(MyApplication.height2,MyApplication.height1);
        DialogsAdapter edcf2_anamnez_time_deteriorationdia = new DialogsAdapter(getActivity(), 0 );
        // The title is read from the label once, at bind time; changing the label later does not
        // change the dialog title.
        edcf2_anamnez_time_deteriorationdia.titleSetText = edcf2_anamnez_time_deterioration_title.getText().toString();
        edcf2_anamnez_time_deterioration.setOnClickListener(edcf2_anamnez_time_deteriorationdia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_anamnez_why_deterioration = (TextView) view.findViewById(R.id.edcf2_anamnez_why_deterioration);
        edcf2_anamnez_why_deterioration_title =(TextView) view.findViewById(R.id.edcf2_anamnez_why_deterioration_title);
        new ResizeTvEv(edcf2_anamnez_why_deterioration_title,edcf2_anamnez_why_deterioration).setHeight2(MyApplication.height2,MyApplication.height1);
        DialogsAdapter edcf2_anamnez_why_deteriorationdia = new DialogsAdapter(getActivity(), 0 );
        edcf2_anamnez_why_deteriorationdia.titleSetText = edcf2_anamnez_why_deterioration_title.getText().toString();
        edcf2_anamnez_why_deterioration.setOnClickListener(edcf2_anamnez_why_deteriorationdia.onClickSetBigTextListener);


        // дополняем таблицу
        edcf2_anamnez_hron_diags = (TextView) view.findViewById(R.id.edcf2_anamnez_hron_diags);
        edcf2_anamnez_hron_diags_title =(TextView) view.findViewById(R.id.edcf2_anamnez_hron_diags_title);
        new ResizeTvEv(edcf2_anamnez_hron_diags_title,edcf2_anamnez_hron_diags).setHeight2(MyApplication.height2,MyApplication.height1);
        DialogsAdapter edcf2_anamnez_hron_diagsdia = new DialogsAdapter(getActivity(), 0 );
        edcf2_anamnez_hron_diagsdia.titleSetText = edcf2_anamnez_hron_diags_title.getText().toString();
        edcf2_anamnez_hron_diags.setOnClickListener(edcf2_anamnez_hron_diagsdia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_anamnez_est_tably = (TextView) view.findViewById(R.id.edcf2_anamnez_est_tably);
        edcf2_anamnez_est_tably_title =(TextView) view.findViewById(R.id.edcf2_anamnez_est_tably_title);
        new ResizeTvEv(edcf2_anamnez_est_tably_title,edcf2_anamnez_est_tably).setHeight2(MyApplication.height2,MyApplication.height1);
        DialogsAdapter edcf2_anamnez_est_tablydia = new DialogsAdapter(getActivity(), 0 );
        edcf2_anamnez_est_tablydia.titleSetText = edcf2_anamnez_est_tably_title.getText().toString();
        edcf2_anamnez_est_tably.setOnClickListener(edcf2_anamnez_est_tablydia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_anamnez_narush_cikla_opisanie = (TextView) view.findViewById(R.id.edcf2_anamnez_narush_cikla_opisanie);
        edcf2_anamnez_narush_cikla_opisanie_title =(TextView) view.findViewById(R.id.edcf2_anamnez_narush_cikla_opisanie_title);
        new ResizeTvEv(edcf2_anamnez_narush_cikla_opisanie_title,edcf2_anamnez_narush_cikla_opisanie).setHeight2(MyApplication.height2,MyApplication.height1);;
        DialogsAdapter edcf2_anamnez_narush_cikla_opisaniedia = new DialogsAdapter(getActivity(), 0 );
        edcf2_anamnez_narush_cikla_opisaniedia.titleSetText = edcf2_anamnez_narush_cikla_opisanie_title.getText().toString();
        edcf2_anamnez_narush_cikla_opisanie.setOnClickListener(edcf2_anamnez_narush_cikla_opisaniedia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_anamnez_srok_b = (TextView) view.findViewById(R.id.edcf2_anamnez_srok_b);
        edcf2_anamnez_srok_b_title =(TextView) view.findViewById(R.id.edcf2_anamnez_srok_b_title);
        new ResizeTvEv(edcf2_anamnez_srok_b_title,edcf2_anamnez_srok_b).setHeight2(MyApplication.height2,MyApplication.height1);;
        DialogsAdapter edcf2_anamnez_srok_bdia = new DialogsAdapter(getActivity(), 0 );
        edcf2_anamnez_srok_bdia.titleSetText = edcf2_anamnez_srok_b_title.getText().toString();
        edcf2_anamnez_srok_b.setOnClickListener(edcf2_anamnez_srok_bdia.onClickSetBigTextListener);
        // дополняем таблицу
        edcf2_anamnez_poslednie_mesyachnye = (TextView) view.findViewById(R.id.edcf2_anamnez_poslednie_mesyachnye);
        edcf2_anamnez_poslednie_mesyachnye_title =(TextView) view.findViewById(R.id.edcf2_anamnez_poslednie_mesyachnye_title);
        new ResizeTvEv(edcf2_anamnez_poslednie_mesyachnye_title,edcf2_anamnez_poslednie_mesyachnye).setHeight2(MyApplication.height2,MyApplication.height1);
        // Unlike its neighbours, this adapter is built with 1 and uses onClickSetDateListener, so
        // the last-period field is filled through the date listener rather than the big-text
        // editor.
        DialogsAdapter edcf2_anamnez_poslednie_mesyachnyedia = new DialogsAdapter(getActivity(), 1 );
        edcf2_anamnez_poslednie_mesyachnyedia.titleSetText = edcf2_anamnez_poslednie_mesyachnye_title.getText().toString();
        edcf2_anamnez_poslednie_mesyachnye.setOnClickListener(edcf2_anamnez_poslednie_mesyachnyedia.onClickSetDateListener);

        // дополняем таблицу
        edcf_anamnez_epid = (TextView) view.findViewById(R.id.edcf2_anamnez_epid);
        edcf_anamnez_epid_title = (TextView) view.findViewById(R.id.edcf2_anamnez_epid_title);
        new ResizeTvEv(edcf_anamnez_epid_title,edcf_anamnez_epid).setHeight2(MyApplication.height2,MyApplication.height1);
        DialogsAdapter edcf_anamnez_epiddia = new DialogsAdapter(getActivity(), 0 );
        edcf_anamnez_epiddia.titleSetText = edcf_anamnez_epid_title.getText().toString();
        edcf_anamnez_epid.setOnClickListener(edcf_anamnez_epiddia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_est_tably_no = (CheckView) view.findViewById(R.id.edcf2_est_tably_no);
        edcf2_est_tably_no.setCheckViewListener(new CheckView.CheckViewListener() {
            @Override
            public void onCheck(Object tag, boolean check) {
                LogClass.LogToView2(new Object(){},"tag="+tag+" check="+check);
                edcf2_anamnez_est_tably.setClickable(!check);
                edcf2_anamnez_est_tably.setEnabled(!check);
                if (check == true) edcf2_anamnez_est_tably.setText("");
            }
            @Override
            public void onCheckID(Object tag, boolean check, String id) {

            }
        });

        // дополняем таблицу
        edcf2_anamnez_ginekol = (TextView) view.findViewById(R.id.edcf2_anamnez_ginekol);
        edcf2_anamnez_ginekol_title = (TextView) view.findViewById(R.id.edcf2_anamnez_ginekol_title);
        new ResizeTvEv(edcf2_anamnez_ginekol_title,edcf2_anamnez_ginekol).setHeight2(MyApplication.height2,MyApplication.height1);
        DialogsAdapter edcf2_anamnez_ginekoldia = new DialogsAdapter(getActivity(), 0 );
        edcf2_anamnez_ginekoldia.titleSetText = edcf2_anamnez_ginekol_title.getText().toString();
        edcf2_anamnez_ginekol.setOnClickListener(edcf2_anamnez_ginekoldia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf_anamnez_alergo = (TextView) view.findViewById(R.id.edcf2_anamnez_alergo);
        edcf_anamnez_alergo_title = (TextView) view.findViewById(R.id.edcf2_anamnez_alergo_title);
        new ResizeTvEv(edcf_anamnez_alergo_title,edcf_anamnez_alergo).setHeight2(MyApplication.height2,MyApplication.height1);
        // The allergy text and its label start hidden; CheckerChanger2.initEnd and update_form
        // show them only while the first allergy option is checked.
        edcf_anamnez_alergo.setVisibility(View.GONE);
        edcf_anamnez_alergo_title.setVisibility(View.GONE);
        DialogsAdapter edcf_anamnez_alergodia = new DialogsAdapter(getActivity(), 0 );
        edcf_anamnez_alergodia.titleSetText = edcf_anamnez_alergo_title.getText().toString();
        edcf_anamnez_alergo.setOnClickListener(edcf_anamnez_alergodia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_jaloby_ubol = (TextView) view.findViewById(R.id.edcf2_jaloby_ubol);
        edcf2_jaloby_ubol_title =(TextView) view.findViewById(R.id.edcf2_jaloby_ubol_title);
        new ResizeTvEv(edcf2_jaloby_ubol_title,edcf2_jaloby_ubol).setHeight2(MyApplication.height2,MyApplication.height1);
        // Pain score field: the adapter is limited to 0..10 through setMinMax and opened with
        // onClickSetIzmListener, and the key listener lets only digits be typed, which is what the
        // parseInt in save110 expects.
        DialogsAdapter edcf2_jaloby_ubolddia = new DialogsAdapter(getActivity(), 1, 2 );
        edcf2_jaloby_ubolddia.setMinMax(0L,10L);
        edcf2_jaloby_ubolddia.titleSetText = edcf2_jaloby_ubol_title.getText().toString();
        edcf2_jaloby_ubol.setOnClickListener(edcf2_jaloby_ubolddia.onClickSetIzmListener);
        edcf2_jaloby_ubol.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        // дополняем таблицу
        edcf2_jaloby_bol_harkter = (TextView) view.findViewById(R.id.edcf2_jaloby_bol_harkter);
        edcf2_jaloby_bol_harkter_title =(TextView) view.findViewById(R.id.edcf2_jaloby_bol_harkter_title);
        new ResizeTvEv(edcf2_jaloby_bol_harkter_title,edcf2_jaloby_bol_harkter).setHeight2(MyApplication.height2,MyApplication.height1);;
        DialogsAdapter edcf2_jaloby_bol_harkterdia = new DialogsAdapter(getActivity(), 0 );
        edcf2_jaloby_bol_harkterdia.titleSetText = edcf2_jaloby_bol_harkter_title.getText().toString();
        edcf2_jaloby_bol_harkter.setOnClickListener(edcf2_jaloby_bol_harkterdia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_jaloby_bol_localiz = (TextView) view.findViewById(R.id.edcf2_jaloby_bol_localiz);
        edcf2_jaloby_bol_localiz_title =(TextView) view.findViewById(R.id.edcf2_jaloby_bol_localiz_title);
        new ResizeTvEv(edcf2_jaloby_bol_localiz_title,edcf2_jaloby_bol_localiz).setHeight2(MyApplication.height2,MyApplication.height1);;
        DialogsAdapter edcf2_jaloby_bol_localizdia = new DialogsAdapter(getActivity(), 0 );
        edcf2_jaloby_bol_localizdia.titleSetText = edcf2_jaloby_bol_localiz_title.getText().toString();
        edcf2_jaloby_bol_localiz.setOnClickListener(edcf2_jaloby_bol_localizdia.onClickSetBigTextListener);

        // дополняем таблицу
        edcf2_jaloby_bol_irrad = (TextView) view.findViewById(R.id.edcf2_jaloby_bol_irrad);
        edcf2_jaloby_bol_irrad_title =(TextView) view.findViewById(R.id.edcf2_jaloby_bol_irrad_title);
        new ResizeTvEv(edcf2_jaloby_bol_irrad_title,edcf2_jaloby_bol_irrad).setHeight2(MyApplication.height2,MyApplication.height1);;
        DialogsAdapter edcf2_jaloby_bol_irraddia = new DialogsAdapter(getActivity(), 0 );
        edcf2_jaloby_bol_irraddia.titleSetText = edcf2_jaloby_bol_irrad_title.getText().toString();
        edcf2_jaloby_bol_irrad.setOnClickListener(edcf2_jaloby_bol_irraddia.onClickSetBigTextListener);

        // Аллергоанамнез и хронические заболевания ---------------------------------------------
        anamnez_alergo_group = new CheckView[]{ edcf_anamnez_alergo1= view.findViewById(R.id.edcf2_anamnez_alergo1),
                edcf_anamnez_alergo2 = view.findViewById(R.id.edcf2_anamnez_alergo2)};
        new CheckerChanger2(anamnez_alergo_group).init();

        dcf2_hron_diags_group = new CheckView[]{
                edcf2_hron_diags1 = view.findViewById(R.id.edcf2_hron_diags1),
                edcf2_hron_diags2 = view.findViewById(R.id.edcf2_hron_diags2)};
        new CheckerChanger2(dcf2_hron_diags_group).init();
        // Chronic-disease details start hidden; they appear once update_form or a check event
        // finds the second chronic option checked.
        visibleHrZab(false);

        // Запрос на нарушение цикла ---------------------------------------------
        anamnez_narush_cikla_group = new CheckView[]{edcf2_anamnez_narush_cikla_2 = view.findViewById(R.id.edcf2_anamnez_narush_cikla_2),
                edcf2_anamnez_narush_cikla_1 = view.findViewById(R.id.edcf2_anamnez_narush_cikla_1)};
        new CheckerChanger2(anamnez_narush_cikla_group).init();

        anamnez_thinks_pregnant_group = new CheckView[]{edcf2_anamnez_thinks_pregnant_2 = view.findViewById(R.id.edcf2_anamnez_thinks_pregnant_2),
                edcf2_anamnez_thinks_pregnant_1 = view.findViewById(R.id.edcf2_anamnez_thinks_pregnant_1)};
        new CheckerChanger2(anamnez_thinks_pregnant_group).init();

        edcf2_jaloby_template = (ImageButton) view.findViewById(R.id.edcf2_jaloby_template);

        edcf2_anamnez_template = (ImageButton) view.findViewById(R.id.edcf2_anamnez_template);

        // The buttons are only shown when the application-wide flag from getDC() is set; their
        // click listeners are attached either way.
        if (MyApplication.getDC().template ) {
            edcf2_jaloby_template.setVisibility(View.VISIBLE);
            edcf2_anamnez_template.setVisibility(View.VISIBLE);
        }else {
            edcf2_jaloby_template.setVisibility(View.GONE);
            edcf2_anamnez_template.setVisibility(View.GONE);
        }
        // These two section names are compared with equalsIgnoreCase in onClickTemplate and
        // runTemplate and against the section names in template files, so they must match those
        // spellings.
        edcf2_jaloby_template.setOnClickListener(v -> onClickTemplate("жалобы"));
        edcf2_anamnez_template.setOnClickListener(v -> onClickTemplate("анамнез"));
        return view;
    }

     /**
      * Shows or hides five views as one block: chronic-disease text and label, regular-drug text
      * and label, and the no-drugs check; callers pass the state of the second chronic option.
      */
     void visibleHrZab(boolean visible){
        if (visible) {
            LogClass.LogToView(new Object() {}, "Выбрано да в хронических заболеваниях");
            edcf2_anamnez_hron_diags_title.setVisibility(View.VISIBLE);
            edcf2_anamnez_hron_diags.setVisibility(View.VISIBLE);
            edcf2_anamnez_est_tably_title.setVisibility(View.VISIBLE);
            edcf2_anamnez_est_tably.setVisibility(View.VISIBLE);
            edcf2_est_tably_no.setVisibility(View.VISIBLE);
        } else {
            edcf2_anamnez_hron_diags_title.setVisibility(View.GONE);
            edcf2_anamnez_hron_diags.setVisibility(View.GONE);
            edcf2_anamnez_est_tably_title.setVisibility(View.GONE);
            edcf2_anamnez_est_tably.setVisibility(View.GONE);
            edcf2_est_tably_no.setVisibility(View.GONE);
        }

    }

    /**
     * Collects templates whose diagnosis trigger matches the main diagnosis MKB and offers every
     * section of them named like Section_name, so a template with two such sections yields two
     * entries. A previously saved pattern for this section is loaded from the call folder if its
     * file exists. Any other section name leaves the path, the full list and the current text
     * empty, so nothing is loaded and no section matches.
     */
    void onClickTemplate(String Section_name){
        LogClass.LogToView(new Object(){},"jaloby_template on click " + EDCF_call.getCallFolder().toString());
        LogClass.LogToView2(new Object(){},"--template on click " + " diagnos: "+EDCF_call.DIAG_OSN.MKB);
        CallTemplateAdapter templateAdapter = new CallTemplateAdapter();
        // If no template files are loaded at all, the user gets a toast and no dialog opens.
        templateAdapter.init(0);
        if (templateAdapter.countTemplate() == 0){
            new ToastMessage(getContext(),"ФАЙЛЫ ШАБЛОНОВ ОТСУТСТВУЮТ").show();
            return;
        }
        ArrayList<Trigger> curentTrigger = new ArrayList<>();
        // Only one trigger is used: the main diagnosis MKB code taken from tab-one data or the
        // parsed call.
        curentTrigger.add(new Trigger("диагноз", EDCF_call.DIAG_OSN.MKB));
        ArrayList<CallTemplate> currentTemplates = templateAdapter.filterTemplatesByTriggers(curentTrigger);
        ArrayList<ChoiceTemplateListItem> choiceTemplateListItems = new ArrayList<>();
        ArrayList<ChoiceTemplateListItem> allTemplateListItems = new ArrayList<>();
        String pattern_path = "";
        String section_text = "";
        if (Section_name.equalsIgnoreCase("жалобы")) {
            pattern_path = EDCF_call.getCallFolder().getAbsolutePath() + "/pattern_jaloby.json";
            allTemplateListItems = templateAdapter.getAllTemplateBySection("жалобы");
            section_text = edcf_jaloby.getText().toString();
        }
        if (Section_name.equalsIgnoreCase("анамнез")) {
            pattern_path = EDCF_call.getCallFolder().getAbsolutePath() + "/pattern_anamnez.json";
            allTemplateListItems = templateAdapter.getAllTemplateBySection("анамнез");
            section_text = edcf_anamnez.getText().toString();
        }
        // Anonymous classes can capture only effectively final locals, and pattern_path and
        // allTemplateListItems are reassigned above, so final copies are made for the listener.
        String finalPattern_path = pattern_path;
        ArrayList finalAllTemplateListItems=allTemplateListItems;
        File pattern_file =new File(finalPattern_path);
        String finalPattern_path1 = finalPattern_path;
        LogClass.LogToView2(new Object(){},"pattern_path: "+finalPattern_path1);
        Section pattern_section=null;
        // A stored pattern is read only when its file exists; otherwise pattern_section stays
        // null.
        if (pattern_file.exists()) pattern_section = templateAdapter.getSectionFromFile(pattern_file);
        for (CallTemplate t:currentTemplates) {
            for (Section s:t.sections) {
                if (s.section_name.equalsIgnoreCase(Section_name))
                    choiceTemplateListItems.add(new ChoiceTemplateListItem(t.template_name, s));
            }
        }

        boolean openAll = false;
        // The choice dialog is asked to offer all options when the field already has text or a
        // saved pattern exists; for example an empty field with no pattern file gives false.
        if (!section_text.isBlank()) openAll = true;
        else if (pattern_section!=null) openAll = true;

        ChoiceTemplateDiaolog ctd = new ChoiceTemplateDiaolog(getContext(),choiceTemplateListItems, openAll );
        Section finalPattern_section = pattern_section;
        ctd.setListener(new ChoiceTemplateDiaolog.ChoiceTemplateDialogInterface() {
            @Override
            public void onReturn(int type, String result) {
                LogClass.LogToView2(new Object(){},"type="+type+"  result="+result);
                // A non-negative type is an index into choiceTemplateListItems, so it follows the
                // order in which templates and their sections were added above.
                if (type>=0){
                    Section section =choiceTemplateListItems.get(type).getSection();
                    runTemplate(section,result,Section_name,finalPattern_path1);
                } else {
                    // -200 reopens the saved pattern; if no pattern file existed that section is
                    // null and runTemplate only shows its toast, here with an empty title.
                    if (type==-200){
                        LogClass.LogToView(new Object(){},"открываем на редактикрование текущий изменённый шаблон");
                        runTemplate(finalPattern_section,"",Section_name, finalPattern_path1);
                    }
                    // -300 switches to the list of every template that has this section; other
                    // negative values do nothing.
                    if (type==-300){
                        LogClass.LogToView(new Object(){},"открыть все шаблоны");
                        openChoiseFromAllTemplateDialog(finalAllTemplateListItems, Section_name, finalPattern_path1);
                    }
                }
            }
        });
        ctd.show();
    }

    /**
     * Lists every candidate section by title, using the list position as the item id so the choice
     * can be mapped back to its entry.
     */
    void openChoiseFromAllTemplateDialog(ArrayList<ChoiceTemplateListItem> allTemplateListItems, String Section_name, String Pattern_path){
        ArrayList<ListViewRecycleAdapter.ListItem> items = new ArrayList<>();
        for (int i = 0; i < allTemplateListItems.size(); i++) {
            items.add(new ListViewRecycleAdapter.ListItem(i, allTemplateListItems.get(i).getTitle()));
        }
        ListDialog ld = new ListDialog(getContext(), items, "ВЫБЕРИТЕ ШАБЛОН", 4);
        ld.setListDialogListener(new ListDialog.ListDialogListener() {
            @Override
            public void onReturn(ListViewRecycleAdapter.ListItem item) {
                LogClass.LogToView(new Object(){},"Выбран шаблон: "+item.value);
                // An item whose value is "-" or blank is ignored and no editor opens.
                if (item.value.equals("-") || item.value.isBlank()) return;
                LogClass.LogToView(new Object(){},"Выбран шаблон: "+item.value);
                // The position given when the item was built is read back from item.id with
                // parseInt to find the matching section.
                Section section = allTemplateListItems.get(Integer.parseInt(item.id)).getSection();
                runTemplate(section, item.value, Section_name, Pattern_path);
            }
        });
        ld.show();
    }

    /**
     * Opens the template editor for a section and, when it returns, saves the edited section as
     * JSON to Pattern_path so the next onClickTemplate finds it as the saved pattern, then renders
     * it with SectionParser into the complaints or anamnesis field. A null section opens nothing
     * and a toast names the section and template instead.
     */
    void runTemplate(Section section, String title, String Section_name,  String Pattern_path){
        if (section != null) {
            CallTemplateDialog ctd = new CallTemplateDialog(getContext(), section, title);
            ctd.setOnReturnListener(new CallTemplateDialog.CallTemplateDialogInterface() {
                @Override
                public void onReturn(Section section) {
                    LogClass.LogToView2(new Object(){},"получили секцию");
                    String j = "";
                    // findAndRegisterModules adds every Jackson module found on the classpath
                    // before the section is written out.
                    ObjectMapper mapper = new ObjectMapper().findAndRegisterModules();
                    try {
                        j = mapper.writeValueAsString(section);
                        LogClass.LogToView2(new Object(){},"получили json");
                    } catch (Exception e){
                        LogClass.LogToView2(new Object(){},"Exception: "+e);
                    }
                    FileUtils.saveDataToFile(j, Pattern_path);
                    SectionParser sp = new SectionParser(section);
                    // The rendered text replaces the whole field content rather than being
                    // appended to it.
                    j = sp.pars();
                    if (Section_name.equalsIgnoreCase("жалобы")) {
                        edcf_jaloby.setText(j);
                    }
                    if (Section_name.equalsIgnoreCase("анамнез")) {
                        edcf_anamnez.setText(j);
                    }
                    LogClass.LogToView2(new Object(){},"результат: "+j);
                }
            });
            ctd.show();
        } else {
            new ToastMessage(getContext(),"Раздел \""+Section_name+"\" отсутствует в шаблоне \""+title+"\"").show();
        }
    }

    /**
     * Copies every view into EDCF_call, hands the call to the host activity under "tab4" and
     * broadcasts END_SAVE. It needs the views from onCreateView and a host that is an
     * EditDataCallForm2, or the cast fails.
     */
    public void save110(){
        EDCF_call.jaloby = edcf_jaloby.getText().toString();
        EDCF_call.anamnez = edcf_anamnez.getText().toString();
        EDCF_call.AnamnezEpid = edcf_anamnez_epid.getText().toString();
        EDCF_call.AnamnezGinekol = edcf2_anamnez_ginekol.getText().toString();
        EDCF_call.AnamnezAlergo=edcf_anamnez_alergo.getText().toString();
        // Each check map is cleared before refilling, so tags from an earlier state never survive
        // alongside the current ones.
        EDCF_call.AnamnezAlergoBool.clear();
        for (CheckView ch: anamnez_alergo_group) {
            EDCF_call.AnamnezAlergoBool.put(ch.getTag(),ch.getCheck());
        }

        EDCF_call.narush_cikla.clear();
        for (CheckView ch: anamnez_narush_cikla_group) {
            EDCF_call.narush_cikla.put(ch.getTag(),ch.getCheck());
        }
        EDCF_call.narush_cikla_opisanie=edcf2_anamnez_narush_cikla_opisanie.getText().toString();
        EDCF_call.poslednie_mesyachnye=edcf2_anamnez_poslednie_mesyachnye.getText().toString();
        EDCF_call.think_pregnant.clear();
        for (CheckView ch: anamnez_thinks_pregnant_group) {
            EDCF_call.think_pregnant.put(ch.getTag(),ch.getCheck());
        }
        EDCF_call.srok_pregnant=edcf2_anamnez_srok_b.getText().toString();

        // A blank pain field is stored as -1 and any other value is parsed; for example "7"
        // becomes 7, and update_form later skips the field when vash is below zero.
        if (edcf2_jaloby_ubol.getText().toString().isBlank()) EDCF_call.vash=-1;
        else EDCF_call.vash=Integer.parseInt(edcf2_jaloby_ubol.getText().toString());
        EDCF_call.harakter_boli=edcf2_jaloby_bol_harkter.getText().toString();
        EDCF_call.local_boli=edcf2_jaloby_bol_localiz.getText().toString();
        EDCF_call.irradiaciya_boli=edcf2_jaloby_bol_irrad.getText().toString();
        EDCF_call.vremya_uhudsheniya=edcf2_anamnez_time_deterioration.getText().toString();
        EDCF_call.pochemu_uhudshenie=edcf2_anamnez_why_deterioration.getText().toString();


        EDCF_call.hron_zab.clear();
        for (CheckView ch: dcf2_hron_diags_group) {
            EDCF_call.hron_zab.put(ch.getTag(),ch.getCheck());
        }
        EDCF_call.hron_zab_text=edcf2_anamnez_hron_diags.getText().toString();
        EDCF_call.stable_drugs=edcf2_anamnez_est_tably.getText().toString();
        // The no-drugs flag is read from the check itself, while the drug text saved just above is
        // already empty whenever that check was set through its listener.
        EDCF_call.no_stable_drugs=edcf2_est_tably_no.getCheck();

        ((EditDataCallForm2)getActivity()).setCallInfo(EDCF_call, "tab4");
        // END_SAVE is removed right after sending, so later sends on the shared Intent do not carry it.
        i.putExtra("END_SAVE","tab4");
        getContext().sendBroadcast(i);
        i.removeExtra("END_SAVE");
    }

    /**
     * Refills every view from EDCF_call, the mirror of save110, and broadcasts END_LOAD at the end
     * so listeners know this tab finished loading.
     */
    void update_form(CallInfo cl){
        LogClass.LogToView(new Object(){},"<<<===== \"update_form\"======>>>");
        edcf_jaloby.setText(EDCF_call.jaloby);
        edcf_anamnez.setText(EDCF_call.anamnez);
        edcf_anamnez_epid.setText(EDCF_call.AnamnezEpid);
        edcf_anamnez_alergo.setText(EDCF_call.AnamnezAlergo);
        edcf2_anamnez_ginekol.setText(EDCF_call.AnamnezGinekol);

        // Utils.checkCeckGroup applies the saved tag-to-state map to the views of the group.
        Utils.checkCeckGroup(EDCF_call.AnamnezAlergoBool, anamnez_alergo_group);

        // Applies the same rule as CheckerChanger2.initEnd: with the first allergy option
        // unchecked the allergy text is hidden and cleared, so a following save110 stores it as
        // empty.
        if (edcf_anamnez_alergo1 != null){
            if (edcf_anamnez_alergo1.getCheck()){
                edcf_anamnez_alergo.setVisibility(View.VISIBLE);
                edcf_anamnez_alergo_title.setVisibility(View.VISIBLE);
            } else {
                edcf_anamnez_alergo.setVisibility(View.GONE);
                edcf_anamnez_alergo_title.setVisibility(View.GONE);
                edcf_anamnez_alergo.setText("");
            }
        }

        Utils.checkCeckGroup(EDCF_call.narush_cikla, anamnez_narush_cikla_group);
        edcf2_anamnez_narush_cikla_opisanie.setText(EDCF_call.narush_cikla_opisanie);
        edcf2_anamnez_poslednie_mesyachnye.setText(EDCF_call.poslednie_mesyachnye);
        Utils.checkCeckGroup(EDCF_call.think_pregnant, anamnez_thinks_pregnant_group);
        edcf2_anamnez_srok_b.setText(EDCF_call.srok_pregnant);

        // A negative score, such as the -1 saved for a blank field, leaves the view's current text
        // as it is; 4 would be shown as "4".
        if (EDCF_call.vash>=0) edcf2_jaloby_ubol.setText(String.valueOf(EDCF_call.vash));
        edcf2_jaloby_bol_harkter.setText(EDCF_call.harakter_boli);
        edcf2_jaloby_bol_localiz.setText(EDCF_call.local_boli);
        edcf2_jaloby_bol_irrad.setText(EDCF_call.irradiaciya_boli);
        edcf2_anamnez_time_deterioration.setText(EDCF_call.vremya_uhudsheniya);
        edcf2_anamnez_why_deterioration.setText(EDCF_call.pochemu_uhudshenie);

        Utils.checkCeckGroup(EDCF_call.hron_zab, dcf2_hron_diags_group);
        // Visibility of the chronic-disease block follows the second chronic option after its
        // saved state has been applied.
        visibleHrZab(edcf2_hron_diags2.getCheck());
        edcf2_anamnez_hron_diags.setText(EDCF_call.hron_zab_text);
        edcf2_anamnez_est_tably.setText(EDCF_call.stable_drugs);
        edcf2_est_tably_no.setCheck(EDCF_call.no_stable_drugs);
        // Restores the no-drugs lock: when set, the drug field is disabled and its text, filled
        // just above, is wiped again.
        edcf2_anamnez_est_tably.setClickable(!EDCF_call.no_stable_drugs);
        edcf2_anamnez_est_tably.setEnabled(!EDCF_call.no_stable_drugs);
        if (EDCF_call.no_stable_drugs==true) edcf2_anamnez_est_tably.setText("");

        i.putExtra("END_LOAD","tab4");
        getContext().sendBroadcast(i);
        i.removeExtra("END_LOAD");
    }

    /**
     * Inner subclass of CheckerChanger so its callbacks can reach this fragment's views; it is
     * used for all four check groups.
     */
    class CheckerChanger2 extends CheckerChanger{

        public CheckerChanger2(CheckView[] cvs) {
            super(cvs);
        }

        // показываем поле аллергоанамнеза только при отмеченной первой кнопке
        @Override
        public void initEnd(String tag, boolean check) {
            super.initEnd(tag, check);
            // The allergy rule runs at the end of every group's init, not only the allergy
            // group's; the null check guards against alergo1 not being bound.
            if (edcf_anamnez_alergo1 != null){
                if (edcf_anamnez_alergo1.getCheck()){
                    edcf_anamnez_alergo.setVisibility(View.VISIBLE);
                    edcf_anamnez_alergo_title.setVisibility(View.VISIBLE);
                } else {
                    edcf_anamnez_alergo.setVisibility(View.GONE);
                    edcf_anamnez_alergo_title.setVisibility(View.GONE);
                    edcf_anamnez_alergo.setText("");
                }
            }
        }


        // при выборе в группе хронических заболеваний переключаем видимость связанных полей
        @Override
        public void onCheckID1(String tag, boolean check, String id) {
            // The base handling always runs; the extra visibility update happens only for events
            // from the two chronic options, matched by id ignoring case, and a null id skips it.
            super.onCheckID1(tag, check, id);
            if (id!=null) {
                if (id.equalsIgnoreCase("edcf2_hron_diags2") || id.equalsIgnoreCase("edcf2_hron_diags1")){
                    visibleHrZab(edcf2_hron_diags2.getCheck());
                    LogClass.LogToView2(new Object(){},"Выбрано хронических заболеваниях: "+ tag);
                }
            }
        }

        @Override
        public void init() {
            super.init();
        }
    }
}
