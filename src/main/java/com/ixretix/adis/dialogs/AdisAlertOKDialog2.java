/*
 * Shows a modal, untitled message dialog with one OK button, and the text appears in both an
 * EditView and a title TextView. Constructors store the text, an optional left-alignment flag or
 * an optional AdisAlertOkDialogListener, and the input-method manager, then call init. init
 * inflates the layout, wires the button and sizes the title at the same 25/600 of the height as
 * the button. show focuses the EditView, requests the soft keyboard and logs the text through
 * LogClass. Pressing OK notifies the listener when one is set and then dismisses.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public class AdisAlertOKDialog2 extends Dialog implements android.view.View.OnClickListener{
	EditView edText; 
	Button ok_btn;
	TextView text_title;
 
	int input_type; 
	
	/**
	 * Shown in both edText and text_title, and included in the log line written by show.
	 */
	String curen_text; 
	String result;
	boolean config_update = false;
	boolean left = false;
	
	private AdisAlertOkDialogListener listener;
	 
	public void show(){
		LogClass.LogToView2(new Object(){}, "AdisAlertOKDialog show"); 
		super.show(); 
		this.edText.requestFocus();
		this.imm.showSoftInput(edText, 1);
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); 
		LogClass.LogToDB("0", "20002", "", "Открыто диалоговое окно: \""+curen_text+"\"", "0");
	 
	}
	public void setAdisAlertOkDialogListener(
			AdisAlertOkDialogListener sampleListener){
		listener = sampleListener;
	}
	InputMethodManager imm ;
	
	public AdisAlertOKDialog2(Context context, String _curen_text) {
		super(context); 
		input_type = 0; 
		curen_text = _curen_text; 
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
     }
	/**
	 * left must be assigned before init, since init reads it to set the title gravity.
	 */
	public AdisAlertOKDialog2(Context context, String _curen_text, boolean left) {
		super(context); 
		input_type = 0; 
		curen_text = _curen_text;
		this.left = left;
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}
	public AdisAlertOKDialog2(Context context, String _curen_text, 
			AdisAlertOkDialogListener sampleListener) {
		super(context);  
		input_type = 0; 
		LogClass.LogToView2(new Object(){}, "AdisAlertOKDialog created"); 
		curen_text = _curen_text; 
		listener = sampleListener;
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}

	 void init(){
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.adis_alert_ok_dialog); 
	    setCanceledOnTouchOutside(false);
	       
	    Typeface font = MyApplication.font; 
	
		edText = (EditView)findViewById(R.id.adis_alert_ok_dialog_text); 
		
		text_title = (TextView)findViewById(R.id.adis_alert_ok_dialog_onlytext);
		text_title.setTypeface(font); 
		   
		ok_btn = (Button)findViewById(R.id.adis_alert_ok_dialog_ok);  
		ok_btn.setTypeface(font); 
		
		ok_btn.setOnClickListener(this);
	 
		 
		 
		edText.setText(curen_text);	 
		text_title.setText(curen_text); 
		
		 
		ok_btn.requestFocus(); 
		 
		if(left){
			// Gravity.LEFT overrides whatever alignment the layout gives the title.
			text_title.setGravity(Gravity.LEFT);
		}

		int mTempHeight = MyApplication.getHeight();	
		int new_height0 = mTempHeight*80/600;
		edText.setHeight1(new_height0);   
		
		// Title and button share the 25/600 scale, so at a height of 1200 both are 50 px.
		text_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600);
		
		
		ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600); 
		
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		
		// 80 percent of screen_width, truncated (1080 gives 864), and the height stays as the
		// window attributes already hold it.
		getWindow().setLayout(new Double(MyApplication.screen_width * 0.8).intValue(), getWindow().getAttributes().height);	
		
	 
	}
	 public interface AdisAlertOkDialogListener {
		void onOk();  
	 }
	 
	 public void setOkButtonText(String ok){
		 this.ok_btn.setText(ok);
	 } 
  
	 @Override
	 public void onClick(View v) {
		if(v.getId() == R.id.adis_alert_ok_dialog_ok){
		// The listener is optional here, and OK always dismisses whether or not one is set.
		if(listener !=null) listener.onOk(); 
		dismiss();
		}
	 }
	  
}
