/*
 * Lists Workplace entries in a RecyclerView, one row per item inflated from
 * getcurentworkplaceitem, showing the organization, the structural group and a composed position
 * line. setItems appends to the backing list and refreshes it. getItem returns the entry at a
 * position, so a click handler can map a row back to its Workplace. Holders take the adapter's
 * click listener when they are created and store themselves as the row's tag.
 */
package com.ixretix.adis.SEMD;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.Employees.Workplace;
import com.ixretix.adis.Tools.ResizeTvEv;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WorkplaceRecycleAdapter extends RecyclerView.Adapter<WorkplaceRecycleAdapter.WorkplaceRecycleHolder> {
    /**
     * Backing list for the item count, binding and getItem. setItems only appends, and nothing
     * here ever empties it.
     */
    List<Workplace> Items = new ArrayList<>();

    /**
     * Copied into each holder by its constructor, so it must be set before the list is first laid
     * out.
     */
    private View.OnClickListener mOnItemClickListener;

    @NonNull
    @Override
    public WorkplaceRecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.getcurentworkplaceitem, parent, false);
        return new WorkplaceRecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkplaceRecycleHolder holder, int position) {
        holder.bind(Items.get(position));
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    public void setItems(Collection<Workplace> Items) {
        this.Items.addAll(Items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public class WorkplaceRecycleHolder extends RecyclerView.ViewHolder {
        TextView get_workplace_item_org;
        TextView get_workplace_item_org_title;
        TextView get_workplace_item_podr;
        TextView get_workplace_item_podr_title;
        TextView get_workplace_item_dolz;
        TextView get_workplace_item_dolz_title;

        public WorkplaceRecycleHolder(View view) {
            super(view);
            // Shared height from MyApplication, passed to each title and value ResizeTvEv pair
            // through setHeight0304.
            int height50 = MyApplication.height50;

            get_workplace_item_org = view.findViewById(R.id.get_workplace_item_org);
            get_workplace_item_org_title = view.findViewById(R.id.get_workplace_item_org_title);
            new ResizeTvEv(get_workplace_item_org_title, get_workplace_item_org)
                    .setHeight0304(height50);
            get_workplace_item_podr = view.findViewById(R.id.get_workplace_item_podr);
            get_workplace_item_podr_title = view.findViewById(R.id.get_workplace_item_podr_title);
            new ResizeTvEv(get_workplace_item_podr_title, get_workplace_item_podr)
                    .setHeight0304(height50);
            get_workplace_item_dolz = view.findViewById(R.id.get_workplace_item_dolz);
            get_workplace_item_dolz_title = view.findViewById(R.id.get_workplace_item_dolz_title);
            new ResizeTvEv(get_workplace_item_dolz_title, get_workplace_item_dolz)
                    .setHeight0304(height50);

            // With the holder as the tag, the listener can recover the holder from the clicked row
            // view.
            view.setTag(this);
            view.setOnClickListener(mOnItemClickListener);
        }

        public void bind(Workplace workplaceItem) {
            get_workplace_item_org.setText(workplaceItem.getMedOrgName());
            get_workplace_item_podr.setText(workplaceItem.getStructGroupName());
            // Builds "specialization(employmentType)". A card id that is neither null nor the text
            // "null" is prefixed in brackets, so specialization "A", type "B" and card id "7" give
            // "[7] A(B)". A null specialization or type appears as "null" through string
            // concatenation.
            String Dolz = workplaceItem.getSpecialization() + "(" + workplaceItem.getEmploymentType() + ")";
            if ((workplaceItem.getCardId() != null) && !workplaceItem.getCardId().equals("null")) {
                Dolz = "[" + (workplaceItem.getCardId()) + "] " + Dolz;
            }
            get_workplace_item_dolz.setText(Dolz);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount minus one.
     */
    public Workplace getItem(int position) {
        return Items.get(position);
    }
}
