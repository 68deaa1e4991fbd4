/*
 * Links the device to a RabbitMQ broker in both directions: sendRabbit publishes byte payloads
 * through a short-lived background connection, and subscribe runs a thread that holds a consumer
 * on the device's own queue and reconnects after failures. Queue names come from region, SSMP and
 * team ids plus prefixes, so prefix or queue setters must run before initData, and initData must
 * run before sendRabbit or subscribe. Each delivery goes to parsRabbitMessage, which takes either
 * a binary frame (marker bytes, type, meta size, JSON meta) or plain JSON text (integration
 * messages carrying SystemCode, or older cardio messages carrying callYearId). Parsed results fan
 * out to local broadcasts, rows in the message database, EventBus posts, the registered listener
 * callbacks and notification sounds. destroy stops the subscriber thread, and unSubscribe cancels
 * the consumer and closes the listening channel and connection.
 */
package com.ixretix.adis.Tools;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.QueueingConsumer;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.EnumCardioStatus;
import com.ixretix.adis.Integration.Informator2.EnumConsultationStatus;
import com.ixretix.adis.Integration.Informator2.EnumHospitalStatus;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorData;
import com.ixretix.adis.Integration.Informator2.IntegrationDataReader;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.License;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Messages.EventRabbitToFragment;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Messages;
import com.ixretix.adis.util.Utils;

import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RabbitServerManager {

    /**
     * Replaced with a new factory on every connect attempt of the subscriber loop.
     */
    ConnectionFactory factory;
    /**
     * Written by the subscriber thread on each successful connect and read by unSubscribe and the
     * reconnect branch, so it always refers to the latest attempt.
     */
    Connection connection_listen;
    Channel channel_listen;
    /**
     * Buffers deliveries for the blocking nextDelivery call in the subscriber loop; recreated with
     * each new channel.
     */
    QueueingConsumer consumer;
    Thread subscribeThread;
    /**
     * Receives the result code of each send; onPostExecute calls it without a null check, so it
     * must be set before the first send finishes.
     */
    RabbitSendEvetsListener listener;
    /**
     * Receives the toast text and status image produced by both eventForToast overloads; these are
     * dropped while it is null.
     */
    RabbitServiceEvetsListener listener2;
    RabbitServiceCardioListener rabbitServiceCardioListener;
    RabbitServiceInformatorListener rabbitServiceInformatorListener;
    /**
     * Shared settings built by initData: the URI and both queue names. sendRabbit copies from it
     * and subscribe reads it directly.
     */
    SendingData sendingData;

    /**
     * Region, SSMP and team ids are filled once by the constructor and become parts of the derived
     * queue names.
     */
    String region_id="";
    String ssmp_id="";
    String team_id="";
    /**
     * Overwritten by subscribe with the listening queue name before the thread starts, so the
     * initial value is never used for a connection.
     */
    String in_queue="qq";
    /**
     * The quoted 'Z' is matched as a literal character, not as a zone, so "2020-01-02 03:04:05Z"
     * is parsed in the device's default time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss'Z'");
    String outMessagePrefix="msg_from_";
    String inMessagePrefix="msg_to_";
    /**
     * An empty value makes initData derive the name from the prefixes and ids; a non-empty one is
     * used as given.
     */
    String listenQueue_name="";
    String serverQueue_name="";
    /**
     * Per-message AMQP expiration in milliseconds, given as a string as the protocol property
     * requires; the default of 60000 drops an unconsumed message after one minute.
     */
    String expiration="60000";
    String exchanges="mobile";
    /**
     * Only a positive value adds an x-message-ttl argument when a queue is declared; -1 declares
     * it with no arguments.
     */
    long ttl=-1;
    /**
     * Passed as the durable flag of both queue declarations. The sending and listening sides must
     * agree, because the broker refuses to redeclare an existing queue with different properties.
     */
    boolean durable=true;
    /**
     * Consumer tag returned by basicConsume; unSubscribe needs it to cancel the consumer.
     */
    String tag3=null;

    /**
     * parsRabbitMessage handles a framed message only when its type is in this list; any other
     * type is logged and then ignored.
     */
    int[] types={10, 11, 12, 26, 28, 60, 65, 76, 180}; // данные о приймших типах сообщений, которые возможно получат на устройстве

    /**
     * The four intents are created only by the five-argument constructor. Each is reused for every
     * broadcast, so extras from earlier messages stay on it.
     */
    Intent send_message_new_intent;
    String amqp;
    MediaPlayer player_new_message;
    MediaPlayer playerServiceMessage;
    LocalBroadcastManager lbm;
    Intent intent_IdentificationForm;
    Intent intent_IdentificationForm_FHIR;
    Intent intent_EditDataCallForm;
    WindowTools wt;


    /**
     * Keeps the defaults: no queue TTL, durable queues and the "mobile" exchange. Reads the team
     * number through adis_mobile.getTeam(), so a team must already be set when this runs.
     */
    public RabbitServerManager(Context context, String amqp) {
        this.amqp=amqp;
        player_new_message = MediaPlayer.create(context, R.raw.newmessage);
        playerServiceMessage = MediaPlayer.create(context, R.raw.servicemessage);
        License lic= new License(context);
        lbm = LocalBroadcastManager.getInstance(context);
        wt=new WindowTools(context); // для всплывающих окошек

        region_id = MyApplication.getRabbitRegion();
        ssmp_id = lic.SSMP_ID;
        team_id = adis_mobile.getTeam().NUMB;

    }


    /**
     * Same setup as the short constructor, but it also takes the queue TTL, durability and
     * exchange name, and builds the broadcast intents that parsRabbitMessage uses.
     */
    public RabbitServerManager(Context context, String amqp, long ttl,  boolean durable, String exchanges) {
        this.ttl=ttl;
        this.durable = durable;
        player_new_message = MediaPlayer.create(context, R.raw.newmessage);
        playerServiceMessage = MediaPlayer.create(context, R.raw.servicemessage);

        this.amqp=amqp;
        this.exchanges=exchanges;

        License lic= new License(context);
        lbm = LocalBroadcastManager.getInstance(context);
        wt=new WindowTools(context); // для всплывающих окошек

        region_id = MyApplication.getRabbitRegion();
        ssmp_id = lic.SSMP_ID;
        team_id = adis_mobile.getTeam().NUMB;

        intent_EditDataCallForm=new Intent("EditDataCallForm");
        intent_IdentificationForm=new Intent("IdentificationForm");
        intent_IdentificationForm_FHIR=new Intent("IdentificationForm_FHIR");

        send_message_new_intent = new Intent("com.ixretix.adis_mobile.send_message_form_new.broadcast");

        // классы получатели заточены под то, что определённые объекты объединены в пакет
        intent_EditDataCallForm.setPackage(context.getPackageName());
        // Setting the package keeps each intent inside this application instead of going to any
        // matching receiver.
        intent_IdentificationForm.setPackage(context.getPackageName());
        intent_IdentificationForm_FHIR.setPackage(context.getPackageName());
        send_message_new_intent.setPackage(context.getPackageName());

    }

    public void setRabbitServiceInformatorListener(RabbitServiceInformatorListener rabbitServiceInformatorListener) {
        this.rabbitServiceInformatorListener = rabbitServiceInformatorListener;
    }

    /**
     * Builds the shared SendingData from the current fields. For example, with region "77", SSMP
     * "5", team "12" and default prefixes, the send queue is "msg_from_77_5_all" and the listening
     * queue is "msg_to_77_5_12".
     */
    public void initData() {
        sendingData=new SendingData(amqp);
        // The empty check lets an explicit name from setServerQueue_name or initDefQueue win over
        // the derived one.
        if (serverQueue_name.equals("")) {
            sendingData.setQueue_name(outMessagePrefix + region_id + "_" + ssmp_id + "_all");
        } else {
            sendingData.setQueue_name(serverQueue_name);
        }
        if (listenQueue_name.equals("")) {
            sendingData.setListenning_queue_name(inMessagePrefix + region_id + "_" + ssmp_id + "_" + team_id);
        } else {
            sendingData.setListenning_queue_name(listenQueue_name);
        }
    }


    /**
     * Fixes both queue names using the prefixes as they are now. A later prefix change no longer
     * affects initData, because these names are then non-empty.
     */
    public void initDefQueue() {
        serverQueue_name = outMessagePrefix + region_id + "_" + ssmp_id + "_all";
        listenQueue_name = inMessagePrefix + region_id + "_" + ssmp_id + "_" + team_id;
    }


    /**
     * Only affects names derived later by initData or initDefQueue; names already built keep the
     * old prefix.
     */
    public void setOutMessagePrefix(String outMessagePrefix) {
        this.outMessagePrefix = outMessagePrefix;
    }

    public void setInMessagePrefix(String inMessagePrefix) {
        this.inMessagePrefix = inMessagePrefix;
    }

    /**
     * Setting an empty string brings back the derived default the next time initData runs.
     */
    public void setServerQueue_name(String serverQueue_name) {
        this.serverQueue_name = serverQueue_name;
    }

    public void setListenQueue_name(String listenQueue_name) {
        this.listenQueue_name = listenQueue_name;
    }

    /**
     * Read by each RabbitSender when it publishes, so a change affects every later send.
     */
    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * Requires initData to have run. Each call hands the background task its own SendingData,
     * with the queue name and connection string taken from the shared one.
     */
    public void sendRabbit(byte[] source_data) { // изготавливем данные композитного класса для отправки в другой поток
        // AsyncTask.execute runs tasks one after another on the serial executor, so sends go out
        // in call order and each waits for the one before it.
        new RabbitSender().execute(new SendingData(source_data, sendingData.queue_name, sendingData.ampq_source));
    }

    public void setRabbitSendEvetsListener(RabbitSendEvetsListener listener) {
        this.listener = listener;
    }

    public void setRabbitServiceEvetsListener(RabbitServiceEvetsListener listener2) {
        this.listener2 = listener2;
    }

    /**
     * statusImage is two bytes: 255,255 in the default case and 170,170 for hospital status codes
     * 4, 5 and 6 in eventForToast.
     */
    public interface RabbitServiceEvetsListener{
        void onEvent(String event, byte[] statusImage);
    }

    public void setRabbitServiceCardioEvetsListener(RabbitServiceCardioListener listener) {
        this.rabbitServiceCardioListener = listener;
    }

    /**
     * Called with "2" from the integration path when a cardio message has MessageType 2.
     */
    public interface RabbitServiceCardioListener{
        void onEvent(String event, IntegrationMessage integrationMessage);
    }

    /**
     * Called with "2" for informator messages of any type except 3, and with "3" for type 3 after
     * its toasts have been raised.
     */
    public interface RabbitServiceInformatorListener{
        void onEvent(String event, IntegrationMessage integrationMessage);
    }

    /**
     * The error argument is 101 when a publish completed and 69 when any step threw.
     */
    public interface RabbitSendEvetsListener{
        void onEvent(String event,  int error);
    }


    /**
     * Used two ways: one shared instance holds the URI and both queue names, and a fresh instance
     * per send also carries the payload.
     */
    public class SendingData{
        public byte[] data_source;
        public String queue_name="";
        public String listenning_queue_name="";
        public String ampq_source;

        /**
         * Only the URI is set here; the queue names stay empty until initData calls the setters.
         */
        SendingData(String ampq_source){
            this.ampq_source=ampq_source;
        }

        SendingData(byte[] data_source, String queue_name, String ampq_source) {
            this.data_source = data_source;
            this.queue_name = queue_name;
            this.ampq_source = ampq_source;
        }

        public void setQueue_name(String queue_name) {
            this.queue_name = queue_name;
            LogClass.LogToView(new Object() {
            }, "queue_name = " + queue_name);
        }

        public void setListenning_queue_name(String listenning_queue_name) {
            this.listenning_queue_name = listenning_queue_name;
            LogClass.LogToView(new Object() {
            }, "listenning_queue_name = " + listenning_queue_name);
        }

    }


    /**
     * Each execution opens its own connection, declares the queue and exchange, binds them,
     * publishes one message and closes the connection, so sends share no connection state.
     */
    private class RabbitSender extends AsyncTask<SendingData, Void, Integer> {
        String result;

        @Override
        protected Integer doInBackground(SendingData... sendingData) {
            // Stays 101 unless an exception is thrown, in which case the catch sets it to 69.
            int result = 101;
            String queue_name = sendingData[0].queue_name;
            ConnectionFactory factory = new ConnectionFactory();
            Connection connection = null;

            try {
                // A malformed URI throws here and is reported as 69 like any other failure.
                factory.setUri(sendingData[0].ampq_source);
                factory.setConnectionTimeout(10000);
                connection = factory.newConnection();
                Channel channel = connection.createChannel();
                Map<String, Object> args = new HashMap<String, Object>();
                // The queue arguments match the ones subscribe uses, because the broker rejects a
                // redeclaration whose x-message-ttl differs from the existing queue.
                if (ttl > 0) {
                    args.put("x-message-ttl", ttl);
                    channel.queueDeclare(queue_name, durable, false, false, args);
                } else {
                    channel.queueDeclare(queue_name, durable, false, false, null);
                }
                // "mobile" is the exchange subscribe declares as topic (adis_mobile's listeners);
                // the broker refuses it under another type, so a send keeps topic for it. The
                // other exchanges, such as "/", are only sent to and stay direct.
                channel.exchangeDeclare(exchanges, exchanges.equals("mobile") ? "topic" : "direct", true);

                // The queue name is also the routing key, so the publish below reaches this queue
                // through the exchange.
                channel.queueBind(queue_name, exchanges, queue_name);
                AMQP.BasicProperties props = new AMQP.BasicProperties.Builder()
                        .expiration(expiration).build();
                channel.basicPublish(exchanges, queue_name, props, sendingData[0].data_source);
                // On success both are closed here; if an earlier step throws, the finally block
                // closes the connection instead.
                channel.close();
                connection.close();
            } catch (Exception e) {
                result = 69;
                LogClass.LogToView(new Object() {
                }, "Rabbitmq1 problem: " + e);
                e.printStackTrace();
            } finally {
                // The isOpen check skips a second close after the normal path has already closed
                // it.
                if (connection != null && connection.isOpen()) {
                    try {
                        connection.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return result;
        }


        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the main thread, so the listener may update the UI.
            super.onPostExecute(result);

            listener.onEvent("rabbit_result", result);
        }
    }



    /**
     * Needs initData first. Starts one thread whose outer loop connects, consumes until something
     * fails, closes the connection, waits 5 seconds and tries again. Only an interrupt ends the
     * loop.
     */
    public void subscribe()
    {
        // Taken once here, so a later initData does not change the queue of a running
        // subscription.
        in_queue = sendingData.listenning_queue_name;
        subscribeThread=new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        /**reassigning variables and connecting every time if the one has been broken*/
                        factory = new ConnectionFactory();
                        // пароль из строки подключения в лог не выводится
                        LogClass.LogToView(new Object() {}, " строка подключения: ["+String.valueOf(sendingData.ampq_source).replaceAll(":[^:@/]*@", ":***@")+"]");
                        factory.setConnectionTimeout(10000);
                        factory.setUri(sendingData.ampq_source);

                        connection_listen = factory.newConnection();
                        channel_listen = connection_listen.createChannel();
                        // Declaration arguments match RabbitSender's, so sending and listening
                        // agree on the queue's TTL and durability.
                        if (ttl>0) {
                            Map<String, Object> args = new HashMap<String, Object>();
                            args.put("x-message-ttl", ttl);
                            channel_listen.queueDeclare(in_queue, durable, false, false, args );
                        } else {
                            channel_listen.queueDeclare(in_queue, durable, false, false, null);
                        }
                        // Declared durable, as RabbitSender does, so both sides can declare the
                        // exchange without a conflict.
                        channel_listen.exchangeDeclare(exchanges, "topic", true);
                        channel_listen.queueBind(in_queue, exchanges, in_queue);

                        consumer = new QueueingConsumer(channel_listen);
                        // autoAck is false, so each delivery is acknowledged by hand in the loop
                        // below.
                        tag3 = channel_listen.basicConsume(in_queue, false, consumer);

                        while (true) {
                            // Blocks until a message arrives. An interrupt from destroy makes it
                            // throw InterruptedException, and closing or cancelling the channel
                            // makes it throw an exception that leads to the reconnect branch.
                            QueueingConsumer.Delivery delivery = consumer.nextDelivery();
                            byte[] message = delivery.getBody();
                            long deliveryTag = delivery.getEnvelope().getDeliveryTag();

                            // Delivery tags start at 1 on a channel, so this passes for every real
                            // delivery. multiple=true also acknowledges any earlier tag still
                            // pending.
                            if (deliveryTag>0) {
                                // The ack comes before parsing, so a message that fails to parse
                                // is not redelivered.
                                channel_listen.basicAck(deliveryTag, true);
                            }

                            LogClass.LogToView(new Object() {}, "Событие: [ + body + ] значение: [" + adis_mobile.ToHEX(message) + "]");
                            // Parsing runs on the subscriber thread; any exception it throws lands
                            // in the generic catch, which tears down the connection and reconnects
                            // after the pause.
                            parsRabbitMessage(message);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during consuming ends the thread at once without the
                        // 5-second wait.
                        break;
                    } catch (Exception e1) {
                        LogClass.LogToView(new Object() {}, "Connection broken: " + e1);
                        // Closed before the pause so a broken connection is not left open while a
                        // new one is made.
                        if (connection_listen != null && connection_listen.isOpen()) {
                            try {
                                connection_listen.close();
                            } catch (Exception ignored) {
                            }
                        }
                        try {
                            // The 5-second pause stops a broker that is down from being hit in a
                            // tight loop; an interrupt during the pause also ends the thread.
                            Thread.sleep(5000); // 5 sec
                        } catch (InterruptedException ex) {
                            break;
                        }
                    }
                }
            }
        });
        subscribeThread.start();
    }

    /**
     * Only interrupts the thread; the listening channel and connection are closed by unSubscribe,
     * not here.
     */
    public void destroy() {
        if(subscribeThread != null) {
            subscribeThread.interrupt();
            subscribeThread = null;
        }
    }



    /**
     * Works on the channel, connection and consumer tag from the latest successful connect. After
     * the channel closes, a running subscriber loop treats it as a broken connection, so destroy
     * is what keeps it from reconnecting.
     */
    public void unSubscribe(){
        try {
            LogClass.LogToView(new Object() {}, "Дизлайк! АТписка!");
            channel_listen.basicCancel(tag3);
            LogClass.LogToView(new Object() {}, "Отписались");
            channel_listen.close();
            connection_listen.close();
            // Once the new-message player is released and nulled, playSMSSound fails inside its
            // own try and only logs.
            if(player_new_message!=null) {
                try {
                    player_new_message.stop();
                    player_new_message.release();
                    player_new_message = null;
                } catch (Exception e) {
                    LogClass.LogToView(new Object() {}, "player_new_message.release() broken: " + e);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogClass.LogToView(new Object() {}, "unSubscribe broken: " + e);
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the 6-byte-header frame that parsRabbitMessage reads: marker bytes 6 and 84, the type
     * in two bytes, the length of msgArray in two bytes, msgArray, then config_array if present.
     * The length field does not count config_array, so a reader taking that many bytes as meta
     * data leaves the config bytes after it.
     */
    public byte[] getBytesData(byte[] msgArray, byte[] config_array, int tip) {
        byte[] result;
        byte[] binData = new byte[]{(byte) 6,(byte) 84};
        result = Utils.concatenateByteArrays(binData, Utils.intToByteArray(tip, 2));
        result = Utils.concatenateByteArrays(result, Utils.intToByteArray(msgArray.length, 2));
        result = Utils.concatenateByteArrays(result, msgArray);
        if (config_array != null) {
            result = Utils.concatenateByteArrays(result, config_array);
        }
        return result;
    }


    /**
     * Frames start with byte 6 and then 84 for a 6-byte header (2-byte meta size) or 85 for an
     * 8-byte header (4-byte meta size). Bytes 2–3 hold the type, and the JSON meta data follows
     * the header. Any other body is read as text.
     */
    void parsRabbitMessage(byte[] body) {
        int headerSize=8; // заголовок для расширенного типа сообщения
        // A body shorter than 2 bytes is given the 6-byte header size, so the index check never
        // reads past the array.
        if (body.length < 2 || body[1]!=(byte)85){
            headerSize=6; // или заголовок для обычноо типа запроса
        }
        // copyOfRange pads with zeros when the body is shorter than the header, so a short body
        // fails the marker test below and goes to the text branch.
        byte[] headerArray = Arrays.copyOfRange(body, 0, headerSize);
        LogClass.LogToView(new Object() {}, "header = " + adis_mobile.ToHEX(headerArray));

        if (headerArray[0] == (byte) 6 && (headerArray[1]==(byte) 84||headerArray[1]==(byte) 85)) {
            byte[] m_type = Arrays.copyOfRange(body, 2, 4);
            // BigInteger reads the bytes as signed big-endian: bytes 00 B4 give 180, and a value
            // with the high bit set comes out negative and matches no listed type.
            BigInteger tipTB = new BigInteger(m_type);
            int tip = tipTB.intValue();
            LogClass.LogToView(new Object() {}, "ТИП сообщения: " + tip );

            if (Utils.arrayContainsInt(types, tip)) { // если тип есть в списке логических

                // Bytes 4 to headerSize give the meta size: two bytes for the 84 marker, four for
                // 85. A negative result fails the range check below.
                m_type = Arrays.copyOfRange(body, 4, headerSize);
                BigInteger top = new BigInteger(m_type);
                int bodysize = top.intValue();
                LogClass.LogToView(new Object() {}, "Размер МЕТА данных: " + bodysize + "  ::  размер сообщения " + body.length);
                byte[] meta_data = new byte[]{};
                String meta_data_text = "";

                // The meta data must be non-empty and fit in the bytes after the header. With a
                // 20-byte body and a 6-byte header, a size of 14 is accepted and 15 drops the
                // message.
                if (bodysize > 0 && bodysize <= body.length - headerSize) {
                    meta_data = Arrays.copyOfRange(body, headerSize, bodysize + headerSize);
                    meta_data_text = new String(meta_data);
                    LogClass.LogToView(new Object() {}, "МЕТА данные: \n" + meta_data_text);
                } else {
                    // некорректный размер мета данных, сообщение пропускается
                    return;
                }


                // Keeps the receive time when DT is missing or cannot be parsed.
                Date date_message = new Date();

                JSONObject rabbitServiceMessage_json=null;
                // -999 stays when parsing stops before ERRC is read. Keys are read in the order
                // DT, ERRC, ERRS, MESSAGE, so a missing DT also leaves ERRC at -999, and every
                // ERRC==0 branch below is then skipped.
                int ERRC=-999;
                try {
                    rabbitServiceMessage_json = new JSONObject(meta_data_text);
                    String dt = rabbitServiceMessage_json.getString("DT");
                    try {
                        date_message = format.parse(dt);
                    } catch (ParseException e) {
                        LogClass.LogToView(new Object() {}, "Ошибка при разборе даты: " + e);
                    }
                    ERRC = rabbitServiceMessage_json.getInt("ERRC");
                    String ERRS = rabbitServiceMessage_json.getString("ERRS");
                    // ERRS is shown as a popup unless it is "OK" or "null" in any letter case, or
                    // is empty once spaces are removed.
                    if (!ERRS.equalsIgnoreCase("OK") && !ERRS.equalsIgnoreCase("null") && !ERRS.replace(" ","").equals("")) {
                        wt.showMessage(ERRS);
                    }
                    String message = rabbitServiceMessage_json.getString("MESSAGE"); // тестовая идентификация от диспетчера на карту
                } catch (JSONException e) {
                    LogClass.LogToView(new Object() {}, "Ошибка при разборе json: " + e);
                    e.printStackTrace();
                }

                JSONArray pinters_Array;
                switch (tip){
                    // Does not depend on ERRC. Each PRINTERS entry is split on ';' and its second
                    // field kept, so "7;Office;x" adds "Office". Entries without a ';' are
                    // skipped, and nothing is broadcast when no name is collected.
                    case 10: // список принтеров
                        LogClass.LogToView(new Object() {}, "Ответ на запрос списка принтеров");
                        ArrayList<String> printersList = new ArrayList<>();
                        try {
                            pinters_Array = rabbitServiceMessage_json.getJSONArray("PRINTERS");
                            if (pinters_Array != null) {
                                for (int i = 0; i < pinters_Array.length(); i++) { // сформировали массив их двойников, делаем из него массив принтеров
                                    String printer = pinters_Array.get(i).toString();
                                    LogClass.LogToView(new Object() {}, "принтер: " + printer);
                                    String[] print = printer.split(";");
                                    if (print.length > 1) {
                                        printersList.add(print[1]);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (printersList.size()>0) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("Printers", printersList);
                            intent_EditDataCallForm.putExtra("Printers", bundle);
                            lbm.sendBroadcast(intent_EditDataCallForm);
                        }

                        break;
                    // Types 11, 12 and 26 are only logged; any ERRS popup has already been shown
                    // above.
                    case 11: // отправка на 110-й
                        LogClass.LogToView(new Object() {}, "Ответ на запрос печати 110у");
                        break;
                    case 12: // идентификация пользователя
                        LogClass.LogToView(new Object() {}, "Ответ на запрос идентификации");
                        break;
                    case 26: // отправка КАРТЫ
                        LogClass.LogToView(new Object() {}, "Ответ на запрос отправки карты");
                        break;
                    case 28: // получение Сигнальной инфорамации
                        LogClass.LogToView(new Object() {}, "Ответ на запрос Сигнальной информации");

                        // The FHIR string goes out on the shared FHIR intent, which also keeps any
                        // MOARRAY extra left by an earlier type-76 message.
                        if (ERRC==0) {
                            try {
                                String FHIR=rabbitServiceMessage_json.getString("FHIR");
                                intent_IdentificationForm_FHIR.putExtra("FHIR", FHIR);
                                lbm.sendBroadcast(intent_IdentificationForm_FHIR);
                            } catch (JSONException e) {
                                LogClass.LogToView(new Object() {}, "ошибка при запросе: " + e);
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 60: // получение ИНМК
                        LogClass.LogToView(new Object() {}, "Ответ на запрос ИНМК");
                        // A missing EMK_URL key throws, so the form gets no broadcast for that
                        // message.
                        if (ERRC==0) {
                            try {
                                String emk_url=rabbitServiceMessage_json.getString("EMK_URL");
                                intent_IdentificationForm.putExtra("EMK_URL", emk_url);
                                lbm.sendBroadcast(intent_IdentificationForm);
                            } catch (JSONException e) {
                                LogClass.LogToView(new Object() {}, "ошибка при запросе: " + e);
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Stores the informator text as an unread, delivered incoming message, tells
                    // the message screen to refresh, plays the new-message sound and writes a log
                    // record. INFORMATOR_NAME and TEXT are required; if either is missing, none of
                    // this happens.
                    case 65: // сообщение от информатора
                        LogClass.LogToView(new Object() {}, "Ответ от информатора");
                        if (ERRC==0) {
                            try {
                                String informator_name = rabbitServiceMessage_json.getString("INFORMATOR_NAME");
                                String text = rabbitServiceMessage_json.getString("TEXT");
                                String file_data = "";
                                String file_name = "";
                                if(rabbitServiceMessage_json.has("FILE_DATA")){
                                    // FILE_NAME is read only when FILE_DATA exists. A JSON null in
                                    // either field becomes an empty string instead of the text
                                    // "null".
                                    file_data = rabbitServiceMessage_json.isNull("FILE_DATA") ? "" : rabbitServiceMessage_json.getString("FILE_DATA");
                                    file_name = rabbitServiceMessage_json.has("FILE_NAME") && !rabbitServiceMessage_json.isNull("FILE_NAME") ? rabbitServiceMessage_json.getString("FILE_NAME") : "";
                                }

                                // The stored text is a header line naming the informator in
                                // quotes, a newline, then TEXT.
                                String mess_rab= "Cообщение от \"" + informator_name +"\":";
                                mess_rab=mess_rab+"\n"+text;

                                DatabaseManager databaseManager=new DatabaseManager();
                                Messages m=new Messages();
                                m.setTeam(team_id);
                                m.setUser(adis_mobile.getTeam().TABN);
                                m.setDate(date_message.getTime());
                                m.setContact("ИНФОРМАТОР");
                                m.setText(mess_rab);
                                m.setRoute(0);
                                m.setReaded(false);
                                m.setDelivered(true);

                                // A one-entry file array is always stored, even when both the name
                                // and the data are empty.
                                JSONArray jsonArray = new JSONArray();
                                try {
                                    JSONObject msg = new JSONObject();
                                    msg.put("filename",file_name);
                                    msg.put("filedata",file_data);
                                    jsonArray.put(msg);
                                } catch (Exception e) {
                                    LogClass.LogToView(new Object() {}, "files Exception: " + e);
                                }
                                m.setFile(jsonArray.toString());
                                m.makeID();
                                databaseManager.addMessageToDB(m);
                                databaseManager.closeDataBaseManager();

                                // updMess 2 and the sender name go on the shared intent; receivers
                                // read them to decide what to refresh.
                                send_message_new_intent.putExtra("updMess",2);
                                send_message_new_intent.putExtra("sender","ИНФОРМАТОР");
                                send_message_new_intent.putExtra("endsend", "null");
                                lbm.sendBroadcast(send_message_new_intent);
                                playSMSSound();
                                LogClass.LogToDB("-1","10503","informator", "Входящее сообщение от информатора: "+mess_rab, "0");

                            } catch (JSONException e) {
                                LogClass.LogToView(new Object() {}, "ошибка при запросе: " + e);
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 76: // получение Коечного фонда
                        LogClass.LogToView(new Object() {}, "Ответ на запрос Коечного фонда");
                        if (ERRC==0) {
                            try {
                                String moArray=rabbitServiceMessage_json.getString("MOARRAY");
                                intent_IdentificationForm_FHIR.putExtra("MOARRAY", moArray);
                                lbm.sendBroadcast(intent_IdentificationForm_FHIR);
                            } catch (JSONException e) {
                                LogClass.LogToView(new Object() {}, "ошибка при запросе: " + e);
                                e.printStackTrace();
                            }
                        }
                        break;
                    // DESCRIPTION, USER and RECOMMENDATION are required and a missing one drops
                    // the message. STATE and DIAGNOSIS are optional. The text is built from the
                    // diagnosis, description, conclusion and specialist sections, then the state
                    // on its own line.
                    case 180: // приходит сообщение от кардиопульта, с информацией о конкретном вызове
                        LogClass.LogToView(new Object() {}, "Пришло сообщение от кардиопульта");

                        if (ERRC==0) {
                            try {
                                String description="";
                                String user="";
                                String recomendation="";
                                String s_state="";
                                String diagnosis = "";
                                String file_data="";
                                String file_name="";

                                description=rabbitServiceMessage_json.getString("DESCRIPTION");
                                user=rabbitServiceMessage_json.getString("USER");
                                recomendation=rabbitServiceMessage_json.getString("RECOMMENDATION");

                                if(rabbitServiceMessage_json.has("STATE")) {
                                    s_state = rabbitServiceMessage_json.getString("STATE");
                                }

                                if(rabbitServiceMessage_json.has("DIAGNOSIS")) {
                                    diagnosis = rabbitServiceMessage_json.getString("DIAGNOSIS");
                                }

                                if(rabbitServiceMessage_json.has("FILE_DATA")) {
                                    file_data = rabbitServiceMessage_json.isNull("FILE_DATA") ? "" : rabbitServiceMessage_json.getString("FILE_DATA");
                                    file_name = rabbitServiceMessage_json.has("FILE_NAME") && !rabbitServiceMessage_json.isNull("FILE_NAME") ? rabbitServiceMessage_json.getString("FILE_NAME") : "";
                                }
                                LogClass.LogToView(new Object() {}, "Сообщение от кардиопульта. USER: "+user+" :: DESCRIPTION: "+description+" :: RECOMMENDATION: "+recomendation);
                                String description_text="Описание:\n"+description+"\n \n";
                                String recomendation_text="Заключение:\n"+recomendation+"\n \n";
                                String user_text="Специалист:\n"+user+"\n";
                                String diagnos_text="Диагноз:\n"+diagnosis+"\n \n";
                                // getString returns a JSON null as the text "null", so a section
                                // is dropped when it is blank or that literal. For example,
                                // DIAGNOSIS blank, DESCRIPTION "X", RECOMMENDATION "Y", USER null
                                // and STATE "done" give the description and conclusion sections
                                // followed by "\ndone".
                                if(user.isBlank()||user.equalsIgnoreCase("null")){
                                    user_text="";
                                }
                                if(recomendation.isBlank()||recomendation.equalsIgnoreCase("null")){
                                    recomendation_text="";
                                }
                                if(description.isBlank()||description.equalsIgnoreCase("null")){
                                    description_text="";
                                }
                                if(s_state.isBlank()||s_state.equalsIgnoreCase("null")){
                                    s_state="";
                                }

                                if(diagnosis.isBlank()||diagnosis.equalsIgnoreCase("null")){
                                    diagnos_text="";
                                }

                                String mess_rab=diagnos_text+description_text+recomendation_text+user_text;

                                if(!s_state.isBlank() ){
                                    mess_rab=mess_rab+"\n"+s_state;
                                }

                                DatabaseManager databaseManager=new DatabaseManager();
                                Messages m=new Messages();
                                m.setTeam(team_id);
                                m.setUser(adis_mobile.getTeam().TABN);
                                m.setDate(date_message.getTime());
                                m.setContact("КАРДИО");
                                m.setText(mess_rab);
                                m.setRoute(0);
                                m.setReaded(false);
                                m.setDelivered(true);

                                JSONArray jsonArray = new JSONArray();
                                try {
                                    JSONObject msg = new JSONObject();
                                    msg.put("filename",file_name);
                                    msg.put("filedata",file_data);
                                    jsonArray.put(msg);
                                } catch (Exception e) {
                                    LogClass.LogToView(new Object() {}, "files Exception: " + e);
                                }
                                m.setFile(jsonArray.toString());
                                m.makeID();
                                databaseManager.addMessageToDB(m);
                                databaseManager.closeDataBaseManager();

                                send_message_new_intent.putExtra("updMess",2);
                                send_message_new_intent.putExtra("sender","КАРДИО");
                                send_message_new_intent.putExtra("endsend", "null");
                                lbm.sendBroadcast(send_message_new_intent);
                                playSMSSound();
                                LogClass.LogToDB("-1","10503","cardio", "Входящее сообщение от кардипульта: "+mess_rab, "0");

                            } catch (JSONException e) {
                                LogClass.LogToView(new Object() {}, "ошибка при запросе: " + e);
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        } else { // новый вид сообщений
            // Bodies without the binary marker, including short ones, are read as text with the
            // platform's default charset.
            String messageBody=new String(body);
            LogClass.LogToView(new Object() {}, "Входящее сообщение: "+messageBody);

            // Any body that contains the text "SystemCode" is treated as an integration message;
            // the check is a plain substring test, not a parse of the field.
            if (messageBody.contains("SystemCode")) {
                IntegrationMessage integrationMessage = IntegrationDataReader.getIntegrationData(messageBody);
                // Marks the message as incoming and unprocessed, and gives it a fresh random id
                // before it is stored.
                integrationMessage.Direction = 0;
                integrationMessage.State = 0;
                integrationMessage.Id = UUID.randomUUID().toString();
                LogClass.LogToView2(new Object() {}, "integrationMessage.Id=" + integrationMessage.Id);
                DatabaseManager databaseManager = new DatabaseManager();
                databaseManager.addIntegrationMessage(integrationMessage, false);
                databaseManager.closeDataBaseManager();
                playServiceMesageSound();
                // Two events go out per message: the system code itself and the code plus 100, so
                // a cardio message with code 1 posts 1 and then 101.
                EventBus.getDefault().post(new EventRabbitToFragment(integrationMessage.SystemCode));
                EventBus.getDefault().post(new EventRabbitToFragment(integrationMessage.SystemCode+100));
                LogClass.LogToView2(new Object() {}, "отправили в броадкаст");

                if (integrationMessage.SystemCode==1) {
                    LogClass.LogToView(new Object() {}, "Сообщение из кардиопульта в новом формате");
                    // For SystemCode 1 the reader must have put a CardioData in AdditionalData;
                    // any other type throws here, and the subscriber loop reconnects.
                    CardioData cardioData=(CardioData) integrationMessage.AdditionalData;
                    integrationMessage.AdditionalData=cardioData;
                    // Only MessageType 2 reaches the cardio listener; types 1, 3, 4 and 5 are only
                    // logged. Every type, listed or not, is passed on to the toast below.
                    switch (cardioData.MessageType){
                        case 1:
                            LogClass.LogToView(new Object() {}, "Текстовое сообщение");
                            break;
                        case 2:
                            LogClass.LogToView(new Object() {}, "на сервер пришла новая кардиограмма, связанная с вызовом, обезличенное уведомление");
                            if (rabbitServiceCardioListener != null) {
                                rabbitServiceCardioListener.onEvent("2", integrationMessage);
                            }
                            break;
                        case 3:
                            LogClass.LogToView(new Object() {}, "уведомление о кардиограмме дошло до кардиочека, с фио получившего пользователя");
                            break;
                        case 4:
                            LogClass.LogToView(new Object() {}, "кардиограмму впервые просмотрели на кардиочека, с фио открывшего");
                            break;
                        case 5:
                            LogClass.LogToView(new Object() {}, "уведомление с заключением, с фио автора");
                            break;
                    }
                    eventForToast(1,cardioData.MessageType);
                }

                if (integrationMessage.SystemCode==2) {
                    LogClass.LogToView(new Object() {}, "Сообщение из информатора в новом формате");
                    // For SystemCode 2 the AdditionalData must be an InformatorData.
                    InformatorData informatorData=(InformatorData) integrationMessage.AdditionalData;

                    if (rabbitServiceInformatorListener != null){
                        // Type 3 is left out here because it reaches the listener with event "3"
                        // after its toasts in the switch.
                        if (informatorData.MessageType != 3) {
                            rabbitServiceInformatorListener.onEvent("2", integrationMessage);
                        }
                    }

                    switch (informatorData.MessageType){
                        case 1:
                            eventForToast(2, "Текстовое сообщение");
                            break;
                        case 2:
                            // Types 2 and 4 always toast the code-0 text of their status lists;
                            // type 3 can raise two toasts, one for DecisionId and one for
                            // ReactionId.
                            eventForToast(2, EnumConsultationStatus.getTextByCode(0));
                            break;
                        case 3:
                            if (informatorData.DecisionId!=null){
                                eventForToast(2, EnumConsultationStatus.getTextByCode(informatorData.DecisionId));
                            }
                            if (informatorData.ReactionId!=null){
                                eventForToast(2, EnumHospitalStatus.getTextByCode(informatorData.ReactionId));
                            }
                            if (rabbitServiceInformatorListener != null) {
                                rabbitServiceInformatorListener.onEvent("3", integrationMessage);
                            }
                            break;
                        case 4:
                            eventForToast(2, EnumHospitalStatus.getTextByCode(0));
                            break;
                        case 5:
                            if (informatorData.ReactionId!=null){
                                eventForToast(2, EnumHospitalStatus.getTextByCode(informatorData.ReactionId));
                            }
                            break;
                        default:
                            // Other types go through the numeric overload, which maps them through
                            // the hospital status list; for example, type 6 gets the 170,170
                            // status image.
                            eventForToast(2,informatorData.MessageType);
                            break;
                    }
                }

            }
            else { // Проверка на сообщение, пришедшее НЕ в новом формате
                // Older cardio messages are recognized by the callYearId text. timeStamp, smpCode,
                // teamNumber, callYearId and messageType are required, and a missing one ends
                // parsing with only a log line.
                if (messageBody.contains("callYearId")) {
                    LogClass.LogToView(new Object() {}, "похоже на сообщение из кардиопульта: " + messageBody);
                    // Преобразуем строку в JSON объект
                    try {
                        JSONObject jsonObject = new JSONObject(messageBody);

                        // Получаем значения из JSON объекта
                        String timeStamp = jsonObject.getString("timeStamp");
                        String smpCode = jsonObject.getString("smpCode");
                        String teamNumber = jsonObject.getString("teamNumber");
                        String callYearId = jsonObject.getString("callYearId");
                        int messageType = jsonObject.getInt("messageType");
                        String phone = "";

                        // телефон может отсутствовать
                        try{
                            phone = jsonObject.getString("phone");
                        }catch (JSONException e){
                            LogClass.LogToView(new Object() {}, "Ошибка get phone: " + e);
                        }

                        String file_data="";
                        String file_name="";
                        if(jsonObject.has("FILE_DATA")) {
                            file_data = jsonObject.isNull("FILE_DATA") ? "" : jsonObject.getString("FILE_DATA");
                            file_name = jsonObject.has("FILE_NAME") && !jsonObject.isNull("FILE_NAME") ? jsonObject.getString("FILE_NAME") : "";
                        }

                        // В зависимости от messageType разбираем данные дальше
                        if (messageType == 1) {
                            // messageType 1 and 2 store a one-line status for the call. Type 3
                            // adds recommendations, the hospitalization and TLT flags and the
                            // phone. Any other type stores nothing.
                            String text = "ЭКГ ПО ВЫЗОВУ: " + callYearId + ".            СТАТУС: ПОЛУЧЕНА СЕРВЕРОМ\n";
                            messageToDB(text,timeStamp, "" , "");
                        }
                        if (messageType == 2) {
                            String text = "ЭКГ ПО ВЫЗОВУ: " + callYearId + ".            СТАТУС: ПРОСМАТРИВАЕТСЯ СПЕЦИАЛИСТОМ\n";
                            messageToDB(text,timeStamp, "" , "");
                        }
                        if (messageType == 3) {
                            // The data object and its three fields are required for type 3; a
                            // missing one throws, and nothing is stored.
                            JSONObject data = jsonObject.getJSONObject("data");
                            String recommendationText = data.getString("recommendationText");
                            boolean needTlt = data.getBoolean("needTlt");
                            boolean needHospitalization = data.getBoolean("needHospitalization");

                            String s1 = "ЭКГ ПО ВЫЗОВУ: "+ callYearId+".            СТАТУС: РЕЗУЛЬТАТ\n\n";
                            String s2 = "РЕКОМЕНДАЦИИ:\n" + recommendationText+"\n\n";
                            String s31 = needHospitalization ? "НЕОБХОДИМОСТЬ ГОСПИТАЛИЗАЦИИ: ДА\n" : "НЕОБХОДИМОСТЬ ГОСПИТАЛИЗАЦИИ: НЕТ\n";
                            String s32 = needTlt ? "НЕОБХОДИМОСТЬ ТЛТ: ДА\n" : "НЕОБХОДИМОСТЬ ТЛТ: НЕТ\n";
                            // An empty phone, whether missing or sent empty, leaves out the phone
                            // line.
                            String s33 = (phone.length()>0? "ТЕЛ.: "+phone:"");

                            String text =s1+s2+s31+s32+s33;

                            messageToDB(text, timeStamp, "" , "");
                        }

                    } catch (JSONException e) {
                        // Обрабатываем ошибки при разборе JSON
                        LogClass.LogToView(new Object() {}, "Ошибка в расспарсивании JSON: " + e);
                    }
                } else {
                    // Bodies with neither marker are only logged, using the zero-padded header
                    // bytes.
                    LogClass.LogToView(new Object() {}, "Сигнатура не распознана: " + adis_mobile.ToHEX(headerArray));
                }
            }
        }
    }


    /**
     * system 1 looks up a cardio status text and system 2 a hospital status text. Any other system
     * leaves the text empty, so nothing is raised. Hospital codes 4, 5 and 6 switch the status
     * image from 255,255 to 170,170.
     */
    void eventForToast(int system,int code){
        byte[] statusImage = new byte[]{(byte)255, (byte)255};
        String messText="";
        if (system==1) {
            messText = EnumCardioStatus.getTextByCode(code);
        }

        if (system==2) {
            messText = EnumHospitalStatus.getTextByCode(code);
            if (code==4||code==5||code==6) {
                statusImage = new byte[]{(byte)170, (byte)170};
            }
        }

        if (!messText.isBlank()) {
            if (listener2 != null) {
                listener2.onEvent(messText, statusImage);
            }
        }
    }


    /**
     * Sends the given text as it is with the default 255,255 image; blank text or a missing
     * listener means nothing is raised.
     */
    void eventForToast(int system,String text){
        byte[] statusImage = new byte[]{(byte)255, (byte)255};

        if (!text.isBlank()) {
            if (listener2 != null) {
                listener2.onEvent(text, statusImage);
            }
        }

    }


    /**
     * Stores a cardio-contact message dated from the sender's timestamp, or from now if it cannot
     * be parsed. It then triggers the same refresh broadcast, sound and log record as the framed
     * cardio path.
     */
    void messageToDB(String mess_rab,String date,String name,String data){
        Date d = new Date();
        try {
            d = format.parse(date);
        } catch (ParseException e) {
            LogClass.LogToView(new Object() {}, "Ошибка при разборе даты: " + e);
        }
        DatabaseManager databaseManager = new DatabaseManager();
        Messages m = new Messages();
        m.setTeam(team_id);
        m.setUser(adis_mobile.getTeam().TABN);
        m.setDate(d.getTime());
        m.setContact("КАРДИО");
        m.setText(mess_rab);
        m.setRoute(0);
        m.setReaded(false);
        m.setDelivered(true);
        m.makeID();

        // A file entry is stored only when data has non-blank content; otherwise the file field is
        // set to an empty string, not to an empty array.
        if (!data.isBlank()) {
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject msg = new JSONObject();
                msg.put("filename", name);
                msg.put("filedata", data);
                jsonArray.put(msg);
            } catch (Exception ex) {
                LogClass.LogToView(new Object() {}, "files Exception: " + ex);
            }
            m.setFile(jsonArray.toString());
        }else m.setFile("");

        databaseManager.addMessageToDB(m);
        databaseManager.closeDataBaseManager();

        send_message_new_intent.putExtra("updMess", 2);
        send_message_new_intent.putExtra("sender","КАРДИО");
        send_message_new_intent.putExtra("endsend", "null");
        lbm.sendBroadcast(send_message_new_intent);
        playSMSSound();
        LogClass.LogToDB("-1","10503","cardio", "Входящее сообщение от кардипульта: "+mess_rab, "0");
    }



    /**
     * Any failure, including a player already released by unSubscribe, is caught and logged, so a
     * sound problem never stops message handling.
     */
    private void playSMSSound(){
        try {
            player_new_message.setLooping(false); // Set looping
            player_new_message.setVolume(100, 100);
            player_new_message.start();
        }catch (Exception ignored2) {
            LogClass.LogToView(new Object() {}, "саунд сервис Ошибка: " + ignored2);
        }
    }

    /**
     * Played for every integration message before its events are posted; failures are only logged.
     */
    private void playServiceMesageSound(){
        try {
            playerServiceMessage.setLooping(false); // Set looping
            playerServiceMessage.setVolume(100, 100);
            playerServiceMessage.start();
        }catch (Exception ignored2) {
            LogClass.LogToView(new Object() {}, "саунд сервис Ошибка: " + ignored2);
        }
    }



}
