package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Call.CurrentCallList;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.adis.dialogs.TransparentActivityWithDialog;
import com.ixretix.stubs.adis.AdisDispatchServer;
import com.ixretix.stubs.rest.DraftStoreHandler;
import com.ixretix.stubs.rest.RestStubServer;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The dispatch link: the adis_mobile service against the dispatch server replacement on loopback. */
@RunWith(RobolectricTestRunner.class)
public class adis_mobileTest {
    static final String RABBIT = "amqp://guest:guest@127.0.0.1:5672";
    AdisDispatchServer server;
    ServiceController<adis_mobile> controller;
    I_adis_Interface adis;
    String rabbit = "";
    String dopconf = "";

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("не дождались: " + what);
            Thread.sleep(50);
        }
    }

    /** Waits until the service consumes from the queue. */
    static void awaitSubscribed(Connection connection, String queue) throws InterruptedException {
        await("подписка на очередь " + queue, () -> {
            try {
                // a passive declare of a missing queue closes the channel: a new one each time
                return connection.createChannel().queueDeclarePassive(queue).getConsumerCount() > 0;
            } catch (Exception e) {
                return false;
            }
        });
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
                false, "", false, "", false, "", false, "", "", "", "", "", 0d, 0d, "", rabbit, dopconf);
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
            awaitSubscribed(connection, queue);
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
    public void consultationRefusalForACallWithoutAStoredRequestShowsItsPopup() throws Exception {
        // the informator listener of adis_mobile, on a queue of its own
        String prefix = "inf_" + UUID.randomUUID();
        dopconf = new JSONObject().put("informator_amqp", RABBIT)
                .put("hospInform", new JSONObject().put("rabbitQueueListenPrefix", prefix)).toString();
        register();
        String queue = prefix + "_" + adis_mobile.getTeam().SMPB.split(" ")[0] + "_TO_101";
        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(RABBIT);
        try (Connection connection = factory.newConnection()) {
            awaitSubscribed(connection, queue);
            // the consultation decision "refused" (type 3, DecisionId 2) for a call this device sent no request for
            Channel ch = connection.createChannel();
            try {
                ch.basicPublish("mobile", queue, null, ("{\"SystemCode\":2,\"SmpCode\":1,\"CallDateTime\":\"2026-12-16T09:40:00+07:00\","
                        + "\"MessageDateTime\":\"2026-12-16T10:01:00+07:00\",\"BrigadeNumber\":101,\"DayNumber\":7,\"YearNumber\":1234,"
                        + "\"AdditionalData\":{\"MessageType\":3,\"SenderName\":\"РСЦ\",\"DecisionId\":2,"
                        + "\"HospitalizationPlaceOid\":\"1.2.643.5.1.13.13.12.2.24.2403\"}}").getBytes(StandardCharsets.UTF_8));
                String[] popup = {null};
                await("окно об отказе", () -> {
                    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                        if (i.getComponent().getClassName().equals(TransparentActivityWithDialog.class.getName())) popup[0] = i.getStringExtra("text");
                    }
                    return popup[0] != null;
                });
                assertEquals("По итогам консультации в госпиталлизации отказано", popup[0]);
            } finally {
                ch.queueDelete(queue);
            }
        }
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

    static final String MY_CALL = "<MSG_MOBILE>\n<MSGC>10310</MSGC>\n</MSG_MOBILE>"; // team_form.my_call_btn

    static Map<String, String> call(String ngod, String numv, String ulic, String sost) {
        Map<String, String> call = new LinkedHashMap<>();
        call.put("NUMV", numv);
        call.put("NGOD", ngod);
        call.put("DPRM", "261216");
        call.put("TPRM", "10:00");
        call.put("ULIC", ulic);
        call.put("DOM", "1");
        call.put("FAM", "Иванов");
        call.put("SOST", sost);
        call.put("NUMB", "101");
        return call;
    }

    /** The next activity of this class the app starts. */
    static Intent started(Class<?> activity) throws InterruptedException {
        Intent[] found = {null};
        await(activity.getSimpleName(), () -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent().getClassName().equals(activity.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The last broadcast sent with this action, null if none. */
    static Intent broadcast(String action) {
        Intent last = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (action.equals(i.getAction())) last = i;
        return last;
    }

    /** A team with no active call: the background 10310 after registration is refused, yet the link keeps its echo
     * and the next requests (served calls, "Мой вызов") are answered on the first try. */
    @Test
    public void refusedBackgroundCallKeepsTheEchoAndTheNextAnswers() throws Exception {
        register();
        // the echo timer ticks every 8 s and sends after 8 s without a message
        long end = System.currentTimeMillis() + 25000;
        while (server.received.stream().noneMatch(f -> f.type == 100) && System.currentTimeMillis() < end) Thread.sleep(100);
        assertTrue("эхо", server.received.stream().anyMatch(f -> f.type == 100));
        server.calls.put("4001", call("4001", "9", "Мира", "99"));
        adis.PushDataToQueue(10330, new byte[]{-1, -1, 90, 40, 0, 0}); // EndCallList.getCallList
        await("список обслуженных", () -> broadcast("com.ixretix.adis_mobile.EndCallList.broadcast") != null);
        server.calls.put("4002", call("4002", "10", "Ленина", "25"));
        adis.PushMessageToQueue(10310, MY_CALL);
        assertEquals("4002", started(CallForm.class).getStringExtra("NGOD"));
    }

    /** "Мой вызов" with two active calls opens the list (10330); the tapped call (10310 with its NGOD) opens. */
    @Test
    public void myCallWithSeveralCallsListsThemAndTheTappedOneOpens() throws Exception {
        server.calls.put("5001", call("5001", "11", "Мира", "25"));
        server.calls.put("5002", call("5002", "12", "Ленина", "25"));
        register();
        await("фоновый список подтверждён", () -> server.acks("101") > 0);
        adis.PushMessageToQueue(10310, MY_CALL);
        Intent list = started(CurrentCallList.class);
        assertEquals(2, ((List<?>) list.getSerializableExtra("CallList")).size());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class),
                controller.get().onBind(new Intent()));
        try (ActivityController<CurrentCallList> c =
                     Robolectric.buildActivity(CurrentCallList.class, list).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rows = c.get().findViewById(R.id.ccl_call_list);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 2000);
            // the second row: the server's first active call is the first row
            String tapped = ((TextView) rows.getChildAt(1).findViewById(R.id.ecl_item_callN)).getText().toString();
            rows.getChildAt(1).performClick();
            assertEquals(tapped.substring(tapped.indexOf('/') + 1), started(CallForm.class).getStringExtra("NGOD"));
        }
    }

    /** Each queued frame reaches the server once, though its reply comes in while it is being sent. */
    @Test
    public void eachQueuedFrameReachesTheServerOnce() throws Exception {
        register();
        // On the device the line logged after each write goes to a file and is slow: the reply's header comes in
        // meanwhile and the reader thread puts it ahead of the frame being sent.
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                if (line.contains("отправка сообщения")) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        };
        try {
            for (int i = 0; i < 3; i++) {
                adis.DlyaIshSMS("Текст " + i, "");
                adis.PushMessageToQueue(10401, "<MSG_MOBILE>\n<MSGC>10401</MSGC>\n<COMM>Текст " + i + "</COMM>\n</MSG_MOBILE>");
            }
            await("все тексты", () -> server.messages.size() >= 3);
            Thread.sleep(1500); // further ticks of the queue timer
        } finally {
            ShadowLog.stream = null;
        }
        assertEquals(Arrays.asList("101||Текст 0", "101||Текст 1", "101||Текст 2"), server.messages);
    }

    /** A served card opened in the card editor (10331 from the server) and sent: its 110/у XML carries the team's
     * data and is complete, and its draft is taken by the draft store. */
    @Test
    public void sentServedCardHasACompleteForm110AndItsDraftIsStored() throws Exception {
        AdisDispatchServer.Team team = server.teams.get("101");
        team.tags.put("STBB", "3");
        team.tags.put("NCAR", "А001");
        server.calls.put("6001", call("6001", "13", "Мира", "99"));
        register();
        Realm realm = Realm.getDefaultInstance(); // the region entered at login
        realm.executeTransaction(r -> r.where(ConfigurationSaved.class).findFirst().setRegion("24"));
        realm.close();
        DraftStoreHandler drafts = new DraftStoreHandler();
        try (RestStubServer rest = new RestStubServer()) {
            drafts.register(rest);
            MyApplication.getDC().semdConf.draft_address = "http://127.0.0.1:" + rest.port();
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class),
                    controller.get().onBind(new Intent()));
            // as EndCallList opens a served call
            Intent open = new Intent(app, EditDataCallForm2.class).putExtra("NGOD", "6001").putExtra("DPRM", "261216")
                    .putExtra("saved", false).putExtra("TYPE_FORM", 0);
            try (ActivityController<EditDataCallForm2> c =
                         Robolectric.buildActivity(EditDataCallForm2.class, open).setup()) {
                await("карта с сервера", () -> ((TextView) c.get().findViewById(R.id.edcf2_numv)).getText().toString().equals("13 / 6001"));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                c.get().findViewById(R.id.edcf2_btn_save).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.choise_save_dialog_btn1).performClick();
                await("черновик на сервере", () -> !drafts.drafts.isEmpty());
            }
        }
        File[] xml = {null};
        await("110/у", () -> {
            File[] dirs = MyApplication.FOLDER_CALLS.listFiles((d, n) -> n.endsWith("_6001"));
            if (dirs != null && dirs.length > 0) xml[0] = new File(dirs[0], dirs[0].getName() + ".xml");
            return xml[0] != null && xml[0].length() > 0;
        });
        String form110 = new String(Files.readAllBytes(xml[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(form110, form110.contains("СМП_КОД=\"1\"") && form110.contains("ПОДСТАНЦИЯ_КОД=\"3\""));
        assertTrue(form110, form110.contains("А001") && form110.trim().endsWith("</ROOT>"));
        await("черновик снят с устройства", () -> !new File(xml[0].getParentFile(), xml[0].getName().replace(".xml", ".json")).exists());
    }

    /** The battery at 10 % on no charger: a warning and a sound. */
    @Test
    public void batteryAtTenPercentWarns() throws Exception {
        startService("");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("нет предупреждения", toast);
        assertEquals("Низкий заряд батареи!!", ((TextView) toast.getView()
                .findViewById(R.id.toast_message_layout_text)).getText().toString());
        Intent sound = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (sound != null && !sound.getComponent().getClassName().equals(BackgroundSoundService.class.getName()))
            sound = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(R.raw.error, sound.getIntExtra("sound", 0));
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
