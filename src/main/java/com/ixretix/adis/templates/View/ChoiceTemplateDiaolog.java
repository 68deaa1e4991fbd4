/*
 * Shows a full-screen dialog that lists template choices and reports the user's pick through
 * ChoiceTemplateDialogInterface. The constructor stores the list and the current flag, then init
 * builds the views, wires the clicks and fills the adapter; onStart sizes the window. A tap on a
 * list row returns that row's position and title. The close, current and all buttons return the
 * codes -100, -200 and -300 with a fixed word. Every path that reports to the listener also
 * dismisses the dialog.
 */
package com.ixretix.adis.templates.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.templates.Adapters.ChoiceTemplateListAdapter;
import com.ixretix.adis.templates.Adapters.ChoiceTemplateListItem;

import java.util.ArrayList;

public class ChoiceTemplateDiaolog extends Dialog implements
        View.OnClickListener {

    /**
     * pos is a list position, zero or more, for row taps and a negative code for the buttons, so
     * callers can tell the two apart by sign.
     */
    public interface ChoiceTemplateDialogInterface {
        void onReturn(int pos, String template_name);
    }

    //region Переменные

    ChoiceTemplateDialogInterface listener;

    Button choice_tempalte_dialog_btn_close;
    Button choice_tempalte_dialog_current;
    Button choice_tempalte_dialog_all;

    TextView choice_tempalte_dialog_title;
    TextView choice_tempalte_dialog_empty;

    RecyclerView choice_tempalte_dialog_list;

    ArrayList<ChoiceTemplateListItem> choiceTemplateListItems;

    /**
     * When false the current button is hidden, so only close, all or a row can be chosen.
     */
    boolean current;
    //endregion

    //region Конструктор
    public ChoiceTemplateDiaolog(Context context, ArrayList<ChoiceTemplateListItem> _choiceTemplateListItems, boolean _current) {
        super(context);
        choiceTemplateListItems = _choiceTemplateListItems;
        current = _current;
        // init runs from the constructor, so the views and adapter exist before the dialog is
        // shown; the listener is set only afterwards and must be set before any click, since every
        // click path calls it directly.
        init();
    }
    //endregion

    //region Метод обработки события
    public void setListener(ChoiceTemplateDialogInterface listener) {
        this.listener = listener;
    }
    //endregion

    //region Инициализация диалога
    void init() {
        Typeface font = MyApplication.font;

        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choice_template_dialog);
        // Taps outside the dialog do not dismiss it, so it normally closes through a button or a
        // row, each of which reports to the listener first.
        setCanceledOnTouchOutside(false);

        choice_tempalte_dialog_btn_close = (Button) this.findViewById(R.id.choice_tempalte_dialog_btn_close);
        choice_tempalte_dialog_current = (Button) this.findViewById(R.id.choice_tempalte_dialog_current);
        choice_tempalte_dialog_all = (Button) this.findViewById(R.id.choice_tempalte_dialog_all);

        choice_tempalte_dialog_title = (TextView) this.findViewById(R.id.choice_tempalte_dialog_title);
        choice_tempalte_dialog_empty = (TextView) this.findViewById(R.id.choice_tempalte_dialog_empty);

        choice_tempalte_dialog_list = this.findViewById(R.id.choice_tempalte_dialog_list);

        choice_tempalte_dialog_btn_close.setTypeface(font);
        choice_tempalte_dialog_current.setTypeface(font);
        choice_tempalte_dialog_all.setTypeface(font);
        choice_tempalte_dialog_title.setTypeface(font);
        choice_tempalte_dialog_empty.setTypeface(font);

        // Text is sized in pixels as 25/600 of the app height with integer division; for example,
        // a height of 1200 gives 50 px, and the same size is used for all five views.
        choice_tempalte_dialog_btn_close.setTextSize(TypedValue.COMPLEX_UNIT_PX,MyApplication.getHeight() * 25 / 600);
        choice_tempalte_dialog_current.setTextSize(TypedValue.COMPLEX_UNIT_PX,MyApplication.getHeight() * 25 / 600);
        choice_tempalte_dialog_all.setTextSize(TypedValue.COMPLEX_UNIT_PX,MyApplication.getHeight() * 25 / 600);
        choice_tempalte_dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,MyApplication.getHeight() * 25 / 600);
        choice_tempalte_dialog_empty.setTextSize(TypedValue.COMPLEX_UNIT_PX,MyApplication.getHeight() * 25 / 600);

        choice_tempalte_dialog_btn_close.setOnClickListener(this);
        choice_tempalte_dialog_current.setOnClickListener(this);
        choice_tempalte_dialog_all.setOnClickListener(this);

        if (current) {
            choice_tempalte_dialog_current.setVisibility(View.VISIBLE);
        } else {
            choice_tempalte_dialog_current.setVisibility(View.GONE);
        }

        // The empty label shows only when the list has no items; the list view itself stays in
        // place either way.
        if (choiceTemplateListItems.size() > 0) {
            choice_tempalte_dialog_empty.setVisibility(View.GONE);
        } else {
            choice_tempalte_dialog_empty.setVisibility(View.VISIBLE);
        }

        ChoiceTemplateListAdapter adapter = new ChoiceTemplateListAdapter();

        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must store each row's ViewHolder as the clicked view's tag. Its
                // binding position indexes the same list later passed to setItems, so the row and
                // the reported title stay in step.
                int index = ((RecyclerView.ViewHolder) v.getTag()).getBindingAdapterPosition();
                ChoiceTemplateListItem item = choiceTemplateListItems.get(index);
                LogClass.LogToView(new Object() {}, "Выделен элемент: " + index + " title: " + item.getTitle());
                listener.onReturn(index, item.getTitle());
                dismiss();
            }
        });

        choice_tempalte_dialog_list.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        choice_tempalte_dialog_list.setAdapter(adapter);

        // Items are handed over after the adapter is attached, so the list draws them in their
        // list order, top to bottom.
        adapter.setItems(choiceTemplateListItems);

    }
    //endregion

    //region Переопределение метода onStart()

    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        // Without a window there is nothing to size, so the default layout is kept.
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        // Runs on every start and overrides the dialog's default size with the screen width and
        // height stored in LoadActiviti.
        params.width = LoadActiviti.screen_width;
        params.height = LoadActiviti.screen_height;
        window.setAttributes(params);
    }
    //endregion

    //region Переопределение метода onClick()
    @Override
    public void onClick(View v) {

        // Buttons are told apart by their view tags, set in the layout, not by identity, so each
        // button needs a tag that differs from the other two, and v.getTag() must be non-null.
        if (v.getTag().equals(choice_tempalte_dialog_btn_close.getTag())) {
            LogClass.LogToView(new Object() {
            }, "choice_tempalte_dialog_btn_close");

            listener.onReturn(-100, "close");

            ChoiceTemplateDiaolog.this.dismiss();

        }

        if (v.getTag().equals(choice_tempalte_dialog_current.getTag())) {
            LogClass.LogToView(new Object() {
            }, "choice_tempalte_dialog_current");

            listener.onReturn(-200, "current");

            ChoiceTemplateDiaolog.this.dismiss();
        }

        if (v.getTag().equals(choice_tempalte_dialog_all.getTag())) {
            LogClass.LogToView(new Object() {
            }, "choice_tempalte_dialog_all");

            listener.onReturn(-300, "all");

            ChoiceTemplateDiaolog.this.dismiss();
        }

    }
    //endregion

}
