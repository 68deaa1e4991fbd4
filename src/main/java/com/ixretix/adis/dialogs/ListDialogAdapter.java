/*
 * Adapts a String array to ListView rows, one list_item_small view per string, using the app font
 * and a text size scaled to the given height. The array must not be null before the list asks for
 * a count.
 */
package com.ixretix.adis.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class ListDialogAdapter extends BaseAdapter{

		String[] array;
		int screenHeight;
		TextView tv;

		public ListDialogAdapter(Context ctx, String[] array, int screenHeight) {
			this.array = array;
			this.screenHeight = screenHeight;
	    }

	    @Override
	    public int getCount() {
	    	return array.length;
	    }

	    @Override
	    public Object getItem(int position) {
	    	return array[position];
	    }

	    @Override
	    public long getItemId(int position) {
	    	// Every row reports id 0, so ids do not tell rows apart.
	    	return 0;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        String s = (String) getItem(position);

	        View q = convertView;
	        if (q == null) {
	            q = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_small, parent, false);
	            tv = (TextView) q.findViewById(R.id.itemhosp_small);

	            // The TextView is kept as the row's tag, so a recycled convertView skips
	            // findViewById.
	            q.setTag(tv);

	        }
	        else
	            tv = (TextView) q.getTag();

		    Typeface font = MyApplication.font;

	        tv.setTypeface(font);
	        tv.setText(s);

	        // 30/600 of the height in integer pixels: 1200 gives 60 px.
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight * 30 / 600);
	        return q;
	    }

}
