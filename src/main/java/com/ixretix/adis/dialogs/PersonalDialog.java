/*
 * Edits five values in a dialog, four in text fields and POL in a two-button radio group holding
 * "М" or "Ж", and hands them back through PersonalDialogListener. The constructor stores the
 * starting values, inflates the layout, fills the fields and sizes text and rows in pixels from
 * MyApplication's screen height. OK reads the fields back and reports them; close reports five
 * empty strings. Both buttons dismiss the dialog.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class PersonalDialog extends Dialog implements View.OnClickListener{

	public interface PersonalDialogListener {
		public void onReturn(String FAM, String IMYA,  String OTCH,  String POL,  String VOZR);
	}

	/**
	 * The constructor does not set this, so setPersonalDialogListener must be called before either
	 * button is pressed, because onClick calls it without a null check.
	 */
	private PersonalDialogListener listener;

	int screen_width; 
	int screen_height;

	LinearLayout personal_dialog_fam_l;
	LinearLayout personal_dialog_imya_l;
	LinearLayout personal_dialog_otch_l;
	LinearLayout personal_dialog_pol_l;
	LinearLayout personal_dialog_vozr_l;
	LinearLayout personal_dialog_btn_l;

	TextView tv_fam;
	TextView tv_imya;
	TextView tv_otch;
	TextView tv_pol;
	TextView tv_vozr;

	EditText et_fam;
	EditText et_imya;
	EditText et_otch;
	EditText et_vozr;
	RadioGroup et_pol;
	RadioButton m_button;
	RadioButton g_button;

	Button close_btn;
	Button ok_btn;

	public void setPersonalDialogListener(PersonalDialogListener _listener){
		this.listener = _listener;
	}

	String FAM;
	String IMYA;
	String OTCH;
	String POL;
	String VOZR;

	public PersonalDialog(Context context, String _FAM, String _IMYA,  String _OTCH,  String _POL,  String _VOZR) {
		super(context);

		FAM = _FAM;
		IMYA = _IMYA;
		OTCH = _OTCH;
		POL = _POL;
		VOZR = _VOZR;

		Typeface font = MyApplication.font;

		// The no-title feature has to be requested before setContentView adds content to the
		// window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.personal_dialog_layout);
		setCanceledOnTouchOutside(false);
		
		// The findViewById results are used directly, so every id must exist in
		// personal_dialog_layout or the setTypeface calls throw.
		et_fam = (EditText) findViewById(R.id.personal_dialog_fam);
		et_fam.setTypeface(font);
		et_imya= (EditText) findViewById(R.id.personal_dialog_imya);
		et_imya.setTypeface(font);
		et_otch= (EditText) findViewById(R.id.personal_dialog_otch);
		et_otch.setTypeface(font);
		et_vozr = (EditText) findViewById(R.id.personal_dialog_vozr);
		et_vozr.setTypeface(font);
		et_pol = (RadioGroup) findViewById(R.id.personal_dialog_pol);
		close_btn= (Button) findViewById(R.id.personal_dialog_close_btn);
		close_btn.setTypeface(font);
		ok_btn= (Button) findViewById(R.id.personal_dialog_ok_btn);
		ok_btn.setTypeface(font);

		close_btn.setOnClickListener(this);
		ok_btn.setOnClickListener(this);

		tv_fam= (TextView) findViewById(R.id.personal_dialog_fam_t);
		tv_fam.setTypeface(font);
		tv_imya= (TextView) findViewById(R.id.personal_dialog_imya_t);
		tv_imya.setTypeface(font);
		tv_otch= (TextView) findViewById(R.id.personal_dialog_otch_t);
		tv_otch.setTypeface(font);
		tv_pol= (TextView) findViewById(R.id.personal_dialog_pol_t);
		tv_pol.setTypeface(font);
		tv_vozr= (TextView) findViewById(R.id.personal_dialog_vozr_t);
		tv_vozr.setTypeface(font);
		m_button = (RadioButton) findViewById(R.id.personal_dialog_pol_m);
		m_button.setTypeface(font);
		g_button = (RadioButton) findViewById(R.id.personal_dialog_pol_g);
		g_button.setTypeface(font);
		
		personal_dialog_fam_l = (LinearLayout) findViewById(R.id.personal_dialog_fam_l);
		personal_dialog_imya_l = (LinearLayout) findViewById(R.id.personal_dialog_imya_l);
		personal_dialog_otch_l = (LinearLayout) findViewById(R.id.personal_dialog_otch_l);
		personal_dialog_pol_l = (LinearLayout) findViewById(R.id.personal_dialog_pol_l);
		personal_dialog_vozr_l = (LinearLayout) findViewById(R.id.personal_dialog_vozr_l);
		personal_dialog_btn_l = (LinearLayout) findViewById(R.id.personal_dialog_btn_l);

		// POL must not be null here; any value other than "М" or "Ж" leaves both radio buttons
		// unchecked.
		if(POL.equals("М")){	et_pol.check(R.id.personal_dialog_pol_m);	}
		if(POL.equals("Ж")){		et_pol.check(R.id.personal_dialog_pol_g);	}

		et_fam.setText(FAM);
		et_imya.setText(IMYA);
		et_otch.setText(OTCH);
		et_vozr.setText(VOZR);
		
		screen_height = MyApplication.getHeight();
		screen_width = MyApplication.getWidth();

		// Sizes scale from a 600 px reference height with integer math: at a height of 720, text
		// fields get 48 px, labels, radio buttons and buttons 54 px, each row 96 px and the button
		// bar 120 px.
		int personal_dialog_edittext_size = screen_height*40/600;
		int personal_dialog_textview_size = screen_height*45/600;
		int personal_dialog_linear_height = screen_height*80/600;
		int personal_dialog_btn_height = screen_height*100/600;
		int personal_dialog_btn_width = screen_width*220/1024;

		et_fam.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_edittext_size);
		et_imya.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_edittext_size);
		et_otch.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_edittext_size);
		et_vozr.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_edittext_size);
		tv_fam.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		tv_imya.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		tv_otch.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		tv_pol.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		tv_vozr.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		m_button.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		g_button.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, personal_dialog_textview_size);
		
		// Passing width 0 makes the helpers set only the height and keep each layout's own width.
		setLLParams(personal_dialog_fam_l, personal_dialog_linear_height, 0);
		setLLParams(personal_dialog_imya_l, personal_dialog_linear_height, 0);
		setLLParams(personal_dialog_otch_l, personal_dialog_linear_height, 0);
		setLLParams(personal_dialog_pol_l, personal_dialog_linear_height, 0);
		setLLParams(personal_dialog_vozr_l, personal_dialog_linear_height, 0);
		setRLParams(personal_dialog_btn_l, personal_dialog_btn_height, 0);
	}

	/**
	 * Casts the view's layout params, so v must sit inside a RelativeLayout. With both sizes
	 * positive both are set; otherwise width 0 sets only the height and height 0 only the width,
	 * so (120, 0) changes just the height, (0, 0) zeroes both, and a negative value paired with a
	 * non-zero one changes nothing.
	 */
	private void setRLParams(View v, int height, int width) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();

		if ((height > 0) && (width > 0)){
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

	/**
	 * Same rules as setRLParams, but v must sit inside a LinearLayout.
	 */
	private void setLLParams(View v, int height, int width) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();

		if ((height > 0) && (width > 0)){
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
		switch (v.getId()) {
			case R.id.personal_dialog_ok_btn :{
				FAM = et_fam.getText().toString();
				IMYA = et_imya.getText().toString();
				OTCH = et_otch.getText().toString();
				VOZR = et_vozr.getText().toString();
				// getCheckedRadioButtonId returns -1 when nothing is checked; then neither branch
				// matches and POL keeps the value passed to the constructor.
				int rbpol = et_pol.getCheckedRadioButtonId();

				if(rbpol == R.id.personal_dialog_pol_m){	POL = "М"; }
				if(rbpol == R.id.personal_dialog_pol_g){	POL = "Ж"; }

				listener.onReturn(this.FAM, this.IMYA, this.OTCH, this.POL, this.VOZR);
				dismiss();
				break;
			}
			case R.id.personal_dialog_close_btn :{
				// Close reports empty strings for all five values, so a listener cannot tell it
				// from an OK press that left every value empty.
				listener.onReturn("", "", "", "","");
				dismiss();
				break;
			}
		}

	}

}
