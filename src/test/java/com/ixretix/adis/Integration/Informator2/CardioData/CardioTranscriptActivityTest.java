package com.ixretix.adis.Integration.Informator2.CardioData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.Integration.Informator2.IntegrationDataReader;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.TeamInfo;
import com.ixretix.adis.adis_mobile;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.services.Await;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class CardioTranscriptActivityTest {

    static final String AMQP = "amqp://guest:guest@127.0.0.1:5672";

    @After
    public void reset() throws Exception {
        MyApplication.dc = null;
        Field aboutMe = adis_mobile.class.getDeclaredField("about_me");
        aboutMe.setAccessible(true);
        aboutMe.set(null, null);
    }

    @Test
    public void okSendsATranscriptRequestForTheNewCardiogram() throws Exception {
        String queue = "cardio_transcript_test_" + UUID.randomUUID();
        Configuration.DopConf dc = new Configuration.DopConf();
        dc.cardio_amqp = AMQP;
        dc.services.cardiology.ekg_rabbitQueue = queue;
        dc.services.cardiology.ekg_transcriptRequest = true;
        MyApplication.dc = dc;
        // the team is registered (adis_mobile keeps it) when the cardio queue brings a new cardiogram
        TeamInfo team = new TeamInfo();
        team.NUMB = "105";
        team.SMPB = "1";
        Field aboutMe = adis_mobile.class.getDeclaredField("about_me");
        aboutMe.setAccessible(true);
        aboutMe.set(null, team);

        // the "new cardiogram" message as adis_mobile stores it from the cardio queue
        String cardiogramId = "3f6c1a2e-8d4b-4c1e-9a7f-2b5d6e8f1001";
        IntegrationMessage incoming = IntegrationDataReader.getIntegrationData("{\"SystemCode\":1,\"SmpCode\":1,"
                + "\"CallDateTime\":\"2026-12-16T09:58:00+07:00\",\"MessageDateTime\":\"2026-12-16T10:16:02+07:00\","
                + "\"BrigadeNumber\":105,\"DayNumber\":12,\"YearNumber\":3456,\"AdditionalData\":{\"MessageType\":2,"
                + "\"CardiogramId\":\"" + cardiogramId + "\",\"AcquisitionTime\":\"2026-12-16T10:15:30+07:00\","
                + "\"CardiographManufacturer\":\"Альтомедика\",\"CardiographModel\":\"Альтон-03\",\"CardiographSerialNumber\":\"A03-118842\"}}");
        incoming.Id = UUID.randomUUID().toString();
        DatabaseManager dm = new DatabaseManager();
        dm.addIntegrationMessage(incoming, false);
        dm.closeDataBaseManager();

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CardioTranscriptActivity.class);
        intent.putExtra("MessageID", incoming.Id);
        intent.putExtra("CardiogramId", UUID.fromString(cardiogramId));
        try (ActivityController<CardioTranscriptActivity> c = Robolectric.buildActivity(CardioTranscriptActivity.class, intent).setup()) {
            Dialog question = ShadowDialog.getLatestDialog();
            assertNotNull(question);
            question.findViewById(R.id.adis_alert_dialog_ok).performClick();
            Await.until("sent and closed", () -> c.get().isFinishing());
        }

        ConnectionFactory f = new ConnectionFactory();
        f.setUri(AMQP);
        try (Connection conn = f.newConnection()) {
            Channel ch = conn.createChannel();
            GetResponse got = ch.basicGet(queue, true);
            assertNotNull(got);
            JsonNode sent = new ObjectMapper().readTree(new String(got.getBody(), StandardCharsets.UTF_8));
            assertEquals(1, sent.path("SystemCode").asInt());
            assertEquals(3456, sent.path("YearNumber").asInt());
            assertEquals(2, sent.path("AdditionalData").path("MessageType").asInt());
            assertEquals(cardiogramId, sent.path("AdditionalData").path("CardiogramId").asText());
            ch.queueDelete(queue);
        }
    }
}
