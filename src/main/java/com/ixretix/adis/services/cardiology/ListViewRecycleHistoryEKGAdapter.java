/*
 * Shows a list of cardiogram history records, one row per record, and reports row actions to an
 * onHistoryEkgActionListener. Each row's text comes from the record's transfer call, and each row
 * holds its own inner list of that record's cardiograms, built with
 * ListViewRecycleEKGcheckAdapter. Every one of those inner adapters gets the same limitChecker
 * from this adapter. Click handlers are attached once, when a holder is created. They find the
 * clicked record at click time through the holder's current adapter position, so a recycled row
 * always reports the record it shows now.
 */
package com.ixretix.adis.services.cardiology;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.services.cardiology.model.CardiogramItem;
import com.ixretix.adis.services.cardiology.model.HistoryCardiogramItem;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListViewRecycleHistoryEKGAdapter extends RecyclerView.Adapter<ListViewRecycleHistoryEKGAdapter.ListViewRecycleHistoryEKGHolder> {

    /**
     * The constructor replaces this empty default with the caller's list. setItems and clearItems
     * therefore change that same list object, and binding and clicks read from it.
     */
    private List<HistoryCardiogramItem> Items = new ArrayList<HistoryCardiogramItem>();
    private final onHistoryEkgActionListener listener;
    private final ListViewRecycleEKGcheckAdapter.SelectionLimitChecker limitChecker;
    /**
     * This field is read only while a holder is being constructed. Calling setOnItemClickListener
     * therefore affects only rows whose holders are created after the call.
     */
    private View.OnClickListener mOnItemClickListener;


    public ListViewRecycleHistoryEKGAdapter(List<HistoryCardiogramItem> Items, onHistoryEkgActionListener listener, ListViewRecycleEKGcheckAdapter.SelectionLimitChecker limitChecker) {
        this.Items = Items;
        this.listener = listener;
        this.limitChecker = limitChecker;
    }

    @NonNull
    @Override
    public ListViewRecycleHistoryEKGHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_recycle_ekg_history_item_layout, parent, false);
        return new ListViewRecycleHistoryEKGHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ListViewRecycleHistoryEKGHolder holder, int position) {
        HistoryCardiogramItem item = Items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Appends rather than replaces, so passing the same records twice shows them twice; call
     * clearItems first to replace the contents. notifyDataSetChanged then redraws every row.
     */
    public void setItems(Collection<HistoryCardiogramItem> ekgs) {
        Items.addAll(ekgs);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener (View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void clearItems() {
        Items.clear();
        notifyDataSetChanged();
    }

    /**
     * Positions match adapter positions; an index outside 0..getItemCount()-1 throws from
     * List.get.
     */
    public HistoryCardiogramItem getItem(int position) {
        return Items.get(position);
    }

    /**
     * The view and accept buttons call onViewClick and onAcceptClick, the compare button calls
     * onCompareCallClick, and a tap in a row's inner cardiogram list calls
     * onSingleCardiogramClick.
     */
    public interface onHistoryEkgActionListener {
        void onViewClick(HistoryCardiogramItem item);
        void onAcceptClick(HistoryCardiogramItem item);
        void onCompareCallClick(HistoryCardiogramItem item);
        void onSingleCardiogramClick(CardiogramItem cardiogramItems);
    }

    /**
     * The constructor runs once per recycled view and only finds views and wires handlers. bind
     * runs for every record shown, so the handlers must not capture a record.
     */
    public class ListViewRecycleHistoryEKGHolder extends RecyclerView.ViewHolder {

        TextView
           ekg_history_list_item_callnum
        , ekg_history_list_item_callnum_title
        , ekg_history_list_item_povd
        , ekg_history_list_item_povd_title
        , ekg_history_list_item_team
        , ekg_history_list_item_team_title
        , ekg_history_list_item_smp
        , ekg_history_list_item_smp_title
        , ekg_history_list_item_diagn
        , ekg_history_list_item_diagn_title;

        ImageButton ekg_history_list_item_comapre_btn;

        Button list_ekg_btn_accept;
        Button list_ekg_btn_view;

        ListViewRecycleEKGcheckAdapter adapter;

        // Cardiogram list of this row
        RecyclerView ekg_history_list_ekg_list;

        public ListViewRecycleHistoryEKGHolder(@NonNull View itemView) {
            super(itemView);

            Typeface font = MyApplication.font;

            ekg_history_list_item_callnum = itemView.findViewById(R.id.ekg_history_list_item_callnum);
            ekg_history_list_item_callnum_title = itemView.findViewById(R.id.ekg_history_list_item_callnum_title);
            // Each ResizeTvEv pairs a title view with its value view and applies the app-wide
            // height2 and height1 values once, at creation.
            ResizeTvEv re0 = new ResizeTvEv(ekg_history_list_item_callnum_title, ekg_history_list_item_callnum);
            re0.setHeight2(MyApplication.height2, MyApplication.height1);

            ekg_history_list_item_povd = itemView.findViewById(R.id.ekg_history_list_item_povd);
            ekg_history_list_item_povd_title = itemView.findViewById(R.id.ekg_history_list_item_povd_title);
            ResizeTvEv re1 = new ResizeTvEv(ekg_history_list_item_povd_title, ekg_history_list_item_povd);
            re1.setHeight2(MyApplication.height2, MyApplication.height1);

            ekg_history_list_item_team = itemView.findViewById(R.id.ekg_history_list_item_team);
            ekg_history_list_item_team_title = itemView.findViewById(R.id.ekg_history_list_item_team_title);
            ResizeTvEv re2 = new ResizeTvEv(ekg_history_list_item_team_title, ekg_history_list_item_team);
            re2.setHeight2(MyApplication.height2, MyApplication.height1);

            ekg_history_list_item_smp = itemView.findViewById(R.id.ekg_history_list_item_smp);
            ekg_history_list_item_smp_title = itemView.findViewById(R.id.ekg_history_list_item_smp_title);
            ResizeTvEv re3 = new ResizeTvEv(ekg_history_list_item_smp_title, ekg_history_list_item_smp);
            re3.setHeight2(MyApplication.height2, MyApplication.height1);

            ekg_history_list_item_diagn = itemView.findViewById(R.id.ekg_history_list_item_diagn);
            ekg_history_list_item_diagn_title = itemView.findViewById(R.id.ekg_history_list_item_diagn_title);
            ResizeTvEv re4 = new ResizeTvEv(ekg_history_list_item_diagn_title, ekg_history_list_item_diagn);
            re4.setHeight2(MyApplication.height2, MyApplication.height1);

            ekg_history_list_item_comapre_btn = itemView.findViewById(R.id.ekg_history_list_item_comapre_btn);
            // The button starts hidden, so its handler runs only if something later makes the
            // button visible.
            ekg_history_list_item_comapre_btn.setVisibility(View.GONE);


            ekg_history_list_item_comapre_btn.setOnClickListener(v -> {
                HistoryCardiogramItem item = getCurrentItem();
                if (item != null && listener != null) {
                    listener.onCompareCallClick(item);
                }
            });

            ekg_history_list_ekg_list = itemView.findViewById(R.id.ekg_history_list_ekg_list);

            list_ekg_btn_accept = itemView.findViewById(R.id.list_ekg_history_btn_accept);
            list_ekg_btn_view = itemView.findViewById(R.id.list_ekg_history_btn_view);

            list_ekg_btn_accept.setTypeface(font);
            // The text size is in pixels and scales with the screen height; for example, a height
            // of 1200 gives 1200 * 25 / 600 = 50 px.
            list_ekg_btn_accept.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getHeight()*  25 / 600);
            list_ekg_btn_accept.setOnClickListener(mOnItemClickListener);

            list_ekg_btn_view.setTypeface(font);
            list_ekg_btn_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyApplication.getHeight()*  25 / 600);
            list_ekg_btn_view.setOnClickListener(mOnItemClickListener);

            list_ekg_btn_accept.setOnClickListener(view -> {
                HistoryCardiogramItem item = getCurrentItem();
                if (item != null) {
                    listener.onAcceptClick(item);
                }
            });

            list_ekg_btn_view.setOnClickListener(view -> {
               HistoryCardiogramItem item = getCurrentItem();
               if (item != null) {
                   listener.onViewClick(item);
               }
            });

            // The tag lets a shared click listener get this holder back from the view. The item
            // listener is the one set when the holder was created, and may be null.
            this.itemView.setTag(this);
            this.itemView.setOnClickListener(mOnItemClickListener);
        }

        /**
         * Reading the position at click time keeps the result correct after rows move or are
         * recycled. While the row is being removed or an update is pending, the position is
         * NO_POSITION, so this returns null and the click is ignored.
         */
        private HistoryCardiogramItem getCurrentItem() {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return null;
            }
            return Items.get(position);
        }

        @SuppressLint("SetTextI18n")
        public void bind(HistoryCardiogramItem item){
            // Every text comes from getTransferCall(), so that call and its call time must be
            // non-null. For example, day number 15 and year number 7 give "15/7 от " followed by
            // the call time in day.month.year hours:minutes form. A null part is concatenated as
            // the text "null".
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm");
            String s_starttime = (item.getTransferCall().getCallTime().format(formatter));

            String ekg_history_list_item_callnum_string = item.getTransferCall().getDayNumber() + "/" + item.getTransferCall().getYearNumber() + " " + "от" + " " + s_starttime;
            String ekg_history_list_item_smp_string = item.getTransferCall().getBrigadeNumber() + " " + item.getTransferCall().getBrigadeProfile();
            String ekg_history_list_item_team_string = String.valueOf(item.getTransferCall().getBrigadeSmp());
            String ekg_history_list_item_diagn_string = item.getTransferCall().getDiagnosis()+" "+item.getTransferCall().getDiagnosisDescription();
            String ekg_history_list_item_povd_string = item.getTransferCall().getReason()+" "+item.getTransferCall().getReasonDescription();

            ekg_history_list_item_callnum.setText(ekg_history_list_item_callnum_string);
            ekg_history_list_item_smp.setText(ekg_history_list_item_team_string);
            ekg_history_list_item_team.setText(ekg_history_list_item_smp_string);
            ekg_history_list_item_povd.setText(ekg_history_list_item_povd_string);
            ekg_history_list_item_diagn.setText(ekg_history_list_item_diagn_string);

            // The inner cardiogram list is rebuilt on every bind, so a recycled row never keeps
            // the previous record's cardiograms.
            setAdapter(item);
        }


            /**
             * Each call creates a new layout manager and a new inner adapter, replacing those of
             * the previous record. A tap on a cardiogram is passed on only when a listener exists.
             */
            void setAdapter(HistoryCardiogramItem item) {
                ekg_history_list_ekg_list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
                adapter = new ListViewRecycleEKGcheckAdapter(
                        item.getCardiograms(),
                        limitChecker,
                        cardiogramItem -> {
                            if (listener != null) listener.onSingleCardiogramClick(cardiogramItem);
                        }
                );
                ekg_history_list_ekg_list.setAdapter(adapter);
            }
    }
}
