/*
 * Lists one row's group items as checkable CheckViews and keeps their selected flags in the given
 * list. A tap updates that list, clearing every item first when the type is "single_choice" so
 * only one stays checked, then reports the check and the item index through the parent's
 * SubAdapterListener. It then redraws all items so that cleared marks disappear.
 */
package com.ixretix.adis.templates.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.R;
import com.ixretix.adis.templates.CallTemplate.GroupItem;
import com.ixretix.adis.views.CheckView;

import java.util.ArrayList;

/**
 * Адаптер для RecyclerView, где выводим список значений шаблона.
 */

public class CallTemplateDialogListSubAdapter extends RecyclerView.Adapter < CallTemplateDialogListSubAdapter.CallTemplateSubHolder> {
    ArrayList < GroupItem > GroupItems = new ArrayList <> ();

    CallTemplateDialogListAdapter.CallTemplateHolder.SubAdapterListener listener;

    String type = "";

    /**
     * Keeps the given list itself, so selections land in the caller's GroupItem objects; type
     * chooses between single and multiple choice.
     */
    public CallTemplateDialogListSubAdapter(ArrayList < GroupItem > groupItems, CallTemplateDialogListAdapter.CallTemplateHolder.SubAdapterListener listener, String type) {
        this.GroupItems = groupItems;
        this.listener = listener;
        this.type = type;

        LogClass.LogToView2(new Object() { }, "GroupItems.size() = "+GroupItems.size());
    }

    @NonNull
    @Override
    public CallTemplateDialogListSubAdapter.CallTemplateSubHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // создаем элемент списка по дизайну
        View inflate_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.call_template_groupe_item, parent, false);

        return new CallTemplateSubHolder(inflate_view);
    }

    @Override
    public void onBindViewHolder(@NonNull CallTemplateDialogListSubAdapter.CallTemplateSubHolder holder, int position) {
        holder.bind(GroupItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return GroupItems.size();
    }

    /**
     * Appends to the constructor's list rather than replacing it, then redraws.
     */
    public void setItems(ArrayList < GroupItem > GroupItems) {
        this.GroupItems.addAll(GroupItems);
        notifyDataSetChanged();
    }

    public ArrayList < GroupItem > getGroupItems() {
        return GroupItems;
    }

    //------------------------------------------------------------------------------------------------------------------ main view хранитель view - CallTemplateSubHolder
    public class CallTemplateSubHolder extends RecyclerView.ViewHolder {
        CheckView call_template_dialog_groupe_item; // чекбокс

        CheckView.CheckViewListener checkViewListener;

        public CallTemplateSubHolder(View view) {
            super(view);

            call_template_dialog_groupe_item = view.findViewById(R.id.call_template_dialog_groupe_item);
        }


        /**
         * The listener is set anew on each bind and captures position, so a reused holder acts on
         * the item it currently shows.
         */
        public void bind(GroupItem item, int position) {
            call_template_dialog_groupe_item.setTitle(item.value);
            call_template_dialog_groupe_item.setCheck(item.selected);

            call_template_dialog_groupe_item.setCheckViewListener(new CheckView.CheckViewListener() {
                @Override
                public void onCheck (Object view,boolean selected) {
                    // Example: with items A, B, C and A checked, tapping C clears all three and
                    // then sets C, leaving only C; for any other type only the tapped item
                    // changes.
                    if (type.equalsIgnoreCase("single_choice")) {
                        for (GroupItem groupItem : GroupItems)
                            groupItem.selected = false;
                    }

                    GroupItems.get(position).selected = selected;
                    listener.onEvent(selected, position);
                    // A full redraw is needed because a single-choice tap can change items other
                    // than the tapped one.
                    notifyDataSetChanged();
                }

                @Override
                public void onCheckID (Object view, boolean selected, String id) {
                    // NOP
                }
            });
        }
    }

}
