/*
 * Asks for an ECG transcript of a cardiogram by sending a message based on a stored integration
 * message. The constructor loads that stored message by its ID, so it must run before Request.
 * Request builds the outgoing message, stores it in the database, and publishes it as JSON through
 * RabbitServerManager to the configured cardiology queue. It also publishes to a test queue when
 * one is set, then posts an EventRabbitToFragment on the EventBus. Send results are shown as
 * toasts.
 */
package com.ixretix.adis.services.cardiology;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioData;
import com.ixretix.adis.Integration.Informator2.CardioData.CardioDataMy;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Messages.EventRabbitToFragment;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.database.DatabaseManager;

import org.greenrobot.eventbus.EventBus;

public class TranscriptRequest {
    String MessageID;
    String CardiogramId;
    IntegrationMessage integrationMessage;
    DatabaseManager dm;
    Configuration.DopConf dc;

    /**
     * The stored message is read once with a short-lived DatabaseManager, which is closed straight
     * away; Request works only with this in-memory copy.
     */
    public TranscriptRequest(String messageID, String cardiogramId) {
        this.MessageID = messageID;
        this.CardiogramId = cardiogramId;
        dm = new DatabaseManager();
        integrationMessage = dm.getIntegrationMessageFromID(messageID);
        dm.closeDataBaseManager();
        dc = MyApplication.getDC();
    }

    /**
     * Requires the loaded message to exist and its AdditionalData to be a CardioData; otherwise
     * the cast or the field access fails. The outgoing message copies the base data but carries
     * only the cardiogram ID and MessageType 2.
     */
    public void Request(Context context) {
        CardioData cardioData = (CardioData) integrationMessage.AdditionalData;
        IntegrationMessage integrationMessageSend = new IntegrationMessage();
        integrationMessageSend.setBaseDataFromMesage(integrationMessage);
        integrationMessageSend.State = 1;
        integrationMessageSend.Direction = 1;

        CardioDataMy cardioDataNew = new CardioDataMy();
        cardioDataNew.CardiogramId = cardioData.CardiogramId;
        cardioDataNew.MessageType = 2;
        integrationMessageSend.AdditionalData = cardioDataNew;


        // A new DatabaseManager is needed because the constructor closed its own. The message is
        // stored before sending, so it is stored even when no queue is configured and nothing is
        // sent.
        dm = new DatabaseManager();
        dm.addIntegrationMessage(integrationMessageSend, true);
        dm.closeDataBaseManager();

        sendToRabbit(integrationMessageSend, context);
        LogClass.LogToView(new Object() {
        }, "В дилоговом окне \"Нужна расшифровка ЭКГ?\" нажата кнопка \"Да\". Отправляем в раббит.");
        // The event carries the SystemCode of the loaded message, and it is posted even when
        // sendToRabbit returned without sending.
        EventBus.getDefault().post(new EventRabbitToFragment(integrationMessage.SystemCode));

    }

    void sendToRabbit(IntegrationMessage integrationMessage, Context context) {
        String rabbit_string1 = dc.cardio_amqp;
       if ((dc.services.cardiology.ekg_rabbitQueue == null) || (dc.services.cardiology.ekg_rabbitQueue.isBlank())) {
            // With no main queue configured, nothing is sent and no toast appears.
            return;
       }

        RabbitServerManager rbManager = new RabbitServerManager(context, rabbit_string1, -1, true, "/");
        rbManager.setServerQueue_name(dc.services.cardiology.ekg_rabbitQueue); //нужный ключ из Configuration
        rbManager.setExpiration("3600000"); //1 час у TTL
        rbManager.initData();
        // credentials in the connection string are masked before logging
        LogClass.LogToView(new Object() {
        }, "rabbit_string1: " + (rabbit_string1 == null ? null : rabbit_string1.replaceAll("//[^/@]*@", "//***@")));

        // Event code 101 shows the success toast, and any other code shows the error toast. Each
        // event is logged first.
        RabbitServerManager.RabbitSendEvetsListener rabbitSendEvetsListener = new RabbitServerManager.RabbitSendEvetsListener() {
            @Override
            public void onEvent(String message, int eventcode) {
                LogClass.LogToView(new Object() {
                }, "Событие: [" + message + "] значение: [" + eventcode + "]");
                if (eventcode == 101) {
                    new ToastMessage(context, "ДАННЫЕ ОТПРАВЛЕНЫ").show();
                } else {
                    new ToastMessage(context, "ОШИБКА ПРИ ОТПРАВКЕ ДАННЫХ").show();
                }
            }
        }; //в это место попадаем при отправке в рабит.


        LogClass.LogToView(new Object() {
        }, "!!!!!!!!!!!!!!!!!!Отправиляем: \n" + getJSONparams(integrationMessage));
        rbManager.setRabbitSendEvetsListener(rabbitSendEvetsListener);
        // The JSON is serialized again for each send and each log line, so every send carries the
        // current state of the message.
        rbManager.sendRabbit(getJSONparams(integrationMessage).getBytes()); //тут идет отправка сообщения в рабит.

        //Отправка в тестовую очередь, только если она задана
        if ((dc.services.cardiology.ekg_rabbitQueueTest == null) || (dc.services.cardiology.ekg_rabbitQueueTest.isBlank())) {
            return;
        }

        // The same manager is pointed at the test queue and initialised again before the same JSON
        // is sent a second time.
        rbManager.setServerQueue_name(dc.services.cardiology.ekg_rabbitQueueTest); //нужный ключ из Configuration
        rbManager.initData();
        rbManager.sendRabbit(getJSONparams(integrationMessage).getBytes());
    }

    String getJSONparams(IntegrationMessage integrationMessage) {
        // findAndRegisterModules registers the Jackson modules found on the classpath, which
        // covers date-time types. With WRITE_DATES_AS_TIMESTAMPS disabled, dates are written as
        // ISO-8601 text rather than numbers. If serialization throws, the error is logged and an
        // empty string is returned.
        ObjectMapper mapper = new ObjectMapper().findAndRegisterModules();
        mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        String jsonInString = "";
        try {
            jsonInString = mapper.writeValueAsString(integrationMessage);
        } catch (Exception e) {
            LogClass.LogToView(new Object() {
            }, "Exception: 1" + e);
        }
        return jsonInString;
    }
}
