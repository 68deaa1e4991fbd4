/*
 * Shows a list of string maps with one EditView per row. SignalInfoSubListAdapter feeds it one map
 * per parsed "key : value" line, holding at most one entry. bind resets the title, text and
 * visibility, then writes each entry in turn, so with several entries only the last one stays in
 * the row. A row whose key is OID, in any case, is hidden with GONE.
 */
package com.ixretix.adis.SignalInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SignalInfoSubList2Adapter extends RecyclerView.Adapter<SignalInfoSubList2Adapter.SignalInfoSub2RecycleHolder>{

    private List<Map<String,String>> Items = new ArrayList<>();
    @Override
    public SignalInfoSub2RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.signal_info_editview_sublist_item,
                        parent,
                        false);
        return new SignalInfoSub2RecycleHolder(row);
    }

    @Override
    public void onBindViewHolder(SignalInfoSub2RecycleHolder holder, int position) {
        holder.bind(Items.get(position));
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Appends to the current items and redraws all rows. Callers clear first to replace the
     * contents.
     */
    public void setItems(Collection<Map<String,String>> items){
        Items.addAll(items);
        notifyDataSetChanged();
    }
    public void clearItems(){
        Items.clear();
        notifyDataSetChanged();
    }
    public Map<String,String> getItem(int position){
        return Items.get(position);
    }
    public class SignalInfoSub2RecycleHolder extends RecyclerView.ViewHolder{
        public EditView signal_info_list_sub_item2;
        public SignalInfoSub2RecycleHolder(View itemView) {
            super(itemView);
            signal_info_list_sub_item2 = itemView.findViewById(R.id.signal_info_list_sub_item2);

        }
        /**
         * The reset is needed because holders are reused. An empty map, such as one from a line
         * with no colon, leaves a visible row with a blank title and blank text.
         */
        public void bind(Map<String,String> item){
            signal_info_list_sub_item2.setTitle("");
            signal_info_list_sub_item2.setText("");
            signal_info_list_sub_item2.setVisibility(View.VISIBLE);
            for (Map.Entry<String,String> entry : item.entrySet()){
                // The title is the upper-cased key; for example, "oid" becomes "OID", which the
                // check below hides.
                String key = entry.getKey().toString().toUpperCase();
                signal_info_list_sub_item2.setTitle(key);
                signal_info_list_sub_item2.setText(entry.getValue().toString());

                if (key.equalsIgnoreCase("OID")){
                    signal_info_list_sub_item2.setVisibility(View.GONE);
                } else {
                    signal_info_list_sub_item2.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
