/*
 * Declares a RecyclerView adapter with its own nested ViewHolder type. Its create, bind and count
 * methods are left empty or return fixed values, and the count is always zero, so it shows no
 * rows.
 */
package com.ixretix.adis.SEMD.CallList;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SEMDCallListVPAdapter extends RecyclerView.Adapter<SEMDCallListVPAdapter.ViewHolder> {
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View vi) {
            super(vi);
        }
    }
}
