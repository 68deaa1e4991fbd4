/*
 * Binds the dialog's entry list to a RecyclerView, one row per element showing its name and a
 * CheckView with its tick state. The adapter keeps the list reference it was given, so the dialog
 * filters and ticks by mutating that list and then calling setData. When a row's CheckView is
 * toggled, the holder maps the row position to the element's id and passes the id and new state to
 * the CheckElementListener; the adapter itself never writes the check flag.
 */
package com.ixretix.adis.dialogs.medics;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.medical_list.Medics;
import com.ixretix.adis.views.CheckView;

import java.util.ArrayList;

public class  OperationDialogAdapter extends RecyclerView.Adapter<OperationDialogAdapter.OperationRVAdapterHolder>
{


    ArrayList<OperationElement> array1;
    ArrayList<OperationElement> array;
    CheckElementListener listener;
    /**
     * Stores only the list reference, so changes made to that list elsewhere appear after setData.
     */
    public OperationDialogAdapter(ArrayList<OperationElement> array, ArrayList<Medics> operation__list) {
        this.array = array;
    }


    /**
     * Must be set before the RecyclerView creates rows: each holder captures the listener passed
     * to its constructor, so a later call does not reach existing holders.
     */
    public void setCheckElementListener( CheckElementListener listener) {
        this.listener = listener;
    }



    public ArrayList<OperationElement> getItems() {
        return array;
    }

    @Override
    public OperationDialogAdapter.OperationRVAdapterHolder onCreateViewHolder(ViewGroup parent,
                                                                              int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.operation_rv_item, parent, false);
        return  new OperationRVAdapterHolder(view,  listener  );
    }


    public OperationElement getItem(int position)  {
        return array.get(position);
    }


    @Override
    public void onBindViewHolder(final OperationDialogAdapter.OperationRVAdapterHolder holder, int position) {
        holder.bind(array.get(position));
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return array.size() ;
    }


    /**
     * Rebinds every row from the list's current contents.
     */
    public void setData(  ){

        LogClass.LogToView2(new Object(){},"01 array.size1 = "+array.size());
        notifyDataSetChanged();


    }

    public class OperationRVAdapterHolder extends RecyclerView.ViewHolder {

        public TextView  operationtext;
        public CheckView operationcheck;

        /**
         * Row text is 25*height/600 px and the CheckView gets 43*height/600; with a height of 1200
         * that is 50 and 86.
         */
        public OperationRVAdapterHolder(View view, CheckElementListener listener) {
            super(view);
            Typeface font= LoadActiviti.font;
            operationtext =(TextView) view.findViewById(R.id.operationRV_text);
            operationtext.setTypeface(font);
            int textsize1 =  25;
            int textsize2 =  43;
            int textsize =  textsize1*MyApplication.getHeight()/600;
            int textsize21 =  textsize2*MyApplication.getHeight()/600;
            operationtext.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);

            operationcheck =(CheckView) view.findViewById(R.id.operationRV_check);
            operationcheck. setTextSize(textsize21);

            view.setTag(this);
            operationcheck.setCheckViewListener(new CheckView.CheckViewListener() {
                @Override
                public void onCheck(Object tag, boolean check) {
                    // getLayoutPosition indexes the list as laid out, and getItems() returns that
                    // same list, so the element found is the one this row shows. Its id rather
                    // than the position is reported so the dialog can find it after filtering.
                    int position = getLayoutPosition();
                    LogClass.LogToView2(new Object(){},"position: "+position);

                    if ( listener!=null ) listener.oncheck(  getItems().get(position).id   , check) ;

                }

                @Override
                public void onCheckID(Object tag, boolean checked, String ID)
                {

                }
            });

        }

        /**
         * Rows are recycled, so both the text and the tick must be set on every bind.
         */
        public void bind (OperationElement item) {
            operationtext.setText(item.name);
            operationcheck.setCheck( item.check );



        }

    }
    public interface CheckElementListener {
        void oncheck(int id, boolean check);
    }

    /**
     * One selectable entry: name is shown and searched, id is its index in its JSON group, adisid
     * is copied into Medics.kod, and check is the tick state shared by adapter and dialog.
     */
    public static class OperationElement {

        String name    ;
         int id ;
         String adisid  ;
        String form;
         boolean check ;

        /**
         * Default element with -1 sentinels for id and code, and no tick.
         */
        OperationElement ()
        {
            name    = "";
            id    = -1;
            adisid    = "-1";
            form="";
            check = false;
        }
        OperationElement (String name_, int id_,   String adisid_, String form_)
        {
            check = false;
            this.id = id_;
            this.adisid  = adisid_;
            this.form = form_;
            this.name = name_;
        }
    }



}
