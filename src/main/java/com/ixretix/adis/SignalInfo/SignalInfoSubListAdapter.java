/*
 * Shows groups of text lines, with each String[] as one row. bind parses each line into a
 * key/value map using the first separator that splits it. It passes the maps to a per-holder
 * SignalInfoSubList2Adapter, which shows them as EditView rows. It also builds joined text for the
 * TextView and then hides it, so only the nested list is seen. Each holder reuses its nested
 * adapter and clears it before each load.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignalInfoSubListAdapter extends RecyclerView.Adapter<SignalInfoSubListAdapter.SignalInfoSubRecycleHolder>{
    private List<String[]> Items = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;

    public SignalInfoSubListAdapter(Context context) {

    }

    @Override
    public SignalInfoSubRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.signal_info_sublist_item,
                        parent,
                        false);
        return new SignalInfoSubRecycleHolder(row);
    }

    @Override
    public void onBindViewHolder(SignalInfoSubRecycleHolder holder, int position) {
        holder.bind(Items.get(position));
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Appends to the current items and redraws everything through notifyDataSetChanged.
     */
    public void setItems(Collection<String[]> items){
        Items.addAll(items);
        notifyDataSetChanged();
    }
    public void clearItems(){
        Items.clear();
        notifyDataSetChanged();
    }
    public String[] getItem(int position){
        return Items.get(position);
    }


    public class SignalInfoSubRecycleHolder extends RecyclerView.ViewHolder{
        public TextView signal_info_list_sub_item;
        RecyclerView signal_info_list_item_list3;
        SignalInfoSubList2Adapter adapter;


        /**
         * The sub-item text size is the application height divided by 30 in pixels; for example,
         * 1920 gives 64 px. The nested adapter is created once per holder and reused on every
         * bind.
         */
        public SignalInfoSubRecycleHolder(View view){
            super(view);
            Typeface font = MyApplication.font;

            signal_info_list_sub_item = view.findViewById(R.id.signal_info_list_sub_item);
            signal_info_list_sub_item.setTypeface(font);
            int h = MyApplication.getHeight();
            signal_info_list_sub_item.setTextSize(TypedValue.COMPLEX_UNIT_PX,h/30);
            adapter = new SignalInfoSubList2Adapter();
            signal_info_list_item_list3 = view.findViewById(R.id.signal_info_list_item_list3);
            signal_info_list_item_list3.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));

        }
        /**
         * Builds one map per line, so the nested list has exactly as many rows as ref has lines.
         */
        public void bind(String ref[]){
            List<Map<String,String>> lst = new ArrayList<>();
            String text = "";
            for (int i=0;i<ref.length;i++){
                String item = ref[i];

                Map<String,String> mp = new HashMap<>();

                String[] s;


                // split "key : value" on the first separator variant that matches
                s = item.split(" : ");
                // Wider separators are tried first so that the spaces are removed with the colon.
                // For example, "Age : 5" gives key "Age" and value "5", while plain ":" would give
                // "Age " and " 5". Only s[0] and s[1] are kept: "a : b : c" keeps a→b and drops c,
                // while "t: 10:30" splits on ": " and keeps "10:30".
                if (s.length>1){
                    mp.put(s[0],s[1]);
                } else {
                    s = item.split(" :");
                    if (s.length>1){
                        mp.put(s[0],s[1]);

                    } else {
                        s = item.split(": ");
                        if (s.length>1){
                            mp.put(s[0],s[1]);
                        }else {
                            // split drops trailing empty strings, so a line such as "Key :" passes
                            // through every variant without an entry and gives an empty map.
                            s = item.split(":");
                            if (s.length > 1) {
                                mp.put(s[0], s[1]);
                            }
                        }
                    }
                }

                // Adds the map even when it is empty, which keeps one nested row per line.
                lst.add(mp);
                // Joins the lines with a newline between them but not after the last one.
                if (i<ref.length-1)
                text += item+"\n";
                else
                    text += item;
            }
            // Breaks the text after each ": "; for example, "A: b" becomes "A:\nb".
            text = text.replace(": ",":\n");
            signal_info_list_sub_item.setText(text);
            signal_info_list_item_list3.setAdapter(adapter);

            adapter.clearItems();
            adapter.setItems(lst);
            signal_info_list_item_list3.setVisibility(View.VISIBLE);
            // The TextView is hidden right after being filled, so only the nested list shows these
            // lines.
            signal_info_list_sub_item.setVisibility(View.GONE);
        }
    }
}
