/*
 * Shows a titled list of strings in a RecyclerView and reports the user's choice through
 * ListDialogListener. The constructor stores the list and title, then init inflates the layout,
 * sizes the title and buttons from MyApplication's height, builds the tap and long-press handlers
 * and hands them with the list to a ListViewRecycleAdapterString. A tap passes the item's string
 * to the listener and closes the dialog, while the clear and close buttons pass fixed markers. A
 * long press asks for confirmation and stores the pressed text under "defprinter" in the
 * "cardPrinters" preferences.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.edcf_Fragments.ListViewRecycleAdapterString;

import java.util.ArrayList;

public class ListDialogTitle extends Dialog implements View.OnClickListener {
	
	public interface ListDialogListener {
		public void onReturn(String Result);
	}
	
	/**
	 * init resets this to null, so setListDialogListener must be called after construction and
	 * before any tap, because the handlers call it without a null check.
	 */
	private ListDialogListener listener;

	public int screen_width; 
	public int screen_height;
	
	String result;
	TextView list_dialog_list_title;

	RelativeLayout list_all;

	Button close_btn;
	Button clear_btn;

	ListView list_view;

	ArrayList<String> arrayListVaue = new ArrayList<String>();
	String array[];

	ArrayAdapter<String> adapter;

	ListDialogAdapter ad;

	String title;
	String resultItem;
	TextView list_item;

	ListViewRecycleAdapterString recycleAdapter;
	RecyclerView list_dialog_recycle;

	View.OnClickListener onItemClickListener;	
	View.OnLongClickListener onLongClickListener;

	@Override
	protected void onStart() {
		super.onStart();
		WindowManager.LayoutParams params;
		// Runs on each start and stretches the window to LoadActiviti.screen_width, keeping its
		// height; with no window there is nothing to size, so it returns.
		Window w = getWindow();
		if(w == null)	{	return;	}
		params = w.getAttributes();
		params.width = LoadActiviti.screen_width;
		w.setAttributes(params);
	}

	public ListDialogTitle(Context context, ArrayList<String> _arrayList, String _title) {
		super(context);
		// Both fields must be set before init, because init reads the title and the list.
		arrayListVaue = _arrayList;
		title = _title;
		init();
	}

	public void setListDialogListener(ListDialogListener _listener) {
		listener = _listener;
	}

	void init() {
		listener = null;
		Typeface font = MyApplication.font;

		// The no-title feature has to be requested before setContentView adds content to the
		// window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 setContentView(R.layout.list_dialog_string_layout);

		setCanceledOnTouchOutside(false);
		
		list_dialog_list_title = findViewById(R.id.list_dialog_list_title);
		list_dialog_list_title.setTypeface(font);
		list_dialog_list_title.setText(title);
		
		close_btn = (Button) findViewById(R.id.list_dialog_close_btn);
		close_btn.setTypeface(font);
		
		clear_btn = (Button) findViewById(R.id.list_dialog_clear_btn);
		clear_btn.setTypeface(font);

		close_btn.setOnClickListener(this);
		clear_btn.setOnClickListener(this);

		list_all = (RelativeLayout) findViewById(R.id.list_dialog_all);

		list_view = (ListView) findViewById(R.id.list_dialog_list_view);
		list_dialog_recycle = (RecyclerView) findViewById(R.id.list_dialog_recycle);

		resultItem = "";
			
        close_btn.requestFocus();
		int height = MyApplication.getHeight();
		
		try {
			ad = new ListDialogAdapter(getContext(), array, height);
		} catch (Exception e) { LogClass.LogToView(new Object() {}, "Ошибка при создании адаптера " + e.getMessage()); }

		// Sizes are in pixels, scaled from 35 px at a height of 600; the integer division runs
		// before the float cast, so a height of 1000 gives 35000/600 = 58, not 58.33.
		clear_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((height*35)/600));
		close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((height*35)/600));
		list_dialog_list_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((height*35)/600));

		onItemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Expects the adapter to store each row's ViewHolder as the clicked view's tag;
				// getAdapterPosition maps it to the index in the item list.
				int position = ((RecyclerView.ViewHolder)v.getTag()).getAdapterPosition();

				String str = recycleAdapter.getItem(position);
				resultItem = recycleAdapter.getItem(position);

				LogClass.LogToView(new Object() {}, "Выделен элемент: " + position + "; значение: [" + str + "] ");
				
				listener.onReturn(resultItem);
				dismiss();
			}
		};

		onLongClickListener = new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {

				// The cast assumes the long-pressed view is a TextView; its visible text is the
				// name stored as the default printer.
				final String prnname = ((TextView) v).getText().toString();
				LogClass.LogToView(new Object() {}, "onLongClick value = "+prnname);

				new AdisAlertDialog(getContext(),
						"Назначить принтер \"" + prnname + "\" принтером по-умолчанию?",
						new AdisAlertDialog.AdisAlertDialogListener(){
							@Override
							public void onOk(){
								// apply updates the preferences in memory at once and writes to
								// disk in the background, reporting no disk errors.
								SharedPreferences spf = getContext().getSharedPreferences("cardPrinters", Context.MODE_PRIVATE);
								try {
									spf.edit().putString("defprinter", prnname).apply();
									LogClass.LogToView(new Object() {}, "Сохранили принтер по-умолчанию: " + prnname);
								}catch(Exception e){LogClass.LogToView(new Object() {}, "ошибка при записи принтера по-умолчанию: " + e);}
								dismiss();
							}
							@Override
							public void onCancel(){
								dismiss();
							}
						}).show();
				// Returning true consumes the long press so the ordinary click handler does not
				// also fire.
				return true;
			};
		};

		// Must run after both handler fields are assigned above, since the adapter receives their
		// current values here; called earlier it would get null handlers.
		setRecycleAdapter();
	}

	private void setRLParams(View v, int height, int width) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();

		if ((height > 0) && (width > 0)) {
			params.height = height;
			params.width = width;
		} else {
			if (width == 0) {
				params.height = height;
			}
			if (height == 0) {
				params.width = width;
			}
		}
		v.setLayoutParams(params);
	}

	private void setLLParams(View v, int height, int width) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();

		if ((height > 0) && (width > 0)) {
			params.height = height;
			params.width = width;
		} else {
			if (width == 0) {
				params.height = height;
			}
			if (height == 0) {
				params.width = width;
			}
		}
		v.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		// The buttons report markers instead of an item, "--1" for clear and "--2" for close, so
		// callers must tell them apart from real list values.
		switch (v.getId()) {
			case R.id.list_dialog_clear_btn :{
				listener.onReturn("--1");
				dismiss();
				break;
			}
			case R.id.list_dialog_close_btn :{
				listener.onReturn("--2");
				dismiss();
				break;
			}
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	void setRecycleAdapter() {
		LogClass.LogToView(new Object() {}, "setEdcfDiagAddSop начало");

		list_dialog_recycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		recycleAdapter = new ListViewRecycleAdapterString();
		list_dialog_recycle.setAdapter(recycleAdapter);

		recycleAdapter.setOnItemClickListener(onItemClickListener);
		recycleAdapter.setOnLongClickListener(onLongClickListener);

		arrayListVaue.size();

		recycleAdapter.clearItems();
		recycleAdapter.setItems(arrayListVaue);
		LogClass.LogToView(new Object() {}, "setEdcfDiagAddSop конец");
	}

}
