/*
 * Shows a modal dialog for one text or number entry, optionally range-checks whole numbers, and
 * reports the result to an EditIZMDialogListener when it closes. The constructor picks the input
 * mode from vid, and shows the "НЕ ОПРЕДЕЛЯЕТСЯ" button only for 10. OK, close and Enter/Done run
 * ok_metod, and the extra button stores that phrase directly. Every closing path ends in dismiss,
 * which passes result with commas turned into dots, or "" if nothing was stored.
 * setEditIZMDialogListener must be called before the dialog can close, and setMinMax before OK to
 * enable the range check.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.views.EditView;

public class EditIZMDialog extends Dialog implements View.OnClickListener
{
	private EditIZMDialogListener listener;
	EditView edText;
	Button ok_btn;
	Button na_btn;
	Button close_btn;
	TextView edit_text_dialog_error;
	String result;
	/**
	 * The range check runs only when max_value is above zero, and both bounds are inclusive.
	 */
	long min_value=0,max_value=0;
	int input_type;

	public EditIZMDialog(Context context,int num_sim,String myt_text,int vid,String Zagolovok)
	{
		super(context);

        this.input_type=vid;
		Typeface myFont = MyApplication.font;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_text_dialog_layout);

		setCanceledOnTouchOutside(false);

		edText = findViewById(R.id.edit_text_dialog_edit_text);

		edText.setTitle(Zagolovok);

		edit_text_dialog_error =  findViewById(R.id.edit_text_dialog_error);
		edit_text_dialog_error.setTypeface(myFont);
		edit_text_dialog_error.setVisibility(View.INVISIBLE);


		if((input_type==0)||(input_type==10))edText.setIZMDateInput();

        if(input_type==1)edText.setCifrInput();

		// A num_sim of zero or less sets no length limit here.
		if(num_sim>0)edText.setMaxLength(num_sim);

		edText.setImeOptions(EditorInfo.IME_ACTION_DONE);

		close_btn =  findViewById(R.id.edit_text_dialog_close_btn);
		close_btn.setTypeface(myFont);

		ok_btn =  findViewById(R.id.edit_text_dialog_ok_btn);
		ok_btn.setTypeface(myFont);

		close_btn.setOnClickListener(this);
		ok_btn.setOnClickListener(this);


		na_btn = findViewById(R.id.edit_text_dialog_na_btn);
		na_btn.setTypeface(myFont);

		na_btn.setOnClickListener(this);

		if(input_type==10)na_btn.setVisibility(View.VISIBLE);


		// The placeholder phrase is shown as an empty field, so the user does not have to delete
		// it before typing.
		if(myt_text.equalsIgnoreCase("НЕ ОПРЕДЕЛЯЕТСЯ"))edText.setText("");
		else edText.setText(myt_text);
		edText.setFocusable(true);
		ok_btn.requestFocus();

		int mainHeight =MyApplication.getHeight();
		// Integer pixel sizes scaled to screen height: a 1200 px height gives 80 px for these two
		// buttons and 90 px for close.
		ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,mainHeight*40/600);
		na_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,mainHeight*40/600);
		close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,mainHeight*45/600);
		//4 - клавиатура показывается при открытии окна
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		edText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				LogClass.LogToView(new Object()
				{
				}, "нажат ентер или доне на софткейборад");
				// A hardware Enter counts only on key-down, so one key press runs ok_metod once
				// rather than for both key-down and key-up.
				if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) || (actionId == EditorInfo.IME_ACTION_DONE))
				{
					ok_metod();

					LogClass.LogToView(new Object()
					{
					}, "нажат ентер или доне на софткейборад");
				}
				return false;
			}
		});
	}


	@Override
	public void show()
	{
		super.show();
		edText.reqEditFocus();
	}

	public void setEditIZMDialogListener(EditIZMDialogListener listener)
	{
		this.listener = listener;
	}

    public void setMinMax(long min,long max)
    {
		max_value=max;
        min_value=min;
    }

	@Override
	public void onBackPressed()
	{
		LogClass.LogToView(new Object(){},"нажата кнопка назад");
		// Back closes without validation; dismiss sends whatever result already holds, or an empty
		// string.
		dismiss();
	}

	public void dismiss()
    {
        super.dismiss();
        if (result != null)
        {
            // A typed "36,6" reaches the listener as "36.6".
            listener.onReturn(result.replace(",","."));
        }
        else
        {
            listener.onReturn("");
        }
    }

	void ok_metod()
	{
		// Input that did not parse as a long, for example a decimal, skips the range check and is
		// returned as typed.
		long value=-144;
		boolean parsed=false;
        // Spaces are removed first, so "1 200" is read as 1200.
        String str = edText.getText().replace(" ","");

        edit_text_dialog_error.setVisibility(View.INVISIBLE);

		try
		{
			value=Long.parseLong(str);
			parsed=true;
		}
		catch (Exception ex){}


        if((max_value>0) && parsed)
		{

		    // With setMinMax(30, 250), "250" is accepted, while "300" shows "ДАННЫЕ ВНЕ ИНТЕРВАЛА
		    // (30,250)" and keeps the dialog open.
		    if ((value<=max_value) && (value>=min_value))
		    {
			   if(str.equals("")) result="";
               else  result=str;
			   dismiss();
		    }
            else
            {
			   edit_text_dialog_error.setText("ДАННЫЕ ВНЕ ИНТЕРВАЛА (" + min_value +"," + max_value +")");
               edit_text_dialog_error.setVisibility(View.VISIBLE);
		    }

		}
		else
		{
		   // With no range set, or text that is not a whole number, the input is accepted as is,
		   // including empty input.
		   if(str.equals("")) result="";
           else  result=str;
		   dismiss();
		}
	}

    @Override
    public void onClick(View view)
    {
    // Runs before a possible dismiss, while the clicked view still has its window token.
    hideSoftKeyboard(view);
    if (view.getId()==na_btn.getId())
    {
	LogClass.LogToView2(new Object(){},"нажато \"НЕ ОПРЕДЕЛЯЕТСЯ\"");
    result="НЕ ОПРЕДЕЛЯЕТСЯ";
    dismiss();
	}
    else
    {
	ok_metod();
	}
    }

	public void hideSoftKeyboard(View context)
	{
	InputMethodManager inputManager =
	(InputMethodManager) context.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	inputManager.hideSoftInputFromWindow(context.getWindowToken(),0);
	}
	
	public interface EditIZMDialogListener
    {
        void onReturn(String str);
    }
	

	@Override
	protected void onStart()
	{
		super.onStart();
		Window window = getWindow();
		if (window == null)
		{
			 return;
		}
		WindowManager.LayoutParams wlp = window.getAttributes();
		// Sixty percent of LoadActiviti.screen_width, truncated: a width of 1080 gives 648 px.
		wlp.width = (int)(0.6 * LoadActiviti.screen_width);
		window.setAttributes(wlp);
	}
}
