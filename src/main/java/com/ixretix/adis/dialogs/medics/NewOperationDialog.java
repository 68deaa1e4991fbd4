/*
 * Shows a dialog listing the entries of the group named "манипуляции" from medsr.jspr in the
 * patterns folder, lets the user tick them and filter them by typed words, and hands the chosen
 * set back through NewOperationDialogsDialogListener. operation_D_listBase holds every parsed
 * element. operation_D_list holds the filtered subset and is the same ArrayList instance the
 * adapter displays, so every change to it shows after odAdapter.setData(). Tick state lives on
 * element objects shared by both lists, so a tick made in a filtered view survives later
 * filtering. Entries already present by name in the caller's list start ticked.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.medical_list.Medics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewOperationDialog extends Dialog implements View.OnClickListener{

    private   NewOperationDialogsDialogListener listener;

    TextView list_dialog_nodata,
            list_dialog_edit_text_title;
    /**
     * JSON source of the entries; it is set in the constructor before loadJson reads it.
     */
    File filemedsr;

    EditText edText;
    OperationDialogAdapter odAdapter;

    Button
            close_btn,  clear_btn, list_dialog_recycle_ok_btn;

    RecyclerView  newRMI_recycle;
    ArrayList<Medics> operation__list ; //медикаменты, которые установлены


    ArrayList<OperationDialogAdapter.OperationElement> operation_D_list   = new ArrayList<>(); // это список частоиспользуемых медикаментов, из которых отбираем
    /**
     * Every parsed entry in file order, never filtered, so initcheck and the OK button see all
     * entries, including those hidden by the current search.
     */
    ArrayList<OperationDialogAdapter.OperationElement> operation_D_listBase   = new ArrayList<>();


    /**
     * Order matters: init inflates the views that the text watcher and setAdapter use, loadJson
     * fills both lists, and initcheck marks ticks before the adapter first binds rows. A null list
     * is replaced by an empty one; otherwise the caller's own list instance is kept, and it is
     * cleared and refilled on OK.
     */
    public NewOperationDialog(Context context,  ArrayList<Medics> operation__list_) {
        super(context);
        LogClass.LogToView2(new Object(){}, "NewOperationDialog: "+ (operation__list_ != null ? operation__list_.size() : 0));
        if (operation__list_!=null ) this.operation__list = operation__list_;
        else this.operation__list = new ArrayList<>();


        filemedsr = new File(MyApplication.FOLDER_PATTERNS.getAbsolutePath() + "/medsr.jspr");

        init();


        loadJson();

            initcheck();

        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "ab cd" gives two words and the pattern
                // .*\b\(?\QAB\E.*?\s\(?\QCD\E.*? so a name passes if it has a word boundary, an
                // optional bracket and AB, then later a whitespace, an optional bracket and CD.
                // Words are upper-cased and String.matches is case-sensitive, so the name must
                // contain them in upper case.
                String text =edText.getText().toString();
                String textS[] =text.split(" ");
                LogClass.LogToView(new Object(){},"имеем следующее кол-во сплитов: "+textS.length);
                String search="";

                // each word is matched literally; words after the first must start after a whitespace
                for (String oneText: textS)
                {
                    // The first word gets a leading .* so the match may start anywhere in the
                    // name; in that branch search is still empty, so appending it adds nothing.
                    if (search.length()>0)
                        search+=("\\s\\(?"+Pattern.quote(oneText.toUpperCase().replace(" ", ""))+".*?");
                    else
                        search+=(".*\\b\\(?"+search+Pattern.quote(oneText.toUpperCase().replace(" ", ""))+".*?");
                }

                LogClass.LogToView(new Object(){},"имеем следующую строку выражения: "+search);
                searching( search );

            }
        });

        // The adapter reads operation_D_list directly; its check callback reports the element id,
        // which checkelement resolves against whatever subset is currently shown.
        odAdapter =new OperationDialogAdapter(operation_D_list,operation__list);
        odAdapter.setCheckElementListener(new OperationDialogAdapter.CheckElementListener() {
            @Override
            public void oncheck(int id, boolean check) {
                LogClass.LogToView2(new Object(){},"odAdapter oncheck ::  id = "+id+"   check = "+check );
               checkelement(  id, check );
            }
        });
        newRMI_recycle.setAdapter(  odAdapter);
    }




    /**
     * Must be called before any button is pressed, because onClick calls the listener without a
     * null check and init resets it to null.
     */
    public void setNewOperationDialogsDialogListener(NewOperationDialogsDialogListener listener)
    {
        this.listener = listener;
    }



    /**
     * Ticks each base entry whose name equals the name of some Medics in operation__list. When
     * that list is empty the loop leaves every flag as constructed, which is false.
     */
    void initcheck()
    {
        for (OperationDialogAdapter.OperationElement oe: operation_D_listBase)
        {
            Predicate<Medics> fr = m-> m.name.equals(oe.name);
            if (operation__list.size()>0)
            {
                List<Medics> new_array = (operation__list.stream().filter(fr).collect(Collectors.toList()));
                if( new_array.size()>0 )
                {
                    oe.check = true;
                }
                else
                {oe.check = false; }
            }

        }
    }

    /**
     * Looks up the element by id in the visible list, not by position, since filtering shifts
     * positions; the id is the entry's index within its JSON group array. An id not found (-1)
     * changes nothing but still refreshes the adapter.
     */
    void checkelement(int id, boolean check)
    {
      int position =  IntStream.range(0, operation_D_list.size())
                .filter( i -> operation_D_list.get(i).id  == id )
                .findFirst().orElse( -1 );


        if (position!= -1)
        {
            // The element object is shared with operation_D_listBase, so the OK handler sees this
            // tick too.
            operation_D_list.get(position).check = check;
        }
        odAdapter.setData();
    }

    @Override
    protected void onStart() {
        super.onStart();

            final Window dialog = this.getWindow();

            if (dialog == null) {
                return;
            }
            WindowManager.LayoutParams layoutParams = dialog.getAttributes();
            // Stretches the dialog to the screen width stored by LoadActiviti.
            layoutParams.width = LoadActiviti.screen_width;
            dialog.setAttributes(layoutParams);

            int textsize =  35;

            // Button text scales with screen height: with a height of 1200, 35*1200/600 gives 70
            // px; integer division truncates.
            int textsize1 =  textsize*MyApplication.getHeight()/600;

            close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize1);
            clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize1);
            list_dialog_recycle_ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize1);

    }





    /**
     * Rebuilds the visible list from the base list, keeping base order. String.matches needs the
     * pattern to cover the whole name, which is why the watcher's pattern starts with .* and ends
     * with .*?; each typed word goes through Pattern.quote, so typed characters are never read as
     * regex syntax.
     */
    void searching(String text) {
        operation_D_list.clear();
        LogClass.LogToView2(new Object(){},"очистили массив ищем совмадения" + text);

            for (OperationDialogAdapter.OperationElement m : operation_D_listBase)
            {

                    if ( m.name.matches(text)   )
                    {
                        LogClass.LogToView2(new Object(){},"в группе есть совпадения " + m.name);
                        operation_D_list .add(m);
                    }

            }
        odAdapter.setData();
    }




     /**
      * Must run first in the constructor: it inflates the layout and looks up every view the rest
      * of the class uses.
      */
     void init() {
        listener = null;
        Typeface F = MyApplication.font;

        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.operation_list_dialog_layout);

        setCanceledOnTouchOutside(false);

        list_dialog_nodata =  findViewById(R.id.operation_list_dialog_nodata);

         edText = findViewById(R.id.operation_list_dialog_edit_text);

        list_dialog_recycle_ok_btn =  findViewById(R.id.operation_list_dialog_recycle_ok_btn);

        Context mContext = getContext();
        int mh =  (int)mContext.getResources().getDimension(R.dimen.edcf_el_height_plus);
list_dialog_edit_text_title = findViewById(R.id.operation_list_dialog_edit_text_title);
new ResizeTvEv(list_dialog_edit_text_title,   edText).setHeight1(mh);

        newRMI_recycle =  findViewById(R.id.operation_list_dialog_recycle);


        newRMI_recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        close_btn =  findViewById(R.id.operation_list_dialog_close_btn);
        close_btn.setTypeface(F);
        clear_btn =  findViewById(R.id.operation_list_dialog_clear_btn);
        clear_btn.setTypeface(F);
        list_dialog_recycle_ok_btn.setTypeface(F);

        close_btn.setOnClickListener(this);
        clear_btn.setOnClickListener(this);
        list_dialog_recycle_ok_btn.setOnClickListener(this);

    }




    /**
     * Reads a JSON array of groups. Only groups whose group_name equals "манипуляции", ignoring
     * case, contribute, and each of their medicaments becomes one element whose id is its index j
     * in that group. A missing file leaves both lists empty.
     */
    void loadJson() {

        if (filemedsr.exists()) {
            String actual_file = FileUtils.readFileData(filemedsr);
            try {
                JSONArray jsonArray = new JSONArray(actual_file);

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jo = jsonArray.getJSONObject(i);

                    if (jo.getString("group_name").equalsIgnoreCase("манипуляции"))
                    {
                        JSONArray jsonArray1 = jo.getJSONArray("medicaments");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jo1 = jsonArray1.getJSONObject(j);

                                String name = jo1.getString("name");
                                String adiskod = jo1.getString("adis_kod");

                                // "form" is optional
                                String form = "";
                                try{  form =   jo1.getString("form");}
                                catch (JSONException e1){ }

                            OperationDialogAdapter.OperationElement qq =new OperationDialogAdapter.OperationElement(name,  j,  adiskod,  form);
                                operation_D_listBase.add(qq);
                        }
                    }
                }

                // Filled only after the whole parse succeeds: on any exception this line is
                // skipped, so the visible list stays empty even if some entries already reached
                // the base list.
                operation_D_list.addAll(operation_D_listBase);
            } catch (Exception e) {
                LogClass.LogToView2(new Object(){},"Ошибка в разборе JSON: "+ e);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each button returns a status: -1 for clear with a new empty list, -2 for close with the
        // caller's list untouched, and 0 for OK with the rebuilt list.
        int id = v.getId();

    if (id == R.id.operation_list_dialog_clear_btn)
    {
        listener.onReturn(-1,new ArrayList<Medics>()  );

        dismiss();
    }


        if (id == R.id.operation_list_dialog_close_btn)
        {
            listener.onReturn(-2,operation__list  );
            dismiss();
        }
        if (id == R.id.operation_list_dialog_recycle_ok_btn)
        {
            //заполняем операциями operation__list

          operation__list.clear();
          for ( OperationDialogAdapter.OperationElement oe: operation_D_listBase)
          {
              if (oe.check) {
                  Medics med = new Medics();
                  med.kod = oe.adisid;
                  med.name = oe.name;
                  med.sum = 1;
                  operation__list.add(med);
              }

          }
            listener.onReturn(0,operation__list  );
            dismiss();
        }

    }


    public interface NewOperationDialogsDialogListener {
        void onReturn(int status, ArrayList<Medics> operation__list);
    }

}
