/*
 * Shows one page of ListItem rows in a dialog with previous and next buttons, a page label, a
 * progress bar and an optional search field, and reports each choice to ListDialogListener. Both
 * constructors store their arguments before calling init, which reads page for the label and title
 * for the hidden title view. Typing filters the caller's list with a regex built from the typed
 * words. For type 4, an empty result becomes one item holding the typed text. Item clicks and
 * buttons each send a ListItem to the listener; whether the dialog then closes depends on
 * dismiss_after_choise, page and hasNext.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ListDialogSemd extends Dialog implements android.view.View.OnClickListener {

    Button close_btn;
    Button l_btn;
    Button r_btn;
    EditText edText;
    TextView list_dialog_edit_text_title;

    public int screen_width;
    public int screen_height;
    String[] array;
    RelativeLayout list_all;
    ListView list_view;
    ListDialogAdapter ad;

    private ListDialogListener listener;

    // Значение которое возвращает
    String result;
    ArrayAdapter<String> adapter;

    ArrayList<ListViewRecycleAdapter.ListItem> arrayListVaue = new ArrayList<>();
    String title;
    String data = "";
    int type = 0;
    /**
     * When false, a row click reports the choice but leaves the dialog open, so several rows can
     * be sent one after another.
     */
    boolean dismiss_after_choise = true;

    // в прогрессе или нет
    ProgressBar list_dialog_Progress;
    // есть ли следующая страница
    boolean hasNext = true;
    RecyclerView list_dialog_recycle;
    ListViewRecycleAdapter recycleAdapter;
    ListViewRecycleAdapter.ListItem resultItem;
    TextView list_dialog_nodata;

    /**
     * Page number shown in the label. The three-argument constructor leaves it at 0 and hasNext
     * true, so there the previous button never closes the dialog and the next button always does.
     */
    int page;
    TextView list_dialog_page_text;

    public ListDialogSemd(Context context, ArrayList<ListViewRecycleAdapter.ListItem> arrayListVaue, String title) {
        super(context);
        this.arrayListVaue = arrayListVaue;
        this.title = title;
        init();
    }

    public ListDialogSemd(Context context, ArrayList<ListViewRecycleAdapter.ListItem> arrayListVaue, String title, int type, int page, boolean hasNext) {
        super(context);
        this.arrayListVaue = arrayListVaue;
        this.title = title;
        this.type = type;
        this.page = page;
        this.hasNext = hasNext;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        if (window == null) { return; }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // onStart runs on every show, so the width is reset to LoadActiviti.screen_width each
        // time; with no window the default size stays.
        attributes.width = LoadActiviti.screen_width;
        window.setAttributes(attributes);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void setListDialogListener(ListDialogListener listener) {
        this.listener = listener;
    }

    public void setDismiss_after_choise(boolean dismiss_after_choise) {
        this.dismiss_after_choise = dismiss_after_choise;
    }

    public void setProgress(boolean p) {
        if (p) {
            list_dialog_Progress.setVisibility(View.VISIBLE);
        }else {
            list_dialog_Progress.setVisibility(View.GONE);
        }
    }

    void init() {
        // setListDialogListener must be called after construction and before any click, because
        // every click path calls the listener with no null check.
        listener = null;
        Typeface font = MyApplication.font;
        setContentView(R.layout.list_dialog_semd_layout);
        this.setCanceledOnTouchOutside(false);
        edText = findViewById(R.id.list_dialog_edit_text);
        int ss_density = (int) (getContext().getResources().getDimension(R.dimen.edcf_el_height_plus));
        list_dialog_edit_text_title = findViewById(R.id.list_dialog_edit_text_title);
        ResizeTvEv tv = new ResizeTvEv(list_dialog_edit_text_title, edText);
        tv.setHeight1(ss_density);
        list_dialog_edit_text_title.setText(title);
        // The title is filled in but hidden. The search field is hidden here and shown again below
        // unless the list is short.
        list_dialog_edit_text_title.setVisibility(View.GONE);
        edText.setVisibility(View.GONE);

        list_dialog_Progress = findViewById(R.id.list_dialog_Progress);
        list_dialog_nodata = findViewById(R.id.list_dialog_nodata);

        close_btn = findViewById(R.id.list_dialog_close_btn);
        close_btn.setTypeface(font);
        close_btn.setOnClickListener(this);

        l_btn = findViewById(R.id.list_dialog_l_btn);
        l_btn.setText("<");
        l_btn.setTypeface(font);
        l_btn.setOnClickListener(this);

        r_btn = findViewById(R.id.list_dialog_r_btn);
        r_btn.setText(">");
        r_btn.setTypeface(font);
        r_btn.setOnClickListener(this);

        list_all = findViewById(R.id.list_dialog_all);
        list_dialog_recycle = findViewById(R.id.list_dialog_recycle);
        resultItem = new ListViewRecycleAdapter.ListItem(-1, "");

        list_dialog_page_text = findViewById(R.id.list_dialog_page_text);
        list_dialog_page_text.setVisibility(View.VISIBLE);
        list_dialog_page_text.setTypeface(font);
        list_dialog_page_text.setText("ТЕКУЩАЯ СТРАНИЦА: " + page);

        // The progress bar was looked up just above, so it starts hidden; setProgress depends on
        // that lookup.
        setProgress(false);

        int ss_s = MyApplication.getHeight();
        try {
            ad = new ListDialogAdapter(getContext(), array, ss_s);
        } catch (Exception e) { LogClass.LogToView(new Object(){}, "Ошибка при создании адаптера " + e.getMessage()); }

        int default_size = 35;

        // Text size is 35/600 of the height in pixels: a height of 1200 gives 42000 / 600 = 70 px.
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ss_s * default_size/ 600);

        edText.setSingleLine(true);
        edText.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        edText.setVisibility(View.VISIBLE);
        // With fewer than 10 items and type below 4, the field stays hidden and no watcher is
        // added, so no filtering happens. Type 4 or above always gets a search field, even for a
        // short list.
        if (arrayListVaue.size() < 10 && type < 4) {
            edText.setVisibility(View.GONE);
        }else
            edText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    String editText_text_str = edText.getText().toString();
                    String[] data_sopAll = editText_text_str.split(" ");

                    LogClass.LogToView(new Object(){}, "имеем следующее кол-во сплитов: " + data_sopAll.length);

                    String str_result = "";
                    for (String this_result_sub : data_sopAll) {
                        if (str_result.length() > 0) {
                            // Each later word must follow one whitespace character, optionally
                            // preceded by "+" and then "*". "A B" gives
                            // .*\b\+?\*?\QA\E.*?\s\+?\*?\QB\E.*?.
                            str_result += "\\s\\+?\\*?" + Pattern.quote(this_result_sub.toUpperCase().replace(" ", "")) + ".*?";
                        } else {
                            // str_result is still empty here, so appending it adds nothing, and
                            // the first word may start at any word boundary.
                            str_result += ".*\\b\\+?\\*?" + str_result + Pattern.quote(this_result_sub.toUpperCase().replace(" ", "")) + ".*?";
                        }
                    }
                    LogClass.LogToView(new Object(){}, "имеем следующую строку выражения: " + str_result);
                    ArrayList<ListViewRecycleAdapter.ListItem> arrayListVaue_new = new ArrayList<>();
                    String[] something = {"(", ")", "*"};

                    // при ошибке сопоставления перебор прекращается, найденное остаётся
                    try {
                        for (ListViewRecycleAdapter.ListItem index : arrayListVaue) {
                            // matches() needs the whole upper-cased value to fit, so case is
                            // ignored and typed characters count literally.
                            if (index.value.toUpperCase().matches(str_result)) {
                                arrayListVaue_new.add(index);
                            }
                        }
                    } catch (Exception e) {
                        LogClass.LogToView(new Object(){}, " matches error: " + e);
                    }

                    recycleAdapter.clearItems();
                    // For type 4, no match turns the upper-cased typed text into one row with id
                    // -500, and a click reports it like any other row. Empty text also yields such
                    // a row when nothing matches.
                    if (type == 4 && arrayListVaue_new.size() == 0) {
                        LogClass.LogToView(new Object(){}, "Список пуст. Ввдёное значение: " + editText_text_str);
                        ListViewRecycleAdapter.ListItem item = new ListViewRecycleAdapter.ListItem(-500, editText_text_str.toUpperCase());
                        arrayListVaue_new.clear();
                        arrayListVaue_new.add(item);
                    }
                    recycleAdapter.setItems(arrayListVaue_new);
                }
            });
        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                // The ViewHolder is read from the clicked view's tag. Its adapter position indexes
                // the rows now shown, which may be filtered.
                int position = holder.getAdapterPosition();

                ListViewRecycleAdapter.ListItem item = recycleAdapter.getItem(position);
                resultItem = recycleAdapter.getItem(position);
                LogClass.LogToView(new Object(){}, "Выделен элемент: " +  position + "; идентификатор [" + item.id + "] значение: [" + item.value + "] ");
                listener.onReturn(resultItem);
                // With dismiss_after_choise false the dialog stays open, and resultItem holds the
                // latest pick.
                if (dismiss_after_choise)
                    dismiss();
            }
        };

        setRecycleAdapter();


        // Returning false for every key, back included, leaves key handling to the default dialog
        // behaviour.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    event.getAction();
                }
                return false;
            }
        });
    }

    View.OnClickListener onItemClickListener;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.list_dialog_close_btn:
                // Close reports id -2 and always closes the dialog.
                listener.onReturn(new ListViewRecycleAdapter.ListItem(-2, "-"));
                dismiss();
                break;
            case R.id.list_dialog_l_btn:
                // Previous and next always report 41 or 42, but the dialog closes only when there
                // is a page to move to: page above 1 for previous, hasNext for next. On page 1,
                // previous reports 41 and the dialog stays open.
                listener.onReturn(new ListViewRecycleAdapter.ListItem(41, "-"));
                if (page > 1)
                    dismiss();
                break;
            case R.id.list_dialog_r_btn:
                listener.onReturn(new ListViewRecycleAdapter.ListItem(42, "-"));
                if (hasNext)
                    dismiss();
                break;
            case R.id.list_dialog_clear_btn:
                // Clear reports id -1 and closes the dialog.
                listener.onReturn(new ListViewRecycleAdapter.ListItem(-1, "-"));
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    void setRecycleAdapter() {
        LogClass.LogToView(new Object(){}, "setEdcfDiagAddSop начало");

        list_dialog_recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycleAdapter = new ListViewRecycleAdapter();
        list_dialog_recycle.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(onItemClickListener);
        int size = arrayListVaue.size();
        recycleAdapter.clearItems();
        ArrayList<ListViewRecycleAdapter.ListItem> arrayList;
        arrayList = arrayListVaue;
        // The no-data label is set only here, from the full list. INVISIBLE keeps its space in the
        // layout, and later filtering leaves the label as it is.
        if (arrayList.size() == 0) {
            list_dialog_nodata.setVisibility(View.VISIBLE);
        }else
            list_dialog_nodata.setVisibility(View.INVISIBLE);
        // setItems receives arrayListVaue, the same list that filtering later reads as its source.
        recycleAdapter.setItems(arrayList);

        LogClass.LogToView(new Object(){}, "setEdcfDiagAddSop конец");
    }

    /**
     * Called once per choice, with either the clicked row or a button's marker id.
     */
    public interface ListDialogListener {
        void onReturn(ListViewRecycleAdapter.ListItem result);
    }
}
