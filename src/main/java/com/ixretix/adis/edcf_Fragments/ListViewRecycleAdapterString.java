/*
 * Displays a plain list of strings in a RecyclerView, each row a single TextView drawn in
 * LoadActiviti.font with a text size scaled to MyApplication.getHeight(). The click and long-click
 * listeners are copied into each holder when it is built, so both setters must run before rows are
 * created. The row and its text view are both tagged with the holder. getItem lets a listener turn
 * a position back into its string; setItems appends and clearItems empties.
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

public class ListViewRecycleAdapterString extends RecyclerView.Adapter<ListViewRecycleAdapterString.ListViewRecycleHolder> {
    private List<String> Items = new ArrayList<>();
    private View.OnClickListener mOnItemClickListener;
    private View.OnLongClickListener mOnLongClickListener;

    @Override
    public ListViewRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_recycle_item_layout, parent, false);
        return new ListViewRecycleHolder(v);
    }

    @Override
    public void onBindViewHolder(ListViewRecycleHolder holder, int position) {
        String item = Items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public void setItems(Collection<String> mDiags) {
        Items.addAll(mDiags);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener mOnLongClickListener2) {
        this.mOnLongClickListener = mOnLongClickListener2;
    }

    public void clearItems() {
        Items.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for an id outside 0 to getItemCount() - 1.
     */
    public String getItem(int id) {
        return Items.get(id);
    }

    public class ListViewRecycleHolder extends RecyclerView.ViewHolder {
        public TextView edcf_recycle_list_value;

        public ListViewRecycleHolder(View itemView) {
            super(itemView);
            Typeface typeFace= LoadActiviti.font;

            edcf_recycle_list_value = itemView.findViewById(R.id.edcf_recycle_list_value);
            edcf_recycle_list_value.setTypeface(typeFace);
            // The pixel size is 30 per 600 of height, multiplied before the integer division so
            // little is lost: a height of 1000 gives 30000 / 600 = 50 px, and 1280 gives 64 px.
            int fhs=30*MyApplication.getHeight()/600;
            edcf_recycle_list_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, fhs);

            edcf_recycle_list_value.setTag(this);
            edcf_recycle_list_value.setOnClickListener(mOnItemClickListener);
            // The text view and the row get the same listeners, so a tap anywhere on the row
            // reaches them.
            edcf_recycle_list_value.setOnLongClickListener(mOnLongClickListener);

            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
            itemView.setOnLongClickListener(mOnLongClickListener);
        }

        public void bind(String item) {
            edcf_recycle_list_value.setText(item);
        }
    }
}
