/*
 * Shows a modal, untitled dialog with a line of text and three buttons. The left and right buttons
 * report to an AdisAlertDialog3btnListener, and a close button only dismisses. Constructors store
 * the text and the input-method manager and call init. init inflates the layout, wires all three
 * buttons to onClick, and sizes the title and the left and right buttons from
 * MyApplication.getHeight. show focuses the title, requests the soft keyboard and logs the text
 * through LogClass.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class AdisAlertDialog3Button extends Dialog implements android.view.View.OnClickListener{
	 
	/**
	 * close_btn gets neither the shared font nor a scaled text size in init, so it keeps whatever
	 * the layout gives it.
	 */
	Button close_btn,left_btn,right_btn; 
	TextView text_title;
  

	
	String curen_text; 
 
	
	
	private AdisAlertDialog3btnListener listener;
	 
	public void show(){
		super.show();    
		this.text_title.requestFocus();
		// Flag 1 is InputMethodManager.SHOW_IMPLICIT, and here the keyboard is requested for the
		// title view rather than an editable field.
		this.imm.showSoftInput(text_title, 1);
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); 
		LogClass.LogToDB("0", "20002", "", "Открыто диалоговое окно: \""+curen_text+"\"", "0");
	 
	}
	public void setAdisAlertDialogListener(
			AdisAlertDialog3btnListener sampleListener){
		listener = sampleListener;
	}
	InputMethodManager imm ;
	
	public AdisAlertDialog3Button(Context context,  String _curen_text) {
		super(context);  
		curen_text = _curen_text; 
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
     }
	public AdisAlertDialog3Button(Context context,  String _curen_text, 
			AdisAlertDialog3btnListener sampleListener) {
		super(context); 
		 
		curen_text = _curen_text;
		listener = sampleListener;
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}

	 void init(){
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.adis_alert_dialog_3btn); 
	    setCanceledOnTouchOutside(false);
	       
	    Typeface font = MyApplication.font; 
		
		text_title = (TextView)findViewById(R.id.adis_alert_dialog_3btn_onlytext);
		text_title.setTypeface(font); 
		 
		
		close_btn = (Button)findViewById(R.id.adis_alert_dialog_3btn_close);  
		 
		left_btn = (Button)findViewById(R.id.adis_alert_dialog_3btn_left);  
		left_btn.setTypeface(font); 
		right_btn = (Button)findViewById(R.id.adis_alert_dialog_3btn_right);  
		right_btn.setTypeface(font); 
		
		close_btn.setOnClickListener(this);
		left_btn.setOnClickListener(this); 
		right_btn.setOnClickListener(this); 
		 
		 
		text_title.setText(curen_text); 
		// right_btn receives initial focus in init, and show later moves focus to text_title.
		right_btn.requestFocus(); 
		 
		int mTempHeight = MyApplication.getHeight();	
	  
		 
		// A height of 600 yields 35 px for the title and 25 px for the buttons; other heights
		// scale linearly with integer truncation, so a height of 1000 gives 58 and 41.
		text_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*35/600);
		  
		right_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600);
		left_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600);
		
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		
		getWindow().setLayout(new Double(MyApplication.screen_width * 0.8).intValue(), getWindow().getAttributes().height);	
		
	 
	}
	 public interface AdisAlertDialog3btnListener {
		void onLeft(); 
		void onRight(); 
	 }
	 
	 public void setLeftButtonText(String s_left){
		 this.left_btn.setText(s_left);
	 }
	 public void setRightButtonText(String s_right){
		 this.right_btn.setText(s_right);
	 }
 
	 
	 
	 @Override
	 public void onClick(View v) {
		switch(v.getId()){
			case R.id.adis_alert_dialog_3btn_left: 
				listener.onLeft(); 
				this.dismiss();  
			break; 
			// The close case calls no listener method, so the caller gets no callback when the
			// user leaves without choosing left or right.
			case R.id.adis_alert_dialog_3btn_close: 
				 
				this.dismiss();  
			break;
			case R.id.adis_alert_dialog_3btn_right: 
				listener.onRight(); 
				this.dismiss();  
			break;
		}
	 }
	  
}
