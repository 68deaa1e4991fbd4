package com.ixretix.adis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.ixretix.adis.services.Await;
import com.ixretix.stubs.config.ConfigLicenceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The resumable download: a partly loaded .vtf file is finished block by block from the config server, or the
 *  server's refusal is shown and the .vtf kept. */
@RunWith(RobolectricTestRunner.class)
public class FileCheckServiceTest {

    /** The service as the app starts it, bound for IxretixServerSender's calls. */
    static ServiceController<FileCheckService> startBound() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<FileCheckService> controller =
                Robolectric.buildService(FileCheckService.class).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileCheckService.class),
                controller.get().onBind(new Intent()));
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        return controller;
    }

    @Test
    public void partlyLoadedFileIsResumedAndCompleted() throws Exception {
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        try (ConfigLicenceServer server = new ConfigLicenceServer(0)) {
            server.files.put("streets.dat", data);
            System.setProperty("adis.config.host", "127.0.0.1");
            System.setProperty("adis.config.port", String.valueOf(server.getPort()));
            File tmp = new File(Environment.getExternalStorageDirectory(), "ADISDATA/TMP");
            tmp.mkdirs();
            Files.write(new File(tmp, "streets.dat.vtf").toPath(), Arrays.copyOf(data, 1000));

            ServiceController<FileCheckService> controller = startBound();

            controller.get().updateTmpFilesList(); // what the service's timer runs every 2 minutes

            File done = new File(tmp, "streets.dat");
            long end = System.currentTimeMillis() + 15000;
            while (!(done.exists() && done.length() == data.length)) {
                if (System.currentTimeMillis() > end) fail("файл не докачан");
                Thread.sleep(100);
            }
            assertArrayEquals(data, Files.readAllBytes(done.toPath()));
            controller.destroy();
        }
    }

    @Test
    public void refusedDownloadShowsTheServersMessageAndKeepsTheTmpFile() throws Exception {
        try (ConfigLicenceServer server = new ConfigLicenceServer(0)) {
            System.setProperty("adis.config.host", "127.0.0.1");
            System.setProperty("adis.config.port", String.valueOf(server.getPort()));
            File tmp = new File(Environment.getExternalStorageDirectory(), "ADISDATA/TMP");
            tmp.mkdirs();
            File vtf = new File(tmp, "roads_old.dat.vtf");
            Files.write(vtf.toPath(), new byte[]{1, 2, 3});

            ServiceController<FileCheckService> controller = startBound();

            controller.get().updateTmpFilesList();

            Await.until("the server's refusal", () -> ShadowToast.getLatestToast() != null);
            TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message_layout_text);
            assertEquals("20001\nФайл не найден", text.getText().toString());
            assertTrue(vtf.exists());
            controller.destroy();
        }
    }

    @Test
    public void secondStartDoesNotRequestTheSameFileTwice() throws Exception {
        try (ConfigLicenceServer server = new ConfigLicenceServer(0)) {
            System.setProperty("adis.config.host", "127.0.0.1");
            System.setProperty("adis.config.port", String.valueOf(server.getPort()));
            File tmp = new File(Environment.getExternalStorageDirectory(), "ADISDATA/TMP");
            tmp.mkdirs();
            Files.write(new File(tmp, "houses.dat.vtf").toPath(), new byte[]{1, 2, 3});

            // reg_form starts the service on every launch, so it gets onStartCommand again
            ServiceController<FileCheckService> controller = Robolectric.buildService(FileCheckService.class).create();
            controller.get().timer_interval = 3000;
            controller.startCommand(0, 1).startCommand(0, 2);

            Await.until("the file request", () -> server.requests.stream().anyMatch(r -> r.contains("<MSGC>20000</MSGC>")));
            Thread.sleep(1000);
            assertEquals(1, server.requests.stream().filter(r -> r.contains("<MSGC>20000</MSGC>")).count());
            controller.destroy();
        }
    }
}
