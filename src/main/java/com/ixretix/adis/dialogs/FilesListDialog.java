/*
 * Builds a file-picking dialog in its constructor, fills a RecyclerView through a
 * FileListAdapterCheck with the caller's fileList, and narrows that adapter's items as the search
 * text changes. Narrowing works by matching each uppercased caption against a regex made from the
 * typed words. One click listener serves both the name and the caption click hooks of the adapter.
 * It reads the row's position in the adapter's current items, so after a search a pick refers to
 * the filtered list. init must create onItemClickListener before setRecycleAdapter hands it to the
 * new adapter, and the search watcher works on adapterFiles, which exists only once
 * setRecycleAdapter has run.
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
import com.ixretix.adis.file_list.AddedFile;
import com.ixretix.adis.file_list.FileListAdapterCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing AddedFile items in a RecyclerView. A search field appears only for 10 or more
 * files. Tapping an item's caption or name stores it in resultItem, passes it to the
 * ListDialogListener if one is set and, if dismiss_after_choise is set, closes the dialog.
 */
public class FilesListDialog extends Dialog implements View.OnClickListener {
    String result;

    /**
     * Assigned in setRecycleAdapter; the search watcher and the item click listener both act on
     * whatever adapter this holds when they fire.
     */
    FileListAdapterCheck adapterFiles;

    /**
     * Stays null unless setListDialogListener is called after construction, because init, run from
     * the constructor, resets it to null.
     */
    private ListDialogListener listener;
    public interface ListDialogListener {
        void onReturn(AddedFile item);
    }

    public void setListDialogListener(ListDialogListener listener) { this.listener = listener;}

    EditText edText;
    Button close_btn;
    Button clear_btn;
    TextView list_dialog_nodata;
    ListView list_view;
    ArrayAdapter<String> adapter;
    RelativeLayout list_all;
    RecyclerView list_dialog_recycle;
    ListDialogAdapter ad;
    String[] array;
    String data = "";

    int type;

    List<AddedFile> fileList;

    View.OnClickListener onItemClickListener;

    /**
     * When true, a pick closes the dialog right after the listener is told; set false to allow
     * several picks in one showing.
     */
    boolean dismiss_after_choise = true;

    String title;
    TextView list_dialog_edit_text_title;

    Button deleteselect;
    Button sendselect;

    /**
     * Last picked item; init resets it to null, and the close and clear buttons leave it
     * unchanged.
     */
    AddedFile resultItem;

    public void setDismiss_after_choise(boolean r){
        dismiss_after_choise = r;
    }

    public int screen_width;
    public int screen_height;

    /**
     * All layout work happens here through init, so views exist before show and before onCreate;
     * fileList must not be null because init reads its size.
     */
    public FilesListDialog(final Context context, List<AddedFile> fileList, String arrayCaption) {
        super(context);
        this.fileList = fileList;
        this.title = arrayCaption;
        this.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        // With no window there is nothing to size, so the default layout is kept.
        if (window == null) {
            return;
        }

        // Установка ширины диалога
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is read from the static LoadActiviti.screen_width at each start; height keeps its
        // layout value.
        layoutParams.width = LoadActiviti.screen_width;
        window.setAttributes(layoutParams);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup already ran in the constructor, so nothing is added here.
        super.onCreate(savedInstanceState);

    }

    void init(){
        // init runs from the constructor, so no caller could have set a listener yet; callers set
        // it afterwards.
        listener = null;
        Typeface font = MyApplication.font;
        setContentView(R.layout.list_dialog_layout);
        // Touches outside do not close the dialog, so it ends only through its buttons, a pick or
        // the back key.
        this.setCanceledOnTouchOutside(false);

        edText = findViewById(R.id.list_dialog_edit_text);

        int edcf_el_height_plus = (int)getContext().getResources().getDimension(R.dimen.edcf_el_height_plus);
        list_dialog_edit_text_title = this.findViewById(R.id.list_dialog_edit_text_title);
        ResizeTvEv rte = new ResizeTvEv(list_dialog_edit_text_title,edText);
        rte.setHeight1(edcf_el_height_plus);
        list_dialog_edit_text_title.setText("ПОИСК");

        list_dialog_nodata = this.findViewById(R.id.list_dialog_nodata);

        close_btn = this.findViewById(R.id.list_dialog_close_btn);
        close_btn.setTypeface(font);
        clear_btn = this.findViewById(R.id.list_dialog_clear_btn);
        clear_btn.setTypeface(font);
        close_btn.setOnClickListener(this);
        clear_btn.setOnClickListener(this);

        list_all = this.findViewById(R.id.list_dialog_all);
        list_dialog_recycle = this.findViewById(R.id.list_dialog_recycle);
        resultItem = null;

        deleteselect = this.findViewById(R.id.deleteselect);
        sendselect = this.findViewById(R.id.sendselect);

        deleteselect.setTypeface(font);
        sendselect.setTypeface(font);

        deleteselect.setOnClickListener(this);
        sendselect.setOnClickListener(this);

        // init runs inside the constructor before any caller can assign type, so here it still
        // holds its default 0 and the clear button stays visible.
        if (type==1) clear_btn.setVisibility(View.INVISIBLE);
        int bHinst = MyApplication.getHeight();
        try {
            // Any exception while building this adapter is only logged, leaving ad null; the
            // visible list uses adapterFiles, not ad.
            ad = new ListDialogAdapter(getContext(), array, bHinst);
        }catch (Exception e){LogClass.LogToView( new Object(){}, "Ошибка при создании адаптера "+e.getMessage());}

        // Text size scales with the app height, multiplying before dividing to keep integer
        // precision: a 1200 px height gives 1200*35/600 = 70 px.
        clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, bHinst*35/600);
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, bHinst*35/600);

        edText.setSingleLine(true);
        // DONE on a single-line field closes the keyboard instead of adding a newline, and
        // NO_EXTRACT_UI stops the full-screen landscape editor from covering the list.
        edText.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // Below ten files no watcher is attached, so the list is not filtered.
        if (fileList.size()<10){
            edText.setVisibility(View.GONE);
            list_dialog_edit_text_title.setVisibility(View.GONE);
        }else{
            edText.setVisibility(View.VISIBLE);
            list_dialog_edit_text_title.setVisibility(View.VISIBLE);
            edText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Each space-separated word becomes one regex segment; repeated spaces give
                    // empty words whose segments only demand one more whitespace.
                    String[] splits = edText.getText().toString().split(" ");
                    LogClass.LogToView( new Object(){}, "имеем следующее кол-во сплитов: " + splits.length);

                    // Typing "ab cd" builds .*\b\+?\*?AB.*?\s\+?\*?CD.*?, so the first word must
                    // begin at a word boundary, each later word must follow some whitespace, and
                    // each may be preceded by an optional + and *. Because matches() needs the
                    // whole caption, the leading .* and trailing .*? let other text surround them.
                    String pattern = "";
                    for (String str : splits) {
                        if (pattern.length()>0) {
                            // Typed characters go into the regex unescaped, so characters such as
                            // . or ( act as regex syntax.
                            pattern += "\\s\\+?\\*?" + str.toUpperCase().replace(" ", "")+".*?";
                        }
                        else {
                            // In this first-word branch pattern is still empty, so concatenating
                            // it adds nothing.
                            pattern += ".*\\b\\+?\\*?"+pattern+str.toUpperCase().replace(" ", "") + ".*?";
                        }
                    }

                    LogClass.LogToView( new Object(){}, "имеем следующую строку выражения: " + pattern);

                    List<AddedFile> searchedFileList = new ArrayList<>();
                    boolean result = false;
                    String[] specialChars = {"(",")","*"};

                    // Filtering always starts from the full fileList, so deleting characters
                    // widens the result again.
                    for (AddedFile itemF : fileList) {

                        result = false;
                        try {
                            result = itemF.caption.toUpperCase().matches(pattern);
                        }
                        catch (Exception e)
                        {
                            LogClass.LogToView( new Object(){}, " matches error: "+e);
                            // Any exception, such as a PatternSyntaxException from an unbalanced
                            // bracket in the typed text or a null caption, stops the scan there,
                            // so the list shows only matches found before it.
                            break;
                        }

                        if (result)  searchedFileList.add(itemF);
                    }
                    // The adapter's items are replaced with the filtered list on every edit; an
                    // emptied field still filters, keeping only captions that contain a word
                    // boundary.
                    adapterFiles.clearItems();
                    adapterFiles.setItems(searchedFileList);
                }

            });
        }

        onItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clicked view's tag must hold a RecyclerView.ViewHolder or this cast throws;
                // the position indexes the adapter's current, possibly filtered, list rather than
                // fileList.
                int gg = ((RecyclerView.ViewHolder)v.getTag()).getAdapterPosition();
                AddedFile item = adapterFiles.getItem(gg);
                resultItem = adapterFiles.getItem(gg);
                // The listener runs before any dismiss below, so it receives the item while the
                // dialog is still showing.
                if (listener != null) listener.onReturn(resultItem);


                LogClass.LogToView( new Object(){}, "Выделен элемент: "+gg+"; "+"название ["+item.file.getName()+"] "+"описание: ["+item.caption+"] ");

                if (dismiss_after_choise) dismiss();

            }
        };

        setRecycleAdapter();
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves every key, back included, to the default dialog handling,
                // so back still cancels the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    event.getAction();
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Clear and close both only dismiss, so neither sets resultItem nor calls the
            // listener.
            case R.id.list_dialog_clear_btn:
                dismiss();
                break;
            case R.id.list_dialog_close_btn:
                dismiss();
                break;
            case R.id.deleteselect:

                adapterFiles.getItems();
                LogClass.LogToView( new Object(){}, "удалить выбранное");
                break;
            case R.id.sendselect:
                LogClass.LogToView( new Object(){}, "отпрвиать выбранное");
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

    void setRecycleAdapter(){
        // A vertical linear layout shows one file per row in list order.
        list_dialog_recycle.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        // Each call makes a fresh adapter, so the click listeners must be attached to it again
        // here.
        adapterFiles = new FileListAdapterCheck();
        list_dialog_recycle.setAdapter(adapterFiles);
        adapterFiles.setOnNameItemClickListener(onItemClickListener);
        adapterFiles.setOnCaptionItemClickListener(onItemClickListener);
        adapterFiles.clearItems();
        // filesNew is the same list object as fileList, not a copy.
        List<AddedFile> filesNew = fileList;
        if(filesNew.size() == 0){
            // INVISIBLE rather than GONE keeps the no-data view's space in the layout when files
            // exist.
            list_dialog_nodata.setVisibility(View.VISIBLE);
        }else{
            list_dialog_nodata.setVisibility(View.INVISIBLE);
        }
        adapterFiles.setItems(filesNew);


    }
}
