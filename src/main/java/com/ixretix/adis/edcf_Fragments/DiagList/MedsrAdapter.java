/*
 * Shows CallInfo.Medsrd entries in a RecyclerView, each row holding three EditViews for the
 * medicine's name, its MKOL value and its TIME value. Each field has its own click listener: the
 * name field and the row use the item listener, the col field uses the Kol listener and the time
 * field uses the Time listener. All three listeners are read when a holder is built, so their
 * setters must be called before the list first creates rows. setItems appends, clearItems empties,
 * and both refresh every row.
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

public class MedsrAdapter extends RecyclerView.Adapter<MedsrAdapter.DiagHolder> {
    private List<CallInfo.Medsrd> Medsr = new ArrayList<>();
    private View.OnClickListener mOnItemClickListener;
    /**
     * These are read by each holder's constructor, so changing them later does not reach holders
     * already created.
     */
    private View.OnClickListener mOnKolClickListener, mOnTimeClickListener;

    @Override
    public DiagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.edcf_medsr_list_item, parent, false);
        return new DiagHolder(v);
    }

    @Override
    public void onBindViewHolder(DiagHolder holder, int position) {
        CallInfo.Medsrd item = Medsr.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return Medsr.size();
    }

    /**
     * Appends to the existing entries; call clearItems first to replace them.
     */
    public void setItems(Collection<CallInfo.Medsrd> mDiags) {
        Medsr.addAll(mDiags);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setOnKolClickListener(View.OnClickListener itemClickListener) {
        this.mOnKolClickListener = itemClickListener;
    }

    public void setOnTimeClickListener(View.OnClickListener itemClickListener) {
        this.mOnTimeClickListener = itemClickListener;
    }

    public void clearItems() {
        Medsr.clear();
        notifyDataSetChanged();
    }

    public class DiagHolder extends RecyclerView.ViewHolder {
        public EditView edcf_medsr_list_name, edcf_medsr_list_col, edcf_medsr_list_time;

        public DiagHolder(View itemView) {
            super(itemView);
            edcf_medsr_list_name =itemView.findViewById(R.id.edcf_medsr_list_name);
            edcf_medsr_list_col =itemView.findViewById(R.id.edcf_medsr_list_col);
            edcf_medsr_list_time =itemView.findViewById(R.id.edcf_medsr_list_time);

            // Only the name field is disabled; the col and time fields are left as inflated.
            edcf_medsr_list_name.setEnable(false);
            edcf_medsr_list_name.setTag(this);
            edcf_medsr_list_col.setTag(this);

            edcf_medsr_list_name.setAllOnClick(mOnItemClickListener, this);

            edcf_medsr_list_col.setAllOnClick(mOnKolClickListener, this);

            edcf_medsr_list_time.setAllOnClick(mOnTimeClickListener, this);

            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(CallInfo.Medsrd item) {
            // item.Med must be non-null, because its name is read directly.
            edcf_medsr_list_name.setText(item.Med.name);
            edcf_medsr_list_col.setText(item.MKOL);
            edcf_medsr_list_time.setText(item.TIME);
        }
    }
}
