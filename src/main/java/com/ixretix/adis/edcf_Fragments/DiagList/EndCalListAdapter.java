/*
 * Lists CallInfo records in a RecyclerView, each row showing the call number pair, the date and
 * time, the surname and name, and the street address with an optional apartment. EndCalListHolder
 * pairs every value TextView with its title through ResizeTvEv and attaches the click listener it
 * reads when built, so setOnItemClickListener has to run before rows are created. Items can be
 * appended with setItems, emptied with clearItems or swapped as a whole with filterList. Each of
 * these calls redraws the whole list.
 */
package com.ixretix.adis.edcf_Fragments.DiagList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;

import java.util.ArrayList;
import java.util.Collection;

public class EndCalListAdapter extends RecyclerView.Adapter<EndCalListAdapter.EndCalListHolder> {
    /**
     * Package-private and reassigned by filterList, so it may refer to a list owned by the caller.
     */
    ArrayList<CallInfo> call_list_value = new ArrayList<>();
    private View.OnClickListener mOnItemClickListener;

    @Override
    public EndCalListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ecl_item_layout, parent, false);
        return new EndCalListHolder(v);
    }

    @Override
    public void onBindViewHolder(EndCalListHolder holder, int position) {
        CallInfo item = call_list_value.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return call_list_value.size();
    }

    public void setItems(Collection<CallInfo> mDiags) {
        call_list_value.addAll(mDiags);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void clearItems() {
        call_list_value.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed list itself instead of a copy, so later setItems or clearItems calls also
     * change the caller's list, and row positions follow that list.
     */
    public void filterList(ArrayList<CallInfo> filteredName) {
        call_list_value = filteredName;
        notifyDataSetChanged();
    }

    public class EndCalListHolder extends RecyclerView.ViewHolder {
        TextView ecl_item_callN;
        TextView ecl_item_callN_title;
        TextView ecl_item_date, ecl_item_date_title;
        TextView ecl_item_name, ecl_item_name_title;
        TextView ecl_item_adres, ecl_item_adres_title;

        public EndCalListHolder(View itemView) {
            super(itemView);
            ecl_item_callN = itemView.findViewById(R.id.ecl_item_callN);
            ecl_item_callN_title = itemView.findViewById(R.id.ecl_item_callN_title);
            ResizeTvEv reCalN = new ResizeTvEv(ecl_item_callN_title, ecl_item_callN);
            reCalN.setHeight1(MyApplication.height1);

            ecl_item_date = itemView.findViewById(R.id.ecl_item_date);
            ecl_item_date_title = itemView.findViewById(R.id.ecl_item_date_title);
            ResizeTvEv reDate = new ResizeTvEv(ecl_item_date_title, ecl_item_date);
            reDate.setHeight1(MyApplication.height1);

            ecl_item_name_title = itemView.findViewById(R.id.ecl_item_name_title);
            ecl_item_name = itemView.findViewById(R.id.ecl_item_name);
            ResizeTvEv reName = new ResizeTvEv(ecl_item_name_title, ecl_item_name);
            reName.setHeight1(MyApplication.height1);

            ecl_item_adres = itemView.findViewById(R.id.ecl_item_adres);
            ecl_item_adres_title = itemView.findViewById(R.id.ecl_item_adres_title);
            ResizeTvEv reAdres = new ResizeTvEv(ecl_item_adres_title, ecl_item_adres);
            reAdres.setHeight1(MyApplication.height1);

            // The holder tags let the shared listener find the row from whichever child was
            // tapped; ecl_item_callN gets the tag but no listener of its own.
            ecl_item_callN.setTag(this);
            ecl_item_date.setTag(this);
            ecl_item_name.setTag(this);
            ecl_item_adres.setTag(this);

            ecl_item_date.setOnClickListener(mOnItemClickListener);
            ecl_item_name.setOnClickListener(mOnItemClickListener);
            ecl_item_adres.setOnClickListener(mOnItemClickListener);

            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(CallInfo item) {
            // The two numbers are joined by a slash, so NUMV 15 and NGOD 7 show as 15/7.
            ecl_item_callN.setText(item.NUMV + "/" + item.NGOD);
            ecl_item_date.setText(item.adisDateToString(item.DPRM) + " " + item.TPRM);
            ecl_item_name.setText(item.FAM + " " + item.IMYA);
            // KVAR must not be null here. An empty KVAR drops the apartment part: ULIC Main, DOM 5
            // and KVAR 12 show as Main, д. 5, кв. 12, while an empty KVAR shows Main, д. 5.
            if (item.KVAR.length() > 0) {
                ecl_item_adres.setText(item.ULIC + ", д. " + item.DOM + ", кв. " + item.KVAR);
            } else {
                ecl_item_adres.setText(item.ULIC + ", д. " + item.DOM);
            }
        }
    }
}
