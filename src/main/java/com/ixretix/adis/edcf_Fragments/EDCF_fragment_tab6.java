/*
 * A fragment that mirrors one CallInfo into a set of measurement fields and two cardiogram blocks,
 * ekg_1 and ekg_2, lets the user edit each field through a dialog, and writes the fields back.
 * Call JSON arrives from the activity-scoped CallViewModel. The observer parses it into EDCF_call,
 * and update_form copies the model into the views and then broadcasts END_LOAD. Edits go through
 * DialogsAdapter listeners or local list dialogs, which update the view and, for list choices, the
 * model too. save110 reads every view back into EDCF_call, hands the call to the host activity and
 * broadcasts END_SAVE. The history buttons open ListDialogEKG to fill the date, time and text of a
 * block from a stored cardiogram.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.services.cardiology.ListDialogEKG;
import com.ixretix.adis.services.cardiology.model.CardiogramItem;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.CheckerChanger;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

/**
 * Every view field is bound in onCreateView and is read by update_form, save110 and the click
 * handlers. Any of these methods therefore needs onCreateView to have run first, or it
 * dereferences null views.
 */
public class EDCF_fragment_tab6 extends Fragment {
    /**
     * This is the key under which newInstance stores the page number in the fragment's argument
     * Bundle.
     */
    public static final String ARG_PAGE = "ARG_PAGE6";

    private int mPage;
    /**
     * One Intent instance is reused for both the END_LOAD and END_SAVE broadcasts. Each sender
     * puts its extra, sends, and then removes the extra so it is not carried into the next
     * broadcast.
     */
    Intent i = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");

    /**
     * Passes the page through setArguments rather than a constructor, so the framework can restore
     * the value when it recreates the fragment from its saved state.
     */
    public static EDCF_fragment_tab6 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        EDCF_fragment_tab6 fragment = new EDCF_fragment_tab6();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This view model is obtained from the activity's ViewModelProvider, so every fragment of the
     * same activity shares the one instance and its LiveData.
     */
    CallViewModel callViewModel;
    /**
     * Created once in onCreate and never replaced. Each JSON update overwrites its json field and
     * reparses it in place, so the lambdas and dialogs that hold this reference always see the
     * current call.
     */
    CallInfo EDCF_call;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogClass.LogToView(new Object() {}, "<<<===== \"onCreate\"======>>>");
        EDCF_call = new CallInfo();
        // Using requireActivity() as the scope is what makes the instance shared. It throws
        // IllegalStateException if the fragment is not attached, but onCreate always runs while
        // the fragment is attached.
        callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);
        // The observer uses the fragment as its lifecycle owner. LiveData delivers values only
        // while that owner is at least STARTED, which comes after onCreateView, so update_form
        // finds the views bound. On each restart the latest value is delivered again, which
        // refreshes the form from the view model.
        callViewModel.getSelectedItem().observe(this, json -> {
            LogClass.LogToView(new Object() {}, "Произошло обновление callViewModel в шестом фрагменте");
            // The raw JSON is stored on the existing object before parsing, because parsJsonCall
            // works on that field.
            EDCF_call.json = json;
            EDCF_call.parsJsonCall(1);
            LogClass.LogToView(new Object() {}, "Разобрали вызов из json");
            // initInterface is called only after parsing, so update_form reads the freshly parsed
            // ekg_1, ekg_2 and izm_ob_dan values.
            initInterface();
        });
        // Any string event from the shared view model reaches this observer. Only "savetab_6" is
        // matched, and its branch only writes a log line.
        callViewModel.getEvent().observe(this, event -> {
            LogClass.LogToView(new Object() {}, "Пришло событие: "+ event);
            if(event.equals("savetab_6")){
                LogClass.LogToView(new Object() {}, "необходимо сохранить даные с шестой вкладки");
            }
        });
        spr =  new Directory();
    }

    /**
     * Forwards the EDCF_call field to update_form.
     */
    void initInterface() {
        update_form(EDCF_call);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogClass.LogToView(new Object() {}, "fragmet is destroyed");
    }

    /**
     * Each value view below has a matching *_title view. The title's text is copied into the
     * DialogsAdapter of that value as the dialog heading.
     */
    TextView edcf_ad_rab,edcf_ad_izm,edcf_puls,edcf_chss,edcf_chd,edcf_temp,edcf_pulsoxymetria,edcf_glukometria;
    TextView edcf2_ekg_do_date,edcf_ekg_do_time,edcf_ekg_do_txt,edcf2_ekg_do_ritm,edcf2_ekg_do_eos,edcf2_ekg_do_st,edcf2_ekg_do_st_value,edcf2_ekg_chss,edcf2_ekg_P,edcf2_ekg_PQ,edcf2_ekg_QRS,edcf2_ekg_RR,edcf2_ekg_QT,edcf2_ekg_T;
    TextView edcf2_ekg_posle_date,edcf_ekg_posle_time,edcf_ekg_posle_txt,edcf2_ekg_posle_ritm,edcf2_ekg_posle_eos,edcf2_ekg_posle_st,edcf2_ekg_posle_st_value,edcf2_ekg2_chss,edcf2_ekg2_P,edcf2_ekg2_PQ,edcf2_ekg2_QRS,edcf2_ekg2_RR,edcf2_ekg2_QT,edcf2_ekg2_T;
    TextView edcf_izmerenia_title,edcf_ekg_do_title,edcf_ekg_posle_title;
    TextView edcf_ad_rab_title,edcf_ad_izm_title,edcf_puls_title,edcf_chss_title,edcf_chd_title,edcf_temp_title,edcf_pulsoxymetria_title,edcf_glukometria_title;
    TextView edcf2_ekg_do_date_title,edcf_ekg_do_time_title,edcf_ekg_do_txt_title,edcf2_ekg_do_ritm_title,edcf2_ekg_do_eos_title,edcf2_ekg_do_st_title,edcf2_ekg_do_st_value_title,edcf2_ekg_chss_title,edcf2_ekg_P_title,edcf2_ekg_PQ_title,edcf2_ekg_QRS_title,edcf2_ekg_RR_title,edcf2_ekg_QT_title,edcf2_ekg_T_title;
    TextView edcf2_ekg_posle_date_title,edcf_ekg_posle_time_title,edcf_ekg_posle_txt_title,edcf2_ekg_posle_ritm_title,edcf2_ekg_posle_eos_title,edcf2_ekg_posle_st_title,edcf2_ekg_posle_st_value_title,edcf2_ekg2_chss_title,edcf2_ekg2_P_title,edcf2_ekg2_PQ_title,edcf2_ekg2_QRS_title,edcf2_ekg2_RR_title,edcf2_ekg2_QT_title,edcf2_ekg2_T_title;
    Button edcf2_ekg_do_history, edcf2_ekg_posle_history;
    /**
     * The three section headers get the same font and size in one loop.
     */
    TextView[] titles;
    /**
     * spr is created in onCreate but is not read anywhere else in this class.
     */
    Directory spr;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, because the fragment manager attaches
        // the returned view itself.
        View view = inflater.inflate(R.layout.edcf_tab_6, container, false);
        edcf_izmerenia_title = view.findViewById(R.id.edcf2_izmerenia_title);
        edcf_ekg_do_title = view.findViewById(R.id.edcf2_ekg_do_title);
        edcf_ekg_posle_title = view.findViewById(R.id.edcf2_ekg_posle_title);
        // The array is built after the three findViewById calls, so the loop sees bound views. A
        // missing id would give null and fail inside the loop.
        titles = new TextView[]{edcf_izmerenia_title, edcf_ekg_do_title, edcf_ekg_posle_title};
        for (TextView txt: titles){
            LogClass.LogToView(new Object() {}, "titles: " + txt.getText());
            txt.setTypeface(MyApplication.font);
            // TextView.setTextSize(float) interprets the value in scaled pixels, so the headers
            // follow the user's font-scale setting.
            txt.setTextSize(20);
            LogClass.LogToView(new Object() {}, "....ok");
        }

        edcf2_ekg_do_history = view.findViewById(R.id.edcf2_ekg_do_history);
        edcf2_ekg_posle_history = view.findViewById(R.id.edcf2_ekg_posle_history);
        edcf2_ekg_do_history.setTypeface(MyApplication.font);
        edcf2_ekg_posle_history.setTypeface(MyApplication.font);
        // Both history buttons share onClickEKGdo. The argument 1 targets ekg_1 and the "до"
        // fields, and 2 targets ekg_2 and the "после" fields.
        edcf2_ekg_do_history.setOnClickListener((v1) -> onClickEKGdo(1));
        edcf2_ekg_posle_history.setOnClickListener((v1) -> onClickEKGdo(2));
        // The buttons are shown only when the cardiology service flag is set. Their listeners are
        // attached in either case, but a GONE view cannot receive clicks.
        if(MyApplication.getDC().services.cardiology.isActiv) {
            edcf2_ekg_do_history.setVisibility(View.VISIBLE);
            edcf2_ekg_posle_history.setVisibility(View.VISIBLE);
        }else {
            edcf2_ekg_do_history.setVisibility(View.GONE);
            edcf2_ekg_posle_history.setVisibility(View.GONE);
        }

        edcf_puls = view.findViewById(R.id.edcf2_puls);
        edcf_puls_title = view.findViewById(R.id.edcf2_puls_title);
        // ResizeTvEv is given the title and value as a pair and sized with MyApplication.height1.
        // The two long-text fields further down use setHeight2 with both heights instead.
        new ResizeTvEv(edcf_puls_title,edcf_puls).setHeight1(MyApplication.height1);
        // Each field gets its own DialogsAdapter. titleSetText is read once here, so changing a
        // title's text later does not change the heading of an already built dialog.
        DialogsAdapter dialogsAdapter11 = new DialogsAdapter(getActivity(), 10);
        dialogsAdapter11.titleSetText = edcf_puls_title.getText().toString();
        // Pulse, chss, chd, temperature, pulse-oximetry and glucometry all share this pattern: the
        // same integer argument and onClickSetIzmListener.
        edcf_puls.setOnClickListener(dialogsAdapter11.onClickSetIzmListener);

        edcf_chss = view.findViewById(R.id.edcf2_chss);
        edcf_chss_title = view.findViewById(R.id.edcf2_chss_title);
        new ResizeTvEv(edcf_chss_title,edcf_chss).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter12 = new DialogsAdapter(getActivity(), 10);
        dialogsAdapter12.titleSetText = edcf_chss_title.getText().toString();
        edcf_chss.setOnClickListener(dialogsAdapter12.onClickSetIzmListener);

        edcf_chd = view.findViewById(R.id.edcf2_chd);
        edcf_chd_title = view.findViewById(R.id.edcf2_chd_title);
        new ResizeTvEv(edcf_chd_title,edcf_chd).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter13 = new DialogsAdapter(getActivity(), 10);
        dialogsAdapter13.titleSetText = edcf_chd_title.getText().toString();
        edcf_chd.setOnClickListener(dialogsAdapter13.onClickSetIzmListener);

        edcf_temp = view.findViewById(R.id.edcf2_temp);
        edcf_temp_title = view.findViewById(R.id.edcf2_temp_title);
        new ResizeTvEv(edcf_temp_title,edcf_temp).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter14 = new DialogsAdapter(getActivity(), 10);
        dialogsAdapter14.titleSetText = edcf_temp_title.getText().toString();
        edcf_temp.setOnClickListener(dialogsAdapter14.onClickSetIzmListener);

        edcf_pulsoxymetria = view.findViewById(R.id.edcf2_pulsoxymetria);
        edcf_pulsoxymetria_title = view.findViewById(R.id.edcf2_pulsoxymetria_title);
        new ResizeTvEv(edcf_pulsoxymetria_title,edcf_pulsoxymetria).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter15 = new DialogsAdapter(getActivity(), 10);
        dialogsAdapter15.titleSetText = edcf_pulsoxymetria_title.getText().toString();
        edcf_pulsoxymetria.setOnClickListener(dialogsAdapter15.onClickSetIzmListener);

        edcf_glukometria = view.findViewById(R.id.edcf2_glukometria);
        edcf_glukometria_title = view.findViewById(R.id.edcf2_glukometria_title);
        new ResizeTvEv(edcf_glukometria_title,edcf_glukometria).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter16 = new DialogsAdapter(getActivity(), 10);
        dialogsAdapter16.titleSetText = edcf_glukometria_title.getText().toString();
        edcf_glukometria.setOnClickListener(dialogsAdapter16.onClickSetIzmListener);

        edcf_ad_rab = view.findViewById(R.id.edcf2_ad_rab);
        edcf_ad_rab_title = view.findViewById(R.id.edcf2_ad_rab_title);
        new ResizeTvEv(edcf_ad_rab_title,edcf_ad_rab).setHeight1(MyApplication.height1);
        // The two ad fields use onClickSetADListener and a different integer argument from the
        // measurement fields above.
        DialogsAdapter dialogsAdapter17 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter17.titleSetText = edcf_ad_rab_title.getText().toString();
        edcf_ad_rab.setOnClickListener(dialogsAdapter17.onClickSetADListener);

        edcf_ad_izm = view.findViewById(R.id.edcf2_ad_izm);
        edcf_ad_izm_title = view.findViewById(R.id.edcf2_ad_izm_title);
        new ResizeTvEv(edcf_ad_izm_title,edcf_ad_izm).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter18 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter18.titleSetText = edcf_ad_izm_title.getText().toString();
        edcf_ad_izm.setOnClickListener(dialogsAdapter18.onClickSetADListener);

        edcf2_ekg_do_date = view.findViewById(R.id.edcf2_ekg_do_date);
        edcf2_ekg_do_date_title = view.findViewById(R.id.edcf2_ekg_do_date_title);
        new ResizeTvEv(edcf2_ekg_do_date_title,edcf2_ekg_do_date).setHeight1(MyApplication.height1);
        // The date and time fields of both blocks use adapters built with the integer argument 1,
        // paired with onClickSetDateListener or onClickSetTimeListener.
        DialogsAdapter dialogsAdapter19 = new DialogsAdapter(getActivity(), 1);
        dialogsAdapter19.titleSetText = edcf2_ekg_do_date_title.getText().toString();
        edcf2_ekg_do_date.setOnClickListener(dialogsAdapter19.onClickSetDateListener);

        edcf_ekg_do_time = view.findViewById(R.id.edcf2_ekg_do_time);
        edcf_ekg_do_time_title = view.findViewById(R.id.edcf2_ekg_do_time_title);
        new ResizeTvEv(edcf_ekg_do_time_title,edcf_ekg_do_time).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter20 = new DialogsAdapter(getActivity(), 1);
        dialogsAdapter20.titleSetText = edcf_ekg_do_time_title.getText().toString();
        edcf_ekg_do_time.setOnClickListener(dialogsAdapter20.onClickSetTimeListener);

        edcf_ekg_do_txt = view.findViewById(R.id.edcf2_ekg_do_txt);
        edcf_ekg_do_txt_title = view.findViewById(R.id.edcf2_ekg_do_txt_title);
        // The free-text conclusion fields use setHeight2, which takes both MyApplication.height2
        // and height1, unlike the single-line fields.
        new ResizeTvEv(edcf_ekg_do_txt_title,edcf_ekg_do_txt).setHeight2(MyApplication.height2,MyApplication.height1);
        DialogsAdapter dialogsAdapter21 = new DialogsAdapter(getActivity(),0);
        dialogsAdapter21.titleSetText = edcf_ekg_do_txt_title.getText().toString();// задать заголовок для bigtextview
        // onClickSetBigTextListener opens the long-text editor; the heading set above is what that
        // editor shows.
        edcf_ekg_do_txt.setOnClickListener(dialogsAdapter21.onClickSetBigTextListener);

        edcf2_ekg_posle_date = view.findViewById(R.id.edcf2_ekg_posle_date);
        edcf2_ekg_posle_date_title = view.findViewById(R.id.edcf2_ekg_posle_date_title);
        new ResizeTvEv(edcf2_ekg_posle_date_title,edcf2_ekg_posle_date).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter23 = new DialogsAdapter(getActivity(), 1);
        dialogsAdapter23.titleSetText = edcf2_ekg_posle_date_title.getText().toString();
        edcf2_ekg_posle_date.setOnClickListener(dialogsAdapter23.onClickSetDateListener);

        edcf_ekg_posle_time = view.findViewById(R.id.edcf2_ekg_posle_time);
        edcf_ekg_posle_time_title = view.findViewById(R.id.edcf2_ekg_posle_time_title);
        new ResizeTvEv(edcf_ekg_posle_time_title,edcf_ekg_posle_time).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter25 = new DialogsAdapter(getActivity(), 1);
        dialogsAdapter25.titleSetText = edcf_ekg_posle_time_title.getText().toString();
        edcf_ekg_posle_time.setOnClickListener(dialogsAdapter25.onClickSetTimeListener);

        edcf_ekg_posle_txt = view.findViewById(R.id.edcf2_ekg_posle_txt);
        edcf_ekg_posle_txt_title = view.findViewById(R.id.edcf2_ekg_posle_txt_title);
        new ResizeTvEv(edcf_ekg_posle_txt_title,edcf_ekg_posle_txt).setHeight2(MyApplication.height2,MyApplication.height1);
        DialogsAdapter dialogsAdapter26 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter26.titleSetText = edcf_ekg_posle_txt_title.getText().toString();// задать заголовок для bigtextview
        edcf_ekg_posle_txt.setOnClickListener(dialogsAdapter26.onClickSetBigTextListener);

        edcf2_ekg_do_eos = view.findViewById(R.id.edcf2_ekg_do_eos);
        edcf2_ekg_do_eos_title = view.findViewById(R.id.edcf2_ekg_do_eos_title);
        new ResizeTvEv(edcf2_ekg_do_eos_title,edcf2_ekg_do_eos).setHeight1(MyApplication.height1);
        // EOS, rhythm and ST-value fields do not use DialogsAdapter. Their clicks open ListDialog
        // choosers built by the onClickEKG_* methods further down.
        edcf2_ekg_do_eos.setOnClickListener((v1) -> onClickEKG_do_eos());

        edcf2_ekg_do_ritm = view.findViewById(R.id.edcf2_ekg_do_ritm);
        edcf2_ekg_do_ritm_title = view.findViewById(R.id.edcf2_ekg_do_ritm_title);
        new ResizeTvEv(edcf2_ekg_do_ritm_title,edcf2_ekg_do_ritm).setHeight1(MyApplication.height1);
        edcf2_ekg_do_ritm.setOnClickListener((v1) -> onClickEKG_do_ritm());

        edcf2_ekg_do_st_value = view.findViewById(R.id.edcf2_ekg_do_st_value);
        edcf2_ekg_do_st_value_title = view.findViewById(R.id.edcf2_ekg_do_st_value_title);
        new ResizeTvEv(edcf2_ekg_do_st_value_title,edcf2_ekg_do_st_value).setHeight1(MyApplication.height1);
        edcf2_ekg_do_st_value.setOnClickListener((v1) -> onClickEKG_do_st_value());
        // When the st_nsi setting is off, both the ST-value field and its title are hidden.
        // update_form and save110 still read and write it, so the model value is kept.
        if(!MyApplication.getDC().st_nsi){
            edcf2_ekg_do_st_value.setVisibility(View.GONE);
            edcf2_ekg_do_st_value_title.setVisibility(View.GONE);
        }

        edcf2_ekg_do_st = view.findViewById(R.id.edcf2_ekg_do_st);
        edcf2_ekg_do_st_title = view.findViewById(R.id.edcf2_ekg_do_st_title);
        new ResizeTvEv(edcf2_ekg_do_st_title,edcf2_ekg_do_st).setHeight1(MyApplication.height1);
        DialogsAdapter listDialog1 = new DialogsAdapter(getActivity(), 0);
        listDialog1.titleSetText = edcf2_ekg_do_st_title.getText().toString();
        // With st_only_num set, the ST field behaves as a numeric field: the key listener accepts
        // only the characters '1' and '2', the click opens the measurement dialog, and the adapter
        // is given the limits 1 and 2. Otherwise the click opens the free-text editor.
        if(MyApplication.getDC().st_only_num) {
            // DigitsKeyListener.getInstance("12") limits typed input to those two characters. It
            // does not limit the length of the input, so a value such as "21" can still be typed.
            edcf2_ekg_do_st.setKeyListener(DigitsKeyListener.getInstance("12"));
            edcf2_ekg_do_st.setOnClickListener(listDialog1.onClickSetIzmListener);
            listDialog1.setMinMax(1,2);
        }else {
            edcf2_ekg_do_st.setOnClickListener(listDialog1.onClickSetBigTextListener);
        }

        // The numeric interval fields of block 1 (chss, P, PQ, QRS, RR, QT) all use
        // onClickSetIzmListener.
        edcf2_ekg_chss = view.findViewById(R.id.edcf2_ekg_chss);
        edcf2_ekg_chss_title = view.findViewById(R.id.edcf2_ekg_chss_title);
        new ResizeTvEv(edcf2_ekg_chss_title,edcf2_ekg_chss).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter32 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter32.titleSetText = edcf2_ekg_chss_title.getText().toString();
        edcf2_ekg_chss.setOnClickListener(dialogsAdapter32.onClickSetIzmListener);

        edcf2_ekg_P = view.findViewById(R.id.edcf2_ekg_P);
        edcf2_ekg_P_title = view.findViewById(R.id.edcf2_ekg_P_title);
        new ResizeTvEv(edcf2_ekg_P_title,edcf2_ekg_P).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter33 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter33.titleSetText = edcf2_ekg_P_title.getText().toString();
        edcf2_ekg_P.setOnClickListener(dialogsAdapter33.onClickSetIzmListener);

        edcf2_ekg_PQ = view.findViewById(R.id.edcf2_ekg_PQ);
        edcf2_ekg_PQ_title = view.findViewById(R.id.edcf2_ekg_PQ_title);
        new ResizeTvEv(edcf2_ekg_PQ_title,edcf2_ekg_PQ).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter34 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter34.titleSetText = edcf2_ekg_PQ_title.getText().toString();
        edcf2_ekg_PQ.setOnClickListener(dialogsAdapter34.onClickSetIzmListener);

        edcf2_ekg_QRS = view.findViewById(R.id.edcf2_ekg_QRS);
        edcf2_ekg_QRS_title = view.findViewById(R.id.edcf2_ekg_QRS_title);
        new ResizeTvEv(edcf2_ekg_QRS_title,edcf2_ekg_QRS).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter35 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter35.titleSetText = edcf2_ekg_QRS_title.getText().toString();
        edcf2_ekg_QRS.setOnClickListener(dialogsAdapter35.onClickSetIzmListener);

        edcf2_ekg_RR = view.findViewById(R.id.edcf2_ekg_RR);
        edcf2_ekg_RR_title = view.findViewById(R.id.edcf2_ekg_RR_title);
        new ResizeTvEv(edcf2_ekg_RR_title,edcf2_ekg_RR).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter36 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter36.titleSetText = edcf2_ekg_RR_title.getText().toString();
        edcf2_ekg_RR.setOnClickListener(dialogsAdapter36.onClickSetIzmListener);

        edcf2_ekg_QT = view.findViewById(R.id.edcf2_ekg_QT);
        edcf2_ekg_QT_title = view.findViewById(R.id.edcf2_ekg_QT_title);
        new ResizeTvEv(edcf2_ekg_QT_title,edcf2_ekg_QT).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter37 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter37.titleSetText = edcf2_ekg_QT_title.getText().toString();
        edcf2_ekg_QT.setOnClickListener(dialogsAdapter37.onClickSetIzmListener);

        edcf2_ekg_T = view.findViewById(R.id.edcf2_ekg_T);
        edcf2_ekg_T_title = view.findViewById(R.id.edcf2_ekg_T_title);
        new ResizeTvEv(edcf2_ekg_T_title,edcf2_ekg_T).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter38 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter38.titleSetText = edcf2_ekg_T_title.getText().toString();// задать заголовок для bigtextview
        // The T field uses the free-text editor rather than the measurement dialog, unlike the
        // other interval fields of the block.
        edcf2_ekg_T.setOnClickListener(dialogsAdapter38.onClickSetBigTextListener);

        // From here on the "после" block repeats the same wiring and flags as the "до" block, but
        // every value is bound to ekg_2.
        edcf2_ekg_posle_eos = view.findViewById(R.id.edcf2_ekg_posle_eos);
        edcf2_ekg_posle_eos_title = view.findViewById(R.id.edcf2_ekg_posle_eos_title);
        new ResizeTvEv(edcf2_ekg_posle_eos_title,edcf2_ekg_posle_eos).setHeight1(MyApplication.height1);
        edcf2_ekg_posle_eos.setOnClickListener((v1) -> onClickEKG_posle_eos());

        edcf2_ekg_posle_ritm = view.findViewById(R.id.edcf2_ekg_posle_ritm);
        edcf2_ekg_posle_ritm_title = view.findViewById(R.id.edcf2_ekg_posle_ritm_title);
        new ResizeTvEv(edcf2_ekg_posle_ritm_title,edcf2_ekg_posle_ritm).setHeight1(MyApplication.height1);
        edcf2_ekg_posle_ritm.setOnClickListener((v1) -> onClickEKG_posle_ritm());

        edcf2_ekg_posle_st_value = view.findViewById(R.id.edcf2_ekg_posle_st_value);
        edcf2_ekg_posle_st_value_title = view.findViewById(R.id.edcf2_ekg_posle_st_value_title);
        new ResizeTvEv(edcf2_ekg_posle_st_value_title,edcf2_ekg_posle_st_value).setHeight1(MyApplication.height1);
        edcf2_ekg_posle_st_value.setOnClickListener((v1) -> onClickEKG_posle_st_value());
        if(!MyApplication.getDC().st_nsi){
            edcf2_ekg_posle_st_value.setVisibility(View.GONE);
            edcf2_ekg_posle_st_value_title.setVisibility(View.GONE);
        }

        edcf2_ekg_posle_st = view.findViewById(R.id.edcf2_ekg_posle_st);
        edcf2_ekg_posle_st_title = view.findViewById(R.id.edcf2_ekg_posle_st_title);
        new ResizeTvEv(edcf2_ekg_posle_st_title,edcf2_ekg_posle_st).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter41 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter41.titleSetText = edcf2_ekg_posle_st_title.getText().toString();
        // This repeats the st_only_num rule for the "после" ST field, with the same '1'/'2' key
        // filter and the limits 1 and 2.
        if(MyApplication.getDC().st_only_num) {
            edcf2_ekg_posle_st.setKeyListener(DigitsKeyListener.getInstance("12"));
            edcf2_ekg_posle_st.setOnClickListener(dialogsAdapter41.onClickSetIzmListener);
            dialogsAdapter41.setMinMax(1,2);
        }else {
            edcf2_ekg_posle_st.setOnClickListener(dialogsAdapter41.onClickSetBigTextListener);
        }
        edcf2_ekg2_chss = view.findViewById(R.id.edcf2_ekg2_chss);
        edcf2_ekg2_chss_title = view.findViewById(R.id.edcf2_ekg2_chss_title);
        new ResizeTvEv(edcf2_ekg2_chss_title,edcf2_ekg2_chss).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter43 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter43.titleSetText = edcf2_ekg2_chss_title.getText().toString();
        edcf2_ekg2_chss.setOnClickListener(dialogsAdapter43.onClickSetIzmListener);

        edcf2_ekg2_P = view.findViewById(R.id.edcf2_ekg2_P);
        edcf2_ekg2_P_title = view.findViewById(R.id.edcf2_ekg2_P_title);
        new ResizeTvEv(edcf2_ekg2_P_title,edcf2_ekg2_P).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter44 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter44.titleSetText = edcf2_ekg2_P_title.getText().toString();
        edcf2_ekg2_P.setOnClickListener(dialogsAdapter44.onClickSetIzmListener);

        edcf2_ekg2_PQ = view.findViewById(R.id.edcf2_ekg2_PQ);
        edcf2_ekg2_PQ_title = view.findViewById(R.id.edcf2_ekg2_PQ_title);
        new ResizeTvEv(edcf2_ekg2_PQ_title,edcf2_ekg2_PQ).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter45 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter45.titleSetText = edcf2_ekg2_PQ_title.getText().toString();
        edcf2_ekg2_PQ.setOnClickListener(dialogsAdapter45.onClickSetIzmListener);

        edcf2_ekg2_QRS = view.findViewById(R.id.edcf2_ekg2_QRS);
        edcf2_ekg2_QRS_title = view.findViewById(R.id.edcf2_ekg2_QRS_title);
        new ResizeTvEv(edcf2_ekg2_QRS_title,edcf2_ekg2_QRS).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter46 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter46.titleSetText = edcf2_ekg2_QRS_title.getText().toString();
        edcf2_ekg2_QRS.setOnClickListener(dialogsAdapter46.onClickSetIzmListener);

        edcf2_ekg2_RR = view.findViewById(R.id.edcf2_ekg2_RR);
        edcf2_ekg2_RR_title = view.findViewById(R.id.edcf2_ekg2_RR_title);
        new ResizeTvEv(edcf2_ekg2_RR_title,edcf2_ekg2_RR).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter47 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter47.titleSetText = edcf2_ekg2_RR_title.getText().toString();
        edcf2_ekg2_RR.setOnClickListener(dialogsAdapter47.onClickSetIzmListener);

        edcf2_ekg2_QT = view.findViewById(R.id.edcf2_ekg2_QT);
        edcf2_ekg2_QT_title = view.findViewById(R.id.edcf2_ekg2_QT_title);
        new ResizeTvEv(edcf2_ekg2_QT_title,edcf2_ekg2_QT).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter48 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter48.titleSetText = edcf2_ekg2_QT_title.getText().toString();
        edcf2_ekg2_QT.setOnClickListener(dialogsAdapter48.onClickSetIzmListener);

        edcf2_ekg2_T = view.findViewById(R.id.edcf2_ekg2_T);
        edcf2_ekg2_T_title = view.findViewById(R.id.edcf2_ekg2_T_title);
        new ResizeTvEv(edcf2_ekg2_T_title,edcf2_ekg2_T).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter49 = new DialogsAdapter(getActivity(), 0);
        dialogsAdapter49.titleSetText = edcf2_ekg2_T_title.getText().toString();// задать заголовок для bigtextview
        // As in block 1, the T field of block 2 uses the free-text editor.
        edcf2_ekg2_T.setOnClickListener(dialogsAdapter49.onClickSetBigTextListener);

        // The views are returned empty. Values appear only when the LiveData observer runs
        // update_form after the fragment starts.
        return view;
    }

    // обрабатываем клики по кнопкам
    void onClickEKGdo(int i){// кнопка загруки предыдущих ЭКГ по вызову и СМПБ
        // Integer.parseInt throws NumberFormatException on a non-numeric or empty NUMV or NGOD,
        // and these two calls are not wrapped in a try block. Within this method, the parameter i
        // hides the broadcast Intent field of the same name.
        int numv = Integer.parseInt(EDCF_call.NUMV);
        int ngod = Integer.parseInt(EDCF_call.NGOD);
        int year = EDCF_call.getYearDPRM();
        // The value -1 marks an SMPB that could not be parsed. The history dialog opens only for a
        // positive value, so 0, negative values and failed parses all make the click do nothing.
        int smpb_config = -1;
        // When SMPB contains a space, only the token before the first space is parsed, so "12
        // text" gives 12. Otherwise the whole string is parsed. If either parse fails, smpb_config
        // stays -1.
        if (EDCF_call.SMPB.contains(" ")){
            try {
                smpb_config = Integer.parseInt(EDCF_call.SMPB.split(" ")[0]);
            }catch (Exception ex){
                LogClass.LogToView(new Object() {}, "Exception: " + ex);
            }
        }else{
            try {
                smpb_config = Integer.parseInt(EDCF_call.SMPB);
            }catch (Exception ex){
                LogClass.LogToView(new Object() {}, "Exception: " + ex);
            }
        }

        if (smpb_config > 0) {

            // The dialog gets the parsed SMPB number, the call numbers and year, and the absolute
            // path of the call's folder. Its result comes back asynchronously through the listener
            // set next.
            ListDialogEKG ld_ekg = new ListDialogEKG(getContext(), "ЭКГ по вызову", smpb_config, numv, ngod, year, EDCF_call.getCallFolder().getAbsolutePath());
            ld_ekg.setListDialogEKGListener(new ListDialogEKG.ListDialogEKGListener() {
                @Override
                public void onReturn(CardiogramItem ekg, int event) {
                    LogClass.LogToView(new Object() {}, "event=" + event);
                    if (event > 0) {
                        LogClass.LogToView(new Object() {}, "id=" + ekg.getCardiogram().getId());

                        // The pattern yields a date, a single space, then the time, for example "…
                        // 09:05". Splitting on the space gives DATE as element 0 and TIME "09:05"
                        // as element 1.
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm");
                        String timeString = ekg.getCardiogram().getAcquisitionTime().format(formatter);
                        // Everything below depends on at least one conclusion existing. A
                        // cardiogram without conclusions changes nothing, not even the date and
                        // time fields.
                        if (ekg.getConclusions().size() > 0) {
                            if (ekg.getConclusions().get(0).getAuthors().size() > 0) {
                                String surname = ekg.getConclusions().get(0).getAuthors().get(0).getSurname();
                                String firstName = ekg.getConclusions().get(0).getAuthors().get(0).getFirstName();
                                String patronymic = ekg.getConclusions().get(0).getAuthors().get(0).getPatronymic();
                            }
                            // Only the first conclusion's recommendation is used. Any further
                            // conclusions are ignored.
                            String recommendation = ekg.getConclusions().get(0).getRecommendation();
                            // The captured i chooses the target: 1 updates ekg_1 and the "до"
                            // views, and 2 updates ekg_2 and the "после" views. Any other value
                            // changes nothing.
                            if (i == 1) {
                                // The date and time are written only when the formatted string has
                                // a space to split on. The model fields and the views are both
                                // set, so a later save110 reads back the same text.
                                if(!timeString.isBlank() && timeString.contains(" ")) {
                                    EDCF_call.ekg_1.DATE = timeString.split(" ")[0];
                                    EDCF_call.ekg_1.TIME = timeString.split(" ")[1];

                                    edcf_ekg_do_time.setText(EDCF_call.ekg_1.TIME);
                                    edcf2_ekg_do_date.setText(EDCF_call.ekg_1.DATE);
                                }
                                // A blank recommendation keeps whatever conclusion text the block
                                // already has, instead of clearing it.
                                if(!recommendation.isBlank()){
                                    EDCF_call.ekg_1.VALUE = recommendation;
                                    edcf_ekg_do_txt.setText(EDCF_call.ekg_1.VALUE);
                                }
                            } else if (i == 2) {
                                if(!timeString.isBlank() && timeString.contains(" ")) {
                                    EDCF_call.ekg_2.DATE = timeString.split(" ")[0];
                                    EDCF_call.ekg_2.TIME = timeString.split(" ")[1];
                                    edcf_ekg_posle_time.setText(EDCF_call.ekg_2.TIME);
                                    edcf2_ekg_posle_date.setText(EDCF_call.ekg_2.DATE);
                                }
                                if(!recommendation.isBlank()){
                                    EDCF_call.ekg_2.VALUE = recommendation;
                                    edcf_ekg_posle_txt.setText(EDCF_call.ekg_2.VALUE);
                                }
                            }
                        }
                    }
                }
            });
            ld_ekg.show();
        }
    }

    //клинк на ЭКГ ДО экос
    int count_open_EKG_do_eos = 0;
    /**
     * The counter is set to 1 before the dialog is built and is reset to 0 only inside onReturn.
     * While it is 1, further taps do nothing, so repeated taps cannot stack several dialogs.
     */
    public void onClickEKG_do_eos(){
        if(count_open_EKG_do_eos == 0) {
            count_open_EKG_do_eos = 1;
            LogClass.LogToView(new Object() {}, "Нажат выбор ЭОС");

            // The list items take their ids from the array indices. The shared
            // CallInfo.EKGeosArray supplies the same choices to both EOS handlers.
            String[] arrayEOS = CallInfo.EKGeosArray;

            final ArrayList<ListViewRecycleAdapter.ListItem> itemList = new ArrayList<>();
            for (int i = 0; i < arrayEOS.length; i++)
                itemList.add(new ListViewRecycleAdapter.ListItem(i, arrayEOS[i]));

            LogClass.LogToView(new Object() {}, "Размер списка " + arrayEOS.length + "====================== ");

            ListDialog listDialog2 = new ListDialog(getContext(), itemList, "ЭКГ до. ЭОС");
            listDialog2.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem choice) {
                    LogClass.LogToView(new Object() {}, "Выбран ЕОС: " + choice.value);
                    // An empty value leaves the field unchanged, and a single space clears it. Any
                    // other value is shown as is. The model is then copied from the view, so EOS
                    // always matches the displayed text, for example "" after choosing " ".
                    if (!choice.value.equals("")) {
                        if(choice.value.equals(" "))
                            edcf2_ekg_do_eos.setText("");
                        else
                            edcf2_ekg_do_eos.setText(choice.value);
                        EDCF_call.ekg_1.EOS = edcf2_ekg_do_eos.getText().toString();
                    }
                    count_open_EKG_do_eos = 0;
                }
            });
            listDialog2.show();
        }
    }
    //клинк на ЭКГ после экос
    int count_open_EKG_posle_eos = 0;
    /**
     * This mirrors onClickEKG_do_eos, but with its own open counter and dialog title, and it
     * writes to the "после" view and ekg_2.EOS.
     */
    public void onClickEKG_posle_eos(){
        if(count_open_EKG_posle_eos == 0) {
            count_open_EKG_posle_eos = 1;

            LogClass.LogToView(new Object() {}, "Нажат выбор ЭОС");

            String[] arrayEOS = CallInfo.EKGeosArray;

            final ArrayList<ListViewRecycleAdapter.ListItem> itemList = new ArrayList<>();
            for (int i = 0; i < arrayEOS.length; i++)
                itemList.add(new ListViewRecycleAdapter.ListItem(i, arrayEOS[i]));

            LogClass.LogToView(new Object() {}, "Размер списка " + arrayEOS.length + "====================== ");

            ListDialog listDialog2 = new ListDialog(getContext(), itemList, "ЭКГ после. ЭОС");
            listDialog2.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem choice) {
                    LogClass.LogToView(new Object() {}, "Выбран ЕОС: " + choice.value);
                    if (!choice.value.equals("")) {
                        if(choice.value.equals(" "))
                            edcf2_ekg_posle_eos.setText("");
                        else
                            edcf2_ekg_posle_eos.setText(choice.value);
                        EDCF_call.ekg_2.EOS = edcf2_ekg_posle_eos.getText().toString();
                    }
                    count_open_EKG_posle_eos = 0;
                }
            });
            listDialog2.show();
        }
    }

    //клинк на ЭКГ ДО ритм
    int count_open_EKG_do_ritm= 0;
    /**
     * This handles rhythm the same way as the EOS handler: one dialog at a time, items from
     * CallInfo.EKGritmArray, an empty value ignored, and a single space clearing ekg_1.RITM.
     */
    public void onClickEKG_do_ritm(){
        if(count_open_EKG_do_ritm == 0) {
            count_open_EKG_do_ritm = 1;
            LogClass.LogToView(new Object() {}, "Нажат выбор РИТМ");

            String[] arrayEOS = CallInfo.EKGritmArray;

            final ArrayList<ListViewRecycleAdapter.ListItem> itemList = new ArrayList<>();
            for (int i = 0; i < arrayEOS.length; i++)
                itemList.add(new ListViewRecycleAdapter.ListItem(i, arrayEOS[i]));

            LogClass.LogToView(new Object() {}, "Размер списка " + arrayEOS.length + "====================== ");

            ListDialog listDialog2 = new ListDialog(getContext(), itemList, "ЭКГ до. РИТМ");
            listDialog2.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem choice) {
                    LogClass.LogToView(new Object() {}, "Выбран РИТМ: " + choice.value);
                    if (!choice.value.equals("")) {
                        if(choice.value.equals(" "))
                            edcf2_ekg_do_ritm.setText("");
                        else
                            edcf2_ekg_do_ritm.setText(choice.value);
                        EDCF_call.ekg_1.RITM = edcf2_ekg_do_ritm.getText().toString();
                    }
                    count_open_EKG_do_ritm = 0;
                }
            });
            listDialog2.show();
        }
    }
    //клинк на ЭКГ после ритм
    int count_open_EKG_posle_ritm= 0;
    /**
     * The "после" rhythm chooser works like onClickEKG_do_ritm but targets ekg_2.RITM and has a
     * separate counter, so both choosers can be open independently.
     */
    public void onClickEKG_posle_ritm(){
        if(count_open_EKG_posle_ritm == 0) {
            count_open_EKG_posle_ritm = 1;

            LogClass.LogToView(new Object() {}, "Нажат выбор РИТМ");

            String[] arrayEOS = CallInfo.EKGritmArray;

            final ArrayList<ListViewRecycleAdapter.ListItem> itemList = new ArrayList<>();
            for (int i = 0; i < arrayEOS.length; i++)
                itemList.add(new ListViewRecycleAdapter.ListItem(i, arrayEOS[i]));

            LogClass.LogToView(new Object() {}, "Размер списка " + arrayEOS.length + "====================== ");

            ListDialog listDialog2 = new ListDialog(getContext(), itemList, "ЭКГ после. РИТМ");
            listDialog2.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem choice) {
                    LogClass.LogToView(new Object() {}, "Выбран РИТМ: " + choice.value);
                    if (!choice.value.equals("")) {
                        if(choice.value.equals(" "))
                            edcf2_ekg_posle_ritm.setText("");
                        else
                            edcf2_ekg_posle_ritm.setText(choice.value);
                        EDCF_call.ekg_2.RITM = edcf2_ekg_posle_ritm.getText().toString();
                    }
                    count_open_EKG_posle_ritm = 0;
                }
            });
            listDialog2.show();
        }
    }
    //клинк на ЭКГ ДО Подъём ST
    int count_open_EKG_do_st_value= 0;
    /**
     * ST-value choices come from CallInfo.EKGST. Unlike the EOS and rhythm handlers, the result is
     * filtered by the returned id as well as by the value.
     */
    public void onClickEKG_do_st_value(){
        if(count_open_EKG_do_st_value == 0) {
            count_open_EKG_do_st_value = 1;
            LogClass.LogToView(new Object() {}, "Нажат выбор Подъём ST до");

            String[] arrayEOS = CallInfo.EKGST;

            final ArrayList<ListViewRecycleAdapter.ListItem> itemList = new ArrayList<>();
            for (int i = 0; i < arrayEOS.length; i++)
                itemList.add(new ListViewRecycleAdapter.ListItem(i, arrayEOS[i]));

            LogClass.LogToView(new Object() {}, "Размер списка " + arrayEOS.length + "====================== ");

            ListDialog listDialog2 = new ListDialog(getContext(), itemList, "ЭКГ до. Подъём ST");
            listDialog2.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem choice) {
                    LogClass.LogToView(new Object() {}, "Выбран ПОДЪЁМ ST: " + choice.id + " | " + choice.value);
                    // choice.id is compared as a String. An id of "-2" or an empty value leaves
                    // the field and model unchanged.
                    if (!choice.value.equals("") && !choice.id.equals("-2")) {
                        // An id of "-1" resets the field to the first entry of EKGST, the same
                        // default that update_form uses for an empty ST_value. Any other id shows
                        // the chosen value.
                        if(choice.id.equals("-1")){
                            edcf2_ekg_do_st_value.setText(arrayEOS[0]);
                        }else {
                            edcf2_ekg_do_st_value.setText(choice.value);
                        }
                        EDCF_call.ekg_1.ST_value = edcf2_ekg_do_st_value.getText().toString();
                    }
                    count_open_EKG_do_st_value = 0;
                }
            });
            listDialog2.show();
        }
    }
    //клинк на ЭКГ после Подъём ST
    int count_open_EKG_posle_st_value= 0;
    /**
     * This mirrors onClickEKG_do_st_value for the "после" block, writing to ekg_2.ST_value with
     * its own open counter.
     */
    public void onClickEKG_posle_st_value(){
        if(count_open_EKG_posle_st_value == 0) {
            count_open_EKG_posle_st_value = 1;
            LogClass.LogToView(new Object() {}, "Нажат выбор Подъём ST после");

            String[] arrayEOS = CallInfo.EKGST;

            final ArrayList<ListViewRecycleAdapter.ListItem> itemList = new ArrayList<>();
            for (int i = 0; i < arrayEOS.length; i++)
                itemList.add(new ListViewRecycleAdapter.ListItem(i, arrayEOS[i]));

            LogClass.LogToView(new Object() {}, "Размер списка " + arrayEOS.length + "====================== ");

            ListDialog listDialog2 = new ListDialog(getContext(), itemList, "ЭКГ после. Подъём ST");
            listDialog2.setListDialogListener(new ListDialog.ListDialogListener() {
                @Override
                public void onReturn(ListViewRecycleAdapter.ListItem choice) {
                    LogClass.LogToView(new Object() {}, "Выбран ПОДЪЁМ ST: " + choice.id + " | " + choice.value);
                    if (!choice.value.equals("") && !choice.id.equals("-2")) {
                        if(choice.id.equals("-1")){
                            edcf2_ekg_posle_st_value.setText(arrayEOS[0]);
                        }else {
                            edcf2_ekg_posle_st_value.setText(choice.value);
                        }
                        EDCF_call.ekg_2.ST_value = edcf2_ekg_posle_st_value.getText().toString();
                    }
                    count_open_EKG_posle_st_value = 0;
                }
            });
            listDialog2.show();
        }
    }

    /**
     * Copies every view's current text into EDCF_call: the izm_ob_dan fields, then all of ekg_1,
     * then all of ekg_2. Hidden views are read too, so their stored values round-trip unchanged.
     * The views must be bound before this is called.
     */
    public void save110(){//сохранение вкладки
        EDCF_call.izm_ob_dan.ad_rab_izm = edcf_ad_rab.getText().toString();
        EDCF_call.izm_ob_dan.ad_izm = edcf_ad_izm.getText().toString();
        EDCF_call.izm_ob_dan.puls_izm = edcf_puls.getText().toString();
        EDCF_call.izm_ob_dan.chss_izm = edcf_chss.getText().toString();
        EDCF_call.izm_ob_dan.chd_izm = edcf_chd.getText().toString();
        EDCF_call.izm_ob_dan.temp_izm = edcf_temp.getText().toString();
        EDCF_call.izm_ob_dan.pulsoxymetria_izm = edcf_pulsoxymetria.getText().toString();
        EDCF_call.izm_ob_dan.glukometria_izm = edcf_glukometria.getText().toString();

        EDCF_call.ekg_1.TIME = edcf_ekg_do_time.getText().toString();
        EDCF_call.ekg_1.DATE = edcf2_ekg_do_date.getText().toString();
        EDCF_call.ekg_1.VALUE = edcf_ekg_do_txt.getText().toString();
        EDCF_call.ekg_1.RITM = edcf2_ekg_do_ritm.getText().toString();
        EDCF_call.ekg_1.EOS = edcf2_ekg_do_eos.getText().toString();
        EDCF_call.ekg_1.ST = edcf2_ekg_do_st.getText().toString();
        EDCF_call.ekg_1.ST_value = edcf2_ekg_do_st_value.getText().toString();
        EDCF_call.ekg_1.CHSS = edcf2_ekg_chss.getText().toString();
        EDCF_call.ekg_1.P = edcf2_ekg_P.getText().toString();
        EDCF_call.ekg_1.PQ = edcf2_ekg_PQ.getText().toString();
        EDCF_call.ekg_1.QRS = edcf2_ekg_QRS.getText().toString();
        EDCF_call.ekg_1.RR = edcf2_ekg_RR.getText().toString();
        EDCF_call.ekg_1.QT = edcf2_ekg_QT.getText().toString();
        EDCF_call.ekg_1.T = edcf2_ekg_T.getText().toString();

        // The ekg_2 fields are filled from the "после" views in the same order as ekg_1.
        EDCF_call.ekg_2.TIME = edcf_ekg_posle_time.getText().toString();
        EDCF_call.ekg_2.DATE = edcf2_ekg_posle_date.getText().toString();
        EDCF_call.ekg_2.VALUE = edcf_ekg_posle_txt.getText().toString();
        EDCF_call.ekg_2.RITM = edcf2_ekg_posle_ritm.getText().toString();
        EDCF_call.ekg_2.EOS = edcf2_ekg_posle_eos.getText().toString();
        EDCF_call.ekg_2.ST = edcf2_ekg_posle_st.getText().toString();
        EDCF_call.ekg_2.ST_value = edcf2_ekg_posle_st_value.getText().toString();
        EDCF_call.ekg_2.CHSS = edcf2_ekg2_chss.getText().toString();
        EDCF_call.ekg_2.P = edcf2_ekg2_P.getText().toString();
        EDCF_call.ekg_2.PQ = edcf2_ekg2_PQ.getText().toString();
        EDCF_call.ekg_2.QRS = edcf2_ekg2_QRS.getText().toString();
        EDCF_call.ekg_2.RR = edcf2_ekg2_RR.getText().toString();
        EDCF_call.ekg_2.QT = edcf2_ekg2_QT.getText().toString();
        EDCF_call.ekg_2.T = edcf2_ekg2_T.getText().toString();

        ((EditDataCallForm2)getActivity()).setCallInfo(EDCF_call, "tab6");
        // The filled call has already been handed to the host activity, which is cast to
        // EditDataCallForm2, so any other host would throw ClassCastException. END_SAVE with
        // "tab6" is broadcast afterwards, so a receiver reacting to it sees the updated call.
        i.putExtra("END_SAVE", "tab6");
        getContext().sendBroadcast(i);
        // Removing the extra keeps END_SAVE off the shared Intent, so a later END_LOAD broadcast
        // does not carry both extras.
        i.removeExtra("END_SAVE");
    }

    /**
     * Copies izm_ob_dan, ekg_1 and ekg_2 from the EDCF_call field into the views, in the reverse
     * direction of save110. It is reached from the LiveData observer through initInterface.
     */
    void update_form(CallInfo EDCF_call1){//заполняем данные на форме
        LogClass.LogToView(new Object() {}, "<<<===== \"update_form\"======>>>");
        edcf_ad_rab.setText(EDCF_call.izm_ob_dan.ad_rab_izm);
        edcf_ad_izm.setText(EDCF_call.izm_ob_dan.ad_izm);
        edcf_puls.setText(EDCF_call.izm_ob_dan.puls_izm);
        edcf_chss.setText(EDCF_call.izm_ob_dan.chss_izm);
        edcf_chd.setText(EDCF_call.izm_ob_dan.chd_izm);
        edcf_temp.setText(EDCF_call.izm_ob_dan.temp_izm);
        edcf_pulsoxymetria.setText(EDCF_call.izm_ob_dan.pulsoxymetria_izm);
        edcf_glukometria.setText(EDCF_call.izm_ob_dan.glukometria_izm);

        edcf_ekg_do_time.setText(EDCF_call.ekg_1.TIME);
        edcf2_ekg_do_date.setText(EDCF_call.ekg_1.DATE);
        edcf_ekg_do_txt.setText(EDCF_call.ekg_1.VALUE);
        edcf2_ekg_do_ritm.setText(EDCF_call.ekg_1.RITM);
        edcf2_ekg_do_eos.setText(EDCF_call.ekg_1.EOS);
        edcf2_ekg_do_st.setText(EDCF_call.ekg_1.ST);
        // An empty ST_value is replaced by the first EKGST entry in the model as well as the view,
        // so a later save110 stores that entry rather than an empty string.
        if (EDCF_call.ekg_1.ST_value.isEmpty()) EDCF_call.ekg_1.ST_value = CallInfo.EKGST[0];
        edcf2_ekg_do_st_value.setText(EDCF_call.ekg_1.ST_value);

        edcf2_ekg_chss.setText(EDCF_call.ekg_1.CHSS);
        edcf2_ekg_P.setText(EDCF_call.ekg_1.P);
        edcf2_ekg_PQ.setText(EDCF_call.ekg_1.PQ);
        edcf2_ekg_QRS.setText(EDCF_call.ekg_1.QRS);
        edcf2_ekg_RR.setText(EDCF_call.ekg_1.RR);
        edcf2_ekg_QT.setText(EDCF_call.ekg_1.QT);
        edcf2_ekg_T.setText(EDCF_call.ekg_1.T);

        edcf_ekg_posle_time.setText(EDCF_call.ekg_2.TIME);
        edcf2_ekg_posle_date.setText(EDCF_call.ekg_2.DATE);
        edcf_ekg_posle_txt.setText(EDCF_call.ekg_2.VALUE);
        edcf2_ekg_posle_ritm.setText(EDCF_call.ekg_2.RITM);
        edcf2_ekg_posle_eos.setText(EDCF_call.ekg_2.EOS);
        edcf2_ekg_posle_st.setText(EDCF_call.ekg_2.ST);
        // The same default is applied to the "после" block, independently of the "до" block.
        if (EDCF_call.ekg_2.ST_value.isEmpty()) EDCF_call.ekg_2.ST_value = CallInfo.EKGST[0];
        edcf2_ekg_posle_st_value.setText(EDCF_call.ekg_2.ST_value);

        edcf2_ekg2_chss.setText(EDCF_call.ekg_2.CHSS);
        edcf2_ekg2_P.setText(EDCF_call.ekg_2.P);
        edcf2_ekg2_PQ.setText(EDCF_call.ekg_2.PQ);
        edcf2_ekg2_QRS.setText(EDCF_call.ekg_2.QRS);
        edcf2_ekg2_RR.setText(EDCF_call.ekg_2.RR);
        edcf2_ekg2_QT.setText(EDCF_call.ekg_2.QT);
        edcf2_ekg2_T.setText(EDCF_call.ekg_2.T);

        // END_LOAD is broadcast only after every view has been filled, so a receiver can read the
        // complete form. The extra is removed again for the same reason as in save110.
        i.putExtra("END_LOAD", "tab6");
        getContext().sendBroadcast(i);
        i.removeExtra("END_LOAD");
    }
    /**
     * A CheckerChanger over an array of CheckView that adds a log line at the end of
     * initialisation. It is not instantiated anywhere in this class.
     */
    class CheckerChanger2 extends CheckerChanger {
        public CheckerChanger2(CheckView[] cvs) {
            super(cvs);
        }
        @Override
        public void initEnd(String tag,boolean c){
            super.initEnd(tag,c);
            LogClass.LogToView(new Object() {}, "tag=" + tag + " | check=" + c);
        }
        @Override
        public void init(){// перегружаем инициализацию
            super.init();
        }
    }
}
