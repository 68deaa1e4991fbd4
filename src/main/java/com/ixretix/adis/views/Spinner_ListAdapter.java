/*
 * List adapter that draws each string of a fixed array as a row in the app font, at a pixel text
 * size the caller gives. SpinnerView creates a new one each time its items or filter change.
 */
package com.ixretix.adis.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class Spinner_ListAdapter  extends  ArrayAdapter<String>{
 private final Context context;
 private final String[] values;
 private Typeface tf;
 private   float ts=10;


public Spinner_ListAdapter(Context context, String[] values, float ts)
{
    super(context, R.layout.list_item_small,R.id.itemhosp_small, values );
   this.context = context;
   this.values = values;
   this.tf=MyApplication.font;
   this.ts=ts;
}

/**
 * Inflates a new row on each call without using convertView. The row text comes from values, the
 * same array the base adapter uses for its items and count, and each shown value is also printed
 * to standard output.
 */
@Override
 public View getView(int position, View convertView, ViewGroup parent) 
 {
  LayoutInflater inflater = (LayoutInflater) context
      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View rowView = inflater.inflate(R.layout.list_item_small, parent, false);
    TextView textView = (TextView) rowView.findViewById(R.id.itemhosp_small);
    textView.setTypeface(tf);
    
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ts );
    textView.setText(values[position]);
    
    String s = values[position];
    System.out.println(s);
  return rowView;
 }
}
