package com.ixretix.adis;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.views.CheckView;
import com.ixretix.adis.views.EditView;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.stubs.rest.ActiveCallHandler;
import com.ixretix.stubs.rest.FileUploadHandler;
import com.ixretix.stubs.rest.PrintServerHandler;
import com.ixretix.stubs.rest.RestStubServer;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import io.realm.Realm;

import androidx.recyclerview.widget.RecyclerView;

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditDataCallForm2Test {
    static final String NGOD = "54321";
    static final String DPRM = "241215";

    AdisServiceBinder service;

    @Before
    public void setUp() {
        TestConfig.store(false, "{}");
        service = new AdisServiceBinder(0, "").install();
    }

    /** The served call adis_mobile reads from the 10331 reply. */
    static CallInfo served() {
        CallInfo c = CallFormTest.call("", "обслуживание");
        c.NGOD = NGOD;
        c.NUMV = "9";
        c.DPRM = DPRM;
        c.NUMB = "12";
        c.SMPB = "01 ССМП";
        return c;
    }

    /** Opens the card as the served-calls list does, then delivers the 10331 answer as adis_mobile broadcasts it. */
    ActivityController<EditDataCallForm2> open() {
        return open(served());
    }

    ActivityController<EditDataCallForm2> open(CallInfo call) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDataCallForm2.class)
                .putExtra("NGOD", NGOD).putExtra("DPRM", DPRM).putExtra("saved", false).putExtra("TYPE_FORM", 0);
        ActivityController<EditDataCallForm2> c = Robolectric.buildActivity(EditDataCallForm2.class, intent).setup();
        ShadowLooper.idleMainLooper();
        AdisServiceBinder.Queued request = service.last();
        assertEquals(10331, request.type);
        assertTrue(request.message, request.message.contains("<NGOD>" + NGOD + "</NGOD>"));

        ArrayList<CallInfo> answer = new ArrayList<>(Collections.singletonList(call));
        c.get().sendBroadcast(new Intent(EditDataCallForm2.BROADCAST_ACTION).setPackage(c.get().getPackageName())
                .putExtra("CallList", answer));
        // The tabs are built on the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return c;
    }

    static void choose(int buttonId, ActivityController<EditDataCallForm2> c) {
        c.get().findViewById(R.id.edcf2_btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void cardHeaderAndTabsAreInsideTheWindow() throws Exception {
        try (ActivityController<EditDataCallForm2> c = open()) {
            View root = c.get().getWindow().getDecorView();
            RegFormStartTest.saveScreen(root, "edit_data_call_form2");
            ScreenCheck.inWindow(root, new int[]{R.id.edcf2_btn_close, R.id.edcf2_btn_save, R.id.edcf2_btn_sign, R.id.edcf2_numv,
                    R.id.edcf2_sliding_tabs, R.id.edcf2_viewpager, R.id.edcf2_diag_osn_mkb, R.id.edcf2_diag_osn_dop});
        }
    }

    @Test
    public void editedCardSavedOnDeviceReadsBack() throws Exception {
        try (ActivityController<EditDataCallForm2> c = open()) {
            assertEquals("9 / " + NGOD, ((TextView) c.get().findViewById(R.id.edcf2_numv)).getText().toString());

            // Complaints on the tab "ЖАЛОБЫ/АНАМНЕЗ", typed in the text dialog.
            c.get().findViewById(R.id.edcf2_jaloby).performClick();
            Dialog text = ShadowDialog.getLatestDialog();
            ((EditText) text.findViewById(R.id.edit_big_text_dialog_edit_text)).setText("ГОЛОВНАЯ БОЛЬ");
            text.findViewById(R.id.edit_big_text_dialog_ok_btn).performClick();
            ShadowLooper.idleMainLooper();

            CallInfo back = savedOnDevice(c); // "СОХРАНИТЬ НА УСТРОЙСТВЕ"
            assertEquals("ГОЛОВНАЯ БОЛЬ", back.jaloby);
            assertEquals("Иванов", back.FAM);
        }
    }

    /** While the card loads its wait dialog says so, inside the window. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cardLoadingShowsTheWaitDialog() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDataCallForm2.class)
                .putExtra("NGOD", NGOD).putExtra("DPRM", DPRM).putExtra("saved", false).putExtra("TYPE_FORM", 0);
        try (ActivityController<EditDataCallForm2> c = Robolectric.buildActivity(EditDataCallForm2.class, intent).setup()) {
            Dialog wait = ShadowDialog.getLatestDialog();
            View root = ScreenCheck.save(wait.getWindow().getDecorView(), "wait_dialog");
            ScreenCheck.inWindow(root, new int[]{R.id.wait_dialog_edit_text, R.id.wait_dialog_close_btn}, "Пожалуйста, подождите...");
        }
    }

    /** The save button's choices, with print and triage on, each named as the card's log names it and inside the window. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveChoicesAreNamedAndInsideTheWindow() throws Exception {
        TestConfig.store(false, new JSONObject().put("printService", new JSONObject()
                .put("type", "rest").put("address", "http://127.0.0.1:1")
                .put("getPrinters", "/api/GetPrinters").put("printFile", "/api/PrintFile")).toString());
        MyApplication.getConf().SERVICE_PRINT110_ACTIVE = true;
        RuntimeEnvironment.getApplication().getSharedPreferences("cardPrinters", Context.MODE_PRIVATE)
                .edit().putString("defprinter", "Kabinet-1").commit();
        LoadActiviti.screen_width = 1280; // as LoadActiviti.onStart leaves it
        CallInfo call = served();
        call.COMM = "3f2504e0-4f89-11d3-9a0c-0305e82c3301";
        try (ActivityController<EditDataCallForm2> c = open(call)) {
            c.get().findViewById(R.id.edcf2_btn_save).performClick();
            Dialog choices = ShadowDialog.getLatestDialog();
            View root = ScreenCheck.save(choices.getWindow().getDecorView(), "choise_save_dialog");
            ScreenCheck.inWindow(root, new int[]{R.id.choise_save_dialog_btn1, R.id.choise_save_dialog_btn3,
                    R.id.choise_save_dialog_btn4, R.id.choise_save_dialog_btn5, R.id.choise_save_dialog_trage,
                    R.id.edit_text_dialog_close_btn}, "ОТПРАВИТЬ ЧЕРНОВИК НА СЕРВЕР", "ПЕЧАТЬ 110/у НА ПРИНТЕР ПО-УМОЛЧАНИЮ",
                    "ЗАПРОС ПРИНТЕРОВ ДЛЯ ПЕЧАТИ 110/у", "СОХРАНИТЬ НА УСТРОЙСТВЕ", "СОРТИРОВОЧНАЯ КАРТА", "Закрыть");
        } finally {
            LoadActiviti.screen_width = 0;
        }
    }

    @Test
    public void sentCardQueues10320AndUploadsArchive() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            PrintServerHandler print = new PrintServerHandler(Collections.singletonList("Kabinet-1"))
                    .register(rest, "/api/GetPrinters", "/api/PrintFile");
            TestConfig.store(false, new JSONObject().put("printService", new JSONObject()
                    .put("type", "rest").put("address", "http://127.0.0.1:" + rest.port())
                    .put("getPrinters", "/api/GetPrinters").put("printFile", "/api/PrintFile")).toString());
            try (ActivityController<EditDataCallForm2> c = open()) {
                choose(R.id.choise_save_dialog_btn1, c); // "ОТПРАВИТЬ ЧЕРНОВИК НА СЕРВЕР"

                await(() -> service.queue.stream().anyMatch(q -> q.type == 10320) && !print.archives.isEmpty());
                AdisServiceBinder.Queued card = service.queue.stream().filter(q -> q.type == 10320).findFirst().get();
                assertTrue(card.message, card.message.contains("<MSGC>10320</MSGC>"));
                assertTrue(card.message, card.message.contains("<NGOD>" + NGOD + "</NGOD>"));
                String archive = print.archives.keySet().iterator().next();
                assertTrue(archive, archive.endsWith("_" + NGOD + ".tar.gz"));
            }
        }
    }

    @Test
    public void sentCardArchiveGoesToTheServerQueueOverRabbitWhileTheMessengerListens() throws Exception {
        // no print server configured: the archive goes over the messenger broker of the configuration
        String amqp = "amqp://guest:guest@127.0.0.1:5672";
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(ConfigurationSaved.class).findFirst().setRabbit_string(amqp));
        realm.close();
        String serverQueue = "msg_from_" + MyApplication.getRabbitRegion() + "_" + new License(RuntimeEnvironment.getApplication()).SSMP_ID + "_all";
        // adis_mobile's messenger listener on the same broker (on a queue of its own here), which declares the exchange "mobile"
        Field aboutMe = adis_mobile.class.getDeclaredField("about_me");
        aboutMe.setAccessible(true);
        Object team = aboutMe.get(null);
        TeamInfo ours = new TeamInfo();
        ours.NUMB = "12";
        aboutMe.set(null, ours);
        String listenQueue = "msg_to_edcf2_" + UUID.randomUUID();
        RabbitServerManager messenger = new RabbitServerManager(RuntimeEnvironment.getApplication(), amqp,
                TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS), true, "mobile");
        messenger.setListenQueue_name(listenQueue);
        messenger.initData();
        messenger.subscribe();
        ConnectionFactory factory = new ConnectionFactory();
        factory.setUri(amqp);
        try (Connection connection = factory.newConnection()) {
            adis_mobileTest.awaitSubscribed(connection, listenQueue);
            try (ActivityController<EditDataCallForm2> c = open()) {
                choose(R.id.choise_save_dialog_btn1, c); // "ОТПРАВИТЬ ЧЕРНОВИК НА СЕРВЕР"

                GetResponse[] got = {null};
                await(() -> {
                    try {
                        return got[0] != null || (got[0] = connection.createChannel().basicGet(serverQueue, true)) != null;
                    } catch (Exception e) {
                        return false;
                    }
                });
                byte[] body = got[0].getBody();
                // 06 54 and type 26: the card's archive
                assertEquals(6, body[0]);
                assertEquals(84, body[1]);
                assertEquals(26, body[3]);
            } finally {
                Channel channel = connection.createChannel();
                channel.queueDelete(serverQueue);
                channel.queueDelete(listenQueue);
            }
        } finally {
            messenger.destroy();
            aboutMe.set(null, team);
        }
    }

    @Test
    public void cardIsPrintedOnDefaultPrinter() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            PrintServerHandler print = new PrintServerHandler(Collections.singletonList("Kabinet-1"))
                    .register(rest, "/api/GetPrinters", "/api/PrintFile");
            TestConfig.store(false, new JSONObject().put("printService", new JSONObject()
                    .put("type", "rest").put("address", "http://127.0.0.1:" + rest.port())
                    .put("getPrinters", "/api/GetPrinters").put("printFile", "/api/PrintFile")).toString());
            RuntimeEnvironment.getApplication().getSharedPreferences("cardPrinters", Context.MODE_PRIVATE)
                    .edit().putString("defprinter", "Kabinet-1").commit();
            try (ActivityController<EditDataCallForm2> c = open()) {
                // The card's archive was sent before.
                String name = MyApplication.getRabbitRegion() + "_" + new License(c.get()).SSMP_ID + "_" + served().getDate("") + "_" + NGOD;
                print.archives.put(name + ".tar.gz", new byte[]{1});

                choose(R.id.choise_save_dialog_btn3, c); // "ПЕЧАТЬ 110/у НА ПРИНТЕР ПО-УМОЛЧАНИЮ"

                await(() -> !print.jobs.isEmpty());
                assertEquals("Kabinet-1|" + name + ".xml", print.jobs.get(0));
            }
        }
    }

    @Test
    public void activeVisitIsRegisteredForThePolyclinic() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            ActiveCallHandler active = new ActiveCallHandler().addPolyclinic("Красноярск", "1.2.643.5.1.13", "ПОЛИКЛИНИКА №1")
                    .register(rest, "/api/active/send");
            TestConfig.store(false, new JSONObject().put("services", new JSONObject().put("activ_view", true)
                    .put("activ_address", "http://127.0.0.1:" + rest.port()).put("activ_sendActiveCall", "/api/active/send")
                    .put("activ_timeout", 20000)).toString());
            CallInfo call = served();
            call.DIAG_OSN = new CallInfo.Diagn("101", "I21.0", "ОСТРЫЙ ИНФАРКТ МИОКАРДА");
            call.activaddress.city = "Красноярск";
            call.activaddress.ulic = "Мира";
            call.activaddress.dom = "10";
            call.activaddress.kladr = "2400000100000";
            call.activ_poly.setAutoDetectPolyclinic(true);
            try (ActivityController<EditDataCallForm2> c = open(call)) {
                TextView send = c.get().findViewById(R.id.edcf2_activ_2_sendactive);
                send.performClick();

                await(() -> send.getText().toString().contains("ПОВТОРНО (1)"));
                assertEquals(1, active.visits.size());
                assertEquals(NGOD, active.visits.get(0).getString("adisYearNumber"));
                assertEquals("I21.0", active.visits.get(0).getString("diagnosCode"));
            }
        }
    }

    /** The triage card chosen while no triage service is configured: the card can still be closed. */
    @Test
    public void triageCardWithoutTriageServiceLeavesCardClosable() throws Exception {
        CallInfo call = served();
        call.COMM = "3f2504e0-4f89-11d3-9a0c-0305e82c3301";
        try (ActivityController<EditDataCallForm2> c = open(call)) {
            choose(R.id.choise_save_dialog_trage, c); // "СОРТИРОВОЧНАЯ КАРТА"
            c.get().findViewById(R.id.edcf2_btn_close).performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(R.id.adis_alert_dialog_ok).performClick();
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void cardWithoutRequiredTimesIsNotSent() throws Exception {
        TestConfig.store(false, new JSONObject().put("timeValidate", new JSONObject()
                .put("enable", true).put("day_hours", 24).put("many_hours_all", 6)).toString());
        try (ActivityController<EditDataCallForm2> c = open()) {
            int before = service.queue.size();
            choose(R.id.choise_save_dialog_btn1, c); // "ОТПРАВИТЬ ЧЕРНОВИК НА СЕРВЕР"
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            Dialog refusal = ShadowDialog.getLatestDialog();
            String text = TestConfig.texts(refusal.getWindow().getDecorView());
            assertTrue(text, text.contains("Время выезда не заполнено."));
            assertTrue(text, text.contains("Время окончания не заполнено."));
            assertEquals(before, service.queue.size());
        }
    }

    /** A substation named without a number: asking for the call's ECGs leaves the card open. */
    @Test
    public void ecgHistoryForNamedSubstationKeepsTheCardOpen() throws Exception {
        TestConfig.store(false, new JSONObject().put("services", new JSONObject()
                .put("cardiology", new JSONObject().put("isActiv", true))).toString());
        CallInfo call = served();
        call.SMPB = "ССМП Центральная";
        try (ActivityController<EditDataCallForm2> c = open(call)) {
            c.get().findViewById(R.id.edcf2_ekg_do_history).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(c.get().isFinishing());
        }
    }

    @Test
    public void consentPhotoIsUploaded() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            FileUploadHandler upload = new FileUploadHandler().register(rest, "/api/files/save");
            TestConfig.store(false, new JSONObject().put("files", new JSONObject().put("view_files", true).put("sogl_btn", true)
                    .put("sogl_api_address", "http://127.0.0.1:" + rest.port()).put("sogl_api_save_file", "/api/files/save")).toString());
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sogl.jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            try (ActivityController<EditDataCallForm2> c = open()) {
                c.get().findViewById(R.id.sendPhoto).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.selectFile).performClick();
                ShadowLooper.idleMainLooper();
                // The document picker answers with the chosen file.
                Intent picker = shadowOf(c.get()).getNextStartedActivityForResult().intent;
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
                shadowOf(c.get()).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

                await(() -> !upload.files.isEmpty());
                String name = upload.files.keySet().iterator().next();
                assertTrue(name, name.endsWith("_" + NGOD + ".jpg"));
                assertEquals(5, upload.files.get(name).length);
            }
        }
    }

    /** Saves the open card with "СОХРАНИТЬ НА УСТРОЙСТВЕ" and reads the stored call back. */
    static CallInfo savedOnDevice(ActivityController<EditDataCallForm2> c) throws InterruptedException {
        choose(R.id.choise_save_dialog_btn5, c);
        await(() -> {
            DatabaseManager db = new DatabaseManager();
            boolean stored = db.getCall(NGOD, DPRM).size() > 0;
            db.closeDataBaseManager();
            return stored;
        });
        DatabaseManager db = new DatabaseManager();
        CallInfo back = new CallInfo(db.getCall(NGOD, DPRM).get(0));
        db.closeDataBaseManager();
        return back;
    }

    /** A served call marked ALK "+" shows the alcohol box "ЕСТЬ" ticked; once unticked, the saved call has no mark. */
    @Test
    public void untickedAlcoholMarkIsNotSaved() throws Exception {
        CallInfo call = served();
        call.ClinicAlco = "+";
        try (ActivityController<EditDataCallForm2> c = open(call)) {
            CheckView alcohol = c.get().findViewById(R.id.edcf2_alco_1);
            assertTrue(alcohol.getCheck());
            alcohol.performClick();
            assertFalse(alcohol.getCheck());

            assertEquals("", savedOnDevice(c).ClinicAlco);
        }
    }

    /** The document series of the served call is shown on its tab, and the series typed there is saved. */
    @Test
    public void documentSeriesIsShownAndSaved() throws Exception {
        CallInfo call = served();
        call.typed.kod = "14";
        call.typed.name = "ПАСПОРТ ГРАЖДАНИНА РФ";
        call.INF1 = "0415";
        call.INF5 = "123456";
        try (ActivityController<EditDataCallForm2> c = open(call)) {
            TextView series = c.get().findViewById(R.id.edcf2_doc_ser);
            assertEquals("0415", series.getText().toString());
            series.performClick();
            Dialog text = ShadowDialog.getLatestDialog();
            ((EditView) text.findViewById(R.id.edit_text_dialog_edit_text)).setText("0416");
            text.findViewById(R.id.edit_text_dialog_ok_btn).performClick();
            ShadowLooper.idleMainLooper();

            CallInfo back = savedOnDevice(c);
            assertEquals("0416", back.INF1);
            assertEquals("123456", back.INF5);
        }
    }

    /** Taps the blank last row of the tab's file list and picks a choice of the file dialog. */
    static void addToFileList(int choice, ActivityController<EditDataCallForm2> c) {
        RecyclerView list = c.get().findViewById(R.id.edcf_t2_files_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        View name = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.edcf_file_list_name);
        ((ViewGroup) name).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Two picked files and two camera photos added to one call's file list all reach the sent archive. */
    @Test
    public void everyFileAddedToTheListIsSent() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            PrintServerHandler print = new PrintServerHandler(Collections.singletonList("Kabinet-1"))
                    .register(rest, "/api/GetPrinters", "/api/PrintFile");
            TestConfig.store(false, new JSONObject().put("printService", new JSONObject()
                    .put("type", "rest").put("address", "http://127.0.0.1:" + rest.port())
                    .put("getPrinters", "/api/GetPrinters").put("printFile", "/api/PrintFile"))
                    .put("files", new JSONObject().put("view_files", true)).toString());
            try (ActivityController<EditDataCallForm2> c = open()) {
                for (byte content = 1; content <= 2; content++) {
                    File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page" + content + ".jpg");
                    Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, content});
                    addToFileList(R.id.selectFile, c);
                    Intent picker = shadowOf(c.get()).getNextStartedActivityForResult().intent;
                    shadowOf(c.get()).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
                for (byte content = 3; content <= 4; content++) {
                    addToFileList(R.id.takePhoto, c);
                    Intent camera = shadowOf(c.get()).getNextStartedActivityForResult().intent;
                    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
                    // The camera writes the photo where the card asked it to: the provider's "external" path is external storage.
                    Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    assertTrue(output.toString(), output.getPath().startsWith("/external/"));
                    Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())).toPath(),
                            new byte[]{(byte) 0xFF, (byte) 0xD8, content});
                    shadowOf(c.get()).receiveResult(camera, android.app.Activity.RESULT_OK, null);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }

                choose(R.id.choise_save_dialog_btn1, c); // "ОТПРАВИТЬ ЧЕРНОВИК НА СЕРВЕР"

                await(() -> !print.archives.isEmpty());
                List<String> sent = new ArrayList<>();
                try (TarArchiveInputStream tar = new TarArchiveInputStream(new GzipCompressorInputStream(
                        new ByteArrayInputStream(print.archives.values().iterator().next())))) {
                    for (var entry = tar.getNextEntry(); entry != null; entry = tar.getNextEntry()) {
                        if (entry.getName().endsWith(".jpg")) sent.add(Arrays.toString(tar.readAllBytes()));
                    }
                }
                Collections.sort(sent);
                assertEquals(Arrays.asList("[-1, -40, 1]", "[-1, -40, 2]", "[-1, -40, 3]", "[-1, -40, 4]"), sent);
            }
        }
    }
}
