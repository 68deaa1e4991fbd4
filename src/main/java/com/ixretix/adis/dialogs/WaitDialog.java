/*
 * Shows a modal dialog with a text view and two buttons, styled with the app-wide font and sized
 * from MyApplication.getHeight(). Either button closes it. Back is only logged, and touches
 * outside are ignored, so the buttons are the only way to close it. Each call to isShowing() also
 * reports the value 1 to the listener, if one has been set.
 */
package com.ixretix.adis.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;

public class WaitDialog extends Dialog implements View.OnClickListener {

    Button close_btn;
    Button ok_btn;
    TextView edText;
    String result;
    int input_type = InputType.TYPE_NULL;

    private WaitDialogListener listener;
    public interface WaitDialogListener {
        void onReturn(int data);
    }

    public WaitDialog(Context context) {
        super(context);
        Typeface font = MyApplication.font;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WaitDialog.this.setContentView(R.layout.wait_dialog_layout);
        setCanceledOnTouchOutside(false);
        edText = findViewById(R.id.wait_dialog_edit_text);
        close_btn = findViewById(R.id.wait_dialog_close_btn);
        close_btn.setTypeface(font);
        ok_btn = findViewById(R.id.wait_dialog_ok_btn);
        ok_btn.setTypeface(font);
        close_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
        int screenWidth = MyApplication.getHeight();
        // The text size in pixels is a fraction of this value; for example 1200 gives 1200*35/600
        // = 70 px.
        edText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (screenWidth * 35) / 600);
        edText.setTypeface(MyApplication.font);
    }

    public void setWaitDialogListener(WaitDialogListener notificationDialogListener) {
        listener = notificationDialogListener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public boolean isShowing() {
        // This fires on every query, not just once, whenever a listener has been set.
        if(listener != null) listener.onReturn(1);
        return super.isShowing();
    }

    @Override
    public void onBackPressed(){
        LogClass.LogToView(new Object(){}, "нажатА кнопка назад");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart(){
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);//сделали полностью прозрачным задний фон, для применения кастомного файла
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
