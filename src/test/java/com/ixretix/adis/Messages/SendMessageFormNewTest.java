package com.ixretix.adis.Messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Integration.Informator2.InformatorData.InformatorDataMy;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;
import com.ixretix.adis.TeamInfo;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.services.Await;
import com.ixretix.adis.views.EditView;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class SendMessageFormNewTest {

    static final String AMQP = "amqp://guest:guest@127.0.0.1:5672";

    /** Team 12 as the dispatch link (adis_mobile) holds it after registration. */
    @Before
    public void registeredTeam() throws Exception {
        TeamInfo team = new TeamInfo();
        team.SMPB = "24 КРАСНОЯРСК";
        team.NUMB = "12";
        team.TABN = "1262";
        Field aboutMe = adis_mobile.class.getDeclaredField("about_me");
        aboutMe.setAccessible(true);
        aboutMe.set(null, team);
    }

    @Test
    public void cardioConclusionFromRabbitAppearsInTheServiceTab() throws Exception {
        // team_form.sendMessageNewBtn()
        ActivityController<SendMessageFormNew> controller = Robolectric.buildActivity(SendMessageFormNew.class, chatIntent()).setup();
        SendMessageFormNew form = controller.get();
        TabLayout tabs = form.findViewById(R.id.smfn_sliding_tabs);
        assertEquals(2, tabs.getTabCount());
        ViewPager2 pager = form.findViewById(R.id.smfn_viewpager);
        assertEquals(0, pager.getCurrentItem());
        // a service message arrived (RabbitServerManager's broadcast to this form): its tab opens
        Intent send_message_new_intent = new Intent(SendMessageFormNew.BROADCAST_ACTION);
        send_message_new_intent.putExtra("updMess", 2);
        send_message_new_intent.putExtra("sender", "КАРДИО");
        LocalBroadcastManager.getInstance(form).sendBroadcast(send_message_new_intent);
        Await.until("the service tab opened", () -> pager.getCurrentItem() == 1);
        Await.until("the service tab", () -> service(form) != null && service(form).getView() != null);
        smfnServiceMessageFragment tab = service(form);
        assertEquals("1262", tab.getArguments().getString("user_id"));
        assertEquals(12, tab.NUMB);

        // the cardio listener of adis_mobile: a queue of its own, messages in the new (SystemCode) form
        String queue = "svc_cardio_to_12_" + UUID.randomUUID();
        RabbitServerManager listener = new RabbitServerManager(form.getApplicationContext(), AMQP, -1, true, "mobile");
        listener.setListenQueue_name(queue);
        listener.initData();
        listener.subscribe();
        try {
            ConnectionFactory factory = new ConnectionFactory();
            factory.setUri(AMQP);
            try (Connection connection = factory.newConnection()) {
                Channel channel = connection.createChannel();
                channel.queueDeclare(queue, true, false, false, null);
                Await.until("the listener's consumer", () -> {
                    try {
                        return channel.consumerCount(queue) > 0;
                    } catch (Exception e) {
                        return false;
                    }
                });
                channel.basicPublish("", queue, null, ("{\"SystemCode\":1,\"SmpCode\":24,\"CallDateTime\":\"2026-12-16T09:40:00+07:00\","
                        + "\"MessageDateTime\":\"2026-12-16T09:55:00+07:00\",\"BrigadeNumber\":12,\"DayNumber\":305,\"YearNumber\":41230,"
                        + "\"AdditionalData\":{\"MessageType\":5,\"CardiogramId\":\"3f2b8c1e-4d5a-4b6c-8d7e-9f0a1b2c3d4e\","
                        + "\"SenderName\":\"Петров П.П.\",\"AcquisitionTime\":\"2026-12-16T09:50:00+07:00\",\"ConclusionText\":\"Синусовый ритм\"}}")
                        .getBytes(StandardCharsets.UTF_8));
                RecyclerView list = tab.getView().findViewById(R.id.smfn_service_text_list);
                Await.until("the conclusion in the list", () -> list.getAdapter().getItemCount() == 1);
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                TextView type = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.servicemessage_messagetype);
                assertEquals("Заключение от специалиста", type.getText().toString());
                TextView value = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.servicemessage_value);
                assertTrue(value.getText().toString().contains("Синусовый ритм"));
                channel.queueDelete(queue);
            }
        } finally {
            listener.destroy();
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void textToATeamGoesToTheDispatchQueueAs10401() {
        RecordingAdisBinder link = new RecordingAdisBinder();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, adis_mobile.class), link);
        SendMessageFormNew form = Robolectric.buildActivity(SendMessageFormNew.class, chatIntent()).setup().get();
        Await.until("the ADIS tab", () -> form.findViewById(R.id.sendMessageFormbtn1) != null);

        form.findViewById(R.id.sendMessageFormbtn1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditView) dialog.findViewById(R.id.send_message_dialog_edit_text)).setText("Прибыли на место");
        ((EditView) dialog.findViewById(R.id.send_message_dialog_komu)).setText("5");
        dialog.findViewById(R.id.send_message_dialog_arm2).performClick();   // to a team
        dialog.findViewById(R.id.send_message_dialog_ok_btn).performClick();

        assertEquals(List.of("10005|Прибыли на место"), link.sms);
        assertEquals(1, link.queued.size());
        String xml = link.queued.get(0);
        assertTrue(xml.startsWith("10401|"));
        assertTrue(xml.contains("<MSGC>10401</MSGC>"));
        assertTrue(xml.contains("<SMPB>24 КРАСНОЯРСК</SMPB>"));
        assertTrue(xml.contains("<NUMB>12</NUMB>"));
        assertTrue(xml.contains("<ADTR>10005</ADTR>"));
        assertTrue(xml.contains("<COMM>Прибыли на место</COMM>"));
    }

    @Test
    public void textToCardiologyGoesToTheEcgQueueAndIntoTheList() throws Exception {
        String queue = "svc_ekg_" + UUID.randomUUID();
        Configuration.DopConf dc = MyApplication.getDC();
        dc.cardio_amqp = AMQP;
        dc.services.cardiology.ekg_rabbitQueue = queue;
        RecordingAdisBinder link = new RecordingAdisBinder();
        link.currentSTXT = "обслуживание";
        link.callDataForIntegrationMessage = "{\"SystemCode\":0,\"SmpCode\":24,\"CallDateTime\":\"2026-12-16T09:40:00+07:00\","
                + "\"BrigadeNumber\":12,\"DayNumber\":305,\"YearNumber\":41230}";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class), link);
        SendMessageFormNew form = Robolectric.buildActivity(SendMessageFormNew.class, chatIntent()).setup().get();
        ((ViewPager2) form.findViewById(R.id.smfn_viewpager)).setCurrentItem(1, false);
        Await.until("the service tab", () -> service(form) != null && service(form).getView() != null);
        smfnServiceMessageFragment tab = service(form);

        tab.getView().findViewById(R.id.smfn_service_sendbtn).performClick();   // КАРДИОЛОГИЯ is selected
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_big_text_dialog_edit_text)).setText("Нужна расшифровка ЭКГ");
        dialog.findViewById(R.id.edit_big_text_dialog_ok_btn).performClick();
        RecyclerView list = tab.getView().findViewById(R.id.smfn_service_text_list);
        Await.until("the sent message in the list", () -> list.getAdapter().getItemCount() == 1);

        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(AMQP);
        try (Connection connection = factory.newConnection()) {
            Channel channel = connection.createChannel();
            GetResponse r = channel.basicGet(queue, true);
            channel.queueDelete(queue);
            JsonNode sent = new ObjectMapper().readTree(r.getBody());
            assertEquals(1, sent.get("SystemCode").asInt());
            assertEquals(305, sent.get("DayNumber").asInt());
            assertEquals(1, sent.get("AdditionalData").get("MessageType").asInt());
            assertEquals("Нужна расшифровка ЭКГ", sent.get("AdditionalData").get("MessageText").asText());
        }
    }

    @Test
    public void patientStateSentToTheHospitalShowsItsLamsAndMrsInTheInformatorList() throws Exception {
        String value = informatorRowOfPatientState("ККБ РСЦ");
        assertTrue(value, value.contains("LAMS: 4; "));
        assertTrue(value, value.contains("mRS: 2; "));
    }

    @Test
    public void patientStateSentWithTheHospitalTakenFromTheCallIsListed() throws Exception {
        // HospInformDialog keeps no Hosp when the hospital was prefilled from the call, not picked from its list
        String value = informatorRowOfPatientState(null);
        assertTrue(value, value.startsWith("Стационар: \nСознание: ЯСНОЕ; "));
    }

    /**
     * Stores the patient-state message (type 2) as HospInformDialog does with the given hospital, opens the
     * informator list of the service tab and returns the text of its row.
     */
    String informatorRowOfPatientState(String hosp) throws Exception {
        IntegrationMessage m = new IntegrationMessage();
        m.Id = UUID.randomUUID().toString();
        m.Direction = 1;
        m.State = 1;
        m.SystemCode = 2;
        m.SmpCode = 24;
        m.BrigadeNumber = 12;
        m.DayNumber = 305;
        m.YearNumber = 41230;
        m.CallDateTime = OffsetDateTime.parse("2026-12-16T09:40:00+07:00");
        m.MessageDateTime = OffsetDateTime.parse("2026-12-16T09:58:00+07:00");
        InformatorDataMy data = new InformatorDataMy();
        data.MessageType = 2;
        data.PatientData.consciousness = "ЯСНОЕ";
        data.PatientData.bloodPressure = "130/80";
        data.PatientData.lAMS = 4;
        data.PatientData.mRS = 2;
        m.AdditionalData = data;
        DatabaseManager db = new DatabaseManager();
        db.addIntegrationMessageWithOID(m, hosp, hosp == null ? null : "2403", "1.2.643.5.1.13.13.12.2.24.2403", true);
        db.closeDataBaseManager();

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class), new RecordingAdisBinder());
        ActivityController<SendMessageFormNew> controller = Robolectric.buildActivity(SendMessageFormNew.class, chatIntent()).setup();
        try {
            SendMessageFormNew form = controller.get();
            ((ViewPager2) form.findViewById(R.id.smfn_viewpager)).setCurrentItem(1, false);
            Await.until("the service tab", () -> service(form) != null && service(form).getView() != null);
            View tab = service(form).getView();
            RecyclerView contacts = tab.findViewById(R.id.smfn_service_contactList);
            contacts.measure(0, 0);
            contacts.layout(0, 0, 1000, 2000);
            contacts.findViewHolderForAdapterPosition(1).itemView.performClick();   // ИНФОРМАТОР
            RecyclerView list = tab.findViewById(R.id.smfn_service_text_list);
            Await.until("the message in the list", () -> list.getAdapter().getItemCount() == 1);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.servicemessage_value)).getText().toString();
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Both chat tabs keep their controls inside the window; the ADIS tab's buttons can be tapped without ending the app. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatTabsShowTheirControlsInsideTheWindow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class), new RecordingAdisBinder());
        ActivityController<SendMessageFormNew> controller = Robolectric.buildActivity(SendMessageFormNew.class, chatIntent()).setup();
        SendMessageFormNew form = controller.get();
        Await.until("the ADIS tab", () -> form.findViewById(R.id.sendMessageFormbtn1) != null);
        View decor = ScreenCheck.save(form.getWindow().getDecorView(), "send_message_form");
        ScreenCheck.inWindow(decor, new int[]{R.id.smfn_btn_close, R.id.MessageFormContactList, R.id.MessageFormTextList,
                R.id.send_message_form_komu, R.id.sendMessageFormbtn1, R.id.sendMessageFormOK, R.id.sendMessageFormCancel,
                R.id.edcf_btn_make_message, R.id.messageForDisp}, "Закрыть", null, null, null, "Написать", "Отправить", "Закрыть");
        for (int id : new int[]{R.id.edcf_btn_make_message, R.id.sendMessageFormOK, R.id.sendMessageFormCancel})
            form.findViewById(id).performClick();

        ((ViewPager2) form.findViewById(R.id.smfn_viewpager)).setCurrentItem(1, false);
        Await.until("the service tab", () -> service(form) != null && service(form).getView() != null);
        ScreenCheck.save(decor, "smfn_service_message_fragment");
        ScreenCheck.inWindow(decor, new int[]{R.id.smfn_service_contactList, R.id.smfn_service_text_list, R.id.smfn_service_sendbtn});
        controller.pause().stop().destroy();
    }

    /** The chat screen as team_form opens it (sendMessageNewBtn) for team 12 of "24 КРАСНОЯРСК". */
    static Intent chatIntent() {
        Intent intent_chat1 = new Intent(RuntimeEnvironment.getApplication(), SendMessageFormNew.class);
        intent_chat1.putExtra("SMPB", "24 КРАСНОЯРСК");
        intent_chat1.putExtra("NUMB", "12");
        intent_chat1.putExtra("username", "1262");
        return intent_chat1;
    }

    static smfnServiceMessageFragment service(SendMessageFormNew form) {
        for (Fragment f : form.getSupportFragmentManager().getFragments())
            if (f instanceof smfnServiceMessageFragment) return (smfnServiceMessageFragment) f;
        return null;
    }
}
