package com.ixretix.adis;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Messages.EventRabbitToFragment;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.services.Tracking.LocationTrackingService;
import com.ixretix.adis.triage.ExternalBroadcast;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import org.greenrobot.eventbus.EventBus;

/**
 * Foreground service that holds the server address, drains the outgoing message queue on a 200 ms
 * timer and pushes team and call data to the forms by broadcast.
 */
public class adis_mobile extends Service {

    private final I_adis_Interface.Stub mBinder;
    Thread t;
    Thread thread1;
    DataOutputStream dos = null;
    Notification notification_from_sevice;
    public static String SERVERIP = "";
    public static String SERVERIP1 = "";

    public static int SERVERPORT;
    public static boolean server_state = false;
    public static boolean re_registr_state = false, restart_state = false;
    public static boolean team_form_exit = false;

    static TeamInfo about_me;
    CallInfo call_info;

    BroadcastReceiver battery_receiver, broadcastReceiverNotification;
    ExternalBroadcast externalBroadcast;

    PowerManager.WakeLock wl;
    PowerManager pm;

    Timer echo;          // Таймер эхо-сообщений
    Long date_last_output_message;

    // Таймер запускаем в методе onStartCommand
    Timer timerQueue;
    List<QueueItem> messageQueue;
    public boolean runSocketClient;

    Intent statusbar_intenet, call_form_intent, reg_form_intent, team_form_intent, user_set_form_intent, send_message_intent, identification_intent;
    Runnable connect;
    Configuration c;
    Configuration.DopConf dc;

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Yes");
        intentFilter.addAction("No");

        // setPackage limits every later sendBroadcast of these intents to this app's own
        // receivers.
        reg_form_intent.setPackage(getPackageName());
        team_form_intent.setPackage(getPackageName());
        statusbar_intenet.setPackage(getPackageName());
        send_message_intent.setPackage(getPackageName());
        call_form_intent.setPackage(getPackageName());
        user_set_form_intent.setPackage(getPackageName());
        identification_intent.setPackage(getPackageName());

        // On API 33+ RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out; older versions have
        // no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(broadcastReceiverNotification, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(broadcastReceiverNotification, intentFilter);

        externalBroadcast = new ExternalBroadcast(new ExternalBroadcast.onReceiveInterface() {

            @Override
            public void onReceive(long type, String mes) {

                // type is only logged; only mes is forwarded.
                LogClass.LogToView2(new Object(){},"type: "+type+"  text: "+mes);

                try {
                    // Exceptions are caught so a failed send cannot escape the broadcast receiver.
                    SendMessageToAdis(mes);
                } catch (Exception ex) {
                    LogClass.LogToView2(new Object(){},"SendMessageToAdis error: "+ex);
                }

            }
        });

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.ixretix.wtf");

        LogClass.LogToView2(new Object(){},"+++++++++++++  "+intentFilter1.getAction(0)+"  +++++++++++++");

       // Not exported on API 33+, so only broadcasts from this app reach the receiver.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(externalBroadcast, intentFilter1, Context.RECEIVER_NOT_EXPORTED);
       else registerReceiver(externalBroadcast, intentFilter1);

        // startForeground is reached from onCreate, so the service is promoted within the time the
        // system allows after startForegroundService; moving this later risks the system stopping
        // the service.
        setNotificationContent();
    }

    @Override
    public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
        LogClass.LogToView(new Object(){},"Сервис запущен ");
        // Must run first: it fills SERVERIP, SERVERIP1, SERVERPORT and dc, which the log line and
        // the tracking check below read.
        checkIPData();
        // Receiver для отслеживания заряда батареи
        battery_receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

                // EXTRA_PLUGGED 0 means running on battery. The warning fires only at exactly 10
                // percent, not below it; a missing extra gives -1 and no warning.
                if (status == 0) {
                    if (level == 10) {
                        showMessage("Низкий заряд батареи!!");
                        playSound(R.raw.error, 2000);
                    }
                }
            }
        };

        LogClass.LogToView(new Object(){},"IP: " + SERVERIP + "; VPN:" + SERVERIP1 + "; Port: " + SERVERPORT);

        if (about_me == null) {
            about_me = new TeamInfo();
        }

        // Перезапускаем таймер очереди сообщений
        try {
            // Cancel the previous timer so a repeated onStartCommand does not leave two timers
            // draining the same queue.
            if (timerQueue != null) {
                timerQueue.cancel();
            }
        } catch (Exception ex) {
            LogClass.LogToView(new Object(){},"ошибка В начале при остановке таймера timerQueue: " + ex);
        }

        timerQueue = new Timer();
        QueueTask task = new QueueTask(); // каждые 200 мсек
        // No initial delay, then every 200 ms.
        timerQueue.schedule(task, 0, 200);

        // dc comes from checkIPData above, so tracking follows the configuration read on every
        // start.
        if (dc.services.tracking.isActiv) {
            startLocationTracker();
        }

        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent; this method never reads the intent.
        return START_STICKY;
    }

    private void startLocationTracker(){
        Intent trackingListenerIntent = new Intent(this, LocationTrackingService.class);
        try {
            // Failures such as a disallowed background start are logged and the service carries on
            // without tracking.
            startForegroundService(trackingListenerIntent);
        } catch ( Exception ex) {
            LogClass.LogToView(new Object(){},"Failed to start LocationTrackingService: "+ex.getMessage());
        }
    }

    private void stopLocationTracker(){
        try {
            Intent localTrackerService = new Intent(this,LocationTrackingService.class);
            stopService(localTrackerService);
        } catch ( Exception ex) {
            LogClass.LogToView(new Object(){},"Failed to stop LocationTrackingService: "+ex.getMessage());
        }
    }

    /**
     * Re-reads the configuration on each start; the static address fields are shared with other
     * classes.
     */
    void checkIPData(){
        c = new Configuration(1);
        dc = c.getCurrentDopConf();

        SERVERIP = c.ADIS_IP;
        SERVERIP1 = c.VPN_IP;
        SERVERPORT = c.ADIS_PORT;
    }

    private void setNotificationContent() {
        Intent notificationIntent = new Intent(this, reg_form.class); //Не забываем передать контекст и класс
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE); //Получаем ожидающий intent

        // Настройка канала для уведомлений
            String channelId = "adis_mobile_service2";
            CharSequence channelName = "adisMobileNotificationChannel";
            String channelDescription = "adis Mobile Notification Channel from background service";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);


            Intent in = new Intent(this, reg_form.class);
            in.setAction("update");
            in.putExtra("type", 0);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
            // request code and intent.
            PendingIntent pendingUpdateIntent = PendingIntent.getService(getApplicationContext(), 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);



            NotificationCompat.Builder notification2Compat = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.adis_tag)
                    .setChannelId(channelId)
                    .setOngoing(true)
                    .setContentTitle("АДИС Mobile")
                    .setContentText("Служба сетевого взаимодействия")
                    .addAction(0, "ОБНОВИТЬ", pendingUpdateIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later the foreground service type is passed explicitly. Id 101 is
                    // shared with showNotification and updateNotification, so all three replace
                    // the same notification.
                    startForeground(101, notification2Compat.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(101, notification2Compat.build());
                }
            } catch (Exception ex) {
                LogClass.LogToView(new Object(){},"Ошибка в startForeground: " + ex);
            }


    }

    private void showNotification() {
        LogClass.LogToView(new Object(){},"Внутри метода showNotification()");
        createNotificationChannel();

        RemoteViews contentView = new RemoteViews(getPackageName(),  R.layout.notification_main_service);
        contentView.setImageViewResource(R.id.not_main_image, R.drawable.car_new);
        contentView.setTextViewText(R.id.not_main_title, "НЕОБХОДИМА");
        contentView.setTextViewText(R.id.not_main_text, "АВТОРИЗАЦИЯ");

        Intent notificationIntent = new Intent(this, reg_form.class);
        notificationIntent.setAction("com.ixretix.adis_mobile.action.main");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent =  PendingIntent.getService(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent in = new Intent(this, reg_form.class);
        in.setAction("update");
        // Distinct request codes 1691 and 1692 keep the two actions as separate PendingIntents.
        // The intent is captured when getService is called, so changing the action afterwards does
        // not alter the first one.
        PendingIntent pendingUpdateIntent = PendingIntent.getService(getApplicationContext(), 1691, in, PendingIntent.FLAG_UPDATE_CURRENT);
        in.setAction("open");
        PendingIntent pendingOpenIntent = PendingIntent.getService(getApplicationContext(), 1692, in, PendingIntent.FLAG_UPDATE_CURRENT);

        notification_from_sevice = new NotificationCompat.Builder(this, "adis_mobile_service2")
                .setContent(contentView)
                .setSmallIcon(R.drawable.adis_tag)
                .setContentIntent(pendingIntent)
                .setChannelId("adis_mobile_service2")
                .setOngoing(true)
                .addAction(0, "ОБНОВИТЬ", pendingUpdateIntent)
                .addAction(0, "ОТКРЫТЬ", pendingOpenIntent)
                .build();

        try {
            startForeground(101, notification_from_sevice);
        } catch (Exception ex) {
            LogClass.LogToView(new Object(){},"Ошибка в startForeground: "+ex);
        }
    }

    private void createNotificationChannel() {
        String CHANNEL_ID = "adis_mobile_service2";
        String CHANNEL_NAME = "Foreground Service Channel";

            // A channel with an existing id keeps its first importance, so if
            // setNotificationContent already created it with IMPORTANCE_DEFAULT, IMPORTANCE_HIGH
            // here has no effect.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
              NotificationManager manager = getSystemService(NotificationManager.class);
            boolean areNotificationsEnabled = manager.areNotificationsEnabled();
        LogClass.LogToView(new Object(){},":::::: areNotificationsEnabled = "+areNotificationsEnabled);
            manager.createNotificationChannel(channel);
    }

    private void updateNotification() {
        String txt1 = "";
        String txt2 = "";

        // All three fields must be non-null; otherwise both notification lines are shown empty.
        if (about_me != null && about_me.NUMB != null && about_me.PRFB != null && about_me.STXT != null) {
            txt1 = about_me.NUMB + about_me.PRFB;
            txt2 = ""+ about_me.STXT;
        }

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_main_service);
        contentView.setImageViewResource(R.id.not_main_image, R.drawable.car_new);
        contentView.setTextViewText(R.id.not_main_title, txt1.toUpperCase());
        contentView.setTextViewText(R.id.not_main_text, txt2.toUpperCase());

        Intent notificationIntent = new Intent(this, reg_form.class);
        notificationIntent.setAction("com.ixretix.adis_mobile.action.main");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        notification_from_sevice = new NotificationCompat.Builder(this, "adis_mobile_service2")
                .setContent(contentView)
                .setSmallIcon(R.drawable.adis_tag)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setVibrate(new long[]{0L})
                .setChannelId("adis_mobile_service2")
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Same id 101 as the foreground notification, so the existing one is updated in place
        // rather than a second one posted.
        notificationManager.notify(101, notification_from_sevice); // Обновляем существующее уведомление
    }

    @Override
    public IBinder onBind(Intent paramIntent) {
        return this.mBinder;
    }

    void update_teamform(TeamInfo team) {
        try {
            int messagesCount0 = 0;
            try {
                DatabaseManager dm = new DatabaseManager();
                // If about_me is still null this throws; the catch below leaves the count at 0.
                long l = dm.getNoReadMessagesAll(about_me.NUMB, about_me.TABN);
                // Narrowing cast from long to int.
                messagesCount0 = (int)l;
                dm.closeDataBaseManager();
            } catch (Exception ex) {
                LogClass.LogToView(new Object(){},"ошибка при чтении списка контактов "+ex);
            }

            // Negative counts are clamped to 0 before being broadcast.
            if (messagesCount0 <= 0) { messagesCount0 = 0; }



            // Выставляем в intent номер и смену
            team_form_intent.putExtra("STXT", team.STXT);
            team_form_intent.putExtra("NUMB", team.NUMB);
            team_form_intent.putExtra("SMPB", team.SMPB);
            team_form_intent.putExtra("PRFB", team.PRFB);
            team_form_intent.putExtra("NCAR", team.NCAR);
            team_form_intent.putExtra("RCOD", team.RCOD);

            team_form_intent.putExtra("TABN", team.TABN);
            team_form_intent.putExtra("TAB2", team.TAB2);
            team_form_intent.putExtra("TAB3", team.TAB3);
            team_form_intent.putExtra("TAB4", team.TAB4);

            team_form_intent.putExtra("RJON", team.RJON);                   // Адрес 1 вызова
            team_form_intent.putExtra("CITY", team.CITY);
            team_form_intent.putExtra("ULIC", team.ULIC);
            team_form_intent.putExtra("DOM", team.DOM);

            team_form_intent.putExtra("DBEG", team.DBEG);
            team_form_intent.putExtra("DEND", team.DEND);
            team_form_intent.putExtra("call_count", team.callCount);

            team_form_intent.putExtra("last_notification", team.last_notification);

            // The intent object is reused between calls, so LATI or LONG from an earlier call stay
            // in it when the current values are null.
            if (call_info != null) {
                if (call_info.LATI != null) team_form_intent.putExtra("LATI", call_info.LATI); // Координаты 1 вызова
                if (call_info.LONG != null) team_form_intent.putExtra("LONG", call_info.LONG); // Координаты 1 вызова
            }


            sendBroadcast(team_form_intent);
            statusbar_intenet.putExtra("chat_btn_add", messagesCount0);
            sendBroadcast(statusbar_intenet);

            EventBus.getDefault().post(new EventRabbitToFragment(101));
            return;
        } catch (Exception ex) {
            LogClass.LogToView(new Object() {}, "Ошибка: " + ex.getMessage());
        }
    }

    void update_ViewCallForm(CallInfo call) {
            call_form_intent.putExtra("COMM", call.COMM);
            call_form_intent.putExtra("NUMV", call.NUMV);
            call_form_intent.putExtra("NGOD", call.NGOD);
            call_form_intent.putExtra("CITY", call.CITY);               // Адрес вызова
            call_form_intent.putExtra("ULIC", call.ULIC);

            call_form_intent.putExtra("DOM",  call.DOM);
            call_form_intent.putExtra("KVAR", call.KVAR);
            call_form_intent.putExtra("PODZ", call.PODZ);

            call_form_intent.putExtra("ETAJ",  call.ETAJ);
            call_form_intent.putExtra("KODP",  call.KODP);
            call_form_intent.putExtra("TELF",  call.TELF);
            call_form_intent.putExtra("TPRM",  call.TPRM);

            call_form_intent.putExtra("POVD",  call.POVD);
            call_form_intent.putExtra("TPOVD", call.TPOVD);
            call_form_intent.putExtra("FAM",  call.FAM);
            call_form_intent.putExtra("IMYA", call.IMYA);

            call_form_intent.putExtra("OTCH",  call.OTCH);
            call_form_intent.putExtra("VOZR",  call.VOZR);
            call_form_intent.putExtra("POL",  call.POL);
            call_form_intent.putExtra("PROF",  call.PROF);

            call_form_intent.putExtra("PRFB",  call.PRFB);
            call_form_intent.putExtra("PRTY", call.PRTY);
            call_form_intent.putExtra("MEST", call.MEST);               // Место вызова
            call_form_intent.putExtra("POVT",  call.POVT);

            call_form_intent.putExtra("KTOV",  call.KTOV);
            call_form_intent.putExtra("KUDA",  call.KUDA);
            call_form_intent.putExtra("DS1",  call.DS1);
            call_form_intent.putExtra("IZV1",  call.IZV1);

            call_form_intent.putExtra("TIZ1",  call.TIZ1);
            call_form_intent.putExtra("PRI1",  call.PRI1);
            call_form_intent.putExtra("IZV2",  call.IZV2);
            call_form_intent.putExtra("TIZ2",  call.TIZ2);

            call_form_intent.putExtra("PRI2",  call.PRI2);
            sendBroadcast(call_form_intent);

    }

    public void SendDataToServer(String message_type, byte[] byteArray) {

            boolean result = false;
            try {
                // If dos is null or the write fails, the catch below handles it the same way: the
                // connection is marked down and the forms are notified.
                dos.flush(); // Очищаю буфер, возможно проблемы с обрывами связи
                dos.write(byteArray, 0, byteArray.length);
                // Set only after a successful write.
                date_last_output_message = System.currentTimeMillis();
                result = true;
            } catch (Exception ex) {
                LogClass.LogToView(new Object(){},"Ошибка в потоке в SendData: " + ex);

                // state_server 0 is always sent first, then either 0 again or 2 when
                // team_form_exit is set.
                reg_form_intent.putExtra("state_server", 0);
                sendBroadcast(reg_form_intent);
                server_state = false;
                re_registr_state = false;

                if (!team_form_exit) {
                    LogClass.LogToView(new Object(){},"Отправляю в reg_form ноль, что сокета больше нет из-за ошибки в сокете ");
                    reg_form_intent.putExtra("state_server", 0);
                    sendBroadcast(reg_form_intent);
                }
                else
                {
                    reg_form_intent.putExtra("state_server", 2);
                    sendBroadcast(reg_form_intent);
                }
            }
        // result stays false when the write threw.
        LogClass.LogToView(new Object(){},"отправка сообщения ["+"тип "+message_type+"  |  размер "+byteArray.length+"]  результат: "+result);
      }

      public void addDataToQueue(int priority, byte[] dataToSend) {
        // Priority is stored as a string; dtInit is the enqueue time in milliseconds.
        QueueItem queueItem = new QueueItem(dataToSend, 1, String.valueOf(priority));
        queueItem.dtInit = (new Date()).getTime();
        messageQueue.add(queueItem);
      }

    public void addDataToQueuePosition(int priority, int position, byte[] dataToSend) {
        QueueItem queueItem = new QueueItem(dataToSend, 1, String.valueOf(priority));
        queueItem.dtInit = (new Date()).getTime();
        // position must be between 0 and the queue size inclusive, otherwise add throws
        // IndexOutOfBoundsException.
        messageQueue.add(position, queueItem);
    }

      public void addDataToQueueStart(int priority, byte[] dataToSend) {
          QueueItem queueItem = new QueueItem(dataToSend, 1,String.valueOf(priority));
          queueItem.dtInit=(new Date()).getTime();
          // Index 0 puts the item ahead of everything already queued.
          messageQueue.add(0,queueItem);
      }

    /**
     * Interrupts the running threads and takes a fresh partial wake lock so the CPU keeps running
     * with the screen off. t and thread1 must already exist, otherwise isAlive throws.
     */
    void restart()
    {
        restart_state = true;
        LogClass.LogToView(new Object(){},"Сработал метод Restart ");
        if(t.isAlive()) {
            LogClass.LogToView(new Object(){},"Проверяем поток t ");
            t.interrupt();
        }
        if(thread1.isAlive()) {
            thread1.interrupt();
            // The old wake lock is released only when thread1 was still alive; the new one below
            // is always acquired without a timeout and is held until released.
            wl.release();
        }

        LogClass.LogToView(new Object(){},"Создаю и запускаю поток ");
        pm = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "adis_mobile:YOUR_TAG");
        wl.acquire();
        // A new connect thread starts only when runSocketClient is false; otherwise only the wake
        // lock is renewed.
        if (!runSocketClient)
        {
            this.runSocketClient = true;
            LogClass.LogToView(new Object(){},"runSocketClient2 = "+this.runSocketClient);
            this.thread1 = new Thread(connect);
            this.thread1.start();
        }

    }

    public int getMtu(Socket socket) throws IOException {
        // getByInetAddress returns null when no interface has that address, and getMTU then throws
        // NullPointerException.
        NetworkInterface networkInterface = NetworkInterface.getByInetAddress(socket.getLocalAddress());
        return networkInterface.getMTU();
    }

    public void StopEcho()
    {
        try
        {
            // If echo was never created this throws and is only logged.
            echo.cancel();
            LogClass.LogToView(new Object(){},"StopEcho() Останавливаю таймер echo");
        }
        catch (Exception ex)
        {
        LogClass.LogToView(new Object(){},"ошибка при остановке таймера echo: "+ex); }
    }
}
