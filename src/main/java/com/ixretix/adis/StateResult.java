package com.ixretix.adis;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretix.adis.views.EditView;

/**
 * Запрос бригады (state 44 - вернуться на п/с, 45 - заправка, 47 - ремонт на линии, 20 - обед)
 * с комментарием; отправляется как статус 10201.
 */
public class StateResult extends AppCompatActivity {

    I_adis_Interface in_terface = null;
    int state;
    EditView state_result_text;
    Button ok;
    Button cancel;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            in_terface = I_adis_Interface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            in_terface = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.state_result);
        bindService(new Intent(this, adis_mobile.class), mServiceConnection, Context.BIND_AUTO_CREATE);

        state = getIntent().getIntExtra("state", 0);
        state_result_text = findViewById(R.id.state_result_text);
        state_result_text.setTitle(getStateTitle(state));
        ok = findViewById(R.id.button9);
        cancel = findViewById(R.id.button10);
        ok.setTypeface(MyApplication.font);
        cancel.setTypeface(MyApplication.font);
        ok.setText("ОТПРАВИТЬ");
        cancel.setText("ОТМЕНА");

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogClass.LogToDB("0", "20004", "", "Отправлен запрос \"" + getStateTitle(state) + "\"", "0");
                if (SetState.sendState(in_terface, String.valueOf(state), state_result_text.getText()))
                    finish();
                else
                    new ToastMessage(StateResult.this, "НЕТ СВЯЗИ С СЕРВИСОМ!").show();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    static String getStateTitle(int state) {
        switch (state) {
            case 44:
                return "ВЕРНУТЬСЯ НА ПОДСТАНЦИЮ";
            case 45:
                return "НУЖНА ЗАПРАВКА";
            case 47:
                return "РЕМОНТ НА ЛИНИИ";
            case 20:
                return "ЗАПРОС ОБЕДА";
            default:
                return "КОММЕНТАРИЙ";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mServiceConnection);
    }
}
