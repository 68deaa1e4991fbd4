package com.ixretix.adis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretix.adis.views.EditView;

/**
 * Сообщение сервера (ответ на статус, вызов, отмена вызова...). extras: message, time ("HH:mm").
 * Следующее сообщение при открытой форме приходит в onNewIntent.
 */
public class MessageForm extends AppCompatActivity {

    EditView edit_message_text;
    Button button11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_form);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        edit_message_text = findViewById(R.id.edit_message_text);
        edit_message_text.setEnable(false);
        edit_message_text.singleLine(false);
        button11 = findViewById(R.id.button11);
        button11.setTypeface(MyApplication.font);
        button11.setText("ПОНЯТНО");
        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showMessage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showMessage(intent);
    }

    void showMessage(Intent intent) {
        String message = intent.getStringExtra("message");
        String time = intent.getStringExtra("time");
        edit_message_text.setTitle("СООБЩЕНИЕ " + (time == null ? "" : time));
        edit_message_text.setText(message == null ? "" : message);
        LogClass.LogToDB("0", "20002", "", "Показано сообщение: " + message, "0");
    }
}
