package com.ixretix.adis;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import org.apache.commons.lang3.ArrayUtils;

public class adis_mobile extends Service {
    public static int SERVERPORT;
    public static String SERVERIP = "";
    public static String SERVERIP1 = "";
    public static String client_ssmp = "";
    public static String client_team = "";
    public static String client_login = "";
    public static String client_pass1 = "";
    public static int cnt_reconnect = 0;
    public static boolean re_registr_state = false;
    public static boolean registration_state = false; // флаг регистрации/пройден вход
    public static boolean server_state = false;
    public static boolean team_form_exit = false;
    public static boolean restart_state = false;
    public static boolean read_head = false;
    static TeamInfo about_me;
    InputStream in;
    DataOutputStream dos;
    InetAddress serverAddr;
    Socket socket;
    Timer echo;
    public boolean runSocketClient = false;
    Runnable connect;
    Directory d;
    int type;
    int lenght;

    public interface TeamFormCloseListener {
        void onClose(int p0);
    }

    class SprForPars {
        String name;
        String spr;
        String value = "";

        SprForPars(String name_, String spr_) {
            this.name = name_;
            this.spr = spr_;
        }

        SprForPars(String name_, String spr_, String value_) {
            this.name = name_;
            this.spr = spr_;
            this.value = value_;
        }
    }

    Intent reg_form_intent, team_form_intent; // каналы отправки состояния в формы

    class connectSocket implements Runnable {
        @Override
        public void run() {   // Запускаем блок кода в бесконечном цикле
            checkIPData();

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

                socket = new Socket();
                socket.setTcpNoDelay(true);
                socket.connect(new InetSocketAddress(serverAddr, SERVERPORT), 20000);
                restart_state = false;

                LogClass.LogToView(new Object() { }, "Установили сокет ::: ");
                try { // запуск потоков-девайсов на прием/отправку данных
                    LogClass.LogToView(new Object() { }, "Запускаю девайсы на прием/отправку данных ");
                    in = socket.getInputStream();
                    OutputStream out = socket.getOutputStream();
                    dos = new DataOutputStream(out);
                    server_state = true; // сокет создан
                    Intent intent = new Intent("com.ixretix.adis.reg_form.broadcast");
                    intent.setPackage(getPackageName());
                    intent.putExtra("state_server", 10);
                    sendBroadcast(intent);

                    LogClass.LogToView(new Object() { }, "Девайсы на прием/отправку данных запущены ");

                } catch (Exception e){
                    LogClass.LogToView(new Object() { }, "Ошибка в девайсах: "+ e);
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

                int servermesglen = 65536; // размер буфера приёма
                read_head = true;
                byte[] _vals = new byte[servermesglen]; // буфер приёма данных
                while (true) {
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
                    if (read_head && in.available() >= 6) {
                        in.read(_vals, 0, 6);                     // читаем заголовок в 6 байт [ffff][msg_type][msg_lenght]
                        byte[] head = new byte[]{_vals[0], _vals[1], _vals[2], _vals[3], _vals[4], _vals[5]}; // копия заголовка
                        if (_vals[0] == 0 & _vals[1] == 0 & _vals[2] == 0 & _vals[3] == 0 & _vals[4] == 0 & _vals[5] == 0) { // обнаружознайка однородной серии ошибок
                            if (cnt_reconnect < 1) { // если ещё не пытались перепоключиться
                                server_state = false;
                                LogClass.LogToView(new Object() { }, "В сокете одни нули - считаем, что соедеенение утрачено");
                            }
                        }
                        try {
                            about_me.last_notification = "";
                            update_teamform(about_me);
                        } catch (Exception e) { LogClass.LogToView(new Object() { }, "errrr: "+ e); }
                        if (_vals[0] == -1 & _vals[1] == -1) {//  ffff - заголовок пакета
                            type = byteArrayToInt(new byte[]{0, 0, head[3], head[2]}); // тип пакета, пишем в глобальную переменную
                            lenght = byteArrayToInt(new byte[]{0, 0, head[5], head[4]}); // длина пакета, пишем в глобальную переменную
                            LogClass.LogToView(new Object() { }, "получение сообщения [тип " + type + "  |  размер " + lenght + "]  ");
                            if(lenght > 0) {read_head = false;}
                            QueueItem q_head = new QueueItem(head, 0,"head");
                            addInputMessToList(q_head);
                            try {
                                TimeUnit.MICROSECONDS.sleep(600);
                            } catch (Exception e) { LogClass.LogToView(new Object() { }, "TimeUnit.MICROSECONDS.sleep error: "+ e); }
                        }
                    }
                    if (lenght > 0) {
                        // ждём, пока придёт всё тело сообщения
                        if (in.available() < lenght) {
                            read_head = false;
                            Arrays.fill(_vals, (byte) 0); // очищяем значения
                            continue;
                        }
                        // читаем data в лимитируемом объеме
                        un_block_interface();
                        in.read(_vals, 0, lenght);
                        byte[] val = Arrays.copyOf(_vals, lenght);
                        LogClass.LogToView(new Object() { }, "body: lenght=" + lenght + " data=" + ToHEX(Arrays.copyOf(val, 10))+ "...");

                        if (type == 410 || type == 411 || type == 412) { // справочники уловные номера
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
                                if (val.length >= 12 && val[0] == 4 && val[1] == 1) {
                                    byte[] spr_body = Arrays.copyOfRange(val, 12, val.length);
                                    String s1 = String.valueOf(type);
                                    QueueItem q_head = new QueueItem(spr_body, 0, s1);
                                    addInputMessToList(q_head);
                                    loadSprValue = 0;
                                    spr = null;
                                } else {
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
                            String s = String.valueOf(type);
                            QueueItem q_head = new QueueItem(val, 0, s);
                            addInputMessToList(q_head);
                        }

                        read_head = true;
                        lenght = 0;
                    }

                    Arrays.fill(_vals, (byte) 0); // очищяем значения
                }

            } catch (Exception e) {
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
                if (!registration_state) {
                    client_ssmp = "";
                    client_team = "";
                    client_pass1 = "";
                    client_login = "";
                }
            }
        }
    }

    boolean vpncheck; // для проверки, не IP адреса, а доступности сервера
    byte[] spr;
    long loadSprValue; //  Количество принятых байт, для полученния справочников
}
