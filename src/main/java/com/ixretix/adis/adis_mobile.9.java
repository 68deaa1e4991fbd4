package com.ixretix.adis;

import android.app.Service;
import android.content.Intent;
import com.ixretix.adis.Call.CallInfo;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;

public class adis_mobile extends Service {

    List<QueueItem> messageQueue;
    public static boolean server_state;//признак соединения с сервером
    public static boolean registration_state;
    public static boolean restart_state;

    public static boolean line_open2 = true;

    //class for processing the message queue
    class QueueTask extends TimerTask {
        @Override
        public void run() {
            // Only the head item is looked at per tick, so one item is handled per timer period.
            if(messageQueue.size()>0) {//if there is a message in the queue to be sent
                // Items of either route are handled only while connected, or while not yet
                // registered.
                if (server_state || !registration_state) {//and is there a network connection
                    QueueItem queueItem = messageQueue.get(0);//get the first element
                    if (queueItem != null) {

                        if (queueItem.isInput()) {//if the message to be entered into the interface
                            //do the sorting here
                            if (queueItem.type.equals("head")) {//if this is a heading
                                parsHeader(queueItem.getData());
                            } else {
                                try {
                                    parsData(queueItem.getData(),queueItem.type);
                                } catch (Exception e) {
                                    LogClass.LogToView(new Object() {},"ошибка при разборе данных. " + e );
                                }
                            }
                        } else {//if the message is to be sent over the network

                            // Outgoing items carry a numeric packet type in the type field.
                            int typeP = Integer.parseInt(queueItem.type);
                            if (typeP==10401) {
                                // The current time in milliseconds serves as the stored SMS id.
                                long message_date_id = Calendar.getInstance().getTime().getTime();
                                add_sms_to_db(in_sms_txt, message_date_id, 1, in_sms_contact, true,false);
                            }
                            // These packet types block the interface and clear line_open2 before
                            // sending.
                            if (typeP==10210 || typeP==10201 || typeP==10401 || typeP==10310) {
                                block_interface();
                                line_open2 = false;
                            }
                            if(server_state) {
                                try {
                                    SendDataToServer(queueItem.type, queueItem.getData());
                                } catch (Exception e) {
                                    LogClass.LogToView(new Object() {
                                    }, "Ошибка в SendDataToNetwork: " + e);
                                    e.printStackTrace();
                                }
                            }
                            else {
                                LogClass.LogToView(new Object() {
                                }, "server_state в SendDataToNetwork: " + server_state);
                                // Without a connection the item is not sent and the team form is
                                // told state_server 0.
                                team_form_intent.putExtra("state_server", 0);
                                sendBroadcast(team_form_intent);
                            }
                        }
                    }
                }
                if(!server_state)
                {
                    restart_state =false;
                }
                // The head is removed on every tick with a non-empty queue, whether or not it was
                // handled or sent.
                messageQueue.remove(0);

            }
        }
    }//QueueTask

    class MyTimerTask extends TimerTask {//класс для принудительного обновения игрового поля
        @Override
        public void run() {
            update_teamform(about_me);
            update_ViewCallForm(call_info);
        }
    }

    class EchoTask extends TimerTask {//Отправка эхо
        @Override
        public void run() {
            if (server_state){
            // A new thread is started per echo while connected; t keeps only the latest one.
            t = new Thread(new Runnable() {
                @Override
                public void run() {
                    EchoSener();
                }
            });
            t.start();}
        }
    }

    static TeamInfo about_me;
    int type;
    Thread t;


    CallInfo call_info;
    String in_sms_txt;
    String in_sms_contact;
    Intent team_form_intent;

    class QueueItem {
        String type ="";
        byte[] data;
        int route;
        int ttl = 300;//параметр времени жизни сообщения в очереди
        long dtInit = 0;//параметр для начала отчета времени жизни

        /**
         * Sets the start of the lifetime count to the creation time.
         */
        public QueueItem(byte[] data, int route, String type) {
            this.data =data;
            this.route =route;
            this.type =type;
            dtInit = System.currentTimeMillis();
        }

        public QueueItem(byte[] data, int route, int ttl) {
            this.data =data;
            this.route =route;
            this.ttl =ttl;
            dtInit = System.currentTimeMillis();
        }

        public boolean isInput() {
            // Route 0 means the data is parsed into the interface; any other route sends it to the
            // server.
            if (this.route == 0) {
                return true;
            } else {
                return false;
            }
        }

        public int howMinPass(long tsTmp) {
            // Integer division truncates: 150000 ms gives 2 minutes.
            return (int) (tsTmp - dtInit) / 1000 / 60;
        }
        public int howHourPass(long tsTmp) { return (int) (tsTmp - dtInit) / 1000 / 60 / 60;  }
        public byte[] getData() {
            return this.data;
        }

        public void reduceTTL() {
            // TTL stops at zero and never goes negative.
            if (this.ttl > 0) {
                this.ttl--;
            }
        }

    }
}
