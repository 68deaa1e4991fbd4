/*
 * Shows a modal, untitled dialog with a message, a question line and OK and Cancel buttons, and
 * reports the choice to an AdisAlertDialogListener. The message comes either from plain text or
 * from a SpannableStringBuilder, so styled text can be passed in. Each constructor stores its
 * inputs and the input-method manager and then calls init. init inflates the layout, wires the
 * buttons to onClick and sizes the text from MyApplication screen values. show focuses the OK
 * button, requests the soft keyboard and logs the message and question through LogClass.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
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

public class AdisAlertDialog2 extends Dialog implements android.view.View.OnClickListener{
	 Button ok_btn,cancel_btn; 
	TextView text_title,message;
 
	int input_type; 
	
	String questionText; 
	 /**
	  * Stays null unless the SpannableStringBuilder constructor is used; init checks it to choose
	  * which message source to display.
	  */
	 SpannableStringBuilder sb = null;
	String messageText; 
	String result;
	
	
	private AdisAlertDialogListener listener;
	 
	public void show(){
		super.show();  
		this.ok_btn.requestFocus();
		this.imm.showSoftInput(ok_btn, 1);
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); 
		// The logged text joins messageText and questionText with a line break; styled text held
		// in sb is not part of it.
		LogClass.LogToDB("0", "20002", "", "Открыто диалоговое окно: \""+messageText+"\n"+questionText+"\"", "0");
	 
	}
	public void setAdisAlertDialogListener(
			AdisAlertDialogListener sampleListener){
		listener = sampleListener;
	}
	InputMethodManager imm ;
	
	public AdisAlertDialog2(Context context, String _messageText,String _questionText) {
		super(context); 
		input_type = 0; 
		messageText = _messageText; 
		questionText = _questionText; 
		
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
     }
	/**
	 * With this constructor messageText stays null, and the message view shows sb instead.
	 */
	public AdisAlertDialog2(Context context, SpannableStringBuilder sb, String _questionText, 
			AdisAlertDialogListener sampleListener) {
		super(context); 
		input_type = 0; 
		this.sb = sb;
		questionText = _questionText;
		listener = sampleListener;

		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}
	 
	public AdisAlertDialog2(Context context, String _messageText, String _questionText, 
			AdisAlertDialogListener sampleListener) {
		super(context); 
		input_type = 0; 
		messageText = _messageText;
		questionText = _questionText;
		listener = sampleListener;
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}

	 void init(){
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.adis_alert_dialog2); 
	    setCanceledOnTouchOutside(false);
	       
	    Typeface font = MyApplication.font; 
		
		text_title = (TextView)findViewById(R.id.adis_alert_dialog_onlytext);
		text_title.setTypeface(font); 
		 
		message = (TextView)findViewById(R.id.adis_alert_dialog_sourcetext);
		message.setTypeface(font); 
		
		cancel_btn = (Button)findViewById(R.id.adis_alert_dialog_cancel);  
		cancel_btn.setTypeface(font); 
		
		ok_btn = (Button)findViewById(R.id.adis_alert_dialog_ok);  
		ok_btn.setTypeface(font); 
		
		cancel_btn.setOnClickListener(this);
		ok_btn.setOnClickListener(this); 
		 
		// A non-null sb takes precedence and keeps its spans; otherwise the plain messageText is
		// shown.
		if(this.sb != null) this.message.setText(sb);
		else this.message.setText(messageText); 
		
		text_title.setText(questionText); 
		ok_btn.requestFocus(); 
		 
		int mTempHeight = MyApplication.getHeight();	
	 
		 
		// Integer arithmetic with the multiply first: a height of 1200 gives a 70 px question and
		// a 50 px message and buttons.
		text_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*35/600);
		message.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600);
		
		ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600);
		cancel_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600);
		
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		
		// Width is 80 percent of screen_width truncated to int, while the current window height
		// attribute is kept.
		getWindow().setLayout(new Double(MyApplication.screen_width * 0.8).intValue(), getWindow().getAttributes().height);	
		
	 
	}
	 public interface AdisAlertDialogListener {
		void onOk(); 
		void onCancel(); 
	 }
	 
	 public void setOkButtonText(String ok){
		 this.ok_btn.setText(ok);
	 }
	 public void setCancelButtonText(String cancel){
		 this.cancel_btn.setText(cancel);
	 }
 
	 
	 
	 @Override
	 public void onClick(View v) {
		// Only the two button ids are handled, and each one calls the listener first and then
		// dismisses.
		switch(v.getId()){
			case R.id.adis_alert_dialog_cancel: 
				listener.onCancel();
				this.dismiss();  
			break; 
			case R.id.adis_alert_dialog_ok: 
				listener.onOk(); 
				this.dismiss();  
			break;
		}
	 }
	  
}
