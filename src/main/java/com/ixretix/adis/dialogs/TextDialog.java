/*
 * Text prompt that returns the typed string to its listener, or an empty string on cancel. The
 * constructor caps the length, preloads the text with the cursor at its end, picks a text or
 * number keyboard from input_type and sizes the buttons. show then moves focus into the field and
 * raises the keyboard, while onStart sets the window to 80% by 70% of the screen. Both buttons
 * report to the listener before dismissing, so a listener must be set before either button is
 * pressed.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class TextDialog extends Dialog implements View.OnClickListener {


    public interface TextDialogListener {
        public void onReturn(String result);
    }

    EditText edText;
    Button close_btn;
    Button ok_btn;

    String result;

    private TextDialogListener listener;
    int input_type;

    @Override
    public void show() {
        super.show();
        // The constructor parked focus on the OK button, so focus is moved here once the window is
        // shown.
        edText.requestFocus();
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edText, InputMethodManager.SHOW_IMPLICIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // On a 1080 x 1920 screen this gives an 864 x 1344 px window; intValue truncates.
        getWindow().setLayout(new Double(MyApplication.getWidth()*0.8).intValue(),new Double(MyApplication.getHeight()*0.7).intValue());
    }

    public void setTextDialogListener(TextDialogListener  listener) {
        this.listener = listener;
    }


    public TextDialog(Context context,
                             int maxLength,
                      String Text,
                      int input_type){
        super(context);
        this.input_type=input_type;


        Typeface font = MyApplication.font;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.text_dialog_layout);
        setCanceledOnTouchOutside(false);

        edText= findViewById(R.id.text_dialog_edit_text);
        edText.setTypeface(font);
        close_btn= findViewById(R.id.text_dialog_close_btn);
        close_btn.setTypeface(font);
        ok_btn= findViewById(R.id.text_dialog_ok_btn);
        ok_btn.setTypeface(font);

        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);

        InputFilter[] FilterArray = new InputFilter[1];
        // Input beyond maxLength is blocked by this filter, which replaces any filters set in the
        // layout.
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        edText.setFilters(FilterArray);
        edText.setText(Text);
        // Places the cursor after the preloaded text.
        edText.setSelection(edText.getText().length());



        edText.setFocusable(true);
        // OK takes focus at build time so that the text field does not; show() moves focus back to
        // the field.
        ok_btn.requestFocus();
        edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogClass.LogToView(new Object() {}, "текст вью получил фокус");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Runs on every focus change: shows the keyboard on gain and hides it on loss.
                if (hasFocus) imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                else imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

        });



        // 0 gives a plain text keyboard and 1 a numeric one; other values keep the layout's input
        // type.
        if (input_type==0)edText.setInputType(InputType.TYPE_CLASS_TEXT);
        if (input_type==1)edText.setInputType(InputType.TYPE_CLASS_NUMBER);


        int height= MyApplication.getHeight();
        // 45/600 of the screen height in whole pixels: height 800 gives 36000/600 = 60 px.
        ok_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*45/600);
        close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*45/600);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


    }

    @Override
    public void onClick(View v) {
        // Clicks from other views match no case, have no effect and leave the dialog open.
        switch (v.getId()){
            case  (R.id.text_dialog_close_btn):
                // Cancel reports an empty string before the window closes.
                listener.onReturn("");
                dismiss();
                break;

            case (R.id.text_dialog_ok_btn):
                // toString() on an empty field yields "", which is passed on as is.
                result = edText.getText().toString();
                if (result != null) {

                    listener.onReturn(result);
                } else {

                    listener.onReturn("");

                }
                dismiss();


                break;
        }

    }

}
