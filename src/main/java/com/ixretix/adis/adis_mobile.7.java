package com.ixretix.adis;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Xml;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Messages;
import com.ixretix.adis.triage.ExternalBroadcast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlSerializer;

public class adis_mobile extends Service {

    String checkTime(String abt_time) {
        String s = "";
        if (abt_time.length() >= 5) {
            if (dc.abt_time || !abt_time.contains("~")) {
                s = abt_time;
            }
        }
        return s;
    }

    public static String SERVERIP = "";
    public static int SERVERPORT;
    public static boolean server_state = false, registration_state = false;
    public static int cnt_reconnect = 0;
    public static String client_login = "",
            client_team = "",
            client_ssmp = "",
            client_time_reg,
            client_pass1 = "";
    static TeamInfo about_me;
    Configuration.DopConf dc;
    Intent team_form_intent;
    long message_date_id_for_add_to_db;

    void checkCallsCount() {
        LogClass.LogToView2(new Object() {
        }, "......чекаем колличество вызовов");
        silent = true;
        addDataToQueue(10330, new byte[]{});
    }

    void startCallForm(Intent i) {
        LogClass.LogToView(new Object() {
        }, "......startCallForm запускаем активити!!!!!! ");
        startActivity(i);
    }

    ExternalBroadcast externalBroadcast;

    InputStream in;

    public boolean runSocketClient;
    Socket socket;
    PowerManager.WakeLock wl;
    SharedPreferences sPref;
    public static boolean restart_state = false;
    Timer echo;
    Timer timerQueue;
    Timer SoundTimer;
    Thread getLic;

    Long date_last_input_message, date_last_output_message;

    private static String getValue(Element item) {
        String retval = "";
        if (item != null) {
            retval = getCharacterDataFromElement(item);
        }

        return retval;
    }

    private static String getValue(Document mess, String ele) {

        Element item = (Element) mess.getElementsByTagName(ele).item(0);
        String retval = "";
        if (item != null) {
            retval = getCharacterDataFromElement(item);
        }

        if (ele.equalsIgnoreCase("")
                || ele.equalsIgnoreCase("")
                || ele.equalsIgnoreCase("TPER")
                || ele.equalsIgnoreCase("")
                || ele.equalsIgnoreCase("")
                || ele.equalsIgnoreCase("TSTA")
                || ele.equalsIgnoreCase("TISP")
                || ele.equalsIgnoreCase("")) {
            if (retval.length() > 1 && retval.charAt(0) == (char) 45) {
                retval = "";
            }
        }
        return retval;
    }

    private static String getValue(String tag, Element element) {
        String val = "";
        try {
            val = element.getElementsByTagName(tag).item(0).getChildNodes().item(0).getNodeValue();
        } catch (Exception ignored) {
        }
        return val;
    }

    // проверяем доступен ли хост по tcp с тайм аутом
    public static boolean isReachableByTcp(String host, int port, int timeout) {
        try {
            LogClass.LogToView(new Object() {
            }, "Проверяем хост " + host + ":" + port);
            Socket socket = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(host, port);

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
        addDataToQueue(10019, new byte[]{});
        registration_state = false;
    }

    private void playSound(int sound, int sound_time) {
        List<ActivityManager.RunningServiceInfo> rs =
                ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(500);
        boolean notRunning = true;
        for (int i = 0; i < rs.size(); i++) {
            ActivityManager.RunningServiceInfo runningServiceInfo = rs.get(i);
            if (BackgroundSoundService.class.getName().equalsIgnoreCase(
                    runningServiceInfo.service.getClassName())) {
                notRunning = false;
                try {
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

        stopplaysound timer_task_play2 = new stopplaysound();
        SoundTimer.schedule(timer_task_play2, sound_time);
    }

    class stopplaysound extends TimerTask {
        @Override
        public void run() {
            stopService(new Intent(getApplicationContext(), BackgroundSoundService.class));
        }
    }

    public static String getCharacterDataFromElement(Element e) {
        Node child = e.getFirstChild();
        if (child instanceof CharacterData) {
            CharacterData cd = (CharacterData) child;
            return cd.getData();
        }
        return "?";
    }

    BroadcastReceiver broadcastReceiverNotification;

    public static byte[] intToByteArray(int myInteger, int size) {

        byte[] ret = new byte[size];
        for (int i = 0; i < size; i++) {
            ret[size - i - 1] = (byte) ((myInteger >> i * 8) & 0xff);
        }
        return ret;
    }

    boolean silent;

    public void add_sms_to_db(String SMS, long date_id, int route, String contactt, boolean prочитано, boolean delivered) {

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


    SimpleDateFormat dateFormat1, dateFormat2;

    public long get_date_to_db(String dt_in_adis) {
        LogClass.LogToView(new Object() {
        }, "String dt_in_adis = " + dt_in_adis);
        String dtStr;
        SimpleDateFormat df;
        if (dt_in_adis.length() == 6) {
            dtStr = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2);
            LogClass.LogToView(new Object() {
            }, "" + dtStr);
            df = dateFormat1;
        } else {
            dtStr = dt_in_adis.substring(4, 6) + "." + dt_in_adis.substring(2, 4) + ".20" + dt_in_adis.substring(0, 2) + " " + dt_in_adis.substring(6, 14);
            LogClass.LogToView(new Object() {
            }, "" + dtStr);
            df = dateFormat2;
        }

        Date date = new Date();
        try {
            date = df.parse(dtStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    void parsRabbitMessage(byte[] data) {
        byte[] header = Arrays.copyOfRange(data, 0, 6);
        LogClass.LogToView(new Object() {
        }, "header = " + ToHEX(header));
        if (data.length >= 6 && header[0] == 6 && header[1] == 'T') {
            int message_type = new BigInteger(Arrays.copyOfRange(data, 2, 4)).intValue();// тип сообщения
            int json_length = new BigInteger(1, Arrays.copyOfRange(data, 4, 6)).intValue();// длина тела json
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
            try {
                jObj = new JSONObject(jsonStr);
                jObj.getString("");
                jObj.getString("ERRC");
                showMessage(jObj.getString("ERRS"));
                jObj.getString("MESSAGE");
            } catch (JSONException e) {
                LogClass.LogToView(new Object() {
                }, "Ошибка при разборе json: " + e);
                e.printStackTrace();
            }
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


    void showMessage(String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastMessage toast = new ToastMessage(
                        getApplicationContext(), msg);
                toast.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationTracker();
        unregisterReceiver(externalBroadcast);
        unregisterReceiver(broadcastReceiverNotification);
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
        runSocketClient = false;
        LogClass.LogToView(new Object() {
        }, "runSocketClient6 = " + runSocketClient);
        getLic.interrupt();
        LogClass.LogToView(new Object() {
        }, "!!!!! сервис остановлен !!!!!");
        socket = null;
    }

    void loadText() {
        sPref = getSharedPreferences("Adis_mobile_settings", MODE_PRIVATE);
        SERVERIP = sPref.getString("adis_ip", "");
        SERVERPORT = Integer.parseInt(sPref.getString("adis_port", "8842"));
    }

    class reconnect_timer_task extends TimerTask {
        @Override
        public void run() {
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
            if (registration_state && !server_state && !restart_state) {
                if (time_diff2 >= 10000L) {
                    LogClass.LogToView(new Object() {
                    }, "time_diff=" + time_diff + "time_diff2=" + time_diff2 + " runSocketClient=" + runSocketClient + " registration_state - " + registration_state + "; server_state - " + server_state + "; restart_state - " + restart_state);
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
                    cnt_reconnect = cnt_reconnect + 1;
                    LogClass.LogToView(new Object() {
                    }, "!!!! Прерзапускаю поток...");
                    try {
                        in.close();
                    } catch (Exception e) {
                        LogClass.LogToView(new Object() {
                        }, "Ошибка в in.close(): " + e);
                    }
                    restart();
                    LogClass.LogToView(new Object() {
                    }, "Формирую XML: " + client_login);
                    if (cnt_reconnect > 0) {
                        about_me.last_notification = "Попытка подключения ...";
                        team_form_intent.putExtra("last_notification", "Попытка подключения ...");
                        sendBroadcast(team_form_intent);
                    }

                    XmlSerializer s = Xml.newSerializer();
                    OutputStream out;
                    out = new ByteArrayOutputStream();
                    try {
                        s.setOutput(out, "UTF-8");
                        s.startTag("", "MSG_MOBILE");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "");
                        s.text("10012");
                        s.endTag("", "");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "NUMB");
                        s.text(client_team);
                        s.endTag("", "NUMB");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "");
                        s.text(client_ssmp);
                        s.endTag("", "");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "TABN");
                        s.text(client_login);
                        s.endTag("", "TABN");
                        s.flush();
                        out.write(System.getProperty("line.separator").getBytes());

                        s.startTag("", "");
                        s.text(client_time_reg);
                        s.endTag("", "");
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
                    byte[] message = GetByteMessage(10000, xml);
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
                    addDataToQueueStart(10000, message);
                }
            }
        }
    }


}
