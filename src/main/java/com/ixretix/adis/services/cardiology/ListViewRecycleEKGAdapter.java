/*
 * Shows a list of CardiogramItem records, one row per item, each with its acquisition time, the
 * first conclusion's author and recommendation, plus accept and view buttons. The adapter holds
 * the item list, and each holder reads from it by its bound position, so button clicks reach
 * OnEkgActionListener with the item the row shows at that moment. setOnItemClickListener only
 * affects holders created after the call, because each holder reads the listener once in its
 * constructor.
 */
package com.ixretix.adis.services.cardiology;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.services.cardiology.model.Author;
import com.ixretix.adis.services.cardiology.model.CardiogramItem;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Адаптер списка кардиограмм с кнопками просмотра и принятия
 */
public class ListViewRecycleEKGAdapter extends RecyclerView.Adapter<ListViewRecycleEKGAdapter.ListViewRecycleEKGHolder> {

    /**
     * Shared by the adapter and every holder; after construction it is the very list passed in, so
     * setItems and clearItems change the caller's list too.
     */
    private List<CardiogramItem> Items = new ArrayList<>();

    private final OnEkgActionListener listener;

    /**
     * Receives the row's current item when its view or accept button is pressed; it is not called
     * when the row has no bound position.
     */
    public interface OnEkgActionListener {
        void onViewClick(CardiogramItem ekg);
        void onAcceptClick(CardiogramItem ekg);
    }

    private View.OnClickListener mOnItemClickListener;

    /**
     * Stores the list reference rather than a copy; a null list would fail at the first
     * getItemCount.
     */
    public ListViewRecycleEKGAdapter(List<CardiogramItem> items, OnEkgActionListener listener) {
        this.Items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ListViewRecycleEKGAdapter.ListViewRecycleEKGHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_recycle_ekg_item_layout, parent, false);
        return new ListViewRecycleEKGHolder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewRecycleEKGAdapter.ListViewRecycleEKGHolder holder, int position) {
        final CardiogramItem ekg = Items.get(position);
        holder.bind(ekg);
    }

    @Override
    public int getItemCount() {
        return Items.size();
    }

    /**
     * Appends rather than replaces, so calling it twice without clearItems shows duplicates; then
     * redraws all rows.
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

    public class ListViewRecycleEKGHolder extends RecyclerView.ViewHolder {

        TextView ekg_list_item_date;
        TextView ekg_list_item_doctor;
        TextView ekg_list_item_itog;
        TextView ekg_list_item_date_title;
        TextView ekg_list_item_doctor_title;
        TextView ekg_list_item_itog_title;
        Button list_ekg_btn_accept;
        Button list_ekg_btn_view;

        public ListViewRecycleEKGHolder(View itemView) {
            super(itemView);
            // Runs once per created view, not per bind, so listeners and sizing set here are
            // reused as the RecyclerView recycles the row for other positions.
            Typeface font_awesome = LoadActiviti.font;

            ekg_list_item_date = itemView.findViewById(R.id.ekg_list_item_date);
            ekg_list_item_date_title = itemView.findViewById(R.id.ekg_list_item_date_title);
            ResizeTvEv rs = new ResizeTvEv(ekg_list_item_date_title,ekg_list_item_date);
            rs.setHeight2(MyApplication.height2,MyApplication.height1);

            ekg_list_item_doctor = itemView.findViewById(R.id.ekg_list_item_doctor);
            ekg_list_item_doctor_title = itemView.findViewById(R.id.ekg_list_item_doctor_title);
            ResizeTvEv rs1 = new ResizeTvEv(ekg_list_item_doctor_title,ekg_list_item_doctor);
            rs1.setHeight2(MyApplication.height2,MyApplication.height1);

            ekg_list_item_itog =  itemView.findViewById(R.id.ekg_list_item_itog);
            ekg_list_item_itog_title = itemView.findViewById(R.id.ekg_list_item_itog_title);
            ResizeTvEv rs2 = new ResizeTvEv(ekg_list_item_itog_title,ekg_list_item_itog);
            rs2.setHeight2(MyApplication.height2,MyApplication.height1);

            list_ekg_btn_accept = itemView.findViewById(R.id.list_ekg_btn_accept);
            list_ekg_btn_view = itemView.findViewById(R.id.list_ekg_btn_view);

            list_ekg_btn_accept.setTypeface(font_awesome);
            // Text size scales with the screen height: a height of 1200 px gives 1200*25/600 = 50
            // px.
            list_ekg_btn_accept.setTextSize(TypedValue.COMPLEX_UNIT_PX, (MyApplication.getHeight()*25/600));
            // These assignments are replaced by the lambdas below, since a view keeps a single
            // click listener; mOnItemClickListener ends up only on the row itself.
            list_ekg_btn_accept.setOnClickListener(mOnItemClickListener);

            list_ekg_btn_view.setTypeface(font_awesome);
            list_ekg_btn_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (MyApplication.getHeight()*25/600));
            list_ekg_btn_view.setOnClickListener(mOnItemClickListener);

            // The item is looked up at click time, not captured in bind, so the callback gets
            // whatever item the recycled row shows now.
            list_ekg_btn_accept.setOnClickListener(v -> {
                CardiogramItem item = getCurrentItem();
                if (item != null) {
                    listener.onAcceptClick(item);
                }
            });

            list_ekg_btn_view.setOnClickListener(v -> {
                CardiogramItem item = getCurrentItem();
                if (item != null) {
                    listener.onViewClick(item);
                }
            });

            // Lets a handler given only the row view get this holder back through getTag.
            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);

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
            // Day.month.year with 24-hour time; the time formatting sits outside the try below.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.uuuu HH:mm");
            String strDate = item.getCardiogram().getAcquisitionTime().format(formatter);
            ekg_list_item_date.setText(strDate);
            // Only the first conclusion and its first author are shown. Any exception while
            // reading them is swallowed, and fields not yet set stay blank.
            ekg_list_item_doctor.setText("");
            ekg_list_item_itog.setText("");
            try{
                if(!item.getConclusions().isEmpty()){
                    if(!item.getConclusions().get(0).getAuthors().isEmpty()){
                        Author author = item.getConclusions().get(0).getAuthors().get(0);
                        // Parts are joined with single spaces; a null part prints as the text
                        // null.
                        String name = author.getSurname() + " " + author.getFirstName() + " " + author.getPatronymic();
                        ekg_list_item_doctor.setText(name);
                    }
                    ekg_list_item_itog.setText(item.getConclusions().get(0).getRecommendation());
                }
            }catch (Exception ex){

            }
        }
    }
}
