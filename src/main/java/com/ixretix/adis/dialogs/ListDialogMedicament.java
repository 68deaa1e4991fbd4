/*
 * Shows medicament items in a RecyclerView dialog, narrows them as the user types, and sends the
 * chosen item back through ListDialogListener. Both constructors run init. init inflates the
 * layout, wires the buttons and adds a TextWatcher that builds a regex from the typed words and
 * filters the caller's list. It then calls setRecycleAdapter to load the full list. An item click,
 * the close button or the clear button each send one ListItem to the listener and close the
 * dialog.
 */
package com.ixretix.adis.dialogs;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleMedicamentAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ListDialogMedicament extends Dialog implements android.view.View.OnClickListener {

    Button close_btn;
    Button clear_btn;
    EditText edText;
    TextView list_dialog_edit_text_title;

    public int screen_width;
    public int screen_height;
    String[] array;
    RelativeLayout list_all;
    ListDialogAdapter ad;

    private ListDialogListener listener;

    /**
     * Source list; the constructors replace this default with the caller's list, and filtering
     * only reads it, so each pass starts from the full list again.
     */
    ArrayList<ListViewRecycleMedicamentAdapter.ListItem> arrayListVaue = new ArrayList<>();
    String title;

    RecyclerView list_dialog_recycle;
    ListViewRecycleMedicamentAdapter recycleAdapter;
    /**
     * Starts as id "-1" with an empty value and is replaced by the clicked row before it is sent
     * to the listener.
     */
    ListViewRecycleMedicamentAdapter.ListItem resultItem;
    int type = 0;

    public ListDialogMedicament(Context context, ArrayList<ListViewRecycleMedicamentAdapter.ListItem> arrayListVaue, String title) {
        super(context);
        this.arrayListVaue = arrayListVaue;
        this.title = title;
        init();
    }

    public ListDialogMedicament(Context context, ArrayList<ListViewRecycleMedicamentAdapter.ListItem> arrayListVaue, String title, int type) {
        super(context);
        this.arrayListVaue = arrayListVaue;
        this.title = title;
        this.type = type;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so the width is reset to LoadActiviti.screen_width each
        // time; with no window the default size stays.
        Window window = this.getWindow();
        if (window == null) { return; }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = LoadActiviti.screen_width;
        window.setAttributes(attributes);
    }

    public void setListDialogListener(ListDialogListener listener) {
        this.listener = listener;
    }

    void init() {
        // setListDialogListener must be called after construction and before any click, because
        // every click path calls the listener with no null check.
        listener = null;
        Typeface font = MyApplication.font;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_dialog_layout);
        this.setCanceledOnTouchOutside(false);
        edText = findViewById(R.id.list_dialog_edit_text);
        // getDimension returns pixels as a float; the cast drops the fraction, so 52.5 becomes 52.
        int ss = (int) (getContext().getResources().getDimension(R.dimen.edcf_el_height_plus));
        list_dialog_edit_text_title = findViewById(R.id.list_dialog_edit_text_title);
        ResizeTvEv tv = new ResizeTvEv(list_dialog_edit_text_title, edText);
        tv.setHeight1(ss);

        close_btn = findViewById(R.id.list_dialog_close_btn);
        close_btn.setTypeface(font);
        clear_btn = findViewById(R.id.list_dialog_clear_btn);
        clear_btn.setTypeface(font);
        clear_btn.setVisibility(View.VISIBLE);
        close_btn.setOnClickListener(this);
        clear_btn.setOnClickListener(this);
        list_all = findViewById(R.id.list_dialog_all);
        list_dialog_recycle = findViewById(R.id.list_dialog_recycle);
        resultItem = new ListViewRecycleMedicamentAdapter.ListItem("-1", "");
        close_btn.requestFocus();

        int ss_s = MyApplication.getHeight();
        try {
            ad = new ListDialogAdapter(getContext(), array, ss_s);
        } catch (Exception e) { LogClass.LogToView(new Object(){}, "Ошибка при создании адаптера " + e.getMessage()); }
        int default_size = 35;
        // Text size is 35/600 of MyApplication.getHeight() in pixels. Multiplying first limits
        // what integer division loses: a height of 1000 gives 35000 / 600 = 58 px.
        clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ss_s * default_size / 600);
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ss_s * default_size / 600);

        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {

                // split(" ") drops trailing empty pieces but keeps inner ones. "ASP  100" gives
                // three pieces, and the empty middle piece still demands a whitespace character.
                // Empty text gives one empty piece.
                String[] data_sopAll = edText.getText().toString().split(" ");

                LogClass.LogToView(new Object(){}, "имеем следующее кол-во сплитов: " + data_sopAll.length);
                try {
                    String str_result = "";
                    // With empty text the pattern is .*\b\(?\Q\E.*?, which keeps only values that
                    // contain at least one word character.
                    for (String this_result_sub : data_sopAll) {
                        if (str_result.length() > 0) {
                            // Each later word must follow one whitespace character, with an
                            // optional "(" between them, and may be followed by anything.
                            str_result += "\\s\\(?" + Pattern.quote(this_result_sub.toUpperCase().replace(" ", "")) + ".*?";
                        } else {
                            // The first word may start at any word boundary, with an optional "(".
                            // For "ASP 100" the pattern is .*\b\(?\QASP\E.*?\s\(?\Q100\E.*?
                            str_result += ".*\\b\\(?" + str_result + Pattern.quote(this_result_sub.toUpperCase().replace(" ", "")) + ".*?";
                        }
                    }
                    LogClass.LogToView(new Object(){}, "имеем следующую строку выражения: " + str_result);


                    ArrayList<ListViewRecycleMedicamentAdapter.ListItem> arrayListVaue_new = new ArrayList<>();
                    for (ListViewRecycleMedicamentAdapter.ListItem index : arrayListVaue) {
                        // matches() needs the whole value to fit, and both sides are upper-cased,
                        // so case is ignored. Typed characters are matched literally. An
                        // invalid pattern throws, and the list stays as it was.
                        if (index.value.toUpperCase().matches(str_result)) {
                            arrayListVaue_new.add(index);
                        }
                    }

                    // The adapter's rows are replaced by the matches, while arrayListVaue keeps
                    // every item for the next pass.
                    recycleAdapter.clearItems();
                    recycleAdapter.setItems(arrayListVaue_new);
                } catch (Exception e) {
                    LogClass.LogToView(new Object(){}, "afterTextChanged Exception: " + e);
                }
            }
        });

        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The row's ViewHolder is read from the clicked view's tag. Its adapter position
                // indexes the rows now shown, which may be a filtered subset.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                int position = holder.getAdapterPosition();
                ListViewRecycleMedicamentAdapter.ListItem item = recycleAdapter.getItem(position);

                resultItem = recycleAdapter.getItem(position);
                LogClass.LogToView(new Object(){}, "Выделен элемент: " +  position + "; идентификатор [" + item.id + "] значение: [" + item.value + "] ");
                listener.onReturn(resultItem);
                dismiss();
            }
        };
        // This call must come after onItemClickListener is assigned, because setRecycleAdapter
        // passes that field to the adapter; called earlier, it would pass null.
        setRecycleAdapter();
    }

    View.OnClickListener onItemClickListener;

    /**
     * The view's params must be RelativeLayout.LayoutParams or the cast throws. With both values
     * positive, height becomes p1 and width p2. Otherwise p2 of 0 sets only the height and p1 of 0
     * sets only the width: (-1, 0) sets height -1, (0, 0) sets both to 0, and (-1, -1) changes
     * nothing.
     */
    private void setRLParams(View view, int p1, int p2)
    {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (p1 > 0 && p2 > 0)
        {

            params.height = p1;
            params.width = p2;
        }
        else
        {
            if (p2 == 0) {params.height = p1;}
            if (p1 == 0) {params.width = p2;}
        }
        view.setLayoutParams(params);
    }

    /**
     * Same rules as setRLParams, for a child of a LinearLayout.
     */
    private void setLLParams(View view, int p1, int p2)
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (p1 > 0 && p2 > 0)
        {

            params.height = p1;
            params.width = p2;
        }
        else
        {
            if (p2 == 0) {params.height = p1;}
            if (p1 == 0) {params.width = p2;}
        }
        view.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        // The listener tells the buttons apart by id: close sends "-2" and clear sends "-1", each
        // with a one-space value, and both close the dialog.
        switch (view.getId()) {
            case R.id.list_dialog_close_btn:
                listener.onReturn(new ListViewRecycleMedicamentAdapter.ListItem("-2", " "));
                dismiss();
                break;
            case R.id.list_dialog_clear_btn:
                listener.onReturn(new ListViewRecycleMedicamentAdapter.ListItem("-1", " "));
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Attaches a vertical LinearLayoutManager and a new adapter with the row click handler, then
     * loads the unfiltered list.
     */
    void setRecycleAdapter() {
        LogClass.LogToView(new Object(){}, "setEdcfDiagAddSop начало");

        list_dialog_recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleAdapter = new ListViewRecycleMedicamentAdapter();
        list_dialog_recycle.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(onItemClickListener);
        recycleAdapter.clearItems();
        recycleAdapter.setItems(arrayListVaue);

        LogClass.LogToView(new Object(){}, "setEdcfDiagAddSop конец");
    }

    /**
     * Called once per closing action, with either the clicked row or a button's marker item.
     */
    public interface ListDialogListener {
        void onReturn(ListViewRecycleMedicamentAdapter.ListItem result);
    }
}
