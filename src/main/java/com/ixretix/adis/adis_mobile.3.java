package com.ixretix.adis;

import android.app.Service;
import android.os.RemoteException;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.xmlpull.v1.XmlSerializer;

public class adis_mobile extends Service {
    static TeamInfo about_me;
    Timer echo;
    public boolean getCallDackground = false;
    SimpleDateFormat format_yyMMddHH_mm_ss;
    List<QueueItem> messageQueue;

    class EchoTask extends TimerTask {

        @Override
        public void run() {
            // Only while server_state is set; each tick starts a fresh thread so a slow EchoSener
            // never holds up the timer thread, and t always points to the latest one.
            if(server_state){
                t = new Thread(new Runnable() {
                    public void run() {
                        EchoSener();
                    }
                });
                t.start();
            }

        }

    }

    public void StartEcho(){
        try {
            // A cancelled Timer cannot be scheduled again, so it is cancelled and replaced. On the
            // first call echo may still be null, and that exception is only logged.
            echo.cancel();
        }catch (Exception ex){
            LogClass.LogToView(new Object() {}, "ошибка при остановке тймера echo: " + ex);
        }
        LogClass.LogToView(new Object() {}, "StartEcho() Запускаю тймер echo: ");
        echo = new Timer();
        EchoTask task = new EchoTask();
        // First echo runs at once, then every 8000 ms.
        echo.schedule(task, 0,8000);
    }

    /**
     * запрос вызова в фоне
     */
    public void checkCallBackground() {
        LogClass.LogToView(new Object() {
        }, "Запрос вызова в фоне.");
        try {
            XmlSerializer serializer = Xml.newSerializer();
            StringWriter writer = new StringWriter();

            serializer.setOutput(writer);
            serializer.startTag("", "MSG_MOBILE");
            // Flush before writing to the underlying writer, otherwise the serializer's buffered
            // markup would land after the line separator.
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
            addDataToQueue(10310, GetByteMessage(10310, writer.toString()));
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Запрос вызова в фоне. Ошибка: " + e);
        }
        // Set even when building the request failed.
        getCallDackground = true;
    }

    public void SendMessageToAdis(String comm) throws RemoteException {
        // формируем сообщение о тревоге и кладем в очередь
        Date dt = new Date();
        String time_ss_ = format_yyMMddHH_mm_ss.format(dt);

        // INF1 and ADTR are always sent empty.
        String IMEI = "";
        String Battery = "";

        OutputStream writer = null;
        try {
            XmlSerializer serializer = Xml.newSerializer();
            writer = new ByteArrayOutputStream();
            serializer.setOutput (writer, "UTF-8" );

            serializer.startTag("", "MSG_MOBILE");

            // Same flush-then-separator order as in checkCallBackground, so each tag sits on its
            // own line.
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
        // Records the enqueue time in milliseconds.
        item.dtInit = new Date().getTime();
        messageQueue.add(item);
    }

}
