/*
 * Feeds a RecyclerView with CallInfo.Diagn entries, one row per entry, each showing the entry's
 * MKB value in a disabled EditView. The list is filled through setItems, which appends, and
 * emptied through clearItems, and both redraw every row. The click listener must be set with
 * setOnItemClickListener before the first rows are created, because each holder copies the
 * listener when it is built. Both the row and its EditView carry the holder as their tag, so the
 * listener can tell which row was hit.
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

public class DiagAdapter extends RecyclerView.Adapter<DiagAdapter.DiagHolder> {
    /**
     * Backing list; it is never replaced, only appended to and cleared.
     */
    private List<CallInfo.Diagn> Diags = new ArrayList<>();
    private View.OnClickListener mOnItemClickListener;

    @Override
    public DiagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edcf_diag_list_item, parent, false);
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
     * Appends rather than replaces: two calls with two entries each give four rows, so call
     * clearItems first to replace the contents.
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
        public EditView edcf_diag_list_osl1_mkb;

        public DiagHolder(View itemView) {
            super(itemView);

            edcf_diag_list_osl1_mkb = itemView.findViewById(R.id.edcf_diag_list_osl1_mkb);
            edcf_diag_list_osl1_mkb.requestFocus();
            edcf_diag_list_osl1_mkb.setEnable(false);
            edcf_diag_list_osl1_mkb.setTag(this);
            edcf_diag_list_osl1_mkb.setAllOnClick(mOnItemClickListener, this);

            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(CallInfo.Diagn item) {
            edcf_diag_list_osl1_mkb.setText(item.MKB);
        }
    }
}
