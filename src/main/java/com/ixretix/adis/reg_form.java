package com.ixretix.adis;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.ixretix.adis.SEMD.Employees.Employees;
import com.ixretix.adis.SEMD.Employees.Workplace;
import com.ixretix.adis.SEMD.GetCurentWorkplace;
import com.ixretix.adis.SEMD.RESTs.EmployeesREST;
import com.ixretix.adis.SEMD.RESTs.UsersAPI;
import com.ixretix.adis.SEMD.Reviewers.EmployeeARM;
import com.ixretix.adis.SEMD.Reviewers.Participant;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.Tools.REST;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.logs.ArhLogExecutor;
import com.ixretix.adis.logs.LogFileUploader;
import com.ixretix.adis.logs.SendLogExecutor;

import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Launcher: the crew's login form (SSMP, team, login, password). It starts the adis_mobile
 * service in the foreground, hands it the login data and, once the service reports the socket is
 * up (state_server 10), queues the registration 10000. The service opens team_form on the reply.
 * With "Вход + СЭМД" the SEMD login and its author come first, so that the workplace choice shows
 * on this form; the registration follows once it is chosen or the SEMD login has failed.
 */
public class reg_form extends AppCompatActivity {

    EditText editSsmp, editTeam, editLogin, editPassword;
    Button regBtnOk, regBtnOkSemd, updateBtn;
    TextView stateView1, versionTxtRegForm, updateProgressText;
    ProgressBar progressRegform, updateProgress;

    I_adis_Interface adis;
    boolean registrationPending = false;
    boolean semdLogin = false;
    SharedPreferences pref;

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            adis = I_adis_Interface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            adis = null;
        }
    };

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("progress")) {
                updateProgress.setVisibility(View.VISIBLE);
                updateProgress.setMax(intent.getIntExtra("max_progress", 100));
                updateProgress.setProgress(intent.getIntExtra("progress", 0));
                updateProgressText.setText(intent.getIntExtra("progress", 0) + " / " + intent.getIntExtra("max_progress", 100));
            }
            if (!intent.hasExtra("state_server")) return;
            int state = intent.getIntExtra("state_server", -1);
            switch (state) {
                case 10:
                    setState("Соединение установлено, регистрация...");
                    if (registrationPending) sendRegistration();
                    break;
                case 0:
                    setState("Нет связи с сервером АДИС");
                    break;
                case 2:
                    setState("Связь с сервером потеряна");
                    break;
                case 3:
                    setState("Нет подключения к сети");
                    break;
                case 4:
                    registrationPending = false;
                    setState("Ошибка регистрации");
                    break;
                case 44:
                    setState("Конфигурация не загружена");
                    break;
                case 45:
                    setState("Конфигурация загружена");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_form);
        startBackgroundJobs();

        editSsmp = findViewById(R.id.edit_ssmp);
        editTeam = findViewById(R.id.edit_team);
        editLogin = findViewById(R.id.edit_login);
        editPassword = findViewById(R.id.edit_password);
        regBtnOk = findViewById(R.id.reg_btn_ok);
        regBtnOkSemd = findViewById(R.id.reg_btn_ok_semd);
        updateBtn = findViewById(R.id.update_btn);
        stateView1 = findViewById(R.id.state_view1);
        versionTxtRegForm = findViewById(R.id.version_txt_reg_form);
        updateProgressText = findViewById(R.id.update_progress_text);
        progressRegform = findViewById(R.id.progress_regform);
        updateProgress = findViewById(R.id.update_progress);
        progressRegform.setVisibility(View.INVISIBLE);
        updateProgress.setVisibility(View.INVISIBLE);

        pref = getSharedPreferences("reg_form", MODE_PRIVATE);
        editSsmp.setText(pref.getString("ssmp", ""));
        editTeam.setText(pref.getString("team", ""));
        editLogin.setText(pref.getString("login", ""));
        versionTxtRegForm.setText("Версия [" + MyApplication.versionNumber + "]");

        regBtnOk.setOnClickListener(v -> register(false));
        regBtnOkSemd.setOnClickListener(v -> register(true));
        updateBtn.setOnClickListener(v -> startActivity(new Intent(this, Verification_form.class).putExtra("type_update", 99)));

        IntentFilter filter = new IntentFilter("com.ixretix.adis.reg_form.broadcast");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

        Intent service = new Intent(this, adis_mobile.class);
        startForegroundService(service);
        bindService(service, connection, BIND_AUTO_CREATE);

        if (TextUtils.isEmpty(MyApplication.getConf().ADIS_IP)) {
            setState("Конфигурация не загружена");
        }
        startActivity(new Intent(this, LoadActiviti.class));
    }

    /**
     * The start's background jobs: the resumable downloads of ADISDATA/TMP, the archiving of old
     * log files and the FTP upload of each archive, the log server's command poll, and the licence
     * check (MSGC 100, built as the configuration request with the device's registration).
     */
    void startBackgroundJobs() {
        startService(new Intent(this, FileCheckService.class));
        ArhLogExecutor arhLogExecutor = new ArhLogExecutor();
        arhLogExecutor.setListener(message -> {
            if (message.startsWith("arhcreated_")) new SendLogExecutor(MyApplication.getImei()).startSendLog();
        });
        arhLogExecutor.startCreateGZ();
        LogFileUploader.startCommandListener(this);
        License lic = new License(this);
        try {
            new IxretixServerSender(getApplicationContext(), lic, false, lic.compress(Verification_form.GetCfgXml(lic, "100"))).start();
        } catch (Exception e) {
            LogClass.LogToView(new Object() {}, "Ошибка запроса проверки лицензии: " + e);
        }
    }

    void setState(String text) {
        stateView1.setText(text);
        progressRegform.setVisibility(registrationPending ? View.VISIBLE : View.INVISIBLE);
    }

    /** Hands the login data to the service and connects; the registration goes out on state 10. */
    void register(boolean withSemd) {
        String ssmp = editSsmp.getText().toString().trim();
        String team = editTeam.getText().toString().trim();
        String login = editLogin.getText().toString().trim();
        String password = editPassword.getText().toString();
        if (ssmp.isEmpty() || team.isEmpty() || login.isEmpty()) {
            setState("Заполните СМП, бригаду и логин");
            return;
        }
        pref.edit().putString("ssmp", ssmp).putString("team", team).putString("login", login).apply();
        MyApplication.smplogin = ssmp;
        MyApplication.login = login;
        MyApplication.password = password;
        semdLogin = withSemd;
        registrationPending = true;
        setState("Подключение...");
        try {
            adis.MemClientData(ssmp, team, login, password);
            adis.Start222();
        } catch (RemoteException | NullPointerException e) {
            registrationPending = false;
            setState("Служба АДИС недоступна");
        }
    }

    void sendRegistration() {
        registrationPending = false;
        if (semdLogin) loginSemd();
        else pushRegistration();
    }

    void pushRegistration() {
        try {
            adis.PushMessageToQueue(10000, registrationXml());
        } catch (RemoteException e) {
            setState("Служба АДИС недоступна");
        }
    }

    String registrationXml() {
        XmlSerializer s = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        String eol = System.getProperty("line.separator");
        try {
            s.setOutput(writer);
            s.startTag("", "MSG_MOBILE");
            s.flush();
            writer.write(eol);
            String[][] tags = {
                    {"MSGC", "10010"},
                    {"NUMB", editTeam.getText().toString().trim()},
                    {"SMPB", editSsmp.getText().toString().trim()},
                    {"TABN", editLogin.getText().toString().trim()},
                    {"DATE", new SimpleDateFormat("yyMMddHH:mm:ss").format(new Date())},
                    {"COMM", editPassword.getText().toString()}};
            for (String[] tag : tags) {
                s.startTag("", tag[0]);
                s.text(tag[1]);
                s.endTag("", tag[0]);
                s.flush();
                writer.write(eol);
            }
            s.endTag("", "MSG_MOBILE");
            s.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return writer.toString();
    }

    /**
     * SEMD login with the same credentials; the token becomes the SEMD session. Then the author is
     * found: the user's staff id (the staff list's info, the SNILS) by the login, the FRMR employee
     * by the SNILS and the workplace (asked when there are several); workplace, staff id, SNILS and
     * EmployeeARM join the session.
     */
    void loginSemd() {
        Configuration.DopConf dc = MyApplication.getDC();
        if (!dc.semdConf.semd_run || dc.semdConf.semd_address.isEmpty()) {
            pushRegistration();
            return;
        }
        UsersAPI users = new UsersAPI(dc.semdConf.semd_address + "/api/v1/Users/", false);
        users.setEvetsListener(new REST.RESTEventsListener() {
            @Override
            public void onResponse(String methodnam, String response, JSONObject xml) {
                String token = xml.optString("token", "");
                if (token.isEmpty()) {
                    pushRegistration();
                    return;
                }
                SEMDSessionData data = MyApplication.getSessionData();
                data.token = token;
                data.username = editLogin.getText().toString().trim();
                data.password = editPassword.getText().toString();
                MyApplication.getCurrentSEMDSessionData().postValue(data);

                DatabaseManager db = new DatabaseManager();
                String staffId = db.getStaffInfoByKod(data.username);
                db.closeDataBaseManager();
                String snils = staffId.replace(" ", "").replace("-", "");
                EmployeesREST employeesREST = new EmployeesREST(dc.semdConf.frmr_address + "/api/Employee/");
                employeesREST.setEvetsListener(new REST.RESTEventsListener() {
                    @Override
                    public void onResponse(String method, String result, JSONObject json) {
                        if (!result.isEmpty()) {
                            pushRegistration();
                            return;
                        }
                        Employees employees = new GsonBuilder().create().fromJson(json.toString(), Employees.class);
                        employees.setGuids();
                        List<Workplace> workplaces = employees.filterWorkplaces();
                        GetCurentWorkplace.CurentWorkplaceListener author = workplace -> {
                            EmployeeARM arm = new EmployeeARM();
                            arm.setByEmployees(employees);
                            for (Participant p : arm.getParticipants())
                                if (p.getId().equals(workplace.getId())) arm.setSelectedParticipant(p);
                            arm.setStaffId(staffId);
                            SEMDSessionData session = new SEMDSessionData(token, snils, workplace, staffId);
                            session.username = data.username;
                            session.password = data.password;
                            session.author_EmployeeARM = arm;
                            MyApplication.getCurrentSEMDSessionData().postValue(session);
                        };
                        if (workplaces.size() == 1) author.onResult(workplaces.get(0));
                        if (workplaces.size() < 2) {
                            pushRegistration();
                            return;
                        }
                        GetCurentWorkplace choice = new GetCurentWorkplace(reg_form.this, workplaces);
                        choice.setCurentWorkplaceListener(author);
                        choice.setOnDismissListener(dialog -> pushRegistration());
                        choice.show();
                    }

                    @Override
                    public void onEvent(String method, String value) {
                        if (method.equals("error")) pushRegistration();
                    }
                });
                Map<String, String> params = new HashMap<>();
                params.put("identifiers", snils);
                params.put("systemOid", new Configuration(1).getMOoid());
                employeesREST.getEmployeesBySnilsOrCardId(params);
            }

            @Override
            public void onEvent(String methodnam, String xml) {
                if (methodnam.equals("error")) pushRegistration();
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("login", editLogin.getText().toString().trim());
        params.put("password", editPassword.getText().toString());
        users.Login(params);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        unbindService(connection);
        super.onDestroy();
    }
}
