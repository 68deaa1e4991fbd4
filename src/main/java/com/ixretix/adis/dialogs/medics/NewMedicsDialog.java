/*
 * Shows a searchable list of medicine templates read from the JSON file medsr.jspr in the patterns
 * folder and reports the user's choice through MedicsDialogListenerNew. The constructor first
 * calls init to inflate the layout and find the views. It then parses the file into
 * MedicsGroupsBase, copies that into MedicsGroupsCurrent and hands MedicsGroupsCurrent to
 * NewMedicsRVAdapter together with startFilter. Each edit of the search field turns the typed
 * words into a regular expression, and searching rebuilds MedicsGroupsCurrent from
 * MedicsGroupsBase and pushes it to the adapter. A tapped medicine row, the clear button and the
 * close button each report once to the listener, with codes 0, -1 and -2, and then dismiss the
 * dialog.
 */
package com.ixretix.adis.dialogs.medics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.ResizeTvEv;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMedicsDialog extends Dialog implements View.OnClickListener{
    Button clear_btn, close_btn;
    RecyclerView newRMI_recycle;
    RelativeLayout list_all;
    EditText edText;
    TextView list_dialog_edit_text_title, list_dialog_nodata;
    ListView list_view;
    File filemedsr;
    String title;
    /**
     * MedicsGroupsBase holds every parsed group and is never filtered, because the click handler
     * looks medicines up in it by position; MedicsGroupsCurrent holds the search result and is the
     * same list object the adapter keeps as its source.
     */
    ArrayList<MedicsTemplateGroup> MedicsGroupsBase = new ArrayList<>();
    ArrayList<MedicsTemplateGroup> MedicsGroupsCurrent = new ArrayList<>();

    /**
     * Group-name filter handed to the adapter: a first element of "" shows all groups, and other
     * entries name groups to show, or groups to hide when prefixed with "-".
     */
    String[] startFilter={""};


    List<NewMedicsRVAdapter.MedicsElement> itemsBase = new ArrayList<>();
    List<NewMedicsRVAdapter.MedicsElement> itemsCurrent = new ArrayList<>();

    MedicsDiffUtilCallback medicsDiffUtilCallback;
    NewMedicsRVAdapter recycleAdapter;

    public NewMedicsDialog(Context context, String title, String[] startFilter) {
        super(context);
        this.title=title;
        this.startFilter = startFilter;
        filemedsr= new File(MyApplication.FOLDER_PATTERNS.getAbsolutePath() + "/medsr.jspr");

        // init must run before parsing because the parse branch uses newRMI_recycle and
        // list_dialog_nodata, which init looks up.
        init();

        // When the file is missing no adapter is created, recycleAdapter stays null and the list
        // stays empty; searching checks for that null.
        if (filemedsr.exists()){
            String val=FileUtils.readFileData(filemedsr);
            try {
                JSONArray jsonArray = new JSONArray(val);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                    // group_name is required, so an entry without it throws and the whole file is
                    // reported as invalid by the outer catch.
                    String name_el = jsonobject.getString("group_name");
                    ArrayList<MedicsTemplate> items = new ArrayList<>();
                    // An entry with "medicaments" becomes a group holding those medicines, and an
                    // entry with "values" becomes a group with an empty medics list. An entry with
                    // both keys yields two groups that share id i, and an entry with neither
                    // yields no group.
                    if (jsonobject.has("medicaments")){
                        JSONArray jsonArray2 = jsonobject.getJSONArray("medicaments");
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            JSONObject jsonobject2 = jsonArray2.getJSONObject(j);
                            String name_el2 = jsonobject2.getString("name");
                            String name_adisid2 = jsonobject2.getString("adis_kod");
                            MedicsTemplate newitem;
                            String name_form2;
                            // form is optional: a missing key is caught here and stored as "",
                            // while a missing name or adis_kod still fails the whole parse.
                            try {
                                name_form2 = jsonobject2.getString("form");
                            }
                            catch (JSONException e){
                                name_form2 = "";
                            }
                            // id is the medicine's index inside its group and groupid is the JSON
                            // entry index. Both are copied into adapter rows and used by the click
                            // handler to find the medicine again.
                            newitem=new MedicsTemplate(j, name_el2, name_form2, name_adisid2);
                            newitem.groupid=i;
                            items.add(newitem);
                        }
                        MedicsTemplateGroup newgroup=new MedicsTemplateGroup(i, name_el, items);
                        MedicsGroupsBase.add(newgroup);
                    }
                    if (jsonobject.has("values")){
                        JSONArray jsonArray3 = jsonobject.getJSONArray("values");
                        String[] valuess=new String[jsonArray3.length()];
                        for (int j = 0; j < jsonArray3.length(); j++) {
                            valuess[j]=jsonArray3.getString(j);
                        }
                        MedicsTemplateGroup newgroup=new MedicsTemplateGroup(i, name_el, valuess);
                        MedicsGroupsBase.add(newgroup);
                    }
                }

                // The current list starts as the full base list, so every group shows before
                // anything is typed.
                MedicsGroupsCurrent.addAll(MedicsGroupsBase);
                recycleAdapter = new NewMedicsRVAdapter(MedicsGroupsCurrent, startFilter);
                // The click listener is set before setAdapter because each view holder copies the
                // listener when it is constructed, and holders are created only once the adapter
                // is attached.
                recycleAdapter.setmOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder was stored as its item view's tag, so its layout position
                        // indexes the adapter's flat row list, which includes the header rows.
                        int position = ((NewMedicsRVAdapter.NewMedicsRVAdapterHolder) v.getTag()).getLayoutPosition();
                        LogClass.LogToView2(new Object() {}, "onClick item NewMedicsDialog position = " + position);
                        NewMedicsRVAdapter.MedicsElement listItem = recycleAdapter.getItem(position);

                        // Header rows are built with groupid -1, so a tap on a group name returns
                        // here without reporting anything.
                        if (listItem.groupid<0 || listItem.id<0){
                            return;
                        }else {
                            LogClass.LogToView2(new Object() {}, "onClick item NewMedicsDialog listItem0.groupid = " + listItem.groupid + "   listItem0.id = "+listItem.id);
                            // groupid indexes MedicsGroupsBase and id indexes that group's medics.
                            // For example, a row with groupid 2 and id 5 returns the sixth
                            // medicine of the third base group, even when the list currently shows
                            // a filtered copy of that group.
                            MedicsTemplate ttt=MedicsGroupsBase.get(listItem.groupid).medics.get(listItem.id);
                            // Code 0 marks a chosen medicine; setMedicsDialogListener must have
                            // been called before any tap, because init sets listener to null.
                            listener.onReturn(new ReturnedItem(0, ttt.name, ttt.form, ttt.adisid));
                            dismiss();
                        }
                    }
                });
                newRMI_recycle.setAdapter(recycleAdapter);
                list_dialog_nodata.setVisibility(View.INVISIBLE);
            }
            catch (Exception ex){
                LogClass.LogToView2(new Object() {},"Ошибка в разборе JSON: " + ex);
                list_dialog_nodata.setText("НЕКОРРЕКТНЫЙ СПРАВОЧНИК");
                list_dialog_nodata.setVisibility(View.VISIBLE);
            }
        }




        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each word is upper-cased, quoted as a literal and chained into a pattern for
                // String.matches, which must match the whole name. For example, "asp 100" becomes
                // .*\b\(?\QASP\E.*?\s\(?\Q100\E.*?, which matches "ASPIRIN 100MG": a word starting
                // with ASP, optionally after "(", and later a whitespace followed by 100. Names
                // are not upper-cased, so typed letters only match upper-case letters in names.
                String text=edText.getText().toString();
                String mask="";
                String[] words=text.split(" ");

                LogClass.LogToView(new Object() {}, "имеем следующее кол-во сплитов: " + words.length);
                for (String word:words){
                    if (mask.length()>0){
                        mask+="\\s\\(?"+Pattern.quote(word.toUpperCase().replace(" ", ""))+".*?";
                    }
                    else {
                        // The first word may start anywhere after a word boundary; mask is still
                        // empty at this point, so inserting it adds nothing.
                        mask+=".*"+"\\b\\(?"+mask+Pattern.quote(word.toUpperCase().replace(" ", ""))+".*?";
                    }
                }
                LogClass.LogToView(new Object() {}, "имеем следующую строку выражения: " + mask);
                searching(mask);
            }
        });
    }


    /**
     * Receives one ReturnedItem for each way the dialog closes through its own controls.
     */
    public interface MedicsDialogListenerNew {
        void onReturn(ReturnedItem item);
    }
    private MedicsDialogListenerNew listener;
    public void setMedicsDialogListener(MedicsDialogListenerNew listener) {
        this.listener = listener;
    }

    /**
     * code 0 carries the chosen medicine's name, form and adisid; code -1 (clear) and code -2
     * (close) carry name " " with an empty form and adisid.
     */
    public static class ReturnedItem{
        public int code;
        public String name;
        public String form;
        public String adisid;

        public ReturnedItem(int code, String name, String form, String adisid) {
            this.code=code;
            this.name=name;
            this.form=form;
            this.adisid=adisid;
        }
    }


    /*
       КАТЕГОРИЯ, ЭЛЕМЕНТЫ ПОД НЕЙ
     */
    class MedicsTemplateGroup{
        /**
         * Groups built from "medicaments" fill medics; groups built from "values" keep medics
         * empty and store the strings in valuse, so the adapter shows them as a header row only.
         */
        int id=-1;
        String name="";
        ArrayList<MedicsTemplate> medics = new ArrayList<>();
        String[] valuse;

        /**
         * searching uses this constructor to build a partial copy of a group that holds only the
         * matching medicines.
         */
        public MedicsTemplateGroup() {

        }

        public MedicsTemplateGroup(int id, String name) {
            this.id=id;
            this.name=name;
        }

        public MedicsTemplateGroup(int id, String name, ArrayList<MedicsTemplate> medics) {
            this.id=id;
            this.name=name;
            this.medics=medics;
        }

        public MedicsTemplateGroup(int id, String name, String[] values) {
            this.id=id;
            this.name=name;
            this.valuse=values;
        }
    }

    class MedicsTemplate{
        /**
         * Both default to -1; parsing sets groupid to the JSON entry index and id to the position
         * in the group's list.
         */
        int groupid=-1;
        int id=-1;
        String name, form="", adisid="";
        String[] values;

        public MedicsTemplate(int id, String name) {
            this.id=id;
            this.name=name;
        }

        public MedicsTemplate(int id, String name, String[] values) {
            this.id=id;
            this.name=name;
            this.values=values;
        }

        public MedicsTemplate(int id, String name, String form, String adisid) {
            this.id=id;
            this.name=name;
            this.form=form;
            this.adisid=adisid;
        }
    }



    /**
     * A group whose name matches is added as the same object, with all of its medicines. Otherwise
     * a temporary copy keeps only the matching medicines, and the group is dropped if none match.
     * The kept medicines keep their original groupid and id, so a click still finds them in
     * MedicsGroupsBase.
     */
    void searching(String regularEx){
        // This is the adapter's source list too, but the adapter's flat rows do not change until
        // setData rebuilds them below.
        MedicsGroupsCurrent.clear();
        LogClass.LogToView2(new Object() {}, "очистили массив ищем совмадения" + regularEx);
        for (MedicsTemplateGroup item: MedicsGroupsBase){
            //проверяем имя категории на совпадение
            if (item.name.matches(regularEx)){
                LogClass.LogToView2(new Object() {}, "в группе есть совпадения " + item.name);
                MedicsGroupsCurrent.add(item);
            }
            else{
                LogClass.LogToView2(new Object() {}, "в группе нет совпадений, ищем в элементах");
                //ищем в массиве элементов
                MedicsTemplateGroup temp=new MedicsTemplateGroup();
                temp.id=item.id;
                temp.name=item.name;
                for (MedicsTemplate item2: item.medics){
                    if (item2.name.matches(regularEx)){
                        LogClass.LogToView2(new Object() {}, "в элементе нашло совпадение " + item2.name);
                        temp.medics.add(item2);
                    }
                    else {
                        LogClass.LogToView2(new Object() {}, "в элементе нет совпадений ");
                    }
                }
                //добавляем результат только ели колво элементво не ноль
                if (temp.medics.size()>0){
                    LogClass.LogToView2(new Object() {}, "есть совпашие елементы колл="+temp.medics.size()+"    добавляю группу");
                    MedicsGroupsCurrent.add(temp);
                }
            }
        }
        // recycleAdapter is null when the file was missing or parsing failed before the adapter
        // was created.
        if (recycleAdapter != null) {
            recycleAdapter.setData(MedicsGroupsCurrent);
        }
    }





    /**
     * On every start, the window width is set to the screen width stored by LoadActiviti; the
     * height is left as it is.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();

        if(window == null) return;

        WindowManager.LayoutParams windowParams = window.getAttributes();

        windowParams.width = LoadActiviti.screen_width;

        window.setAttributes(windowParams);
    }






    /**
     * Both buttons report to the listener first and then dismiss: clear sends code -1 and close
     * sends code -2.
     */
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id == R.id.list_dialog_clear_btn){
            listener.onReturn(new ReturnedItem(-1, " ", "", ""));
            dismiss();
        }
        if (id == R.id.list_dialog_close_btn){
            listener.onReturn(new ReturnedItem(-2, " ", "", ""));
            dismiss();
        }
    }
    void init(){
        // init resets the listener, so the caller has to set it after constructing the dialog.
        listener=null;
        Typeface font = MyApplication.font;

        // Android requires the window feature to be requested before setContentView adds content,
        // otherwise the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_dialog_layout);
        this.setCanceledOnTouchOutside(false);


        list_dialog_nodata=findViewById(R.id.list_dialog_nodata);
        edText=findViewById(R.id.list_dialog_edit_text);
        float d = getContext().getResources().getDimension(R.dimen.edcf_el_height_plus);
        int height_of_single_el=(int)d;
        list_dialog_edit_text_title=findViewById(R.id.list_dialog_edit_text_title);
        ResizeTvEv iami = new ResizeTvEv(list_dialog_edit_text_title, edText);
        iami.setHeight1(height_of_single_el);

        newRMI_recycle=(RecyclerView)findViewById(R.id.list_dialog_recycle);
        newRMI_recycle.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));





        close_btn=findViewById(R.id.list_dialog_close_btn);
        close_btn.setTypeface(font);
        clear_btn=findViewById(R.id.list_dialog_clear_btn);
        clear_btn.setTypeface(font);
        close_btn.setOnClickListener( this);
        clear_btn.setOnClickListener( this);
        int layout_height= MyApplication.getHeight();
        // Text size scales with the app's height in whole pixels: a height of 1200 gives
        // 35*1200/600 = 70 px. Multiplying before dividing keeps the integer result from losing
        // precision.
        int text_size=35* layout_height/ 600;
        clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
    }
}
