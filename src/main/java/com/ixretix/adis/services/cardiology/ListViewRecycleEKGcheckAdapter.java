/*
 * Shows cardiograms as rows with a check mark so the user can pick several, with the number capped
 * by a SelectionLimitChecker. The check state is stored on each item's cardiogram through
 * setEnable, not in the view, so bind restores it with isEnable whenever a row is recycled. The
 * holder resolves its item by bound position when an event arrives, and an optional
 * OnEkgActionListener hears taps on the whole row. The adapter keeps the caller's list, so
 * setItems and clearItems mutate it.
 */
package com.ixretix.adis.services.cardiology;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.services.cardiology.model.Author;
import com.ixretix.adis.services.cardiology.model.CardiogramItem;
import com.ixretix.adis.views.CheckView;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Адаптер списка кардиограмм с отметкой выбора
 */
public class ListViewRecycleEKGcheckAdapter extends RecyclerView.Adapter<ListViewRecycleEKGcheckAdapter.ListViewRecycleEKGcheckHolder>{
    /**
     * Becomes the caller's list in both constructors, and holders index into it by bound position.
     */
    private List<CardiogramItem> Items = new ArrayList<>();

    private final OnEkgActionListener listener;

    public interface OnEkgActionListener {
        void onCardiogramClick(CardiogramItem ekg);
    }


    /**
     * Asked only when a row is being checked; returning false undoes the check and shows a toast.
     * Unchecking never consults it.
     */
    public interface SelectionLimitChecker {
        boolean canSelectMore();
    }

    private final SelectionLimitChecker limitChecker;

    private View.OnClickListener mOnItemClickListener;

    /**
     * Without a listener, tapping a row does nothing; only the check mark reacts.
     */
    public ListViewRecycleEKGcheckAdapter(List<CardiogramItem> items, SelectionLimitChecker checker) {
        this.Items = items;
        this.listener = null;
        this.limitChecker = checker;

        // Logs the initial item count; a null list would throw here.
        LogClass.LogToView(new Object () {},"Items = " + Items.size());
    }

    public ListViewRecycleEKGcheckAdapter(List<CardiogramItem> items, SelectionLimitChecker checker, final OnEkgActionListener listener) {
        this.Items = items;
        this.listener = listener;
        this.limitChecker = checker;

        LogClass.LogToView(new Object () {},"Items = " + Items.size());
    }

    @NonNull
    @Override
    public ListViewRecycleEKGcheckAdapter.ListViewRecycleEKGcheckHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ekg_history_list_ekg_item, parent, false);
        return new ListViewRecycleEKGcheckAdapter.ListViewRecycleEKGcheckHolder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewRecycleEKGcheckHolder holder, int position) {
        final CardiogramItem ekg = Items.get(position);
        holder.bind(ekg);
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Appends to the current items, so repeated calls without clearItems accumulate duplicates,
     * and redraws every row.
     */
    public void setItems(Collection<CardiogramItem> mitems) {
        Items.addAll(mitems);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void clearItems() {
        Items.clear();
        notifyDataSetChanged();
    }

    public CardiogramItem getItem(int position) {
        return Items.get(position);
    }

    public class ListViewRecycleEKGcheckHolder extends RecyclerView.ViewHolder{

        TextView ekg_history_list_ekg_item_date;
        TextView ekg_history_list_ekg_item_doctor;
        TextView ekg_history_list_ekg_item_itog;
        TextView ekg_history_list_ekg_item_date_title;
        TextView ekg_history_list_ekg_item_doctor_title;
        TextView ekg_history_list_ekg_item_itog_title;
        CheckView checkView;

        /**
         * Sizing and listeners are set once per created view and survive recycling; everything
         * item-specific is read through getCurrentItem when an event arrives.
         */
        public ListViewRecycleEKGcheckHolder(View itemView){
            super(itemView);

            ekg_history_list_ekg_item_date = itemView.findViewById(R.id.ekg_history_list_ekg_item_date);
            ekg_history_list_ekg_item_date_title = itemView.findViewById(R.id.ekg_history_list_ekg_item_date_title);
            ResizeTvEv rs = new ResizeTvEv(ekg_history_list_ekg_item_date_title,ekg_history_list_ekg_item_date);
            rs.setHeight2(MyApplication.height2,MyApplication.height1);

            ekg_history_list_ekg_item_doctor = itemView.findViewById(R.id.ekg_history_list_ekg_item_doctor);
            ekg_history_list_ekg_item_doctor_title = itemView.findViewById(R.id.ekg_history_list_ekg_item_doctor_title);
            ResizeTvEv rs1 = new ResizeTvEv(ekg_history_list_ekg_item_doctor_title,ekg_history_list_ekg_item_doctor);
            rs1.setHeight2(MyApplication.height2,MyApplication.height1);

            ekg_history_list_ekg_item_itog =  itemView.findViewById(R.id.ekg_history_list_ekg_item_itog);
            ekg_history_list_ekg_item_itog_title = itemView.findViewById(R.id.ekg_history_list_ekg_item_itog_title);
            ResizeTvEv rs2 = new ResizeTvEv(ekg_history_list_ekg_item_itog_title,ekg_history_list_ekg_item_itog);
            rs2.setHeight2(MyApplication.height2,MyApplication.height1);

            checkView = itemView.findViewById(R.id.ekg_history_list_ekg_item_check);

            itemView.setOnClickListener(v -> {
                CardiogramItem item = getCurrentItem();
                // listener is null when the two-argument constructor was used, so this check is
                // required.
                if (item != null && listener != null) {
                    listener.onCardiogramClick(item);
                }
            });

            checkView.setCheckViewListener(new CheckView.CheckViewListener() {
                @Override
                public void onCheck(Object value, boolean isChecked) {

                    // Проверка на null
                    CardiogramItem item = getCurrentItem();
                    // Ignores checks on an unbound row or on an item without a cardiogram, since
                    // there is nothing to record the state on.
                    if (item == null || item.getCardiogram() == null) return;

                    // When canSelectMore returns false, the new mark is undone and the enable flag
                    // keeps its previous value; with a null checker any number of rows may be
                    // checked.
                    if (isChecked && limitChecker != null && !limitChecker.canSelectMore()) {
                        checkView.setCheck(false); // Сбрасываем обратно
                        // The count in the message comes from the configuration's compareCount,
                        // not from limitChecker, so the two must agree for the text to be right.
                        new ToastMessage(itemView.getContext(),"Нельзя выбрать более " + MyApplication.getDC().services.cardiology.compareCount + " кардиограмм").show();
                    } else {
                        // Both checking and unchecking land here; the flag on the cardiogram is
                        // what bind reads back when the row is redrawn.
                        item.getCardiogram().setEnable(isChecked);
                    }
                }

                @Override
                public void onCheckID(Object value, boolean isChecked, String customID) {

                }
            });


        }

        private CardiogramItem getCurrentItem()
        {
            // NO_POSITION comes back while the holder is not bound to a position, for example
            // after its item was removed and before the layout updates.
            int pos = getBindingAdapterPosition();

            // check if item still exists
            if(pos == RecyclerView.NO_POSITION)
                return null;

            return Items.get(pos);
        }



        public void bind(CardiogramItem item){
            // All three texts are cleared first because the view may be recycled from another row.
            ekg_history_list_ekg_item_date.setText("");
            ekg_history_list_ekg_item_doctor.setText("");
            ekg_history_list_ekg_item_itog.setText("");
            // Items without a cardiogram are shown unchecked with empty fields, which matches
            // onCheck ignoring them.
            if (item.getCardiogram() != null) {

                // Restores the mark from the model so a recycled view does not keep the previous
                // row's state.
                checkView.setCheck(item.getCardiogram().isEnable());

                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm");
                String strDate = item.getCardiogram().getAcquisitionTime().format(formatter);
                ekg_history_list_ekg_item_date.setText(strDate);
                // Only the first conclusion and its first author are used. An exception while
                // reading them is swallowed, and the doctor and result fields not yet set stay
                // empty.
                try {
                    if (!item.getConclusions().isEmpty()) {
                        if (!item.getConclusions().get(0).getAuthors().isEmpty()) {
                            Author author = item.getConclusions().get(0).getAuthors().get(0);
                            // Surname, first name and patronymic separated by single spaces; a
                            // null part appears as the text null.
                            String name = author.getSurname() + " " + author.getFirstName() + " " + author.getPatronymic();
                            ekg_history_list_ekg_item_doctor.setText(name);
                        }
                        ekg_history_list_ekg_item_itog.setText(item.getConclusions().get(0).getRecommendation());
                    }
                } catch (Exception ex) {

                }
            } else {
                checkView.setCheck(false);
            }
        }


    }
}
