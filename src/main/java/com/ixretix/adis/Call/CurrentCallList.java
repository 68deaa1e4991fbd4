package com.ixretix.adis.Call;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.I_adis_Interface;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.edcf_Fragments.DiagList.EndCalListAdapter;

import org.xmlpull.v1.XmlSerializer;

import java.io.StringWriter;
import java.util.ArrayList;

/**
 * The team's current calls, opened by adis_mobile when "Мой вызов" (10310) is answered with a
 * list (10330) because the team has more than one call. Extra "CallList" holds the calls; a tap
 * asks the server for that call (10310 with its NGOD), whose answer opens CallForm.
 */
public class CurrentCallList extends AppCompatActivity {

    Button ccl_back;
    TextView ccl_title;
    RecyclerView ccl_call_list;
    ListView ccl_list;
    ImageButton ccl_menu_btn;
    RelativeLayout ccl_menu_rl;
    ProgressBar ccl_Progress, ccl_menu_progress;

    ArrayList<CallInfo> CallList = new ArrayList<>();
    EndCalListAdapter adapter;

    I_adis_Interface in_terface = null;//интерфейс привязанного сервиса
    private ServiceConnection mServiceConnection = new ServiceConnection() {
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
        setContentView(R.layout.current_call_list);

        ccl_title = findViewById(R.id.ccl_title);
        ccl_title.setTypeface(MyApplication.font);
        ccl_title.setText("ТЕКУЩИЕ ВЫЗОВЫ");
        ccl_back = findViewById(R.id.ccl_back);
        ccl_back.setTypeface(MyApplication.font);
        ccl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ccl_list = findViewById(R.id.ccl_list);
        ccl_list.setVisibility(View.GONE);
        ccl_menu_btn = findViewById(R.id.ccl_menu_btn);
        ccl_menu_btn.setVisibility(View.GONE);
        ccl_menu_rl = findViewById(R.id.ccl_menu_rl);
        ccl_menu_rl.setVisibility(View.GONE);
        ccl_menu_progress = findViewById(R.id.ccl_menu_progress);
        ccl_menu_progress.setVisibility(View.GONE);
        ccl_Progress = findViewById(R.id.ccl_Progress);
        ccl_Progress.setVisibility(View.GONE);

        ArrayList<CallInfo> calls = (ArrayList<CallInfo>) getIntent().getSerializableExtra("CallList");
        if (calls != null) CallList = calls;

        adapter = new EndCalListAdapter();
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) requestCall(CallList.get(position));
            }
        });
        ccl_call_list = findViewById(R.id.ccl_call_list);
        ccl_call_list.setLayoutManager(new LinearLayoutManager(this));
        ccl_call_list.setAdapter(adapter);
        adapter.setItems(CallList);

        bindService(new Intent(this, adis_mobile.class), mServiceConnection, BIND_AUTO_CREATE);
    }

    //запрос выбранного вызова: 10310 с годовым номером
    void requestCall(CallInfo call) {
        if (in_terface == null) return;
        try {
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            serializer.startTag("", "MSG_MOBILE");
            serializer.flush();
            writer.write(System.getProperty("line.separator"));
            serializer.startTag("", "MSGC");
            serializer.text("10310");
            serializer.endTag("", "MSGC");
            serializer.flush();
            writer.write(System.getProperty("line.separator"));
            serializer.startTag("", "NGOD");
            serializer.text(call.NGOD);
            serializer.endTag("", "NGOD");
            serializer.flush();
            writer.write(System.getProperty("line.separator"));
            serializer.endTag("", "MSG_MOBILE");
            serializer.flush();
            in_terface.PushMessageToQueue(10310, writer.toString());
            LogClass.LogToDB("1", "10310", "", "Запрос вызова из списка, годовой номер: " + call.NGOD, "0");
            finish();
        } catch (RemoteException | java.io.IOException e) {
            LogClass.LogToView(new Object() {}, "Ошибка при запросе вызова: " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mServiceConnection);
    }
}
