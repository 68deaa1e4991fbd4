package com.ixretix.adis;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixretix.adis.buttonTads.ButtonTab1;
import com.ixretix.adis.buttonTads.ButtonTab2;

import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Форма "Мой статус": две закладки кнопок (ButtonTab1 - статусы по вызову, ButtonTab2 - запросы).
 * Кнопки закладок объявляют android:onClick, который ищется у этой активности.
 */
public class SetState extends AppCompatActivity {

    I_adis_Interface in_terface = null;
    ViewPager pager;
    Button close_btn;
    ButtonTab2 tab2 = new ButtonTab2();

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
        setContentView(R.layout.set_state);
        bindService(new Intent(this, adis_mobile.class), mServiceConnection, Context.BIND_AUTO_CREATE);

        close_btn = findViewById(R.id.close_btn_setState);
        close_btn.setTypeface(MyApplication.font);
        close_btn.setOnClickListener(v -> finish());

        pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new ButtonTab1() : tab2;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        LogClass.LogToDB("0", "20004", "", "Открыта форма \"Мой статус\"", "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mServiceConnection);
    }

    /**
     * Кнопки статусов первой закладки.
     */
    public void state_onclic(View v) {
        String sost;
        String name;
        int id = v.getId();
        if (id == R.id.btn_goto) {
            sost = "11"; name = "ДОЕЗД";
        } else if (id == R.id.btn_welcome) {
            sost = "14"; name = "ОБСЛУЖИВАНИЕ";
        } else if (id == R.id.btn_inhosp) {
            sost = "13"; name = "В СТАЦИОНАРЕ";
        } else if (id == R.id.btn_tohome) {
            sost = "15"; name = "ВОЗВРАЩЕНИЕ";
        } else if (id == R.id.btn_free) {
            sost = "16"; name = "СВОБОДНА";
        } else if (id == R.id.btn_hosp) {
            LogClass.LogToDB("0", "20004", "", "Нажата кнопка \"ГОСПИТАЛИЗАЦИЯ\"", "0");
            try {
                in_terface.OpenHospList();
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "ошибка OpenHospList: " + e);
            }
            finish();
            return;
        } else {
            return;
        }
        LogClass.LogToDB("0", "20004", "", "Нажата кнопка \"" + name + "\"", "0");
        if (!sendState(in_terface, sost, "")) {
            Toast.makeText(this, "Статус не отправлен, повторите попытку", Toast.LENGTH_LONG).show();
            return;
        }
        finish();
    }

    /**
     * Кнопки запросов второй закладки: их обработчик - ButtonTab2.state_onclic2.
     */
    public void state_onclic2(View v) {
        tab2.state_onclic2(v);
        finish();
    }

    /**
     * Отправка статуса бригады (MSGC 10201) в очередь сервиса.
     */
    static boolean sendState(I_adis_Interface in_terface, String sost, String comm) {
        try {
            String eol = System.getProperty("line.separator");
            Date now = new Date();
            XmlSerializer xml = Xml.newSerializer();
            ByteArrayOutputStream writer = new ByteArrayOutputStream();
            xml.setOutput(writer, "UTF-8");
            xml.startTag("", "MSG_MOBILE");
            xml.flush(); writer.write(eol.getBytes());
            xml.startTag("", "MSGC"); xml.text("10201"); xml.endTag("", "MSGC");
            xml.flush(); writer.write(eol.getBytes());
            xml.startTag("", "SOST"); xml.text(sost); xml.endTag("", "SOST");
            xml.flush(); writer.write(eol.getBytes());
            xml.startTag("", "DBEG"); xml.text(new SimpleDateFormat("yyMMddHH:mm").format(now)); xml.endTag("", "DBEG");
            xml.flush(); writer.write(eol.getBytes());
            if (!comm.isEmpty()) {
                xml.startTag("", "COMM"); xml.text(comm); xml.endTag("", "COMM");
                xml.flush(); writer.write(eol.getBytes());
            }
            xml.endTag("", "MSG_MOBILE");
            xml.flush();
            String mes = writer.toString("UTF-8");
            LogClass.LogToView(new Object() {
            }, "Отправляем статус:\n" + mes);
            in_terface.PushMessageToQueue(10201, mes);
            LogClass.LogToDB("1", "10201", "", "Отправлен статус " + sost, "0");
            in_terface.SetLastNotification("Статус отправлен");
            return true;
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "ошибка при отправке статуса: " + e);
            return false;
        }
    }
}
