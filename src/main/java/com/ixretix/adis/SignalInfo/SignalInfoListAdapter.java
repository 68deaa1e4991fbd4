/*
 * Shows SignalInfoItem entries in a RecyclerView, each row a title over a nested vertical list.
 * Each holder owns one SignalInfoSubListAdapter. bind sets the title, attaches that adapter,
 * clears it and loads the item's value list, so a recycled row shows only its new item's lines.
 * setItems appends rather than replaces, so clearItems must come first when the content is to be
 * swapped.
 */
package com.ixretix.adis.SignalInfo;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SignalInfoListAdapter extends RecyclerView.Adapter<SignalInfoListAdapter.SignalInfoRecycleHolder>{

    private List<SignalInfoItem> Items = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    public SignalInfoListAdapter(Context context) {



    }

    @Override
    public SignalInfoRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.signal_info_list_item, parent, false);
        return new SignalInfoRecycleHolder(row);
    }

    @Override
    public void onBindViewHolder(SignalInfoRecycleHolder holder, int position) {

        holder.bind(Items.get(position));
    }

    @Override
    public int getItemCount() {

        return Items.size();
    }

    /**
     * Appends to the current items without a duplicate check, then redraws every row through
     * notifyDataSetChanged.
     */
    public void setItems(Collection<SignalInfoItem> items){
        Items.addAll(items);
        notifyDataSetChanged();
    }
    public void clearItems(){
        Items.clear();
        notifyDataSetChanged();
    }
    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to size-1.
     */
    public SignalInfoItem getItem(int position){

        return Items.get(position);
    }
    public class SignalInfoRecycleHolder extends RecyclerView.ViewHolder{
        public TextView signal_info_list_item_title;
        public RecyclerView signal_info_list_item_list2;
        SignalInfoSubListAdapter adapter;
        /**
         * Font, text size and layout manager are set once per holder, not on each bind. The title
         * size is the application height divided by 25 in pixels, with integer division; for
         * example, 1920 gives 76 px.
         */
        public SignalInfoRecycleHolder(View view){
            super(view);
            Typeface font = MyApplication.font;

            signal_info_list_item_title = view.findViewById(R.id.signal_info_list_item_title);
            signal_info_list_item_title.setTypeface(font);


            signal_info_list_item_list2 = view.findViewById(R.id.signal_info_list_item_list2);
            signal_info_list_item_list2.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));
            adapter = new SignalInfoSubListAdapter(view.getContext());
            MyApplication.getWidth();
            int h = MyApplication.getHeight();
            signal_info_list_item_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,h/25);
        }
        public void bind(SignalInfoItem item){
            signal_info_list_item_title.setText(item.getTitle());
            signal_info_list_item_list2.setAdapter(adapter);
            // Clearing is required because the nested adapter's setItems appends. Without it, a
            // recycled row would keep the previous item's lines under the new ones.
            adapter.clearItems();
            List<String[]> lst = item.getValueList();
            adapter.setItems(lst);
        }

    }
}
