/*
 * Shows a list of call cards in a RecyclerView, one row per CallCard inflated from
 * semd_callcard_list_item. The adapter owns the list that rows are bound from: setItems appends to
 * it, clearItems empties it and filterList swaps in another list object, and each of these then
 * refreshes the whole list. Each holder looks up its views once, pairs every value view with its
 * title in a ResizeTvEv, and takes the adapter's click listener when it is created. bind then
 * fills the text, picks which status block to show, and colors the row and its status cells.
 */
package com.ixretix.adis.SEMD;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.CallList.CallListParams;
import com.ixretix.adis.Tools.ResizeTvEv;
import com.ixretix.adis.util.Utils;

import java.util.ArrayList;
import java.util.Collection;

public class SEMDCallListAdapter extends RecyclerView.Adapter<SEMDCallListAdapter.SEMDCallListAdapterHolder> {
    /**
     * Backing list for getItemCount and onBindViewHolder. filterList replaces this reference, so
     * after that call the adapter reads the caller's own list.
     */
    ArrayList<CallCard> callCard_value=new ArrayList<>();


    /**
     * Read only inside the holder constructor, so it must be set before the RecyclerView creates
     * holders. Holders built earlier keep the listener, possibly null, that they saw.
     */
    private View.OnClickListener mOnItemClickListener;

    @NonNull
    @Override
    public SEMDCallListAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.semd_callcard_list_item, parent, false);
        return new SEMDCallListAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SEMDCallListAdapterHolder holder, int position) {
        holder.bind(callCard_value.get(position));
    }

    @Override
    public int getItemCount() {
        return callCard_value.size();
    }

    /**
     * Appends rather than replaces, so passing the same collection twice shows every card twice.
     * Call clearItems first to reload.
     */
    public void setItems(Collection<CallCard> callCard) {
        callCard_value.addAll(callCard);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public void clearItems() {
        this.callCard_value.clear();
        notifyDataSetChanged();
    }

    /**
     * RecyclerView reuses a holder for different cards, so bind sets every text, visibility and
     * color on each call instead of relying on the layout's defaults.
     */
    public class SEMDCallListAdapterHolder extends RecyclerView.ViewHolder {
        TextView scl_item_call_status;
        TextView scl_item_call_status_title;
        TextView scl_item_callN;
        TextView scl_item_callN_title;
        TextView scl_item_date;
        TextView scl_item_date_title;
        TextView scl_item_result;
        TextView scl_item_result_title;
        TextView scl_item_name;
        TextView scl_item_name_title;
        TextView scl_item_adres;
        TextView scl_item_adres_title;
        TextView scl_item_status;
        TextView scl_item_status2;
        TextView scl_item_status_title;
        RelativeLayout list_item_all;
        private final Drawable list_item_all_default_bg;

        public SEMDCallListAdapterHolder(View view) {
            super(view);
            // Shared height value from MyApplication, handed to each ResizeTvEv pairing below.
            int height1 = MyApplication.height1;

            scl_item_callN = view.findViewById(R.id.scl_item_callN);
            scl_item_callN_title = view.findViewById(R.id.scl_item_callN_title);
            ResizeTvEv resizeTvEv_callN = new ResizeTvEv(scl_item_callN_title, scl_item_callN);
            resizeTvEv_callN.setHeight1(height1);

            scl_item_date = view.findViewById(R.id.scl_item_date);
            scl_item_date_title = view.findViewById(R.id.scl_item_date_title);
            ResizeTvEv resizeTvEv_Date = new ResizeTvEv(scl_item_date_title, scl_item_date);
            resizeTvEv_Date.setHeight1(height1);

            scl_item_result = view.findViewById(R.id.scl_item_result);
            scl_item_result_title = view.findViewById(R.id.scl_item_result_title);
            ResizeTvEv resizeTvEv_result = new ResizeTvEv(scl_item_result_title, scl_item_result);
            resizeTvEv_result.setHeight1(height1);

            scl_item_name = view.findViewById(R.id.scl_item_name);
            scl_item_name_title = view.findViewById(R.id.scl_item_name_title);
            ResizeTvEv resizeTvEv_patinetName = new ResizeTvEv(scl_item_name_title, scl_item_name);
            resizeTvEv_patinetName.setHeight1(height1);

            scl_item_adres = view.findViewById(R.id.scl_item_adres);
            scl_item_adres_title = view.findViewById(R.id.scl_item_adres_title);
            ResizeTvEv resizeTvEv_adres = new ResizeTvEv(scl_item_adres_title, scl_item_adres);
            resizeTvEv_adres.setHeight1(height1);

            scl_item_adres = view.findViewById(R.id.scl_item_adres);
            scl_item_adres_title = view.findViewById(R.id.scl_item_adres_title);
            ResizeTvEv resizeTvEv_address = new ResizeTvEv(scl_item_adres_title, scl_item_adres);
            resizeTvEv_address.setHeight1(height1);

            scl_item_status = view.findViewById(R.id.scl_item_status);
            scl_item_status2 = view.findViewById(R.id.scl_item_status2);
            scl_item_status_title = view.findViewById(R.id.scl_item_status_title);
            // The single status title is paired with both status cells, since bind may show one
            // status or two under it.
            new ResizeTvEv(scl_item_status_title, scl_item_status)
                    .setHeight1(height1);
            new ResizeTvEv(scl_item_status_title, scl_item_status2)
                    .setHeight1(height1);

            list_item_all =view.findViewById(R.id.list_item_all);
            // Kept so that bind can restore the layout's own background on a reused row that was
            // painted red for case status 5.
            list_item_all_default_bg = list_item_all.getBackground();

            // The holder is stored as the tag so that a shared listener can call getTag on the
            // clicked view and find which row was tapped.
            scl_item_callN.setTag(this);
            scl_item_date.setTag(this);
            scl_item_name.setTag(this);
            scl_item_adres.setTag(this);
            scl_item_result.setTag(this);

            scl_item_date.setOnClickListener(mOnItemClickListener);
            scl_item_name.setOnClickListener(mOnItemClickListener);
            scl_item_adres.setOnClickListener(mOnItemClickListener);
            scl_item_result.setOnClickListener(mOnItemClickListener);
            view.setTag(this);
            view.setOnClickListener(mOnItemClickListener);

            // Together with the newline replacement in bind, this keeps the result text to a
            // single line.
            scl_item_result.setMaxLines(1);
        }

        /**
         * getResult, get110status and get114status must not return null, because replace and
         * equals are called on their values.
         */
        public void bind( CallCard cardItem ) {
            scl_item_callN.setText(cardItem.adisId);
            scl_item_date.setText(cardItem.getNormDate());
            scl_item_name.setText(cardItem.patinetName);
            scl_item_adres.setText(cardItem.address);

            // Computed for every card but shown only in the two case-status branches.
            final String caseStatusStr = CallListParams.getTextCaseStatus(cardItem.caseStatus);
            final String statusL = cardItem.get110status();
            final String statusR = cardItem.get114status();
            String result = cardItem.getResult();
            // Multi-line results are flattened, so "a\nb" becomes "a b".
            result = result.replace("\n", " ");
            scl_item_result.setText(result);

            //Отрисовываем статус случая
            if (Utils.intInArray(cardItem.caseStatus
                    , new int[]{0 , 3, 5, 6, 7, 8, 9, 10, 11})){

                // Reached for case statuses 0, 3, 5 and 6 to 11. Status 1 takes the next branch
                // only when check110 is false. Every other value, for example 2, 4, or 1 with
                // check110 true, shows the two document statuses 110/у and 114/у instead.
                LogClass.LogToView2(
                        new Object() {}
                        , "+++++++++++++++++"+caseStatusStr+"+++++++++++++++++");
                scl_item_status_title.setText("Статус случая".toUpperCase());
                scl_item_status.setText(caseStatusStr);
                // Hidden here because a reused row may still show it from a card that had two
                // statuses.
                scl_item_status2.setVisibility(View.GONE);
            }else if (cardItem.caseStatus == 1 && !cardItem.check110()){
                scl_item_status_title.setText("Статус случая".toUpperCase());
                scl_item_status2.setVisibility(View.GONE);
                scl_item_status.setText(caseStatusStr);
            }else{
                //отрисовываем два статуса ДС
                scl_item_status_title.setText("Статус документа".toUpperCase());
                // Made visible again for the same reuse reason.
                scl_item_status2.setVisibility(View.VISIBLE);
                scl_item_status.setText("110/у: "+statusL);
                scl_item_status2.setText("114/у: "+statusR);
            }

            //расскрашиваем строку и, если нужно, ставим бекграунд
            if (cardItem.caseStatus == 5){
                // Only case status 5 gets the red row drawable. Every other status restores the
                // saved default, otherwise a reused red row would stay red.
                list_item_all.setBackgroundResource(R.drawable.list_item_red);

            } else {
                list_item_all.setBackground(list_item_all_default_bg);
            }

            // Colors are resolved on each bind from the row's context.
            final int adis_green = ContextCompat.
                    getColor(itemView.getContext(),
                            R.color.adis_green);
            final int adis_orage_casestatus = ContextCompat.
                    getColor(itemView.getContext(),
                            R.color.adis_orage_casestatus);
            final int white = ContextCompat.
                    getColor(itemView.getContext(),
                            R.color.white);
            final int adis_red_casestatus = ContextCompat.
                    getColor(itemView.getContext(),
                            R.color.adis_red_casestatus);
            // Both cells are colored from the document statuses even when the branch above shows
            // case status text in scl_item_status. Unmatched text, including an empty string,
            // gives white, which clears colors left on a reused row. For example, statusL
            // "возвращен" paints the cell with adis_red_casestatus.
            if (statusL.equals("зарегистрирован")) scl_item_status.setBackgroundColor(adis_green );
            else if (statusL.equals("отправлен в РЭМД")) scl_item_status.setBackgroundColor(adis_orage_casestatus );
            else if (statusL.equals("возвращен")) scl_item_status.setBackgroundColor(adis_red_casestatus );
            else scl_item_status.setBackgroundColor(white);

            // Same mapping applied to statusR for the 114/у cell, even while that cell is hidden.
            if (statusR.equals("зарегистрирован")) scl_item_status2.setBackgroundColor(adis_green );
            else if (statusR.equals("отправлен в РЭМД")) scl_item_status2.setBackgroundColor(adis_orage_casestatus );
            else if (statusR.equals("возвращен")) scl_item_status2.setBackgroundColor(adis_red_casestatus );
            else scl_item_status2.setBackgroundColor(white);

        }
    }

    /**
     * Stores the given list itself and not a copy, so later changes the caller makes to it appear
     * after the next refresh. A following setItems then appends into the caller's list.
     */
    public void filterList(ArrayList<CallCard> filterlist) {
        callCard_value = filterlist;
        notifyDataSetChanged();
    }
    /**
     * Returns the live backing list, so edits made through it change what is shown without any
     * notify call.
     */
    public ArrayList<CallCard> getFilterList() {
        return callCard_value;
    }
}
