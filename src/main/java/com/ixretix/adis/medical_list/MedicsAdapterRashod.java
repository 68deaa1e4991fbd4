/*
 * Shows Medics records as a compact list with only a name and a quantity per row, using the same
 * holder wiring as MedicsAdapter. Rows come from the list given to the constructor, setItems
 * appends to that list, and a shared click listener identifies the field and row through the view
 * tags. The listener is copied into each holder when the holder is built, so it must be set before
 * the rows are first created.
 */
package com.ixretix.adis.medical_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;

import java.util.ArrayList;

public class MedicsAdapterRashod extends RecyclerView.Adapter<MedicsAdapterRashod.MedicsHolder> {

    private View.OnClickListener mOnItemClickListener;
    ArrayList<Medics> medics_list_value = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so setItems and the caller change the same list.
     */
    public MedicsAdapterRashod(ArrayList<Medics> l) {
        this.medics_list_value = l;
    }

    @NonNull
    @Override
    public MedicsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the two-field row layout, whose view ids differ from those MedicsAdapter uses.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edcf_medics_rashod_item, parent, false);
        return new MedicsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicsHolder holder, int position) {
        holder.bind(medics_list_value.get(position));
    }

    @Override
    public int getItemCount() {
        return medics_list_value.size();
    }

    /**
     * Appends to the current rows and redraws the whole list.
     */
    public void setItems(ArrayList<Medics> items) {
        medics_list_value.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Holds the name and quantity views, each paired with a title view.
     */
    public class MedicsHolder extends  RecyclerView.ViewHolder{
        TextView edcf_medicamets_list_name;
        TextView edcf_medicamets_list_col;



        TextView edcf_medicamets_list_name_title;
        TextView edcf_medicamets_list_col_title;



        public MedicsHolder(@NonNull View itemView) {
            super(itemView);
            edcf_medicamets_list_name = itemView.findViewById(R.id.edcf_medicamets_rshd_list_name);
            edcf_medicamets_list_name_title = itemView.findViewById(R.id.edcf_medicamets_rshd_list_name_title);
            // The title and value views are passed to ResizeTvEv with MyApplication.height1 once,
            // when the holder is created.
            new ResizeTvEv(edcf_medicamets_list_name_title,edcf_medicamets_list_name).setHeight1(MyApplication.height1);

            edcf_medicamets_list_col = itemView.findViewById(R.id.edcf_medicamets_rshd_list_col);
            edcf_medicamets_list_col_title = itemView.findViewById(R.id.edcf_medicamets_rshd_list_col_title);
            new ResizeTvEv(edcf_medicamets_list_col_title,edcf_medicamets_list_col).setHeight1(MyApplication.height1);

            // The same tag keys as MedicsAdapter ("name", "sum") let one listener serve both
            // adapters.
            edcf_medicamets_list_name.setTag(R.id.medicsAdapterHolderTag1,"name");
            edcf_medicamets_list_name.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_col.setTag(R.id.medicsAdapterHolderTag1,"sum");
            edcf_medicamets_list_col.setTag(R.id.medicsAdapterHolderTag2,this);



            // Attaches the listener held now, which stays null if setOnItemClickListener had not
            // been called yet.
            edcf_medicamets_list_name.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_col.setOnClickListener(mOnItemClickListener);


            // Clicks elsewhere on the row carry the holder through the plain tag.
            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(Medics tmp_medicamets_list) {
            LogClass.LogToView(new Object() {},"===list_dialog_clear_btn ");
            edcf_medicamets_list_name.setText(tmp_medicamets_list.name);

            // Quantity is set only for names longer than one character; otherwise the
            // quantity field is cleared.
            if (tmp_medicamets_list.name.length()>1 ){
                // Shows the text form sum_S as it is, with no blanking of zero values as
                // MedicsAdapter does.
                edcf_medicamets_list_col.setText(tmp_medicamets_list.sum_S);}
            else {
                edcf_medicamets_list_col.setText("");}
        }
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }
}
