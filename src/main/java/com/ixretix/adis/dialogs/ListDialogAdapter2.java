/*
 * Adapts a list of Directory.Medsr records to ListView rows using the medics_add_list_item layout,
 * with one inflater taken from the context at construction. Each row shows a record's kod, name
 * and izm in three text views with the app font.
 */
package com.ixretix.adis.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixretix.adis.Directory;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import java.util.ArrayList;

public class ListDialogAdapter2 extends BaseAdapter {

    ArrayList<Directory.Medsr> Medsrs;
    int screenHeight;
    TextView tv;
    LayoutInflater lInflater;
    /**
     * These fields hold only the views of the row bound most recently.
     */
    TextView kod, type, name;

    public ListDialogAdapter2(Context ctx, int screenHeight, ArrayList<Directory.Medsr> Medsrs) {
        this.Medsrs = Medsrs;
        this.screenHeight = screenHeight;
        lInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return Medsrs.size();
    }

    @Override
    public Object getItem(int position) {
        return Medsrs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Typeface font = MyApplication.font;

        View q = convertView;
        // A view is inflated only when no recycled one is passed in; the three text views are
        // looked up again on every call because no holder is kept.
        if (q == null) {
            q = lInflater.inflate(R.layout.medics_add_list_item, parent, false);
        }

        Directory.Medsr medsr = (Directory.Medsr) getItem(position);

        kod = (TextView) q.findViewById(R.id.medics_add_list_item_kod);
        type = (TextView) q.findViewById(R.id.medics_add_list_item_type);
        name = (TextView) q.findViewById(R.id.medics_add_list_item_name);

        kod.setTypeface(font);
        type.setTypeface(font);
        name.setTypeface(font);

        kod.setText(medsr.kod);
        name.setText(medsr.name);
        // izm is shown in the view with the type id.
        type.setText(medsr.izm);

        return q;
    }


}
