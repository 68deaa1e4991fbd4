/*
 * A RecyclerView adapter that shows a list of ListItem values, one TextView per row. setItems
 * appends to the current items and clearItems empties them, and both redraw the whole list. Clicks
 * go to a single listener that is attached when each holder is created. Both the text view and the
 * row view carry the holder as their tag, so the listener can call getTag to find the holder and
 * its position, then call getItem.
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

public class ListViewRecycleAdapter extends RecyclerView.Adapter<ListViewRecycleAdapter.ListViewRecycleHolder> {

    private List<ListItem> Items = new ArrayList<>();
    private View.OnClickListener mOnItemClickListener;


    @Override
    public ListViewRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_recycle_item_layout, parent, false);
        return new ListViewRecycleHolder(view);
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

    /**
     * This appends, so calling it twice with the same collection shows every item twice. Call
     * clearItems first to replace the list.
     */
    public void setItems(Collection<ListItem> items) {
        Items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void clearItems() {
        Items.clear();
        notifyDataSetChanged();
    }

    public ListItem getItem(int index) {
        return Items.get(index);
    }

    //---------------VIEW HOLDER---------------
    public class ListViewRecycleHolder extends RecyclerView.ViewHolder {

        public TextView edcf_recycle_list_value;

        public ListViewRecycleHolder(View itemView) {
            super(itemView);

            Typeface tf = LoadActiviti.font;
            edcf_recycle_list_value = itemView.findViewById(R.id.edcf_recycle_list_value);
            edcf_recycle_list_value.setTypeface(tf);

            // Text size is a fixed share of the screen height in pixels, using integer arithmetic:
            // a height of 1200 gives 1200*30/600 = 60 px.
            edcf_recycle_list_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, (MyApplication.getHeight()*30)/600);

            this.edcf_recycle_list_value.setTag( ListViewRecycleHolder.this );
            // The listener is read when the holder is created, so holders created before
            // setOnItemClickListener keep the old listener, which may be null.
            this.edcf_recycle_list_value.setOnClickListener(mOnItemClickListener);

            //Устанавливаем тэг который будет позже возвращаться по тэгу

            this.itemView.setTag(ListViewRecycleHolder.this);

            itemView.setOnClickListener(mOnItemClickListener);

        }

        public void bind(ListItem item) {
            edcf_recycle_list_value.setText(item.value);


        }
    }

    //---------------LISTITEM---------------
    public static class ListItem {

        /**
         * The constructors never set dopid, so it stays "-111" unless a caller assigns it, and id
         * stays "-1" only if a caller passes that value.
         */
        public String id = "-1";
        public String dopid = "-111";
        public String value = "";

        /**
         * The numeric id is stored as a String, so items from both constructors compare the same
         * way.
         */
        public ListItem(int id, String val) {
            this.id = String.valueOf(id);
            this.value = val;
        }

        public ListItem(String id, String val)
        {
            this.id = id;
            this.value = val;
        }
    }
}
