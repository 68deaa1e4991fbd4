/*
 * Shows a list of Medics records as rows in a RecyclerView, each row a grid of nine labelled text
 * fields filled from one record. The adapter reads the list it was given and setItems appends to
 * it. Each holder tags its value views with a field key and with itself, so that one click
 * listener, given through setOnItemClickListener, can tell which field of which row was tapped.
 * The listener is attached when a holder is built, so it has to be set before the list first lays
 * out its rows.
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

public class MedicsAdapter extends RecyclerView.Adapter<MedicsAdapter.MedicsHolder> {

    /**
     * Read only inside the MedicsHolder constructor, so a value set later reaches only holders
     * built after it. Until it is set it is null, and the views get no click handler.
     */
    private View.OnClickListener mOnItemClickListener;
    /**
     * The constructor always replaces this initial empty list with the caller's list.
     */
    ArrayList<Medics> medics_list_value = new ArrayList<>();

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes and items added by
     * setItems all land in the same list. A null list fails at the size call in the log line.
     */
    public MedicsAdapter(ArrayList<Medics> l) {
        this.medics_list_value = l;
        LogClass.LogToView2(new Object() {},"medics_list.size() = "+medics_list_value.size());
    }

    @NonNull
    @Override
    public MedicsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row the right layout params. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edcf_medics_item, parent, false);
        return new MedicsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicsHolder holder, int position) {
        // The position indexes the shared list directly, so the list must not shrink without the
        // adapter being notified.
        holder.bind(medics_list_value.get(position));
    }

    @Override
    public int getItemCount() {
        return medics_list_value.size();
    }

    /**
     * Appends and does not replace: 3 items already shown plus 2 given gives 5 rows. The whole
     * list is then redrawn, not just the new rows.
     */
    public void setItems(ArrayList<Medics> items) {
        medics_list_value.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Holds nine value views, each paired with a title view, and wires them up once when the
     * holder is created, not on every bind.
     */
    public class MedicsHolder extends  RecyclerView.ViewHolder{
        TextView edcf_medicamets_list_name;
        TextView edcf_medicamets_list_col;
        TextView edcf_medicamets_list_injection_type;
        TextView edcf_medicamets_list_caption;
        TextView edcf_medicamets_list_time;
        TextView edcf_medicamets_list_doza;
        TextView edcf_medicamets_list_edizm;
        TextView edcf_medicamets_list_injection_localiz;
        TextView edcf_medicamets_list_doza_edizm;


        TextView edcf_medicamets_list_name_title;
        TextView edcf_medicamets_list_col_title;
        TextView edcf_medicamets_list_injection_type_title;
        TextView edcf_medicamets_list_caption_title;
        TextView edcf_medicamets_list_time_title;
        TextView edcf_medicamets_list_doza_title;
        TextView edcf_medicamets_list_edizm_title;
        TextView edcf_medicamets_list_injection_localiz_title;
        TextView edcf_medicamets_list_doza_edizm_title;



        public MedicsHolder(@NonNull View itemView) {
            super(itemView);
            edcf_medicamets_list_name = itemView.findViewById(R.id.edcf_medicamets_list_name);
            edcf_medicamets_list_name_title = itemView.findViewById(R.id.edcf_medicamets_list_name_title);
            // Each title/value pair is handed to ResizeTvEv with the shared MyApplication.height1.
            // This runs once per holder, so a later change to height1 reaches only newly created
            // rows.
            new ResizeTvEv(edcf_medicamets_list_name_title,edcf_medicamets_list_name).setHeight1(MyApplication.height1);

            edcf_medicamets_list_col = itemView.findViewById(R.id.edcf_medicamets_list_col);
            edcf_medicamets_list_col_title = itemView.findViewById(R.id.edcf_medicamets_list_col_title);
            new ResizeTvEv(edcf_medicamets_list_col_title,edcf_medicamets_list_col).setHeight1(MyApplication.height1);

            edcf_medicamets_list_edizm = itemView.findViewById(R.id.edcf_medicamets_list_edizm);
            edcf_medicamets_list_edizm_title = itemView.findViewById(R.id.edcf_medicamets_list_edizm_title);
            new ResizeTvEv(edcf_medicamets_list_edizm_title,edcf_medicamets_list_edizm).setHeight1(MyApplication.height1);

            edcf_medicamets_list_injection_type = itemView.findViewById(R.id.edcf_medicamets_list_injection_type);
            edcf_medicamets_list_injection_type_title = itemView.findViewById(R.id.edcf_medicamets_list_injection_type_title);
            new ResizeTvEv(edcf_medicamets_list_injection_type_title,edcf_medicamets_list_injection_type).setHeight1(MyApplication.height1);

            edcf_medicamets_list_time = itemView.findViewById(R.id.edcf_medicamets_list_time);
            edcf_medicamets_list_time_title = itemView.findViewById(R.id.edcf_medicamets_list_time_title);
            new ResizeTvEv(edcf_medicamets_list_time_title,edcf_medicamets_list_time).setHeight1(MyApplication.height1);

            edcf_medicamets_list_caption = itemView.findViewById(R.id.edcf_medicamets_list_caption);
            edcf_medicamets_list_caption_title = itemView.findViewById(R.id.edcf_medicamets_list_caption_title);
            new ResizeTvEv(edcf_medicamets_list_caption_title,edcf_medicamets_list_caption).setHeight1(MyApplication.height1);

            edcf_medicamets_list_doza = itemView.findViewById(R.id.edcf_medicamets_list_doza);
            edcf_medicamets_list_doza_title = itemView.findViewById(R.id.edcf_medicamets_list_doza_title);
            new ResizeTvEv(edcf_medicamets_list_doza_title,edcf_medicamets_list_doza).setHeight1(MyApplication.height1);

            edcf_medicamets_list_injection_localiz_title = itemView.findViewById(R.id.edcf_medicamets_list_injection_localiz_title);
            edcf_medicamets_list_injection_localiz = itemView.findViewById(R.id.edcf_medicamets_list_injection_localiz);
            new ResizeTvEv(edcf_medicamets_list_injection_localiz_title,edcf_medicamets_list_injection_localiz).setHeight1(MyApplication.height1);

            edcf_medicamets_list_doza_edizm = itemView.findViewById(R.id.edcf_medicamets_list_doza_edizm);
            edcf_medicamets_list_doza_edizm_title = itemView.findViewById(R.id.edcf_medicamets_list_doza_edizm_title);
            new ResizeTvEv(edcf_medicamets_list_doza_edizm_title,edcf_medicamets_list_doza_edizm).setHeight1(MyApplication.height1);

            // Tag1 holds the key of the record field a view shows, for example "sum" on the
            // quantity view and "dozaedizm" on the dose-unit view. Tag2 holds this holder, so the
            // listener can find the row from the tapped view alone.
            edcf_medicamets_list_name.setTag(R.id.medicsAdapterHolderTag1,"name");
            edcf_medicamets_list_name.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_col.setTag(R.id.medicsAdapterHolderTag1,"sum");
            edcf_medicamets_list_col.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_edizm.setTag(R.id.medicsAdapterHolderTag1,"edizm");
            edcf_medicamets_list_edizm.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_injection_type.setTag(R.id.medicsAdapterHolderTag1,"injection_type");
            edcf_medicamets_list_injection_type.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_time.setTag(R.id.medicsAdapterHolderTag1,"time");
            edcf_medicamets_list_time.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_caption.setTag(R.id.medicsAdapterHolderTag1,"caption");
            edcf_medicamets_list_caption.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_doza.setTag(R.id.medicsAdapterHolderTag1,"doza");
            edcf_medicamets_list_doza.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_doza_edizm.setTag(R.id.medicsAdapterHolderTag1,"dozaedizm");
            edcf_medicamets_list_doza_edizm.setTag(R.id.medicsAdapterHolderTag2,this);
            edcf_medicamets_list_injection_localiz.setTag(R.id.medicsAdapterHolderTag1,"localiz");
            edcf_medicamets_list_injection_localiz.setTag(R.id.medicsAdapterHolderTag2,this);


            // Uses the listener value held at this moment, which is null unless
            // setOnItemClickListener ran first.
            edcf_medicamets_list_name.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_col.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_edizm.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_injection_type.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_time.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_caption.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_doza.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_doza_edizm.setOnClickListener(mOnItemClickListener);
            edcf_medicamets_list_injection_localiz.setOnClickListener(mOnItemClickListener);

            // Gives clicks outside the nine fields the holder through the plain tag, without a
            // field key.
            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(Medics tmp_medicamets_list) {
            // Logs on every bind, so a fast scroll produces one entry per row shown.
            LogClass.LogToView(new Object() {},"===list_dialog_clear_btn ");
            // Name is always written, but the other fields only when the name is longer than one
            // character. For a shorter name they are cleared.
            edcf_medicamets_list_name.setText(tmp_medicamets_list.name);

            // A name like "A" (length 1) takes the else branch, while "Aspirin" fills all fields.
            if (tmp_medicamets_list.name.length()>1){
                // A zero quantity shows as empty: 0 prints as "0" or "0.0", both become "", while
                // 2.5 stays "2.5".
                String s = String.valueOf(tmp_medicamets_list.sum);
                if (s.equals("0.0") || s.equals("0")){
                    s = "";
                }
                edcf_medicamets_list_col.setText(s);
                edcf_medicamets_list_edizm.setText(tmp_medicamets_list.edizm);
                edcf_medicamets_list_injection_type.setText(tmp_medicamets_list.injection_type);
                edcf_medicamets_list_time.setText(tmp_medicamets_list.time_str);
                edcf_medicamets_list_caption.setText(tmp_medicamets_list.caption);
                edcf_medicamets_list_doza.setText(tmp_medicamets_list.doza);
                edcf_medicamets_list_doza_edizm.setText(tmp_medicamets_list.dozaedizm);
                edcf_medicamets_list_injection_localiz.setText(tmp_medicamets_list.localiz);
            } else {
                // Holders are reused, so each field has to be cleared here, or a row would keep
                // the values of the record it showed before.
                edcf_medicamets_list_col.setText("");
                edcf_medicamets_list_edizm.setText("");
                edcf_medicamets_list_injection_type.setText("");
                edcf_medicamets_list_time.setText("");
                edcf_medicamets_list_caption.setText("");
                edcf_medicamets_list_doza.setText("");
                edcf_medicamets_list_doza_edizm.setText("");
                edcf_medicamets_list_injection_localiz.setText("");
            }

        }
    }

    /**
     * Must be called before the RecyclerView creates its first holders, since each holder copies
     * the listener only in its constructor.
     */
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }
}
