package com.ixretix.adis;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Xml;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Call.CurrentCallList;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioTranscriptActivity;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.Integration.Informator2.IntegrationMessageDataUdapter;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.Tools.XMLReader;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Hosp;
import com.ixretix.adis.dialogs.TransparentActivityWithDialog;
import com.ixretix.adis.services.cardiology.TranscriptRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlSerializer;

public class adis_mobile extends Service {

    static TeamInfo about_me;
    public static String client_time_reg;
    public static boolean close_call_sending;
    public static int cnt_reconnect;
    public static boolean line_open = true;
    public static boolean line_open2 = true;
    public static boolean re_registr_state;
    public static boolean registration_state;
    public static boolean server_state;
    public static boolean state_team_form;
    public static boolean team_form_exit;
    public static boolean ixretix;
    public static boolean ixretix_ok = true;
    Timer ReconnectTimer;

    /*конфиг*/
    Configuration c;
    CallInfo call_info;
    Configuration.DopConf dc;
    Timer echo;
    reconnect_timer_task my_reconnect_timer_task;

    /*Рэббит*/
    RabbitServerManager rabbitInfServerManager;
    RabbitServerManager rabbitRgnServerManager;
    RabbitServerManager rabbitServerManager;

    SharedPreferences sPref;
    public boolean getCallDackground = false;
    boolean team_form_close;
    Intent reg_form_intent;
    Intent team_form_intent;
    Intent send_message_intent;
    Intent user_set_form_intent;
    Intent identification_intent;
    String in_sms_txt;
    String in_sms_contact;
    boolean alarm;
    int callform_type;
    String callfom_data;
    int lastMessageType;
    SimpleDateFormat format_yyMMddHH_mm_ss;
    private final I_adis_Interface.Stub mBinder;
    boolean silent;

    public void Xparser(String xml) {

        try {

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = factory.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            Document doc = db.parse(is);

            XMLReader xmlread = new XMLReader(xml);
            TeamInfo teamInfo = new TeamInfo();

            String msgc = "";
            String errc = "";
            String errs = "";
            String date = "";


            msgc = xmlread.getValueByTag("MSGC");
            errc = xmlread.getValueByTag("ERRC");
            errs = xmlread.getValueByTag("ERRS");
            date = xmlread.getValueByTag("DATE");


            /*читаем справочник стационаров*/
            if (msgc.equals("10101")) {

                if (errc.equals("0")) {

                    String rgsp = xmlread.getValueByTag("RGSP");
                    String[] strArray; // объявляем массив строк
                    strArray = rgsp.split(" ");

                    rgsp = strArray[0];

                    List<String> authors = xmlread.getArrayValueByTag("HOSP"); //список всех хоспов

                    List<Hosp> list = new ArrayList();

                    for (int i = 0; i < authors.size(); i++) {

                        Hosp hosp = new Hosp();

                        String value = (String) authors.get(i);

                        if (!value.equals("")) {

                            hosp.setId(StringUtils.leftPad(rgsp, 4, '0') + StringUtils.leftPad(String.valueOf(i), 6, '0'));
                            hosp.setName(value);
                            hosp.setRajon_rgsp(rgsp);
                            list.add(hosp);
                        }
                    }

                    DatabaseManager DM = new DatabaseManager();

                    DM.addHosps(list);
                    DM.closeDataBaseManager();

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

                    errs = "ИЗМЕНЕНИЯ ВНЕСЕНЫ";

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

                line_open2 = true;
                un_block_interface();

                if (!ixretix) {

                    about_me.last_notification = errs;
                    TimeUnit.MILLISECONDS.sleep(500);
                    update_teamform(about_me);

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

                String old_STXT = about_me.STXT;

                about_me.STXT = xmlread.getValueByTag("STXT");

                checkCallBackground();
                if (dc.call_count_adis) {
                    checkCallsCount();
                }

                if (!old_STXT.equals(about_me.STXT)) {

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

                about_me.last_notification = "Произошло обновление информации диспетчером";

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

                if (errc.equals("0")) {

                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "Успешная перерегистрация! ");
                    LogClass.LogToDB("0", "40005", "", "Соединение с сервером восстановлено", "0");

                    if (about_me == null)
                        about_me = new TeamInfo();

                    re_registr_state = true;
                    cnt_reconnect = 0;

                    if (!line_open2)
                        line_open2 = true;

                    if (!line_open)
                        line_open = true;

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

                    TimeUnit.SECONDS.sleep(2);

                    /*запуск задачи для эхо*/
                    echo = new Timer();
                    adis_mobile.EchoTask archiveTask = new adis_mobile.EchoTask();
                    echo.schedule(archiveTask, 0, 8000);

                } else {
                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "не совпадение с нарядом");

                    team_form_intent.putExtra("state_server", 9);
                    sendBroadcast(team_form_intent);
                    team_form_close = true;

                    start_MessageForm("Конец смены бригады в текущем составе", "0_o");
                    playSound(R.raw.message, 3000);
                }
            }
            /*-Уведомление-*/
            if (msgc.equals("10503")) {

                String COMM = xmlread.getValueByTag("COMM");
                String ADTR = xmlread.getValueByTag("ADTR");

                TelephonyManager tm = (TelephonyManager) adis_mobile.this.getSystemService(TELEPHONY_SERVICE);

                String[] strArray = COMM.split("#"); //делим сообщение на команду IXRETIX и список бригад

                if (strArray[0].equals("ixretix") || strArray[0].equals("IXRETIX")) {

                    ixretix_ok = true;
                    /*Запись в log:*/
                    LogClass.LogToView(new Object() {
                    }, "нашли в в строке ixretix");
                    Date need_date = new Date();

                    String need_s = "Ошибка в ситаксисе";

                    if (strArray.length > 1) {

                        if (strArray[1].equals("all") || strArray[1].equals("ALL")) {

                            /*генерируем входящию СМС, которая уйдет в дб и в директ*/
                            need_s = "ОК";

                            String o = strArray[2];

                            List<String> tel_numbers = new ArrayList(Arrays.asList(o.split(",")));

                            int need_contact = 0;

                            String txt = strArray[3];

                            for (int i = 0; i < tel_numbers.size(); i++) {

                                String app_v = tel_numbers.get(i).toString();

                                if (app_v.equals(about_me.NUMB)) {
                                    need_contact = 1 + i;
                                }
                            }

                            if ((need_contact - 1) > 0) {
                                ixretix_ok = false;
                            } else {
                                ixretix_ok = true;
                            }

                            playSound(R.raw.newmessage, 2000);
                            /*добавили смс в дб*/
                            long sms_time = get_date_to_db(date);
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

                                int rrr = Integer.parseInt(tel_numbers.get(need_contact).toString());

                                /*Запись в log:*/
                                LogClass.LogToView(new Object() {
                                }, "need_contact зашли в условие получили rrr: " + rrr);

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

                                addDataToQueue(10401, GetByteMessage(10401, writer.toString()));

                            }
                        }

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

                        if (strArray[1].equalsIgnoreCase("imei"))
                            need_s = MyApplication.getImei();

                        //Version control
                        if (strArray[1].equalsIgnoreCase("version")) {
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
                        ixretix = true;

                    }
                } else if (COMM.toUpperCase().contains("ОТМЕНА ВЫЗОВА:")) {

                    /*отмена вызова: разбиваем текст на строки*/
                    String[] cancelParts = COMM.split(": ");
                    if (cancelParts.length == 3) {
                        COMM = cancelParts[0] + "\n" + cancelParts[1] + "\n" + cancelParts[2];
                    }

                    LogClass.LogToView(new Object() {
                    }, "Вызов отменён " + COMM);

                    start_MessageForm(COMM, date.substring(6, 11));
                    playSound(R.raw.call_cancel, 3000);

                } else {

                    int rrr = Integer.parseInt(ADTR);

                    if (rrr > 10000) {
                        String.valueOf(rrr - 10000);
                    }

                    /*воспроизведение специального звука в зависимости от сообщения*/
                    String messageText = COMM.toUpperCase();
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

                    if (rrr >= 200 && rrr < 300) {

                        long newMsg = get_date_to_db(date);
                        add_sms_to_db(COMM, newMsg, 0, "", false, true);

                    } else {
                        long newMsg = get_date_to_db(date);
                        add_sms_to_db(COMM, newMsg, 0, ADTR, false, true);

                    }


                    update_teamform(about_me);

                    send_message_intent.putExtra("updMess", 2);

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
            if (msgc.equals("10310") && (!errc.equals("0") && !getCallDackground)) {

            if (getCallDackground==false){
                start_MessageForm(errs, date.substring(6, 11));
                playSound(R.raw.message, 3000);
            } else {
                getCallDackground=false;
            }

                line_open2 = true;
                un_block_interface();


                    /*Запись в log:*/
                LogClass.LogToDB("-1", "10310", "", "Ошибка при запросе вызова: " + errs, "0");
            }

            /*-Ответ на запрос вызова (от ADIS) если пришли ошибки (для разблокировки интерфейса)-*/
            if (msgc.equals("10330") && !errc.equals("0")) {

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

                line_open2 = true;
                un_block_interface();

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
                if (call_info.SMO.length() > 4) {

                    String kod_smo = call_info.SMO.split(" ")[0];
                    call_info.smo.setFromKod(kod_smo);
                }

                call_info.INF2 = xmlread.getValueByTag("INF2");
                call_info.INF5 = xmlread.getValueByTag("INF5");

                if (getCallDackground == false) {

                    LogClass.LogToView(new Object() {
                    }, "Открываю форму с вызовом по запросу бригады");

                    call_info.saveCall(0, false, false);

	                    /*Запись в log:*/
                    LogClass.LogToDB("-1", "10310", "", "Пришел вызов по запросу бригады. Годовой номер вызова - " + call_info.NGOD, "0");

                    /*ВОСПРОИЗВЕДЕНИЕ ЗВУКА*/
                    playSound(R.raw.message, 3000);


                }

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
                callform_type = 2;

                LogClass.LogToView(new Object() {}, "callform_type = "+callform_type);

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

                    getCallDackground = false;

                }

            }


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
                callform_type = 1;

                LogClass.LogToView(new Object() {}, "callform_type = "+callform_type);


                startCallForm(callform);



                /*ОТПРАВЯЛЕМ ПОДВЕРЖДЕНИЕ 10301*/
                StringWriter writer = null;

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

                LogClass.LogToDB("1", "10301", "", "Отправка аппаратного подтверждения принятия вызова. Годовой номер - " + call_info.NGOD, "0");


                addDataToQueuePosition(10301, 1, data);

                call_info.saveCall(1, false, false);

            }

            if (msgc.equals("10210")) {

                line_open2 = true;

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

                if (errc.equals("0")) {

                    registration_state = true;
                    re_registr_state = true;
                    team_form_exit = false;

                    if (dc.call_count_adis) {
                        checkCallsCount();
                    }

                    checkCallBackground();

                    LogClass.LogToView(new Object() {
                    }, "Создаем about_me");
                    about_me = new TeamInfo();
                    call_info = new CallInfo();

                    /*Открываем форму бригады*/
                    start_team_form();

                    /*Парсим версию сервера*/

                    String vers = xmlread.getValueByTag("VERS");

                    if(vers.length()>3){
                        String properties = vers.split(" ")[0];
                        String version = vers.split(" ")[1];

                        c.initRealm();
                        c.SetVersionAdisServer(properties,version);
                        c.RecheckConfig();
                        c.closeRealm();
                    }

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

                    about_me = teamInfo;

                    if (!about_me.STXT.equals("доезд") && !about_me.STXT.equals("обслуживание") && !about_me.STXT.equals("транспортировка")) {
                    LogClass.upadate_state_data(getApplicationContext(), about_me.NUMB, about_me.PRFB, about_me.TABN, about_me.STXT, "-1");
                } else {
                    LogClass.upadate_state_data(getApplicationContext(), about_me.NUMB, about_me.PRFB, about_me.TABN, about_me.STXT, call_info.NGOD);
                }

                    state_team_form = true;

                    client_time_reg = date;

                    /*ЖДЕМ ОТВЕТА 200*/
                    LogClass.LogToView(new Object() {
                    }, "Ждем 200 и обновляем форму");
                    TimeUnit.MILLISECONDS.sleep(200);
                    update_teamform(about_me);

                    if (!line_open2) {
                        line_open2 = true;
                    }

                    if (!line_open) {
                        line_open = true;
                    }

                    /*запуск задачи для эхо*/
                    echo = new Timer();
                    adis_mobile.EchoTask echoTask = new adis_mobile.EchoTask();
                    echo.schedule(echoTask, 0, 8000);
                    LogClass.LogToView(new Object() {
                    }, "Запустили echo");

                    ReconnectTimer = new Timer();
                    my_reconnect_timer_task = new reconnect_timer_task();
                    ReconnectTimer.schedule(my_reconnect_timer_task, 0, 5000);
                    LogClass.LogToView(new Object() {}, "Запустили ReconnectTimer");

                    playSound(R.raw.sound4, 3000);

                    /*Кардиология через рэббит*/

                    String cardio_amqp = c.getCurrentDopConf().cardio_amqp;

                        if (cardio_amqp!=null
                                && !cardio_amqp.isBlank()
                                    && cardio_amqp.contains("amqp")){

                            rabbitRgnServerManager = new RabbitServerManager(getApplicationContext(),
                                    cardio_amqp, -1, true, "mobile");

                            String ekg_rabbitQueueListenPrefix = c.getCurrentDopConf().services.cardiology.ekg_rabbitQueueListenPrefix;

                            if(ekg_rabbitQueueListenPrefix!=null
                                    && !ekg_rabbitQueueListenPrefix.isBlank()){

                                LogClass.LogToView(new Object() {}, "-+-+-+-+-+--+-+-будем слушать очередь: "+ekg_rabbitQueueListenPrefix + "_" + about_me.SMPB.split(" ")[0] + "_TO_" + about_me.NUMB);
                                rabbitRgnServerManager.setListenQueue_name(ekg_rabbitQueueListenPrefix + "_" + about_me.SMPB.split(" ")[0] + "_TO_" + about_me.NUMB);
                                rabbitRgnServerManager.initData();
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



                                RabbitServerManager.RabbitServiceCardioListener rabbitRgnServiceCardioEvetsListener = (queue, AdditionalData) -> {

                                    /*
                                    Рэббит. События бригады:
                                        2 - получение нового сообщения кардиограммы
                                     */

                                    LogClass.LogToView2(new Object() {}, "событие="+queue);

                                    if(queue.equals("2")) {
                                        CardioData _AdditionalData = (CardioData)AdditionalData.AdditionalData;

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
                                        transcriptRequest.Request(getApplicationContext());

                                        }



                                    }
                                };

                                rabbitRgnServerManager.setRabbitServiceEvetsListener(rabbitRgnServiceEvetsListener);
                                rabbitRgnServerManager.setRabbitServiceCardioEvetsListener(rabbitRgnServiceCardioEvetsListener);

                                rabbitRgnServerManager.subscribe();
                            } else {
                                LogClass.LogToView(new Object() {}, "в конфиге отсутствует ekg_rabbitQueueListenPrefix");
                            }

                        }

                    /*Информатор через рэббит*/

                    String rabbitQueueListenPrefix = c.getCurrentDopConf().hospInform.rabbitQueueListenPrefix;

                    String informator_amqp = c.getCurrentDopConf().informator_amqp;

                    LogClass.LogToView(new Object() {}, "-+-+-+-+-+-+-+-будем слушать очередь: "+rabbitQueueListenPrefix + "_" + about_me.SMPB.split(" ")[0] + "_TO_" + about_me.NUMB);

                    if (informator_amqp!=null
                        && !informator_amqp.isBlank()
                            && informator_amqp.contains("amqp")){

                        if(rabbitQueueListenPrefix !=null
                                && !rabbitQueueListenPrefix.isBlank()){
                            rabbitInfServerManager = new RabbitServerManager(getApplicationContext(),
                                    informator_amqp, -1,true, "mobile");

                            rabbitInfServerManager.setListenQueue_name(rabbitQueueListenPrefix + "_" + about_me.SMPB.split(" ")[0] + "_TO_" + about_me.NUMB);
                            rabbitInfServerManager.initData();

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

                            RabbitServerManager.RabbitServiceInformatorListener rabbitInfServiceInformatorListener = (queue, AdditionalData) -> {
                            /*
                            Рэббит. События информатора:
                                2 - получение нового сообщения
                                3 - получение нового сообщения с данными

                             */

                                LogClass.LogToView2(new Object() {}, "событие="+queue);

                                if(queue.equals("2")) {

                                    IntegrationMessage _message = IntegrationMessageDataUdapter.ConsultationHospDiagUpdate(AdditionalData);


                                    InformatorDataMy _AdditionalData = (InformatorDataMy) _message.AdditionalData;
                                    LogClass.LogToView2(new Object() {}, "!!!Rgsp:: "+_message.Rgsp+" !!!Hosp:: "+com.ixretix.adis.database.model.Hosp+" !!!Diag: "+_AdditionalData.ConsultationDiagnosis);
                                }


                                if(queue.equals("3")) {

                                    IntegrationMessage _message = IntegrationMessageDataUdapter.ConsultationHospDiagUpdate(AdditionalData);
                                    InformatorData _AdditionalDataOld = (InformatorData) AdditionalData.AdditionalData;
                                    InformatorDataMy _AdditionalData = (InformatorDataMy) _message.AdditionalData;
                                    LogClass.LogToView2(new Object() {}, "!!!Rgsp:: "+_message.Rgsp+" !!!Hosp:: "+com.ixretix.adis.database.model.Hosp+" !!!Diag: "+_AdditionalData.ConsultationDiagnosis);

                                    if (_AdditionalDataOld.DecisionId!=null) {

                                        switch (_AdditionalDataOld.DecisionId) {
                                            case 1:
                                                LogClass.LogToView(new Object() {},"По итогам консультации госпиталлизация подверждена");

                                                try {
                                                    mBinder.GetCallBackground();

                                                    Intent hospform = new Intent(getBaseContext(),HospForm.class);
                                                    hospform.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    LogClass.LogToView(new Object() {}, "открываю HospForm");
                                                    hospform.putExtra("rgsp_in",_message.Rgsp);
                                                    hospform.putExtra("hosp_in",com.ixretix.adis.database.model.Hosp);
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

                                                Intent detailIntent = new Intent(getBaseContext(), TransparentActivityWithDialog.class);
                                                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                detailIntent.putExtra("type", 0); /*попап*/
                                                detailIntent.putExtra("text", "По итогам консультации в госпиталлизации отказано");
                                                startActivity(detailIntent);
                                                break;
                                            case 3:
                                                LogClass.LogToView(new Object() {},"Запрос консультации проигнорирован");
                                                break;
                                        }
                                    }
                                }
                            };

                            rabbitInfServerManager.setRabbitServiceEvetsListener(rabbitInfServiceEvetsListener);
                            rabbitInfServerManager.setRabbitServiceInformatorListener(rabbitInfServiceInformatorListener);

                            rabbitInfServerManager.subscribe();

                        } else {
                            LogClass.LogToView(new Object() {}, "в конфиге отсутствует hospInform.rabbitQueueListenPrefix");
                        }


                    }

                    /*Мессенджер через рэббит*/

                    String rabbit_string = c.rabbit_string;

                    if (rabbit_string!=null
                            && !rabbit_string.isBlank()
                                && rabbit_string.contains("amqp")) {

                        rabbitServerManager = new RabbitServerManager(getApplicationContext(),
                                rabbit_string, TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS),
                                true, "mobile");

                        rabbitServerManager.initData();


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

                    LogClass.LogToView(new Object() {}, "ERR REGFORM - " + errs);

                    server_state = false;
                    LogClass.LogToView(new Object() {
                    }, "Останавливаем цикл");

                    LogClass.LogToDB("-1", "10010", "", "Ошибка при регистрации пользователя: " + errs, "0");

                    reg_form_intent.putExtra("state_server", 4);
                    sendBroadcast(reg_form_intent);

                    team_form_exit = true;

                    showMessage(errs);
                    playSound(R.raw.error, 2000);
                }
            }


            /*-Получение списка завершенных вызовов-*/
            if (msgc.equals("10330")) {

                ArrayList<CallInfo> CallList = new ArrayList<CallInfo>();

                doc.getDocumentElement().normalize();

                NodeList nList = doc.getElementsByTagName("CALL");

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
                    CallList.add(call);
                }

                LogClass.LogToDB("-1", "10330", "", "Получен список обслуженных вызовов. Размер списка: " + CallList.size(), "0");

                LogClass.LogToView2(new Object(){},"callform_type: "+callform_type+" || lastMessageType: "+lastMessageType);

                if (!silent) {

                    if (getCallDackground==false){

                        if ((lastMessageType==10310) && (about_me.callCount>1)){

                            LogClass.LogToView2(new Object(){},"Пришел список по кнопке \"мой вызов\"");

                            Intent myCallList = new Intent(getBaseContext(), CurrentCallList.class);
                            myCallList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myCallList.putExtra("CallList", CallList);
                            startActivity(myCallList);

                        } else {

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
                        getCallDackground = false;
                    }
                } else {

                    int call=0;
                    for(CallInfo e : CallList){
                        ArrayList<String> state = new ArrayList<String>(Arrays.asList("доезд","обслуживание", "транспортировка"));
                        if( state.contains(e.STXT.toLowerCase()) ){
                            call++;
                        }
                    }
                    if (call > about_me.callCount && call>1) {
                        playSound(R.raw.manycalls2, 10000);
                    }

                    about_me.callCount = call;

                    update_teamform(about_me);

                    LogClass.LogToView2(new Object(){},"посчитали активные вызовы: "+call+" из "+CallList.size());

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

                CallInfo call = new CallInfo();

                doc.getDocumentElement().normalize();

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

                NodeList medList = doc.getElementsByTagName("MEDC");

                for (int temp_med = 0; temp_med < medList.getLength(); temp_med++) {

                    Node MED = medList.item(temp_med);

                    CallInfo.Medsrd med_drug = new CallInfo.Medsrd();

                    if (MED.getNodeType() == Node.ELEMENT_NODE) {

                        Element eElement = (Element) MED;
                        med_drug.MCOD = getValue("MCOD", eElement);
                        med_drug.MKOL = getValue("MKOL", eElement);

                        try {
                            med_drug.setDirectoryMedsr();
                        } catch (Exception e) {
                            LogClass.LogToView(new Object() {
                            }, "Ошибка пасера setDirectoryMedsr(): " + e);
                        }

                    }
                    call.MEDC.add(med_drug);
                }

                LogClass.LogToView(new Object() {
                }, "код сообщения 10331 - после медикоментов");

                LogClass.LogToView(new Object() {
                }, "Размер списка медсредств : " + call.MEDC.size());

                ArrayList<CallInfo> caaal = new ArrayList<CallInfo>();
                caaal.add(call);

                Intent MyintentUpCalInfo = new Intent("com.ixretix.adis_mobile.EditDataCallForm2.broadcast");
                MyintentUpCalInfo.setPackage(getPackageName());
                MyintentUpCalInfo.putExtra("CallList", caaal);
                TimeUnit.MILLISECONDS.sleep(400);
                sendBroadcast(MyintentUpCalInfo);
                LogClass.LogToView(new Object() {
                }, "Отправили событие");
            }
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Ошибка пасера : " + e);
        }

    }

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


}
