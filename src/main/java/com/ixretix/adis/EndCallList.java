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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.edcf_Fragments.DiagList.EndCalListAdapter;

import java.util.ArrayList;

/**
 * Список обслуженных вызовов бригады (ответ 10330); выбор вызова открывает ввод данных по нему.
 */
public class EndCallList extends AppCompatActivity {

    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.EndCallList.broadcast";

    I_adis_Interface in_terface = null;
    RecyclerView ecl_call_list;
    ProgressBar ecl_Progress;
    TextView ecl_title;
    Button ecl_back;
    EndCalListAdapter eclAdapter;
    ArrayList<CallInfo> call_list_value = new ArrayList<>();
    BroadcastReceiver br;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            in_terface = I_adis_Interface.Stub.asInterface(service);
            requestList();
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
        setContentView(R.layout.end_call_list);

        ecl_title = findViewById(R.id.ecl_title);
        ecl_title.setTypeface(MyApplication.font);
        ecl_title.setText("ОБСЛУЖЕННЫЕ ВЫЗОВЫ");
        ecl_Progress = findViewById(R.id.ecl_Progress);
        ecl_back = findViewById(R.id.ecl_back);
        ecl_back.setTypeface(MyApplication.font);
        ecl_back.setOnClickListener(v -> finish());
        findViewById(R.id.ecl_menu_btn).setVisibility(View.GONE);
        findViewById(R.id.ecl_menu_progress).setVisibility(View.GONE);

        ecl_call_list = findViewById(R.id.ecl_call_list);
        ecl_call_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        eclAdapter = new EndCalListAdapter();
        eclAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
                CallInfo e = call_list_value.get(vh.getAdapterPosition());
                LogClass.LogToDB("0", "20014", "", "Для ввода данных выбран вызов с годовым номером: " + e.NGOD, "0");
                Intent intent = new Intent(EndCallList.this, EditDataCallForm2.class);
                intent.putExtra("NGOD", String.valueOf(e.NGOD));
                intent.putExtra("DPRM", e.DPRM);
                intent.putExtra("saved", e.save);
                intent.putExtra("TYPE_FORM", 0);
                startActivity(intent);
            }
        });
        ecl_call_list.setAdapter(eclAdapter);

        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ArrayList<CallInfo> list = (ArrayList<CallInfo>) intent.getSerializableExtra("CallList");
                call_list_value.clear();
                if (list != null) {
                    DatabaseManager databaseManager = new DatabaseManager();
                    for (CallInfo c : list) {
                        c.save = databaseManager.countCallIsSaved(c.DPRM, c.NGOD, c.NUMV);
                        call_list_value.add(c);
                    }
                    databaseManager.closeDataBaseManager();
                }
                eclAdapter.clearItems();
                eclAdapter.setItems(call_list_value);
                ecl_Progress.setVisibility(View.GONE);
            }
        };
        IntentFilter intFilt = new IntentFilter(BROADCAST_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(br, intFilt, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, br, intFilt, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        bindService(new Intent(this, adis_mobile.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Запрос списка обслуженных вызовов (заголовок 10330 без тела).
     */
    void requestList() {
        ecl_Progress.setVisibility(View.VISIBLE);
        try {
            in_terface.PushDataToQueue(10330, new byte[]{-1, -1, 90, 40, 0, 0});
            LogClass.LogToDB("1", "10330", "", "Отправлен запрос на получение списка обслуженных вызовов", "0");
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "ошибка при отправке запроса " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(br);
        unbindService(mServiceConnection);
    }
}
