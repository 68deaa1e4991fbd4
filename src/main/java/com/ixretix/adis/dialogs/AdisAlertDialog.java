/*
 * Shows a modal, untitled dialog that puts one piece of text in both an EditView and a title
 * TextView, with OK and Cancel buttons. Each constructor stores the text and the input-method
 * manager, then calls init. init inflates the layout, wires both buttons to this class's onClick,
 * and scales fonts and width from MyApplication screen values. show then moves focus to the
 * EditView, asks for the soft keyboard and logs the text through LogClass. A button press reports
 * to the AdisAlertDialogListener and then dismisses the dialog.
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
import com.ixretix.adis.views.EditView;

public class AdisAlertDialog extends Dialog implements android.view.View.OnClickListener{
	EditView edText; 
	Button ok_btn,cancel_btn; 
	TextView text_title;

	int input_type; 
	
	String curen_text; 
	String result;
	
	
	private AdisAlertDialogListener listener;
	 
	public void show(){
		super.show();  
		this.edText.requestFocus();
		// Flag 1 is InputMethodManager.SHOW_IMPLICIT; the focus request just before makes edText
		// the view the keyboard attaches to.
		this.imm.showSoftInput(edText, 1);
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); 
		LogClass.LogToDB("0", "20002", "", "Открыто диалоговое окно: \""+curen_text+"\"", "0");
	 
	}
	public void setAdisAlertDialogListener(
			AdisAlertDialogListener sampleListener){
		listener = sampleListener;
	}
	InputMethodManager imm ;
	
	public AdisAlertDialog(Context context, String _curen_text) {
		super(context); 
		input_type = 0; 
		curen_text = _curen_text; 
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        init();
     }
	
	public AdisAlertDialog(Context context, String _curen_text, 
			AdisAlertDialogListener sampleListener) {
		super(context); 
		input_type = 0; 
		curen_text = _curen_text;
		listener = sampleListener;
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		init();
	}

	 void init(){
		// requestWindowFeature must run before setContentView, because Android throws once content
		// has been added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.adis_alert_dialog); 
	    // Outside touches do not close the dialog, but the back key still can, and that path
	    // bypasses onClick, so the listener is not told.
	    setCanceledOnTouchOutside(false);
	       
	    Typeface font = MyApplication.font; 
	
		edText = (EditView)findViewById(R.id.adis_alert_dialog_text); 
		 
		text_title = (TextView)findViewById(R.id.adis_alert_dialog_onlytext);
		text_title.setTypeface(font); 
		
		cancel_btn = (Button)findViewById(R.id.adis_alert_dialog_cancel);  
		cancel_btn.setTypeface(font); 
		
		ok_btn = (Button)findViewById(R.id.adis_alert_dialog_ok);  
		ok_btn.setTypeface(font); 
		
		cancel_btn.setOnClickListener(this);
		ok_btn.setOnClickListener(this); 
		 
		edText.setText(curen_text);	 
		text_title.setText(curen_text); 
		 
		ok_btn.requestFocus(); 

		int mTempHeight = MyApplication.getHeight();	
		// Sizes scale from the height on a 600-pixel basis, multiplying before the integer divide;
		// a height of 1000 gives a 133 px edit box, a 58 px title and 41 px buttons.
		int new_height0 = mTempHeight*80/600;
		edText.setHeight1(new_height0);
		
		text_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*35/600);
		
		
		ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600);
		cancel_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTempHeight*25/600);
		
		getWindow().setSoftInputMode(  WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		
		// Width becomes 80 percent of screen_width, truncated (720 gives 576), while the height
		// already in the window attributes is kept.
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
		// The listener is called before dismiss, so its callback runs while the dialog is still
		// showing.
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
