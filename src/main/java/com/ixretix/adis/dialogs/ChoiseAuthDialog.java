/*
 * Shows two authentication choices and a close button. Each tap stores a code string and dismisses
 * the dialog. The overridden dismiss then reports the code to the listener, so every way of
 * closing produces exactly one callback.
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

import com.ixretix.adis.Configuration;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class ChoiseAuthDialog extends Dialog implements View.OnClickListener {

    Button choise_btn1,choise_btn2,close_btn;
    String result;
    private ChoiseAuthDialogListener listener;
    public interface ChoiseAuthDialogListener{void onReturn(String result);}
    /**
     * dismiss calls this listener on every close, so it must be set before the dialog can be
     * dismissed.
     */
    public void setChoiseAuthDialogListener(ChoiseAuthDialogListener listener){this.listener=listener;}
    public ChoiseAuthDialog(Context context){
        super(context);
        Typeface font= MyApplication.font;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choise_auth_dialog_layout);
        setCanceledOnTouchOutside(false);
        new Configuration(1);
        int height=MyApplication.getHeight();
        choise_btn1=(Button)findViewById(R.id.choise_auth_dialog_btn1);
        choise_btn1.setTypeface(font);choise_btn1.setOnClickListener(this);choise_btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
        choise_btn2=(Button)findViewById(R.id.choise_auth_dialog_btn2);
        choise_btn2.setTypeface(font);choise_btn2.setOnClickListener(this);choise_btn2.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
        close_btn=(Button)findViewById(R.id.choise_auth_dialog_close_btn);
        close_btn.setTypeface(font);close_btn.setOnClickListener(this);close_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX,height*27/600);
    }
    @Override
    public void onBackPressed() {
        LogClass.LogToView(new Object() {}, "нажатА кнопка назад");
        dismiss();
    }
    @Override
    public void dismiss() {
        super.dismiss();
        // The callback runs after the window is dismissed. It receives the tapped code, or an
        // empty string when nothing was tapped, as when the back key closes the dialog.
        if (result!=null) listener.onReturn(result); else listener.onReturn("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//---------- вытаплнение фона активити

        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Only the width is set, to 70% of the stored screen width, cast down; 1000 px gives 700
        // px. Height stays as the layout gives it.
        layoutParams.width = (int) (LoadActiviti.screen_width*0.7);

        window.setAttributes(layoutParams);
    }
    @Override
    public void onClick(View view) {
        // The keyboard is hidden before the switch, so it closes even on a click that matches no
        // case.
        hideSoftKeyboard(view);
        switch (view.getId()){
            // Codes: first button "0", second "1", close "9999".
            case R.id.choise_auth_dialog_btn1:result="0";dismiss();break;
            case R.id.choise_auth_dialog_btn2:result="1";dismiss();break;
            case R.id.choise_auth_dialog_close_btn:result="9999";dismiss();break;
            default:break;
        }
    }
    public void hideSoftKeyboard(View aView){
        InputMethodManager imm = (InputMethodManager)aView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(aView.getWindowToken(), 0);
    }
}
