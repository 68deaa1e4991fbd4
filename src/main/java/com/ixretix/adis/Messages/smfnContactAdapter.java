package com.ixretix.adis.Messages;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import java.util.List;

/**
 * Contact list of the service messages tab (КАРДИОЛОГИЯ, ИНФОРМАТОР): one row per label, the
 * selected row highlighted, a tap reports its position and label.
 */
public class smfnContactAdapter extends RecyclerView.Adapter<smfnContactAdapter.ViewHolder> {
    private List<String> data;
    private OnItemClickListener listener;
    private int selectedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public smfnContactAdapter(List<String> data, OnItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.smfn_contact_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = data.get(position);
        holder.contactListItem.setText(item);
        holder.contactListItem.setTypeface(MyApplication.font);
        holder.contactListItem.setAllCaps(true);
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && listener != null)
                listener.onItemClick(pos, data.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<String> newData) {
        data = newData;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int position) {
        int previousSelectedPosition = selectedPosition;
        selectedPosition = position;
        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition);
        }
        if (selectedPosition != previousSelectedPosition) {
            notifyItemChanged(selectedPosition);
        }
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView contactListItem;

        public ViewHolder(View itemView) {
            super(itemView);
            contactListItem = itemView.findViewById(R.id.contactListItem);
        }
    }
}
