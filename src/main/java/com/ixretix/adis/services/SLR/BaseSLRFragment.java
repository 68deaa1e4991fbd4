/*
 * Inflates a form layout for recording a resuscitation case (its option labels include chest
 * compressions, ventilation and defibrillation), binds every widget to a field in init, and wires
 * the form's behaviour. Label and value pairs are sized through ResizeTvEv, time fields open a
 * DialogsAdapter time listener on click, and two option rows are generated from string arrays into
 * FlexboxLayouts by addCheckItem. Five procedure toggles show or hide their detail panels, and
 * outcome groups clear or pre-set each procedure's two follow-up check items. onCreateView runs
 * init before returning the view, so every field is bound before onViewCreated attaches the
 * activity-scoped SharedCallViewModel.
 */
package com.ixretix.adis.services.SLR;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.flexbox.FlexboxLayout;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.views.CheckView2;
import com.ixretix.adis.views.CheckViewRadioGroup;

/**
 * The widget fields below are package-private and are filled only by init, so they hold nothing
 * until onCreateView has run.
 */
public class BaseSLRFragment extends Fragment {

    /**
     * Assigned in onViewCreated; it stays null while onCreateView and init run.
     */
    private SharedCallViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // passing container still gives the root the right layout params.
        View v = inflater.inflate(R.layout.base_slr_fragment_layout, container, false);
        // Binding here rather than in onViewCreated means every field is ready before the view
        // model observer is registered.
        init(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the provider to the activity instead of the fragment returns the same
        // SharedCallViewModel instance to every fragment of that activity, which lets them share
        // call data.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedCallViewModel.class);
        // Observing with the view lifecycle owner detaches the observer when this fragment's view
        // is destroyed, so a recreated view does not get duplicate observers.
        viewModel.getCallInfo().observe(getViewLifecycleOwner(), callinfo -> {

        });
    }

    void init(View v){
        // Each assignment inside the initializer stores a field and also yields the view for the
        // array, so the three section headers are bound and collected in one step.
        titles = new TextView[]{
                slr_tab1_clinic_dead_title = v.findViewById(R.id.slr_tab1_clinic_dead_title),
                slr_tab1_start_rm_title = v.findViewById(R.id.slr_tab1_start_rm_title),
                slr_tab1_vdp_title = v.findViewById(R.id.slr_tab1_vdp_title)};
        for(TextView tv:titles){
            tv.setTypeface(MyApplication.font);
            // TextView.setTextSize(float) reads the value as scaled pixels, so the headers follow
            // the user's font scale setting.
            tv.setTextSize(25.0F);
        }

        slr_tab1_sanaciavdp_rl = v.findViewById(R.id.slr_tab1_sanaciavdp_rl);
        slr_tab1_faringvozduh_rl = v.findViewById(R.id.slr_tab1_faringvozduh_rl);
        slr_tab1_germustr_rl = v.findViewById(R.id.slr_tab1_germustr_rl);
        slr_tab1_intubtrah_rl = v.findViewById(R.id.slr_tab1_intubtrah_rl);
        slr_tab1_konikot_rl = v.findViewById(R.id.slr_tab1_konikot_rl);

        // All five detail panels start hidden; in this class only the toggle listeners registered
        // further down set them back to VISIBLE.
        slr_tab1_sanaciavdp_rl.setVisibility(View.GONE);
        slr_tab1_faringvozduh_rl.setVisibility(View.GONE);
        slr_tab1_germustr_rl.setVisibility(View.GONE);
        slr_tab1_intubtrah_rl.setVisibility(View.GONE);
        slr_tab1_konikot_rl.setVisibility(View.GONE);

        slr_tab1_fio_fam_title = v.findViewById(R.id.slr_tab1_fio_fam_title);
        slr_tab1_fio_fam = v.findViewById(R.id.slr_tab1_fio_fam);
        // Every label and value pair in this method goes through ResizeTvEv with the same
        // MyApplication.height1, so changing that shared value changes all rows at once.
        new ResizeTvEv(slr_tab1_fio_fam_title, slr_tab1_fio_fam).setHeight1(MyApplication.height1);
        slr_tab1_fio_imya_title = v.findViewById(R.id.slr_tab1_fio_imya_title);
        slr_tab1_fio_imya = v.findViewById(R.id.slr_tab1_fio_imya);
        new ResizeTvEv(slr_tab1_fio_imya_title, slr_tab1_fio_imya).setHeight1(MyApplication.height1);
        slr_tab1_fio_otch_title = v.findViewById(R.id.slr_tab1_fio_otch_title);
        slr_tab1_fio_otch = v.findViewById(R.id.slr_tab1_fio_otch);
        new ResizeTvEv(slr_tab1_fio_otch_title, slr_tab1_fio_otch).setHeight1(MyApplication.height1);
        slr_tab1_fio_datr_title = v.findViewById(R.id.slr_tab1_fio_datr_title);
        slr_tab1_fio_datr = v.findViewById(R.id.slr_tab1_fio_datr);
        new ResizeTvEv(slr_tab1_fio_datr_title, slr_tab1_fio_datr).setHeight1(MyApplication.height1);
        slr_tab1_fio_vozr_title = v.findViewById(R.id.slr_tab1_fio_vozr_title);
        slr_tab1_fio_vozr = v.findViewById(R.id.slr_tab1_fio_vozr);
        new ResizeTvEv(slr_tab1_fio_vozr_title, slr_tab1_fio_vozr).setHeight1(MyApplication.height1);
        slr_tab1_clinic_dead_time_title = v.findViewById(R.id.slr_tab1_clinic_dead_time_title);
        slr_tab1_clinic_dead_time = v.findViewById(R.id.slr_tab1_clinic_dead_time);
        new ResizeTvEv(slr_tab1_clinic_dead_time_title, slr_tab1_clinic_dead_time).setHeight1(MyApplication.height1);
        // Each time field gets its own DialogsAdapter because titleSetText is set per instance;
        // here it is copied from the label's text as it stands when init runs.
        DialogsAdapter dia1 = new DialogsAdapter(getActivity(), 1);
        dia1.titleSetText = slr_tab1_clinic_dead_time_title.getText().toString();
        slr_tab1_clinic_dead_time.setOnClickListener(dia1.onClickSetTimeListener);
        slr_tab1_intubtrah_time_title = v.findViewById(R.id.slr_tab1_intubtrah_time_title);
        slr_tab1_intubtrah_time = v.findViewById(R.id.slr_tab1_intubtrah_time);
        new ResizeTvEv(slr_tab1_intubtrah_time_title, slr_tab1_intubtrah_time).setHeight1(MyApplication.height1);
        DialogsAdapter dia2 = new DialogsAdapter(getActivity(), 1);
        dia2.titleSetText = slr_tab1_intubtrah_time_title.getText().toString();
        slr_tab1_intubtrah_time.setOnClickListener(dia2.onClickSetTimeListener);
        slr_tab1_konikot_time_title = v.findViewById(R.id.slr_tab1_konikot_time_title);
        slr_tab1_konikot_time = v.findViewById(R.id.slr_tab1_konikot_time);
        new ResizeTvEv(slr_tab1_konikot_time_title, slr_tab1_konikot_time).setHeight1(MyApplication.height1);
        DialogsAdapter dia3 = new DialogsAdapter(getActivity(), 1);
        dia3.titleSetText = slr_tab1_konikot_time_title.getText().toString();
        slr_tab1_konikot_time.setOnClickListener(dia3.onClickSetTimeListener);

        CheckView2[] checkViews2;
        slr_tab1_clinic_dead_brig = v.findViewById(R.id.slr_tab1_clinic_dead_brig);

        slr_tab1_clinic_dead = v.findViewById(R.id.slr_tab1_clinic_dead);
        // The array is sized from deadBrigArray, so its two labels produce two check items, added
        // to the flexbox in array order.
        checkViews2 = new CheckView2[deadBrigArray.length];
        for (int i = 0; i < checkViews2.length; i++)
            checkViews2[i] = addCheckItem(slr_tab1_clinic_dead_brig, deadBrigArray[i], false);
        // The generated items are handed to a CheckViewRadioGroup together; no change listener is
        // attached to this group.
        CheckViewRadioGroup checkViewRadioGroup = new CheckViewRadioGroup(checkViews2);

        slr_tab1_startslr_time_title = v.findViewById(R.id.slr_tab1_startslr_time_title);
        slr_tab1_startslr_time = v.findViewById(R.id.slr_tab1_startslr_time);
        new ResizeTvEv(slr_tab1_startslr_time_title, slr_tab1_startslr_time).setHeight1(MyApplication.height1);
        DialogsAdapter dia4 = new DialogsAdapter(getActivity(), 1);
        dia4.titleSetText = slr_tab1_startslr_time_title.getText().toString();
        slr_tab1_startslr_time.setOnClickListener(dia4.onClickSetTimeListener);
        slr_tab1_endslr_time_title = v.findViewById(R.id.slr_tab1_endslr_time_title);
        slr_tab1_endslr_time = v.findViewById(R.id.slr_tab1_endslr_time);
        new ResizeTvEv(slr_tab1_endslr_time_title, slr_tab1_endslr_time).setHeight1(MyApplication.height1);
        DialogsAdapter dia5 = new DialogsAdapter(getActivity(), 1);
        dia5.titleSetText = slr_tab1_endslr_time_title.getText().toString();
        slr_tab1_endslr_time.setOnClickListener(dia5.onClickSetTimeListener);

        slr_tab1_start_rm_check = v.findViewById(R.id.slr_tab1_start_rm_check);
        // Reusing the local variable allocates a new array, so the first group keeps its own array
        // with the two items built earlier.
        checkViews2 = new CheckView2[startSLRArray.length];
        for (int i = 0; i < checkViews2.length; i++)
            checkViews2[i] = addCheckItem(slr_tab1_start_rm_check, startSLRArray[i], false);
        CheckViewRadioGroup checkViewRadioGroup2 = new CheckViewRadioGroup(checkViews2);

        // Unlike the rows above, these two check items already exist in the layout and are only
        // looked up, not generated.
        CheckView2[] checkViews = {
                slr_tab1_vdp_inslr = v.findViewById(R.id.slr_tab1_vdp_inslr),
                slr_tab1_vdp_beforeslr = v.findViewById(R.id.slr_tab1_vdp_beforeslr)
        };
        CheckViewRadioGroup checkViewRadioGroup3 = new CheckViewRadioGroup(checkViews);


        slr_tab1_sanaciavdp_time_title = v.findViewById(R.id.slr_tab1_sanaciavdp_time_title);
        slr_tab1_sanaciavdp_time = v.findViewById(R.id.slr_tab1_sanaciavdp_time);
        new ResizeTvEv(slr_tab1_sanaciavdp_time_title, slr_tab1_sanaciavdp_time).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter = new DialogsAdapter(getActivity(), 1);
        dialogsAdapter.titleSetText = slr_tab1_sanaciavdp_time_title.getText().toString();
        slr_tab1_sanaciavdp_time.setOnClickListener(dialogsAdapter.onClickSetTimeListener);
        CheckView2[] checkViews3 = {
                slr_tab1_sanaciavdp_uspeh = v.findViewById(R.id.slr_tab1_sanaciavdp_uspeh),
                slr_tab1_sanaciavdp_nouspeh = v.findViewById(R.id.slr_tab1_sanaciavdp_nouspeh)};
        CheckViewRadioGroup checkViewRadioGroup4 = new CheckViewRadioGroup(checkViews3);

        slr_tab1_faringvozduh_time_title = v.findViewById(R.id.slr_tab1_faringvozduh_time_title);
        slr_tab1_faringvozduh_time = v.findViewById(R.id.slr_tab1_faringvozduh_time);
        new ResizeTvEv(slr_tab1_faringvozduh_time_title, slr_tab1_faringvozduh_time).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter2 = new DialogsAdapter(getActivity(), 1);
        dialogsAdapter2.titleSetText = slr_tab1_faringvozduh_time_title.getText().toString();
        slr_tab1_faringvozduh_time.setOnClickListener(dialogsAdapter2.onClickSetTimeListener);
        CheckView2[] checkViews4 = {
                slr_tab1_faringvozduh_uspeh = v.findViewById(R.id.slr_tab1_faringvozduh_uspeh),
                slr_tab1_faringvozduh_nouspeh = v.findViewById(R.id.slr_tab1_faringvozduh_nouspeh)};
        CheckViewRadioGroup checkViewRadioGroup5 = new CheckViewRadioGroup(checkViews4);
        // For the airway procedure, a null id or "Безуспешно" clears both follow-up items; for
        // example, switching from success to failure unchecks both.
        checkViewRadioGroup5.setOnCheckedChangeListener((v2, id, title) -> {
            if (id==null || id.equalsIgnoreCase("Безуспешно")) {
                sslr_tab1_faringvozduh_dyhan2.setCheck(false);
                sslr_tab1_faringvozduh_exqurs.setCheck(false);
            }
            // This reduces to id being non-null and equal to "Успешно"; both follow-ups are set
            // only when neither is checked, so if the user had checked just one, nothing changes.
            if(!(id==null || id.equalsIgnoreCase("Безуспешно")) && id.equalsIgnoreCase("Успешно")){
                if (!sslr_tab1_faringvozduh_dyhan2.getCheck() && !sslr_tab1_faringvozduh_exqurs.getCheck()) {
                    sslr_tab1_faringvozduh_dyhan2.setCheck(true);
                    sslr_tab1_faringvozduh_exqurs.setCheck(true);
                }
            }
        });

        slr_tab1_germustr_time_title = v.findViewById(R.id.slr_tab1_germustr_time_title);
        slr_tab1_germustr_time = v.findViewById(R.id.slr_tab1_germustr_time);
        new ResizeTvEv(slr_tab1_germustr_time_title, slr_tab1_germustr_time).setHeight1(MyApplication.height1);
        DialogsAdapter dialogsAdapter3 = new DialogsAdapter(getActivity(), 1);
        dialogsAdapter3.titleSetText = slr_tab1_germustr_time_title.getText().toString();
        slr_tab1_germustr_time.setOnClickListener(dialogsAdapter3.onClickSetTimeListener);
        CheckView2[] checkViews5 = {
                slr_tab1_germustr_uspeh = v.findViewById(R.id.slr_tab1_germustr_uspeh),
                slr_tab1_germustr_nouspeh = v.findViewById(R.id.slr_tab1_germustr_nouspeh)};
        CheckViewRadioGroup checkViewRadioGroup6 = new CheckViewRadioGroup(checkViews5);
        // The remaining three procedure groups only react to a non-null "Безуспешно" by clearing
        // their follow-ups; a null id or a success leaves those items as they are.
        checkViewRadioGroup6.setOnCheckedChangeListener((v2, id, title) -> {
            if (id!=null && id.equalsIgnoreCase("Безуспешно")) {
                sslr_tab1_germustr_dyhan2.setCheck(false);
                sslr_tab1_germustr_exqurs.setCheck(false);
            }
        });

        CheckView2[] checkViews6 = {
                slr_tab1_intubtrah_uspeh = v.findViewById(R.id.slr_tab1_intubtrah_uspeh),
                slr_tab1_intubtrah_nouspeh = v.findViewById(R.id.slr_tab1_intubtrah_nouspeh)};
        CheckViewRadioGroup checkViewRadioGroup7 = new CheckViewRadioGroup(checkViews6);
        checkViewRadioGroup7.setOnCheckedChangeListener((v2, id, title) -> {
            if (id!=null && id.equalsIgnoreCase("Безуспешно")) {
                sslr_tab1_intubtrah_dyhan2.setCheck(false);
                sslr_tab1_intubtrah_exqurs.setCheck(false);
            }
        });
        CheckView2[] checkViews7 = {
                slr_tab1_konikot_uspeh = v.findViewById(R.id.slr_tab1_konikot_uspeh),
                slr_tab1_konikot_nouspeh = v.findViewById(R.id.slr_tab1_konikot_nouspeh)};
        CheckViewRadioGroup checkViewRadioGroup8 = new CheckViewRadioGroup(checkViews7);
        checkViewRadioGroup8.setOnCheckedChangeListener((v2, id, title) -> {
            if (id!=null && id.equalsIgnoreCase("Безуспешно")) {
                sslr_tab1_konikot_dyhan2.setCheck(false);
                sslr_tab1_konikot_exqurs.setCheck(false);
            }
        });

        // Each of these toggles controls the matching panel that was hidden at the top of init.
        slr_tab1_sanaciavdp_ch = v.findViewById(R.id.slr_tab1_sanaciavdp_ch);
        slr_tab1_faringvozduh_ch = v.findViewById(R.id.slr_tab1_faringvozduh_ch);
        slr_tab1_germustr_ch = v.findViewById(R.id.slr_tab1_germustr_ch);
        slr_tab1_intubtrah_ch = v.findViewById(R.id.slr_tab1_intubtrah_ch);
        slr_tab1_konikot_ch = v.findViewById(R.id.slr_tab1_konikot_ch);

        // onCheck mirrors the toggle state onto the panel: checked gives VISIBLE, unchecked gives
        // GONE, so a cleared toggle removes the panel from the layout entirely.
        slr_tab1_sanaciavdp_ch.setCheckViewListener(new CheckView2.CheckViewListener() {
            @Override
            public void onCheck(Object object, boolean chek) {
                if (chek) slr_tab1_sanaciavdp_rl.setVisibility(View.VISIBLE);
                else slr_tab1_sanaciavdp_rl.setVisibility(View.GONE);
            }

            // Only onCheck drives visibility; this ID callback is left empty in all five toggle
            // listeners.
            @Override
            public void onCheckID(Object object, boolean chek, String id) {
            }
        });
        slr_tab1_faringvozduh_ch.setCheckViewListener(new CheckView2.CheckViewListener() {
            @Override
            public void onCheck(Object object, boolean chek) {
                if (chek) slr_tab1_faringvozduh_rl.setVisibility(View.VISIBLE);
                else slr_tab1_faringvozduh_rl.setVisibility(View.GONE);
            }

            @Override
            public void onCheckID(Object object, boolean chek, String id) {
            }
        });
        slr_tab1_germustr_ch.setCheckViewListener(new CheckView2.CheckViewListener() {
            @Override
            public void onCheck(Object object, boolean chek) {
                if (chek) slr_tab1_germustr_rl.setVisibility(View.VISIBLE);
                else slr_tab1_germustr_rl.setVisibility(View.GONE);
            }

            @Override
            public void onCheckID(Object object, boolean chek, String id) {
            }
        });
        slr_tab1_intubtrah_ch.setCheckViewListener(new CheckView2.CheckViewListener() {
            @Override
            public void onCheck(Object object, boolean chek) {
                if (chek) slr_tab1_intubtrah_rl.setVisibility(View.VISIBLE);
                else slr_tab1_intubtrah_rl.setVisibility(View.GONE);
            }

            @Override
            public void onCheckID(Object object, boolean chek, String id) {
            }
        });
        slr_tab1_konikot_ch.setCheckViewListener(new CheckView2.CheckViewListener() {
            @Override
            public void onCheck(Object object, boolean chek) {
                if (chek) slr_tab1_konikot_rl.setVisibility(View.VISIBLE);
                else slr_tab1_konikot_rl.setVisibility(View.GONE);
            }

            @Override
            public void onCheckID(Object object, boolean chek, String id) {
            }
        });

        // These follow-up items are bound after the outcome listeners above were registered; the
        // lambdas read the fields when they run, not when registered, so a callback fired before
        // this point would find them null.
        sslr_tab1_faringvozduh_dyhan2 = v.findViewById(R.id.sslr_tab1_faringvozduh_dyhan2);
        sslr_tab1_faringvozduh_exqurs = v.findViewById(R.id.sslr_tab1_faringvozduh_exqurs);
        sslr_tab1_germustr_dyhan2 = v.findViewById(R.id.sslr_tab1_germustr_dyhan2);
        sslr_tab1_germustr_exqurs = v.findViewById(R.id.sslr_tab1_germustr_exqurs);
        sslr_tab1_intubtrah_dyhan2 = v.findViewById(R.id.sslr_tab1_intubtrah_dyhan2);
        sslr_tab1_intubtrah_exqurs = v.findViewById(R.id.sslr_tab1_intubtrah_exqurs);
        sslr_tab1_konikot_dyhan2 = v.findViewById(R.id.sslr_tab1_konikot_dyhan2);
        sslr_tab1_konikot_exqurs = v.findViewById(R.id.sslr_tab1_konikot_exqurs);
    }

    /**
     * The three section headers, collected so init can give them the same font and size in one
     * loop.
     */
    TextView[] titles;
    /**
     * Detail panels, one per procedure toggle; each is GONE until its toggle is checked.
     */
    RelativeLayout slr_tab1_sanaciavdp_rl;
    RelativeLayout slr_tab1_faringvozduh_rl;
    RelativeLayout slr_tab1_germustr_rl;
    RelativeLayout slr_tab1_intubtrah_rl;
    RelativeLayout slr_tab1_konikot_rl;
    TextView slr_tab1_fio_fam_title;
    TextView slr_tab1_fio_fam;
    TextView slr_tab1_fio_imya_title;
    TextView slr_tab1_fio_imya;
    TextView slr_tab1_fio_otch_title;
    TextView slr_tab1_fio_otch;
    TextView slr_tab1_fio_datr_title;
    TextView slr_tab1_fio_datr;
    TextView slr_tab1_fio_vozr_title;
    TextView slr_tab1_fio_vozr;
    TextView slr_tab1_clinic_dead_title;
    RelativeLayout slr_tab1_clinic_dead;
    FlexboxLayout slr_tab1_clinic_dead_brig;
    /**
     * Labels for the generated check items in slr_tab1_clinic_dead_brig; their order is the
     * display order.
     */
    String[] deadBrigArray = {"При бригаде СМП", "До бригады СМП"};
    TextView slr_tab1_clinic_dead_time_title;
    TextView slr_tab1_clinic_dead_time;
    TextView slr_tab1_startslr_time_title;
    TextView slr_tab1_startslr_time;
    TextView slr_tab1_endslr_time_title;
    TextView slr_tab1_endslr_time;
    TextView slr_tab1_start_rm_title;
    FlexboxLayout slr_tab1_start_rm_check;
    /**
     * Labels for the generated check items in slr_tab1_start_rm_check, shown in this order.
     */
    String[] startSLRArray = {"КОМПРЕССИИ ГРУДНОЙ КЛЕТКИ", "ИВЛ (5 искусственных вдохов у детей)", "ДЕФИБРИЛЛЯЦИЯ"};
    TextView slr_tab1_vdp_title;
    CheckView2 slr_tab1_vdp_inslr;
    CheckView2 slr_tab1_vdp_beforeslr;
    CheckView2 slr_tab1_sanaciavdp_ch;
    TextView slr_tab1_sanaciavdp_time_title;
    TextView slr_tab1_sanaciavdp_time;
    CheckView2 slr_tab1_sanaciavdp_uspeh;
    CheckView2 slr_tab1_sanaciavdp_nouspeh;
    /**
     * Follow-up items for the airway procedure, cleared or set by its outcome group listener.
     */
    CheckView2 sslr_tab1_faringvozduh_dyhan2;
    CheckView2 sslr_tab1_faringvozduh_exqurs;

    CheckView2 slr_tab1_faringvozduh_ch;
    TextView slr_tab1_faringvozduh_time_title;
    TextView slr_tab1_faringvozduh_time;
    CheckView2 slr_tab1_faringvozduh_uspeh;
    CheckView2 slr_tab1_faringvozduh_nouspeh;

    CheckView2 slr_tab1_germustr_ch;
    TextView slr_tab1_germustr_time_title;
    TextView slr_tab1_germustr_time;
    CheckView2 slr_tab1_germustr_uspeh;
    CheckView2 slr_tab1_germustr_nouspeh;
    CheckView2 sslr_tab1_germustr_dyhan2;
    CheckView2 sslr_tab1_germustr_exqurs;

    CheckView2 slr_tab1_intubtrah_ch;
    TextView slr_tab1_intubtrah_time_title;
    TextView slr_tab1_intubtrah_time;
    CheckView2 slr_tab1_intubtrah_uspeh;
    CheckView2 slr_tab1_intubtrah_nouspeh;
    CheckView2 sslr_tab1_intubtrah_dyhan2;
    CheckView2 sslr_tab1_intubtrah_exqurs;
    CheckView2 slr_tab1_konikot_ch;
    TextView slr_tab1_konikot_time_title;
    TextView slr_tab1_konikot_time;
    CheckView2 slr_tab1_konikot_uspeh;
    CheckView2 slr_tab1_konikot_nouspeh;
    CheckView2 sslr_tab1_konikot_dyhan2;
    CheckView2 sslr_tab1_konikot_exqurs;

    /**
     * Builds a CheckView2 with a fresh generated id, places it inside a RelativeLayout relative to
     * other views, and returns it so callers can group it.
     */
    private CheckView2 addCheckItem(RelativeLayout rl, String title, boolean check, int below, int end) {
        CheckView2 checkView2 = new CheckView2(rl.getContext());
        checkView2.setId(View.generateViewId());
        checkView2.setTitle(title);
        checkView2.setCheck(check);
        // The size comes from a dimension resource already converted to pixels, so all generated
        // items share one size that scales with screen density.
        checkView2.setTextSize(getResources().getDimensionPixelSize(R.dimen.edcf_ch_height));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A value of 0 means no anchor, so a zero below or end leaves the item at the layout's
        // default top-start position.
        if (below != 0) {
            params.addRule(RelativeLayout.BELOW, below);
        }
        if (end != 0) {
            params.addRule(RelativeLayout.END_OF, end);
        }
        // Ten density-independent pixels are converted to pixels and truncated by the cast; at
        // density 1.75 this gives 17.5, stored as 17.
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10,
                getResources().getDisplayMetrics()
        );
        params.setMarginEnd(padding);
        params.bottomMargin = padding;
        checkView2.setLayoutParams(params);
        rl.addView(checkView2);
        return checkView2;
    }

    /**
     * Same construction as the RelativeLayout overload but with no positioning rules, because
     * FlexboxLayout places children in the order they are added and wraps them onto new lines
     * itself.
     */
    private CheckView2 addCheckItem(FlexboxLayout rl, String title, boolean check) {
        CheckView2 checkView2 = new CheckView2(rl.getContext());
        checkView2.setId(View.generateViewId());
        checkView2.setTitle(title);
        checkView2.setCheck(check);
        checkView2.setTextSize(getResources().getDimensionPixelSize(R.dimen.edcf_ch_height));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The same 10dp end and bottom margins keep the gaps between generated items equal with
        // the other overload.
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10,
                getResources().getDisplayMetrics()
        );
        params.setMarginEnd(padding);
        params.bottomMargin = padding;
        checkView2.setLayoutParams(params);
        // Adding to the container before returning means the caller's CheckViewRadioGroup receives
        // items that are already in the layout.
        rl.addView(checkView2);
        return checkView2;
    }
}
