/*
 * Shows a modal list picker for ListItem rows. Each constructor stores the rows, title and mode
 * number, then calls init, which builds all views at once, so the dialog works before show is
 * called. Rows are shown in a RecyclerView through ListViewRecycleAdapter. With 10 or more rows,
 * or mode 4 and above, a text field filters them with a regex built from the typed words. A tapped
 * row, or the clear or close button, is reported through ListDialogListener.onReturn, so
 * setListDialogListener must be called before the user can tap anything.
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
import java.util.Collection;

public class ListDialog extends Dialog implements android.view.View.OnClickListener {
    Button close_btn;
    Button clear_btn;
    ListDialogAdapter ad;
    private ListDialogListener listener;
    String[] array;
    RelativeLayout list_all;
    ListViewRecycleAdapter recycleAdapter;
    TextView list_dialog_nodata;
    ListView list_view;
    RecyclerView list_dialog_recycle;
    String data = "";
    String title;
    /**
     * Last picked row; it starts as id -1 with an empty value and is replaced on each row tap.
     */
    ListViewRecycleAdapter.ListItem resultItem;
    int type;
    EditText edText;
    TextView list_dialog_edit_text_title;
    ArrayAdapter<String> adapter;
    /**
     * When false, a tapped row is reported but the dialog stays open; the clear and close buttons
     * dismiss either way.
     */
    boolean dismiss_after_choise = true;
    View.OnClickListener onItemClickListener;
    String result;
    public int screen_width, screen_height;


    ArrayList<ListViewRecycleAdapter.ListItem> arrayListVaue = new ArrayList<>();

    /**
     * Gets the outcome: a picked row, id -1 from the clear button, id -2 from the close button, or
     * id -500 for a typed value in mode 4.
     */
    public interface ListDialogListener {
        void onReturn (ListViewRecycleAdapter.ListItem returnItem);
    }

    /**
     * Mode 0: the clear button is shown, and the search field appears only when there are 10 or
     * more rows.
     */
    public ListDialog(Context context, ArrayList<ListViewRecycleAdapter.ListItem> arrList, String title) {
        super(context);
        this.arrayListVaue = arrList;
        this.title = title;
        type = 0;
        init();
    }

    public ListDialog(Context context, ArrayList<ListViewRecycleAdapter.ListItem> arrList, String title, int type) {
        super(context);
        this.arrayListVaue = arrList;

        this.title = title;
        this.type = type;
        init();
    }

    public ListDialog(Context context, ArrayList<ListViewRecycleAdapter.ListItem> arrList, String title, int type, String data) {
        super(context);
        this.arrayListVaue = arrList;
        this.title = title;
        this.type = type;
        this.data = data;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window window = this.getWindow();
        if(window == null) {
            return;
        }

        // Only the width is forced, to the screen width kept by LoadActiviti; the height is left
        // to the layout.
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.width = LoadActiviti.screen_width;
        window.setAttributes(layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListDialogListener (ListDialogListener listener) {
        this.listener = listener;
    }

    public void setDismiss_after_choise(boolean dismiss_after_choise) {
        this.dismiss_after_choise = dismiss_after_choise;
    }

    void init() {
        // The listener is reset here, so it must be set after construction; a row tap or button
        // press before that calls onReturn on null.
        this.listener = null;
        Typeface font = MyApplication.font;

        setContentView(R.layout.list_dialog_layout);
        // Taps outside the window do not close the dialog.
        this.setCanceledOnTouchOutside(false);

        edText = (EditText) findViewById(R.id.list_dialog_edit_text);
        int  dim = (int) getContext().getResources().getDimension(R.dimen.edcf_el_height_plus);

        list_dialog_edit_text_title = (TextView) findViewById(R.id.list_dialog_edit_text_title);
        ResizeTvEv resizeTvEv = new ResizeTvEv(list_dialog_edit_text_title, edText);
        resizeTvEv.setHeight1(dim);
        list_dialog_edit_text_title.setText(title);


        list_dialog_nodata = this.findViewById(R.id.list_dialog_nodata);


        close_btn = (Button) findViewById(R.id.list_dialog_close_btn);
        close_btn.setTypeface(font);

        clear_btn = (Button) findViewById(R.id.list_dialog_clear_btn);
        clear_btn.setTypeface(font);

        close_btn.setOnClickListener(this);
        clear_btn.setOnClickListener(this);

        list_all = (RelativeLayout) findViewById(R.id.list_dialog_all);

        list_dialog_recycle = (RecyclerView) findViewById(R.id.list_dialog_recycle);


        resultItem = new ListViewRecycleAdapter.ListItem(-1, "");

        // Mode 1 hides the clear button, so that mode offers no way to send the id -1 result.
        if (this.type == 1)
            clear_btn.setVisibility(View.INVISIBLE);
        else
            clear_btn.setVisibility(View.VISIBLE);

        int height = MyApplication.getHeight();
        try {
            ad = new ListDialogAdapter(getContext(), array, height);
        } catch (Exception e) {
            LogClass.LogToView(new Object(){}, "Ошибка при создании адаптера "+ e.getMessage());
        }

        // Text size is 35/600 of the app height in pixels, in integer math: a height of 1200 gives
        // 70 px, and 1000 gives 58.
        clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 35 / 600);
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 35 / 600);

        edText.setSingleLine(true);
        edText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        // Modes below 4 with fewer than 10 rows get no search field; mode 4 and above always get
        // one, whatever the list size.
        if(arrayListVaue.size() <10 && type < 4)
            edText.setVisibility(View.GONE);
        else {
            edText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence chars, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String mask = "";
                    String text = edText.getText().toString();
                    // Each space-separated word becomes one step of the regex; several spaces in a
                    // row produce empty words.
                    String[] prms = text.split(" ");
                    LogClass.LogToView(new Object(){}, "имеем следующее кол-во сплитов: " + prms.length);

                    mask = "";
                    // Example: typing "ab cd" builds .*\b\+?\*?AB.*?\s\+?\*?CD.*?, which matches a
                    // word starting with AB, optionally after + or *, and later a whitespace
                    // followed by CD. Words are inserted without escaping, so regex characters in
                    // them change the pattern.
                    for (String  subStr: prms) {
                        if (mask.length() > 0)
                            mask = mask + "\\s\\+?\\*?" + subStr.toUpperCase().replace(" ", "") + ".*?";
                        else
                            mask = ".*\\b\\+?\\*?" + mask + subStr.toUpperCase().replace(" ", "") + ".*?";
                    }

                    LogClass.LogToView(new Object(){}, "имеем следующую строку выражения: " + mask);

                    boolean matches = true;
                    String[] search_trash = {"(", ")", "*"};
                    ArrayList<ListViewRecycleAdapter.ListItem> itemList = new ArrayList<>();
                    // Both sides are uppercased, so the filter ignores case. String.matches needs
                    // the whole value to match, and the leading .* and trailing .*? allow this.
                    for (ListViewRecycleAdapter.ListItem v_row: arrayListVaue) {
                        try {
                            matches = v_row.value.toUpperCase().matches(mask);        // matches может бросить исключение на некорректной маске
                        } catch (Exception e) {
                            LogClass.LogToView(new Object(){}, " matches error: " + e);
                            // A word that makes an invalid pattern throws on the first row, and
                            // the loop stops there, so nothing has been collected yet and the list
                            // shows no rows.
                            break;
                        }

                        if(matches) {
                            itemList.add(v_row);
                        }
                    }
                    // The result is rebuilt from the full list on every edit, not from the last
                    // result, so deleting characters widens the list again.
                    recycleAdapter.clearItems();

                    // Если ничего не нашли, подставляем введённый текст как отдельный элемент списка
                    if (type == 4 && itemList.size() == 0) {
                        LogClass.LogToView(new Object(){}, "Список пуст. Ввдёное значение: " + text);
                        // Id -500 marks typed text that matched no row; tapping it sends it
                        // through onReturn like any other row.
                        ListViewRecycleAdapter.ListItem alt = new ListViewRecycleAdapter.ListItem(-500, text.toUpperCase());
                        itemList.clear();
                        itemList.add(alt);
                    }
                    recycleAdapter.setItems(itemList);
                }
            });
        }




        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row view's tag holds its ViewHolder, whose current adapter position indexes
                // the filtered list being shown.
                int itemPosition = ((RecyclerView.ViewHolder) v.getTag()).getAdapterPosition();
                ListViewRecycleAdapter.ListItem itemList = recycleAdapter.getItem(itemPosition);
                resultItem = recycleAdapter.getItem(itemPosition);
                LogClass.LogToView(new Object(){}, "Выделен элемент: " + itemPosition + "; идентификатор [" + itemList.id + "] значение: [" + itemList.value + "] " );
                // The listener must already be set; the dialog closes only when
                // dismiss_after_choise is true.
                listener.onReturn(resultItem);
                if (dismiss_after_choise)
                    dismiss();
            }
        };


        // Must run after onItemClickListener exists, because the adapter receives it here. The
        // text watcher also uses the recycleAdapter that this call creates.
        setRecycleAdapter();


        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int i, KeyEvent k) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    k.getAction();
                }
                // Returning false leaves the back key to the default dialog handling, and this
                // path sends no onReturn.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each button reports a fixed item with the value "-" and always dismisses, ignoring
        // dismiss_after_choise.
        switch (v.getId()) {
            case R.id.list_dialog_clear_btn:
                listener.onReturn(new ListViewRecycleAdapter.ListItem(-1, "-"));
                dismiss();
                break;
            case R.id.list_dialog_close_btn:
                listener.onReturn(new ListViewRecycleAdapter.ListItem(-2, "-"));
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

        list_dialog_recycle.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
        recycleAdapter = new ListViewRecycleAdapter();
        list_dialog_recycle.setAdapter(recycleAdapter);         // дабавляем в контенер адаптер
        recycleAdapter.setOnItemClickListener(onItemClickListener);

        arrayListVaue.size();

        recycleAdapter.clearItems();   // на всякий случай очищаем

        //  Заполняем адаптер данными
        Collection<ListViewRecycleAdapter.ListItem> dataSource = arrayListVaue;
        // The no-data message reflects only the starting list; later filtering does not change it.
        if(dataSource.size() == 0) {            // если пустой - выведем сообщение о том, что нечего выводить
            list_dialog_nodata.setVisibility(View.VISIBLE);
        } else {                                 // если заполненый - скрываем сообщение
            list_dialog_nodata.setVisibility(View.INVISIBLE);
        }
        // The constructor's list is passed in as it is, and the filter reads the same
        // arrayListVaue.
        recycleAdapter.setItems(dataSource);
        LogClass.LogToView(new Object(){}, "setEdcfDiagAddSop конец");
    }
}
