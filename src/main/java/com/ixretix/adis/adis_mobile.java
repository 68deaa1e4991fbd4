/*
 * Runs the background service that keeps one TCP link to the server, sends framed XML requests and
 * turns incoming frames into team status, call cards, messages and reference tables stored in the
 * local database. A reader thread (connectSocket) splits the socket stream into 6-byte headers and
 * bodies and appends them to messageQueue. QueueTask drains that same list every 200 ms: it parses
 * received items through parsHeader, parsData and Xparser, and writes outgoing items through
 * SendDataToServer only while server_state is true. EchoTask queues a keep-alive every 8 s once
 * registered, and reconnect_timer_task reopens the socket and replays the stored credentials as a
 * 10012 frame after a silent link. Registration (reply 10010) must come first: it builds about_me,
 * starts the echo and reconnect timers and subscribes the AMQP listeners, while bound clients
 * drive the service through the I_adis_Interface stub and screens learn results from
 * package-scoped broadcasts.
 */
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
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixretix.adis.Call.CurrentCallList;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioTranscriptActivity;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.Integration.Informator2.IntegrationMessageDataUdapter;
import com.ixretix.adis.Messages.EventRabbitToFragment;
import com.ixretix.adis.Tools.DataTools;
import com.ixretix.adis.Tools.XMLReader;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Diagn;
import com.ixretix.adis.database.model.Hosp;
import com.ixretix.adis.database.model.Info3;
import com.ixretix.adis.database.model.Izvsn;
import com.ixretix.adis.database.model.Messages;
import com.ixretix.adis.database.model.Mrab;
import com.ixretix.adis.database.model.Przad;
import com.ixretix.adis.database.model.Rajon;
import com.ixretix.adis.database.model.Reason;
import com.ixretix.adis.database.model.Region;
import com.ixretix.adis.database.model.Reslt;
import com.ixretix.adis.database.model.Smo;
import com.ixretix.adis.database.model.Socst;
import com.ixretix.adis.database.model.Sstan;
import com.ixretix.adis.database.model.Staff;
import com.ixretix.adis.database.model.Stret;
import com.ixretix.adis.database.model.Submedicament;
import com.ixretix.adis.database.model.Travm;
import com.ixretix.adis.database.model.Typed;
import com.ixretix.adis.dialogs.TransparentActivityWithDialog;
import com.ixretix.adis.services.Tracking.LocationTrackingService;
import com.ixretix.adis.services.cardiology.TranscriptRequest;
import com.ixretix.adis.util.Utils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Foreground Service that owns the server connection. Nearly all state lives in fields shared by
 * the reader thread, the 200 ms queue timer, the echo and reconnect timers and binder calls, with
 * no locking except the synchronized messageQueue. How one message is handled therefore often
 * depends on flags that another path set earlier, such as getCallDackground, silent, alarm,
 * line_open2 or lastMessageType.
 */
public class adis_mobile extends Service {

    /**
     * Channel id for the foreground notification; the notification builders below repeat the same
     * literal, so the channel they create and this constant must stay equal.
     */
    public static final String CHANNEL_ID = "adis_mobile_service2";

    private static final String ACTION_ECHO = "com.ixretix.adis_mobile.ECHO";
    private static final String ACTION_RECONN = "com.ixretix.adis_mobile.RECONN";

    public static final int BUFFER_SIZE = 2048;

    /**
     * Callback that passes an int when the team form closes; TFS_listener holds a listener of this
     * type.
     */
    public interface TeamFormCloseListener {
        void onClose(int value);
    }

    /**
     * One downloaded reference table waiting for ParsSpr: name selects the switch case there, spr
     * holds the raw body decoded as cp866, and value is the short title used in progress
     * broadcasts and, for street tables, as the source of the district code.
     */
    class SprForPars {
        String value;
        String name;
        String spr;

        /**
         * The two-argument form leaves value empty, so progress broadcasts for such an entry carry
         * an empty title.
         */
        SprForPars(String name, String spr) {
            value = "";
            this.name = name;
            this.spr = spr;
        }

        /**
         * The three-argument form is the one parsData uses, passing the title cut from the 410
         * name frame.
         */
        SprForPars(String name, String spr, String value) {
            this.name = name;
            this.spr = spr;
            this.value = value;
        }
    }

    /** периодически отправляет echo, пока сервер доступен */
    class EchoTask extends TimerTask {
        /**
         * Runs on the echo Timer, every 8 s after it is scheduled.
         */
        @Override
        public void run() {
            // While the link is up the work moves to a fresh thread stored in t, so restart() and
            // StopAllShit can interrupt it; EchoSener then decides whether a keep-alive is really
            // queued.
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
     * Primary server address and port, filled from Configuration by checkIPData and
     * UpdateSettings. SERVERIP1 is the alternate (VPN) address that connectSocket prefers whenever
     * it is longer than 5 characters and answers a TCP probe within 5 s.
     */
    public static String SERVERIP = "";
    public static String SERVERIP1 = "";
    public static int SERVERPORT;
    /**
     * Current team data parsed from server replies. It is created in onStartCommand if missing and
     * rebuilt on registration (10010), updated field by field by status messages 10501, 10210 and
     * 10012, and set to null by StopAllShit.
     */
    static TeamInfo about_me;
    /**
     * Login data stored by MemClientData and replayed in the 10012 re-registration frame;
     * connectSocket wipes these four fields after a socket failure while registration_state is
     * false.
     */
    public static String client_login = "";
    public static String client_pass1 = "";
    public static String client_ssmp = "";
    public static String client_team = "";
    public static String client_time_reg;
    /**
     * Set while a closed call card is being sent; a successful 10320 reply clears it and logs that
     * the card reached the server.
     */
    public static boolean close_call_sending;
    /**
     * Reconnect attempts since the last success. The error sound and database log fire only while
     * it is 0, an all-zero header ends the link only while it is 0, and a successful 10012 resets
     * it to 0.
     */
    public static int cnt_reconnect;
    /**
     * Time of the last received header of any type; last_connection_for_echo below only moves for
     * headers other than the 65530 ACK.
     */
    public static long last_connection;
    public static long last_connection_for_echo;
    /**
     * Echo gate. EchoSener clears it when it queues a keep-alive, and only a received ACK (type
     * 65530) or a (re)registration opens it again, so at most one echo waits for an answer.
     */
    public static boolean line_open = true;
    /**
     * Request gate. It closes when a request that expects an answer is sent (10210, 10201, 10401,
     * 10310) or when the server sends type 65531, and reopens on 10500, on acknowledged input
     * types and in the reply handlers of Xparser. EchoSener sends nothing while it is false.
     */
    public static boolean line_open2 = true;
    public static boolean log_send_to_mail = true;
    /**
     * True once the server accepted registration or re-registration; keep-alives need it together
     * with registration_state, and every socket failure clears it.
     */
    public static boolean re_registr_state;
    /**
     * Reader-thread flag: true while the next bytes to read are a 6-byte header, false while a
     * body of lenght bytes is still awaited.
     */
    public static boolean read_head;
    /**
     * True from a successful 10010 until unlogin_to_adis. While it holds, reconnect_timer_task
     * keeps reconnecting and QueueTask takes nothing from the queue while the link is down.
     */
    public static boolean registration_state;
    /**
     * True from restart() until connectSocket connects or fails; reconnect_timer_task starts no
     * new attempt while it is set, and QueueTask clears it whenever it sees the link down with
     * items queued.
     */
    public static boolean restart_state;
    /**
     * True while the socket is open and usable. The reader loop ends as soon as it turns false,
     * and QueueTask writes outgoing items only while it is true.
     */
    public static boolean server_state;
    public static boolean state_call_form;
    /**
     * Set when start_team_form opens the team form and again after a successful registration.
     */
    public static boolean state_team_form;
    /**
     * Set when the team form was left (CloseTeamForm or a failed registration); socket failures
     * then report state 2 instead of 0 to the registration screen.
     */
    public static boolean team_form_exit;
    public static boolean team_time;
    /**
     * Set after the service answered a command message; while it is true, replies to 10401, 10301
     * and 10201 only reopen the request gate and skip the screen, sound and delivery handling.
     */
    public static boolean ixretix;
    /**
     * Whether the generic reply to a command message is sent; an "all" command clears it for every
     * listed team after the first, which then only relay the text.
     */
    public static boolean ixretix_ok = true;

    /**
     * Binder handed to every bound client by onBind. Its methods run on binder threads and touch
     * the same fields as the reader and timer threads; only messageQueue is synchronized.
     */
    private final I_adis_Interface.Stub mBinder = new I_adis_Interface.Stub() {
        @Override
        public int getInt() throws RemoteException {
            LogClass.LogToView(new Object() {
            }, "Внутри метода getInt()");

            // Reports registration and form state: 0 before registration, 22 when registered with
            // the team form open, 23 when registered and team_form_close was set by CloseTeamForm
            // or a rejected re-registration.
            int result = 0;
            if (registration_state && !team_form_close) result = 22;
            if (registration_state && team_form_close) result = 23;
            return result;
        }

        // Cancels the keep-alive timer; the catch covers echo never having been created before
        // registration.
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

        // Replaces any keep-alive timer with a new one; cancelling first keeps two timers from
        // queueing echoes side by side.
        @Override
        public void StartEcho() throws RemoteException {
            try {
                echo.cancel();
            } catch (Exception e) {
                LogClass.LogToView(new Object() {
                }, "ошибка при остановке тймера echo: " + e);
            }
            LogClass.LogToView(new Object() {
            }, "StartEcho() " + "Запускаю тймер echo: ");
            // First run at once, then every 8 s; each run only queues an echo when EchoSener's
            // conditions hold.
            echo = new Timer();
            EchoTask task2 = new EchoTask();
            echo.schedule(task2, 0L, 8000L);
        }

        @Override
        public void Start1() throws RemoteException {

        }

        // Reconnects through restart(), which interrupts the old threads, renews the wake lock and
        // starts a new reader only when none is marked running.
        @Override
        public void Start222() throws RemoteException {
            restart();
        }

        // Queues a background call request before opening HospForm, so the form can be filled by
        // the HospForm broadcast that a successful 10310 reply sends while getCallDackground is
        // set.
        @Override
        public void OpenHospList() throws RemoteException {
            GetCallBackground();
            Open_hosp_list();
        }

        // Clears team_form_close so getInt reports 22 again, then rebroadcasts the current team
        // data to the screens.
        @Override
        public void UpdateTeamForm() {
            team_form_close = false;
            update_teamform(about_me);
        }

        @Override
        public void UpdateCallForm() {
            update_ViewCallForm(call_info);
        }

        // Requests the current call without opening CallForm: the body is only
        // <MSG_MOBILE><MSGC>10310</MSGC></MSG_MOBILE>, written with line breaks between elements.
        @Override
        public void GetCallBackground() {

            try {
                XmlSerializer serializer = Xml.newSerializer();
                StringWriter writer = new StringWriter();
                serializer.setOutput(writer);
                // Each element is flushed before a line separator is written straight to the
                // writer, so every tag lands on its own line of the body.
                serializer.startTag("", "MSG_MOBILE");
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
                // PushMessageToQueue also sets callform_type to 3 and records 10310 as
                // lastMessageType, which later decides how a 10330 list is shown.
                PushMessageToQueue(10310, writer.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag makes the next 10310 or 10330 reply go to HospForm or be dropped quietly
            // instead of opening CallForm or an error form; those handlers clear it again.
            getCallDackground = true;
        }

        // Ends the session: AMQP unsubscribes run on their own thread, while this thread sends the
        // 10019 logout, closes the socket, releases the wake lock and clears team state.
        @Override
        public void CloseTeamForm() {
            // getInt reports 23 from here on, until UpdateTeamForm clears the flag.
            team_form_close = true;
            // Each unsubscribe has its own try, so a failure in one manager does not skip the
            // others.
            new Thread(new Runnable() {
                @Override
                public void run() {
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

            // Any failure in this block is only logged; StopAllShit still runs afterwards, so
            // timers and AMQP managers stop either way.
            try {
                unlogin_to_adis();
                socket.shutdownOutput(); /** пробую корректно закрыть работу сокета */
                // Leaves 300 ms between half-closing the output and closing the socket.
                TimeUnit.MILLISECONDS.sleep(300L);
                socket.close();
                // Releases the wake lock taken in restart(); it exists once a connection was
                // started through restart().
                wl.release();
                // Lets a later restart() start a new reader thread.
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
            // Cancels echo and reconnect timers, interrupts the worker threads, drops about_me and
            // call_info and destroys the AMQP managers.
            StopAllShit();
            // With this set, later socket failure broadcasts report state 2 to the registration
            // screen.
            team_form_exit = true;
        }

        // Remembers text and contact of an outgoing message: QueueTask stores it as undelivered
        // when the 10401 frame is written, and a "Сообщение передано" reply stores it as delivered
        // and clears both.
        @Override
        public void DlyaIshSMS(String in_sms_txt, String in_sms_contact) {
            adis_mobile.this.in_sms_txt = in_sms_txt;
            adis_mobile.this.in_sms_contact = in_sms_contact;
        }

        // Queues an alarm as a 10401 message with a fixed COMM text, the team's SMPB and NUMB and
        // the current time in yyMMddHH:mm:ss, with INF1 and ADTR empty; about_me must be set.
        @Override
        public void SendAlarm() throws RemoteException {

            Date date = new Date();
            OutputStream out = null;
            try {
                XmlSerializer serializer = Xml.newSerializer();
                // UTF-8 is only the serializer's working encoding; GetByteMessage re-encodes the
                // resulting text as Windows-1251 for the wire.
                out = new ByteArrayOutputStream();
                serializer.setOutput(out, "UTF-8");
                serializer.startTag("", "MSG_MOBILE");
                serializer.flush();
                // Line separators are written straight to the byte stream between flushes, so each
                // element sits on its own line.
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "MSGC");
                String code = "10401";
                serializer.text(code);
                serializer.endTag("", "MSGC");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "SMPB");
                serializer.text(about_me.SMPB);
                serializer.endTag("", "SMPB");
                serializer.flush();
                out.write(System.getProperty("line.separator").getBytes());
                serializer.startTag("", "DBEG");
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
            // The frame gets the 6-byte header for type 10401 and is appended as an outgoing item
            // (route 1) behind everything already queued.
            byte[] outByte = GetByteMessage(10401, string_from_byte);
            QueueItem qItem = new QueueItem(outByte, 1, String.valueOf(10401));
            qItem.dtInit = new Date().getTime();
            messageQueue.add(qItem);

            // Marks the next 10401 reply as the alarm acknowledgement: Xparser then logs it, shows
            // a toast and vibrates instead of updating the message screen, and clears the flag.
            alarm = true;
        }

        // Stores login data in the static fields that reconnect_timer_task uses to build the 10012
        // re-registration frame after a lost link.
        @Override
        public void MemClientData(String client_ssmp, String client_team, String client_login, String client_pass1) {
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

            // lastMessageType is kept so a later 10330 list can tell whether it answers the "my
            // call" request (10310).
            adis_mobile.this.lastMessageType = lastMessageType;
            /** объявляю тип вызова */
            if (lastMessageType == 10310) {
                // getCallType reports 3 after a 10310 request and 2 after a 10301 confirmation,
                // until a received call sets it to 1 or 2.
                callform_type = 3;
                LogClass.LogToView(new Object() {
                }, "callform_type = " + callform_type);
            }
            if (lastMessageType == 10301) {
                callform_type = 2;
                LogClass.LogToView(new Object() {
                }, "callform_type = " + callform_type);
            }
            // Frames the text as Windows-1251 with the 6-byte header; the item is appended as
            // outgoing (route 1).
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
            // Queues bytes that already carry their header, unchanged; the type must be numeric
            // text because QueueTask parses it before sending.
            adis_mobile.this.lastMessageType = lastMessageType;
            QueueItem qItem = new QueueItem(data, 1, String.valueOf(lastMessageType));
            qItem.dtInit = new Date().getTime();
            messageQueue.add(qItem);
        }

        // Reloads configuration and updates only the primary address and port; the VPN address and
        // dc are refreshed by checkIPData.
        @Override
        public void UpdateSettings() throws RemoteException {
            c = new Configuration(1);
            /** присваиваю ip и порт сервера */
            SERVERIP = c.ADIS_IP;
            SERVERPORT = c.ADIS_PORT;
        }

        @Override
        public void SetLastNotification(String last_notification) {
            LogClass.LogToView(new Object() {
            }, "Внутри SetLastNotification  ::: " + last_notification);
            // Only stores the text and rebroadcasts when team data exists; otherwise the call is
            // just logged.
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
            return about_me.STXT;
        }

        @Override
        public int getCallType() {
            return callform_type;
        }

        // Raw XML of the last call opened by a 10310 or 10502 message.
        @Override
        public String getCallData() {
            return callfom_data;
        }

        // Builds the JSON for an integration message from the current call: year and day numbers,
        // team and station numbers as integers and the call time as an offset date-time. Any
        // failure, including a non-numeric field, leaves the result empty.
        @Override
        public String getCallDataForIntegrationMessage() {
            String data = "";
            try {
                ObjectMapper mapper = new ObjectMapper().findAndRegisterModules();
                // With timestamps disabled, CallDateTime is written as an ISO-8601 string instead
                // of a number.
                mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);

                IntegrationMessage integrationMessage = new IntegrationMessage();
                // A non-numeric NGOD, NUMV, team or station throws NumberFormatException, caught
                // below, so an empty string is returned.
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

    /**
     * Fires QueueTask every 200 ms; recreated in onStartCommand and cancelled in onDestroy.
     */
    Timer timerQueue;

    private static final String PATH = "sdcard/log.dat";

    private MediaRecorder mediaRecorder;

    /**
     * True while a call request was sent from the background; the 10310 and 10330 handlers read it
     * and reset it.
     */
    public boolean getCallDackground = false;

    /** тип звонка */
    int callform_type = 0;
    /**
     * XML of the last received call, returned to clients by getCallData.
     */
    String callfom_data = "";

    /**
     * Partial wake lock held while a connection is running; restart() replaces it, and
     * CloseTeamForm and onDestroy release it.
     */
    PowerManager pm;
    PowerManager.WakeLock wl;

    /**
     * Queue of downloaded reference tables. parsData creates it on the first 411 body and appends,
     * while ParsSpr drains it from the head on its own thread, so it is a synchronized list.
     */
    List<SprForPars> Sprs;
    ArrayList SprNameArray;

    String preferences_name = "CallFormSharedEvents";

    /**
     * Runs reconnect_timer_task every 5 s after registration; StopAllShit cancels it.
     */
    Timer ReconnectTimer;
    TeamFormCloseListener TFS_listener;
    BroadcastReceiver battery_receiver;
    Configuration c;
    CallInfo call_info;
    CallInfo call_last_close;
    /**
     * Times of the last received header, the last received non-ACK header and the last successful
     * write; reconnect_timer_task and EchoSener compare them with the clock.
     */
    Long date_last_input_message;
    Long date_last_message_for_echo;
    Long date_last_output_message;
    Configuration.DopConf dc;
    DataOutputStream dos;
    /**
     * Keep-alive timer; it stays null until registration, which is why every cancel is wrapped in
     * a try.
     */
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
    /**
     * Set by CloseTeamForm or a rejected 10012; getInt returns 23 while it is true.
     */
    boolean team_form_close = false;
    /**
     * Date used for the next stored message. It is only replaced for undelivered or incoming
     * messages, so a delivered outgoing message reuses the date stored when QueueTask sent it.
     */
    long message_date_id_for_add_to_db = 0L;
    /**
     * Bytes of the current reference table received so far, shown as KB in progress broadcasts;
     * reset when a new table's name frame arrives.
     */
    long loadSprValue = 0L;
    /**
     * Reader runnable; restart() wraps it in a new Thread each time, since a finished Thread
     * cannot be started again.
     */
    Runnable connect = new connectSocket();
    Thread thread1 = new Thread(connect);
    /**
     * Broadcast intents reused for every update. Extras accumulate between sends, so a key put
     * once stays on later broadcasts until overwritten; onCreate restricts each to this package.
     */
    Intent reg_form_intent = new Intent("com.ixretix.adis.reg_form.broadcast");
    Intent team_form_intent = new Intent("com.ixretix.adis_mobile.team_form.broadcast");
    Intent statusbar_intenet = new Intent("com.ixretix.adis_mobile.statusbar.broadcast");
    Intent send_message_intent = new Intent("com.ixretix.adis_mobile.send_message_form.broadcast");
    Intent call_form_intent = new Intent("com.ixretix.adis_mobile.CallForm.broadcast");
    Intent user_set_form_intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
    Intent identification_intent = new Intent("com.ixretix.adis_mobile.identification_form.broadcast");
    /**
     * One timer shared by every playSound call to stop the sound service after the requested time.
     */
    Timer SoundTimer = new Timer();
    /**
     * Last echo thread; restart and StopAllShit interrupt it.
     */
    Thread t = new Thread();
    Thread getLic = new Thread();
    String[] hospis = null;
    /**
     * Type and body length of the frame being read, kept in fields because the reader loop may
     * wait many passes for a body to be fully buffered.
     */
    int type = 0;
    int lenght = 0;
    /**
     * Text and contact of an outgoing message awaiting delivery, set through DlyaIshSMS.
     */
    String in_sms_txt = "";
    String in_sms_contact = "";
    /**
     * True between SendAlarm and the next 10401 reply.
     */
    boolean alarm = false;
    /**
     * Bytes of the reference table downloading now; 411/412 chunks are appended, and a 410 name
     * frame with a valid prefix resets it to null.
     */
    byte[] spr = null;
    /**
     * Decoded 410 name frame; parsData picks the table kind of every following 411 from it.
     */
    String name_spr = "";
    /**
     * Single queue for both directions: route 0 items came from the socket and are parsed, route 1
     * items are sent. QueueTask always works on the head, so order here is processing order.
     */
    List<QueueItem> messageQueue = Collections.synchronizedList(new ArrayList<>());
    int lastMessageType = 0;

    /** обработка нажатий кнопок уведомления */
    BroadcastReceiver broadcastReceiverNotification = new BroadcastReceiver() {
        // Both notification buttons first cancel every notification of the app; afterwards only
        // the pressed button is logged.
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

    /**
     * Wire time layout: two-digit year, month, day and hour, then minutes and seconds after
     * colons. For a DATE in this layout, substring(6, 11) is HH:mm, which the message forms show.
     */
    SimpleDateFormat format_yyMMddHH_mm_ss = new SimpleDateFormat("yyMMddHH:mm:ss");
    SimpleDateFormat format_yy_MM_dd_HH_mm_ss = new SimpleDateFormat("dd.MM.yy HH:mm:ss");
    /**
     * Guard against a second reader thread: restart() starts one only while this is false, and
     * each exit path of connectSocket clears it.
     */
    public boolean runSocketClient = false;
    /**
     * True while ParsSpr works; volatile because parsData on the queue thread checks it before
     * starting a new parser thread.
     */
    public volatile boolean parsing = false;
    Directory d = new Directory();
    /**
     * Set by checkCallsCount so the next 10330 list is only counted for active calls instead of
     * being shown; the 10330 handler resets it.
     */
    boolean silent = false;
    SimpleDateFormat dateFormat_ddMM = new SimpleDateFormat("dd.MM");
    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy");
    SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd.MM.yy HH:mm:ss");

    public adis_mobile() {
    }

    /**
     * Static access to the current team data; null before registration and after StopAllShit.
     */
    public static TeamInfo getTeam() {
        return about_me;
    }


    /**
     * Restricts the reused intents to this package, registers three receivers (notification
     * buttons, the external text receiver and battery changes) and enters the foreground.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update");
        intentFilter.addAction("open");

        // With a package set, every later broadcast from these intents reaches only receivers in
        // this app.
        reg_form_intent.setPackage(getPackageName());
        team_form_intent.setPackage(getPackageName());
        statusbar_intenet.setPackage(getPackageName());
        send_message_intent.setPackage(getPackageName());
        call_form_intent.setPackage(getPackageName());
        user_set_form_intent.setPackage(getPackageName());
        identification_intent.setPackage(getPackageName());

        // From Android 13 a runtime receiver must state whether it is exported; all three are
        // registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(broadcastReceiverNotification, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(broadcastReceiverNotification, intentFilter);

        // Text received by externalBroadcast is queued as a 10401 message through
        // SendMessageToAdis; a failure there is only logged.
        externalBroadcast = new ExternalBroadcast(new ExternalBroadcast.onReceiveInterface() {

            @Override
            public void onReceive(long type, String mes) {

                LogClass.LogToView2(new Object(){},"type: "+type+"  text: "+mes);

                try {
                    SendMessageToAdis(mes);
                } catch (Exception ex) {
                    LogClass.LogToView2(new Object(){},"SendMessageToAdis error: "+ex);
                }

            }
        });

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.ixretix.wtf");

        LogClass.LogToView2(new Object(){},"+++++++++++++  "+intentFilter1.getAction(0)+"  +++++++++++++");

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(externalBroadcast, intentFilter1, Context.RECEIVER_NOT_EXPORTED);
       else registerReceiver(externalBroadcast, intentFilter1);

        // Receiver для отслеживания заряда батареи
        battery_receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // EXTRA_PLUGGED is 0 when on battery. The warning fires only at a level of exactly
                // 10, and since battery broadcasts repeat, it can fire again while the level stays
                // at 10.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

                if (status == 0) {
                    if (level == 10) {
                        showMessage("Низкий заряд батареи!!");
                        playSound(R.raw.error, 2000);
                    }
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(battery_receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(battery_receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Enters the foreground with notification 101 and creates its channel.
        setNotificationContent();
    }


    /**
     * Re-reads addresses, restarts the queue timer and starts location tracking when configured;
     * the service may receive this call many times.
     */
    @Override
    public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
        LogClass.LogToView(new Object(){},"Сервис запущен ");
        // Builds Configuration and dc; dc must be set before the tracking check below.
        checkIPData();
        LogClass.LogToView(new Object(){},"IP: " + SERVERIP + "; VPN:" + SERVERIP1 + "; Port: " + SERVERPORT);

        // Keeps team data from an earlier start; only a missing object is created.
        if (about_me == null) {
            about_me = new TeamInfo();
        }

        // Перезапускаем таймер очереди сообщений
        try {
            // Cancelling the previous timer keeps exactly one QueueTask running when
            // onStartCommand runs again.
            if (timerQueue != null) {
                timerQueue.cancel();
            }
        } catch (Exception ex) {
            LogClass.LogToView(new Object(){},"ошибка В начале при остановке таймера timerQueue: " + ex);
        }

        timerQueue = new Timer();
        QueueTask task = new QueueTask(); // каждые 200 мсек
        // First run at once, then every 200 ms.
        timerQueue.schedule(task, 0, 200);

        // Tracking runs as its own foreground service and is stopped in onDestroy.
        if (dc.services.tracking.isActiv) {
            startLocationTracker();
        }

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }


    /**
     * Starts LocationTrackingService as a foreground service; a refused start is only logged.
     */
    private void startLocationTracker(){
        Intent trackingListenerIntent = new Intent(this, LocationTrackingService.class);
        try {
            startForegroundService(trackingListenerIntent);
        } catch ( Exception ex) {
            LogClass.LogToView(new Object(){},"Failed to start LocationTrackingService: "+ex.getMessage());
        }
    }


    /**
     * Stops the tracking service; a failure is only logged.
     */
    private void stopLocationTracker(){
        try {
            Intent localTrackerService = new Intent(this,LocationTrackingService.class);
            stopService(localTrackerService);
        } catch ( Exception ex) {
            LogClass.LogToView(new Object(){},"Failed to stop LocationTrackingService: "+ex.getMessage());
        }
    }


    /**
     * Builds a fresh Configuration on each call; connectSocket calls it too, so every new
     * connection uses the latest addresses.
     */
    void checkIPData(){
        c = new Configuration(1);
        dc = c.getCurrentDopConf();

        SERVERIP = c.ADIS_IP;
        SERVERIP1 = c.VPN_IP;
        SERVERPORT = c.ADIS_PORT;
    }


    /**
     * Creates the notification channel and enters the foreground with a basic notification (id
     * 101) whose button broadcasts "update".
     */
    private void setNotificationContent() {
        Intent notificationIntent = new Intent(this, reg_form.class); //Не забываем передать контекст и класс
        // Tapping the notification opens reg_form; PendingIntents need an explicit mutability flag
        // from Android 12.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE); //Получаем ожидающий intent

        // Настройка канала для уведомлений
            String channelId = "adis_mobile_service2";
            // Creating a channel whose id already exists keeps that channel's importance, so only
            // the first creation of "adis_mobile_service2" decides it.
            CharSequence channelName = "adisMobileNotificationChannel";
            String channelDescription = "adis Mobile Notification Channel from background service";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);


            Intent in = new Intent().setPackage(getPackageName());
            in.setAction("update");
            in.putExtra("type", 0);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each call.
            PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);



            NotificationCompat.Builder notification2Compat = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.adis_tag)
                    .setChannelId(channelId)
                    .setOngoing(true)
                    .setContentTitle("АДИС Mobile")
                    .setContentText("Служба сетевого взаимодействия")
                    .addAction(0, "ОБНОВИТЬ", pendingUpdateIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            try {
                // On Android 10 and later the foreground service type is passed with the call; a
                // failure is only logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(101, notification2Compat.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(101, notification2Compat.build());
                }
            } catch (Exception ex) {
                LogClass.LogToView(new Object(){},"Ошибка в startForeground: " + ex);
            }


    }


    /**
     * Replaces notification 101 with a custom layout asking for authorization, plus two buttons
     * whose broadcasts broadcastReceiverNotification receives.
     */
    private void showNotification() {
        LogClass.LogToView(new Object(){},"Внутри метода showNotification()");
        createNotificationChannel();

        RemoteViews contentView = new RemoteViews(getPackageName(),  R.layout.notification_main_service);
        contentView.setImageViewResource(R.id.not_main_image, R.drawable.car_new);
        contentView.setTextViewText(R.id.not_main_title, "НЕОБХОДИМА");
        contentView.setTextViewText(R.id.not_main_text, "АВТОРИЗАЦИЯ");

        Intent notificationIntent = new Intent(this, reg_form.class);
        notificationIntent.setAction("com.ixretix.adis_mobile.action.main");
        // NEW_TASK is needed to start an activity from a service; CLEAR_TASK starts reg_form in a
        // fresh task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent =  PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent in = new Intent().setPackage(getPackageName());
        in.setAction("update");
        // Distinct request codes 1691 and 1692 keep the two actions as separate PendingIntents.
        // The intent is captured when getBroadcast is called, so changing the action afterwards does
        // not alter the first one.
        PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(getApplicationContext(), 1691, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        in.setAction("open");
        // Same Intent object with a new action; the distinct request code keeps this PendingIntent
        // apart from the first one.
        PendingIntent pendingOpenIntent = PendingIntent.getBroadcast(getApplicationContext(), 1692, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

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


    /**
     * Creates or keeps the channel used by showNotification and logs whether the user allows
     * notifications.
     */
    private void createNotificationChannel() {
        String CHANNEL_ID = "adis_mobile_service2";
        String CHANNEL_NAME = "Foreground Service Channel";

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
              NotificationManager manager = getSystemService(NotificationManager.class);
            boolean areNotificationsEnabled = manager.areNotificationsEnabled();
        LogClass.LogToView(new Object(){},":::::: areNotificationsEnabled = "+areNotificationsEnabled);
            manager.createNotificationChannel(channel);
    }


    /**
     * Shows team number plus profile on the first line and the status text on the second, both
     * upper-cased.
     */
    private void updateNotification() {
        String txt1 = "";
        String txt2 = "";

        // All four fields must be present, otherwise both lines stay empty; NUMB "12" and PRFB "A"
        // give "12A".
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
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        notification_from_sevice = new NotificationCompat.Builder(this, "adis_mobile_service2")
                .setContent(contentView)
                .setSmallIcon(R.drawable.adis_tag)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setVibrate(new long[]{0L})
                .setChannelId("adis_mobile_service2")
                .build();

        // notify with id 101 replaces the foreground notification in place.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(101, notification_from_sevice); // Обновляем существующее уведомление
    }


    /**
     * Every bound client receives the same stub.
     */
    @Override
    public IBinder onBind(Intent paramIntent) {
        return this.mBinder;
    }


    /**
     * Broadcasts team data, first address, shift times, call count and last notification to the
     * team form, the unread message count to the status bar, and posts event 101 on EventBus; any
     * exception is only logged.
     */
    void update_teamform(TeamInfo team) {
        try {
            int messagesCount0 = 0;
            try {
                // The unread count comes from the database for this team and staff number; a
                // failure leaves 0.
                DatabaseManager dm = new DatabaseManager();
                long l = dm.getNoReadMessagesAll(about_me.NUMB, about_me.TABN);
                messagesCount0 = (int)l;
                dm.closeDataBaseManager();
            } catch (Exception ex) {
                LogClass.LogToView(new Object(){},"ошибка при чтении списка контактов "+ex);
            }

            // Negative counts are shown as 0.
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

            // Coordinates are only added when present; otherwise values from an earlier call stay
            // on the reused intent.
            if (call_info != null) {
                if (call_info.LATI != null) team_form_intent.putExtra("LATI", call_info.LATI); // Координаты 1 вызова
                if (call_info.LONG != null) team_form_intent.putExtra("LONG", call_info.LONG); // Координаты 1 вызова
            }


            // The team form intent also carries any "interface" or "state_server" extra put
            // earlier, since the intent is reused.
            sendBroadcast(team_form_intent);
            statusbar_intenet.putExtra("chat_btn_add", messagesCount0);
            sendBroadcast(statusbar_intenet);

            EventBus.getDefault().post(new EventRabbitToFragment(101));
            return;
        } catch (Exception ex) {
            LogClass.LogToView(new Object() {}, "Ошибка: " + ex.getMessage());
        }
    }


    /**
     * Copies call fields into the reused call form intent and broadcasts it; call must not be
     * null.
     */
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


    /**
     * Writes one framed message straight to the socket on the calling thread; the result is only
     * logged. A failed write marks the link down, which ends the reader loop and lets
     * reconnect_timer_task restart.
     */
    public void SendDataToServer(String message_type, byte[] byteArray) {

            boolean result = false;
            try {
                dos.flush(); // Очищаю буфер, возможно проблемы с обрывами связи
                dos.write(byteArray, 0, byteArray.length);
                // Time of the last successful write; reconnect_timer_task waits 10 s after it
                // before reconnecting.
                date_last_output_message = System.currentTimeMillis();
                result = true;
            } catch (Exception ex) {
                LogClass.LogToView(new Object(){},"Ошибка в потоке в SendData: " + ex);

                reg_form_intent.putExtra("state_server", 0);
                sendBroadcast(reg_form_intent);
                // With server_state false, QueueTask holds outgoing items and the reader loop ends
                // on its next pass.
                server_state = false;
                re_registr_state = false;

                // reg_form gets state 0 while the team form is active, and 2 once it was exited.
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
        LogClass.LogToView(new Object(){},"отправка сообщения ["+"тип "+message_type+"  |  размер "+byteArray.length+"]  результат: "+result);
      }


      /**
       * Appends an outgoing item (route 1); priority is only stored as the type text, which
       * QueueTask parses and logs.
       */
      public void addDataToQueue(int priority, byte[] dataToSend) {
        QueueItem queueItem = new QueueItem(dataToSend, 1, String.valueOf(priority));
        queueItem.dtInit = (new Date()).getTime();
        messageQueue.add(queueItem);
      }


    /**
     * Inserts at position; position must not exceed the queue size, or add throws
     * IndexOutOfBoundsException.
     */
    public void addDataToQueuePosition(int priority, int position, byte[] dataToSend) {
        QueueItem queueItem = new QueueItem(dataToSend, 1, String.valueOf(priority));
        queueItem.dtInit = (new Date()).getTime();
        messageQueue.add(position, queueItem);
    }


      /**
       * Puts the item at the head so it is sent before anything already queued;
       * reconnect_timer_task uses it for the 10012 frame.
       */
      public void addDataToQueueStart(int priority, byte[] dataToSend) {
          QueueItem queueItem = new QueueItem(dataToSend, 1,String.valueOf(priority));
          queueItem.dtInit=(new Date()).getTime();
          messageQueue.add(0,queueItem);
      }


    /**
     * Tears down the old reader and echo threads, takes a new wake lock and starts a reader when
     * none is marked running.
     */
    void restart()
    {
        // Blocks further reconnect_timer_task attempts until connectSocket connects or fails.
        restart_state = true;
        LogClass.LogToView(new Object(){},"Сработал метод Restart ");
        // Interrupt only flags the threads; the reader loop does not test the flag, so it ends
        // when server_state turns false or the stream fails.
        if(t.isAlive()) {
            LogClass.LogToView(new Object(){},"Проверяем поток t ");
            t.interrupt();
        }
        if(thread1.isAlive()) {
            thread1.interrupt();
            // The old wake lock is released here or just below before a new one is taken; the new
            // one is always acquired without a timeout and is held until released.
            wl.release();
        }
        if (wl != null && wl.isHeld()) wl.release();

        LogClass.LogToView(new Object(){},"Создаю и запускаю поток ");
        pm = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "adis_mobile:YOUR_TAG");
        // Acquired without a timeout; it is held until the next restart(), CloseTeamForm or
        // onDestroy releases it.
        wl.acquire();
        // While runSocketClient is true no second reader is started; every exit path of
        // connectSocket clears it.
        if (!runSocketClient)
        {
            this.runSocketClient = true;
            LogClass.LogToView(new Object(){},"runSocketClient2 = "+this.runSocketClient);
            this.thread1 = new Thread(connect);
            this.thread1.start();
        }

    }


    /**
     * MTU of the network interface that owns the socket's local address.
     */
    public int getMtu(Socket socket) throws IOException {
        NetworkInterface networkInterface = NetworkInterface.getByInetAddress(socket.getLocalAddress());
        return networkInterface.getMTU();
    }


    /**
     * Same behaviour as the binder's StopEcho, for callers inside the service.
     */
    public void StopEcho()
    {
        try
        {
            echo.cancel();
            LogClass.LogToView(new Object(){},"StopEcho() Останавливаю таймер echo");
        }
        catch (Exception ex)
        {
        LogClass.LogToView(new Object(){},"ошибка при остановке таймера echo: "+ex); }
    }


    /**
     * Same behaviour as the binder's StartEcho: any old timer is cancelled, then echoes run at
     * once and every 8 s.
     */
    public void StartEcho(){
        try {
            echo.cancel();
        }catch (Exception ex){
            LogClass.LogToView(new Object() {}, "ошибка при остановке тймера echo: " + ex);
        }
        LogClass.LogToView(new Object() {}, "StartEcho() Запускаю тймер echo: ");
        echo = new Timer();
        EchoTask task = new EchoTask();
        echo.schedule(task, 0,8000);
    }


    /**
     * запрос вызова в фоне
     */
    public void checkCallBackground() {
        // Asks for the current call in the background after status changes, registration and
        // 10210, so call data stays current without opening CallForm.
        LogClass.LogToView(new Object() {
        }, "Запрос вызова в фоне.");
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
            serializer.endTag("", "MSG_MOBILE");
            serializer.flush();
            LogClass.LogToView(new Object() {
            }, "запрашиваю вызов в фоне :: " + writer.toString());
            // Goes through addDataToQueue, so unlike PushMessageToQueue it leaves callform_type
            // and lastMessageType unchanged.
            addDataToQueue(10310, GetByteMessage(10310, writer.toString()));
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Запрос вызова в фоне. Ошибка: " + e);
        }
        // The reply is then routed to HospForm or dropped quietly, and the flag is cleared there.
        getCallDackground = true;
    }


    /**
     * Queues a free-text 10401 message for the team with the current time; INF1 and ADTR are sent
     * empty.
     */
    public void SendMessageToAdis(String comm) throws RemoteException {
        // формируем сообщение о тревоге и кладем в очередь
        Date dt = new Date();
        String time_ss_ = format_yyMMddHH_mm_ss.format(dt);

        // Both stay empty, so INF1 and ADTR are written as empty elements.
        String IMEI = "";
        String Battery = "";

        OutputStream writer = null;
        try {
            XmlSerializer serializer = Xml.newSerializer();
            writer = new ByteArrayOutputStream();
            serializer.setOutput (writer, "UTF-8" );

            serializer.startTag("", "MSG_MOBILE");

            serializer.flush();
            writer.write(System.getProperty("line.separator").getBytes());
            serializer.startTag("", "MSGC");
            serializer.text("10401");
            serializer.endTag("", "MSGC");

            serializer.flush();
            writer.write(System.getProperty("line.separator").getBytes());
            serializer.startTag("", "SMPB");
            serializer.text(about_me.SMPB);
            serializer.endTag("", "SMPB");
            serializer.flush();
            writer.write(System.getProperty("line.separator").getBytes());
            serializer.startTag("", "DBEG");
            serializer.text(time_ss_);
            serializer.endTag("", "DBEG");
            serializer.flush();
            writer.write(System.getProperty("line.separator").getBytes());
            serializer.startTag("", "NUMB");
            serializer.text(about_me.NUMB);
            serializer.endTag("", "NUMB");
            serializer.flush();
            writer.write(System.getProperty("line.separator").getBytes());
            serializer.startTag("", "INF1");
            serializer.text(IMEI);
            serializer.endTag("", "INF1");
            serializer.flush();
            writer.write(System.getProperty("line.separator").getBytes());
            serializer.startTag("", "ADTR");
            serializer.text(Battery);
            serializer.endTag("", "ADTR");
            serializer.flush();
            writer.write(System.getProperty("line.separator").getBytes());
            serializer.startTag("", "COMM");
            serializer.text(comm);
            serializer.endTag("", "COMM");
            serializer.flush();
            writer.write(System.getProperty("line.separator").getBytes());
            serializer.endTag("", "MSG_MOBILE");
            serializer.flush();

        } catch (Exception ex) {
            LogClass.LogToView(new Object() {
            }, "Ошибка при формировании сообщения о тревоге : " + ex);
        }
        byte[] retrun = GetByteMessage(10401, writer.toString());
        QueueItem item = new QueueItem(retrun, 1, String.valueOf(10401));
        item.dtInit = new Date().getTime();
        messageQueue.add(item);
    }


    /**
     * Parses every queued reference table into the database, one at a time from the head of Sprs,
     * reporting progress to the settings form. Most tables are fixed-width records: entry 0 of the
     * table's MyApplication offsets array is the record length and later entries are field
     * boundaries, and a trailing chunk of another length is skipped. Each table ends with a
     * completion broadcast naming it, and the whole run ends with END_ALL.
     */
    public void ParsSpr() throws Exception {

        // парсим все скаченные справочники
        Intent intent_complite = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
        intent_complite.setPackage(getPackageName());
        intent_complite.putExtra("pr2_title", "END");
        // -98 marks a finished table for the receiver; pr2_name is set to the table's title before
        // each send.
        intent_complite.putExtra("pr2_max", -98);
        intent_complite.putExtra("pr2_value", -98);
        intent_complite.putExtra("pr2_name", "NULL");

        // Entries are taken from the head and removed only after their case finishes. An exception
        // that escapes a case therefore leaves the entry at the head, skips the END_ALL broadcast
        // and leaves parsing true here; the caller's catch then drops that entry and clears parsing.
        while (Sprs.size() > 0) {
            // Set again on each pass because parsData may queue more tables meanwhile; this loop
            // picks them up without a new thread.
            parsing = true;
            String spr_name = Sprs.get(0).name;
            String spr_body = Sprs.get(0).spr;
            String spr_title = Sprs.get(0).value;

            LogClass.LogToView(new Object() {}, "Парсим справочник " + spr_name + ". В списке " + Sprs.size() + " справочников");
            // Names come from parsData; an empty or unknown name matches no case, so the entry is
            // removed without processing.
            switch (spr_name) {
                case "smo": // SMO
                {
                    // smo: code in the first smo_offsets[1] characters, name in the rest; the
                    // table is cleared before the new rows are inserted.
                    List<String> smoelements = splitEqually(spr_body, MyApplication.smo_offsets[0]);
                    List<Smo> insertData = new ArrayList<>();
                    d.clearTable("smo");
                    DatabaseManager manager = new DatabaseManager();
                    for (int i = 0; i < smoelements.size(); i++) {
                        String element = smoelements.get(i);
                        if (element.length() == MyApplication.smo_offsets[0]) {
                            Smo smo = new Smo();
                            String kod = element.substring(0, MyApplication.smo_offsets[1]);
                            String name = element.substring(MyApplication.smo_offsets[1]);
                            smo.setKod(rePlaceSpace(kod));
                            smo.setName(rePlaceSpace(name));
                            insertData.add(smo);

                            // One progress broadcast per record: pr2_max is the chunk count and
                            // pr2_value the record index.
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", smoelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    // All rows are inserted with one call after the loop.
                    manager.addSmos(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "kod2": // REGIONs
                {
                    // kod2 (regions): records may start with a numeric code or have none.
                    List<String> regionelements = splitEqually(spr_body, MyApplication.region_offsets[0]);
                    List<Region> insertData = new ArrayList<>();
                    d.clearTable("region");
                    DatabaseManager manager = new DatabaseManager();
                    for (int i = 0; i < regionelements.size(); i++) {
                        String element = regionelements.get(i);
                        if (element.length() == MyApplication.region_offsets[0]) {
                            Region region = new Region();
                            //---------------
                            // обработка на отсутствующий id
                            if (element.matches("\\d+\\s.*|\\d+.*")) { // стандартная обработка региона с id
                                // A record that begins with digits keeps them as the code and the
                                // rest as the name: splitting on the first digit run with limit 2
                                // gives an empty first part and the remainder, so "12 North" gives
                                // code "12" and name "North".
                                String splitter = "\\d+";
                                String[] arr = element.split(splitter, 2);
                                String kod = element.replace(arr[1], "");
                                region.setKod(rePlaceSpace(kod));
                                region.setName(rePlaceSpace(arr[1]));
                            } else { //отдельная обработка для записей без идентификатора (id = 1000 + i + 1)
                                // Records without a leading number get code 1000 + i + 1, so the
                                // fifth chunk (i = 4) gets "1005".
                                region.setKod(String.valueOf(1000 + i + 1));
                                region.setName(rePlaceSpace(element));
                            }
                            //---------------
                            insertData.add(region);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", regionelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addRegions(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "mrab": // MRABs
                {
                    // mrab records carry no code; the chunk index becomes the code.
                    List<String> mrabelements = splitEqually(spr_body, MyApplication.mrab_offsets[0]);
                    List<Mrab> insertData = new ArrayList<>();
                    d.clearTable("mrab");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < mrabelements.size(); i++) {
                        String element = mrabelements.get(i);
                        if (element.length() == MyApplication.mrab_offsets[0]) {
                            Mrab mrab = new Mrab();
                            mrab.setKod(String.valueOf(i));
                            mrab.setName(rePlaceSpace(element));
                            insertData.add(mrab);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", mrabelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addMrab(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "przad": // PRZADs
                {
                    LogClass.LogToView(new Object() {}, "===================>   разбираем    przad  >>:::>>  ");
                    // przad uses the same leading-number rule as the region table, with 1000 + i +
                    // 1 for records without one.
                    List<String> przadelements = splitEqually(spr_body, MyApplication.przad_offsets[0]);
                    List<Przad> insertData = new ArrayList<>();
                    d.clearTable("przad");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < przadelements.size(); i++) {
                        String element = przadelements.get(i);
                        if (element.length() == MyApplication.przad_offsets[0]) {
                            Przad przad = new Przad();

                            //---------------
                            // обработка на отсутствующий id
                            if (element.matches("\\d+\\s.*|\\d+.*")) { // стандартная обработка записи с id
                                String splitter = "\\d+";
                                String[] arr = element.split(splitter, 2);
                                String kod = element.replace(arr[1], "");
                                przad.setKod(rePlaceSpace(kod));
                                przad.setName(rePlaceSpace(arr[1]));
                            } else { //отдельная обработка для записей без идентификатора (id = 1000 + i + 1)
                                przad.setKod(String.valueOf(1000 + i + 1));
                                przad.setName(rePlaceSpace(element));
                            }
                            //---------------
                            insertData.add(przad);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", przadelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addPrzad(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "izvsn": // IZVSNs
                {
                    // izvsn records carry no code; the chunk index becomes the code.
                    List<String> izvsnelements = splitEqually(spr_body, MyApplication.izvsn_offsets[0]);
                    List<Izvsn> insertData = new ArrayList<>();
                    d.clearTable("izvsn");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < izvsnelements.size(); i++) {
                        String element = izvsnelements.get(i);
                        if (element.length() == MyApplication.izvsn_offsets[0]) {
                            Izvsn izvsn = new Izvsn();
                            izvsn.setKod(String.valueOf(i));
                            izvsn.setName(rePlaceSpace(element));
                            insertData.add(izvsn);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", izvsnelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addIzvsn(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "socst": // SOCSTs
                {
                    // socst: code in the first socst_offsets[1] characters, name in the rest.
                    List<String> socstelements = splitEqually(spr_body, MyApplication.socst_offsets[0]);
                    List<Socst> insertData = new ArrayList<>();
                    d.clearTable("socst");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < socstelements.size(); i++) {
                        Socst socst = new Socst();
                        String element = socstelements.get(i);
                        if (element.length() == MyApplication.socst_offsets[0]) {
                            String kod = element.substring(0, MyApplication.socst_offsets[1]);
                            String name = element.substring(MyApplication.socst_offsets[1]);
                            socst.setKod(rePlaceSpace(kod));
                            socst.setName(rePlaceSpace(name));
                            insertData.add(socst);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", socstelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addSocst(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "test": // TESTs
                {
                    splitEqually(spr_body, 45);
                }
                break;
                case "sstan": // SSTANs
                {
                    // sstan: six fields at the boundaries sstan_offsets[1..5]. The table is
                    // cleared before the try, so any exception inside leaves it empty and is only
                    // logged.
                    d.clearTable("sstan");
                    DatabaseManager manager = new DatabaseManager();
                    try {
                        List<String> elements = splitEqually(spr_body, MyApplication.sstan_offsets[0]);
                        List<Sstan> insertData = new ArrayList<>();
                        for (int i = 0; i < elements.size(); i++) {
                            String element = elements.get(i);
                            if (element.length() == MyApplication.sstan_offsets[0]) {
                                String kod = element.substring(0, MyApplication.sstan_offsets[1]);
                                String rj = element.substring(MyApplication.sstan_offsets[1], MyApplication.sstan_offsets[2]);
                                String city = element.substring(MyApplication.sstan_offsets[2], MyApplication.sstan_offsets[3]);
                                String ulic = element.substring(MyApplication.sstan_offsets[3], MyApplication.sstan_offsets[4]);
                                String dom = element.substring(MyApplication.sstan_offsets[4], MyApplication.sstan_offsets[5]);
                                String sect = element.substring(MyApplication.sstan_offsets[5]);

                                Sstan sstan = new Sstan();
                                sstan.setKod(rePlaceSpace(kod));
                                sstan.setRj(rePlaceSpace(rj));
                                sstan.setCity(rePlaceSpace(city));
                                sstan.setUlic(rePlaceSpace(ulic));
                                sstan.setDom(rePlaceSpace(dom));
                                sstan.setSect(rePlaceSpace(sect));
                                insertData.add(sstan);

                                Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                                intent.setPackage(getPackageName());
                                intent.putExtra("pr2_title", spr_title);
                                intent.putExtra("pr2_max", elements.size());
                                intent.putExtra("pr2_value", i);
                                sendBroadcast(intent);
                            }
                        }
                        manager.addSstan(insertData);
                        intent_complite.putExtra("pr2_name", spr_title);
                        sendBroadcast(intent_complite);
                        manager.closeDataBaseManager();
                    } catch (Exception e) {
                        LogClass.LogToView2(new Object(){}, ": sstan error: " + e);
                    }
                }
                break;
                case "stret": // STRETs
                // Every street record is sliced by the fixed offsets, and a chunk shorter than a
                // whole record is skipped. Any exception in this block drops the whole dictionary
                // without writing the collected rows. Examples are a bad title or a too-short
                // field. The completion broadcast is still sent, so the progress view moves on.
                DatabaseManager stretManager = null;
                try {
                    // stret: street records for one district; any exception in this case is caught
                    // below.
                    List<String> streetelements = splitEqually(spr_body, MyApplication.stret_offsets[0]);
                    List<Stret> insertData = new ArrayList<>();

                    // код района берётся из части названия после точки
                    String spr_string = spr_title;
                    // The district code is the second dot-separated part of the title, so "x.10"
                    // gives "10"; a title without a dot throws and the catch below drops this
                    // table.
                    String sprav_rajon_code = spr_string.split("\\.")[1];

                    DatabaseManager manager = stretManager = new DatabaseManager();

                    // Only this district's streets are removed, so tables for several districts
                    // coexist in one street table.
                    manager.removeRjStret(Integer.parseInt(sprav_rajon_code));

                    List<Hosp> hosps = new ArrayList<>();

                    // Counts hospital entries within this table; the counter forms their ids.
                    int hosp_id_ = 0;

                    for (int i = 0; i < streetelements.size(); i++) {
                        Stret stret = new Stret();
                        String element = streetelements.get(i);
                        if (element.length() != MyApplication.stret_offsets[0]) continue;

                        String title = element.substring(0, MyApplication.stret_offsets[1]);
                        Hosp hosp = new Hosp();

                        // Street titles starting with "+" are also stored as hospitals.
                        String select_htm = "+";
                        if (title.length() == MyApplication.stret_offsets[1]) { // если хватает длинны для части заголовка - название улицы

                            // два байта в обратном порядке -> знаковое 16-битное значение
                            byte[] longKLCRbyte = element.substring(MyApplication.stret_offsets[1], MyApplication.stret_offsets[2]).getBytes("866");
                            // Two bytes are swapped and read as a signed 16-bit value: bytes 0xFE
                            // 0xFF become "FFFE", 65534, then short -2; bytes 0x34 0x12 give
                            // 0x1234 = 4660. Encoding with cp866 returns the original bytes
                            // because parsData decoded the body with the same single-byte charset.
                            short longKLCR = (short) Long.parseLong(LogClass.ToHEX(new byte[]{longKLCRbyte[1], longKLCRbyte[0]}).replace(" ", ""), 16);

                            byte[] refByte = element.substring(MyApplication.stret_offsets[3], MyApplication.stret_offsets[4]).getBytes("866");
                            short ref = (short) Long.parseLong(LogClass.ToHEX(new byte[]{refByte[1], refByte[0]}).replace(" ", ""), 16);

                            String spr_id = String.valueOf(i + 1);
                            String ref_value = "";
                            // A negative value gives refs its absolute value, so -2 gives "2";
                            // zero or positive gives the record's own 1-based number i + 1.
                            if (longKLCR < 0) {
                                ref_value = String.valueOf(Math.abs(longKLCR));
                            } else {
                                ref_value = String.valueOf(i + 1);
                            }

                            byte[] latitude_bytes = element.substring(MyApplication.stret_offsets[4], MyApplication.stret_offsets[5]).getBytes("866");
                            byte[] longitude_bytes = element.substring(MyApplication.stret_offsets[5], MyApplication.stret_offsets[6]).getBytes("866");

                            // Each coordinate is 8 raw bytes read as a big-endian IEEE double, the
                            // default order of ByteBuffer.
                            double latitude = ByteBuffer.wrap(latitude_bytes).getDouble();
                            double longitude = ByteBuffer.wrap(longitude_bytes).getDouble();

                            // The rest of the record after stret_offsets[6] is stored through
                            // setAdis_id after space cleanup.
                            String fias_id = element.substring(MyApplication.stret_offsets[6]);
                            stret.setTitle(rePlaceSpace(title));
                            stret.setRefs(ref_value);
                            stret.setLatitude(latitude);
                            stret.setLongitude(longitude);

                            //---
                            if (ref > 0) {
                                // Positive ref gives owner "none", negative gives its absolute
                                // value, zero gives an empty owner.
                                stret.setOwner("none");
                            } else {
                                String ownerval;

                                if (ref < 0) {
                                    ownerval = String.valueOf(Math.abs(ref));
                                } else {
                                    ownerval = "";
                                }

                                stret.setOwner(ownerval);
                            }
                            //---
                            stret.setKod(StringUtils.leftPad(sprav_rajon_code, 4, '0') + StringUtils.leftPad(spr_id, 6, '0'));
                            // kod, set just above, is the district padded to 4 digits plus the
                            // record number padded to 6, so district "10" with i = 0 gives
                            // "0010000001".
                            stret.setSpr_id(Integer.parseInt(spr_id));
                            stret.setAdis_id(rePlaceSpace(fias_id));

                            stret.setRajon(Integer.parseInt(sprav_rajon_code));

                            if (sprav_rajon_code.equals("10"))
                            {
                                String gh = stret.getTitle() + "~~" + stret.getKladr_id() + "--" + stret.getKod() + "*#*#" + stret.getSpr_id() + "/////" + stret.getRefs() + "::::::" + stret.getFias_id() + "}{][){}" + stret.getOwner() + "]]]]" + stret.getAdis_id() + "0000000" + stret.getRajon();

                            }
                            insertData.add(stret);
                            // Only records whose raw title starts with "+" also become hospital
                            // rows.
                            if (title.startsWith(select_htm)) {
                                //----
                                hosp.setId(StringUtils.leftPad(sprav_rajon_code, 4, '0') + StringUtils.leftPad(String.valueOf(hosp_id_), 6, '0'));
                                // Hospital ids use the separate counter, so the first "+" title in
                                // district "10" gets id "0010000000".
                                hosp.setName(DataTools.clearFirstLastSpace(title));
                                hosp.setRajon_rgsp(sprav_rajon_code);
                                hosp.setLatitude(latitude);
                                hosp.setLongitude(longitude);
                                //----
                                hosps.add(hosp);
                                hosp_id_++;
                            }

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", streetelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }

                    // Streets and hospitals are written only after every record was parsed, so an
                    // exception leaves both unwritten for this district.
                    manager.addStrets(insertData);
                    manager.addHosps(hosps);
                    manager.closeDataBaseManager();
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);

                } catch (Exception e) {
                    LogClass.LogToView(new Object() {}, "ошибка в разборе справочника " + spr_title);
                    // The completion broadcast is still sent after a failure, so the progress view
                    // moves on to the next table.
                    if (stretManager != null) stretManager.closeDataBaseManager();
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                }
                break;
                case "rajon": // RAJON
                {
                    // rajon: code and name are trimmed rather than passed through rePlaceSpace.
                    List<String> rajonelements = splitEqually(spr_body, MyApplication.rajon_offsets[0]);
                    List<Rajon> insertData = new ArrayList<>();
                    d.clearTable("rajon");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < rajonelements.size(); i++) {
                        Rajon rajon = new Rajon();

                        String element = rajonelements.get(i);
                        LogClass.LogToView(new Object() {}, "Строка: " + element);
                        if (element.length() == MyApplication.rajon_offsets[0]) {

                            String rgsp_id = element.substring(0, MyApplication.rajon_offsets[1]).trim();
                            String rgsp_name = element.substring(MyApplication.rajon_offsets[1]).trim();

                            rajon.setRgsp_id(rgsp_id);
                            rajon.setRgsp_name(rgsp_name);
                            insertData.add(rajon);
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", rajonelements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addRajons(insertData);
                    manager.closeDataBaseManager();
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);

                }
                break;
                case "staff": // STAFF
                {
                    d.clearTable("staff");
                    DatabaseManager manager = new DatabaseManager();

                    int[] offsets = MyApplication.staff_offsets;

                    // The version code's first dot-separated part is read as hex: "[7E4.1]" gives
                    // 0x7E4 = 2020 and keeps staff_offsets, while "[7E3.0]" gives 2019 and selects
                    // staff_old_offsets. An empty version code keeps the current layout.
                    if (c.GetVersCode().length() > 0) { //параметр Версия КОД
                        long adis_vers_code16 = Long.parseLong(c.GetVersCode().replace("[", "").replace("]", "").split("\\.")[0], 16);
                        if (adis_vers_code16 < 2020L) {
                            offsets = MyApplication.staff_old_offsets;
                        }
                    }

                    // Records are sliced with whichever offsets array was chosen: code, name,
                    // info, pass checksum, functions and date.
                    List<String> stafflements = splitEqually(spr_body, offsets[0]);

                    List<Staff> insertData = new ArrayList<>();

                    for (int i = 0; i < stafflements.size(); i++) {

                        String element = stafflements.get(i);
                        if (element.length() == offsets[0]) {
                            String kod = element.substring(0, offsets[1]);
                            String name = element.substring(offsets[1], offsets[2]);
                            String info = element.substring(offsets[2], offsets[3]);
                            String pass = element.substring(offsets[3], offsets[4]);
                            String functions = element.substring(offsets[4], offsets[5]);
                            String date = element.substring(offsets[5]);
                            Staff staff = new Staff();
                            staff.setKod(rePlaceSpace(kod));
                            staff.setName(rePlaceSpace(name));
                            staff.setInfo(rePlaceSpace(info));
                            staff.setPasschecksum(rePlaceSpace(pass));
                            staff.setFunctions(rePlaceSpace(functions));
                            staff.setDate(rePlaceSpace(date));
                            insertData.add(staff);

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", stafflements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addStaff(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "typed": // TYPED
                {
                    d.clearTable("typed");
                    DatabaseManager manager = new DatabaseManager();

                    List<String> elements = splitEqually(spr_body, MyApplication.typed_offsets[0]);
                    List<Typed> insertData = new ArrayList<>();
                    for (int i = 0; i < elements.size(); i++) {
                        String element = elements.get(i);

                        if (element.length() == MyApplication.typed_offsets[0]) {

                            String kod = element.substring(0, MyApplication.typed_offsets[1]);
                            String name = element.substring(MyApplication.typed_offsets[1]);

                            Typed typed = new Typed();
                            typed.setKod(rePlaceSpace(kod));
                            typed.setName(rePlaceSpace(name));
                            insertData.add(typed);

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addTyped(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "reslt": // RESLT
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.reslt_offsets[0]);
                    List<Reslt> insertData = new ArrayList<>();
                    d.clearTable("reslt");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < elements.size(); i++) {
                        Reslt reslt = new Reslt();
                        String element = elements.get(i);
                        if (element.length() == MyApplication.reslt_offsets[0]) {
                            // reslt: every space is removed from the code.
                            String kod = element.substring(0, MyApplication.reslt_offsets[1]).replace(" ", "");
                            String name = element.substring(MyApplication.reslt_offsets[1], MyApplication.reslt_offsets[2]);
                            reslt.setKod(rePlaceSpace(kod));
                            reslt.setName(rePlaceSpace(name));
                            // The third field, when not blank, is parsed as an integer and stored
                            // through setHosp_flag; a non-number throws out of ParsSpr.
                            String i_ = element.substring(MyApplication.reslt_offsets[2]).replace(" ", "");
                            if (!i_.equals("")) {
                                int flag = Integer.valueOf(i_);
                                reslt.setHosp_flag(flag);
                            }
                            rePlaceSpace(reslt.getName());

                            // Only rows whose code starts with two digits are kept; the others
                            // still get a progress broadcast.
                            String slen = reslt.getKod().substring(0, 2);
                            if (slen.matches("\\d\\d")) {
                                insertData.add(reslt);
                            }
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addReslt(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "diagn": // DIAGNs
                {

                    List<String> elements = splitEqually(spr_body, MyApplication.diagn_offsets[0]);
                    d.clearTable("diagn");
                    DatabaseManager manager = new DatabaseManager();
                    List<Diagn> insertData = new ArrayList<>();

                    // Group number and name of the latest header row, attached to the records that
                    // follow it.
                    String g_numb = "";
                    String g_name = "";

                    for (int i = 0; i < elements.size(); i++) {
                        String element = elements.get(i);
                        if (element.length() == MyApplication.diagn_offsets[0]) {
                            String kod = element.substring(0, MyApplication.diagn_offsets[1]).trim();
                            String name = element.substring(MyApplication.diagn_offsets[1], MyApplication.diagn_offsets[2]).trim();
                            String type = element.substring(MyApplication.diagn_offsets[2], MyApplication.diagn_offsets[3]).trim();
                            String mkb = element.substring(MyApplication.diagn_offsets[3]).trim();

                            Diagn diagn = new Diagn();
                            diagn.setKod(kod);
                            diagn.setName(name);
                            diagn.setType(type);
                            diagn.setMkb(mkb);

                            // Group values come from the header seen before this record, so
                            // records before the first header get empty groups.
                            diagn.setG_numb(g_numb);
                            diagn.setG_name(g_name);


                            // A name starting with "?" marks a group header: it is not stored, and
                            // its code without spaces and its name become the group of every
                            // following record until the next header.
                            if (diagn.getName().startsWith("?")) {
                                g_numb = diagn.getKod().replace(" ", "");
                                g_name = diagn.getName();
                            } else {
                                insertData.add(diagn);
                            }
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");

                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addDiagns(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "info3": // INFO3
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.info3_offsets[0]);
                    List<Info3> insertData = new ArrayList<>();
                    d.clearTable("info3");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < elements.size(); i++) {
                        Info3 info3 = new Info3();
                        String element = elements.get(i);
                        if (element.length() == MyApplication.info3_offsets[0]) {
                            // info3: the code is the text up to the first space and the name is
                            // what follows "code ".
                            String kod = element.split(" ")[0];
                            String name = element.replaceFirst(kod + " ", "");
                            info3.setKod(rePlaceSpace(kod));
                            info3.setName(rePlaceSpace(name));
                            insertData.add(info3);

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addInfo3(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "travm": // TRAVM
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.travm_offsets[0]);
                    List<Travm> insertData = new ArrayList<>();
                    d.clearTable("travm");
                    DatabaseManager manager = new DatabaseManager();

                    for (int i = 0; i < elements.size(); i++) {
                        Travm trvm = new Travm();
                        String element = elements.get(i);
                        if (element.length() == MyApplication.travm_offsets[0]) {
                            String kod = element.substring(0, MyApplication.travm_offsets[1]);
                            String name = element.substring(MyApplication.travm_offsets[1]);
                            trvm.setKod(rePlaceSpace(kod));
                            trvm.setName(rePlaceSpace(name));
                            insertData.add(trvm);

                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addTravm(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "medsr": // MEDSR
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.medsr_offsets[0]);
                    d.clearTable("submedicament");
                    DatabaseManager manager = new DatabaseManager();
                    List<Submedicament> insertData = new ArrayList<>();

                    for (int i = 0; i < elements.size(); i++) {
                        String element = elements.get(i);
                        if (element.length() == MyApplication.medsr_offsets[0]) {
                            String kod = element.substring(0, MyApplication.medsr_offsets[1]);
                            String srname = element.substring(MyApplication.medsr_offsets[1], MyApplication.medsr_offsets[2]);
                            String form = element.substring(MyApplication.medsr_offsets[2], MyApplication.medsr_offsets[3]);
                            String spec = element.substring(MyApplication.medsr_offsets[3]);

                            // "***" in the form field means no form.
                            if (form.equals("***")) {
                                form = "";
                            }

                            String prck = srname.substring(0, 3);
                            int iterator = i;

                            // Rows whose name starts with "---" are not stored; they still get a
                            // progress broadcast.
                            if (prck.equals("---")) {
                                kod.replace(" ", "");
                                rePlaceSpace(srname);
                            } else {
                                // The key joins the record index and the cleaned code, so i = 7
                                // with code " A1 " gives "7_A1" and equal codes in different rows
                                // stay distinct.
                                insertData.add(new Submedicament(iterator + "_" + rePlaceSpace(kod), rePlaceSpace(kod), srname.trim(), rePlaceSpace(form), rePlaceSpace(spec)));
                            }
                            Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                            intent.setPackage(getPackageName());
                            intent.putExtra("pr2_title", spr_title);
                            intent.putExtra("pr2_max", elements.size());
                            intent.putExtra("pr2_value", i);
                            sendBroadcast(intent);
                        }
                    }
                    manager.addSubmedicament(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "cmpreasn": // cmpreasn
                {
                    List<String> elements = splitEqually(spr_body, MyApplication.reason_offset[0]);
                    d.clearTable("reason");
                    DatabaseManager manager = new DatabaseManager();
                    List<Reason> insertData = new ArrayList<>();
                    for (int i = 0; i < elements.size(); i++) {
                        String element = elements.get(i);
                        Reason myelemet = new Reason();
                        // Unlike the other tables, a progress broadcast is sent for every chunk,
                        // including a short trailing one that is not stored.
                        if (element.length() == MyApplication.reason_offset[0]) {
                            String kod = element.substring(0, MyApplication.reason_offset[1]).replace(" ", "");
                            String name = element.substring(MyApplication.reason_offset[1]);
                            LogClass.LogToView(new Object() {}, "::: kod: " + kod.trim() + " |  name: " + name.trim());
                            myelemet.setKod(kod.trim());
                            myelemet.setName(name.trim());
                            insertData.add(myelemet);
                        }
                        Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                        intent.setPackage(getPackageName());
                        intent.putExtra("pr2_title", spr_title);
                        intent.putExtra("pr2_max", elements.size());
                        intent.putExtra("pr2_value", i);
                        sendBroadcast(intent);
                    }
                    manager.addReason(insertData);
                    intent_complite.putExtra("pr2_name", spr_title);
                    sendBroadcast(intent_complite);
                    manager.closeDataBaseManager();
                }
                break;
                case "vidzb": // VIDZB НОЗОЛОГИИ
                {

                    // An empty vidzb body leaves the travm table untouched and sends no completion
                    // broadcast; a non-empty one replaces the travm contents.
                    if (!spr_body.isEmpty()) {
                        List<String> elements = splitEqually(spr_body, MyApplication.vidzb_offsets[0]);
                        List<Travm> insertData = new ArrayList<>();
                        if (elements.size() > 0) {
                            d.clearTable("travm"); // таблица для хранения нозологий
                            DatabaseManager manager = new DatabaseManager();

                            for (int i = 0; i < elements.size(); i++) {
                                Travm travm = new Travm();
                                String element = elements.get(i);
                                LogClass.LogToView2(new Object() {}, "** element = " + element);
                                if (element.length() == MyApplication.vidzb_offsets[0]) {
                                    String kod = element.substring(0, MyApplication.vidzb_offsets[1]);
                                    LogClass.LogToView2(new Object() {}, "** kod = " + kod);
                                    String name = element.substring(MyApplication.vidzb_offsets[1], MyApplication.vidzb_offsets[2]);
                                    LogClass.LogToView2(new Object() {}, "** kod = " + kod + "  title=" + name);
                                    travm.setKod(rePlaceSpace(kod));
                                    travm.setName(rePlaceSpace(name));
                                    insertData.add(travm);

                                    Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                                    intent.setPackage(getPackageName());
                                    intent.putExtra("pr2_title", spr_title);
                                    intent.putExtra("pr2_max", elements.size());
                                    intent.putExtra("pr2_value", i);
                                    sendBroadcast(intent);
                                }
                            }
                            manager.addTravm(insertData);
                            intent_complite.putExtra("pr2_name", spr_title);
                            sendBroadcast(intent_complite);
                            manager.closeDataBaseManager();
                        }
                    }
                }
                break;
                case "medsr.jspr": // JSON - содержимое сохраняется в файл
                {
                    String string = "";
                    try {
                        // The body was decoded as cp866, so re-encoding returns the raw bytes,
                        // which are then read as UTF-8 JSON; on an encoding error the file is
                        // written empty.
                        string = new String(spr_body.getBytes("866"), StandardCharsets.UTF_8);
                    } catch (UnsupportedEncodingException e) {

                    }

                    // Overwrites medsr.jspr in the patterns folder; getBytes() uses the platform
                    // default charset, which is UTF-8 on Android.
                    File saveFile = new File(MyApplication.FOLDER_PATTERNS.getAbsolutePath() + "/medsr.jspr");
                    try {
                        saveFile.createNewFile();
                        FileOutputStream fos = new FileOutputStream(saveFile, false);
                        fos.write(string.getBytes());
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {}, "Ошибка при сохранении json " + e);
                        e.printStackTrace();
                    }
                }
                break;
            }


            // The head is removed only after its case finished, so during a case Sprs.get(0) stays
            // the entry being parsed.
            Sprs.remove(0);

            LogClass.LogToView(new Object() {}, "Закончили разбор справочника ");
        }

        // END_ALL with -99 tells the settings form that every queued table is done.
        Intent intent0 = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
        intent0.setPackage(getPackageName());
        intent0.putExtra("pr2_title", "END_ALL");
        intent0.putExtra("pr2_max", -99);
        intent0.putExtra("pr2_value", -99);
        sendBroadcast(intent0);

        // Cleared here so the next 411 body starts a new parser thread.
        parsing = false;
    }


    /**
     * Sends "interface" 1 through the reused team form intent; the form receives it with the other
     * team extras still on the intent.
     */
    public void un_block_interface()
    {
        LogClass.LogToView2(new Object() {}, "------------un_block_interface----------");
        team_form_intent.putExtra("interface", 1);
        sendBroadcast(team_form_intent);
    }

    /**
     * Sends "interface" 0 through the reused team form intent.
     */
    public void block_interface()
    {
        team_form_intent.putExtra("interface", 0);
        sendBroadcast(team_form_intent);
    }


	/**
	 * Handles a received 6-byte header on the queue thread, before its body item is parsed: it
	 * refreshes liveness times and reacts to control types. Type and length are little-endian, so
	 * bytes 2–3 give type = byte3·256 + byte2 and bytes 4–5 give the length.
	 */
	public void parsHeader(byte[] h_query) 
	{
		byte[] header={0,0,0,0,0,0};
		
		header[0]=h_query[0]; 
		header[1]=h_query[1]; 
		header[2]=h_query[2]; 
		header[3]=h_query[3];
		header[4]=h_query[4]; 
		header[5]=h_query[5];
		
		// Only frames starting 0xFF 0xFF are treated as headers; anything else is ignored.
		if((header[0]==-1)&&(header[1]==-1))
		{
			byte[] byte_type_mes=new byte[4];
			int type_message=0,body_mess_length;
			byte_type_mes[0]=0; 
			byte_type_mes[1]=0; 
			// The bytes are swapped into big-endian order for byteArrayToInt, so 0x46 0x28 becomes
			// 0x2846 = 10310.
			byte_type_mes[2]=header[3]; 
			byte_type_mes[3]=header[2];
			type_message=byteArrayToInt(byte_type_mes);
			
			byte[] body_length=new byte[4];
			body_length[0]=0; 
			body_length[1]=0; 
			body_length[2]=header[5]; 
			body_length[3]=header[4];
			// The length is computed the same way but only the type decides what happens here.
			body_mess_length=byteArrayToInt(body_length);// длина тела сообщения

			// 0xFB 0xFF is type 65531: the client closes its request gate, blocks the interface
			// and answers at once with an empty frame of type 0x2904 = 10500, written directly
			// instead of queued.
			if((header[2]==-5)&&(header[3]==-1))
			{
				line_open2=false;
				block_interface();	
				SendDataToServer("10500",new byte[]{(byte)255, (byte)255, (byte)4, (byte)41, (byte)0, (byte)0});
			}
			// Any header counts as server activity, so even ACKs keep reconnect_timer_task from
			// dropping the link.
			last_connection=System.currentTimeMillis();
			date_last_input_message=System.currentTimeMillis();
			// 65530 (0xFFFA) is the server's answer to an echo: it reopens the echo gate but does
			// not move the 8 s echo clock, so echoes continue while only ACKs arrive.
			if(type_message!=65530)
			{
				last_connection_for_echo=System.currentTimeMillis();
				date_last_message_for_echo=System.currentTimeMillis();
			}
			else
			{
				line_open=true;
			}
			// A 412 header sends ok_spr 100 and end_hosp_read 0 to the settings form.
			if(type_message==412)
			{
				user_set_form_intent.putExtra("ok_spr", 100);
				user_set_form_intent.putExtra("end_hosp_read", 0);
				sendBroadcast(user_set_form_intent);
			}
				// 10519 only marks the link down here; the reader loop then ends and
				// reconnect_timer_task reconnects with the same credentials.
				if(type_message==10519)//Конец работы
				{
					LogClass.LogToView(new Object() {}, "Пришел конец работы");
					server_state=false;
			        LogClass.LogToView(new Object() {}, "Разрываем соединение и пробуем переподключиться с теми же данными");

				}
			// 10500 reopens the request gate and unblocks the interface.
			if(type_message==10500)//разблокировка канала с сервером
			{
				line_open2=true;
				un_block_interface();
			}
            // Types in ack_typed (10330, 10501, 10502, 10503, 10519) are acknowledged at header
            // time, before their bodies are parsed, with an empty 65530 frame written straight to
            // the socket; the request gate reopens too.
            if(Utils.arrayContainsInt(ack_typed, type_message))
            {
                LogClass.LogToView(new Object() {},"INP: - ТРАНЗАКЦИЯ № "+type_message);
                byte[] ack={(byte)255, (byte)255, (byte)-6, (byte)-1, (byte)0, (byte)0};
                SendDataToServer("65530", ack);
                LogClass.LogToView(new Object() {}, "*********** send ACK: " + ToHEX(ack));
                line_open2=true;
                un_block_interface();
            }
		
		}
	}

	/**
	 * Handles a received body; the second parameter carries the frame type as text (the queue
	 * item's type). Types other than 410, 411 and 412 are Windows-1251 XML for Xparser; 410 names
	 * a table and 411 carries its body, which is queued for ParsSpr.
	 */
	public void parsData(byte[] mess_body, String body_length) throws UnsupportedEncodingException
	{
			byte[] header={0,0,0,0,0,0};	
			header[0]=mess_body[0]; 
			header[1]=mess_body[1]; 
			header[2]=mess_body[2]; 
			header[3]=mess_body[3];
			header[4]=mess_body[4]; 
			header[5]=mess_body[5];

			LogClass.LogToView(new Object() {}, "parsing2... "+ToHEX(header)+"...");
		
			String name="";
			int type_message=0;
			// A non-numeric type throws NumberFormatException, which QueueTask catches and logs.
			type_message=Integer.parseInt(body_length);
		
		
		// Ordinary messages are decoded as Windows-1251, matching the encoding GetByteMessage uses
		// for outgoing bodies.
		if((type_message!=410)&&(type_message!=411)&&(type_message!=412))
			{
                name = new String(mess_body, 0, mess_body.length, "windows-1251");
				LogClass.LogToView(new Object() {}, "INP: " + name);
				Xparser(name);
			}
			else
			{
				//добавляем справочник к списку и запускаем его разбор
				if(type_message==410)
				{
                    // The 410 body is the name of the next table; it stays in name_spr until the
                    // next 410 and sets the kind of every 411 that follows.
                    name_spr = new String(mess_body, 0, mess_body.length, "windows-1251");
                    LogClass.LogToView(new Object() {}, "INPUT 410/411/412: " + ToHEX(mess_body)+" сейчас будет передаваться справочник "+name_spr);
				}
				if(type_message==411)
				{
					String name_now="";
					// cp866 maps each byte to one character, so ParsSpr can slice records by
					// character offsets and recover raw bytes with getBytes("866").
					String Tst = new String(mess_body, 0, mess_body.length, "866");
					// Checks run in order and the last match wins; a name matching none leaves
					// name_now empty, which ParsSpr skips.
					if(this.name_spr.contains("diagn")) name_now="diagn";
					if(this.name_spr.contains("reslt")) name_now="reslt";
					if(this.name_spr.contains("cmpsstan")) name_now="sstan";
					if(this.name_spr.contains("staff")) name_now="staff";
					if(this.name_spr.contains("cmpmedsr")) name_now="medsr";
					if(this.name_spr.contains("socst")) name_now="socst";
					if(this.name_spr.contains("travm")) name_now="travm";
					if(this.name_spr.contains("rajon")) name_now="rajon";
					if(this.name_spr.contains("kod2")) name_now="kod2";
					if(this.name_spr.contains("smo")) name_now="smo";
					if(this.name_spr.contains("typed")) name_now="typed";
					if(this.name_spr.contains("stret")) name_now="stret";
					if(this.name_spr.contains("cmpprzad")) name_now="przad";
					if(this.name_spr.contains("medsr.jspr")) name_now="medsr.jspr";
					if(this.name_spr.contains("cmpspr.spr")) name_now="cmpspr.spr";
					if(this.name_spr.contains("info3")) name_now="info3";
					if(this.name_spr.contains("vidzb")) name_now="vidzb";
					if(this.name_spr.contains("izvsn")) name_now="izvsn";
					if(this.name_spr.contains("mrab")) name_now="mrab";
					if(this.name_spr.contains("cmpreasn")) name_now="cmpreasn";
					
						// Created lazily on the first table body.
						if(Sprs==null)
						{
							Sprs=Collections.synchronizedList(new ArrayList<SprForPars>());
						}
						// Title for progress: the text after the first "//" without its last
						// character, so "a//stret.10X" gives "stret.10"; a name without "//"
						// throws here.
						String nezn_nazva_sprav=this.name_spr.split("//")[1];
						String nezn_nazva_sprav2=nezn_nazva_sprav.substring(0, nezn_nazva_sprav.length()-1);
						Sprs.add(new SprForPars(name_now,Tst,nezn_nazva_sprav2));
						LogClass.LogToView(new Object() {}, " :: Значение Name_spr = "+name_now+" :: Добавляем справочник "+nezn_nazva_sprav2);
				   //запускаем разбор справочников, если он ещё не идёт
					if (!parsing)
					{
						final String Name_spr=name_now;
						// Set before the thread starts, so a 411 parsed on the next queue tick
						// does not start a second parser.
						parsing = true;
						//запускаем парсинг справочника
						 Thread first_thread = new Thread(new Runnable()  {
					        	
					            public void run()
					            {
                                    try {
                                        ParsSpr();
                                    } catch (Exception e) {

                                        LogClass.LogToView(new Object() {},
                                                "Ошибка при распарсивании справочника " + Name_spr + " : " + e);
                                        // Drops the failing head entry and clears parsing; entries
                                        // still queued wait for the next 411 to start a new
                                        // parser.
                                        if (Sprs.size() > 0) Sprs.remove(0);
                                        parsing = false;
                                    }

                                }
					        	});
					         first_thread.start();	
					}
					// Every 411 body sends ok_spr 100 and end_hosp_read 0 to the settings form.
					user_set_form_intent.putExtra("ok_spr", 100);
					user_set_form_intent.putExtra("end_hosp_read", 0);
					sendBroadcast(user_set_form_intent);
				}
			}
	}

    /**
     * Places a received item ahead of the last outgoing one when the queue ends with an outgoing
     * item, otherwise at the end. Traces: [out0, out1] gives index 1 and [out0, new, out1]; [in0,
     * out1] gives [in0, new, out1]; [out0, in1] or an empty queue appends.
     */
    public void addInputMessToList(QueueItem queueItem)
    {
        int position_for_add=-1;
        if(messageQueue.size()>0)
        {
            // Position ends at the last outgoing index, unless the final item is received data,
            // which resets it to -1 (append).
            try{for(int in=0; in<messageQueue.size(); in++)
                {
                    if(messageQueue.get(in).isInput())
                    {
                        if(in+1==messageQueue.size())
                        {
                            position_for_add=-1;
                        }
                    }
                    else
                    {
                        position_for_add=in;
                    }
                }
            }
            catch (Exception e)
            {
                 LogClass.LogToView(new Object() {}, "Ошибка при поиске входящих: " + e);
                 position_for_add=-1;
            }
        }
            addMesToList(position_for_add, queueItem);
    }

    /**
     * Inserts at index, or appends for -1, after refreshing dtInit.
     */
    public void addMesToList(int index,QueueItem msg)
    {
        msg.dtInit=new Date().getTime();

        try{
            if(index==-1)
            {
                messageQueue.add(msg);
            }
            else
            {
                messageQueue.add(index,msg);
            }
        }
        catch (Exception e)
        {
            LogClass.LogToView(new Object() {}, "ошибка при добавлении элемента в очередь: " + e);
            // If the queue shrank meanwhile and the index is out of range, it retries one position
            // earlier (3, then 2, then 1) and appends once index - 1 is no longer positive.
            if(index-1>0)
            {
                addMesToList(index-1,msg);
            }
            else
            {
                messageQueue.add(msg);
            }
        }

    }

	
	/**
	 * Two upper-case hex digits and a space per byte, so {-1, 100} gives "FF 64 " with a trailing
	 * space.
	 */
	public static String ToHEX(byte[] bytes)
    {
        StringBuilder buffer = new StringBuilder();
        for (byte b : bytes)
        	buffer.append(String.format("%02X ", b));
        return buffer.toString();
    }

    
    /**
     * Big-endian unsigned value of a 4- or 2-byte array, so {0, 0, 0x28, 0x46} gives 10310; any
     * other length gives 0.
     */
    public static int byteArrayToInt(byte[] b) 
    {
        int value = 0;
        if(b.length==4)
        {
        for (int i = 0; i < 4; i++)
        {
            int shift = (4 - 1 - i) * 8;
            value += (b[i] & 0x000000FF) << shift;
        }}
        else if(b.length==2)
        {
			value+= ((b[0] & 0x000000FF) << 8) + (b[1] & 0x000000FF);
        }
        return value;
    }


	/**
	 * Frames a message: 0xFF 0xFF, the type as two little-endian bytes, the body length as two
	 * little-endian bytes, then the body in Windows-1251. Type 100 with an empty body gives FF FF
	 * 64 00 00 00.
	 */
	public byte[] GetByteMessage(int iter,String h_mes)
	{
		
		byte[] s={0,0,0,0,0,0};
		byte[] b = new byte[0];
		s[0]=(byte)255;
		s[1]=(byte)255;

		byte[] st;
		// intToByteArray is big-endian, so st[1] is the low byte: 10310 gives {0x28, 0x46} and the
		// header holds 0x46 0x28.
		st=intToByteArray(iter,2);
		s[2]=st[1];
		s[3]=st[0];
        int declin=0;
    try{
        // The length counts encoded bytes, not characters; only the low 16 bits reach the header,
        // so bodies must stay at or below 65535 bytes.
        declin = h_mes.getBytes("Windows-1251").length;
		b = h_mes.getBytes("Windows-1251");
        LogClass.LogToView2(new Object() {}, "hex body: " + ToHEX(b));
	} catch (UnsupportedEncodingException e1) {
		e1.printStackTrace();
	} 		
	
		st=intToByteArray(declin,2);
		s[5]=st[0];
		s[4]=st[1];
		
		// If encoding failed, b stays empty and the header carries length 0.
		s=ArrayUtils.addAll(s, b);
		return s;
	}

    /**
     * Collapses each whitespace run to one space and strips one space at each end, so "  Ab   c  "
     * becomes " Ab c " and then "Ab c"; param must be non-null.
     */
    public String rePlaceSpace(String param)
    {
        param= param.replaceAll("\\s+", " ");
        if(param!=null && param.length()>0 && param.charAt(param.length()-1)==' ')
        {
            param = param.substring(0, param.length()-1);
        }
        if(param.length()>0&& param.charAt(0)==' ')
        {
            param = param.substring(1);
        }
        return param;
    }




    /**
     * Splits into pieces of interval characters, so "abcdefg" with 3 gives "abc", "def", "g".
     */
    public String[] Split_String(String param,int interval)
    {
        String[] arr;
        // \G anchors each look-behind at the end of the previous match, which makes the split
        // points fall every interval characters.
        arr= param.split("(?<=\\G.{"+interval+"})");
        return arr;
    }

    /**
     * Same chunks as a list; the last is shorter when the length is not a multiple of size. Empty
     * text gives an empty list, and size must be positive.
     */
    public static List<String> splitEqually(String text, int size)
    {
        // Give the list the right capacity to start with.
        List<String> ret = new ArrayList<String>((text.length() + size - 1) / size);

        for (int start = 0; start < text.length(); start += size) {
            ret.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return ret;
    }



	/**
	 * Queues a keep-alive only when registered and re-registered, the last non-ACK header is more
	 * than 8 s old, and both gates are open.
	 */
	void EchoSener() 
	{
		byte[] paket;
		if((registration_state)&&((re_registr_state)))
	     {				
			// Header-only frame of type 100 with zero length.
			paket =new byte[]{(byte)255, (byte)255, (byte)100, (byte)0, (byte)0, (byte)0};
						try 
						{
							// With the timer every 8 s and this 8 s threshold, an echo goes out at
							// most once per tick and only after 8 s without server traffic other
							// than ACKs.
							if(((System.currentTimeMillis()-date_last_message_for_echo)>8000)&&(line_open)&&(line_open2))
							{
                                // Stays closed until the ACK arrives, so unanswered echoes do not
                                // pile up in the queue.
                                line_open=false;
                                addDataToQueue(100, paket);
							}
						}
						catch (Exception e) 
						{
							LogClass.LogToView(new Object() {},"Ошибка при отправке ECHO: "+e);
						}
	     }
	     else
	     {
	    	 LogClass.LogToView(new Object() {}, "Таймер работает, но в условие мы не попадаем registration_state="+registration_state+" re_registr_state="+re_registr_state);
	     }
		
	}

	 
	/**
	 * Opens the team form in a new task, clearing activities above an existing instance, with
	 * state_server 1.
	 */
	private void start_team_form()
	{
		Intent it = new Intent(getBaseContext(),team_form.class);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it.putExtra("state_server",1));
		state_team_form=true;
	}

    /**
     * Shows text in MessageForm; SINGLE_TOP reuses a form already on top, and "time" carries the
     * short time shown with the text.
     */
    private void start_MessageForm(String mess,String type_mess)
    {
        Intent it = new Intent(getBaseContext(),MessageForm.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NO_ANIMATION);
        it.putExtra("message",mess);
        it.putExtra("time",type_mess);
        startActivity(it);
    }


    /**
     * Opens HospForm with an empty "hospis" bundle; its call data arrives later through the
     * HospForm broadcast.
     */
    public void Open_hosp_list()
    {
        Bundle bundle_test= new Bundle();
        Intent intent = new Intent(getBaseContext(),HospForm.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LogClass.LogToView(new Object() {}, "открываю HospForm");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent.putExtra("hospis", bundle_test));
    }

	/**
	 * Stops the session's background work; each cancel is guarded because the timers may not exist
	 * yet.
	 */
	public void StopAllShit()
	{
		try 
		{
			echo.cancel();
			LogClass.LogToView(new Object() {}, "Остановили тймер echo: ");
		} catch (Exception e1) 
		{
			LogClass.LogToView(new Object() {}, "ошибка при остановке тймера echo: " + e1);

		}	
		try 
		{
		ReconnectTimer.cancel();
		LogClass.LogToView(new Object() {}, "Остановили тймер ReconnectTimer: ");					 
		}
		catch (Exception e1) 
		{
			LogClass.LogToView(new Object() {}, "ошибка при остановке тймера ReconnectTimer: " + e1);
		}

        if (t.isAlive()) {t.interrupt();}
		if (thread1.isAlive()) {thread1.interrupt();}
		// getTeam returns null until the next registration builds the team data again.
		about_me=null;
		call_info=null;

        // Each AMQP manager is destroyed when present.
        if(rabbitServerManager!=null){rabbitServerManager.destroy();}
        if(rabbitRgnServerManager!=null){rabbitRgnServerManager.destroy();}
        if(rabbitInfServerManager!=null){rabbitInfServerManager.destroy();}
		
	}


    /**
     * Handles one server XML message by its MSGC code. Each branch reads fields with XMLReader or
     * DOM, updates about_me or call_info, writes the database, broadcasts to screens, opens
     * activities or queues replies. The branches are separate if statements, and any exception
     * ends the message with a log line.
     */
    public void Xparser(String xml) {

        try {

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = factory.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            // The DOM is parsed too, for repeated elements (CALL, MEDC) and the getValue lookups.
            Document doc = db.parse(is);

            // XMLReader reads single tag values from the same text.
            XMLReader xmlread = new XMLReader(xml);
            TeamInfo teamInfo = new TeamInfo();

            String msgc = "";
            String errc = "";
            String errs = "";
            String date = "";


            // MSGC, ERRC, ERRS and DATE are shared by all branches; ERRC "0" means success
            // throughout.
            msgc = xmlread.getValueByTag("MSGC");
            errc = xmlread.getValueByTag("ERRC");
            errs = xmlread.getValueByTag("ERRS");
            date = xmlread.getValueByTag("DATE");


            /*читаем справочник стационаров*/
            if (msgc.equals("10101")) {

                if (errc.equals("0")) {

                    String rgsp = xmlread.getValueByTag("RGSP");
                    String[] strArray; // объявляем массив строк
                    // Only the first word of RGSP is the station code.
                    strArray = rgsp.split(" ");

                    rgsp = strArray[0];

                    List<String> authors = xmlread.getArrayValueByTag("HOSP"); //список всех хоспов

                    List<Hosp> list = new ArrayList();

                    for (int i = 0; i < authors.size(); i++) {

                        Hosp hosp = new Hosp();

                        String value = (String) authors.get(i);

                        if (!value.equals("")) {

                            // Hospital id: station padded to 4 digits plus the element index
                            // padded to 6, so RGSP "12" with i = 3 gives "0012000003"; empty
                            // entries are skipped but still use up an index.
                            hosp.setId(StringUtils.leftPad(rgsp, 4, '0') + StringUtils.leftPad(String.valueOf(i), 6, '0'));
                            hosp.setName(value);
                            hosp.setRajon_rgsp(rgsp);
                            list.add(hosp);
                        }
                    }

                    DatabaseManager DM = new DatabaseManager();

                    DM.addHosps(list);
                    DM.closeDataBaseManager();

                    // end_hosp_read 1 with ok_spr 999 tells the settings form the hospital list is
                    // stored.
                    user_set_form_intent.putExtra("end_hosp_read", 1);
                    user_set_form_intent.putExtra("ok_spr", 999);
                    sendBroadcast(user_set_form_intent);
                } else {
                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "----- СТАЦИОНАРЫ ----- " + "ошибка: " + errc + "-" + errs);
                }
            }

            /*-Передача изменений по вызовам-*/
            if (msgc.equals("10320")) {

                if (errc.equals("0")) {

                    // On success the text sent to the identification form becomes a fixed
                    // confirmation instead of ERRS.
                    errs = "ИЗМЕНЕНИЯ ВНЕСЕНЫ";

                    // close_call_sending tells the reply to a closed call card apart from other
                    // card changes; only logging differs.
                    if (adis_mobile.close_call_sending) {
                        adis_mobile.close_call_sending = false;

                        try {
                            LogClass.LogToView(new Object() {
                            }, "Вннесли изменения в базу данных о том, что вызов отправлен на сервер: ");
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {
                            }, "Ошибка при внесении изменений в базу данных о том, что вызов отправлен на сервер: " + e);
                        }
                    } else {
                        LogClass.LogToView(new Object() {
                        }, "Внесены изменения в карту вызовы (транзакция 10320)");
                    }
                } else {
                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "Ошибка при внесении изменений в карту вызова (транзакция 10320): " + errs);
                }

                identification_intent.putExtra("adis_to_promed_log", errs);
                sendBroadcast(identification_intent);

            }

            /*-Ответ сервера на отправленное сообщение, вызов или статус-*/
            if (msgc.equals("10401") || msgc.equals("10301") || msgc.equals("10201")) {

                // Any reply to a message, a call confirmation or a status reopens the request gate
                // closed when it was sent.
                line_open2 = true;
                un_block_interface();

                // Skipped entirely after a command reply was sent (the ixretix field).
                if (!ixretix) {

                    about_me.last_notification = errs;
                    // This and the other sleeps in Xparser run on the QueueTask thread, so every
                    // later queue item waits as long.
                    TimeUnit.MILLISECONDS.sleep(500);
                    update_teamform(about_me);

                    // Call (10301) and status (10201) replies open MessageForm with ERRS and the
                    // HH:mm part of DATE; a 10401 reply updates the message screen, or confirms
                    // the alarm when alarm is set.
                    if (!msgc.equals("10401")) {
                        start_MessageForm(errs, date.substring(6, 11));
                    } else if (!alarm) {
                        send_message_intent.putExtra("endsend", errs + "\n" + date.substring(6, 11));
                        sendBroadcast(send_message_intent);
                    } else {
                        LogClass.LogToDB("-1", "10401", "", "Сигнал тревоги доставлен", "0");
                        showMessage("СИГНАЛ ТРЕВОГИ ДОСТАВЛЕН!!!");
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[]{0, 300}, -1);
                        alarm = false;
                    }

                    playSound(R.raw.message, 3000);

                    // Only this exact ERRS text counts as delivery; the pending text from
                    // DlyaIshSMS is then stored as a delivered outgoing message and cleared.
                    if (errs.equals("Сообщение передано")) {

                        LogClass.LogToDB("-1", "10401", "", "Сообщение доставлено", "0");

                        if (!in_sms_txt.equals("")) {
                            /*добавили отправленное смс в дб*/
                            add_sms_to_db(in_sms_txt, get_date_to_db(date), 1, in_sms_contact, true, true);
                            LogClass.LogToView(new Object() {
                            }, "Пришло подтверждение о передаче сообщения ");
                            send_message_intent.putExtra("updMess", 1);
                            sendBroadcast(send_message_intent);
                            in_sms_txt = "";
                            in_sms_contact = "";
                        }
                    }
                }
            }

            if (msgc.equals("10201")) {
                LogClass.LogToView(new Object() {
                }, "код сообщения: 10201 >>> errs: " + errs);
                LogClass.LogToDB("-1", "10201", "", "Ответ на отправку статуса: " + errs, "0");
            }

            /*-Получение СТАТУСА-*/
            if (msgc.equals("10501")) {

                // The old status is kept to play a sound only when the status text changes;
                // about_me must exist.
                String old_STXT = about_me.STXT;

                about_me.STXT = xmlread.getValueByTag("STXT");

                // Each status update also asks for the current call in the background, and, with
                // dc.call_count_adis, for the 10330 list that recounts active calls.
                checkCallBackground();
                if (dc.call_count_adis) {
                    checkCallsCount();
                }

                // An unchanged status text plays no sound here.
                if (!old_STXT.equals(about_me.STXT)) {

                    // Known status texts pick their own sound; any other text plays the default
                    // chord.
                    switch (about_me.STXT) {
                        case "обслуживание":
                            playSound(R.raw.obslug, 3000);
                            break;
                        case "доезд":
                            playSound(R.raw.edem, 3000);
                            break;
                        case "транспортировка":
                            playSound(R.raw.vezem, 3000);
                            break;
                        case "обед":
                            playSound(R.raw.obed, 3000);
                            break;
                        case "АЗС/гараж":
                            playSound(R.raw.azs, 3000);
                            break;
                        case "возвращение":
                            playSound(R.raw.back, 3000);
                            break;
                        case "на п/с":
                            playSound(R.raw.naps, 3000);
                            break;
                        case "вернуться на п/с":
                            playSound(R.raw.backtops, 3000);
                            break;
                        case "подготовка":
                            playSound(R.raw.podg, 3000);
                            break;
                        case "ремонт":
                            playSound(R.raw.remont, 3000);
                            break;
                        case "решение":
                            playSound(R.raw.resh, 3000);
                            break;
                        default:
                            playSound(R.raw.chord, 3000);
                            break;
                    }

                }

                // Every team field is overwritten, so tags missing from the message replace
                // earlier values with whatever XMLReader returns.
                about_me.NUMB = xmlread.getValueByTag("NUMB");
                about_me.STBR = xmlread.getValueByTag("STBR");
                about_me.STBB = xmlread.getValueByTag("STBB");
                about_me.SMPB = xmlread.getValueByTag("SMPB");
                about_me.PRFB = xmlread.getValueByTag("PRFB");
                about_me.NCAR = xmlread.getValueByTag("NCAR");
                about_me.RCOD = xmlread.getValueByTag("RCOD");
                about_me.TABN = xmlread.getValueByTag("TABN");
                about_me.TAB2 = xmlread.getValueByTag("TAB2");
                about_me.TAB3 = xmlread.getValueByTag("TAB3");
                about_me.TAB4 = xmlread.getValueByTag("TAB4");
                about_me.RJON = xmlread.getValueByTag("RJON");
                about_me.CITY = xmlread.getValueByTag("CITY");
                about_me.ULIC = xmlread.getValueByTag("ULIC");
                about_me.DOM = xmlread.getValueByTag("DOM");
                about_me.DBEG = xmlread.getValueByTag("DBEG");
                about_me.DEND = xmlread.getValueByTag("DEND");

                // REFN is the active call count. A blank tag keeps the old count and an unparsable
                // one counts as 0.
                String sCall = xmlread.getValueByTag("REFN");                   //тег REFN (кол-во активных вызовов в карте вызова)

                if(!sCall.isBlank()){
                    int call=0;
                    try {
                        call = Integer.parseInt(sCall);
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {}, "Integer.parseInt(REFN) Exception: " + e);
                    }

                    // The many-calls sound plays only when the count grows above 1, so 1 → 2 plays
                    // and 2 → 2 does not.
                    if (call > about_me.callCount && call > 1) {
                        playSound(R.raw.manycalls2, 10000);
                    }

                    about_me.callCount = call;                                      // сохраняем новое кол-во активных вызовов
                }

                about_me.last_notification = "Произошло обновление информации диспетчером";

                // Outside the three call statuses the state is stored with call number -1; within
                // them with the current call's year number, so call_info must be set.
                if (!about_me.STXT.equals("доезд") && !about_me.STXT.equals("обслуживание") && !about_me.STXT.equals("транспортировка")) {
                    LogClass.upadate_state_data(getApplicationContext(), about_me.NUMB, about_me.PRFB, about_me.TABN, about_me.STXT, "-1");
                } else {
                    LogClass.upadate_state_data(getApplicationContext(), about_me.NUMB, about_me.PRFB, about_me.TABN, about_me.STXT, call_info.NGOD);
                }

                /*Запись в log:*/
                LogClass.LogToDB("-1", "10501", "", "Пришло обновление статуса бригады", "0");
                TimeUnit.MILLISECONDS.sleep(500);
                update_teamform(about_me);
            }



            /*-Переподключение-*/
            if (msgc.equals("10012")) {

                // Successful re-registration after a reconnect: gates reopen, team data is
                // reloaded and the echo timer restarted.
                if (errc.equals("0")) {

                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "Успешная перерегистрация! ");
                    LogClass.LogToDB("0", "40005", "", "Соединение с сервером восстановлено", "0");

                    if (about_me == null)
                        about_me = new TeamInfo();

                    // Echoes resume only with both flags set; registration_state is still true
                    // from the first registration.
                    re_registr_state = true;
                    cnt_reconnect = 0;

                    if (!line_open2)
                        line_open2 = true;

                    if (!line_open)
                        line_open = true;

                    // Team data is reloaded from this reply, as for a status update.
                    about_me.STXT = xmlread.getValueByTag("STXT");
                    about_me.NUMB = xmlread.getValueByTag("NUMB");
                    about_me.SMPB = xmlread.getValueByTag("SMPB");
                    about_me.STBR = xmlread.getValueByTag("STBR");
                    about_me.STBB = xmlread.getValueByTag("STBB");
                    about_me.PRFB = xmlread.getValueByTag("PRFB");
                    about_me.NCAR = xmlread.getValueByTag("NCAR");
                    about_me.RCOD = xmlread.getValueByTag("RCOD");
                    about_me.TABN = xmlread.getValueByTag("TABN");
                    about_me.TAB2 = xmlread.getValueByTag("TAB2");
                    about_me.TAB3 = xmlread.getValueByTag("TAB3");
                    about_me.TAB4 = xmlread.getValueByTag("TAB4");
                    about_me.RJON = xmlread.getValueByTag("RJON");
                    about_me.CITY = xmlread.getValueByTag("CITY");
                    about_me.ULIC = xmlread.getValueByTag("ULIC");
                    about_me.DOM = xmlread.getValueByTag("DOM");
                    about_me.DBEG = xmlread.getValueByTag("DBEG");
                    about_me.DEND = xmlread.getValueByTag("DEND");

                    String refnValue = xmlread.getValueByTag("REFN");               //тег REFN (кол-во активных вызовов в карте вызова)

                    if(!refnValue.isBlank()) {
                        int refn = 0;
                        try {
                            refn = Integer.parseInt(refnValue);
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {}, "Integer.parseInt(REFN) Exception: " + e);
                        }

                        if (refn > about_me.callCount && refn > 1) {
                            playSound(R.raw.manycalls2, 10000);
                        }

                        about_me.callCount = refn;                                      // сохраняем новое кол-во активных вызовов
                    }

                    about_me.last_notification = "Связь восстановлена";

                    TimeUnit.MILLISECONDS.sleep(500);
                    update_teamform(about_me);
                    team_form_intent.putExtra("state_server", 1);
                    sendBroadcast(team_form_intent);
                    playSound(R.raw.sound4, 3000);

                    // Waits 2 s on the queue thread before the echo timer starts.
                    TimeUnit.SECONDS.sleep(2);

                    /*запуск задачи для эхо*/
                    echo = new Timer();
                    // The previous timer was cancelled when the link dropped, so a single echo
                    // timer runs again.
                    adis_mobile.EchoTask archiveTask = new adis_mobile.EchoTask();
                    echo.schedule(archiveTask, 0, 8000);

                } else {
                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "не совпадение с нарядом");

                    // Rejected re-registration: the team form gets state 9, getInt turns to 23,
                    // and the end of the shift is shown.
                    team_form_intent.putExtra("state_server", 9);
                    sendBroadcast(team_form_intent);
                    team_form_close = true;

                    start_MessageForm("Конец смены бригады в текущем составе", "0_o");
                    playSound(R.raw.message, 3000);
                }
            }
            /*-Уведомление-*/
            if (msgc.equals("10503")) {

                // Notifications come in three kinds: command messages, call cancellations and
                // plain messages.
                String COMM = xmlread.getValueByTag("COMM");
                String ADTR = xmlread.getValueByTag("ADTR");

                TelephonyManager tm = (TelephonyManager) adis_mobile.this.getSystemService(TELEPHONY_SERVICE);

                // Commands are "#"-separated: prefix#all#<teams>#<text>, prefix#mapdir#<value>,
                // prefix#srvlic#<value>, prefix#imei and prefix#version.
                String[] strArray = COMM.split("#"); //делим сообщение на команду IXRETIX и список бригад

                // The prefix must be all lower or all upper case.
                if (strArray[0].equals("ixretix") || strArray[0].equals("IXRETIX")) {

                    ixretix_ok = true;
                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "нашли в в строке ixretix");
                    Date need_date = new Date();

                    // Reply text; stays as the syntax error text when the sub-command is missing
                    // or unknown.
                    String need_s = "Ошибка в ситаксисе";

                    if (strArray.length > 1) {

                        if (strArray[1].equals("all") || strArray[1].equals("ALL")) {

                            /*генерируем входящию СМС, которая уйдет в дб и в директ*/
                            need_s = "ОК";

                            String o = strArray[2];

                            // Team numbers are comma-separated; need_contact becomes 1 + the index
                            // of this team's NUMB (last match wins), or stays 0 when the team is
                            // not listed.
                            List<String> tel_numbers = new ArrayList(Arrays.asList(o.split(",")));

                            int need_contact = 0;

                            String txt = strArray[3];

                            for (int i = 0; i < tel_numbers.size(); i++) {

                                String app_v = tel_numbers.get(i).toString();

                                if (app_v.equals(about_me.NUMB)) {
                                    need_contact = 1 + i;
                                }
                            }

                            // Only the first listed team, or an unlisted one, sends the generic
                            // reply; later teams only relay.
                            if ((need_contact - 1) > 0) {
                                ixretix_ok = false;
                            } else {
                                ixretix_ok = true;
                            }

                            playSound(R.raw.newmessage, 2000);
                            /*добавили смс в дб*/
                            long sms_time = get_date_to_db(date);
                            // The text is stored once as an incoming message from "all", dated by
                            // DATE.
                            add_sms_to_db(txt, sms_time, 0, "all", false, true);
                            /*обновили форму*/
                            update_teamform(about_me);
                            send_message_intent.putExtra("updMess", 2);
                            send_message_intent.putExtra("sender", "Общее");
                            sendBroadcast(send_message_intent);

                            /*Запись в log:*/
                            LogClass.LogToView(new Object() {
                            }, "need_contact перед отправкой: " + need_contact);

                                /*отвечаем серверу*/
                            if (need_contact < tel_numbers.size()) {

                                // Relay: the entry at index need_contact, the team after this one
                                // (or the first when this team is unlisted), receives COMM in a
                                // 10401. With "5,7,9", team 5 relays to 7, team 7 to 9, team 9
                                // sends nothing, and an unlisted team relays to 5; a non-numeric
                                // entry throws and ends Xparser.
                                int rrr = Integer.parseInt(tel_numbers.get(need_contact).toString());

                                /*Запись в log:*/
                                LogClass.LogToView(new Object() {
                                }, "need_contact зашли в условие получили rrr: " + rrr);

                                // INF1 and ADTR carry the target team number plus 10000, so team 7
                                // becomes "10007".
                                String ADTR_for_sent = String.valueOf(rrr + 10000);                             //к ADTR прибавляется 10 000

                                OutputStream writer = null;
                                try {
                                    XmlSerializer xmlr = Xml.newSerializer();
                                    writer = new ByteArrayOutputStream();
                                    xmlr.setOutput(writer, "UTF-8");
                                    xmlr.startTag("", "MSG_MOBILE");
                                    xmlr.flush();
                                    writer.write(System.getProperty("line.separator").getBytes());
                                    /*MSGC*/
                                    xmlr.startTag("", "MSGC");
                                    xmlr.text("10401");
                                    xmlr.endTag("", "MSGC");
                                    xmlr.flush();
                                    writer.write(System.getProperty("line.separator").getBytes());

                                    xmlr.startTag("", "SMPB");
                                    xmlr.text(about_me.SMPB);
                                    xmlr.endTag("", "SMPB");
                                    xmlr.flush();
                                    writer.write(System.getProperty("line.separator").getBytes());

                                    xmlr.startTag("", "DBEG");
                                    xmlr.text(format_yyMMddHH_mm_ss.format(need_date));
                                    xmlr.endTag("", "DBEG");
                                    xmlr.flush();
                                    writer.write(System.getProperty("line.separator").getBytes());

                                    xmlr.startTag("", "NUMB");
                                    xmlr.text(about_me.NUMB);
                                    xmlr.endTag("", "NUMB");
                                    xmlr.flush();
                                    writer.write(System.getProperty("line.separator").getBytes());

                                    xmlr.startTag("", "INF1");
                                    xmlr.text(ADTR_for_sent);
                                    xmlr.endTag("", "INF1");
                                    xmlr.flush();
                                    writer.write(System.getProperty("line.separator").getBytes());

                                    xmlr.startTag("", "ADTR");
                                    xmlr.text(ADTR_for_sent);
                                    xmlr.endTag("", "ADTR");
                                    xmlr.flush();
                                    writer.write(System.getProperty("line.separator").getBytes());

                                    xmlr.startTag("", "COMM");
                                    xmlr.text(COMM);
                                    xmlr.endTag("", "COMM");
                                    xmlr.flush();
                                    writer.write(System.getProperty("line.separator").getBytes());

                                    xmlr.endTag("", "MSG_MOBILE");
                                    xmlr.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Queued at the end behind everything already waiting.
                                addDataToQueue(10401, GetByteMessage(10401, writer.toString()));

                            }
                        }

                        // mapdir and srvlic store the value in the Adis_mobile_settings
                        // preferences with commit, so it is written before the reply is queued.
                        if (strArray[1].equalsIgnoreCase("mapdir")) {
                            sPref = getSharedPreferences("Adis_mobile_settings", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPref.edit();
                            ed.putString("mapdir", strArray[2]);
                            ed.commit();
                            need_s = "mapdir OK";

                        }

                        if (strArray[1].equalsIgnoreCase("srvlic")) {
                            sPref = getSharedPreferences("Adis_mobile_settings", MODE_PRIVATE);
                            SharedPreferences.Editor ed = sPref.edit();
                            ed.putString("srvlic", strArray[2]);
                            ed.commit();
                            need_s = "srvlic OK";

                        }

                        // The reply carries the device IMEI as returned by MyApplication.
                        if (strArray[1].equalsIgnoreCase("imei"))
                            need_s = MyApplication.getImei();

                        //Version control
                        if (strArray[1].equalsIgnoreCase("version")) {
                            // The version reply lists name, code and last update time as dd.MM.yy
                            // HH:mm:ss; pInfo stays null only if this package is not found.
                            PackageInfo pInfo = null;
                            try {
                                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            int versionNumber = pInfo.versionCode;
                            String versionName = pInfo.versionName;

                            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy HH:mm:ss");

                            long lastUpdateTime = pInfo.lastUpdateTime;
                            String infoSw = "versionName: " + versionName + "; versionNumber: " + versionNumber + "; lastUpdateTime: " + sdf.format(lastUpdateTime);

                            need_s = infoSw;
                        }

                    }

                    // Generic reply: a 10401 back to the sender's ADTR with need_s as COMM.
                    if (ixretix_ok) {

                        OutputStream writer = null;
                        try {
                            XmlSerializer xmlr = Xml.newSerializer();
                            writer = new ByteArrayOutputStream();
                            xmlr.setOutput(writer, "UTF-8");
                            xmlr.startTag("", "MSG_MOBILE");
                            xmlr.flush();
                            writer.write(System.getProperty("line.separator").getBytes());
                            /*MSGC*/
                            xmlr.startTag("", "MSGC");
                            xmlr.text("10401");
                            xmlr.endTag("", "MSGC");
                            xmlr.flush();
                            writer.write(System.getProperty("line.separator").getBytes());

                            xmlr.startTag("", "SMPB");
                            xmlr.text(about_me.SMPB);
                            xmlr.endTag("", "SMPB");
                            xmlr.flush();
                            writer.write(System.getProperty("line.separator").getBytes());

                            xmlr.startTag("", "DBEG");
                            xmlr.text(format_yyMMddHH_mm_ss.format(need_date));
                            xmlr.endTag("", "DBEG");
                            xmlr.flush();
                            writer.write(System.getProperty("line.separator").getBytes());

                            xmlr.startTag("", "NUMB");
                            xmlr.text(about_me.NUMB);
                            xmlr.endTag("", "NUMB");
                            xmlr.flush();
                            writer.write(System.getProperty("line.separator").getBytes());

                            xmlr.startTag("", "INF1");
                            // INF1 and ADTR echo the sender's ADTR, so the answer goes back to the
                            // same address.
                            xmlr.text(ADTR);
                            xmlr.endTag("", "INF1");
                            xmlr.flush();
                            writer.write(System.getProperty("line.separator").getBytes());

                            xmlr.startTag("", "ADTR");
                            xmlr.text(ADTR);
                            xmlr.endTag("", "ADTR");
                            xmlr.flush();
                            writer.write(System.getProperty("line.separator").getBytes());

                            xmlr.startTag("", "COMM");
                            // need_s holds "ОК", the stored-value confirmation, IMEI, version text
                            // or the syntax error text.
                            xmlr.text(need_s);
                            xmlr.endTag("", "COMM");
                            xmlr.flush();
                            writer.write(System.getProperty("line.separator").getBytes());

                            xmlr.endTag("", "MSG_MOBILE");
                            xmlr.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        addDataToQueue(10401, GetByteMessage(10401, writer.toString()));
                        // From here on, replies to 10401, 10301 and 10201 skip screen and sound
                        // handling.
                        ixretix = true;

                    }
                } else if (COMM.toUpperCase().contains("ОТМЕНА ВЫЗОВА:")) {

                    /*отмена вызова: разбиваем текст на строки*/
                    String[] cancelParts = COMM.split(": ");
                    // "A: B: C" splits into three parts that are shown on separate lines; other
                    // shapes are shown unchanged.
                    if (cancelParts.length == 3) {
                        COMM = cancelParts[0] + "\n" + cancelParts[1] + "\n" + cancelParts[2];
                    }

                    LogClass.LogToView(new Object() {
                    }, "Вызов отменён " + COMM);

                    // For a DATE in yyMMddHH:mm:ss layout, positions 6–11 give HH:mm; a shorter
                    // DATE throws.
                    start_MessageForm(COMM, date.substring(6, 11));
                    playSound(R.raw.call_cancel, 3000);

                } else {

                    // ADTR is the sender number; a non-number throws and ends the message.
                    int rrr = Integer.parseInt(ADTR);

                    if (rrr > 10000) {
                        String.valueOf(rrr - 10000);
                    }

                    /*воспроизведение специального звука в зависимости от сообщения*/
                    String messageText = COMM.toUpperCase();
                    // A few fixed upper-case phrases pick a special sound; all other texts play
                    // the new-message sound.
                    switch (messageText) {
                        case "ТЫ ГДЕ?":
                            playSound(R.raw.guf, 10500);
                            break;
                        case "ВЫ ГДЕ?":
                            playSound(R.raw.guf, 10500);
                            break;
                        case "ТЫ ГДЕ":
                            playSound(R.raw.guf, 10500);
                            break;
                        case "ВЫ ГДЕ":
                            playSound(R.raw.guf, 10500);
                            break;
                        case "ЧО КАВО":
                            playSound(R.raw.jesse, 12000);
                            break;
                        case "чокаво":
                            playSound(R.raw.jesse, 12000);
                            break;
                        case "ЧО КАВО СУЧАРА":
                            playSound(R.raw.jesse, 12000);
                            break;
                        case "чо каво сучара":
                            playSound(R.raw.jesse, 12000);
                            break;
                        case "ДОЕХАЛИ":
                            playSound(R.raw.doezd, 3500);
                            break;
                        case "ДОЕХАЛИ?":
                            playSound(R.raw.doezd, 3500);
                            break;
                        case "ВЫ ДОЕХАЛИ":
                            playSound(R.raw.doezd, 3500);
                            break;
                        case "ВЫ ДОЕХАЛИ?":
                            playSound(R.raw.doezd, 3500);
                            break;
                        case "НА МЕСТЕ":
                            playSound(R.raw.doezd, 3500);
                            break;
                        case "НА МЕСТЕ?":
                            playSound(R.raw.doezd, 3500);
                            break;
                        case "ВЫ НА МЕСТЕ":
                            playSound(R.raw.doezd, 3500);
                            break;
                        case "ВЫ НА МЕСТЕ?":
                            playSound(R.raw.doezd, 3500);
                            break;
                        default:
                            playSound(R.raw.newmessage, 2000);
                            break;
                    }

                    // Senders 200–299 are stored with an empty contact; all others with ADTR as
                    // contact.
                    if (rrr >= 200 && rrr < 300) {

                        long newMsg = get_date_to_db(date);
                        add_sms_to_db(COMM, newMsg, 0, "", false, true);

                    } else {
                        long newMsg = get_date_to_db(date);
                        add_sms_to_db(COMM, newMsg, 0, ADTR, false, true);

                    }


                    update_teamform(about_me);

                    send_message_intent.putExtra("updMess", 2);

                    // Senders above 10000 are teams, shown as "Бригада" with 10000 subtracted
                    // (10007 shows 7); others are shown as "АРМ" plus ADTR.
                    if (rrr > 10000) {

                        send_message_intent.putExtra("sender", "Бригада " + String.valueOf(rrr - 10000));
                    } else {

                        send_message_intent.putExtra("sender", "АРМ " + ADTR);
                    }

                    send_message_intent.putExtra("endsend", "null");

                    sendBroadcast(send_message_intent);
                    /*Запись в log:*/
                    LogClass.LogToDB("-1", "10503", ADTR, "Входящее сообщение: " + COMM, "0");
                }
            }
            /*-Ответ на запрос вызова (от ADIS) если пришли ошибки (для разблокировки интерфейса)-*/
            if (msgc.equals("10310") && !errc.equals("0")) {

            // A failed background request is dropped quietly and the flag cleared; a failed user
            // request shows ERRS.
            if (getCallDackground==false){
                start_MessageForm(errs, date.substring(6, 11));
                playSound(R.raw.message, 3000);
            } else {
                getCallDackground=false;
            }

                // The request gate and interface reopen in both cases.
                line_open2 = true;
                un_block_interface();


                    /*Запись в log:*/
                LogClass.LogToDB("-1", "10310", "", "Ошибка при запросе вызова: " + errs, "0");
            }

            /*-Ответ на запрос вызова (от ADIS) если пришли ошибки (для разблокировки интерфейса)-*/
            if (msgc.equals("10330") && !errc.equals("0")) {

                // Same handling for a failed 10330 list: quiet when requested in the background, a
                // MessageForm otherwise.
                if (getCallDackground==false){
                    start_MessageForm(errs, date.substring(6, 11));
                    playSound(R.raw.message, 3000);
                } else {
                    getCallDackground = false;
                }

                line_open2 = true;
                un_block_interface();

                    /*Запись в log:*/
                LogClass.LogToDB("-1", "10330", "", "Ошибка при запросе вызова: " + errs, "0");

            }

            /*транзакция смены смены статуса бригады*/
            if (msgc.equals("10519")) {

                if (errc.equals("0")) {

                }
            }
            /*-Получение нового вызова-*/
            if (msgc.equals("10310") && errc.equals("0")) {

                // Successful reply to a 10310 request: the gate reopens and call_info is rebuilt
                // from scratch.
                line_open2 = true;
                un_block_interface();

                // The old call object is replaced, so screens holding the previous CallInfo keep
                // their own copy.
                call_info = new CallInfo();

                call_info.NUMV = xmlread.getValueByTag("NUMV");

                // PRFB is read through DOM; getValue returns "?" when the element has no text
                // child.
                call_info.profil = getValue(doc, ("PRFB"));

                call_info.NGOD = xmlread.getValueByTag("NGOD");
                call_info.PRTY = xmlread.getValueByTag("PRTY");
                call_info.RJON = xmlread.getValueByTag("RJON");
                call_info.CITY = xmlread.getValueByTag("CITY");
                call_info.ULIC = xmlread.getValueByTag("ULIC");
                call_info.DOM = xmlread.getValueByTag("DOM");
                call_info.KVAR = xmlread.getValueByTag("KVAR");
                call_info.PODZ = xmlread.getValueByTag("PODZ");
                call_info.ETAJ = xmlread.getValueByTag("ETAJ");
                call_info.KODP = xmlread.getValueByTag("KODP");
                call_info.LONG = xmlread.getValueByTag("LONG");
                call_info.LATI = xmlread.getValueByTag("LATI");

                call_info.calladdress.rjon = xmlread.getValueByTag("RJON");
                call_info.calladdress.city = xmlread.getValueByTag("CITY");
                call_info.calladdress.ulic = xmlread.getValueByTag("ULIC");
                call_info.calladdress.dom = xmlread.getValueByTag("DOM");
                call_info.calladdress.kvartira = xmlread.getValueByTag("KVAR");
                call_info.calladdress.podezd = xmlread.getValueByTag("PODZ");
                call_info.calladdress.etaj = xmlread.getValueByTag("ETAJ");
                call_info.calladdress.kod_podezd = xmlread.getValueByTag("KODP");
                call_info.calladdress.latitude = xmlread.getValueByTag("LATI");
                call_info.calladdress.longitude = xmlread.getValueByTag("LONG");

                call_info.calladdress.setBySpr();

                call_info.TELF = xmlread.getValueByTag("TELF");
                call_info.MEST = xmlread.getValueByTag("MEST");
                call_info.COMM = xmlread.getValueByTag("COMM");
                call_info.POVD = xmlread.getValueByTag("POVD");
                call_info.TPOVD = xmlread.getValueByTag("TPOVD");

                call_info.povod.setFromADIS_DATA(call_info.POVD);
                call_info.povod.COMM = call_info.TPOVD;

                call_info.FAM = xmlread.getValueByTag("FAM");
                call_info.IMYA = xmlread.getValueByTag("IMYA");
                call_info.OTCH = xmlread.getValueByTag("OTCH");
                call_info.VOZR = xmlread.getValueByTag("VOZR");

                call_info.setDATRdotfromDATR(xmlread.getValueByTag("DATR"));

                call_info.POL = xmlread.getValueByTag("POL");
                call_info.KTOV = xmlread.getValueByTag("KTOV");
                call_info.POVT = xmlread.getValueByTag("POVT");
                call_info.PROF = xmlread.getValueByTag("PROF");
                call_info.DPRM = xmlread.getValueByTag("DPRM");
                // Time fields pass through checkTime, which empties values under 5 characters and,
                // unless dc.abt_time is set, values containing "~".
                call_info.TPRM = checkTime(xmlread.getValueByTag("TPRM"));
                call_info.PRZD = checkTime(xmlread.getValueByTag("PRZD"));
                call_info.TPER = checkTime(xmlread.getValueByTag("TPER"));
                call_info.VYEZ = checkTime(xmlread.getValueByTag("VYEZ"));
                call_info.TGSP = checkTime(xmlread.getValueByTag("TGSP"));
                call_info.TSTA = checkTime(xmlread.getValueByTag("TSTA"));
                call_info.TVZV = checkTime(xmlread.getValueByTag("TVZV"));
                call_info.TISP = checkTime(xmlread.getValueByTag("TISP"));
                call_info.DSP2 = xmlread.getValueByTag("DSP2");
                call_info.NUMB = xmlread.getValueByTag("NUMB");

                call_info.SOST = xmlread.getValueByTag("SOST");
                call_info.STXT = xmlread.getValueByTag("STXT");
                call_info.RGSP = xmlread.getValueByTag("RGSP");
                call_info.KUDA = xmlread.getValueByTag("KUDA");
                call_info.DS1 = xmlread.getValueByTag("DS1");
                call_info.NCAR = xmlread.getValueByTag("NCAR");

                call_info.num_1 = xmlread.getValueByTag("TABN");
                call_info.num_2 = xmlread.getValueByTag("TAB2");
                call_info.num_3 = xmlread.getValueByTag("TAB3");
                call_info.num_4 = xmlread.getValueByTag("TAB4");

                // Staff numbers TABN, TAB2, TAB3 and TAB4 fill the four staff objects in that
                // order.
                call_info.st_brig.setFromADIS_DATA(call_info.num_1);
                call_info.pom_1.setFromADIS_DATA(call_info.num_2);
                call_info.pom_2.setFromADIS_DATA(call_info.num_3);
                call_info.voditel.setFromADIS_DATA(call_info.num_4);

                call_info.profil = getValue(doc, ("PRFB"));

                call_info.SMPB = xmlread.getValueByTag("SMPB");

                call_info.STBR = xmlread.getValueByTag("STBR");
                call_info.STBB = xmlread.getValueByTag("STBB");

                /*Медецинский персонал*/
                call_info.DSP1 = xmlread.getValueByTag("DSP1");
                call_info.DSP2 = xmlread.getValueByTag("DSP2");
                call_info.DSPP = xmlread.getValueByTag("DSPP");

                /*возвращаемые поля*/
                call_info.REZL = xmlread.getValueByTag("REZL");
                call_info.MestoRab = xmlread.getValueByTag("MRAB");

                call_info.SMPT = xmlread.getValueByTag("SMPT");
                call_info.STAN = xmlread.getValueByTag("STAN");
                call_info.DOKT = xmlread.getValueByTag("DOKT");
                call_info.VR51 = xmlread.getValueByTag("VR51");
                call_info.D201 = xmlread.getValueByTag("D201");

                call_info.SMPP = xmlread.getValueByTag("SMPP");

                call_info.SNILS = xmlread.getValueByTag("SNILS");
                call_info.SPOL = xmlread.getValueByTag("SPOL");
                call_info.SMO = xmlread.getValueByTag("SMO");
                // A SMO longer than 4 characters is looked up by its first word.
                if (call_info.SMO.length() > 4) {

                    String kod_smo = call_info.SMO.split(" ")[0];
                    call_info.smo.setFromKod(kod_smo);
                }

                call_info.INF2 = xmlread.getValueByTag("INF2");
                call_info.INF5 = xmlread.getValueByTag("INF5");

                // A request from the user is saved, logged and announced here; a background one is
                // only forwarded to HospForm below.
                if (getCallDackground == false) {

                    LogClass.LogToView(new Object() {
                    }, "Открываю форму с вызовом по запросу бригады");

                    call_info.saveCall(0, false, false);

	                    /*Запись в log:*/
                    LogClass.LogToDB("-1", "10310", "", "Пришел вызов по запросу бригады. Годовой номер вызова - " + call_info.NGOD, "0");

                    /*ВОСПРОИЗВЕДЕНИЕ ЗВУКА*/
                    playSound(R.raw.message, 3000);


                }

                // CallForm receives the whole CallInfo plus the raw XML and single fields;
                // SINGLE_TOP reuses a form already on top.
                Intent callform = new Intent(getBaseContext(), CallForm.class);

                callform.putExtra("callinfo", call_info);
                callform.putExtra("NUMB", about_me.NUMB);
                callform.putExtra("TABN", about_me.TABN);
                // The raw XML travels with the intent and is also kept in callfom_data for
                // getCallData.
                callform.putExtra("XMLka", xml);

                callform.putExtra("COMM", call_info.COMM);
                callform.putExtra("NUMV", call_info.NUMV);
                callform.putExtra("NGOD", call_info.NGOD);
                callform.putExtra("CITY", call_info.CITY);
                callform.putExtra("ULIC", call_info.ULIC);
                callform.putExtra("DOM", call_info.DOM);
                callform.putExtra("KVAR", call_info.KVAR);
                callform.putExtra("PODZ", call_info.PODZ);
                callform.putExtra("ETAJ", call_info.ETAJ);
                callform.putExtra("KODP", call_info.KODP);
                callform.putExtra("TELF", call_info.TELF);
                callform.putExtra("DPRM", call_info.getDate());
                callform.putExtra("TPRM", call_info.TPRM);
                callform.putExtra("TPER", call_info.TPER);
                callform.putExtra("VYEZ", call_info.VYEZ);
                callform.putExtra("PRZD", call_info.PRZD);
                callform.putExtra("TSTA", call_info.TSTA);
                callform.putExtra("TGSP", call_info.TGSP);
                callform.putExtra("TVZV", call_info.TVZV);
                callform.putExtra("POVD", call_info.POVD);
                callform.putExtra("TPOVD", call_info.TPOVD);
                callform.putExtra("FAM", call_info.FAM);
                callform.putExtra("IMYA", call_info.IMYA);
                callform.putExtra("OTCH", call_info.OTCH);
                callform.putExtra("VOZR", call_info.VOZR);
                callform.putExtra("DATR", call_info.DATR);
                callform.putExtra("DATRdot", call_info.DATRdot);
                callform.putExtra("POL", call_info.POL);
                callform.putExtra("PROF", call_info.PROF);
                callform.putExtra("PRTY", call_info.PRTY);
                callform.putExtra("MEST", call_info.MEST);
                callform.putExtra("POVT", call_info.POVT);
                callform.putExtra("KTOV", call_info.KTOV);
                callform.putExtra("KUDA", call_info.KUDA);
                callform.putExtra("DS1", call_info.DS1);
                callform.putExtra("DSP1", call_info.DSP1);
                callform.putExtra("DSP2", call_info.DSP2);
                callform.putExtra("DSPP", call_info.DSPP);
                callform.putExtra("MestoRab",call_info.MestoRab);

                callform.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                );

                //Сохраняем тип формы вызова: 2 - по запросу бригады
                callfom_data = xml;
                // Type 2 marks a call received on the team's request; clients read it through
                // getCallType.
                callform_type = 2;

                LogClass.LogToView(new Object() {}, "callform_type = "+callform_type);

                // Only a user request opens CallForm; a background reply only reaches HospForm by
                // broadcast.
                if (getCallDackground == false) {
                    startCallForm(callform);
                } else {
	                    /*вызов пришел в фоне: передаём информацию в хосп форму*/
                    Intent data = new Intent("com.ixretix.adis_mobile.HospForm.broadcast");
                    data.setPackage(getPackageName());


                    data.putExtra("NUMV", call_info.NUMV);
                    data.putExtra("NGOD", call_info.NGOD);
                    data.putExtra("DPRM", call_info.DPRM);
                    data.putExtra("VOZR", call_info.VOZR);
                    data.putExtra("callinfo", call_info);

                    sendBroadcast(data);

                    // The background flag covers just this one reply.
                    getCallDackground = false;

                }

            }


            // 10502 is a call pushed by the server: it is shown at once, confirmed with 10301 and
            // saved.
            if (msgc.equals("10502")) {

                LogClass.LogToView(new Object() {
                }, "парсим вызов");

                call_info = null;
                call_info = new CallInfo();

                call_info.NUMV = xmlread.getValueByTag("NUMV");

                call_info.profil = getValue(doc, ("PRFB"));

                call_info.NGOD = xmlread.getValueByTag("NGOD");
                call_info.PRTY = xmlread.getValueByTag("PRTY");
                call_info.RJON = xmlread.getValueByTag("RJON");
                call_info.CITY = xmlread.getValueByTag("CITY");
                call_info.ULIC = xmlread.getValueByTag("ULIC");
                call_info.DOM = xmlread.getValueByTag("DOM");
                call_info.KVAR = xmlread.getValueByTag("KVAR");
                call_info.PODZ = xmlread.getValueByTag("PODZ");
                call_info.ETAJ = xmlread.getValueByTag("ETAJ");
                call_info.KODP = xmlread.getValueByTag("KODP");
                call_info.LONG = xmlread.getValueByTag("LONG");
                call_info.LATI = xmlread.getValueByTag("LATI");

                call_info.calladdress.rjon = xmlread.getValueByTag("RJON");
                call_info.calladdress.city = xmlread.getValueByTag("CITY");
                call_info.calladdress.ulic = xmlread.getValueByTag("ULIC");
                call_info.calladdress.dom = xmlread.getValueByTag("DOM");
                call_info.calladdress.kvartira = xmlread.getValueByTag("KVAR");
                call_info.calladdress.podezd = xmlread.getValueByTag("PODZ");
                call_info.calladdress.etaj = xmlread.getValueByTag("ETAJ");
                call_info.calladdress.kod_podezd = xmlread.getValueByTag("KODP");
                call_info.calladdress.latitude = xmlread.getValueByTag("LATI");
                call_info.calladdress.longitude = xmlread.getValueByTag("LONG");

                call_info.calladdress.setBySpr();

                call_info.TELF = xmlread.getValueByTag("TELF");
                call_info.MEST = xmlread.getValueByTag("MEST");
                call_info.COMM = xmlread.getValueByTag("COMM");
                call_info.POVD = xmlread.getValueByTag("POVD");
                call_info.TPOVD = xmlread.getValueByTag("TPOVD");

                call_info.povod.setFromADIS_DATA(call_info.POVD);
                call_info.povod.COMM = call_info.TPOVD;

                call_info.FAM = xmlread.getValueByTag("FAM");
                call_info.IMYA = xmlread.getValueByTag("IMYA");
                call_info.OTCH = xmlread.getValueByTag("OTCH");
                call_info.VOZR = xmlread.getValueByTag("VOZR");

                    /*разбиваем дату рождения на несколько частей*/
                call_info.setDATRdotfromDATR(xmlread.getValueByTag("DATR"));

                call_info.POL = xmlread.getValueByTag("POL");
                call_info.KTOV = xmlread.getValueByTag("KTOV");
                call_info.POVT = xmlread.getValueByTag("POVT");
                call_info.PROF = xmlread.getValueByTag("PROF");
                call_info.DPRM = xmlread.getValueByTag("DPRM");
                call_info.TPRM = checkTime(xmlread.getValueByTag("TPRM"));
                call_info.PRZD = checkTime(xmlread.getValueByTag("PRZD"));
                call_info.TPER = checkTime(xmlread.getValueByTag("TPER"));
                call_info.VYEZ = checkTime(xmlread.getValueByTag("VYEZ"));

                call_info.TGSP = checkTime(xmlread.getValueByTag("TGSP"));
                call_info.TSTA = checkTime(xmlread.getValueByTag("TSTA"));
                call_info.TISP = checkTime(xmlread.getValueByTag("TISP"));
                call_info.TVZV = checkTime(xmlread.getValueByTag("TVZV"));



                call_info.DSP2 = xmlread.getValueByTag("DSP2");
                call_info.NUMB = xmlread.getValueByTag("NUMB");
                call_info.SOST = xmlread.getValueByTag("SOST");
                call_info.STXT = xmlread.getValueByTag("STXT");
                call_info.KUDA = xmlread.getValueByTag("KUDA");
                call_info.DS1 = xmlread.getValueByTag("DS1");
                call_info.NCAR = xmlread.getValueByTag("NCAR");

                call_info.num_1 = xmlread.getValueByTag("TABN");
                call_info.num_2 = xmlread.getValueByTag("TAB2");
                call_info.num_3 = xmlread.getValueByTag("TAB3");
                call_info.num_4 = xmlread.getValueByTag("TAB4");


                call_info.NUMB = xmlread.getValueByTag("NUMB");

                call_info.SMPT = xmlread.getValueByTag("SMPT");
                call_info.STAN = xmlread.getValueByTag("STAN");
                call_info.DOKT = xmlread.getValueByTag("DOKT");
                call_info.VR51 = xmlread.getValueByTag("VR51");
                call_info.D201 = xmlread.getValueByTag("D201");

                call_info.SMPP = xmlread.getValueByTag("SMPP");

                call_info.SMPB = xmlread.getValueByTag("SMPB");

                call_info.STBR = xmlread.getValueByTag("STBR");
                call_info.STBB = xmlread.getValueByTag("STBB");

                /*Медецинский персонал*/

                call_info.DSP1 = xmlread.getValueByTag("DSP1");
                call_info.DSP2 = xmlread.getValueByTag("DSP2");

                call_info.DSPP = xmlread.getValueByTag("DSPP");

                call_info.setDATRdotfromDATR(xmlread.getValueByTag("DATR"));

                    /*возвращаемые поля*/

                call_info.REZL = xmlread.getValueByTag("REZL");
                call_info.MestoRab = xmlread.getValueByTag("MRAB");

                call_info.IZV1 = xmlread.getValueByTag("IZV1");
                call_info.TIZ1 = xmlread.getValueByTag("TIZ1");
                call_info.PRI1 = xmlread.getValueByTag("PRI1");
                call_info.IZV2 = xmlread.getValueByTag("IZV2");
                call_info.TIZ2 = xmlread.getValueByTag("TIZ2");
                call_info.PRI2 = xmlread.getValueByTag("PRI2");


                    /*Запись в log:*/
                LogClass.LogToDB("-1", "10502", "", "Пришел новый вызов. Годовой номер вызова - " + call_info.NGOD, "0");

                // CallForm gets the same extras as for a requested call, except the time fields
                // after TPRM.
                Intent callform = new Intent(getBaseContext(), CallForm.class);

                callform.putExtra("callinfo", call_info);
                callform.putExtra("NUMB", about_me.NUMB);
                callform.putExtra("TABN", about_me.TABN);
                callform.putExtra("XMLka", xml);

                callform.putExtra("COMM", call_info.COMM);
                callform.putExtra("NUMV", call_info.NUMV);
                callform.putExtra("NGOD", call_info.NGOD);
                callform.putExtra("CITY", call_info.CITY);
                callform.putExtra("ULIC", call_info.ULIC);
                callform.putExtra("DOM", call_info.DOM);
                callform.putExtra("KVAR", call_info.KVAR);
                callform.putExtra("PODZ", call_info.PODZ);
                callform.putExtra("ETAJ", call_info.ETAJ);
                callform.putExtra("KODP", call_info.KODP);
                callform.putExtra("TELF", call_info.TELF);
                callform.putExtra("DPRM", call_info.getDate());
                callform.putExtra("TPRM", call_info.TPRM);
                callform.putExtra("POVD", call_info.POVD);
                callform.putExtra("TPOVD", call_info.TPOVD);
                callform.putExtra("FAM", call_info.FAM);
                callform.putExtra("IMYA", call_info.IMYA);
                callform.putExtra("OTCH", call_info.OTCH);
                callform.putExtra("VOZR", call_info.VOZR);
                callform.putExtra("DATR", call_info.DATR);
                callform.putExtra("DATRdot", call_info.DATRdot);
                callform.putExtra("POL", call_info.POL);
                callform.putExtra("PROF", call_info.PROF);
                callform.putExtra("PRTY", call_info.PRTY);
                callform.putExtra("MEST", call_info.MEST);
                callform.putExtra("POVT", call_info.POVT);
                callform.putExtra("KTOV", call_info.KTOV);
                callform.putExtra("KUDA", call_info.KUDA);
                callform.putExtra("DS1", call_info.DS1);
                callform.putExtra("DSP1", call_info.DSP1);
                callform.putExtra("DSP2", call_info.DSP2);
                callform.putExtra("DSPP", call_info.DSPP);
                callform.putExtra("MestoRab", call_info.MestoRab);

                callform.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                );

                //Сохраняем тип формы вызова: 1 - новый вызов
                callfom_data = xml;
                // Type 1 marks a call pushed by the server.
                callform_type = 1;

                LogClass.LogToView(new Object() {}, "callform_type = "+callform_type);


                // Opened without checking getCallDackground, unlike the 10310 path.
                startCallForm(callform);



                /*ОТПРАВЯЛЕМ ПОДВЕРЖДЕНИЕ 10301*/
                StringWriter writer = null;

                // Confirmation body: 10301 with SOST 25, an empty DATE and the call's NGOD.
                try {
                    XmlSerializer xmlr = Xml.newSerializer();
                    writer = new StringWriter();
                    xmlr.setOutput(writer);
                    xmlr.startTag("", "MSG_MOBILE");
                    xmlr.flush();
                    writer.write(System.getProperty("line.separator"));
                        /*MSGC*/
		            /*Транзакция ответа на "новый вызов"*/
                    xmlr.startTag("", "MSGC");
                    xmlr.text("10301");
                    xmlr.endTag("", "MSGC");
                    xmlr.flush();
                    writer.write(System.getProperty("line.separator"));

                    // SOST is always "25" in this confirmation.
                    xmlr.startTag("", "SOST");
                    xmlr.text("25");
                    xmlr.endTag("", "SOST");
                    xmlr.flush();
                    writer.write(System.getProperty("line.separator"));

                    xmlr.startTag("", "DATE");
                    xmlr.text("");
                    xmlr.endTag("", "DATE");
                    xmlr.flush();
                    writer.write(System.getProperty("line.separator"));

                    xmlr.startTag("", "NGOD");
                    xmlr.text(call_info.NGOD);
                    xmlr.endTag("", "NGOD");
                    xmlr.flush();
                    writer.write(System.getProperty("line.separator"));


                    xmlr.endTag("", "MSG_MOBILE");
                    xmlr.flush();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                LogClass.LogToView(new Object() {
                }, "Ответ: " + writer.toString());


                /*Запись в log:*/
                byte[] data = GetByteMessage(10301, writer.toString());

                // Logged to the database before queueing.
                LogClass.LogToDB("1", "10301", "", "Отправка аппаратного подтверждения принятия вызова. Годовой номер - " + call_info.NGOD, "0");


                // Xparser runs from QueueTask while this 10502 body is still the queue head, so
                // position 1 sends the confirmation right after it, ahead of older outgoing items.
                addDataToQueuePosition(10301, 1, data);

                // Saved after the confirmation was queued.
                call_info.saveCall(1, false, false);

            }

            // 10210 answers the user's information request: the gate reopens and team data is
            // reloaded as for 10501, without the sound chosen by status.
            if (msgc.equals("10210")) {

                line_open2 = true;

                // As with status updates, the call count is rechecked when dc.call_count_adis is
                // set, and the current call is requested in the background.
                if (dc.call_count_adis) {
                    checkCallsCount();
                }

                checkCallBackground();

                about_me.STXT = xmlread.getValueByTag("STXT");
                about_me.NUMB = xmlread.getValueByTag("NUMB");
                about_me.SMPB = xmlread.getValueByTag("SMPB");
                about_me.STBR = xmlread.getValueByTag("STBR");
                about_me.STBB = xmlread.getValueByTag("STBB");
                about_me.PRFB = xmlread.getValueByTag("PRFB");
                about_me.NCAR = xmlread.getValueByTag("NCAR");
                about_me.RCOD = xmlread.getValueByTag("RCOD");
                about_me.TABN = xmlread.getValueByTag("TABN");
                about_me.TAB2 = xmlread.getValueByTag("TAB2");
                about_me.TAB3 = xmlread.getValueByTag("TAB3");
                about_me.TAB4 = xmlread.getValueByTag("TAB4");
                about_me.RJON = xmlread.getValueByTag("RJON");
                about_me.CITY = xmlread.getValueByTag("CITY");
                about_me.ULIC = xmlread.getValueByTag("ULIC");
                about_me.DOM = xmlread.getValueByTag("DOM");
                about_me.DBEG = xmlread.getValueByTag("DBEG");
                about_me.DEND = xmlread.getValueByTag("DEND");

                String sCall = xmlread.getValueByTag("REFN");                   //тег REFN (кол-во активных вызовов в карте вызова)

                if(!sCall.isBlank()){
                    int call=0;
                    try {
                        call = Integer.parseInt(sCall);
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {}, "Integer.parseInt(REFN) Exception: " + e);
                    }

                    if (call > about_me.callCount && call > 1) {
                        playSound(R.raw.manycalls2, 10000);
                    }

                    about_me.callCount = call;                                      // сохраняем новое кол-во активных вызовов
                }

                // Unlike 10501, no status comparison happens here; sound4 always plays.
                about_me.last_notification = "Информации по запросу обновлена";

                if (!about_me.STXT.equals("доезд") && !about_me.STXT.equals("обслуживание") && !about_me.STXT.equals("транспортировка")) {
                    LogClass.upadate_state_data(getApplicationContext(), about_me.NUMB, about_me.PRFB, about_me.TABN, about_me.STXT, "-1");
                } else {
                    LogClass.upadate_state_data(getApplicationContext(), about_me.NUMB, about_me.PRFB, about_me.TABN, about_me.STXT, call_info.NGOD);
                }

        	    /*Записываем в LOG*/
                LogClass.LogToDB("-1", "10210", "", "Обновление информации по запросу пользователя", "0");

                playSound(R.raw.sound4, 3000);
                update_teamform(about_me);
            }

            /*Ответ сервера на первичную регистрацию*/
            if (msgc.equals("10010")) {

                // First registration: sets the state flags, rebuilds about_me and call_info, opens
                // the team form, stores the server version, then starts echo, the reconnect timer
                // and up to three AMQP subscriptions.
                if (errc.equals("0")) {

                    registration_state = true;
                    re_registr_state = true;
                    // Clearing team_form_exit makes later link failures report state 0 to
                    // reg_form.
                    team_form_exit = false;

                    if (dc.call_count_adis) {
                        checkCallsCount();
                    }

                    checkCallBackground();

                    LogClass.LogToView(new Object() {
                    }, "Создаем about_me");
                    // Both objects are replaced, so counts and the current call start fresh for
                    // the new session.
                    about_me = new TeamInfo();
                    call_info = new CallInfo();

                    /*Открываем форму бригады*/
                    start_team_form();

                    /*Парсим версию сервера*/

                    String vers = xmlread.getValueByTag("VERS");

                    // VERS needs two space-separated words, properties then version; values of 3
                    // characters or fewer are ignored.
                    if(vers.length()>3){
                        String properties = vers.split(" ")[0];
                        String version = vers.split(" ")[1];

                        // The realm is opened only around storing the version and rechecking the
                        // configuration.
                        c.initRealm();
                        c.SetVersionAdisServer(properties,version);
                        c.RecheckConfig();
                        c.closeRealm();
                    }

                    // Team fields are collected in teamInfo and swapped into about_me after the
                    // registration broadcast.
                    teamInfo.STXT = xmlread.getValueByTag("STXT");
                    teamInfo.NUMB = xmlread.getValueByTag("NUMB");
                    teamInfo.SMPB = xmlread.getValueByTag("SMPB");
                    teamInfo.STBR = xmlread.getValueByTag("STBR");
                    teamInfo.STBB = xmlread.getValueByTag("STBB");
                    teamInfo.PRFB = xmlread.getValueByTag("PRFB");
                    teamInfo.NCAR = xmlread.getValueByTag("NCAR");
                    teamInfo.RCOD = xmlread.getValueByTag("RCOD");
                    teamInfo.TABN = xmlread.getValueByTag("TABN");
                    teamInfo.TAB2 = xmlread.getValueByTag("TAB2");
                    teamInfo.TAB3 = xmlread.getValueByTag("TAB3");
                    teamInfo.TAB4 = xmlread.getValueByTag("TAB4");
                    teamInfo.RJON = xmlread.getValueByTag("RJON");
                    teamInfo.CITY = xmlread.getValueByTag("CITY");
                    teamInfo.ULIC = xmlread.getValueByTag("ULIC");
                    teamInfo.DOM = xmlread.getValueByTag("DOM");
                    teamInfo.DBEG = xmlread.getValueByTag("DBEG");
                    teamInfo.DEND = xmlread.getValueByTag("DEND");

                    String refnValue = xmlread.getValueByTag("REFN");               //тег REFN (кол-во активных вызовов в карте вызова)

                    if(!refnValue.isBlank()) {
                        int refn = 0;
                        try {
                            refn = Integer.parseInt(refnValue);
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {}, "Integer.parseInt(REFN) Exception: " + e);
                        }

                        // about_me was just rebuilt, so the count is compared with the new
                        // object's value.
                        if (refn > about_me.callCount && refn > 1) {
                            playSound(R.raw.manycalls2, 10000);
                        }

                        teamInfo.callCount = refn;                                      // сохраняем новое кол-во активных вызовов
                    }

                    teamInfo.last_notification = "Успешная регистрация";
                        /*Записываем в LOG*/
                    LogClass.LogToDB("-1", "10010", "", "Успешная регистрация пользователя - " + teamInfo.TABN, "0");

                    team_form_intent.putExtra("state_server", 1);
                    sendBroadcast(team_form_intent);

                    // From here on about_me holds the parsed registration data.
                    about_me = teamInfo;

                    if (!about_me.STXT.equals("доезд") && !about_me.STXT.equals("обслуживание") && !about_me.STXT.equals("транспортировка")) {
                    LogClass.upadate_state_data(getApplicationContext(), about_me.NUMB, about_me.PRFB, about_me.TABN, about_me.STXT, "-1");
                } else {
                    LogClass.upadate_state_data(getApplicationContext(), about_me.NUMB, about_me.PRFB, about_me.TABN, about_me.STXT, call_info.NGOD);
                }

                    state_team_form = true;

                    // The registration DATE is replayed in the 10012 re-registration frame.
                    client_time_reg = date;

                    /*ЖДЕМ ОТВЕТА 200*/
                    LogClass.LogToView(new Object() {
                    }, "Ждем 200 и обновляем форму");
                    // Waits 200 ms on the queue thread before sending the team data.
                    TimeUnit.MILLISECONDS.sleep(200);
                    update_teamform(about_me);

                    // Both gates reopen so the first echo and requests are not blocked by a
                    // previous session.
                    if (!line_open2) {
                        line_open2 = true;
                    }

                    if (!line_open) {
                        line_open = true;
                    }

                    /*запуск задачи для эхо*/
                    echo = new Timer();
                    // Keep-alives start now that registration_state and re_registr_state are both
                    // true.
                    adis_mobile.EchoTask echoTask = new adis_mobile.EchoTask();
                    echo.schedule(echoTask, 0, 8000);
                    LogClass.LogToView(new Object() {
                    }, "Запустили echo");

                    // The reconnect check begins at once and repeats every 5 s.
                    ReconnectTimer = new Timer();
                    my_reconnect_timer_task = new reconnect_timer_task();
                    // No initial delay: the first tick runs immediately.
                    ReconnectTimer.schedule(my_reconnect_timer_task, 0, 5000);
                    LogClass.LogToView(new Object() {}, "Запустили ReconnectTimer");

                    playSound(R.raw.sound4, 3000);

                    /*Кардиология через рэббит*/

                    String cardio_amqp = c.getCurrentDopConf().cardio_amqp;

                        // The cardiology listener is set up only when the configured URI is
                        // non-blank and contains "amqp".
                        if (cardio_amqp!=null
                                && !cardio_amqp.isBlank()
                                    && cardio_amqp.contains("amqp")){

                            // -1 is passed where the messenger manager below passes one day in
                            // milliseconds.
                            rabbitRgnServerManager = new RabbitServerManager(getApplicationContext(),
                                    cardio_amqp, -1, true, "mobile");

                            String ekg_rabbitQueueListenPrefix = c.getCurrentDopConf().services.cardiology.ekg_rabbitQueueListenPrefix;

                            if(ekg_rabbitQueueListenPrefix!=null
                                    && !ekg_rabbitQueueListenPrefix.isBlank()){

                                LogClass.LogToView(new Object() {}, "-+-+-+-+-+--+-+-будем слушать очередь: "+ekg_rabbitQueueListenPrefix + "_" + about_me.SMPB.split(" ")[0] + "_TO_" + about_me.NUMB);
                                // Queue name: prefix, "_", the first word of SMPB, "_TO_" and the
                                // team number, so prefix "P", SMPB "12 x" and NUMB "5" give
                                // "P_12_TO_5".
                                rabbitRgnServerManager.setListenQueue_name(ekg_rabbitQueueListenPrefix + "_" + about_me.SMPB.split(" ")[0] + "_TO_" + about_me.NUMB);
                                rabbitRgnServerManager.initData();
                                // A payload of exactly 0xFF 0xFF is a reachability ping; its queue
                                // name is shown as a toast.
                                RabbitServerManager.RabbitServiceEvetsListener rabbitRgnServiceEvetsListener = (queue, AdditionalData) -> {
                                    /*
                                    Рэббит. События бригады:
                                        пустое сообщение для получения доступности связи (0xFF 0xFF)
                                     */

                                    byte[] info = {(byte) 0xFF, (byte) 0xFF};

                                    if(AdditionalData.length > 0){
                                        if (Arrays.equals(AdditionalData, info)) {
                                            showMessage(queue);
                                        }

                                    }
                                };



                                // Handles cardiology events; only event "2" does anything.
                                RabbitServerManager.RabbitServiceCardioListener rabbitRgnServiceCardioEvetsListener = (queue, AdditionalData) -> {

                                    /*
                                    Рэббит. События бригады:
                                        2 - получение нового сообщения кардиограммы
                                     */

                                    LogClass.LogToView2(new Object() {}, "событие="+queue);

                                    // Event "2" carries a cardiogram: with ekg_transcriptRequest
                                    // the transcript screen opens, otherwise with
                                    // ekg_autoTranscriptRequest a transcript is requested in the
                                    // background; with neither nothing happens.
                                    if(queue.equals("2")) {
                                        CardioData _AdditionalData = (CardioData)AdditionalData.AdditionalData;

                                        // The two options are exclusive here; the screen wins when
                                        // both are set.
                                        if (dc.services.cardiology.ekg_transcriptRequest){
                                            /* Если разрешен показ транскриптов */

                                            Intent cardioTranscriptIntent = new Intent(getBaseContext(), CardioTranscriptActivity.class);
                                            cardioTranscriptIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            cardioTranscriptIntent.putExtra("MessageID", AdditionalData.Id);
                                            cardioTranscriptIntent.putExtra("CardiogramId", _AdditionalData.CardiogramId);
                                            startActivity(cardioTranscriptIntent);


                                        } else if (dc.services.cardiology.ekg_autoTranscriptRequest) {
                                            /* Автоматический запрос транскрипта */

                                        TranscriptRequest transcriptRequest = new TranscriptRequest(AdditionalData.Id, _AdditionalData.CardiogramId.toString());
                                        // Runs the transcript request with the message id and
                                        // cardiogram id.
                                        transcriptRequest.Request(getApplicationContext());

                                        }



                                    }
                                };

                                rabbitRgnServerManager.setRabbitServiceEvetsListener(rabbitRgnServiceEvetsListener);
                                rabbitRgnServerManager.setRabbitServiceCardioEvetsListener(rabbitRgnServiceCardioEvetsListener);

                                // Subscribing happens only after both listeners are attached.
                                rabbitRgnServerManager.subscribe();
                            } else {
                                LogClass.LogToView(new Object() {}, "в конфиге отсутствует ekg_rabbitQueueListenPrefix");
                            }

                        }

                    /*Информатор через рэббит*/

                    String rabbitQueueListenPrefix = c.getCurrentDopConf().hospInform.rabbitQueueListenPrefix;

                    String informator_amqp = c.getCurrentDopConf().informator_amqp;

                    LogClass.LogToView(new Object() {}, "-+-+-+-+-+-+-+-будем слушать очередь: "+rabbitQueueListenPrefix + "_" + about_me.SMPB.split(" ")[0] + "_TO_" + about_me.NUMB);

                    // The informator listener needs an "amqp" URI and a non-blank queue prefix;
                    // missing pieces are only logged.
                    if (informator_amqp!=null
                        && !informator_amqp.isBlank()
                            && informator_amqp.contains("amqp")){

                        if(rabbitQueueListenPrefix !=null
                                && !rabbitQueueListenPrefix.isBlank()){
                            // Same -1 argument as the cardiology manager.
                            rabbitInfServerManager = new RabbitServerManager(getApplicationContext(),
                                    informator_amqp, -1,true, "mobile");

                            rabbitInfServerManager.setListenQueue_name(rabbitQueueListenPrefix + "_" + about_me.SMPB.split(" ")[0] + "_TO_" + about_me.NUMB);
                            rabbitInfServerManager.initData();

                            // 0xFF 0xFF shows the queue name as a toast; 0xAA 0xAA opens a popup
                            // dialog with that text.
                            RabbitServerManager.RabbitServiceEvetsListener rabbitInfServiceEvetsListener = (queue, AdditionalData) -> {
                            /*
                            Рэббит. События информатора:
                                0xFF 0xFF - пустое сообщение для получения доступности связи
                                0xAA 0xAA - текст для показа во всплывающем окне
                             */
                                byte[] info1 = {(byte) 0xFF, (byte) 0xFF};
                                byte[] info2 = {(byte) 0xAA, (byte) 0xAA};

                                    if (AdditionalData.length > 0) {

                                        if (Arrays.equals(AdditionalData, info1)) {
                                            showMessage(queue);
                                        }
                                        if (Arrays.equals(AdditionalData, info2)) {
                                            Intent detailIntent = new Intent(getBaseContext(), TransparentActivityWithDialog.class);
                                            detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            detailIntent.putExtra("type", 0); /*попап*/
                                            detailIntent.putExtra("text", queue);
                                            startActivity(detailIntent);
                                        }
                                    }
                            };

                            // Handles informator events "2" and "3".
                            RabbitServerManager.RabbitServiceInformatorListener rabbitInfServiceInformatorListener = (queue, AdditionalData) -> {
                            /*
                            Рэббит. События информатора:
                                2 - получение нового сообщения
                                3 - получение нового сообщения с данными

                             */

                                LogClass.LogToView2(new Object() {}, "событие="+queue);

                                // Event "2" is only logged.
                                if(queue.equals("2")) {

                                    IntegrationMessage _message = IntegrationMessageDataUdapter.ConsultationHospDiagUpdate(AdditionalData);
                                    // null: the call has no consultation request stored, nothing to log
                                    if (_message == null) return;

                                    InformatorDataMy _AdditionalData = (InformatorDataMy) _message.AdditionalData;
                                    LogClass.LogToView2(new Object() {}, "!!!Rgsp:: "+_message.Rgsp+" !!!Hosp:: "+_message.Hosp+" !!!Diag: "+_AdditionalData.ConsultationDiagnosis);
                                }


                                // Event "3" carries a consultation decision: 1 confirmed opens
                                // HospForm prefilled with station, hospital and diagnosis, 2
                                // refused opens a popup, 3 ignored is only logged.
                                if(queue.equals("3")) {

                                    IntegrationMessage _message = IntegrationMessageDataUdapter.ConsultationHospDiagUpdate(AdditionalData);
                                    InformatorData _AdditionalDataOld = (InformatorData) AdditionalData.AdditionalData;
                                    // _message is null when the call has no consultation request stored; the decision is still handled
                                    InformatorDataMy _AdditionalData = _message == null ? null : (InformatorDataMy) _message.AdditionalData;
                                    if (_message != null) LogClass.LogToView2(new Object() {}, "!!!Rgsp:: "+_message.Rgsp+" !!!Hosp:: "+_message.Hosp+" !!!Diag: "+_AdditionalData.ConsultationDiagnosis);

                                    // A null decision id, or one other than 1–3, does nothing.
                                    if (_AdditionalDataOld.DecisionId!=null) {

                                        switch (_AdditionalDataOld.DecisionId) {
                                            case 1:
                                                LogClass.LogToView(new Object() {},"По итогам консультации госпиталлизация подверждена");
                                                // without a stored request there is nothing to fill HospForm with
                                                if (_message == null) break;
                                                try {
                                                    // Requests the current call in the background first,
                                                    // so HospForm also receives the call broadcast.
                                                    mBinder.GetCallBackground();

                                                    // type_open 1 with station, hospital and diagnosis
                                                    // extras opens HospForm prefilled.
                                                    Intent hospform = new Intent(getBaseContext(),HospForm.class);
                                                    hospform.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    LogClass.LogToView(new Object() {}, "открываю HospForm");
                                                    hospform.putExtra("rgsp_in",_message.Rgsp);
                                                    hospform.putExtra("hosp_in",_message.Hosp);
                                                    hospform.putExtra("diagn_in",_AdditionalData.ConsultationDiagnosis);
                                                    hospform.putExtra("type_open",1);
                                                    hospform.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                    startActivity(hospform);
                                                } catch (Exception e) {
                                                    LogClass.LogToView(new Object() {}, "exception: "+e);
                                                }

                                                break;
                                            case 2:
                                                LogClass.LogToView(new Object() {},"По итогам консультации в госпиталлизации отказано");

                                                // The popup activity shows the fixed refusal text.
                                                Intent detailIntent = new Intent(getBaseContext(), TransparentActivityWithDialog.class);
                                                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                detailIntent.putExtra("type", 0); /*попап*/
                                                detailIntent.putExtra("text", "По итогам консультации в госпиталлизации отказано");
                                                startActivity(detailIntent);
                                                break;
                                            // An ignored consultation is only logged.
                                            case 3:
                                                LogClass.LogToView(new Object() {},"Запрос консультации проигнорирован");
                                                break;
                                        }
                                    }
                                }
                            };

                            // Both listeners are attached before subscribing.
                            rabbitInfServerManager.setRabbitServiceEvetsListener(rabbitInfServiceEvetsListener);
                            rabbitInfServerManager.setRabbitServiceInformatorListener(rabbitInfServiceInformatorListener);

                            rabbitInfServerManager.subscribe();

                        } else {
                            LogClass.LogToView(new Object() {}, "в конфиге отсутствует hospInform.rabbitQueueListenPrefix");
                        }


                    }

                    /*Мессенджер через рэббит*/

                    String rabbit_string = c.rabbit_string;

                    // The messenger manager needs only an "amqp" URI, without a queue prefix.
                    if (rabbit_string!=null
                            && !rabbit_string.isBlank()
                                && rabbit_string.contains("amqp")) {

                        // Passes one day in milliseconds (86,400,000) where the other managers
                        // pass -1.
                        rabbitServerManager = new RabbitServerManager(getApplicationContext(),
                                rabbit_string, TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS),
                                true, "mobile");

                        rabbitServerManager.initData();


                        // Its event listener ignores every event.
                        RabbitServerManager.RabbitServiceEvetsListener rabbitServiceEvetsListener = new RabbitServerManager.RabbitServiceEvetsListener() {
                            @Override
                            public void onEvent(String queue, byte[] AdditionalData) {
                            }
                        };

                        rabbitServerManager.setRabbitServiceEvetsListener(rabbitServiceEvetsListener);

                        rabbitServerManager.subscribe();
                    }

                } else {
                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "Ошибка при регистрации");

                    // Failed registration: the loop is told to stop, reg_form gets state 4, and
                    // ERRS is shown as a toast.
                    LogClass.LogToView(new Object() {}, "ERR REGFORM - " + errs);

                    // With server_state false the reader loop ends on its next pass.
                    server_state = false;
                    LogClass.LogToView(new Object() {
                    }, "Останавливаем цикл");

                    LogClass.LogToDB("-1", "10010", "", "Ошибка при регистрации пользователя: " + errs, "0");

                    // State 4 tells reg_form the login was refused.
                    reg_form_intent.putExtra("state_server", 4);
                    sendBroadcast(reg_form_intent);

                    team_form_exit = true;

                    showMessage(errs);
                    playSound(R.raw.error, 2000);
                }
            }


            /*-Получение списка завершенных вызовов-*/
            if (msgc.equals("10330")) {

                // Call list: each CALL element gives a short CallInfo.
                ArrayList<CallInfo> CallList = new ArrayList<CallInfo>();

                doc.getDocumentElement().normalize();

                NodeList nList = doc.getElementsByTagName("CALL");

                // Non-element nodes still add an empty CallInfo to the list.
                for (int temp = 0; temp < nList.getLength(); temp++) {
                    Node nNode = nList.item(temp);
                    CallInfo call = new CallInfo();
                    if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                        Element eElement = (Element) nNode;
                        call.NUMV = getValue("NUMV", eElement);
                        call.NGOD = getValue("NGOD", eElement);
                        call.DPRM = getValue("DPRM", eElement);
                        call.TPRM = getValue("TPRM", eElement);
                        call.ULIC = getValue("ULIC", eElement);
                        call.DOM = getValue("DOM", eElement);
                        call.KVAR = getValue("KVAR", eElement);
                        call.FAM = getValue("FAM", eElement);
                        call.IMYA = getValue("IMYA", eElement);
                        call.SOST = getValue("SOST", eElement);
                        call.STXT = getValue("STXT", eElement);
                    }
                    // Added even when the node was not an element.
                    CallList.add(call);
                }

                LogClass.LogToDB("-1", "10330", "", "Получен список обслуженных вызовов. Размер списка: " + CallList.size(), "0");

                LogClass.LogToView2(new Object(){},"callform_type: "+callform_type+" || lastMessageType: "+lastMessageType);

                // silent, set by checkCallsCount, means only count the calls; otherwise the list
                // is shown.
                if (!silent) {

                    if (getCallDackground==false){

                        // After the "my call" request (10310) with more than one active call the
                        // user picks from CurrentCallList; otherwise the list goes to the
                        // end-of-call and call list screens.
                        if ((lastMessageType==10310) && (about_me.callCount>1)){

                            LogClass.LogToView2(new Object(){},"Пришел список по кнопке \"мой вызов\"");

                            Intent myCallList = new Intent(getBaseContext(), CurrentCallList.class);
                            myCallList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myCallList.putExtra("CallList", CallList);
                            startActivity(myCallList);

                        } else {

                            // Both list screens get the same list as "CallList".
                            Intent call = new Intent("com.ixretix.adis_mobile.EndCallList.broadcast");
                            call.setPackage(getPackageName());
                            call.putExtra("CallList", CallList);
                            sendBroadcast(call);

                            Intent call2 = new Intent("com.ixretix.adis_mobile.adiscalllist.broadcast");
                            call2.setPackage(getPackageName());
                            call2.putExtra("CallList", CallList);
                            sendBroadcast(call2);
                        }

                    }

                    else {
                        // A background request's list is dropped and the flag cleared.
                        getCallDackground = false;
                    }
                } else {

                    // Counts calls whose lower-cased status is доезд, обслуживание or
                    // транспортировка, so three calls with two such statuses give 2.
                    int call=0;
                    for(CallInfo e : CallList){
                        ArrayList<String> state = new ArrayList<String>(Arrays.asList("доезд","обслуживание", "транспортировка"));
                        if( state.contains(e.STXT.toLowerCase()) ){
                            call++;
                        }
                    }
                    // Same many-calls rule as for REFN: the count must grow and exceed 1.
                    if (call > about_me.callCount && call>1) {
                        playSound(R.raw.manycalls2, 10000);
                    }

                    about_me.callCount = call;

                    update_teamform(about_me);

                    LogClass.LogToView2(new Object(){},"посчитали активные вызовы: "+call+" из "+CallList.size());

                    // One counted list per checkCallsCount.
                    silent=false;
                }
            }



            /*-Получение данных по вызову-*/
            if (msgc.equals("10331")) {

                /*Записываем в LOG принятие транзакции 10331*/
                LogClass.LogToView(new Object() {
                }, "код сообщения 10331 - парсим вызов errc=" + errc);

                if (errc.equals("0")) {

                }

                // 10331 delivers a full call card, read through DOM whatever ERRC says.
                CallInfo call = new CallInfo();

                doc.getDocumentElement().normalize();

                // Each getValue here returns "" for a missing tag and "?" for an element without
                // text.
                call.NUMV = getValue(doc, ("NUMV"));

                call.NGOD = getValue(doc, ("NGOD"));
                call.PRTY = getValue(doc, ("PRTY"));
                call.RJON = getValue(doc, ("RJON"));
                call.CITY = getValue(doc, ("CITY"));
                call.ULIC = getValue(doc, ("ULIC"));
                call.DOM = getValue(doc, ("DOM"));
                call.KVAR = getValue(doc, ("KVAR"));
                call.PODZ = getValue(doc, ("PODZ"));
                call.ETAJ = getValue(doc, ("ETAJ"));

                call.calladdress.rjon = getValue(doc, ("RJON"));
                call.calladdress.city = getValue(doc, ("CITY"));
                call.calladdress.ulic = getValue(doc, ("ULIC"));
                call.calladdress.dom = getValue(doc, ("DOM"));
                call.calladdress.kvartira = getValue(doc, ("KVAR"));
                call.calladdress.podezd = getValue(doc, ("PODZ"));
                call.calladdress.etaj = getValue(doc, ("ETAJ"));
                call.calladdress.kod_podezd = getValue(doc, ("KODP"));
                call.calladdress.latitude = getValue(doc, ("LATI"));
                call.calladdress.longitude = getValue(doc, ("LONG"));

                call.calladdress.setBySpr();

                call.TELF = getValue(doc, ("TELF"));
                call.MEST = getValue(doc, ("MEST"));
                call.COMM = getValue(doc, ("COMM"));
                call.POVD = getValue(doc, ("POVD"));
                call.TPOVD = getValue(doc, ("TPOVD"));

                call.povod.setFromADIS_DATA(getValue(doc, ("POVD")));
                call.povod.COMM = getValue(doc, ("TPOVD"));

                call.FAM = getValue(doc, ("FAM"));
                call.IMYA = getValue(doc, ("IMYA"));
                call.OTCH = getValue(doc, ("OTCH"));
                call.VOZR = getValue(doc, ("VOZR"));

                call.POL = getValue(doc, ("POL"));
                call.KTOV = getValue(doc, ("KTOV"));

                call.POVT = getValue(doc, ("POVT"));

                call.PROF = getValue(doc, ("PROF"));
                call.DPRM = getValue(doc, ("DPRM"));
                // Time tags go through both getValue's "-" rule and checkTime.
                call.TPRM = checkTime(getValue(doc, ("TPRM")));
                call.TPER = checkTime(getValue(doc, ("TPER")));
                call.VYEZ = checkTime(getValue(doc, ("VYEZ")));
                call.PRZD = checkTime(getValue(doc, ("PRZD")));

                call.TISP = checkTime(getValue(doc, ("TISP")));
                call.TVZV = checkTime(getValue(doc, ("TVZV")));
                call.TGSP = checkTime(getValue(doc, ("TGSP")));
                call.TSTA = checkTime(getValue(doc, ("TSTA")));

                call.DS1 = getValue(doc, ("DS1"));
                call.DSP2 = getValue(doc, ("DSP2"));
                call.NUMB = getValue(doc, ("NUMB"));
                call.SOST = getValue(doc, ("SOST"));
                call.STXT = getValue(doc, ("STXT"));

                call.REZL = getValue(doc, ("REZL"));

                call.DS2 = getValue(doc, ("DS2"));

                call.TRAV = getValue(doc, ("TRAV"));

                call.ClinicAlco = getValue(doc, ("ALK"));

                call.DSP1 = getValue(doc, ("DSP1"));

                call.kto_prinyal.setFromADIS_DATA(getValue(doc, ("DSP1")));

                call.DSPP = getValue(doc, ("DSPP"));

                call.kto_peredal.setFromADIS_DATA(getValue(doc, ("DSPP")));

                call.KUDA = getValue(doc, ("KUDA"));


                call.RGSP = getValue(doc, ("RGSP"));
                call.KAKP = getValue(doc, ("KAKP"));

                LogClass.LogToView(new Object() {
                }, "код сообщения call.KAKP=" + call.KAKP);

                call.KILO = getValue(doc, ("KILO"));

                call.PRJN = getValue(doc, ("PRJN"));
                call.PCTY = getValue(doc, ("PCTY"));
                call.PULC = getValue(doc, ("PULC"));
                call.PDOM = getValue(doc, ("PDOM"));
                call.PKVR = getValue(doc, ("PKVR"));

                call.KOD1 = getValue(doc, ("KOD1"));
                call.KOD2 = getValue(doc, ("KOD2"));
                call.PLNK = getValue(doc, ("PLNK"));

                call.POLI = getValue(doc, ("POLI"));
                call.SPOL = getValue(doc, ("SPOL"));
                call.INF1 = getValue(doc, ("INF1"));
                call.INF2 = getValue(doc, ("INF2"));
                call.INF3 = getValue(doc, ("INF3"));
                call.INF4 = getValue(doc, ("INF4"));
                call.INF5 = getValue(doc, ("INF5"));
                call.INF6 = getValue(doc, ("INF6"));

                call.setDATRdotfromDATR(getValue(doc, ("DATR")));

                call.SNILS = getValue(doc, ("SNILS"));
                call.SMO = getValue(doc, ("SMO"));

                call.MestoRab = getValue(doc, ("MRAB"));

                // Only the first word of SOCS is the social status code.
                String kod_soc = getValue(doc, ("SOCS")).split(" ")[0];

                call.socpol.setFromKod(kod_soc);

                call.IZV1 = getValue(doc, ("IZV1"));
                call.TIZ1 = getValue(doc, ("TIZ1"));
                call.PRI1 = getValue(doc, ("PRI1"));
                call.IZV2 = getValue(doc, ("IZV2"));
                call.TIZ2 = getValue(doc, ("TIZ2"));
                call.PRI2 = getValue(doc, ("PRI2"));


                call.num_1 = getValue(doc, ("TABN"));
                call.num_2 = getValue(doc, ("TAB2"));
                call.num_3 = getValue(doc, ("TAB3"));
                call.num_4 = getValue(doc, ("TAB4"));

                call.st_brig.setFromADIS_DATA(call.num_1);
                call.pom_1.setFromADIS_DATA(call.num_2);
                call.pom_2.setFromADIS_DATA(call.num_3);
                call.voditel.setFromADIS_DATA(call.num_4);

                call.NCAR = getValue(doc, ("NCAR"));

                call.STBB = getValue(doc, ("STBB"));
                call.STBR = getValue(doc, ("STBR"));
                call.SMPB = getValue(doc, ("SMPB"));

                call.profil = getValue(doc, ("PRFB"));

                LogClass.LogToView(new Object() {
                }, "код сообщения 10331 - до медикоментов");

                // Each MEDC element adds one drug with its code and amount.
                NodeList medList = doc.getElementsByTagName("MEDC");

                for (int temp_med = 0; temp_med < medList.getLength(); temp_med++) {

                    Node MED = medList.item(temp_med);

                    CallInfo.Medsrd med_drug = new CallInfo.Medsrd();

                    if (MED.getNodeType() == Node.ELEMENT_NODE) {

                        Element eElement = (Element) MED;
                        med_drug.MCOD = getValue("MCOD", eElement);
                        med_drug.MKOL = getValue("MKOL", eElement);

                        try {
                            // A failed lookup keeps the raw code and amount.
                            med_drug.setDirectoryMedsr();
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {
                            }, "Ошибка пасера setDirectoryMedsr(): " + e);
                        }

                    }
                    // Non-element nodes still add an empty entry.
                    call.MEDC.add(med_drug);
                }

                LogClass.LogToView(new Object() {
                }, "код сообщения 10331 - после медикоментов");

                LogClass.LogToView(new Object() {
                }, "Размер списка медсредств : " + call.MEDC.size());

                // Sent as a one-element list under "CallList", the key the list screens use.
                ArrayList<CallInfo> caaal = new ArrayList<CallInfo>();
                caaal.add(call);

                Intent MyintentUpCalInfo = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");
                MyintentUpCalInfo.setPackage(getPackageName());
                MyintentUpCalInfo.putExtra("CallList", caaal);
                // Sleeps 400 ms on the queue thread before broadcasting.
                TimeUnit.MILLISECONDS.sleep(400);
                sendBroadcast(MyintentUpCalInfo);
                LogClass.LogToView(new Object() {
                }, "Отправили событие");
            }
        } catch (Exception e) {
            // Any failure in any branch ends this message here; later queue items are not
            // affected.
            LogClass.LogToView(new Object() {
            }, "Ошибка пасера : " + e);
        }

    }


    /**
     * Keeps a time only if it has at least 5 characters and either dc.abt_time is set or it has no
     * "~".
     */
    String checkTime(String abt_time) {
        String s = "";
        if (abt_time.length() >= 5) {
            // "12:30" is kept, "~12:30" only with abt_time, "1230" becomes "".
            if (dc.abt_time || !abt_time.contains("~")) {
                s = abt_time;
            }
        }
        return s;
    }


    /**
     * Requests the 10330 list only to recount active calls.
     */
    void checkCallsCount() {
        LogClass.LogToView2(new Object() {
        }, "......чекаем колличество вызовов");
        // silent makes the 10330 handler count instead of showing the list.
        silent = true;
        // Empty body: the frame is just the 6-byte header.
        addDataToQueue(10330, GetByteMessage(10330, ""));
    }


    /**
     * Opens CallForm from the service; the intent must carry NEW_TASK.
     */
    void startCallForm(Intent i) {
        LogClass.LogToView(new Object() {
        }, "......startCallForm запускаем активити!!!!!! ");
        startActivity(i);
    }


    /**
     * Text of an element: "" for null, "?" when its first child is not text.
     */
    private static String getValue(Element item) {
        String retval = "";
        if (item != null) {
            retval = getCharacterDataFromElement(item);
        }

        return retval;
    }


    /**
     * Text of the first element with this tag anywhere in the document.
     */
    private static String getValue(Document mess, String ele) {

        // A missing tag gives a null item and so "".
        Element item = (Element) mess.getElementsByTagName(ele).item(0);
        String retval = "";
        if (item != null) {
            retval = getCharacterDataFromElement(item);
        }

        // For time tags, a value starting with "-" and longer than one character becomes empty.
        if (ele.equalsIgnoreCase("TPRM")
                || ele.equalsIgnoreCase("PRZD")
                || ele.equalsIgnoreCase("TPER")
                || ele.equalsIgnoreCase("VYEZ")
                || ele.equalsIgnoreCase("TGSP")
                || ele.equalsIgnoreCase("TSTA")
                || ele.equalsIgnoreCase("TISP")
                || ele.equalsIgnoreCase("")) {
            // So "-12:00" gives "" while "-" alone is kept.
            if (retval.length() > 1 && retval.charAt(0) == (char) 45) {
                retval = "";
            }
        }
        return retval;
    }


    /**
     * Text of the first tag below element; any missing node on the way gives "".
     */
    private static String getValue(String tag, Element element) {
        String val = "";
        try {
            // The chain ends at the first child's node value, so nested markup yields only its
            // first text.
            val = element.getElementsByTagName(tag).item(0).getChildNodes().item(0).getNodeValue();
        } catch (Exception ignored) {
        }
        return val;
    }


    // проверяем доступен ли хост по tcp с тайм аутом
    public static boolean isReachableByTcp(String host, int port, int timeout) {
        // Probes host:port by opening and closing a TCP connection within timeout ms; any
        // exception counts as unreachable.
        try {
            LogClass.LogToView(new Object() {
            }, "Проверяем хост " + host + ":" + port);
            Socket socket = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(host, port);

            // connect blocks the calling thread for up to the timeout.
            socket.connect(socketAddress, timeout);
            socket.close();
            LogClass.LogToView(new Object() {
            }, "Хост доступен " + host);
            return true;
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: " + e);
            LogClass.LogToView(new Object() {
            }, "Хост не доступен");
            return false;
        }

    }


    public void unlogin_to_adis() {
        // sent at once: CloseTeamForm shuts the socket's output right after this call
        SendDataToServer("10019", GetByteMessage(10019, ""));
        registration_state = false;
    }


    /**
     * Starts BackgroundSoundService with the sound resource and schedules its stop after
     * sound_time ms.
     */
    private void playSound(int sound, int sound_time) {
        // getRunningServices reports this app's own services on current Android versions, which
        // covers BackgroundSoundService.
        List<ActivityManager.RunningServiceInfo> rs =
                ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(500);
        boolean notRunning = true;
        for (int i = 0; i < rs.size(); i++) {
            ActivityManager.RunningServiceInfo runningServiceInfo = rs.get(i);
            if (BackgroundSoundService.class.getName().equalsIgnoreCase(
                    runningServiceInfo.service.getClassName())) {
                notRunning = false;
                try {
                    // When the sound service already runs, the caller's thread waits 3 s before
                    // the new sound is sent.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                startService(new Intent(getApplicationContext(), BackgroundSoundService.class)
                        .putExtra("sound", sound));
                break;
            }
        }
        if (notRunning) {
            startService(new Intent(getApplicationContext(), BackgroundSoundService.class)
                    .putExtra("sound", sound));
        }

        // Each call schedules its own stop task on the shared SoundTimer.
        stopplaysound timer_task_play2 = new stopplaysound();
        SoundTimer.schedule(timer_task_play2, sound_time);
    }


    /**
     * Stops BackgroundSoundService when its timer fires.
     */
    class stopplaysound extends TimerTask {
        @Override
        public void run() {
            stopService(new Intent(getApplicationContext(), BackgroundSoundService.class));
        }
    }


    /**
     * Returns the first child's text when it is character data (text or CDATA), otherwise "?".
     */
    public static String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            return cd.getData();
        }
        // An empty element therefore reads as "?", not "".
        return "?";
    }


    /**
     * Big-endian: the lowest byte goes last, so (10310, 2) gives {0x28, 0x46}; higher bytes beyond
     * size are dropped.
     */
    public static byte[] intToByteArray(int myInteger, int size) {

        byte[] ret = new byte[size];
        for (int i = 0; i < size; i++) {
            // Shift by i bytes and mask to one byte for position size - i - 1.
            ret[size - i - 1] = (byte) ((myInteger >> i * 8) & 0xff);
        }
        return ret;
    }


    /**
     * Stores a message for this team and staff number: route 1 outgoing, 0 incoming; read and
     * delivered flags are stored as given. about_me must be set, and failures are only logged.
     */
    public void add_sms_to_db(String SMS, long date_id, int route, String contactt, boolean prочитано, boolean delivered) {

        // Delivered outgoing messages reuse the date kept from the pending store in QueueTask, so
        // both stores use the same date.
        if (!delivered || route == 0)
            message_date_id_for_add_to_db = date_id;
        try {
            LogClass.LogToView(new Object() {
            }, "\nSMS - " + SMS + "\n" +
                    "DATE - " + date_id + "\n" +
                    "ROUTE - " + route + "\n" +
                    "CONTACT - " + contactt + "\n" +
                    "READ - " + prочитано + "\n" +
                    "TEAM - " + about_me.NUMB + "\n" +
                    "TEAM - " + about_me.TABN + "\n" +
                    "DELIV - " + delivered);

            DatabaseManager sql = new DatabaseManager();
            Messages m = new Messages();
            m.setTeam(about_me.NUMB);
            m.setUser(about_me.TABN);
            m.setDate(message_date_id_for_add_to_db);
            m.setContact(contactt);
            m.setText(SMS);
            m.setRoute(route);
            m.setReaded(prочитано);
            m.setDelivered(delivered);
            m.makeID();
            sql.addMessageToDB(m);
            sql.closeDataBaseManager();

        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "ошибка при добавлении сообщения в бд " + e);
        }
    }


    /**
     * Turns a server date into epoch milliseconds.
     */
    public long get_date_to_db(String dt_in_adis) {
        LogClass.LogToView(new Object() {
        }, "String dt_in_adis = " + dt_in_adis);
        String dtStr;
        SimpleDateFormat df;
        // Six characters yyMMdd are read as dd.MM.20yy; longer input adds characters 6–14 as the
        // time, read with dd.MM.yy HH:mm:ss.
        if (dt_in_adis.length() == 6) {
            dtStr = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2);
            LogClass.LogToView(new Object() {
            }, "" + dtStr);
            df = dateFormat1;
        } else {
            // Input shorter than 14 characters, other than 6, throws here.
            dtStr = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2) + " " + dt_in_adis.substring(6, 14);
            LogClass.LogToView(new Object() {
            }, "" + dtStr);
            df = dateFormat2;
        }

        // A parse failure keeps this value, the current time.
        Date date = new Date();
        try {
            date = df.parse(dtStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /**
     * Decodes a binary AMQP payload: byte 0 is 6 and byte 1 "T", bytes 2–3 a signed big-endian
     * type, bytes 4–5 an unsigned big-endian JSON length, then the JSON.
     */
    void parsRabbitMessage(byte[] data) {
        // copyOfRange pads with zeros, so a payload under 6 bytes gives a zero header and ends in
        // the signature log.
        byte[] header = Arrays.copyOfRange(data, 0, 6);
        LogClass.LogToView(new Object() {
        }, "header = " + ToHEX(header));
        if (data.length >= 6 && header[0] == 6 && header[1] == 'T') {
            // The one-argument BigInteger is signed, so 0x00 0x0A gives 10 and 0xFF 0xFF gives -1.
            int message_type = new BigInteger(Arrays.copyOfRange(data, 2, 4)).intValue();// тип сообщения
            // Signum 1 makes the length unsigned, so 0xFF 0xFF gives 65535.
            int json_length = new BigInteger(1, Arrays.copyOfRange(data, 4, 6)).intValue();// длина тела json
            // Rejects a declared JSON length longer than the bytes that follow the header.
            if (json_length > data.length - 6) {
                LogClass.LogToView(new Object() {
                }, "Размер МЕТА данных превышает размер сообщения: " + json_length);
                return;
            }
            LogClass.LogToView(new Object() {
            }, "ТИП сообщения: " + message_type);
            LogClass.LogToView(new Object() {
            }, "Размер МЕТА данных: " + json_length);
            // парсим json в МЕТА данных
            String jsonStr = new String(Arrays.copyOfRange(data, 6, json_length + 6));
            LogClass.LogToView(new Object() {
            }, "МЕТА данные: \n" + jsonStr);
            JSONObject jObj = null;
            // Tags are read in the order DT, ERRC, ERRS, MESSAGE; the first missing one throws, so
            // the ERRS toast only shows when DT and ERRC exist.
            try {
                jObj = new JSONObject(jsonStr);
                jObj.getString("DT");
                jObj.getString("ERRC");
                showMessage(jObj.getString("ERRS"));
                jObj.getString("MESSAGE");
            } catch (JSONException e) {
                LogClass.LogToView(new Object() {
                }, "Ошибка при разборе json: " + e);
                e.printStackTrace();
            }
            // Type 10 fills the printer list; types 11 and 26 are only logged.
            switch (message_type) {
                case 10: // ответ на запрос списка принтеров
                    LogClass.LogToView(new Object() {
                    }, "Ответ на запрос списка принтеров");
                    ArrayList<String> importDiagnosisList = new ArrayList<>();
                    try {
                        JSONArray jsonArray_printers = jObj.getJSONArray("PRINTERS");
                        if (jsonArray_printers != null) {
                            for (int i = 0; i < jsonArray_printers.length(); i++) {
                                String printer = jsonArray_printers.get(i).toString();
                                LogClass.LogToView(new Object() {
                                }, "принтер: " + printer);
                                // Each printer entry keeps its second ";"-separated part.
                                importDiagnosisList.add(printer.split(";")[1]);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (importDiagnosisList.size() > 0) {
                        Intent sendIntent = new Intent("EditDataCallForm");
                        sendIntent.setPackage(getPackageName());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("Printers", importDiagnosisList);
                        sendIntent.putExtra("Printers", bundle);
                        // Sent through LocalBroadcastManager, unlike the other broadcasts here.
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(sendIntent);
                    }
                    break;
                case 11: // ответ на запрос печати 110у
                    LogClass.LogToView(new Object() {
                    }, "Ответ на запрос печати 110у");
                    break;
                case 26: // ответ на запрос отправки карты
                    LogClass.LogToView(new Object() {
                    }, "Ответ на запрос отправки карты");
                    break;
                default:
                    break;
            }
        } else {
            LogClass.LogToView(new Object() {
            }, "Сигнатура не распознана: " + Hex.encodeHexString(header));
        }

    }



    /**
     * Toasts must run on the main thread, so the text is posted to the main Looper from whichever
     * thread calls.
     */
    void showMessage(String msg) {
        // A new Handler per call is enough since it only posts one runnable.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastMessage toast = new ToastMessage(
                        getApplicationContext(), msg);
                toast.show();
            }
        });
    }


    /**
     * Stops tracking, unregisters the three receivers from onCreate, stops session work, closes
     * the socket, releases the wake lock and cancels the queue timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationTracker();
        // Each receiver registered in onCreate is unregistered here.
        unregisterReceiver(externalBroadcast);
        unregisterReceiver(broadcastReceiverNotification);
        unregisterReceiver(battery_receiver);
        // Cancels timers, interrupts threads and destroys the AMQP managers before the socket
        // closes.
        StopAllShit();
        try {
            socket.close();
            if (wl.isHeld()) {
                wl.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            timerQueue.cancel();
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "ошибка при остановке тймера timerQueue: " + e);
        }
        // Clears the reader guard for a later service instance.
        runSocketClient = false;
        LogClass.LogToView(new Object() {
        }, "runSocketClient6 = " + runSocketClient);
        getLic.interrupt();
        LogClass.LogToView(new Object() {
        }, "!!!!! сервис остановлен !!!!!");
        // The socket reference is dropped after closing.
        socket = null;
    }


    /**
     * Reads address and port from preferences; the port defaults to 8842 and must be numeric.
     */
    void loadText() {
        sPref = getSharedPreferences("Adis_mobile_settings", MODE_PRIVATE);
        SERVERIP = sPref.getString("adis_ip", "");
        // A non-numeric port throws NumberFormatException.
        SERVERPORT = Integer.parseInt(sPref.getString("adis_port", "8842"));
    }


    /**
     * Runs every 5 s after registration. It first drops the link after 20 s without any received
     * header. Then, while registered, disconnected and not already restarting, it waits until 10 s
     * passed since the last write and reconnects: restart() opens a new socket and a 10012 frame
     * with the stored credentials goes to the head of the queue.
     */
    class reconnect_timer_task extends TimerTask {
        @Override
        public void run() {
            // time_diff counts from the last header of any type, including ACKs.
            long time_diff = System.currentTimeMillis() - date_last_input_message;
            long time_diff2 = System.currentTimeMillis() - date_last_output_message;
            if (time_diff >= 20000L) {//если ничего не пришло в течении 20сек , то обрываем сессию
                server_state = false;
                LogClass.LogToView(new Object() {
                }, "reconnect_timer_task :: time_diff=" + time_diff + ">20000 :: server_state=false;");
                team_form_intent.putExtra("state_server", 0);
                sendBroadcast(team_form_intent);
                try {
                    about_me.last_notification = "";
                    TimeUnit.MILLISECONDS.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                update_teamform(about_me);
                try {
                    echo.cancel();
                } catch (Exception e) {
                    LogClass.LogToView(new Object() {
                    }, "ошибка echo.cancel()" + e);
                }
            }
            // restart_state blocks new attempts until connectSocket finishes the previous one.
            if (registration_state && !server_state && !restart_state) {
                // 10 s since the last write gives the old link a chance to fail a send first.
                if (time_diff2 >= 10000L) {
                    LogClass.LogToView(new Object() {
                    }, "time_diff=" + time_diff + "time_diff2=" + time_diff2 + " runSocketClient=" + runSocketClient + " registration_state - " + registration_state + "; server_state - " + server_state + "; restart_state - " + restart_state);
                    // The error sound and database log happen only on the first round after a
                    // drop.
                    if (cnt_reconnect < 1) {
                        playSound(R.raw.error, 2000);
                        LogClass.LogToDB("0", "40004", "", "Соединение с сервером не доступно", "0");
                    }
                    about_me.last_notification = "Соединение с сервером недоступно...";
                    try {
                        TimeUnit.MILLISECONDS.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    update_teamform(about_me);
                    // Each round counts, so later rounds only update the notification text.
                    cnt_reconnect = cnt_reconnect + 1;
                    LogClass.LogToView(new Object() {
                    }, "!!!! Прерзапускаю поток...");
                    // Closing the old stream makes a reader still polling it fail with an
                    // IOException and exit.
                    try {
                        in.close();
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "Ошибка в in.close(): " + e);
                    }
                    // Sets restart_state, so later ticks wait until connectSocket finishes.
                    restart();
                    LogClass.LogToView(new Object() {
                    }, "Формирую XML: " + client_login);
                    // Always true here, since cnt_reconnect was just incremented.
                    if (cnt_reconnect > 0) {
                        about_me.last_notification = "Попытка подключения ...";
                        team_form_intent.putExtra("last_notification", "Попытка подключения ...");
                        sendBroadcast(team_form_intent);
                    }

                    // Re-registration body 10012: team, station, login, registration date and
                    // password.
                    XmlSerializer s = Xml.newSerializer();
                    OutputStream out;
                    out = new ByteArrayOutputStream();
                    try {
                        s.setOutput(out, "UTF-8");
                        s.startTag("", "MSG_MOBILE");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "MSGC");
                        s.text("10012");
                        s.endTag("", "MSGC");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "NUMB");
                        s.text(client_team);
                        s.endTag("", "NUMB");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "SMPB");
                        s.text(client_ssmp);
                        s.endTag("", "SMPB");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "TABN");
                        s.text(client_login);
                        s.endTag("", "TABN");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "DATE");
                        s.text(client_time_reg);
                        s.endTag("", "DATE");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "COMM");
                        s.text(client_pass1);
                        s.endTag("", "COMM");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.endTag("", "MSG_MOBILE");
                        s.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String xml = out.toString();
                    // сам XML не пишем в лог: в нём пароль
                    LogClass.LogToView(new Object() {
                    }, "Сформировал:" + xml.length());
                    // The header carries type 10000 even though MSGC inside is 10012.
                    byte[] message = GetByteMessage(10000, xml);
                    // Waits up to 6 s (six 1 s sleeps) on this timer thread for the new socket;
                    // the item is queued either way.
                    if (!server_state) {
                        int i1 = 0;
                        do {
                            if (server_state) break;
                            if (++i1 > 6) break;
                            try {
                                TimeUnit.MILLISECONDS.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } while (true);
                    }
                    // Head position makes re-registration go before any request queued during the
                    // outage; QueueTask sends it once server_state is true.
                    addDataToQueueStart(10000, message);
                }
            }
        }
    }
 // каналы отправки состояния в формы

    class connectSocket implements Runnable {
        /**
         * Reader thread: picks the address, checks the network, connects, then loops over the
         * input stream and queues headers and bodies as received items. Every exit clears
         * runSocketClient so restart() can start a new reader.
         */
        @Override
        public void run() {   // Запускаем блок кода в бесконечном цикле
            // Reloads the addresses so each connection uses the current configuration.
            checkIPData();

            // The VPN address is tried first when it is longer than 5 characters and answers a 5 s
            // TCP probe; otherwise SERVERIP is used.
            vpncheck = false;
            if (!SERVERIP1.isBlank()) {
                if (SERVERIP1.length() > 5)
                    vpncheck = isReachableByTcp(SERVERIP1, SERVERPORT, 5000);
            }

            try {
                // Получаем IP-адрес сервера
                if (vpncheck) { // сервер по адресу SERVERIP1 доступен
                    serverAddr = InetAddress.getByName(SERVERIP1);
                } else {
                    serverAddr = InetAddress.getByName(SERVERIP);
                }

                LogClass.LogToView(new Object() { }, "Поток запущен. addr " + serverAddr.getHostAddress());

                // Проверяем наличие подключения к интернету
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // Without a connected network the thread reports offline (team form 0, reg_form 3)
                // and ends.
                if (activeNetwork == null || !activeNetwork.isConnected()) {// Нету подключения
                    LogClass.LogToView(new Object() { }, "OFFLINE");
                    server_state = false;
                    restart_state = false;
                    re_registr_state = false;
                    runSocketClient = false;
                    LogClass.LogToView (new Object() { },"runSocketClient4 = "+ runSocketClient);
                    team_form_intent.putExtra("state_server", 0); // нет подключения на телефоне
                    sendBroadcast(team_form_intent);
                    reg_form_intent.putExtra("state_server", 3);
                    sendBroadcast(reg_form_intent);
                    return;
                }
                LogClass.LogToView(new Object() { }, "Сетевое подключение включено ");

                // A fresh socket for each connection; the old one is not reused.
                socket = new Socket();
                // Nagle's algorithm is off, so small frames such as the 6-byte echo go out at
                // once.
                socket.setTcpNoDelay(true);
                // Waits up to 20 s for the TCP connection; a failure goes to the outer catch.
                socket.connect(new InetSocketAddress(serverAddr, SERVERPORT), 20000);
                // Connected: reconnect_timer_task may start a new attempt later if this link
                // drops.
                restart_state = false;

                LogClass.LogToView(new Object() { }, "Установили сокет ::: ");
                try { // запуск потоков-девайсов на прием/отправку данных
                    LogClass.LogToView(new Object() { }, "Запускаю девайсы на прием/отправку данных ");
                    in = socket.getInputStream();
                    OutputStream out = socket.getOutputStream();
                    // All writes go through this stream via SendDataToServer.
                    dos = new DataOutputStream(out);
                    // Sending is allowed from here on; reg_form gets state 10.
                    server_state = true; // сокет создан
                    Intent intent = new Intent("com.ixretix.adis.reg_form.broadcast");
                    intent.setPackage(getPackageName());
                    intent.putExtra("state_server", 10);
                    sendBroadcast(intent);

                    LogClass.LogToView(new Object() { }, "Девайсы на прием/отправку данных запущены ");

                } catch (Exception e){
                    LogClass.LogToView(new Object() { }, "Ошибка в девайсах: "+ e);
                    // On a stream setup error the socket is closed and the flags go down, so the
                    // loop below ends on its first pass.
                    socket.shutdownInput();
                    socket.shutdownOutput();
                    socket.close();
                    server_state = false; // потому что его действительно нет
                    runSocketClient = false;
                    LogClass.LogToView (new Object() { },"runSocketClient3 = "+ runSocketClient);
                    re_registr_state = false;
                    LogClass.LogToView(new Object() { }, "Передаю в team_form ноль, что сокета больше нет из-за ошибки в девайсах ");
                    team_form_intent.putExtra("state_server", 0); // нет подключения на телефоне
                    sendBroadcast(team_form_intent);
                }

                // 65536 bytes hold any body, since the 16-bit length is at most 65535.
                int servermesglen = 65536; // размер буфера приёма
                // The first bytes of a connection are read as a header.
                read_head = true;
                byte[] _vals = new byte[servermesglen]; // буфер приёма данных
                // Polls available() instead of blocking, so the loop can notice server_state
                // turning false; it spins without sleeping while no data is buffered.
                while (true) {
                    // Once the link is marked down by any thread, this pass reports it to both
                    // forms and ends the thread.
                    if (!server_state) { // соединение потеряно
                        LogClass.LogToView(new Object() { }, "server_state=false, цикл окончен... ");
                        try {
                            echo.cancel(); // отключаем таймер echo
                        } catch (Exception e) { LogClass.LogToView(new Object() { }, "ошибка echo.cancel()" + e.getMessage()); }
                        server_state = false;
                        re_registr_state = false;
                        runSocketClient = false;
                        team_form_intent.putExtra("state_server", 0);
                        if (about_me == null) about_me = new TeamInfo();
                        about_me.last_notification = "Соединение с сервером недоступно...";
                        sendBroadcast(team_form_intent);
                        update_teamform(about_me);
                        reg_form_intent.putExtra("state_server", 2); // нет подключения на телефоне с сервером
                        sendBroadcast(reg_form_intent);
                        return;
                    }
                    // A header is read only when all 6 bytes are already buffered.
                    if (read_head && in.available() >= 6) {
                        in.read(_vals, 0, 6);                     // читаем заголовок в 6 байт [ffff][msg_type][msg_lenght]
                        byte[] head = new byte[]{_vals[0], _vals[1], _vals[2], _vals[3], _vals[4], _vals[5]}; // копия заголовка
                        // The all-zero check only ends the link before any reconnect attempt
                        // (cnt_reconnect 0).
                        if (_vals[0] == 0 & _vals[1] == 0 & _vals[2] == 0 & _vals[3] == 0 & _vals[4] == 0 & _vals[5] == 0) { // обнаружознайка однородной серии ошибок
                            if (cnt_reconnect < 1) { // если ещё не пытались перепоключиться
                                server_state = false;
                                LogClass.LogToView(new Object() { }, "В сокете одни нули - считаем, что соедеенение утрачено");
                            }
                        }
                        // Every header clears the last notification on the team form.
                        try {
                            about_me.last_notification = "";
                            update_teamform(about_me);
                        } catch (Exception e) { LogClass.LogToView(new Object() { }, "errrr: "+ e); }
                        // Type and length are little-endian, as in parsHeader, so 46 28 in bytes
                        // 2–3 give 10310.
                        if (_vals[0] == -1 & _vals[1] == -1) {//  ffff - заголовок пакета
                            type = byteArrayToInt(new byte[]{0, 0, head[3], head[2]}); // тип пакета, пишем в глобальную переменную
                            lenght = byteArrayToInt(new byte[]{0, 0, head[5], head[4]}); // длина пакета, пишем в глобальную переменную
                            LogClass.LogToView(new Object() { }, "получение сообщения [тип " + type + "  |  размер " + lenght + "]  ");
                            // A zero-length frame leaves read_head true, so the next bytes are
                            // read as a header.
                            if(lenght > 0) {read_head = false;}
                            // The header is queued as its own received item; parsHeader handles it
                            // before the body item queued after it.
                            QueueItem q_head = new QueueItem(head, 0,"head");
                            addInputMessToList(q_head);
                            try {
                                TimeUnit.MICROSECONDS.sleep(600);
                            } catch (Exception e) { LogClass.LogToView(new Object() { }, "TimeUnit.MICROSECONDS.sleep error: "+ e); }
                        }
                    }
                    // Body reading starts only when the whole body is buffered; otherwise the loop
                    // polls again.
                    if (lenght > 0) {
                        // ждём, пока придёт всё тело сообщения
                        if (in.available() < lenght) {
                            // Stays in body mode until lenght bytes are available.
                            read_head = false;
                            Arrays.fill(_vals, (byte) 0); // очищяем значения
                            continue;
                        }
                        // читаем data в лимитируемом объеме
                        un_block_interface();
                        // Reads exactly lenght bytes; val copies them out so the shared buffer can
                        // be cleared.
                        in.read(_vals, 0, lenght);
                        byte[] val = Arrays.copyOf(_vals, lenght);
                        // copyOf pads short bodies with zeros for this 10-byte preview.
                        LogClass.LogToView(new Object() { }, "body: lenght=" + lenght + " data=" + ToHEX(Arrays.copyOf(val, 10))+ "...");

                        // Table frames collect their bytes in spr instead of being queued one by
                        // one.
                        if (type == 410 || type == 411 || type == 412) { // справочники уловные номера
                            // 411/412 chunks are appended to spr, and the whole buffer collected
                            // so far is queued under the chunk's type.
                            if (type != 410) {
                                LogClass.LogToView (new Object() { },"Справочник пришел111111 ");
                                spr =  ArrayUtils.addAll(spr, val); loadSprValue += lenght;
                                String ss = String.valueOf(type);
                                QueueItem q_head = new QueueItem(spr, 0, ss);
                                addInputMessToList(q_head);
                                type = 0;
                                //  Количество принятых байт, переведенное в киллобайты
                                double mm = Math.round((double) loadSprValue / 1024 * 100) / 100D;
                                String mmm = String.valueOf(mm);
                                LogClass.LogToView(new Object() { }, " :: Загружено " + mmm + " KB");

                                Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                                intent.setPackage(getPackageName());
                                intent.putExtra("loadSprValue", mm);
                                intent.putExtra("pr2_title", "-NULL");
                                intent.putExtra("pr2_name", "-NULL");
                                sendBroadcast(intent);
                            } else { // type = 410
                                // A 410 body of at least 12 bytes starting 0x04 0x01 begins a new
                                // table: its first 12 bytes are dropped, the rest is queued as the
                                // name frame, and byte counter and buffer restart.
                                if (val.length >= 12 && val[0] == 4 && val[1] == 1) {
                                    byte[] spr_body = Arrays.copyOfRange(val, 12, val.length);
                                    String s1 = String.valueOf(type);
                                    QueueItem q_head = new QueueItem(spr_body, 0, s1);
                                    addInputMessToList(q_head);
                                    loadSprValue = 0;
                                    spr = null;
                                } else {
                                    // Other 410 bodies are appended to spr like table data.
                                    spr =  ArrayUtils.addAll(spr, val); loadSprValue += lenght;
                                }
                                //  Количество принятых байт, переведенное в киллобайты
                                double mm = Math.round((double) loadSprValue / 1024 * 100) / 100D;
                                String mmm = String.valueOf(mm);
                                LogClass.LogToView(new Object() { }, " :: Загружено " + mmm + " KB");
                                Intent intent = new Intent("com.ixretix.adis_mobile.user_set_form.broadcast");
                                intent.setPackage(getPackageName());
                                intent.putExtra("loadSprValue", mm);
                                intent.putExtra("pr2_title", "-NULL");
                                intent.putExtra("pr2_name", "-NULL");
                                sendBroadcast(intent);
                            }
                        } else {
                            // Every other body is queued under its numeric type for parsData.
                            String s = String.valueOf(type);
                            QueueItem q_head = new QueueItem(val, 0, s);
                            addInputMessToList(q_head);
                        }

                        // Back to header mode after a full body.
                        read_head = true;
                        lenght = 0;
                    }

                    Arrays.fill(_vals, (byte) 0); // очищяем значения
                }

            } catch (Exception e) {
                // Connection or stream failure: every state flag goes down, forms get state 0, and
                // reg_form gets 2 instead after team_form_exit.
                e.getMessage();
                LogClass.LogToView(new Object() { }, "Ошибка при создании сокета: " + e);
                reg_form_intent.putExtra("state_server", 0); // нет подключения на телефоне
                sendBroadcast(reg_form_intent);
                server_state = false;
                re_registr_state = false;
                restart_state = false;
                runSocketClient = false;
                LogClass.LogToView (new Object() { },"runSocketClient5 = "+ runSocketClient);
                if (!team_form_exit) {
                    LogClass.LogToView(new Object() { }, "Отправляю в reg_form ноль, что сокета больше нет из-за ошибки в сокете ");
                    reg_form_intent.putExtra("state_server", 0); // нет подключения на телефоне
                    sendBroadcast(reg_form_intent);
                } else {
                    reg_form_intent.putExtra("state_server", 2); // нет подключения на телефоне с сервером
                    sendBroadcast(reg_form_intent);
                }
                try {
                    echo.cancel(); // отключаем таймер echo
                } catch (Exception ex) {
                    LogClass.LogToView(new Object() { }, "ошибка echo.cancel()" + ex);
                }
                LogClass.LogToView(new Object() { }, "Отправляю в team_form_intent ноль, что сокета больше нет из-за ошибки в сокете ");
                team_form_intent.putExtra("state_server", 0); // нет подключения на телефоне
                sendBroadcast(team_form_intent);
                // Without a registration the stored credentials are wiped, so no re-registration
                // can replay them.
                if (!registration_state) {
                    client_ssmp = "";
                    client_team = "";
                    client_pass1 = "";
                    client_login = "";
                }
            }
        }
    }


    //class for processing the message queue
    class QueueTask extends TimerTask {
        /**
         * Every 200 ms handles at most the head of messageQueue: received items are parsed,
         * outgoing ones written while the link is up. The head is removed only when handled, so an
         * item waiting for the link holds back everything behind it, received items included.
         */
        @Override
        public void run() {
            // An empty queue does nothing, not even the restart_state reset below.
            if(messageQueue.size()>0) {//if there is a message in the queue to be sent
                boolean handled = false;
                QueueItem queueItem = null;
                // Before registration items are taken even without a link; once registered,
                // nothing is taken while the link is down.
                if (server_state || !registration_state) {//and is there a network connection
                    queueItem = messageQueue.get(0);//get the first element
                    if (queueItem != null) {

                        // Parsing runs on this timer thread, so Xparser's sleeps delay the next
                        // tick.
                        if (queueItem.isInput()) {//if the message to be entered into the interface
                            handled = true;
                            //do the sorting here
                            if (queueItem.type.equals("head")) {//if this is a heading
                                // Headers go to parsHeader; bodies go to parsData with their type
                                // text.
                                parsHeader(queueItem.getData());
                            } else {
                                try {
                                    parsData(queueItem.getData(),queueItem.type);
                                } catch (Exception e) {
                                    LogClass.LogToView(new Object() {},"ошибка при разборе данных. " + e );
                                }
                            }
                        } else {//if the message is to be sent over the network

                            // Outgoing types must be numeric text.
                            int typeP = Integer.parseInt(queueItem.type);
                            if(server_state) {
                                // An outgoing 10401 first stores the pending message text as
                                // undelivered with the current time.
                                if (typeP==10401) {
                                    long message_date_id = Calendar.getInstance().getTime().getTime();
                                    add_sms_to_db(in_sms_txt, message_date_id, 1, in_sms_contact, true,false);
                                }
                                // Requests expecting a reply block the interface and close the
                                // request gate until their reply or 10500 arrives.
                                if (typeP==10210 || typeP==10201 || typeP==10401 || typeP==10310) {
                                    block_interface();
                                    line_open2 = false;
                                }
                                try {
                                    // SendDataToServer catches write errors itself and marks the
                                    // link down.
                                    SendDataToServer(queueItem.type, queueItem.getData());
                                } catch (Exception e) {
                                    LogClass.LogToView(new Object() {
                                    }, "Ошибка в SendDataToNetwork: " + e);
                                    e.printStackTrace();
                                }
                                // a failed write drops the link (server_state false): the item stays
                                handled = server_state;
                            }
                            else {
                                LogClass.LogToView(new Object() {
                                }, "server_state в SendDataToNetwork: " + server_state);
                                team_form_intent.putExtra("state_server", 0);
                                sendBroadcast(team_form_intent);
                            }
                        }
                    }
                }
                // Clearing restart_state here lets reconnect_timer_task try again while items wait
                // for a link.
                if(!server_state)
                {
                    restart_state =false;
                }
                // The handled item is removed once it was handled or sent (a reply's header may
                // have been put ahead of it meanwhile); an unsent item waits for the link.
                if (handled) messageQueue.remove(queueItem);

            }
        }
    }
//QueueTask

    class MyTimerTask extends TimerTask {//класс для принудительного обновения игрового поля
        /**
         * Pushes the current team and call data to both forms; both objects must be set.
         */
        @Override
        public void run() {
            update_teamform(about_me);
            update_ViewCallForm(call_info);
        }
    }


    /**
     * Entry of messageQueue: data is a frame or body, route 0 marks received data and 1 data to
     * send, and type is the frame type as text or "head".
     */
    class QueueItem {
        String type ="";
        byte[] data;
        int route;
        /**
         * Life counter for the entry, lowered one step at a time by reduceTTL.
         */
        int ttl = 300;//параметр времени жизни сообщения в очереди
        /**
         * Start time for howMinPass and howHourPass.
         */
        long dtInit = 0;//параметр для начала отчета времени жизни

        /**
         * dtInit is set here and again by the add helpers.
         */
        public QueueItem(byte[] data, int route, String type) {
            this.data =data;
            this.route =route;
            this.type =type;
            dtInit = System.currentTimeMillis();
        }

        /**
         * This form sets ttl and leaves type as the empty string.
         */
        public QueueItem(byte[] data, int route, int ttl) {
            this.data =data;
            this.route =route;
            this.ttl =ttl;
            dtInit = System.currentTimeMillis();
        }

        /**
         * route 0 is received data; any other route is outgoing.
         */
        public boolean isInput() {
            if (this.route == 0) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * The cast applies to the millisecond difference before dividing, so 150,000 ms gives 2
         * minutes.
         */
        public int howMinPass(long tsTmp) {
            return (int) (tsTmp - dtInit) / 1000 / 60;
        }
        /**
         * 7,200,000 ms gives 2 hours.
         */
        public int howHourPass(long tsTmp) { return (int) (tsTmp - dtInit) / 1000 / 60 / 60;  }
        public byte[] getData() {
            return this.data;
        }

        /**
         * Counts down to 0 and stays there.
         */
        public void reduceTTL() {
            if (this.ttl > 0) {
                this.ttl--;
            }
        }

    }
}
