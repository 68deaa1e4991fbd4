/*
 * Edits one call's medicament lists, its two operation lists and two comment texts, all held in a
 * CallInfo parsed from the JSON that the activity-scoped CallViewModel publishes. onCreate
 * subscribes to that model and loads the "манипуляции" group from the medsr.jspr pattern file.
 * onCreateView binds the views and applies the configuration switches. Each JSON delivery then
 * runs initInterface, which adopts the CallInfo lists, builds one RecyclerView adapter per list
 * and fills the text fields. A click on a row field opens an editor dialog whose result is written
 * into that list entry before the panel is rebuilt; save110 writes everything back to the host
 * activity and broadcasts END_SAVE.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.EditDataCallForm2;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.DialogsAdapter;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.dialogs.EditBigTextDialog;
import com.ixretix.adis.dialogs.EditIZMDialog;
import com.ixretix.adis.dialogs.EditTextDialog;
import com.ixretix.adis.dialogs.EditTimeDialog;
import com.ixretix.adis.dialogs.ListDialog;
import com.ixretix.adis.dialogs.ListDialogMedicament;
import com.ixretix.adis.dialogs.medics.NewMedicsDialog;
import com.ixretix.adis.dialogs.medics.NewOperationDialog;
import com.ixretix.adis.medical_list.Medics;
import com.ixretix.adis.medical_list.MedicsAdapter;
import com.ixretix.adis.medical_list.MedicsAdapterRashod;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row edits change the list objects taken over from EDCF_call in initInterface, so the CallInfo
 * sees them even before save110. The two operation lists are swapped for new instances when an
 * operation dialog returns code 0, which is why save110 assigns every list back explicitly.
 */
public class EDCF_fragment_tab07 extends Fragment {
    private int mPage;
    /**
     * Bundle key that newInstance uses to store the page number in the fragment arguments.
     */
    public static final String ARG_PAGE = "ARG_PAGE7";
    Directory spr;

    /**
     * Created empty in onCreate and refilled on every view-model delivery. Its lists become the
     * fragment's lists, and save110 writes the edited state back into it.
     */
    CallInfo EDCF_call;
    /**
     * Obtained from the ViewModelProvider of requireActivity(), so the same instance is shared
     * with the host activity and with any fragment that asks that provider for CallViewModel.
     */
    CallViewModel callViewModel;
    /**
     * The same Intent object carries both the END_LOAD and the END_SAVE broadcasts. Receivers must
     * register for this action string. Each sender puts one extra, sends, then removes it, so a
     * later broadcast does not also carry the earlier key.
     */
    Intent i = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");
    
    TextView edcf_help_na_meste_text_title, edcf_help_v_mashine_text_title, edcf2_manipul_na_meste_text, edcf2_manipul_na_meste_text_title;
    /**
     * Holds the three section headers so that onCreateView can give them the shared font and text
     * size in one loop.
     */
    TextView[] titles;
    RecyclerView edcf_help_na_meste_list,  edcf_help_v_mashine_list, edcf2_help_rashod_list;
    TextView edcf_help_na_meste_text, edcf_help_v_mashine_text, edcf2_manipul_v_mashine_text, edcf2_manipul_v_mashine_text_title;
    TextView edcf2_help_na_meste_title, edcf2_help_v_mashine_title, edcf2_help_rashod_title;

    /**
     * These start empty only until initInterface replaces them with EDCF_call's own lists.
     * initInterface then appends one blank Medics to each, and that last blank row is the slot
     * that onClickMedsredstva fills when a new item is picked.
     */
    ArrayList<Medics> medicaments_call_list = new ArrayList<>();
    ArrayList<Medics> medicaments_car_list = new ArrayList<>();
    ArrayList<Medics> medicaments_rashod_list = new ArrayList<>();
    /**
     * These lists are not padded with a blank row, because they are edited as a whole through
     * NewOperationDialog and not row by row.
     */
    ArrayList<Medics> operation_call_list = new ArrayList<>();
    ArrayList<Medics> operation_car_list = new ArrayList<>();

    /**
     * Filled in onCreate from the "манипуляции" group of medsr.jspr. Each item's id is the index
     * within that group and its dopid is the adis_kod code.
     */
    ArrayList<ListViewRecycleAdapter.ListItem> listManipul = new ArrayList<>();

    /**
     * New adapter instances replace these each time a set… method rebuilds its panel after an
     * edit.
     */
    MedicsAdapter adater_na_meste, adater_v_mashine;
    MedicsAdapterRashod adapterRashod;
    RelativeLayout edcf2_fr43;
    /**
     * Read in onCreate for the manipulation items and again on each injection_type click for the
     * list of injection methods. onCreateView and onClickMedsredstva instead test for the file
     * with FileUtils.checkFileInADISDATA and a relative path.
     */
    File filemedsr = new File(MyApplication.FOLDER_PATTERNS.getAbsolutePath()+"/medsr.jspr");
    /**
     * Reloaded from the database on every onClickMedsredstva call. getChoisePattern searches it by
     * kod, so it is only meaningful after at least one such call.
     */
    public ArrayList<Medics> allMedicametArray = new ArrayList<>();
    /**
     * Standard factory: the page number travels in the arguments Bundle under ARG_PAGE, so it
     * survives the fragment being re-created by the system.
     */
    public static EDCF_fragment_tab07 newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        EDCF_fragment_tab07 fragment = new EDCF_fragment_tab07();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-entry guards. count_open_groupe is set to 1 while a field-editor dialog from any of the
     * three panels is open, and open_megsrv1 is set to 1 while the medicament picker is open. The
     * dialog listeners reset them to 0, and until then further clicks are ignored.
     */
    int count_open_groupe = 0, open_megsrv1 = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogClass.LogToView(new Object() {
        }, "<<<===== \"onCreate\"======>>>");
        // A fresh CallInfo whose json field is overwritten and reparsed on each delivery below.
        EDCF_call = new CallInfo();
        callViewModel = new ViewModelProvider(requireActivity()).get(CallViewModel.class);
        // The observer is bound to the fragment's lifecycle, so LiveData delivers values only
        // while the fragment is at least started. That happens after onCreateView, so the views
        // that initInterface and update_form touch already exist when this runs. A value already
        // held by the model is delivered as soon as the fragment starts.
        callViewModel.getSelectedItem().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String item) {
                LogClass.LogToView(new Object() {
                }, "Произошло обновление callViewModel в седьмом фрагменте");
                // Stores the raw JSON and reparses it into EDCF_call's fields before the interface
                // is rebuilt from them. parsJsonCall must run first, because initInterface reads
                // the lists it produces.
                EDCF_call.json = item;
                EDCF_call.parsJsonCall(1);
                LogClass.LogToView(new Object() {
                }, "Разобрали вызов из json");
                // Re-run on every delivery, so each new JSON rebuilds all three medicament panels
                // and refills the text fields.
                initInterface();
            }
        });

        // Прослушиваем события
        callViewModel.getEvent().observe(this, event -> {
            LogClass.LogToView(new Object() {
            }, "Пришло событие: " + event);
            // The savetab_7 event is only logged here. Writing this tab's data back goes through
            // save110.
            if (event.equals("savetab_7")) {
                LogClass.LogToView(new Object() {
                }, "необходимо сохранить даные с седьмой вкладки");
            }
        });

        // Created on each onCreate; nothing else in the shown code reads it.
        spr = new Directory();
        // The pattern file is optional. Without it listManipul stays empty and the manipulation
        // fields are hidden in onCreateView.
        if (filemedsr.exists()) {
            String jsonList = FileUtils.readFileData(filemedsr);
            try {
                // The file is a JSON array of group objects, each carrying a group_name. Only
                // matching groups are read further, so unrelated groups can have any other
                // structure.
                JSONArray jsonArray = new JSONArray(jsonList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject currentGroup = jsonArray.getJSONObject(i);

                    // Извлекаем название группы
                    String mtg_name = currentGroup.getString("group_name");

                    // Case-insensitive match, so the group name may appear in any letter case in
                    // the file.
                    if (mtg_name.equalsIgnoreCase("манипуляции")) {
                        // Получаем массив medicaments
                        JSONArray medicamentsArray = currentGroup.getJSONArray("medicaments");
                        LogClass.LogToView2(new Object() {
                        }, ":::::: " + i + " mtg_name=" + mtg_name + "  medics1.size()=" + medicamentsArray.length());
                        // Перебираем элементы массива medicaments
                        for (int j = 0; j < medicamentsArray.length(); j++) {
                            JSONObject medicamentObject = medicamentsArray.getJSONObject(j);

                            // Извлекаем данные из medicamentObject
                            String mt_name = medicamentObject.getString("name");
                            String mt_adis_kod = medicamentObject.getString("adis_kod");
                            String mt_form = "";
                            // "form" is optional. A missing key leaves mt_form as an empty string
                            // instead of aborting the group, and the value is only logged.
                            try {
                                mt_form = medicamentObject.getString("form");
                            }catch (JSONException ignore){}
                            // The id j restarts at 0 for each matching group, so ids are unique
                            // only within one group.
                            ListViewRecycleAdapter.ListItem item = new ListViewRecycleAdapter.ListItem(j, mt_name);
                            item.dopid = mt_adis_kod;
                            listManipul.add(item);

                            LogClass.LogToView2(new Object() {
                            }, ":: " + j + " mt_name=" + mt_name + "  mt_adis_kod=" + mt_adis_kod + " mt_form=" + mt_form);
                        }
                    }
                }
            } catch (Exception error) {
                LogClass.LogToView2(new Object() {
                }, "Ошибка в разборе JSON: " + error);
            }
        }
    }
    /**
     * Adopts the lists from EDCF_call, pads the three medicament lists with a trailing blank row,
     * builds the three adapters, then fills the text fields through update_form. That last step
     * needs the views from onCreateView.
     */
    void initInterface(){
        // These checks only log. The assignments below run regardless of what they report.
        if (medicaments_call_list == null) {LogClass.LogToView(new Object() {}, " is null");}
        if (EDCF_call == null) {LogClass.LogToView(new Object() {}, "EDCF_call is null");}
        else {
            if (EDCF_call.medicaments_call_list == null) {LogClass.LogToView(new Object() {}, "EDCF_call.medicaments_call_list is null");}
        }
        // The field now refers to the same list object as EDCF_call.medicaments_call_list, and the
        // blank Medics is appended to that shared list. Example: a call JSON with one medicament A
        // leaves the list as [A, blank], and the blank row is what the user taps to add another
        // item.
        this.medicaments_call_list = EDCF_call.medicaments_call_list; medicaments_call_list.add(new Medics());
        this.medicaments_car_list = EDCF_call.medicaments_car_list; medicaments_car_list.add(new Medics());
        this.medicaments_rashod_list = EDCF_call.medicaments_rashod_list; medicaments_rashod_list.add(new Medics());
        // The operation lists are taken as they are, with no blank row, because NewOperationDialog
        // edits them as a whole.
        this.operation_call_list = EDCF_call.operation_call_list;
        this.operation_car_list = EDCF_call.operation_car_list;
        // The adapters are built before update_form so that all panels show the new lists before
        // the END_LOAD broadcast goes out.
        setEdcfMedsredstva();
        setEdcfMedsredstvaCar();
        setEdcfRashod();
        update_form(EDCF_call);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogClass.LogToView(new Object() {
        }, "fragmet is destroyed");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the tab, wires the header styling, the resizable title and text pairs and their
        // click handlers, and applies two configuration switches. List data is bound later by
        // initInterface.
        View view = inflater.inflate(R.layout.edcf_tab_7, container, false);
        LogClass.LogToView(new Object(){}, ">>tab7>>onCreateView: ");
        // dc supplies the rashod and help_description flags that decide below which parts of the
        // tab are visible.
        Configuration conf =new Configuration(1);
        Configuration.DopConf dc = conf.getCurrentDopConf();
        // Each header field is assigned inside the array initializer, so the named fields and the
        // titles array refer to the same views.
        titles = new TextView[]{edcf2_help_na_meste_title = (TextView) view.findViewById(R.id.edcf2_help_na_meste_title), edcf2_help_v_mashine_title = (TextView) view.findViewById(R.id.edcf2_help_v_mashine_title), edcf2_help_rashod_title = (TextView) view.findViewById(R.id.edcf2_help_rashod_title)};

        // Every header gets the application font and a fixed size of 20, in TextView's default
        // unit, scaled pixels.
        for (TextView tv:titles) {
            LogClass.LogToView(new Object(){}, "titles: "+ tv.getText());
            tv.setTypeface(MyApplication.font);
            tv.setTextSize(20.0F);
            LogClass.LogToView(new Object(){}, "....ok");
        }

        edcf2_manipul_v_mashine_text = view.findViewById(R.id.edcf2_manipul_v_mashine_text);
        edcf2_manipul_v_mashine_text_title = (TextView) view.findViewById(R.id.edcf2_manipul_v_mashine_text_title);
        // ResizeTvEv is given each title and text pair together with the two application heights,
        // and every editable text below is set up the same way.
        ResizeTvEv rs = new ResizeTvEv(edcf2_manipul_v_mashine_text_title, edcf2_manipul_v_mashine_text); rs.setHeight2(MyApplication.height2, MyApplication.height1);
        // Tapping the manipulation text opens NewOperationDialog for operation_car_list instead of
        // allowing direct text entry.
        edcf2_manipul_v_mashine_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickManipulVMashine();
            }
        });

        edcf2_manipul_na_meste_text = view.findViewById(R.id.edcf2_manipul_na_meste_text);
        edcf2_manipul_na_meste_text_title = (TextView) view.findViewById(R.id.edcf2_manipul_na_meste_text_title);
        ResizeTvEv rs1 = new ResizeTvEv(edcf2_manipul_na_meste_text_title, edcf2_manipul_na_meste_text); rs1.setHeight2(MyApplication.height2, MyApplication.height1);
        // Same arrangement for the other text field, which is tied to operation_call_list.
        edcf2_manipul_na_meste_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickManipulNaMeste();
            }
        });
        // All four manipulation views start hidden and are shown only when the pattern file
        // exists, because without it no manipulation catalogue is available to pick from.
        edcf2_manipul_v_mashine_text.setVisibility(View.GONE);
        edcf2_manipul_v_mashine_text_title.setVisibility(View.GONE);
        edcf2_manipul_na_meste_text.setVisibility(View.GONE);
        edcf2_manipul_na_meste_text_title.setVisibility(View.GONE);
        // Checked on each onCreateView, so a pattern file added later takes effect the next time
        // the view is created.
        if (FileUtils.checkFileInADISDATA("PATTERNS/medsr.jspr")){
            edcf2_manipul_v_mashine_text.setVisibility(View.VISIBLE);
            edcf2_manipul_v_mashine_text_title.setVisibility(View.VISIBLE);
            edcf2_manipul_na_meste_text.setVisibility(View.VISIBLE);
            edcf2_manipul_na_meste_text_title.setVisibility(View.VISIBLE);
        }

        edcf2_fr43 = view.findViewById(R.id.edcf2_fr43);
        // dc.rashod toggles the whole edcf2_fr43 container, and with it the rashod list panel.
        if (dc.rashod)edcf2_fr43.setVisibility(View.VISIBLE);
        else edcf2_fr43.setVisibility(View.GONE);

        edcf_help_na_meste_list = view.findViewById(R.id.edcf2_help_na_meste_list);
        edcf_help_v_mashine_list = view.findViewById(R.id.edcf2_help_v_mashine_list);
        edcf2_help_rashod_list = view.findViewById(R.id.edcf2_help_rashod_list);
        // At this point these are still the fragment's initial lists, unless initInterface has
        // already run, so an empty list gets one blank row. initInterface later replaces both
        // fields with the CallInfo lists.
        if (medicaments_call_list.size() == 0) {medicaments_call_list.add(new Medics()); LogClass.LogToView(new Object() {}, "medicaments_call_list.size()="+medicaments_call_list.size());}
        if (medicaments_car_list.size() == 0) {medicaments_car_list.add(new Medics()); LogClass.LogToView(new Object() {}, "medicaments_car_list.size()="+medicaments_car_list.size());}

        edcf_help_na_meste_text = (TextView) view.findViewById(R.id.edcf2_help_na_meste_text);
        edcf_help_na_meste_text_title = (TextView) view.findViewById(R.id.edcf2_help_na_meste_text_title);
        ResizeTvEv rs2 = new ResizeTvEv(edcf_help_na_meste_text_title, edcf_help_na_meste_text); rs2.setHeight2(MyApplication.height2, MyApplication.height1);
        //Разрешим вызывать расширенное окно редактирования используя обработчик слушателя onClickSetBigTextListener
        DialogsAdapter da = new DialogsAdapter(getActivity(), 0);
        // The title text is read now, so it holds whatever the layout shows at inflation time,
        // before update_form writes the call's comment.
        da.titleSetText = edcf_help_na_meste_text.getText().toString();
        edcf_help_na_meste_text.setOnClickListener(da.onClickSetBigTextListener);
        //Теперь со вторым такой же
        edcf_help_v_mashine_text = view.findViewById(R.id.edcf2_help_v_mashine_text);
        edcf_help_v_mashine_text_title = (TextView) view.findViewById(R.id.edcf2_help_v_mashine_text_title);
        ResizeTvEv rs3 = new ResizeTvEv(edcf_help_v_mashine_text_title, edcf_help_v_mashine_text); rs3.setHeight2(MyApplication.height2, MyApplication.height1);
        // A separate DialogsAdapter instance, so each text field has its own titleSetText.
        DialogsAdapter da_1 = new DialogsAdapter(getActivity(), 0);
        da_1.titleSetText = edcf_help_v_mashine_text.getText().toString();
        edcf_help_v_mashine_text.setOnClickListener(da_1.onClickSetBigTextListener);

        // When help_description is off, both comment text fields and their titles are hidden.
        // update_form still writes text into them.
        if (!dc.help_description){
            edcf_help_na_meste_text_title.setVisibility(View.GONE);
            edcf_help_na_meste_text.setVisibility(View.GONE);
            edcf_help_v_mashine_text_title.setVisibility(View.GONE);
            edcf_help_v_mashine_text.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Opens the operation picker seeded with the current operation_call_list. Return code 0 adopts
     * the returned list and shows the names, code -1 clears the list and the text, and any other
     * code changes nothing.
     */
    void onClickManipulNaMeste() {
        NewOperationDialog dialog = new NewOperationDialog(getContext(), operation_call_list);

        dialog.setNewOperationDialogsDialogListener(new NewOperationDialog.NewOperationDialogsDialogListener() {
            @Override
            public void onReturn(int return_code, ArrayList<Medics> lst) {
                LogClass.LogToView2(new Object(){}, "Выделен элемент: "+"code="+return_code);
                if (return_code == 0){
                    LogClass.LogToView2(new Object(){}, "onReturn1: "+lst.size());
                    // The field now points to the dialog's list instead of the one shared with
                    // EDCF_call, so EDCF_call only sees the new selection once save110 assigns it
                    // back.
                    operation_call_list = lst;
                    LogClass.LogToView2(new Object(){}, "onReturn2: "+operation_call_list.size());
                    String text = "";
                    // Joins the names with ", " and no separator before the first. Example:
                    // operations named A, B and C produce "A, B, C", and an empty list produces
                    // "".
                    for (Medics m : operation_call_list) {
                        if (text.equals("")) text = m.name;
                        else text = text + ", "+m.name;
                    }
                    edcf2_manipul_na_meste_text.setText(text);
                }
                if (return_code == -1) {

                    // Clears the list in place, which also empties EDCF_call's list if the field
                    // still shares it.
                    operation_call_list.clear();
                    edcf2_manipul_na_meste_text.setText("");
                }
            }
        });

        dialog.show();
    }
    /**
     * Mirror of onClickManipulNaMeste for operation_car_list and its text field.
     */
    void onClickManipulVMashine() {
        NewOperationDialog dialog = new NewOperationDialog(getContext(), operation_car_list);

        dialog.setNewOperationDialogsDialogListener(new NewOperationDialog.NewOperationDialogsDialogListener() {
            @Override
            public void onReturn(int return_code, ArrayList<Medics> lst) {
                LogClass.LogToView2(new Object(){}, "Выделен элемент: "+"code="+return_code);
                if (return_code == 0){
                    LogClass.LogToView2(new Object(){}, "onReturn1: "+lst.size());
                    // Replaces the field with the returned list, as in the other handler, and
                    // rebuilds the displayed text from it.
                    operation_car_list = lst;
                    LogClass.LogToView2(new Object(){}, "onReturn2: "+operation_car_list.size());
                    String text = "";
                    for (Medics m : operation_car_list) {
                        if (text.equals("")) text = m.name;
                        else text = text + ", "+m.name;
                    }
                    edcf2_manipul_v_mashine_text.setText(text);
                }
                if (return_code == -1) {

                    // In-place clear of operation_car_list, followed by an empty text field.
                    operation_car_list.clear();
                    edcf2_manipul_v_mashine_text.setText("");
                }
            }
        });
        dialog.show();
    }
    /**
     * Rebuilds the panel for medicaments_call_list from scratch: a fresh layout manager and a
     * fresh adapter with the click router below. Every editor callback calls it again after
     * changing a row, so the list is redrawn from the updated data.
     */
    void setEdcfMedsredstva(){                                           // Это панель Медикаменты На месте
        // A failure, such as the RecyclerView not yet being bound, is only logged and the method
        // goes on.
        try {edcf_help_na_meste_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));}
        catch (Exception e) {LogClass.LogToView(new Object() {},"Ошибка edcf_help_na_meste_list.setLayoutManager: "+ e);}
        //Create adapter
        adater_na_meste = new MedicsAdapter(medicaments_call_list);
        adater_na_meste.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter tags each clickable child view with the name of the field it shows
                // (Tag1) and its ViewHolder (Tag2). Together these give the field to edit and the
                // row index.
                int clickedItem_id = view.getId();
                Object o = view.getTag(R.id.medicsAdapterHolderTag1);
                Object holder = view.getTag(R.id.medicsAdapterHolderTag2);
                String tag = ""; String selectedValue = ""; int position = -1;
                // If the tapped view is not a TextView, the cast throws after tag has been set but
                // before the holder is read. position then stays -1, and the click is ignored by
                // the check below.
                try {
                    if (o != null) {
                        tag = (String) o;
                        selectedValue = ((TextView) view).getText().toString();
                    }
                    if (holder != null) {
                        RecyclerView.ViewHolder mViewHolder = (RecyclerView.ViewHolder) holder;
                        // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION, which is
                        // -1, for a holder that is not bound, so such a click is also ignored.
                        position = mViewHolder.getAbsoluteAdapterPosition();
                    }
                } catch (Exception e) {
                }

                // Only clicks that resolve to a real row reach the switch.
                if (position > -1) {
                    //Какое именно медикамент выбрали в списке
                    String nameselected = medicaments_call_list.get(position).name;
                    LogClass.LogToView(new Object() {
                    }, " click element id = " + clickedItem_id + " and tag = " + tag + " and position = " + position + " nameselected=" + nameselected);

                    // Each case handles one tagged field. Except for "name", every edit requires
                    // the row to already have a medicament name and no other editor to be open,
                    // and each editor's callback writes the value, rebuilds the panel and clears
                    // count_open_groupe.
                    switch (tag) {
                        case "name":
                            LogClass.LogToView(new Object() {
                            }, "нажали name");
                            // The name field opens the medicament picker, which can add, replace
                            // or remove a row of this list.
                            onClickMedsredstva(medicaments_call_list, position);
                            break;
                        case "injection_type":
                            LogClass.LogToView(new Object() {
                            }, "нажали injection_type");
                            // nameselected is empty on the trailing blank row, so its secondary
                            // fields cannot be edited until a medicament has been chosen for it.
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                LogClass.LogToView(new Object() {
                                }, "Нажат выбор пола");
                                // Built-in injection methods from CallInfo, used unless the
                                // pattern file provides its own.
                                String[] wievs = CallInfo.InjectionTtype;
                                // способы введения берём из файла, если они там есть
                                if (filemedsr.exists()) {
                                    // The file is reread and parsed on every such click, so edits
                                    // to it show up without restarting the fragment.
                                    try {
                                        String jsonList = FileUtils.readFileData(filemedsr);

                                        JSONArray jsonArray = new JSONArray(jsonList);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject currentGroup = jsonArray.getJSONObject(i);

                                            // Извлекаем название группы
                                            String mtg_name = currentGroup.getString("group_name");

                                            // If several groups match, the last one with a
                                            // non-empty values array wins. An empty array keeps
                                            // the previous choice.
                                            if (mtg_name.equalsIgnoreCase("СПОСОБ ВВЕДЕНИЯ")) {
                                                // Получаем массив values
                                                JSONArray value = currentGroup.getJSONArray("values");
                                                if (value.length() > 0) {
                                                    String[] values = new String[value.length()];
                                                    for (int j = 0; j < value.length(); j++) {
                                                        values[j] = value.getString(j);
                                                    }
                                                    // wievs is only replaced by a complete array, so an
                                                    // exception later in the file leaves either the
                                                    // defaults or a full earlier list, never a partial
                                                    // one.
                                                    wievs = values;
                                                }
                                            }
                                        }
                                    } catch (Exception error) {
                                        LogClass.LogToView2(new Object() {
                                        }, "Ошибка в разборе JSON: " + error);
                                    }
                                }

                                // The list item ids are the positions 0..n-1 in wievs. The dialog
                                // reports clear and close with the special ids "-1" and "-2"
                                // described below.
                                ArrayList<ListViewRecycleAdapter.ListItem> list = new ArrayList<>();
                                for (int i = 0; i < wievs.length; i++) {
                                    list.add(new ListViewRecycleAdapter.ListItem(i, wievs[i]));
                                }
                                LogClass.LogToView(new Object() {
                                }, "Размер списка " + wievs.length + "====================== ");

                                ListDialog ld = new ListDialog(getContext(), list, "СПОСОБ ВВЕДЕНИЯ");
                                // The row index is copied into an effectively final local so the
                                // anonymous listener can capture it.
                                int finalPosition2 = position;

                                ld.setListDialogListener(new ListDialog.ListDialogListener() {
                                    @Override
                                    public void onReturn(ListViewRecycleAdapter.ListItem item) {
                                        LogClass.LogToView(new Object() {
                                        }, "Выбран способ введения: " + item.value);
                                        // Id "-1" clears the injection type and id "-2" just
                                        // closes. For any other item an empty value changes
                                        // nothing and a single space also clears the type, so
                                        // example values "", " " and "IV" give no change, "" and
                                        // "IV".
                                        if (item.id.equals("-1")) {
                                            LogClass.LogToView(new Object(){}, "===list_dialog_clear_btn ");
                                            medicaments_call_list.get(finalPosition2).injection_type ="";
                                        }else
                                        if (item.id.equals("-2")) LogClass.LogToView(new Object(){}, "===list_dialog_close_btn ");
                                        else {
                                            if(!item.value.equals("")){
                                                if (item.value.equals(" ")) medicaments_call_list.get(finalPosition2).injection_type = "";
                                                else medicaments_call_list.get(finalPosition2).injection_type = item.value;
                                            }
                                        }
                                        // Rebuilt and unlocked after every outcome, including
                                        // close, so the next click on any panel is accepted.
                                        setEdcfMedsredstva();
                                        count_open_groupe = 0;
                                    }
                                });
                                ld.show();
                            }
                            break;
                        case "dozaedizm":
                            LogClass.LogToView(new Object() {
                            }, "нажали dozaedizm");
                            // Same guard as above; when it blocks, the current count_open_groupe
                            // value is logged.
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                int finalPosition = position;
                                count_open_groupe = 1;
                                // The current cell text is passed as selectedValue so the dialog
                                // opens prefilled with it.
                                EditTextDialog dialog = new EditTextDialog(getContext(), 1, selectedValue, 0,"ЕИНИЦЫ ИЗМЕРЕНИЯ ДОЗЫ");

                                EditTextDialog.EditTextDialogListener ll =
                                        new EditTextDialog.EditTextDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода ЕИНИЦЫ ИЗМЕРЕНИЯ: "+ resoult);
                                                // The returned string is stored as is, including an
                                                // empty string.
                                                medicaments_call_list.get(finalPosition).dozaedizm = resoult;
                                                setEdcfMedsredstva();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                // The dialog was just constructed, so the check passes here; the
                                // listener is attached before show.
                                if (!dialog.isShowing()) {
                                    dialog.setEditTextDialogListener(ll);
                                    dialog.show();
                                }
                            }else LogClass.LogToView(new Object() {}, "count_open = "+ count_open_groupe);
                            break;
                        case "doza":
                            LogClass.LogToView(new Object() {
                            }, "нажали doza");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Dose entry uses EditIZMDialog, seeded with the current cell
                                // text.
                                EditIZMDialog dialog = new EditIZMDialog(getContext(),50, selectedValue, 0,"ДОЗА");
                                int finalPosition1 = position;
                                EditIZMDialog.EditIZMDialogListener ll =
                                        new EditIZMDialog.EditIZMDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода ДОЗА: "+ resoult);
                                                // The dose is stored as a string, without numeric
                                                // parsing.
                                                medicaments_call_list.get(finalPosition1).doza = resoult;
                                                setEdcfMedsredstva();
                                                count_open_groupe = 0;
                                                // requireContext throws if the fragment has been
                                                // detached by the time the dialog returns, while the
                                                // other callbacks use getContext.
                                                KeyBoard.closeKeyboard(requireContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditIZMDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                        case "time":
                            LogClass.LogToView(new Object() {
                            }, "нажали time");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // The time editor receives the current cell text as its initial
                                // value.
                                EditTimeDialog dialog = new EditTimeDialog(getContext(), selectedValue, 1,"ВРЕМЯ");
                                int finalPosition3 = position;
                                EditTimeDialog.EditTimeDialogListener ll =
                                        new EditTimeDialog.EditTimeDialogListener() {
                                            public void onReturn(String resoult) {
                                                LogClass.LogToView(new Object() {
                                                }, "Результат ввода ВРЕМЯ: " + resoult);
                                                // Stored in time_str exactly as the dialog returns
                                                // it.
                                                medicaments_call_list.get(finalPosition3).time_str = resoult;
                                                setEdcfMedsredstva();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditTimeDialogListener(ll);
                                    dialog.show();
                                }
                            }else LogClass.LogToView(new Object() {}, "count_open = "+ count_open_groupe);
                            break;
                        case "edizm":
                            LogClass.LogToView(new Object(){}, "нажали edizm");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Unit entry for the edizm field, with the same guard and refresh
                                // pattern as dozaedizm.
                                EditTextDialog dialog = new EditTextDialog(getContext(), 1, selectedValue, 0,"ЕИНИЦЫ ИЗМЕРЕНИЯ");

                                int finalPosition4 = position;
                                EditTextDialog.EditTextDialogListener ll =
                                        new EditTextDialog.EditTextDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода ЕИНИЦЫ ИЗМЕРЕНИЯ: "+ resoult);
                                                medicaments_call_list.get(finalPosition4).edizm = resoult;
                                                setEdcfMedsredstva();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditTextDialogListener(ll);
                                    dialog.show();
                                }
                            }else LogClass.LogToView(new Object() {}, "count_open = "+ count_open_groupe);
                            break;
                        case "caption":
                            LogClass.LogToView(new Object() {
                            }, "нажали caption");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Long description editor for the caption field, seeded with the
                                // current text.
                                EditBigTextDialog dialog = new EditBigTextDialog(getContext(), 2000, selectedValue, 0,"ОПИСАНИЕ");
                                int finalPosition6 = position;
                                EditBigTextDialog.EditBigTextDialogListener ll =
                                        new EditBigTextDialog.EditBigTextDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода ОПИСАНИЕ: "+ resoult);
                                                // The caption entered here replaces the one set when
                                                // the item was picked, which starts out equal to the
                                                // item's name when it comes from NewMedicsDialog.
                                                medicaments_call_list.get(finalPosition6).caption = resoult;
                                                setEdcfMedsredstva();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditBigTextDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                        case "sum":
                            LogClass.LogToView(new Object() {
                            }, "нажали sum");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                int finalPosition2 = position;
                                count_open_groupe = 1;
                                // Quantity entry for the sum field, which is stored as an int.
                                EditIZMDialog dialog = new EditIZMDialog(getContext(),50, selectedValue, 0,"КОЛЛИЧЕСТВО");
                                EditIZMDialog.EditIZMDialogListener ll  =
                                        new EditIZMDialog.EditIZMDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода КОЛЛИЧЕСТВО: "+ resoult);
                                                // Empty input leaves sum unchanged. Otherwise
                                                // Integer.parseInt must succeed: "3" stores 3, while
                                                // "2.5" or "abc" throws, is logged, and the old
                                                // value stays. The panel is rebuilt in every case.
                                                if(!resoult.isEmpty()){
                                                    try{
                                                        medicaments_call_list.get(finalPosition2).sum =Integer.parseInt(resoult);
                                                    }catch (Exception ignore){{LogClass.LogToView(new Object() {}, "Ошибка при конвертировании в double. Введено не корректное значение: "+ resoult);}}
                                                }
                                                setEdcfMedsredstva();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditIZMDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                        case "localiz":
                            LogClass.LogToView(new Object() {
                            }, "нажали localiz");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Free-text entry for the localiz field.
                                EditTextDialog dialog = new EditTextDialog(getContext(), 50, selectedValue, 0,"ЛОКАЛИЗАЦИЯ");
                                int finalPosition7 = position;
                                EditTextDialog.EditTextDialogListener ll =
                                        new EditTextDialog.EditTextDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода ЛОКАЛИЗАЦИЯ: "+ resoult);
                                                medicaments_call_list.get(finalPosition7).localiz = resoult;

                                                setEdcfMedsredstva();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditTextDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                        // The "change" and "save" tags are only logged on this panel.
                        case "change":
                            LogClass.LogToView(new Object() {
                            }, "нажали переместить");
                            break;
                        case "save":
                            LogClass.LogToView(new Object() {
                            }, "нажали сохранить");
                            break;
                    }
                }
            }
        });
        // Attaching the new adapter replaces the previous one, so the RecyclerView redraws from
        // the current list.
        edcf_help_na_meste_list.setAdapter(adater_na_meste);
    }

    /**
     * Shows NewMedicsDialog with a fixed title and the given group labels and only logs the
     * returned code and item. No list is changed.
     */
    void openNewMedicsDialog(String[] lines){
        NewMedicsDialog dm = new NewMedicsDialog(getContext(), "qweqweq", lines);

        dm.setMedicsDialogListener(new NewMedicsDialog.MedicsDialogListenerNew() {
            @Override
            public void onReturn(NewMedicsDialog.ReturnedItem returnedItem) {
                   int code = returnedItem.code;
                   String name = returnedItem.name;
                   String adisid = returnedItem.adisid;
                   String form = returnedItem.form;
                LogClass.LogToView2(new Object(){}, "Результат: "+code);
                if (code == 0){
                    LogClass.LogToView(new Object(){}, "Выделен элемент: "+ adisid + "; " + "название: [" + name+"] " + "форма: [" + form+"] ");
                }
            }
        });
        dm.show();
    }
    /**
     * Same structure as setEdcfMedsredstva but bound to medicaments_car_list and
     * edcf_help_v_mashine_list. Every callback here rebuilds this panel.
     */
    void setEdcfMedsredstvaCar(){                                           // Это панель Медикаменты В Машине
        try {edcf_help_v_mashine_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));}
        catch (Exception e) {LogClass.LogToView(new Object() {},"Ошибка edcf_help_v_mashine_list.setLayoutManager: "+ e);}
        //Create adapter
        LogClass.LogToView(new Object(){}, "В medicaments_call_list количество элементов "+ medicaments_car_list.size());
        adater_v_mashine = new MedicsAdapter(medicaments_car_list);
        adater_v_mashine.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clickedItem_id = view.getId();
                // Tag1 names the field and Tag2 holds the ViewHolder, read with the same fallbacks
                // as in the other panel.
                Object o = view.getTag(R.id.medicsAdapterHolderTag1);
                Object holder = view.getTag(R.id.medicsAdapterHolderTag2);
                String tag = ""; String selectedValue = ""; int position = -1;
                try {
                    if (o != null) {
                        tag = (String) o;
                        selectedValue = ((TextView)view).getText().toString();
                    }
                    if (holder != null) {
                        RecyclerView.ViewHolder mViewHolder = (RecyclerView.ViewHolder) holder;
                        position = mViewHolder.getAbsoluteAdapterPosition();
                    }
                }catch (Exception e){}
                // Clicks that do not resolve to a bound row are ignored.
                if (position>-1){
                    //Какое именно медикамент выбрали в списке
                    String nameselected = medicaments_car_list.get(position).name;
                    LogClass.LogToView(new Object(){}, " click element id = "+clickedItem_id + " and tag = "+ tag + " and position = " + position+ " nameselected="+nameselected);

                    switch (tag) {
                        case "name":
                            LogClass.LogToView(new Object() {
                            }, "Нажат name");
                            // Shares onClickMedsredstva with the other panels, and the list passed
                            // in decides which panel is rebuilt afterwards.
                            onClickMedsredstva(medicaments_car_list, position);
                            break;
                        case "injection_type":
                            LogClass.LogToView(new Object() {
                            }, "Нажат injection_type");
                            // Guarded by the same count_open_groupe flag as the other panel, so
                            // only one editor can be open across all three panels.
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                LogClass.LogToView(new Object(){}, "СПОСОБ ВВЕДЕНИЯ");
                                // Same lookup as in the other panel: defaults from CallInfo,
                                // replaced by the last non-empty "СПОСОБ ВВЕДЕНИЯ" values array in
                                // the file.
                                String[] wievs = CallInfo.InjectionTtype;
                                // способы введения берём из файла, если они там есть
                                if (filemedsr.exists()) {
                                    try {
                                        String jsonList = FileUtils.readFileData(filemedsr);

                                        JSONArray jsonArray = new JSONArray(jsonList);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject currentGroup = jsonArray.getJSONObject(i);

                                            // Извлекаем название группы
                                            String mtg_name = currentGroup.getString("group_name");

                                            if (mtg_name.equalsIgnoreCase("СПОСОБ ВВЕДЕНИЯ")) {
                                                // Получаем массив values
                                                JSONArray value = currentGroup.getJSONArray("values");
                                                if (value.length() > 0) {
                                                    String[] values = new String[value.length()];
                                                    for (int j = 0; j < value.length(); j++) {
                                                        values[j] = value.getString(j);
                                                    }
                                                    wievs = values;
                                                }
                                            }
                                        }
                                    } catch (Exception error) {
                                        LogClass.LogToView2(new Object() {
                                        }, "Ошибка в разборе JSON: " + error);
                                    }
                                }
                                ArrayList<ListViewRecycleAdapter.ListItem> list = new ArrayList<>();
                                for (int i = 0; i < wievs.length; i++) {
                                    list.add(new ListViewRecycleAdapter.ListItem(i, wievs[i]));
                                }
                                LogClass.LogToView2(new Object() {
                                }, "Размер списка " + wievs.length + "====================== ");

                                ListDialog ld = new ListDialog(getContext(), list, "СПОСОБ ВВЕДЕНИЯ");
                                int finalPosition2 = position;

                                ld.setListDialogListener(new ListDialog.ListDialogListener() {
                                    @Override
                                    public void onReturn(ListViewRecycleAdapter.ListItem item) {
                                        LogClass.LogToView2(new Object(){}, "Выбран способ введения: "+ item.value);
                                        // Same id convention: "-1" clears, "-2" closes, a single
                                        // space clears, an empty value is ignored, and anything
                                        // else becomes the injection type.
                                        if (item.id.equals("-1")) {
                                            LogClass.LogToView2(new Object(){}, "===list_dialog_clear_btn ");
                                            medicaments_car_list.get(finalPosition2).injection_type ="";
                                        }else
                                        if (item.id.equals("-2")) LogClass.LogToView2(new Object(){}, "===list_dialog_close_btn ");
                                        else {
                                            if(!item.value.equals("")){
                                                if (item.value.equals(" ")) medicaments_car_list.get(finalPosition2).injection_type = "";
                                                else medicaments_car_list.get(finalPosition2).injection_type = item.value;
                                                setEdcfMedsredstvaCar();
                                            }
                                        }
                                        // The flag is reset and the panel rebuilt for every
                                        // outcome, including close.
                                        count_open_groupe = 0;
                                        setEdcfMedsredstvaCar();
                                    }
                                });
                                ld.show();
                            }
                            break;
                        case "dozaedizm":
                            LogClass.LogToView(new Object() {}, "нажали dozaedizm");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                int finalPosition = position;
                                count_open_groupe = 1;
                                EditTextDialog dialog = new EditTextDialog(getContext(), 1, selectedValue, 0,"ЕИНИЦЫ ИЗМЕРЕНИЯ ДОЗЫ");

                                EditTextDialog.EditTextDialogListener ll =
                                        new EditTextDialog.EditTextDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода ЕИНИЦЫ ИЗМЕРЕНИЯ: "+ resoult);
                                                // The dose unit text is stored exactly as returned.
                                                medicaments_car_list.get(finalPosition).dozaedizm = resoult;
                                                setEdcfMedsredstvaCar();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditTextDialogListener(ll);
                                    dialog.show();
                                }
                            }else LogClass.LogToView(new Object() {}, "count_open = "+ count_open_groupe);
                            break;
                        case "doza":
                            LogClass.LogToView(new Object() {
                            }, "Нажат doza");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Dose entry seeded with the current cell text, written back as a
                                // string.
                                EditIZMDialog dialog = new EditIZMDialog(getContext(),50, selectedValue, 0,"ДОЗА");
                                int finalPosition11 = position;
                                EditIZMDialog.EditIZMDialogListener ll =
                                        new EditIZMDialog.EditIZMDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода ДОЗА: "+ resoult);
                                                if (finalPosition11 >-1) {
                                                    medicaments_car_list.get(finalPosition11).doza = resoult;
                                                    setEdcfMedsredstvaCar();
                                                }
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditIZMDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                        case "time":
                            LogClass.LogToView(new Object() {}, "Нажат time");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Time editor seeded with the current cell text.
                                EditTimeDialog dialog = new EditTimeDialog(getContext(), selectedValue, 1,"ВРЕМЯ");
                                int finalPosition13 = position;
                                EditTimeDialog.EditTimeDialogListener ll =
                                        new EditTimeDialog.EditTimeDialogListener() {
                                            public void onReturn(String resoult) {
                                                LogClass.LogToView(new Object() {
                                                }, "Результат ввода ВРЕМЯ: " + resoult);
                                                // Stored in time_str as returned by the dialog.
                                                medicaments_car_list.get(finalPosition13).time_str = resoult;
                                                setEdcfMedsredstvaCar();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditTimeDialogListener(ll);
                                    dialog.show();
                                }
                            }else LogClass.LogToView(new Object() {}, "count_open = "+ count_open_groupe);
                            break;
                        case "edizm":
                            LogClass.LogToView(new Object(){}, "нажали edizm");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                EditTextDialog dialog = new EditTextDialog(getContext(), 1, selectedValue, 0,"ЕИНИЦЫ ИЗМЕРЕНИЯ");

                                int finalPosition12 = position;
                                EditTextDialog.EditTextDialogListener ll =
                                        new EditTextDialog.EditTextDialogListener(){
                                            public void onReturn(String resoult){
                                                LogClass.LogToView(new Object() {},"Результат ввода ЕИНИЦЫ ИЗМЕРЕНИЯ: "+ resoult);
                                                // Stored in edizm as returned, then the panel is
                                                // rebuilt.
                                                medicaments_car_list.get(finalPosition12).edizm = resoult;
                                                setEdcfMedsredstvaCar();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditTextDialogListener(ll);
                                    dialog.show();
                                }
                            }else LogClass.LogToView(new Object() {}, "count_open = "+ count_open_groupe);
                            break;
                        case "caption":
                            LogClass.LogToView(new Object() {
                            }, "Нажат caption");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Description editor for the caption field.
                                EditBigTextDialog dialog = new EditBigTextDialog(getContext(), 2000, selectedValue, 0, "ОПИСАНИЕ");
                                int finalPosition15 = position;
                                EditBigTextDialog.EditBigTextDialogListener ll =
                                        new EditBigTextDialog.EditBigTextDialogListener() {
                                            public void onReturn(String resoult) {
                                                LogClass.LogToView(new Object() {
                                                }, "Результат ввода ОПИСАНИЕ: " + resoult);
                                                medicaments_car_list.get(finalPosition15).caption = resoult;
                                                setEdcfMedsredstvaCar();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditBigTextDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                        case "sum":
                            LogClass.LogToView(new Object() {
                            }, "Нажат sum");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Quantity entry for the car list.
                                EditIZMDialog dialog = new EditIZMDialog(getContext(), 50, selectedValue, 0, "КОЛЛИЧЕСТВО");
                                int finalPosition4 = position;
                                EditIZMDialog.EditIZMDialogListener ll =
                                        new EditIZMDialog.EditIZMDialogListener() {
                                            public void onReturn(String resoult) {
                                                LogClass.LogToView(new Object() {
                                                }, "Результат ввода КОЛЛИЧЕСТВО: " + resoult);
                                                // Unlike the other panel, an empty string is passed
                                                // to Integer.parseInt too and fails. The panel is
                                                // rebuilt only when parsing succeeds, and on failure
                                                // the old sum stays and the error is logged.
                                                if (finalPosition4 >-1) {try {
                                                    medicaments_car_list.get(finalPosition4).sum = Integer.parseInt(resoult);
                                                    setEdcfMedsredstvaCar();
                                                } catch (Exception ignore) {
                                                    {LogClass.LogToView(new Object() {}, "Ошибка при конвертировании в double. Введено не корректное значение: "+ resoult);}}
                                                }
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditIZMDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                        case "localiz":
                            LogClass.LogToView(new Object() {
                            }, "нажали localiz");
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                // Free-text entry for localiz on this panel.
                                EditTextDialog dialog = new EditTextDialog(getContext(), 50, selectedValue, 0, "ЛОКАЛИЗАЦИЯ");
                                int finalPosition10 = position;
                                EditTextDialog.EditTextDialogListener ll =
                                        new EditTextDialog.EditTextDialogListener() {
                                            public void onReturn(String resoult) {
                                                LogClass.LogToView(new Object() {
                                                }, "Результат ввода ЛОКАЛИЗАЦИЯ: " + resoult);
                                                medicaments_car_list.get(finalPosition10).localiz = resoult;
                                                setEdcfMedsredstvaCar();
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditTextDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                        // As in the other panel, "change" and "save" are only logged.
                        case "change":
                            LogClass.LogToView(new Object(){}, "нажали переместить");
                            break;
                        case "save":
                            LogClass.LogToView(new Object(){}, "нажали сохранить");
                            break;
                    }
                }
            }
        });
        // Replaces the car list adapter so the RecyclerView shows the updated rows.
        edcf_help_v_mashine_list.setAdapter(adater_v_mashine);
    }

    /**
     * Panel for medicaments_rashod_list, which uses MedicsAdapterRashod. Only the name and sum
     * fields react to clicks here.
     */
    void setEdcfRashod(){                                           // Это панель Медикаменты Расходные материалы
        try {edcf2_help_rashod_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));}
        catch (Exception e) {LogClass.LogToView(new Object() {},"Ошибка edcf_help_v_mashine_list.setLayoutManager: "+ e);}
        //Create adapter
        LogClass.LogToView(new Object(){}, "В medicaments_call_list количество элементов "+ medicaments_rashod_list.size());
        // A new adapter over the same list object is created on each rebuild.
        adapterRashod = new MedicsAdapterRashod(medicaments_rashod_list);
        adapterRashod.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clickedItem_id = view.getId();
                Object o = view.getTag(R.id.medicsAdapterHolderTag1);
                Object holder = view.getTag(R.id.medicsAdapterHolderTag2);
                String tag = ""; String selectedValue = ""; int position = -1;
                try {
                    if (o != null) {
                        tag = (String) o;
                        selectedValue = ((TextView)view).getText().toString();
                    }
                    // Row index from the tagged ViewHolder, -1 when absent or unbound.
                    if (holder != null) {
                        RecyclerView.ViewHolder mViewHolder = (RecyclerView.ViewHolder) holder;
                        position = mViewHolder.getAbsoluteAdapterPosition();
                    }
                }catch (Exception e){
                }
                // Only resolved rows are handled.
                if (position>-1){
                    //Какое именно медикамент выбрали в списке
                    String nameselected = medicaments_rashod_list.get(position).name;
                    LogClass.LogToView(new Object(){}, " click element id = "+clickedItem_id + " and tag = "+ tag + " and position = " + position+ " nameselected="+nameselected);

                    switch (tag) {
                        case "name":
                            LogClass.LogToView(new Object(){}, "Нажат name");
                            // Picking a name here passes medicaments_rashod_list, which makes
                            // onClickMedsredstva use the single-group picker title.
                            onClickMedsredstva(medicaments_rashod_list, position);
                            break;
                        case "sum":
                            LogClass.LogToView(new Object(){}, "Нажат sum");
                            // Same shared guard and non-blank-name requirement as the other
                            // panels.
                            if (count_open_groupe == 0 && nameselected.length() > 0) {
                                count_open_groupe = 1;
                                EditIZMDialog dialog = new EditIZMDialog(getContext(), 50, selectedValue, 0, "КОЛЛИЧЕСТВО");
                                int finalPosition = position;
                                EditIZMDialog.EditIZMDialogListener ll =
                                        new EditIZMDialog.EditIZMDialogListener() {
                                            public void onReturn(String resoult) {
                                                LogClass.LogToView(new Object() {
                                                }, "Результат ввода КОЛЛИЧЕСТВО: " + resoult);
                                                if (finalPosition > -1) {
                                                    // The quantity is kept as text in sum_S with no
                                                    // parsing, so any input, including an empty string,
                                                    // is stored.
                                                    medicaments_rashod_list.get(finalPosition).sum_S = resoult;
                                                    setEdcfRashod();
                                                }
                                                count_open_groupe = 0;
                                                KeyBoard.closeKeyboard(getContext());
                                            }
                                        };
                                if (!dialog.isShowing()) {
                                    dialog.setEditIZMDialogListener(ll);
                                    dialog.show();
                                }
                            }
                            break;
                    }
                }
            }
        });
        edcf2_help_rashod_list.setAdapter(adapterRashod);
    }

    /**
     * Linear search of allMedicametArray by kod. The last match wins, and with no match a new
     * empty Medics is returned. A match is the same object held in allMedicametArray, not a copy.
     */
    Medics getChoisePattern(String kod){
        Medics it = new Medics();
        for (Medics m: allMedicametArray) {
            if (m.kod.equals(kod))
                it = m;
        }
        return it;
    }
    /**
     * Opens the medicament picker for the row at position in someList. The result removes the row
     * (code or id "-1"), fills the trailing blank row, or replaces a filled row, and the panel
     * that owns someList is then rebuilt.
     */
    public void onClickMedsredstva(ArrayList<Medics> someList, int position){
        DatabaseManager manager = new DatabaseManager();
        // Loads the full catalogue from the database on each call and closes the manager straight
        // away. The result also feeds getChoisePattern for the older picker.
        allMedicametArray = manager.getMedicsAll();
        LogClass.LogToView(new Object(){}, "     allMedicametArray size = "+allMedicametArray.size());
        manager.closeDataBaseManager();

        ArrayList<ListViewRecycleMedicamentAdapter.ListItem> new_list_medicament = new ArrayList<>();
        ListViewRecycleMedicamentAdapter.ListItem listItem;
        String m_name;
        for (int i = 0; i < allMedicametArray.size(); i++){
            m_name = allMedicametArray.get(i).name;
            // The unit is appended in parentheses unless it is empty or "***". Example: name
            // "Aspirin" with edizm "tab" is shown as "Aspirin (tab)", while edizm "***" shows just
            // "Aspirin".
            if (!(allMedicametArray.get(i).edizm.equals("")) && !(allMedicametArray.get(i).edizm.equals("***")))
            m_name = allMedicametArray.get(i).name + " (" + allMedicametArray.get(i).edizm + ")";
            // The catalogue kod becomes the list item id, which the older picker hands back and
            // getChoisePattern looks up.
            listItem = new ListViewRecycleMedicamentAdapter.ListItem(allMedicametArray.get(i).kod, m_name);
            new_list_medicament.add(listItem);
        }

        // Chooses between the newer NewMedicsDialog, used when the pattern file exists, and the
        // older ListDialogMedicament that lists the database catalogue. new_list_medicament is
        // used only by the older dialog.
        if (FileUtils.checkFileInADISDATA("PATTERNS/medsr.jspr")){
            // While a picker is open, further name clicks on any panel are ignored until its
            // listener resets open_megsrv1.
            if (open_megsrv1 == 0) {
                open_megsrv1 = 1;
                LogClass.LogToView(new Object(){}, "Нашли файлик с медикаментами, открываем новый диалог");
                NewMedicsDialog dm;
                // ArrayList.equals compares element by element. A list equal to
                // medicaments_rashod_list gets the single "расходные материалы" label, and any
                // other list gets the four-label set.
                if (someList.equals(medicaments_rashod_list))
                    dm = new NewMedicsDialog(getContext(), "РАСХОДНЫЕ МАТЕРИАЛЫ", new String[] {"расходные материалы"});
                else
                    dm = new NewMedicsDialog(getContext(), "ОКАЗАННАЯ ПОМОЩЬ", new String[] {"-манипуляции", "-расходные материалы", "-способ введения", "-исключения"});

                dm.setMedicsDialogListener(new NewMedicsDialog.MedicsDialogListenerNew() {
                    @Override
                    public void onReturn(NewMedicsDialog.ReturnedItem returnedItem) {
                        int code = returnedItem.code;
                        String name = returnedItem.name;
                        String adisid = returnedItem.adisid;
                        String form = returnedItem.form;
                        LogClass.LogToView2(new Object() {
                        }, "Результат: " + code);
                        if (code == 0) {
                            LogClass.LogToView(new Object() {
                            }, "Выделен элемент: " + adisid + "; " + "название: [" + name + "] " + "форма: [" + form + "] ");
                        }
                        // Code -2 means the dialog was closed and nothing changes. Code -1 deletes
                        // the row, and any other code inserts or replaces it with the returned
                        // item.
                        if (code != -2) {
                            if (code == -1) {
                                // A row whose name is empty or only spaces is never removed, which
                                // keeps the trailing blank slot. Example: in [A, blank], -1 on A
                                // gives [blank], while -1 on blank leaves [A, blank].
                                if (!someList.get(position).name.replace(" ", "").equals( ""))
                                    someList.remove(position);
                            } else {
                                // A new Medics is built from the dialog result, with kod from
                                // adisid, name and caption both set to the name, and edizm set to
                                // the form.
                                Medics medics = new Medics();
                                medics.kod = adisid;
                                medics.name = name;
                                medics.caption = name;
                                medics.edizm = form;
                                // A row with an empty name gets the new item inserted before the
                                // last element, so the blank row stays last. Example: [A, blank]
                                // with a pick on blank gives [A, M, blank], while a pick on A
                                // gives [M, blank].
                                if (someList.get(position).name.equals("")) someList.add(someList.size() - 1, medics);
                                else {
                                    someList.remove(position);
                                    someList.add(position, medics);
                                }
                            }
                            //Обновляем визуал
                            if (someList.equals(medicaments_call_list))
                                setEdcfMedsredstva();
                            // Each check compares someList with a panel list using
                            // ArrayList.equals and rebuilds that panel's adapter so the change
                            // appears.
                            if (someList.equals(medicaments_car_list))
                                setEdcfMedsredstvaCar();
                            if (someList.equals(medicaments_rashod_list))
                                setEdcfRashod();
                        }
                        // The picker lock is released for every code, including close.
                        open_megsrv1 = 0;
                    }
                });
                dm.show();
            }
        }else {
            // Fallback picker over the database catalogue, under the same open_megsrv1 lock.
            if (open_megsrv1 == 0) {
                open_megsrv1 = 1;
                LogClass.LogToView(new Object(){}, "Не нашли файлик с медикаментами, открываем старый диалог");
                // The list shows the names built above, with units in parentheses where present.
                ListDialogMedicament ld = new ListDialogMedicament(getContext(), new_list_medicament, "ОКАЗАННАЯ ПОМОЩЬ");
                ld.setListDialogListener(new ListDialogMedicament.ListDialogListener() {
                    @Override
                    public void onReturn(ListViewRecycleMedicamentAdapter.ListItem item) {
                        // Id "-2" means close. Id "-1" removes a non-blank row, and any other id
                        // is a catalogue kod resolved through getChoisePattern.
                        if (!item.id.equals("-2")) {
                            if (item.id.equals("-1")) {
                                if (!someList.get(position).name.replace(" ", "").equals( ""))
                                    someList.remove(position);//Удаляем элемент, только если он не пуст. Оставляем его пустым для последующего перезаписывания
                            } else {
                                // Same insert-before-last rule as the newer picker, so the
                                // trailing blank row stays in place.
                                if (someList.get(position).name.equals("")) {
                                    //Позиция на которой мы нажали пуста, добавляем перед последним пустым элементом
                                    someList.add(someList.size() - 1, getChoisePattern(item.id));
                                } else {
                                    // Replaces the row with the catalogue object itself, so later
                                    // field edits on this row change that shared Medics instance.
                                    someList.remove(position);
                                    someList.add(position, getChoisePattern(item.id));
                                }
                            }
                            //Обновляем визуал
                            if (someList.equals(medicaments_call_list))
                                setEdcfMedsredstva();
                            if (someList.equals(medicaments_car_list))
                                setEdcfMedsredstvaCar();
                            if (someList.equals(medicaments_rashod_list))
                                setEdcfRashod();
                        }
                        // Unlocks the picker whatever was chosen.
                        open_megsrv1 = 0;
                    }
                });
                ld.show();
            }
        }
    }
    /**
     * Writes the comment texts and all five lists back into EDCF_call and passes it to the host
     * activity under "tab7", then announces END_SAVE. The host must be an EditDataCallForm2, or
     * the cast fails.
     */
    public void save110(){
        EDCF_call.MedsredstvaCall_comm = edcf_help_na_meste_text.getText().toString();
        EDCF_call.MedsredstvaCar_comm = edcf_help_v_mashine_text.getText().toString();
        // The medicament lists still end with their blank padding rows when they are handed back.
        EDCF_call.medicaments_call_list = medicaments_call_list;
        EDCF_call.medicaments_car_list = medicaments_car_list;
        EDCF_call.medicaments_rashod_list = medicaments_rashod_list;
        // Needed because operation dialogs replace these fields with new lists that EDCF_call
        // would otherwise not see.
        EDCF_call.operation_call_list = operation_call_list;
        EDCF_call.operation_car_list = operation_car_list;
        ((EditDataCallForm2) getActivity()).setCallInfo(EDCF_call, "tab7");

        // The broadcast goes out only after setCallInfo has returned, so a receiver of END_SAVE
        // can read the updated call. getContext must be non-null, which needs the fragment to be
        // attached.
        i.putExtra("END_SAVE", "tab7");
        getContext().sendBroadcast(i);
        i.removeExtra("END_SAVE");
    }
    /**
     * Fills the comment fields and the two joined operation strings from EDCF_call and the
     * operation lists, then broadcasts END_LOAD. The info parameter is not read.
     */
    void update_form(CallInfo info){                                                // заполняем форму исходными данными
        LogClass.LogToView(new Object(){}, "<<<===== \"update_form\"======>>>");
        // Comment text comes straight from the parsed call, replacing whatever the user or layout
        // had shown.
        edcf_help_na_meste_text.setText(EDCF_call.MedsredstvaCall_comm);
        edcf_help_v_mashine_text.setText(EDCF_call.MedsredstvaCar_comm);
        String operation = "";
        // Names are joined with ", ". Example: operations X and Y show as "X, Y", and an empty
        // list gives an empty field.
        for (Medics m : operation_call_list) {
            if (operation.equals("")) operation = m.name;
            else operation = operation + ", "+m.name;
        }
        edcf2_manipul_na_meste_text.setText(operation);
        operation = "";
        for (Medics m : operation_car_list) {
            if (operation.equals("")) operation = m.name;
            else operation = operation + ", "+m.name;
        }
        edcf2_manipul_v_mashine_text.setText(operation);
        // END_LOAD is sent at the end of each initInterface run, so it follows every view-model
        // delivery. The extra is removed right after sending so that the shared Intent carries
        // only the key of the current broadcast.
        i.putExtra("END_LOAD", "tab7");
        getContext().sendBroadcast(i);
        i.removeExtra("END_LOAD");
    }
}
