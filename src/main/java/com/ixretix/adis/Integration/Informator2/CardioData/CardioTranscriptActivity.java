/*
 * Shows a confirmation dialog for a newly received ECG and, on "yes", queues a transcript request
 * back over RabbitMQ. onCreate reads the MessageID and CardiogramId extras and loads the stored
 * integration message. onStart builds the dialog from that message's CardioData. Confirming stores
 * a derived request message, sends its JSON to the configured queue and, if one is set, to the
 * test queue. The send listener either finishes the activity or reopens the dialog for a retry.
 */
package com.ixretix.adis.Integration.Informator2.CardioData;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.Messages.EventRabbitToFragment;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.ToastMessage;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.Tools.StringTools;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.dialogs.AdisAlertDialog2;

import java.time.format.DateTimeFormatter;

import org.greenrobot.eventbus.EventBus;

public class CardioTranscriptActivity extends AppCompatActivity  {

    public static final String BROADCAST_ACTION = "com.ixretix.adis_mobile.CardioTranscriptActivity.broadcast";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Only below API 30 are the decor-view system UI flags set, and they are applied again
            // each time the window regains focus.
            if (Build.VERSION.SDK_INT < 30) {
                this.getWindow().getDecorView().setSystemUiVisibility(5382);
            }
        }
    }

    /**
     * Replaced by a fresh DatabaseManager for each use and closed right after it, so no connection
     * stays open between calls.
     */
    DatabaseManager dm;
    /**
     * Must be set here before sendToRabbit reads the AMQP connection string and the queue names
     * from it.
     */
    Configuration.DopConf dc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MessageID = getIntent().getStringExtra("MessageID");
        LogClass.LogToView(new Object() {}, "MessageID=" + MessageID);

        CardiogramId = getIntent().getStringExtra("CardiogramId");
        LogClass.LogToView(new Object() {}, "CardiogramId=" + CardiogramId);

        dm = new DatabaseManager();
        // Loaded once per activity instance; runDialog and the send path both reuse this object.
        integrationMessage  = dm.getIntegrationMessageFromID(MessageID);
        dm.closeDataBaseManager();

        dc = MyApplication.getDC();
    }

    IntegrationMessage integrationMessage;
    String MessageID;
    String CardiogramId;

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the activity becomes visible again, so the dialog is rebuilt and
        // shown on every return to the foreground.
        runDialog("");
    }

    /**
     * Only whether Sob is blank matters: a blank value adds the new-ECG heading, while the retry
     * call from the send listener passes non-blank text and so gets no heading.
     */
    void runDialog(String Sob) {
        // Produces 24-hour text as year-month-day hour:minute:second for the acquisition time.
        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        SpannableStringBuilder sb = new SpannableStringBuilder();

        if (Sob.isBlank()) {
            StringTools.boldLabel(sb, "На сервер пришла новая ЭКГ", "", true);
        }

        // The loaded message's AdditionalData must be CardioData, or this cast throws;
        // AcquisitionTime must also be non-null for the format call below.
        CardioData subdata = (CardioData) integrationMessage.AdditionalData;

        int n = integrationMessage.DayNumber;
        int y = integrationMessage.YearNumber;

        String tvr = subdata.AcquisitionTime.format(timeFormatter);
        String zns = subdata.CardiographSerialNumber;
        String smf = subdata.CardiographManufacturer;
        String mdl = subdata.CardiographModel;

        // The call number is shown as day number over year number, for example 12/345.
        StringTools.boldLabel(sb, "Номер вызова: ",  integrationMessage.DayNumber + "/" + integrationMessage.YearNumber, true);
        StringTools.boldLabel(sb, "Время снятия: ",  subdata.AcquisitionTime.format(timeFormatter) , true);
        // Fields are joined by string concatenation, so a missing value appears as the text
        // "null", as in "SN1 (null M1)".
        StringTools.boldLabel(sb, "Кардиограф: ",  subdata.CardiographSerialNumber + " (" + subdata.CardiographManufacturer + " " + subdata.CardiographModel + ")", true);

        new AdisAlertDialog2(this, sb, "Запросить расшифровку ЭКГ?",
                new AdisAlertDialog2.AdisAlertDialogListener() {
                    @Override
                    public void onOk() {
                        LogClass.LogToDB("0","20002","","В дилоговом окне \"Нужна расшифровка ЭКГ?\" нажата кнопка \"Да\"", "0");
                        // The request carries only the cardiogram id and message type 2 from the
                        // received data; every other field comes from the original message.
                        IntegrationMessage integrationMessageNew = new IntegrationMessage();
                        integrationMessageNew.setBaseDataFromMesage(integrationMessage); // копируем данные из первоначального сообщения
                        integrationMessageNew.State = 1;
                        integrationMessageNew.Direction = 1; // везем из базы в rabbitmq
                        CardioDataMy cardioDataMy = new CardioDataMy();
                        cardioDataMy.CardiogramId = subdata.CardiogramId;
                        cardioDataMy.MessageType = 2;
                        integrationMessageNew.AdditionalData = cardioDataMy;

                        dm = new DatabaseManager();
                        // Stored before sending, so the record exists even if the RabbitMQ send
                        // fails.
                        dm.addIntegrationMessage(integrationMessageNew, true); // записываем в базу
                        dm.closeDataBaseManager();

                        //отправить в раббит
                        sendToRabbit(integrationMessageNew);

                        LogClass.LogToView(new Object() {}, "В дилоговом окне \"Нужна расшифровка ЭКГ?\" нажата кнопка \"Да\". Отправляем в раббит.");
                        // Posted after sendToRabbit returns, whatever outcome the send listener
                        // later reports.
                        EventBus.getDefault().post(new EventRabbitToFragment(integrationMessage.SystemCode));
                    }

                    @Override
                    public void onCancel() {
                        LogClass.LogToDB("0","20002","","В дилоговом окне \"Нужна расшифровка ЭКГ?\" нажата кнопка \"Нет\"", "0");
                        LogClass.LogToView(new Object() {}, "В дилоговом окне \"Нужна расшифровка ЭКГ?\" нажата кнопка \"Нет\". Закрываем форму.");
                        // Declining stores and sends nothing; it only closes the activity.
                        CardioTranscriptActivity.this.finish();
                    }
                }).show();

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the main queue name is null or blank it returns before sending, so the listener never
     * fires and neither the toast nor finish happens.
     */
    void sendToRabbit(IntegrationMessage integrationMessageNew) {
        String s = dc.cardio_amqp;
        if (dc.services.cardiology.ekg_rabbitQueue == null ||
                dc.services.cardiology.ekg_rabbitQueue.isBlank())
            return;

        RabbitServerManager rsm0 = new RabbitServerManager(CardioTranscriptActivity.this, s, -1L, true, "/");
        rsm0.setServerQueue_name(dc.services.cardiology.ekg_rabbitQueue);
        rsm0.setExpiration("3600000");
        // initData is called after the queue name and expiration are set; the test-queue send
        // below repeats that order.
        rsm0.initData();

        // строка подключения может содержать учетные данные, поэтому в лог не пишется
        LogClass.LogToView(new Object() {}, "rabbit_string1 set");

        RabbitServerManager.RabbitSendEvetsListener rsel = new RabbitServerManager.RabbitSendEvetsListener() {
            // Guards the one-time outcome handling, because this listener object stays attached to
            // both sends.
            private boolean handled;

            @Override
            public void onEvent(String event, int val) {
                // Every event is logged, including those that arrive after the outcome has been
                // handled.
                LogClass.LogToView(new Object() {}, "Событие: [" + event + "] значение: [" + val + "]");

                if (handled) return;
                handled = true;

                // Only the value 101 counts as success; any other first value keeps the activity
                // open, shows the dialog again and shows an error toast.
                if (val == 101) {
                    ToastMessage toastMessage = new ToastMessage(CardioTranscriptActivity.this, "ДАННЫЕ ОТПРАВЛЕНЫ");
                    toastMessage.show();
                    CardioTranscriptActivity.this.finish();
                }
                else {
                    runDialog("Ошибка при отправке! Отправить повторно запрос расшифровки ЭКГ по вызову № ");
                    ToastMessage toastMessage = new ToastMessage(CardioTranscriptActivity.this, "ОЩИБКА ПРИ ОТПРАВКЕ ДАННЫХ");
                    toastMessage.show();
                }
            }
        };

        // The message is serialized separately for this log line and for each send.
        LogClass.LogToView(new Object() {}, "!!!!!!!!!!!!!!!!!!Отправиляем: \n" + getJSONparams(integrationMessageNew));

        // rsm0 is reused for the test queue with this listener still set; only the first outcome
        // triggers the toast and finish or retry.
        rsm0.setRabbitSendEvetsListener(rsel);
        rsm0.sendRabbit(getJSONparams(integrationMessageNew).getBytes());

        // The test queue is optional; a null or blank name skips the second send.
        if (dc.services.cardiology.ekg_rabbitQueueTest == null ||
                dc.services.cardiology.ekg_rabbitQueueTest.isBlank())
            return;
        rsm0.setServerQueue_name(dc.services.cardiology.ekg_rabbitQueueTest);
        rsm0.initData();
        rsm0.sendRabbit(getJSONparams(integrationMessageNew).getBytes());


    }

    /**
     * findAndRegisterModules picks up Jackson modules on the classpath, and turning off
     * WRITE_DATES_AS_TIMESTAMPS makes dates serialize as ISO text instead of numbers. If
     * serialization fails, the exception is logged and an empty string is returned, so the send
     * gets an empty body.
     */
    String getJSONparams(IntegrationMessage integrationMessageNew) {
        ObjectMapper objectMapper = new ObjectMapper().findAndRegisterModules();
        objectMapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        String jsonRequest = "";
        try {
            jsonRequest = objectMapper.writeValueAsString(integrationMessageNew);
        } catch (Exception ex) {
            LogClass.LogToView(new Object() {},"Exception: 1" + ex);
        }
        return jsonRequest;
    }
}
