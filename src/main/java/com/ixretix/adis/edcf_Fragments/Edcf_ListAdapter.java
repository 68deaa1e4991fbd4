/*
 * An ArrayAdapter that shows each string of values in a list_item_small row, set in the
 * application font. The font is read from MyApplication once, when the adapter is built.
 */
package com.ixretix.adis.edcf_Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class Edcf_ListAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;
    private Typeface tf;

    public Edcf_ListAdapter(Context context, String[] values) {
        super(context, R.layout.list_item_small, R.id.itemhosp_small, values);
        this.context = context;
        this.values = values;
        tf = MyApplication.font;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row instead of reusing convertView, so no row carries text or
        // typeface from a previous position.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_item_small, parent, false);
        TextView textView = (TextView) rowView.findViewById(R.id.itemhosp_small);
        textView.setTypeface(tf);
        // Text comes from the array passed in, not from the ArrayAdapter's own list, so adapter
        // add or remove calls don't change what is shown.
        textView.setText(values[position]);
        String s = values[position];
        System.out.println(s);

        return rowView;
    }
}
