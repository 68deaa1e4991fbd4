/*
 * Shows ListItem entries in a RecyclerView, each row a single TextView with the item's prefixed
 * value in LoadActiviti.font at a height-scaled pixel size. ListItem builds its display text once
 * in its constructor, adding a bracketed marker chosen from the id, and keeps the id alongside so
 * a click listener can get both through getItem. The item click listener is copied into each
 * holder when it is built, so it must be set before rows are created. setItems appends and
 * clearItems empties.
 */
package com.ixretix.adis.edcf_Fragments;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListViewRecycleMedicamentAdapter extends RecyclerView.Adapter<ListViewRecycleMedicamentAdapter.ListViewRecycleHolder> {
    private List<ListItem> Items = new ArrayList<>();
    private View.OnClickListener mOnItemClickListener;

    @Override
    public ListViewRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_recycle_item_layout, parent, false);
        return new ListViewRecycleHolder(v);
    }

    @Override
    public void onBindViewHolder(ListViewRecycleHolder holder, int position) {
        ListItem item = Items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public void setItems(Collection<ListItem> mDiags) {
        Items.addAll(mDiags);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void clearItems() {
        Items.clear();
        notifyDataSetChanged();
    }

    public ListViewRecycleMedicamentAdapter.ListItem getItem(int id) {
        return Items.get(id);
    }

    /**
     * Pairs an id with its display text; after construction, value holds the marked text, not the
     * raw value that was passed in.
     */
    public static class ListItem {
        public String id;
        public String value = "";

        public ListItem(String id, String value) {
            this.id = id;
            String typ="";
            // id must be non-null. Ids containing idm_0000 get [Г], other ids containing idm get
            // [Л], and the rest get no marker: with value abc, idm_00001 gives [Г]abc, idm_12
            // gives [Л]abc and 42 gives abc. A null value yields the text null after the marker.
            if(this.id.contains("idm")){
                if(this.id.contains("idm_0000")){
                    typ="[Г]";
                }else{
                    typ="[Л]";
                }
            }
            this.value =typ+ value;
        }
    }

    public class ListViewRecycleHolder extends RecyclerView.ViewHolder {
        public TextView edcf_recycle_list_value;

        public ListViewRecycleHolder(View itemView) {
            super(itemView);
            Typeface typeFace= LoadActiviti.font;

            edcf_recycle_list_value = itemView.findViewById(R.id.edcf_recycle_list_value);
            edcf_recycle_list_value.setTypeface(typeFace);
            // Same scaling as in the string adapter, 30 * height / 600, so a height of 800 px
            // gives 40 px text.
            int fhs=30*MyApplication.getHeight()/600;
            edcf_recycle_list_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, fhs);

            edcf_recycle_list_value.setTag(this);
            edcf_recycle_list_value.setOnClickListener(mOnItemClickListener);

            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(ListItem item) {
            edcf_recycle_list_value.setText(item.value);
        }
    }
}
