package com.ixretix.adis;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.Tools.RESTManager;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.HospBedProfil;
import com.ixretix.adis.services.NSI;
import com.ixretix.adis.sign.CSPLicenseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Настройки бригады: загрузка справочников и стационаров с сервера АДИС (с прогрессом), справочника
 * профилей коек, шаблонов вызова, лицензия КриптоПро, сведения о телефоне.
 */
public class user_set_form extends AppCompatActivity {

    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.user_set_form.broadcast";

    I_adis_Interface in_terface = null;
    BroadcastReceiver br;

    Button btn_get_spr, btn_get_hosp, btn_get_profils, btn_get_semdspr, btn_download_template,
            btn_criptopro_lic, btn_phone, btn_close;
    ProgressBar load_prgrs, load_prgrs2, progress_user_set_form;
    TextView txt_prgrs, txt_prgrs2;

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
        setContentView(R.layout.user_set_form);
        bindService(new Intent(this, adis_mobile.class), mServiceConnection, Context.BIND_AUTO_CREATE);

        btn_get_spr = initButton(R.id.user_set_btn_get_spr, "ЗАГРУЗИТЬ СПРАВОЧНИКИ");
        btn_get_hosp = initButton(R.id.user_set_btn_get_hosp, "ЗАГРУЗИТЬ СТАЦИОНАРЫ");
        btn_get_profils = initButton(R.id.user_set_btn_get_profils, "ПРОФИЛИ КОЕК");
        btn_get_semdspr = initButton(R.id.user_set_btn_get_semdspr, "СПРАВОЧНИКИ СЭМД");
        btn_download_template = initButton(R.id.user_set_btn_download_template, "ЗАГРУЗИТЬ ШАБЛОНЫ");
        btn_criptopro_lic = initButton(R.id.user_set_btn_criptopro_lic, "ЛИЦЕНЗИЯ КРИПТОПРО");
        btn_phone = initButton(R.id.user_set_btn_phone, "ТЕЛЕФОН");
        btn_close = initButton(R.id.user_set_btn_close, "ЗАКРЫТЬ");

        load_prgrs = findViewById(R.id.user_set_load_prgrs);
        load_prgrs2 = findViewById(R.id.user_set_load_prgrs2);
        progress_user_set_form = findViewById(R.id.progress_user_set_form);
        txt_prgrs = findViewById(R.id.user_sset_txt_prgrs);
        txt_prgrs2 = findViewById(R.id.user_sset_txt_prgrs2);
        txt_prgrs.setTypeface(MyApplication.font);
        txt_prgrs2.setTypeface(MyApplication.font);
        txt_prgrs.setText("");
        txt_prgrs2.setText("");
        progress_user_set_form.setVisibility(View.INVISIBLE);

        // адрес справочников СЭМД в конфигурации не задан - кнопка скрыта
        btn_get_semdspr.setVisibility(View.GONE);

        btn_get_spr.setOnClickListener(v -> getSpr());
        btn_get_hosp.setOnClickListener(v -> getHosp());
        btn_get_profils.setOnClickListener(v -> getProfils());
        btn_download_template.setOnClickListener(v -> downloadTemplate());
        btn_criptopro_lic.setOnClickListener(v -> startActivity(new Intent(this, CSPLicenseActivity.class)));
        btn_phone.setOnClickListener(v -> startActivity(new Intent(this, gsm_state.class)));
        btn_close.setOnClickListener(v -> finish());

        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onServiceEvent(intent);
            }
        };
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(br, intFilt);
        }
    }

    Button initButton(int id, String text) {
        Button b = findViewById(id);
        b.setTypeface(MyApplication.font);
        b.setText(text);
        return b;
    }

    void setButtonsEnabled(boolean e) {
        btn_get_spr.setEnabled(e);
        btn_get_hosp.setEnabled(e);
        btn_get_profils.setEnabled(e);
        btn_download_template.setEnabled(e);
    }

    /**
     * Ход загрузки от сервиса: байты справочника (loadSprValue, KB), разбор справочника
     * (pr2_*; "END" - справочник разобран, "END_ALL" - все), ok_spr 100 - справочники приняты,
     * 999 - стационары приняты.
     */
    void onServiceEvent(Intent intent) {
        if (intent.hasExtra("loadSprValue")) {
            txt_prgrs.setText("Загружено " + intent.getDoubleExtra("loadSprValue", 0) + " KB");
        }
        String title = intent.getStringExtra("pr2_title");
        if (title != null && !title.equals("-NULL")) {
            int max = intent.getIntExtra("pr2_max", 0);
            int value = intent.getIntExtra("pr2_value", 0);
            if (max == -98) {
                txt_prgrs2.setText("Справочник \"" + intent.getStringExtra("pr2_name") + "\" загружен");
                load_prgrs2.setProgress(load_prgrs2.getMax());
            } else if (max == -99) {
                txt_prgrs2.setText("Все справочники загружены");
                load_prgrs2.setProgress(load_prgrs2.getMax());
                progress_user_set_form.setVisibility(View.INVISIBLE);
                setButtonsEnabled(true);
            } else {
                txt_prgrs2.setText(title);
                load_prgrs2.setMax(max);
                load_prgrs2.setProgress(value + 1);
            }
        }
        int ok_spr = intent.getIntExtra("ok_spr", 0);
        if (ok_spr == 100 && intent.getIntExtra("end_hosp_read", -1) == 0) {
            txt_prgrs.setText("Справочники получены");
            load_prgrs.setProgress(load_prgrs.getMax());
        }
        if (ok_spr == 999 && intent.getIntExtra("end_hosp_read", 0) == 1) {
            txt_prgrs.setText("Стационары загружены");
            load_prgrs.setProgress(load_prgrs.getMax());
            progress_user_set_form.setVisibility(View.INVISIBLE);
            setButtonsEnabled(true);
        }
    }

    /**
     * Запрос к серверу АДИС, состоящий из одного кода сообщения.
     */
    boolean sendRequest(int msgc, String log) {
        try {
            String eol = System.getProperty("line.separator");
            XmlSerializer xml = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            xml.setOutput(writer);
            xml.startTag("", "MSG_MOBILE");
            xml.flush(); writer.write(eol);
            xml.startTag("", "MSGC"); xml.text(String.valueOf(msgc)); xml.endTag("", "MSGC");
            xml.flush(); writer.write(eol);
            xml.endTag("", "MSG_MOBILE");
            xml.flush();
            in_terface.PushMessageToQueue(msgc, writer.toString());
            LogClass.LogToDB("1", String.valueOf(msgc), "", log, "0");
            return true;
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "ошибка при отправке запроса " + msgc + ": " + e);
            new ToastMessage(this, "НЕТ СВЯЗИ С СЕРВИСОМ!").show();
            return false;
        }
    }

    void getSpr() {
        LogClass.LogToDB("0", "20005", "", "Нажата кнопка \"Загрузить справочники\"", "0");
        if (sendRequest(10100, "Запрос справочников отправлен")) {
            load_prgrs.setProgress(0);
            load_prgrs2.setProgress(0);
            txt_prgrs.setText("Запрос справочников отправлен");
            progress_user_set_form.setVisibility(View.VISIBLE);
            setButtonsEnabled(false);
        }
    }

    void getHosp() {
        LogClass.LogToDB("0", "20005", "", "Нажата кнопка \"Загрузить стационары\"", "0");
        if (sendRequest(10101, "Запрос стационаров отправлен")) {
            load_prgrs.setProgress(0);
            txt_prgrs.setText("Запрос стационаров отправлен");
            progress_user_set_form.setVisibility(View.VISIBLE);
            setButtonsEnabled(false);
        }
    }

    /**
     * Справочник профилей коек (для коечного фонда по профилю): data = [{"CODE":..,"NAME":..}].
     */
    void getProfils() {
        LogClass.LogToDB("0", "20005", "", "Нажата кнопка \"Профили коек\"", "0");
        RESTManager restManager = new RESTManager(this);
        restManager.setRESTManagerEvetsListener(new RESTManager.RESTManagerEvetsListener() {
            @Override
            public void onEvent(String event, String value) {
                if (event.equalsIgnoreCase("error") || event.equalsIgnoreCase("error_data"))
                    new ToastMessage(user_set_form.this, value).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONArray arr = new JSONArray(response);
                    List<HospBedProfil> list = new ArrayList<>();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.getJSONObject(i);
                        HospBedProfil p = new HospBedProfil();
                        p.setKod(o.getString("CODE"));
                        p.setName(o.getString("NAME"));
                        list.add(p);
                    }
                    new Directory().clearTable("hospbedprofil");
                    DatabaseManager databaseManager = new DatabaseManager();
                    databaseManager.addHospBedProfils(list);
                    databaseManager.closeDataBaseManager();
                    txt_prgrs.setText("Профили коек загружены: " + list.size());
                } catch (JSONException e) {
                    LogClass.LogToView(new Object() {
                    }, "ошибка разбора профилей коек: " + e);
                    new ToastMessage(user_set_form.this, "Ошибка в справочнике профилей коек").show();
                }
            }
        });
        restManager.getBedProfileDictionary();
    }

    /**
     * Шаблоны вызова из НСИ: каждый шаблон - файл template_N.json в папке шаблонов.
     */
    void downloadTemplate() {
        LogClass.LogToDB("0", "20005", "", "Нажата кнопка \"Загрузить шаблоны\"", "0");
        NSI nsi = new NSI(MyApplication.getConf().REST_URL, false);
        nsi.setEvetsListener2(new REST.RESTEventsListener2() {
            @Override
            public void onResponse(String methodnam, String response, JSONArray templates) throws JSONException {
                int saved = 0;
                for (int i = 0; i < templates.length(); i++) {
                    File f = new File(MyApplication.FOLDER_PATTERNS, "template_" + i + ".json");
                    try (FileOutputStream out = new FileOutputStream(f)) {
                        out.write(templates.getJSONObject(i).toString().getBytes(StandardCharsets.UTF_8));
                        saved++;
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "ошибка записи шаблона " + f + ": " + e);
                    }
                }
                txt_prgrs.setText("Загружено шаблонов: " + saved);
            }

            @Override
            public void onEvent(String methodnam, String xml) {
                LogClass.LogToView(new Object() {
                }, "шаблоны: " + methodnam + " " + xml);
            }
        });
        nsi.getAllTemplates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(br);
        unbindService(mServiceConnection);
    }
}
