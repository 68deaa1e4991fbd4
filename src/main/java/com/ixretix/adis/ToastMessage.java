package com.ixretix.adis;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Всплывающее сообщение с разметкой toast_message_layout. Показывается вызовом show().
 */
public class ToastMessage {
    Context context;
    Toast toast;
    TextView text;

    public ToastMessage(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_message_layout, null);
        text = (TextView) layout.findViewById(R.id.toast_message_layout_text);
        if (MyApplication.font != null) text.setTypeface(MyApplication.font);
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
    }

    public ToastMessage(Context context, String message) {
        this(context);
        setText(message);
    }

    public void setText(String message) {
        text.setText(message);
    }

    public void show() {
        toast.show();
    }
}
