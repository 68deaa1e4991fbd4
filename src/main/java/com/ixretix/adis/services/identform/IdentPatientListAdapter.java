/*
 * Shows a list of patient identification records in a RecyclerView, one card per record, with full
 * name, birth date, insurer code, policy, SNILS and ferslExtId. The caller fills the list with
 * setItems and empties it with clearItems, and both redraw the whole list. Each card reports taps
 * to the single OnItemClickListener given to the constructor, as the row position plus a flag. The
 * flag is 0 when the card body is tapped and 99 when its apply button is tapped.
 */
package com.ixretix.adis.services.identform;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.IdentificationForm;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IdentPatientListAdapter extends RecyclerView.Adapter<IdentPatientListAdapter.IdentPatientRecycleHolder>
{
    /**
     * Backing list for the rows; positions passed to the listener are indexes into this list as it
     * was when the row was last bound.
     */
    List<IdentificationForm.Personal_data> Items = new ArrayList<>();
    OnItemClickListener listener;

    /**
     * The listener is shared by every row, so it must tell the two tap kinds apart by the flag
     * argument.
     */
    public IdentPatientListAdapter(@NonNull OnItemClickListener listener)
    {
        this.listener=listener;
    }


    @NonNull
    @Override
    public IdentPatientRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView attaches the view itself;
        // attaching here would add it to the parent twice.
        View view = layoutInflater.inflate(R.layout.ident_form_patient_item, parent, false);
        IdentPatientRecycleHolder ipah = new IdentPatientRecycleHolder(view);
        return ipah;
    }

    @Override
    public void onBindViewHolder(@NonNull IdentPatientRecycleHolder holder, int position)
    {

        // Hands the record and its position to the holder, which sets the texts and replaces both
        // click handlers on each rebind.
        holder.bind(Items.get(position), listener, position);
    }

    @Override
    public int getItemCount()
    {
        return Items.size();
    }

    /**
     * Adds to whatever is already held rather than replacing it, so showing only a new result set
     * needs clearItems first; an empty collection leaves the list unchanged but still triggers a
     * redraw.
     */
    public void setItems(Collection<IdentificationForm.Personal_data> identificationForms)
    {
        Items.addAll(identificationForms);
        notifyDataSetChanged();
    }

    public void clearItems()
    {
        // Redraws the whole list, since no item range is reported; getItemCount then returns 0.
        Items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener
    {
        /**
         * flag carries the tap source: 0 for the card body and 99 for the apply button.
         */
        void onClick(int position, int flag);
    }

    public class IdentPatientRecycleHolder extends  RecyclerView.ViewHolder
    {
        TextView if_patient_list_item_fio_title,if_patient_list_item_fio;
        TextView if_patient_list_item_dr_title,if_patient_list_item_dr;
        TextView if_patient_list_item_smocode_title,if_patient_list_item_smocode;
        TextView if_patient_list_item_polis_title,if_patient_list_item_polis;
        TextView if_patient_list_item_snils_title,if_patient_list_item_snils;
        TextView if_patient_list_item_ferzl_title,if_patient_list_item_ferzl;
        Button if_patient_list_item_apply;
        RelativeLayout if_patient_list_item;
        public IdentPatientRecycleHolder(@NonNull View itemView)
        {
            super(itemView);
            // The shared font is applied only to the apply button below; the text views are passed
            // to ResizeTvEv together with MyApplication.height1 instead.
            Typeface font = MyApplication.font;
            //Заголовки+Значения
            if_patient_list_item_fio_title = itemView.findViewById(R.id.if_patient_list_item_fio_title);
            if_patient_list_item_fio = itemView.findViewById(R.id.if_patient_list_item_fio);
            // Each title and value pair is handed to ResizeTvEv with the same height1, so all six
            // rows get one setting.
            new ResizeTvEv(if_patient_list_item_fio_title,if_patient_list_item_fio).setHeight1(MyApplication.height1);

            if_patient_list_item_dr_title = itemView.findViewById(R.id.if_patient_list_item_dr_title);
            if_patient_list_item_dr = itemView.findViewById(R.id.if_patient_list_item_dr);
            new ResizeTvEv(if_patient_list_item_dr_title,if_patient_list_item_dr).setHeight1(MyApplication.height1);

            if_patient_list_item_smocode_title = itemView.findViewById(R.id.if_patient_list_item_smocode_title);
            if_patient_list_item_smocode = itemView.findViewById(R.id.if_patient_list_item_smocode);
            new ResizeTvEv(if_patient_list_item_smocode_title,if_patient_list_item_smocode).setHeight1(MyApplication.height1);

            if_patient_list_item_polis_title = itemView.findViewById(R.id.if_patient_list_item_polis_title);
            if_patient_list_item_polis = itemView.findViewById(R.id.if_patient_list_item_polis);
            new ResizeTvEv(if_patient_list_item_polis_title,if_patient_list_item_polis).setHeight1(MyApplication.height1);

            if_patient_list_item_snils_title = itemView.findViewById(R.id.if_patient_list_item_snils_title);
            if_patient_list_item_snils = itemView.findViewById(R.id.if_patient_list_item_snils);
            new ResizeTvEv(if_patient_list_item_snils_title,if_patient_list_item_snils).setHeight1(MyApplication.height1);

            if_patient_list_item_ferzl_title = itemView.findViewById(R.id.if_patient_list_item_ferzl_title);
            if_patient_list_item_ferzl = itemView.findViewById(R.id.if_patient_list_item_ferzl);
            new ResizeTvEv(if_patient_list_item_ferzl_title,if_patient_list_item_ferzl).setHeight1(MyApplication.height1);

            //Кнопка
            if_patient_list_item_apply = itemView.findViewById(R.id.if_patient_list_item_apply);
            if_patient_list_item_apply.setTypeface(font);

            //Сам айтем
            if_patient_list_item = itemView.findViewById(R.id.if_patient_list_item);
        }

        public void bind(IdentificationForm.Personal_data item, @NonNull OnItemClickListener listener, int position)
        {
            //Установить всё

            String fio = item.fam + " " + item.imya;
            // The middle name (otch) is appended only when it is not empty, so fam "A", imya "B",
            // otch "" gives "A B", while otch "C" gives "A B C".
            if(!item.otch.isEmpty())
                fio = fio + " " + item.otch;
            if_patient_list_item_fio.setText(fio);
            if_patient_list_item_dr.setText(item.dr);
            if_patient_list_item_smocode.setText(item.ORGSMO_CODE);
            // The policy text comes from getpolis() rather than a field, unlike the other values.
            if_patient_list_item_polis.setText(item.getpolis());
            if_patient_list_item_snils.setText(item.SNILS);
            if_patient_list_item_ferzl.setText(item.ferslExtId);

            // The position is captured when the row is bound, so a tap reports that value even if
            // the list has changed since.
            if_patient_list_item.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    listener.onClick(position, 0);
                }
            });
            if_patient_list_item_apply.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Sends 99 instead of 0 so the listener can act on the apply button separately
                    // from a plain selection of the card.
                    listener.onClick(position, 99);
                }
            });
        }
    }
}
