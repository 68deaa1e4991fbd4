/*
 * Shows hospitalization Rule objects in a RecyclerView, one check_rules_item_layout row per rule
 * with its organization code, organization name and comment. The adapter creates holders, and each
 * holder binds a Rule's text and reports taps on its root view to the CheckRulesAdapterListener
 * given at construction. Because the holder is an inner class, it reads the adapter's rules list
 * and listener directly.
 */
package com.ixretix.adis.services.HospitalizationRules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.services.HospitalizationRules.model.Rule;

import java.util.List;

public class CheckRulesAdapter
        extends RecyclerView.Adapter<CheckRulesAdapter.CheckRulesAdapterHolder>{

    List<Rule> rules;
    CheckRulesAdapterListener listener;

    /**
     * rules must be non-null, since its size is read at once for the log line, and the list is
     * kept by reference, so later changes to it show up in the rows.
     */
    public CheckRulesAdapter(List<Rule> rules, CheckRulesAdapterListener listener){
        this.rules = rules;
        this.listener = listener;
        LogClass.LogToView(new Object() {}, "Items = "+this.rules.size());
    }

    @NonNull
    @Override
    public CheckRulesAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.check_rules_item_layout, parent, false);
        return new CheckRulesAdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckRulesAdapterHolder holder, int position) {
        Rule item = rules.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return rules.size();
    }

    /**
     * Holds the root and six text views of one row. The constructor looks them up once and wires
     * sizing and the click handler, and bind only swaps the text when the row is reused.
     */
    public class CheckRulesAdapterHolder extends RecyclerView.ViewHolder{
        RelativeLayout check_rules_item_root;
        TextView check_rules_item_rgsp;
        TextView check_rules_item_rgsp_hosp;
        TextView check_rules_item_comm;
        TextView check_rules_item_rgsp_title;
        TextView check_rules_item_rgsp_hosp_title;
        TextView check_rules_item_comm_title;

        public CheckRulesAdapterHolder(@NonNull View itemView) {
            super(itemView);
            check_rules_item_root = itemView.findViewById(R.id.check_rules_item_root);
            check_rules_item_rgsp = itemView.findViewById(R.id.check_rules_item_rgsp);
            check_rules_item_rgsp_title = itemView.findViewById(R.id.check_rules_item_rgsp_title);
            // Each ResizeTvEv pairs a title view with its value view and receives
            // MyApplication.height2 and height1 through setHeight2.
            ResizeTvEv responsiveTextView2 = new ResizeTvEv(check_rules_item_rgsp_title, check_rules_item_rgsp);
            responsiveTextView2.setHeight2(MyApplication.height2, MyApplication.height1);
            check_rules_item_rgsp_hosp = itemView.findViewById(R.id.check_rules_item_rgsp_hosp);
            check_rules_item_rgsp_hosp_title = itemView.findViewById(R.id.check_rules_item_rgsp_hosp_title);
            ResizeTvEv responsiveTextView3 = new ResizeTvEv(check_rules_item_rgsp_hosp_title, check_rules_item_rgsp_hosp);
            responsiveTextView3.setHeight2(MyApplication.height2, MyApplication.height1);
            check_rules_item_comm = itemView.findViewById(R.id.check_rules_item_comm);
            check_rules_item_comm_title = itemView.findViewById(R.id.check_rules_item_comm_title);
            ResizeTvEv responsiveTextView4 = new ResizeTvEv(check_rules_item_comm_title, check_rules_item_comm);
            responsiveTextView4.setHeight2(MyApplication.height2, MyApplication.height1);
            // The click handler is set once per holder, so it looks up the rule at click time
            // instead of capturing the first one bound; a recycled row therefore reports the rule
            // it currently shows.
            check_rules_item_root.setOnClickListener(v -> {
                Rule item = getCurrentItem();
                if(item != null ){
                    listener.onCheckRule(item);
                }

            });
        }

        @Nullable
        private Rule getCurrentItem() {
            // NO_POSITION comes back when the holder is not bound to an adapter position, such as
            // while its row is being removed; the null result then turns the click into a no-op.
            int position = getBindingAdapterPosition();
            if(position == RecyclerView.NO_POSITION) {
                return null;
            }
            return rules.get(position);
        }
        public void bind(Rule item){
            check_rules_item_rgsp.setText(item.getMedicalOrganizationRgsp());
            check_rules_item_rgsp_hosp.setText(item.getMedicalOrganizationName());
            check_rules_item_comm.setText(item.getComment());
        }
    }

    public interface CheckRulesAdapterListener{
        void onCheckRule(Rule rule);
    }
}
