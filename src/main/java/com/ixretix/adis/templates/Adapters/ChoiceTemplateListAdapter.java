/*
 * Shows a list of choice items by title, for picking a template section, and passes taps to one
 * click listener set from outside. Each holder stores itself as the tag of its row and of its text
 * view, so the listener can read the holder, and through it the row, back from the clicked view.
 * The listener must be set before the list creates its holders, because each holder copies the
 * listener when it is constructed.
 */
package com.ixretix.adis.templates.Adapters;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import java.util.ArrayList;

/**
 * Адаптер для выбора подходящего шаблона в списке.
 */

public class ChoiceTemplateListAdapter extends RecyclerView.Adapter < ChoiceTemplateListAdapter.ChoiceTemplateListAdapterHolder> {
    ArrayList < ChoiceTemplateListItem > choiceTemplateListItems = new ArrayList <> ();

    private View.OnClickListener mOnItemClickListener;

    public ChoiceTemplateListAdapter() {
    }

    @NonNull
    @Override
    public ChoiceTemplateListAdapter.ChoiceTemplateListAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // создаем элемент списка по дизайну
        View inflate_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_recycle_item_layout, parent, false);

        return new ChoiceTemplateListAdapter.ChoiceTemplateListAdapterHolder(inflate_view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceTemplateListAdapter.ChoiceTemplateListAdapterHolder holder, int position) {
        holder.bind(choiceTemplateListItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return choiceTemplateListItems.size();
    }

    /**
     * Appends to the shown items instead of replacing them, then redraws.
     */
    public void setItems(ArrayList < ChoiceTemplateListItem > sectionValues) {
        this.choiceTemplateListItems.addAll(sectionValues);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so its positions match the shown rows.
     */
    public ArrayList < ChoiceTemplateListItem > getSectionValues() {
        return choiceTemplateListItems;
    }

    //------------------------------------------------------------------------------------------------------------------ main view хранитель view - CallTemplateHolder
    public class ChoiceTemplateListAdapterHolder extends RecyclerView.ViewHolder {
        public TextView edcf_recycle_list_value; // название шаблона

        public ChoiceTemplateListAdapterHolder(View view) {
            super(view);

            Typeface font = LoadActiviti.font; // установить шрифт
            edcf_recycle_list_value = (TextView) view.findViewById(R.id.edcf_recycle_list_value);
            edcf_recycle_list_value.setTypeface(font); // для шрифта
            // Text size is 30/600 of MyApplication.getHeight() in pixels, e.g. a height of 1200
            // gives 60 px.
            edcf_recycle_list_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getHeight() * 30 / 600); // для размера текста

            edcf_recycle_list_value.setTag(this);
            // Reads mOnItemClickListener as it is at this moment; a later setOnItemClickListener
            // does not reach holders that already exist.
            edcf_recycle_list_value.setOnClickListener(mOnItemClickListener);

            view.setTag(this);
            view.setOnClickListener(mOnItemClickListener); // вся ячейка кликабельная
        }

        public void bind (ChoiceTemplateListItem choiceTemplateListItem, int position) {
            edcf_recycle_list_value.setText(choiceTemplateListItem.title);
        }
    }


    /**
     * Call this before items are shown, since holders read the listener only when they are
     * constructed.
     */
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }
}
