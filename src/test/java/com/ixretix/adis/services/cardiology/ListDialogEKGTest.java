package com.ixretix.adis.services.cardiology;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.LoadActiviti;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.ScreenCheck;
import com.ixretix.adis.services.Await;
import com.ixretix.adis.services.cardiology.ecgviewer.EkgViewerActivity;
import com.ixretix.ecg.viewer.EcgJsonParser;
import com.ixretix.ecg.viewer.EcgRecording;
import com.ixretix.stubs.rest.CardiologyHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ListDialogEKGTest {

    static final File DATA = new File("stubs/servers/data/cardiology");

    /** The cardiology settings of the configuration, all on one loopback base (the app keeps one REST base). */
    static Configuration.DopConf cardiologyConf(RestStubServer server) {
        Configuration.DopConf dc = new Configuration.DopConf();
        Configuration.DopConf.Cardiology c = dc.services.cardiology;
        String base = server.baseUrl() + "cardio/";
        c.isActiv = true;
        c.historyIsActiv = true;
        c.compareCount = 4;
        c.auth_address = base;
        c.auth_auth = "auth";
        c.auth_login = "medic01";
        c.auth_password = "Kardio-2026";
        c.address = base;
        c.byCallInfo = "byCallInfo";
        c.patientHistory = "patientHistory";
        c.fileByName = "fileByName";
        c.ecgNet.address = base;
        c.ecgNet.getPeaksAndBounds = "ecgNet/peaksAndBounds";
        return dc;
    }

    @After
    public void resetConf() {
        MyApplication.dc = null;
    }

    @Test
    public void listsTheCallsEcgsAndOpensOneWithItsPeaksInTheViewer() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            CardiologyHandler cardio = CardiologyHandler.registerOn(server, DATA);
            MyApplication.dc = cardiologyConf(server);
            Application app = RuntimeEnvironment.getApplication();
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            File callFolder = new File(app.getFilesDir(), "CALLS/12_3456");
            callFolder.mkdirs();

            // as the call card's ECG tab opens it
            ListDialogEKG dialog = new ListDialogEKG(host, "ЭКГ по вызову", 1, 12, 3456, 2026, callFolder.getAbsolutePath());
            List<Integer> events = new ArrayList<>();
            dialog.setListDialogEKGListener((item, type) -> events.add(type));
            dialog.show();

            RecyclerView list = dialog.findViewById(R.id.list_dialog_recycle);
            Await.until("the call's ECGs listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.list_ekg_btn_view).performClick();

            Await.until("the viewer opened", () -> shadowOf(host).peekNextStartedActivity() != null);
            Intent viewer = shadowOf(host).getNextStartedActivity();
            assertEquals(EkgViewerActivity.class.getName(), viewer.getComponent().getClassName());
            String[] files = viewer.getStringArrayExtra("filesList");
            assertArrayEquals(new String[]{
                    new File(callFolder, "ekg_20261216_101530.json.json").getPath(),
                    new File(callFolder, "ekg_20261216_101530.json_peaks.json").getPath()}, files);
            // the file arrived whole, and EcgNet marked up that same ECG
            assertArrayEquals(Files.readAllBytes(new File(DATA, "files/ekg_20261216_101530.json").toPath()), Files.readAllBytes(new File(files[0]).toPath()));
            assertEquals(1, cardio.ecgNetRequests.size());
            EcgRecording rec = EcgJsonParser.parse(new FileReader(files[0]), new FileReader(files[1]));
            assertNotNull(rec.getPeaksAndBounds().forLead("II"));
            assertEquals(List.of(2), events);
        }
    }

    /** A call without ECGs: the dialog says so, its title and close button inside the window. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void callWithoutEcgsShowsTheNoDataLabel() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            CardiologyHandler.registerOn(server, DATA);
            MyApplication.dc = cardiologyConf(server);
            LoadActiviti.screen_width = 1280; // as LoadActiviti.onStart leaves it
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ListDialogEKG dialog = new ListDialogEKG(host, "ЭКГ по вызову", 1, 99, 9999, 2026, host.getCacheDir().getPath());
            dialog.setListDialogEKGListener((item, type) -> { });
            dialog.show();

            RecyclerView list = dialog.findViewById(R.id.list_dialog_recycle);
            Await.until("the empty answer", () -> list.getAdapter() != null);
            ScreenCheck.save(dialog.getWindow().getDecorView(), "list_ekg_dialog_nodata");
            ScreenCheck.inWindow(dialog.getWindow().getDecorView(), new int[]{R.id.list_dialog_ekg_title, R.id.list_dialog_ekg_close_btn,
                    R.id.list_dialog_nodata}, "ЭКГ по вызову 99/9999", "Закрыть", "Нет данных");
        } finally {
            LoadActiviti.screen_width = 0;
        }
    }
}
