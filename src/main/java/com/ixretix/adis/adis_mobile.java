package com.ixretix.adis;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Xml;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.triage.ExternalBroadcast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import org.xmlpull.v1.XmlSerializer;

public class adis_mobile extends Service {

    public static final String CHANNEL_ID = "adis_mobile_service2";

    private static final String ACTION_ECHO = "com.ixretix.adis_mobile.ECHO";
    private static final String ACTION_RECONN = "com.ixretix.adis_mobile.RECONN";

    public static final int BUFFER_SIZE = 2048;

    public interface TeamFormCloseListener {
        void onClose(int value);
    }

    class SprForPars {
        String value;
        String name;
        String spr;

        /**
         * Starts value as an empty string, so this constructor never leaves it null.
         */
        SprForPars(String name, String spr) {
            value = "";
            this.name = name;
            this.spr = spr;
        }

        SprForPars(String name, String spr, String value) {
            this.name = name;
            this.spr = spr;
            this.value = value;
        }
    }

    /** периодически отправляет echo, пока сервер доступен */
    class EchoTask extends TimerTask {
        @Override
        public void run() {
            if (server_state) {
                t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EchoSener();
                    }
                });
                t.start();
            }
        }
    }

    /**
     * These are static, so they survive a new instance of the service in the same process and are
     * shared with every caller of getTeam and the client fields.
     */
    public static String SERVERIP = "";
    public static String SERVERIP1 = "";
    public static int SERVERPORT;
    static TeamInfo about_me;
    public static String client_login = "";
    public static String client_pass1 = "";
    public static String client_ssmp = "";
    public static String client_team = "";
    public static String client_time_reg;
    public static boolean close_call_sending;
    public static int cnt_reconnect;
    public static long last_connection;
    public static long last_connection_for_echo;
    public static boolean line_open = true;
    public static boolean line_open2 = true;
    public static boolean log_send_to_mail = true;
    public static boolean re_registr_state;
    public static boolean read_head;
    public static boolean registration_state;
    public static boolean restart_state;
    public static boolean server_state;
    public static boolean state_call_form;
    public static boolean state_team_form;
    public static boolean team_form_exit;
    public static boolean team_time;
    public static boolean ixretix;
    public static boolean ixretix_ok = true;

    /**
     * Calls arrive on the caller's thread or on binder threads, not necessarily the main thread,
     * and they share the fields below with the timers.
     */
    private final I_adis_Interface.Stub mBinder = new I_adis_Interface.Stub() {
        @Override
        public int getInt() throws RemoteException {
            LogClass.LogToView(new Object() {
            }, "Внутри метода getInt()");

            int result = 0;
            // 23 overrides 22 because it is assigned later. The result is 22 when registered with
            // the team form open, 23 when registered with it closed, and 0 when not registered.
            if (registration_state && !team_form_close) result = 22;
            if (registration_state && team_form_close) result = 23;
            return result;
        }

        @Override
        public void StopEcho() throws RemoteException {
            try {
                echo.cancel();
                LogClass.LogToView(new Object() {
                }, "StopEcho() " + "Останавливаю тймер echo");
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "ошибка при остановке тймера echo: " + e);
            }
        }

        @Override
        public void StartEcho() throws RemoteException {
            try {
                // Cancelling first keeps a single echo timer running. On the first call echo is
                // still null; the resulting exception is caught and logged, and a new timer is
                // created anyway.
                echo.cancel();
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "ошибка при остановке тймера echo: " + e);
            }
            LogClass.LogToView(new Object() {
            }, "StartEcho() " + "Запускаю тймер echo: ");
            echo = new Timer();
            EchoTask task2 = new EchoTask();
            // A zero delay sends the first echo at once, then one every 8000 ms, about 7 per
            // minute.
            echo.schedule(task2, 0L, 8000L);
        }

        @Override
        public void Start1() throws RemoteException {

        }

        @Override
        public void Start222() throws RemoteException {
            restart();
        }

        @Override
        public void OpenHospList() throws RemoteException {
            // Requests the current call before the list is opened, which leaves callform_type at
            // 3.
            GetCallBackground();
            Open_hosp_list();
        }

        @Override
        public void UpdateTeamForm() {
            team_form_close = false;
            update_teamform(about_me);
        }

        @Override
        public void UpdateCallForm() {
            update_ViewCallForm(call_info);
        }

        @Override
        public void GetCallBackground() {

            try {
                XmlSerializer serializer = Xml.newSerializer();
                StringWriter writer = new StringWriter();
                serializer.setOutput(writer);
                serializer.startTag("", "MSG_MOBILE");
                // Each flush pushes the serializer's buffered output into writer before a raw
                // newline is written. Without it the newline would land ahead of the tag text. The
                // result is "<MSG_MOBILE>", newline, "<MSGC>10310</MSGC>", newline,
                // "</MSG_MOBILE>".
                serializer.flush();
                writer.write(System.getProperty("line.separator"));
                serializer.startTag("", "MSGC");
                String code = "10310";
                serializer.text(code);
                serializer.endTag("", "MSGC");
                serializer.flush();
                writer.write(System.getProperty("line.separator"));
                serializer.endTag("", "MSG_MOBILE");
                serializer.flush();
                String resfin = writer.toString();

                LogClass.LogToView(new Object() {
                }, "нажимаю мой вызов:: " + resfin);
                // Going through PushMessageToQueue also sets callform_type to 3. getCallDackground
                // is set below even when building the message failed.
                PushMessageToQueue(10310, writer.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            getCallDackground = true;
        }

        @Override
        public void CloseTeamForm() {
            // Set before the socket work so getInt reports 23 straight away, even if the teardown
            // below fails.
            team_form_close = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each manager has its own try, so a failure in one still lets the others
                    // unsubscribe. This runs on its own thread and is not awaited before the
                    // socket is closed.
                    try {
                        if (rabbitServerManager != null) {
                            rabbitServerManager.unSubscribe();
                        }
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "Ошибка в в потоке unSubscribe в rabbitServerManager: " + e);
                    }
                    try {
                        if (rabbitRgnServerManager != null) {
                            rabbitRgnServerManager.unSubscribe();
                        }
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "Ошибка в в потоке unSubscribe в rabbitRgnServerManager: " + e);
                    }
                    try {
                        if (rabbitInfServerManager != null) {
                            rabbitInfServerManager.unSubscribe();
                        }
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "Ошибка в в потоке unSubscribe в rabbitInfServerManager: " + e);
                    }
                }
            }).start();

            try {
                unlogin_to_adis();
                // Shutting down output first, then waiting 300 ms, gives the peer time to read
                // what was already sent before close(). Any exception here skips the remaining
                // steps of this block, including wl.release() and clearing runSocketClient.
                // StopAllShit and team_form_exit still run.
                socket.shutdownOutput(); /** пробую корректно закрыть работу сокета */
                TimeUnit.MILLISECONDS.sleep(300L);
                socket.close();
                wl.release();
                runSocketClient = false;
                LogClass.LogToView(new Object() {
                }, "runSocketClient1 = " + runSocketClient);
                LogClass.LogToView(new Object() {
                }, "Закрыли сокет");
            } catch (Exception ex) {
                LogClass.LogToView(new Object() {
                }, "ошибка " + ex);
                ex.printStackTrace();
            }
            StopAllShit();
            team_form_exit = true;
        }

        @Override
        public void DlyaIshSMS(String in_sms_txt, String in_sms_contact) {
            adis_mobile.this.in_sms_txt = in_sms_txt;
            adis_mobile.this.in_sms_contact = in_sms_contact;
        }

        @Override
        public void SendAlarm() throws RemoteException {

            Date date = new Date();
            OutputStream out = null;
            try {
                XmlSerializer serializer = Xml.newSerializer();
                out = new ByteArrayOutputStream();
                // Tags are encoded as UTF-8, while the newlines are added as raw bytes with
                // getBytes() in the platform default charset. out.toString() decodes with that
                // same default.
                serializer.setOutput(out, "UTF-8");
                serializer.startTag("", "MSG_MOBILE");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "MSGC");
                String code = "10401";
                serializer.text(code);
                serializer.endTag("", "MSGC");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "SMPB");
                // A null about_me throws inside the try. The error is logged and whatever was
                // written so far is still queued below.
                serializer.text(about_me.SMPB);
                serializer.endTag("", "SMPB");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "DBEG");
                // DBEG gives a two-digit year, month, day and hour with no separators, followed by
                // ":mm:ss".
                serializer.text(format_yyMMddHH_mm_ss.format(date));
                serializer.endTag("", "DBEG");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "NUMB");
                serializer.text(about_me.NUMB);
                serializer.endTag("", "NUMB");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "INF1");
                serializer.text("");
                serializer.endTag("", "INF1");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "ADTR");
                serializer.text("");
                serializer.endTag("", "ADTR");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "COMM");
                String string_code = "!!!C\u041e\u041e\u0411\u0429\u0415\u041d\u0418\u0415 \u041e \u0422\u0420\u0415\u0412\u041e\u0413\u0415!!!";
                serializer.text(string_code);
                serializer.endTag("", "COMM");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.endTag("", "MSG_MOBILE");
                serializer.flush();
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "Ошибка при формировании сообщения о тревоге : " + e);
            }
            String string_from_byte = out.toString();
            // The alarm is queued directly rather than through PushMessageToQueue, so
            // lastMessageType and callform_type stay as they were.
            byte[] outByte = GetByteMessage(10401, string_from_byte);
            QueueItem qItem = new QueueItem(outByte, 1, String.valueOf(10401));
            qItem.dtInit = new Date().getTime();
            messageQueue.add(qItem);

            // alarm is set even if building the message failed.
            alarm = true;
        }

        @Override
        public void MemClientData(String client_ssmp, String client_team, String client_login, String client_pass1) {
            // The arguments come in the order ssmp, team, login, pass1, which differs from the
            // field order. These are static, so they outlive this instance. client_team and
            // client_ssmp are later parsed as integers.
            adis_mobile.client_login = client_login;
            adis_mobile.client_pass1 = client_pass1;
            adis_mobile.client_ssmp = client_ssmp;
            adis_mobile.client_team = client_team;
        }

        /**
         * Кладу сообщение в очередь на отправку
         */
        @Override
        public void PushMessageToQueue(int lastMessageType, String message) {
            LogClass.LogToView(new Object() {
            }, "PushMessageToQueue   Type = " + lastMessageType);

            // Only 10310 and 10301 change callform_type, to 3 and 2. Other types leave the
            // previous value.
            adis_mobile.this.lastMessageType = lastMessageType;
            /** объявляю тип вызова */
            if (lastMessageType == 10310) {
                callform_type = 3;
                LogClass.LogToView(new Object() {
                }, "callform_type = " + callform_type);
            }
            if (lastMessageType == 10301) {
                callform_type = 2;
                LogClass.LogToView(new Object() {
                }, "callform_type = " + callform_type);
            }
            byte[] outByte = GetByteMessage(lastMessageType, message);
            QueueItem qItem = new QueueItem(outByte, 1, String.valueOf(lastMessageType));

            qItem.dtInit = new Date().getTime();
            messageQueue.add(qItem);
        }

        /**
         * сообщение с готовым байтовым массивом
         */
        @Override
        public void PushDataToQueue(int lastMessageType, byte[] data) {
            // The bytes are queued as given, without GetByteMessage, and callform_type is left
            // unchanged.
            adis_mobile.this.lastMessageType = lastMessageType;
            QueueItem qItem = new QueueItem(data, 1, String.valueOf(lastMessageType));
            qItem.dtInit = new Date().getTime();
            messageQueue.add(qItem);
        }

        @Override
        public void UpdateSettings() throws RemoteException {
            // Re-reads the configuration and replaces the static address and port. Nothing here
            // reconnects the open socket.
            c = new Configuration(1);
            /** присваиваю ip и порт сервера */
            SERVERIP = c.ADIS_IP;
            SERVERPORT = c.ADIS_PORT;
        }

        @Override
        public void SetLastNotification(String last_notification) {
            LogClass.LogToView(new Object() {
            }, "Внутри SetLastNotification  ::: " + last_notification);
            // When there is no team data yet the notification is dropped, not stored.
            if (about_me == null) {
                LogClass.LogToView(new Object() {
                }, "/>> about_me =  null");
            } else {
                LogClass.LogToView(new Object() {
                }, "/>> about_me не null");
                adis_mobile.about_me.last_notification = last_notification;
                update_teamform(adis_mobile.about_me);
            }
        }

        @Override
        public String getCurrentSTXT() {
            // Callers must only use this after about_me is set. A null value throws back to the
            // caller.
            return about_me.STXT;
        }

        @Override
        public int getCallType() {
            return callform_type;
        }

        @Override
        public String getCallData() {
            return callfom_data;
        }

        @Override
        public String getCallDataForIntegrationMessage() {
            String data = "";
            try {
                // findAndRegisterModules picks up any Jackson modules on the classpath, such as
                // the java.time module needed for OffsetDateTime. With timestamps disabled,
                // CallDateTime is written as an ISO-8601 string, not a number.
                ObjectMapper mapper = new ObjectMapper().findAndRegisterModules();
                mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

                IntegrationMessage integrationMessage = new IntegrationMessage();
                // A null call_info, a non-numeric NGOD, NUMV, client_team or client_ssmp, or an
                // unparsable date all end in the catch, so the caller gets an empty string.
                integrationMessage.YearNumber = Integer.parseInt(call_info.NGOD);
                integrationMessage.DayNumber = Integer.parseInt(call_info.NUMV);
                integrationMessage.BrigadeNumber = Integer.parseInt(client_team);
                integrationMessage.SmpCode = Integer.parseInt(client_ssmp);
                integrationMessage.CallDateTime = OffsetDateTime.parse(call_info.getDateTimeWithTandTimeZone());
                if (call_info != null) {
                    data = mapper.writeValueAsString(integrationMessage);
                }
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "Exception: " + e);
            }
            return data;
        }

    };

    public long close_call_numb = -100;

    /**
     * создаю массив чисел сообщений, которые не нумеруются
     */
    int[] ack_typed = new int[]{10330, 10501, 10502, 10503, 10519};

    Timer timerQueue;

    private static final String PATH = "sdcard/log.dat";

    private MediaRecorder mediaRecorder;

    public boolean getCallDackground = false;

    /** тип звонка */
    int callform_type = 0;
    String callfom_data = "";

    PowerManager pm;
    PowerManager.WakeLock wl;

    List<SprForPars> Sprs;
    ArrayList SprNameArray;

    String preferences_name = "CallFormSharedEvents";

    Timer ReconnectTimer;
    TeamFormCloseListener TFS_listener;
    BroadcastReceiver battery_receiver;
    Configuration c;
    CallInfo call_info;
    CallInfo call_last_close;
    Long date_last_input_message;
    Long date_last_message_for_echo;
    Long date_last_output_message;
    Configuration.DopConf dc;
    DataOutputStream dos;
    Timer echo;
    ExternalBroadcast externalBroadcast;
    InputStream in;
    boolean inetcheck;
    reconnect_timer_task my_reconnect_timer_task;
    Notification notification_from_sevice;
    OutputStream out2;
    RabbitServerManager rabbitInfServerManager;
    RabbitServerManager rabbitRgnServerManager;
    RabbitServerManager rabbitServerManager;
    SharedPreferences sPref;
    InetAddress serverAddr;
    Socket socket;
    boolean vpncheck;
    final String LOG_TAG = "adis_log";
    public String mail_log = "support@mail.example";
    boolean team_form_close = false;
    long message_date_id_for_add_to_db = 0L;
    long loadSprValue = 0L;
    Runnable connect = new connectSocket();
    Thread thread1 = new Thread(connect);
    Intent reg_form_intent = new Intent("com.ixretix.adis.reg_form.broadcast");
    Intent team_form_intent = new Intent("com.ixretix.adis_mobile.team_form.broadcast");
    Intent statusbar_intenet = new Intent("com.ixretix.adis_mobile.statusbar.broadcast");
    Intent send_message_intent = new Intent("com.ixretix.adis_mobile.send_message_form.broadcast");
    Intent call_form_intent = new Intent("com.ixretix.adis_mobile.CallForm.broadcast");
    Intent user_set_form_intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
    Intent identification_intent = new Intent("com.ixretix.adis_mobile.identification_form.broadcast");
    Timer SoundTimer = new Timer();
    Thread t = new Thread();
    Thread getLic = new Thread();
    String[] hospis = null;
    int type = 0;
    int lenght = 0;
    String in_sms_txt = "";
    String in_sms_contact = "";
    boolean alarm = false;
    byte[] spr = null;
    String name_spr = "";
    List<QueueItem> messageQueue = new ArrayList<>();
    int lastMessageType = 0;

    /** обработка нажатий кнопок уведомления */
    BroadcastReceiver broadcastReceiverNotification = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE))
                    .cancelAll();
            String action = intent.getAction();
            if (action.equals("update")) {
                LogClass.LogToView(new Object() {
                }, "Нажата кнопка ОБНОВИТЬ");
            } else if (action.equals("open")) {
                LogClass.LogToView(new Object() {
                }, "Нажата кнопка ОТКРЫТЬ");
            }
        }
    };

    SimpleDateFormat format_yyMMddHH_mm_ss = new SimpleDateFormat("yyMMddHH:mm:ss");
    SimpleDateFormat format_yy_MM_dd_HH_mm_ss = new SimpleDateFormat("dd.MM.yy HH:mm:ss");
    public boolean runSocketClient = false;
    public boolean parsing = false;
    Directory d = new Directory();
    boolean silent = false;
    SimpleDateFormat dateFormat_ddMM = new SimpleDateFormat("dd.MM");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
    SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yy HH:mm:ss");

    public adis_mobile() {
    }

    /**
     * Returns null until team data has been received.
     */
    public static TeamInfo getTeam() {
        return about_me;
    }
}
