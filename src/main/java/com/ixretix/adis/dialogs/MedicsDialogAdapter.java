/*
 * Supplies rows for a list of CallInfo.Medsrd items, each showing kod, name with izm in
 * parentheses, and MKOL. Tapping the MKOL field opens a TextDialog seeded with its current text; a
 * non-empty result replaces both the shown text and the item's MKOL, while an empty one leaves
 * them unchanged. The count_open flag and currentPosition are shared by all rows, so one edit runs
 * at a time.
 */
package com.ixretix.adis.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

import java.util.ArrayList;

public class MedicsDialogAdapter extends BaseAdapter {
	LayoutInflater lInflater;
	ArrayList<CallInfo.Medsrd> Medics;
	TextView kod;
	TextView kol;
	TextView name;

	int screenHeight;
	int screenWidth;

	int currentPosition;
	int count_open = 0;

	public MedicsDialogAdapter(Context context, ArrayList<CallInfo.Medsrd> _Medics, int _screenHeight, int _screenWidth) {
		Medics= _Medics;
		screenHeight= _screenHeight;
		screenWidth= _screenWidth;
		lInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	View.OnClickListener onClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v){
			// The tag holds the row position set in getView; it is kept in a field because the
			// result arrives later in onReturn.
			currentPosition = (int)v.getTag();

			LogClass.LogToView(new Object() {}, "Текущая позиция: "+ currentPosition);
			// count_open is 1 while a TextDialog is pending, so taps on any row are ignored until
			// onReturn sets it back to 0.
			if(count_open==0) {

				final TextView tv = (TextView) v;
				count_open = 1;
				LogClass.LogToView(new Object() {}, "Нажато поле количества медикамента");
				TextDialog td = new TextDialog(v.getContext(), 5, tv.getText().toString(),1);
				td.setTextDialogListener(new TextDialog.TextDialogListener() {
					@Override
					public void onReturn(String Result) {
						LogClass.LogToView(new Object() {}, "Результат ввода количества медикамента: " + Result);

						if(!Result.equals("")) {
							tv.setText(Result);
							CallInfo.Medsrd dd;
							dd = (CallInfo.Medsrd) getItem(currentPosition);
							dd.MKOL = Result;
						}
						count_open=0;
					}
				});
				td.show();
				// The window is sized after show to 80% of the width and 70% of the height; for
				// 1024 by 600 that is 819 by 420.
				td.getWindow().setLayout(new Double(screenWidth * 0.8).intValue(), new Double(screenHeight * 0.7).intValue());
			}
		}
	};


	// кол-во элементов
	@Override
	public int getCount() {
		return Medics.size();
	}

	// элемент по позиции
	@Override
	public Object getItem(int position) {
		return Medics.get(position);
	}

	// id по позиции
	@Override
	public long getItemId(int position) {
		return 0;
	}

	// пункт списка
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		
		Typeface font = MyApplication.font;

		if (view == null) {
			view = lInflater.inflate(R.layout.medics_call_list_item, parent, false);
		}

		CallInfo.Medsrd dd;

		dd = (CallInfo.Medsrd) getItem(position);

		kod = (TextView) view.findViewById(R.id.medics_call_list_item_kod);
		kod.setTypeface(font);

		kol = (TextView) view.findViewById(R.id.medics_call_list_item_kol);
		kol.setTypeface(font);

		name = (TextView) view.findViewById(R.id.medics_call_list_item_name);
		name.setTypeface(font);

		kod.setText(dd.Med.kod);
		name.setText(dd.Med.name+" ("+dd.Med.izm+")");
		kol.setText(dd.MKOL);
		// Rows are recycled, so the tag and listener are set again on every call to keep the tag
		// equal to this row's position.
		kol.setTag(position);
		kol.setOnClickListener(onClickListener);

		return view;
	}
}
