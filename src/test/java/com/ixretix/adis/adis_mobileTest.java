package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixretix.stubs.adis.AdisDispatchServer;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The dispatch link: the adis_mobile service against the dispatch server replacement on loopback. */
@RunWith(RobolectricTestRunner.class)
public class adis_mobileTest {
    static final String RABBIT = "amqp://guest:guest@127.0.0.1:5672";
    AdisDispatchServer server;
    ServiceController<adis_mobile> controller;
    I_adis_Interface adis;
    String rabbit = "";

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("не дождались: " + what);
            Thread.sleep(50);
        }
    }

    /** The registration body reg_form sends once the service reports the socket is up. */
    static String registration(String ssmp, String team, String login, String password) {
        return "<MSG_MOBILE>\n<MSGC>10010</MSGC>\n<NUMB>" + team + "</NUMB>\n<SMPB>" + ssmp + "</SMPB>\n<TABN>" + login
                + "</TABN>\n<DATE>26121610:00:00</DATE>\n<COMM>" + password + "</COMM>\n</MSG_MOBILE>";
    }

    @Before
    public void setUp() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        server = new AdisDispatchServer(0);
        server.addTeam(new AdisDispatchServer.Team("1", "101", "1001", "secret", "Ф", "на п/с"));
    }

    /** Starts the service as reg_form does, with the configuration the config server hands over. */
    void startService(String rabbit) {
        // the dispatch server on loopback; the messenger broker only where a test needs it
        Configuration c = new Configuration(0);
        c.set("СМП", "127.0.0.1", server.getPort(), false, "", false, "", false, "", false, "", false, "",
                false, "", false, "", false, "", false, "", "", "", "", "", 0d, 0d, "", rabbit, "");
        c.add_to_db();
        controller = Robolectric.buildService(adis_mobile.class).create().startCommand(0, 1);
        adis = I_adis_Interface.Stub.asInterface(controller.get().onBind(new Intent()));
    }

    void register() throws Exception {
        startService(rabbit);
        adis.MemClientData("1", "101", "1001", "secret");
        adis.Start222();
        await("соединение", () -> adis_mobile.server_state);
        adis.PushMessageToQueue(10000, registration("1", "101", "1001", "secret"));
        await("регистрация", () -> server.isOnline("101") && adis_mobile.registration_state
                && adis_mobile.getTeam() != null && "101".equals(adis_mobile.getTeam().NUMB));
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        server.close();
        // the service's timer and socket threads end after their current task (a sound start may wait 3 s):
        // let them finish inside this test
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().entrySet().stream().anyMatch(
                t -> t.getKey() != Thread.currentThread() && java.util.Arrays.stream(t.getValue())
                        .anyMatch(e -> e.getClassName().startsWith(adis_mobile.class.getName())))) {
            Thread.sleep(100);
        }
        adis_mobile.server_state = false;
        adis_mobile.registration_state = false;
        adis_mobile.re_registr_state = false;
        adis_mobile.team_form_exit = false;
    }

    @Test
    public void registrationReplyOpensTeamFormWithTheTeam() throws Exception {
        register();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(team_form.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", adis_mobile.getTeam().TABN);
        assertEquals("на п/с", adis_mobile.getTeam().STXT);
    }

    @Test
    public void statusPushUpdatesTheTeamAndIsAcknowledged() throws Exception {
        register();
        int acks = server.acks("101");
        server.setStatus("101", "обед");
        await("статус и ACK", () -> "обед".equals(adis_mobile.getTeam().STXT) && server.acks("101") > acks);
    }

    @Test
    public void newCallPushOpensCallFormAndIsConfirmed() throws Exception {
        register();
        java.util.Map<String, String> call = new java.util.LinkedHashMap<>();
        call.put("NUMV", "7");
        call.put("NGOD", "1234");
        call.put("ULIC", "Ленина");
        call.put("DOM", "1");
        call.put("FAM", "Иванов");
        call.put("POVD", "Боль в груди");
        server.pushCall("101", call);
        await("подтверждение 10301", () -> "25".equals(server.calls.get("1234").get("SOST")));
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !started.getComponent().getClassName().equals(CallForm.class.getName()));
        assertEquals("1234", started.getStringExtra("NGOD"));
        assertEquals("Ленина", started.getStringExtra("ULIC"));
    }

    @Test
    public void queuedTextReachesTheServer() throws Exception {
        register();
        adis.DlyaIshSMS("Едем", "");
        adis.PushMessageToQueue(10401, "<MSG_MOBILE>\n<MSGC>10401</MSGC>\n<SMPB>1</SMPB>\n<NUMB>101</NUMB>\n"
                + "<ADTR></ADTR>\n<COMM>Едем</COMM>\n</MSG_MOBILE>");
        await("сообщение на сервере", () -> server.messages.contains("101||Едем"));
    }

    @Test
    public void closingTheTeamFormLogsOutOfTheServer() throws Exception {
        register();
        adis.CloseTeamForm();
        await("выход 10019", () -> server.received.stream().anyMatch(f -> f.type == 10019 && "101".equals(f.team)));
        assertEquals(0, adis.getInt());
    }

    @Test
    public void queueKeepsUnsentItemsUntilTheLinkIsUp() throws Exception {
        startService("");
        adis.PushMessageToQueue(10401, "<MSG_MOBILE>\n<MSGC>10401</MSGC>\n<COMM>Без связи</COMM>\n</MSG_MOBILE>");
        Thread.sleep(1000); // several ticks of the 200 ms queue timer without a link
        assertEquals(1, controller.get().messageQueue.size());
        adis.MemClientData("1", "101", "1001", "secret");
        adis.Start222();
        await("сообщение после соединения", () -> {
            for (AdisDispatchServer.Frame f : server.received) {
                if (f.type == 10401 && f.tag("COMM").equals("Без связи")) return true;
            }
            return false;
        });
    }

    @Test
    public void messengerSubscriptionGetsAMessageFromTheBroker() throws Exception {
        rabbit = RABBIT;
        register();
        License lic = new License(RuntimeEnvironment.getApplication());
        String queue = "msg_to_" + MyApplication.getRabbitRegion() + "_" + lic.SSMP_ID + "_101";
        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(RABBIT);
        String[] sender = {null};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sender[0] = intent.getStringExtra("sender");
            }
        }, new IntentFilter("com.ixretix.adis_mobile.send_message_form_new.broadcast"));
        try (Connection connection = factory.newConnection()) {
            await("подписка на очередь " + queue, () -> {
                try {
                    // a passive declare of a missing queue closes the channel: a new one each time
                    return connection.createChannel().queueDeclarePassive(queue).getConsumerCount() > 0;
                } catch (Exception e) {
                    return false;
                }
            });
            // an informator text (type 65): 06 54, type and length of the JSON meta data, big-endian
            byte[] meta = ("{\"DT\":\"2026-12-16 10:00:00Z\",\"ERRC\":0,\"ERRS\":\"OK\",\"MESSAGE\":\"\","
                    + "\"INFORMATOR_NAME\":\"Информатор\",\"TEXT\":\"Проверка связи\"}").getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            body.write(new byte[]{6, 84, 0, 65, (byte) (meta.length >> 8), (byte) meta.length});
            body.write(meta);
            Channel ch = connection.createChannel();
            ch.basicPublish("mobile", queue, null, body.toByteArray());
        }
        await("сообщение информатора", () -> "ИНФОРМАТОР".equals(sender[0]));
    }

    @Test
    public void dictionariesAndHospitalsFromTheServerAreStored() throws Exception {
        // a district dictionary (4-character code + name, 40 characters a record, CP866) and two hospitals
        server.dictionaries.put("C:\\SPR\\rajon.dbf//Районы.", (String.format("%-4s%-36s", "05", "Центральный")
                + String.format("%-4s%-36s", "07", "Северный")).getBytes("866"));
        server.hospitals.put("05", java.util.Arrays.asList("ГКБ №1", "ГКБ №2"));
        register();
        adis.PushMessageToQueue(10100, "<MSG_MOBILE>\n<MSGC>10100</MSGC>\n</MSG_MOBILE>");
        await("районы", () -> stored(m -> m.getAllRajon().size() == 2 && "Северный".equals(m.getAllRajon().get(1).name)));
        adis.PushMessageToQueue(10101, "<MSG_MOBILE>\n<MSGC>10101</MSGC>\n</MSG_MOBILE>");
        await("стационары", () -> stored(m -> m.getRealm().where(com.ixretix.adis.database.model.Hosp.class)
                .equalTo("rajon_rgsp", "05").count() == 2));
    }

    static boolean stored(java.util.function.Predicate<com.ixretix.adis.database.DatabaseManager> check) {
        com.ixretix.adis.database.DatabaseManager m = new com.ixretix.adis.database.DatabaseManager();
        try {
            return check.test(m);
        } finally {
            m.closeDataBaseManager();
        }
    }
}
