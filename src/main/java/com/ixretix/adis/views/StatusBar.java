package com.ixretix.adis.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.Messages.EventRabbitToFragment;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Строка состояния основной формы: заряд батареи, сеть, связь с АДИС и СЭМД, счётчики
 * непрочитанных сообщений (чат и служебные).
 */
public class StatusBar extends LinearLayout {

    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.statusbar.broadcast";

    TextView adis_connect_text;
    TextView semd_connect_text;
    View adis_connect;
    View semd_connect;
    ProgressBar battery_progress;
    TextView battery_text;
    TextView network_state;
    TextView message_counter;
    TextView message_s_counter;

    String SMPB = "";
    String NUMB = "";
    String TABN = "";

    BroadcastReceiver batteryReceiver;
    BroadcastReceiver networkReceiver;
    BroadcastReceiver messageReceiver;

    public StatusBar(Context context) {
        super(context);
        init(context);
    }

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.status_bar_layout2, this, true);
        adis_connect = findViewById(R.id.adis_connect);
        adis_connect_text = findViewById(R.id.adis_connect_text);
        semd_connect = findViewById(R.id.semd_connect);
        semd_connect_text = findViewById(R.id.semd_connect_text);
        battery_progress = findViewById(R.id.battery_progress);
        battery_text = findViewById(R.id.battery_text);
        network_state = findViewById(R.id.network_state);
        message_counter = findViewById(R.id.message_counter);
        message_s_counter = findViewById(R.id.message_s_counter);

        Typeface font = MyApplication.font;
        adis_connect_text.setTypeface(font);
        semd_connect_text.setTypeface(font);
        battery_text.setTypeface(font);
        network_state.setTypeface(font);
        message_counter.setTypeface(font);
        message_s_counter.setTypeface(font);

        battery_progress.setMax(100);
        setCounter(message_counter, 0);
        setCounter(message_s_counter, 0);
        setAdisConnect(false);
        setSemdConnect(false);
    }

    /**
     * Подписка на батарею, сеть и счётчик сообщений чата от сервиса.
     */
    public void inintListener() {
        Context context = getContext();
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                if (level < 0 || scale <= 0) return;
                int percent = level * 100 / scale;
                battery_progress.setProgress(percent);
                boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                battery_text.setText(percent + "%" + (charging ? "+" : ""));
            }
        };
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNetwork();
            }
        };
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setCounter(message_counter, intent.getIntExtra("chat_btn_add", 0));
            }
        };
        // ACTION_BATTERY_CHANGED залипающий: сразу приходит текущее значение.
        Intent battery = register(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) batteryReceiver.onReceive(context, battery);
        register(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        register(messageReceiver, new IntentFilter(BROADCAST_ACTION));
        updateNetwork();
    }

    private Intent register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return getContext().registerReceiver(receiver, filter);
    }

    private void updateNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            network_state.setText(info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "СЕТЬ");
            network_state.setBackgroundResource(R.drawable.state_back_green);
        } else {
            network_state.setText("НЕТ СЕТИ");
            network_state.setBackgroundResource(R.drawable.state_back_red);
        }
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(EventRabbitToFragment event) {
        updateCounters();
    }

    public void setAdisConnect(boolean connect) {
        adis_connect_text.setText("АДИС");
        adis_connect.setBackgroundResource(connect ? R.drawable.state_back_green : R.drawable.state_back_red);
        adis_connect_text.setBackgroundResource(connect ? R.drawable.state_back_green : R.drawable.state_back_red);
    }

    public void setSemdConnect(boolean connect) {
        semd_connect_text.setText("СЭМД");
        semd_connect.setBackgroundResource(connect ? R.drawable.state_back_green : R.drawable.state_back_red);
        semd_connect_text.setBackgroundResource(connect ? R.drawable.state_back_green : R.drawable.state_back_red);
    }

    /**
     * Бригада и пользователь, чьи непрочитанные сообщения считаются.
     */
    public void setMessageData(String SMPB, String NUMB, String TABN) {
        this.SMPB = SMPB;
        this.NUMB = NUMB;
        this.TABN = TABN;
        updateCounters();
    }

    private void updateCounters() {
        if (NUMB == null || NUMB.isEmpty()) return;
        try {
            DatabaseManager dm = new DatabaseManager();
            setCounter(message_counter, (int) dm.getNoReadMessagesAll(NUMB, TABN));
            setCounter(message_s_counter, (int) dm.getIntegrationMessagesNoReadAll(Integer.parseInt(NUMB.trim())));
            dm.closeDataBaseManager();
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка подсчёта сообщений: " + e);
        }
    }

    private void setCounter(TextView counter, int count) {
        counter.setText(String.valueOf(count));
        counter.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void destroy() {
        Context context = getContext();
        if (batteryReceiver != null) context.unregisterReceiver(batteryReceiver);
        if (networkReceiver != null) context.unregisterReceiver(networkReceiver);
        if (messageReceiver != null) context.unregisterReceiver(messageReceiver);
        batteryReceiver = networkReceiver = messageReceiver = null;
    }
}
