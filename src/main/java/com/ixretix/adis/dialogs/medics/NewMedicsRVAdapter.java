/*
 * Flattens a list of medicine groups into rows and binds them to RecyclerView items: one row per
 * group name, followed by one row per medicine in that group, with groups filtered by name.
 * readdata does the flattening from items1 into items, and the constructor, setData and updateData
 * all rebuild through it. Header rows carry groupid -1 and are drawn disabled with an extra top
 * margin. Each holder attaches the listener set through setmOnItemClickListener when it is
 * created, and stores itself as its view's tag so the listener can read the row position.
 */
package com.ixretix.adis.dialogs.medics;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import java.util.ArrayList;

public class NewMedicsRVAdapter extends RecyclerView.Adapter<NewMedicsRVAdapter.NewMedicsRVAdapterHolder> {
    /**
     * items1 is the caller's group list, held by reference; items is the flat list of header and
     * medicine rows that the RecyclerView shows.
     */
    ArrayList<NewMedicsDialog.MedicsTemplateGroup> items1;
    ArrayList<MedicsElement> items = new ArrayList<>();

    String[] filter={""};

    private View.OnClickListener mOnItemClickListener;

    /**
     * Must be called before holders are created, because each holder copies the listener value in
     * its constructor and later calls do not reach existing holders.
     */
    public void setmOnItemClickListener(View.OnClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public class NewMedicsRVAdapterHolder extends RecyclerView.ViewHolder {
        public TextView newRMI_groupName;
        public RelativeLayout ewRMI_groupName_back;
        public NewMedicsRVAdapterHolder(@NonNull View itemView) {
            super(itemView);
            Typeface font = LoadActiviti.font;
            newRMI_groupName = itemView.findViewById(R.id.newRMI_groupName);
            newRMI_groupName.setTypeface(font);
            int layout_height= MyApplication.getHeight();
            // Text size is 30 per 600 px of app height, for example 60 px at a height of 1200.
            int text_size=30* layout_height/ 600;
            newRMI_groupName.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);

            ewRMI_groupName_back = itemView.findViewById(R.id.ewRMI_groupName_back);
            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }

        /**
         * params1 are the text view's own layout params, so a recycled holder has its margins
         * overwritten on every bind; the background gets fresh params each time. With a height of
         * 600, a header gets a 10 px side margin and a 15 px top margin, and a medicine row gets a
         * top margin of 0.
         */
        public void bind(MedicsElement el) {
            int layout_height= MyApplication.getHeight();
            newRMI_groupName.setText(el.name);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams)newRMI_groupName.getLayoutParams();
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            if (el.groupid<0){
                newRMI_groupName.setEnabled(false);
                newRMI_groupName.setClickable(false);

                int marg_val1=10* layout_height/ 600;
                int marg_val2=15* layout_height/ 600;
                params1.setMargins(marg_val1,marg_val2,marg_val1,marg_val1);

                params2.setMargins(0, marg_val2, 0,0);
            }
            else{
                newRMI_groupName.setEnabled(true);

                int marg_val1=10* layout_height/ 600;
                int marg_val2=0* layout_height/ 600;
                params1.setMargins(marg_val1,marg_val2,marg_val1,marg_val1);

                params2.setMargins(0, 0, 0,0);
            }
            newRMI_groupName.setLayoutParams(params1);

            ewRMI_groupName_back.setLayoutParams(params2);
        }
    }

    /**
     * Keeps the caller's list by reference and flattens it at once; no notify is needed here
     * because the adapter is not yet attached.
     */
    public NewMedicsRVAdapter(ArrayList<NewMedicsDialog.MedicsTemplateGroup> items, String[] filter) {
        this.items1 = items;
        this.filter=filter;
        readdata();
    }

    /**
     * Copies into the existing items1 object, so the list the caller passed in at construction
     * changes as well.
     */
    public void updateData(ArrayList<NewMedicsDialog.MedicsTemplateGroup> items2) {
        items1.clear();
        items1.addAll(items2);
        items.clear();
        readdata();
        notifyDataSetChanged();
    }

    /**
     * Returns the live source list, not a copy.
     */
    public ArrayList<NewMedicsDialog.MedicsTemplateGroup> getItems() {
        return items1;
    }


    @NonNull
    @Override
    public NewMedicsRVAdapter.NewMedicsRVAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_recycle_medics_item, parent, false);
        return new NewMedicsRVAdapter.NewMedicsRVAdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NewMedicsRVAdapter.NewMedicsRVAdapterHolder holder, int position) {
        holder.bind(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Appends to items without clearing it, so every caller clears items first. For example,
     * filter {"-VITAMINS"} hides a group named "Vitamins" and shows every other group, while
     * {"Analgesics"} shows only that group. A "-" part that does not match sets group_ok to true,
     * which stays true unless a later "-" part matches.
     */
    void readdata(){
        for (NewMedicsDialog.MedicsTemplateGroup el : items1) {
            boolean group_ok = false;
            // The header row takes the group's id as id and -1 as groupid, which is how bind and
            // the dialog's click handler tell it apart from a medicine row.
            MedicsElement newel = new MedicsElement(el.name, el.id, -1);
            //части в названии группы
            if (filter[0].equals("")){
                group_ok = true;
            }
            else {

                for (String part : filter) {
                    // a "-" prefix excludes the named group and lets every other group through
                    if (part.toCharArray()[0]=='-'){
                        if (newel.name.equalsIgnoreCase(part.substring(1))){
                            group_ok = false;
                            break;
                        }
                        group_ok = true;
                    }
                    else {
                        if (newel.name.equalsIgnoreCase(part)) {
                            group_ok = true;
                        }
                    }
                }
            }
            if (group_ok) {
                items.add(newel);
                for (NewMedicsDialog.MedicsTemplate elel : el.medics) {
                    // Medicine rows carry the medicine's own id and groupid, which the dialog uses
                    // to look the medicine up in its base list.
                    newel = new MedicsElement(elel.name, elel.id, elel.groupid);
                    items.add(newel);
                }
            }
        }
    }
    /**
     * Replaces the source reference instead of copying it. The first notify shows the emptied
     * list, and the second shows the rebuilt one.
     */
    public void setData(ArrayList<NewMedicsDialog.MedicsTemplateGroup> items) {
        this.items.clear();
        notifyDataSetChanged();
        this.items1=items;
        readdata();
        notifyDataSetChanged();
    }

    /**
     * position indexes the flat list, so it can point at a header row as well as a medicine row.
     */
    public MedicsElement getItem(int position) {
        return items.get(position);
    }

    /**
     * One visible row: groupid -1 marks a group header whose id is the group's id, and any other
     * groupid marks a medicine whose id is its index in that group.
     */
    public static class MedicsElement {
        int groupid, id;
        String name;

        MedicsElement(String name, int id, int groupid) {
            this.id = id;
            this.groupid = groupid;
            this.name = name;
        }
    }
}
