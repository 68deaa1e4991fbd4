/*
 * Lists CallInfo.Diagn entries in a RecyclerView, one disabled EditView per row showing the
 * entry's KOD value, where DiagAdapter shows MKB for the same type. Each holder copies the single
 * item listener as it is built and attaches it to both the EditView and the row, which are both
 * tagged with the holder. For that reason setOnItemClickListener must be called before rows are
 * created. setItems appends and clearItems empties, and each redraws all rows.
 */
package com.ixretix.adis.edcf_Fragments.DiagList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OslAdapter extends RecyclerView.Adapter<OslAdapter.DiagHolder> {
    private List<CallInfo.Diagn> Diags = new ArrayList<>();
    private View.OnClickListener mOnItemClickListener;

    @Override
    public DiagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edcf_sop_list_item, parent, false);
        return new DiagHolder(v);
    }

    @Override
    public void onBindViewHolder(DiagHolder holder, int position) {
        CallInfo.Diagn item = Diags.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return Diags.size();
    }

    /**
     * Two calls with three entries each leave six rows, because nothing is removed first.
     */
    public void setItems(Collection<CallInfo.Diagn> mDiags) {
        Diags.addAll(mDiags);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void clearItems() {
        Diags.clear();
        notifyDataSetChanged();
    }

    public class DiagHolder extends RecyclerView.ViewHolder {
        public EditView edcf_diag_list_osl_mkb;

        public DiagHolder(View itemView) {
            super(itemView);
            edcf_diag_list_osl_mkb = itemView.findViewById(R.id.edcf_diag_list_osl_mkb);
            edcf_diag_list_osl_mkb.setEnable(false);
            edcf_diag_list_osl_mkb.setTag(this);
            edcf_diag_list_osl_mkb.setAllOnClick(mOnItemClickListener, this);

            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(CallInfo.Diagn item) {
            edcf_diag_list_osl_mkb.setText(item.KOD);
        }
    }
}
