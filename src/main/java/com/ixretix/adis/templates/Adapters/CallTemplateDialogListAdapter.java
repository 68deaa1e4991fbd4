/*
 * Shows each value of a template section as a dialog row: a checkable group title, then either a
 * tappable free-text field or a nested list of choice items drawn by
 * CallTemplateDialogListSubAdapter. Every edit is written straight into the SectionValue objects
 * of the list given to the constructor, so the caller reads the results from that list or from
 * getSectionValues. Tapping the text opens an EditBigTextDialog, whose returned text replaces the
 * row's text_value and redraws the list. Choice taps go from the nested adapter through
 * SubAdapterListener back to this row's group items.
 */
package com.ixretix.adis.templates.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.KeyBoard;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.dialogs.EditBigTextDialog;
import com.ixretix.adis.templates.CallTemplate.GroupItem;
import com.ixretix.adis.templates.CallTemplate.SectionValue;
import com.ixretix.adis.views.CheckView;

import java.util.ArrayList;

/**
 * Адаптер для RecyclerView, где выводим список значений шаблона.
 */

public class CallTemplateDialogListAdapter extends RecyclerView.Adapter < CallTemplateDialogListAdapter.CallTemplateHolder> {
    ArrayList < SectionValue > TemplateDialogValues = new ArrayList <> ();

    /**
     * Keeps the caller's list itself, not a copy, so the selections and text written by the
     * holders land in the caller's SectionValue objects.
     */
    public CallTemplateDialogListAdapter(ArrayList < SectionValue > templateDialogValues) {
        this.TemplateDialogValues = templateDialogValues;
        LogClass.LogToView2(new Object() { }, "TemplateDialogValues.size() = "+TemplateDialogValues.size());
    }

    @NonNull
    @Override
    public CallTemplateDialogListAdapter.CallTemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // создаем элемент списка по дизайну
        View inflate_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.call_template_dialog_section_item, parent, false);

        return new CallTemplateDialogListAdapter.CallTemplateHolder(inflate_view);
    }

    @Override
    public void onBindViewHolder(@NonNull CallTemplateDialogListAdapter.CallTemplateHolder holder, int position) {
        holder.bind(TemplateDialogValues.get(position), position);
    }

    @Override
    public int getItemCount() {
        return TemplateDialogValues.size();
    }

    /**
     * Appends to the current rows instead of replacing them, and because the list is the caller's,
     * the caller's list grows too.
     */
    public void setItems(ArrayList < SectionValue > sectionValues) {
        this.TemplateDialogValues.addAll(sectionValues);
        notifyDataSetChanged();
    }

    public ArrayList < SectionValue > getSectionValues() {
        return TemplateDialogValues;
    }

    //------------------------------------------------------------------------------------------------------------------ main view хранитель view - CallTemplateHolder
    public class CallTemplateHolder extends RecyclerView.ViewHolder {
        /**
         * Its checked state mirrors the row's selected flag, which SectionParser uses to decide
         * whether the row goes into the summary.
         */
        CheckView call_template_dialog_section_item_groupe_title;
        RecyclerView call_template_dialog_group_items; // список для вывода групп
        TextView call_template_dialog_section_item_text;
        TextView call_template_dialog_section_item_text_title;

        /**
         * Edited on each bind to indent the nested list when a title is shown;
         * default_margin_group_items keeps the layout's own left margin so a reused holder can
         * return to it.
         */
        ViewGroup.MarginLayoutParams marginParams_group_items;
        int default_margin_group_items;

        /**
         * Pixel indent, since it is put straight into leftMargin; it always applies to the text
         * field and applies to the nested list only under a visible title.
         */
        int left_margin = 60;
        /**
         * Set to 1 while a text dialog from this holder is open, so a second tap can't open
         * another one; onReturn sets it back to 0.
         */
        int count_open = 0;

        public CallTemplateHolder(View view) {
            super(view);

            call_template_dialog_section_item_groupe_title = view.findViewById(R.id.call_template_dialog_section_item_groupe_title);
            call_template_dialog_group_items = view.findViewById(R.id.call_template_dialog_group_items);
            call_template_dialog_group_items.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));

            marginParams_group_items = (ViewGroup.MarginLayoutParams) call_template_dialog_group_items.getLayoutParams();
            default_margin_group_items = marginParams_group_items.leftMargin;

            call_template_dialog_section_item_text = view.findViewById(R.id.call_template_dialog_section_item_text);
            call_template_dialog_section_item_text_title = view.findViewById(R.id.call_template_dialog_section_item_text_title);
            new ResizeTvEv(call_template_dialog_section_item_text_title, call_template_dialog_section_item_text).setHeight1(MyApplication.height1);

            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) call_template_dialog_section_item_text.getLayoutParams();
            marginParams.leftMargin = left_margin;
            call_template_dialog_section_item_text.setLayoutParams(marginParams);


        }

        /**
         * Holders are reused for other rows, so every view state (visibility, margins, listeners,
         * nested adapter) is set again here; the listeners capture position and write into the row
         * this holder currently shows.
         */
        public void bind (SectionValue section_values, int position) {
            SectionValue templateDialogValue = section_values;

            // The shown title swaps the %%text%% marker for an underscore, e.g. "Temp %%text%%"
            // shows as "Temp _"; SectionParser later puts the typed text there.
            LogClass.LogToView2(new Object() { }, "=== bind "+templateDialogValue.group_title+"  type= "+templateDialogValue.type+"  position= "+position);

            // заголовок группы
            call_template_dialog_section_item_groupe_title.setTitle(templateDialogValue.group_title == null ? "" : templateDialogValue.group_title.replace("%%text%%", "_"));
            // Restores the saved check, so a reused holder doesn't keep the previous row's mark.
            call_template_dialog_section_item_groupe_title.setCheck(templateDialogValue.selected);

            call_template_dialog_section_item_text.setText(templateDialogValue.text_value);
            call_template_dialog_section_item_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTextDialogShow(call_template_dialog_section_item_text.getContext(), templateDialogValue.group_title, templateDialogValue.text_value, position);
                }
            });


            // A null or blank title hides the title view and puts the nested list back at its
            // layout margin; otherwise the list is indented by left_margin under the title.
            if ((templateDialogValue.group_title) == null || (templateDialogValue.group_title).isBlank())
            {
                call_template_dialog_section_item_groupe_title.setVisibility(View.GONE); // скрываем заголовок
                marginParams_group_items.leftMargin = default_margin_group_items;
                call_template_dialog_group_items.setLayoutParams(marginParams_group_items);
            } else {
                call_template_dialog_section_item_groupe_title.setVisibility(View.VISIBLE); // отображаем заголовок
                marginParams_group_items.leftMargin = left_margin;
                call_template_dialog_group_items.setLayoutParams(marginParams_group_items);
            }

            // Only "edit_text" rows show the text field and its title; any other type, such as
            // single_choice or multiple_choice, shows the nested list instead.
            if (templateDialogValue.type.equalsIgnoreCase("edit_text")) {
                call_template_dialog_group_items.setVisibility(View.GONE);
                call_template_dialog_section_item_text.setVisibility(View.VISIBLE);
                call_template_dialog_section_item_text_title.setVisibility(View.VISIBLE);
                LogClass.LogToView2(new Object() { }, "спрятали лист");
            } else {
                call_template_dialog_group_items.setVisibility(View.VISIBLE);
                call_template_dialog_section_item_text.setVisibility(View.GONE);
                call_template_dialog_section_item_text_title.setVisibility(View.GONE);
                LogClass.LogToView2(new Object() { }, "спрятали текст");
            }

            // вывод списка групп
            CallTemplateDialogListSubAdapter callTemplateDialogListSubAdapter = new CallTemplateDialogListSubAdapter(templateDialogValue.group_items, new SubAdapterListener() {
                                // The nested adapter has already changed its own item before
                                // calling this; the row's group_items is the same list it was
                                // given, so the same change is applied again here.
                                @Override
                                public void onEvent(boolean check, int item_position) {
                                    LogClass.LogToView2(new Object() { }, "!!!group_title=" + TemplateDialogValues.get(position).group_title + " value=" + templateDialogValue.group_items.get(item_position).value + " check=" + check);

                                    // For single_choice every item is cleared first, so tapping
                                    // the second of three leaves only that one selected.
                                    if (TemplateDialogValues.get(position).type.equalsIgnoreCase("single_choice")) {
                                        for (GroupItem groupItem : TemplateDialogValues.get(position).group_items)
                                            groupItem.selected = false;
                                    }

                                    TemplateDialogValues.get(position).group_items.get(item_position).selected = check;
                                }
                            }, templateDialogValue.type);

            call_template_dialog_group_items.setAdapter(callTemplateDialogListSubAdapter);

            
            // Replaced on every bind; stores the title's check in the row's selected flag.
            call_template_dialog_section_item_groupe_title.setCheckViewListener(new CheckView.CheckViewListener() {
                @Override
                public void onCheck (Object view,boolean selected) {
                    TemplateDialogValues.get(position).selected = selected;
                    LogClass.LogToView2(new Object(){}, "!!!group_title="+TemplateDialogValues.get(position).group_title+"    selected=" + selected);
                }

                @Override
                public void onCheckID (Object view, boolean selected, String id) {
                    // NOP
                }
            });

        }

        /**
         * Opens a big-text dialog for one row and, on return, trims the text, stores it in that
         * row and redraws.
         */
        void setTextDialogShow (Context context,String title, String text,int position){
            if (count_open == 0) {
                count_open = 1;
                // окно ввода большого количества текста
                EditBigTextDialog editBigTextDialog = new EditBigTextDialog(context, 250, text, 0, title.replace("%%text%%", "_"));

                // Each dialog gets its own listener that captures this row's position and context,
                // so the result goes to the row that was tapped.
                EditBigTextDialog.EditBigTextDialogListener eventListenerReturnText = new EditBigTextDialog.EditBigTextDialogListener () { //передаем в диалоговое окно листенер события (не общий для всех, а свой для каждого поля)
                    @Override
                    public void onReturn (String result){ // возвращаем полученные данные (из диалогового окна ввода текста) в RecyclerView
                        LogClass.LogToView(new Object(){}, "Результат ввода "+ title + ": " + result);
                        // Leading and trailing spaces are dropped before storing, e.g. "  pain "
                        // is saved as "pain".
                        result = DataTools.clearFirstLastSpace(result); // убираем пробелы с начала и с конца в строке
                        TemplateDialogValues.get(position).text_value = result;

                        // Redraws all rows so the bound text field shows the new value.
                        notifyDataSetChanged();

                        // Lets this holder open a dialog again, then closes the keyboard the
                        // dialog left open.
                        count_open = 0;
                        KeyBoard.closeKeyboard(context);
                    }
                };

                // устанавливаем наш обработчик
                if (!editBigTextDialog.isShowing()) {
                    editBigTextDialog.setEditBigTextDialogListener(eventListenerReturnText);
                    editBigTextDialog.show();
                }
            }
        }

        /**
         * Callback from the nested choice list to its parent row, carrying the new check state and
         * the item's index in the row's group_items.
         */
        interface SubAdapterListener {
            void onEvent(boolean selected, int position);
        }
    }
}
