package com.ixretix.adis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.work.WorkManager;

import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.stubs.adis.AdisDispatchServer;
import com.ixretix.stubs.config.ConfigLicenceServer;
import com.ixretix.stubs.rest.LogServerHandler;
import com.ixretix.stubs.rest.RestStubServer;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The jobs a start from the launcher sets going, with a stored configuration and a login, each against its
 * replacement server on loopback: the resumable download of a half-loaded map (FileCheckService), the log rows
 * to the config server (team_form's alarm → LogToServerReciver), an old log archived and put on the FTP server,
 * the log server's command poll, and the licence check, whose refusal is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    ConfigLicenceServer config;
    AdisDispatchServer dispatch;
    RestStubServer rest;
    DefaultFtpServer ftp;
    ServiceController<adis_mobile> service;
    ServiceController<FileCheckService> fileCheck;

    @After
    public void tearDown() throws Exception {
        if (fileCheck != null) fileCheck.destroy();
        if (service != null) service.destroy();
        for (AutoCloseable server : new AutoCloseable[]{config, dispatch, rest}) if (server != null) server.close();
        if (ftp != null) ftp.stop();
        adis_mobile.server_state = false;
        adis_mobile.registration_state = false;
    }

    @Test
    public void startFromTheLauncherRunsDownloadLogsAndLicenceCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: alarms go off when due, the device has its id, WorkManager runs on its own thread
        ShadowAlarmManager.setAutoSchedule(true);
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        if (!WorkManager.isInitialized())
            WorkManager.initialize(app, new androidx.work.Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());

        byte[] streets = new byte[5000];
        new Random(7).nextBytes(streets);
        byte[] map = zip("streets.map", streets);
        config = new ConfigLicenceServer(0);
        config.files.put("mapdata.zip", map);
        System.setProperty("adis.config.host", "127.0.0.1");
        System.setProperty("adis.config.port", String.valueOf(config.getPort()));
        dispatch = new AdisDispatchServer(0);
        dispatch.addTeam(new AdisDispatchServer.Team("1", "101", "1001", "secret", "Ф", "на п/с"));
        rest = new RestStubServer();
        new LogServerHandler().register(rest);
        System.setProperty("adis.logs.url", "http://127.0.0.1:" + rest.port());
        File ftpHome = Files.createTempDirectory("ftp").toFile();
        ftp = startFtp(ftpHome);
        int ftpPort = ftp.getListener("default").getPort();

        // the configuration as the config server hands it over (logs by FTP) and the device's registration
        Configuration c = new Configuration(0);
        c.set("СМП", "127.0.0.1", dispatch.getPort(), false, "", false, "", false, "", false, "", false, "",
                false, "", false, "", false, "", true, "", "", "", "", "", 0d, 0d, "", "",
                "{\"log_type\":\"ftp\",\"log_connect_data\":\"adis:secret@127.0.0.1:" + ftpPort + "\"}");
        c.add_to_db();
        DatabaseManager db = new DatabaseManager();
        db.getConfig();
        db.getRealm().executeTransaction(realm -> {
            ConfigurationSaved row = realm.where(ConfigurationSaved.class).findFirst();
            row.setCountry("RU");
            row.setRegion("66");
            row.setSsmp_id("1");
            row.setPin("1234");
        });
        db.closeDataBaseManager();
        // what the device holds: a half-loaded map, a log file of two days ago, log rows not yet sent
        Files.write(new File(MyApplication.FOLDER_TMP, "mapdata.zip.vtf").toPath(), Arrays.copyOf(map, 2000));
        File oldLog = new File(MyApplication.FOLDER_LOGS, "14122026f.aml");
        Files.write(oldLog.toPath(), "14.12.26 08:00:00 смена начата\n".getBytes());
        oldLog.setLastModified(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        for (int i = 0; i < 20; i++) LogClass.LogToDB("-1", "10010", "", "событие " + i, "0");

        service = Robolectric.buildService(adis_mobile.class).create().startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class),
                service.get().onBind(new Intent()));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        reg_form activity = Robolectric.buildActivity(reg_form.class, launch).setup().get();

        // the host runs the service the start asked for (its two-minute check shortened to five seconds)
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null
                && !FileCheckService.class.getName().equals(started.getComponent().getClassName())) ;
        assertNotNull(started);
        fileCheck = Robolectric.buildService(FileCheckService.class, started).create();
        fileCheck.get().timer_interval = 5000;
        fileCheck.startCommand(0, 1);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileCheckService.class),
                fileCheck.get().onBind(started));

        ((EditText) activity.findViewById(R.id.edit_ssmp)).setText("1");
        ((EditText) activity.findViewById(R.id.edit_team)).setText("101");
        ((EditText) activity.findViewById(R.id.edit_login)).setText("1001");
        ((EditText) activity.findViewById(R.id.edit_password)).setText("secret");
        activity.findViewById(R.id.reg_btn_ok).performClick();
        // the service opens team_form on the registration reply; the host shows it
        Intent teamForm = null;
        long end = System.currentTimeMillis() + 20000;
        while (teamForm == null) {
            await(end);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && team_form.class.getName().equals(next.getComponent().getClassName())) teamForm = next;
        }
        BoundService.stopClock(Robolectric.buildActivity(team_form.class, teamForm).setup().get());

        // the map completed from its offset and unpacked; log rows sent; the old log archived, put on the FTP
        // server and removed here; the log server polled; the licence answer stored
        File unzipped = new File(MyApplication.FOLDER_TMP.getParentFile(), "streets.map");
        File onFtp = new File(ftpHome, "a1b2c3/66_1_14122026f.aml.7z");
        end = System.currentTimeMillis() + 30000;
        while (!(unzipped.length() == streets.length && config.logEvents.size() >= 20 && onFtp.exists()
                && !oldLog.exists() && !new File(oldLog.getPath() + ".7z").exists()
                && rest.requests.contains("GET /api/v1/logs/check-command?device_id=a1b2c3")
                && "false".equals(new Configuration(1).LICENSE))) {
            await(end);
        }
        assertArrayEquals(streets, Files.readAllBytes(unzipped.toPath()));
        // the licence request carried the device's registration; the refusal is kept with its message
        assertTrue(config.requests.stream().anyMatch(r -> r.contains("<MSGC>100</MSGC>") && r.contains("<REGION_ID>66</REGION_ID>")
                && r.contains("<SSMP_ID>1</SSMP_ID>") && r.contains("<PIN>1234</PIN>")));
        assertEquals("Лицензия не найдена", new Configuration(1).LICENSE_MESSAGE);
    }

    static void await(long end) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        if (System.currentTimeMillis() > end) fail("не дождались");
        Thread.sleep(100);
    }

    static byte[] zip(String name, byte[] data) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(data);
        }
        return bytes.toByteArray();
    }

    static DefaultFtpServer startFtp(File home) throws Exception {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("adis");
        user.setPassword("secret");
        user.setHomeDirectory(home.getAbsolutePath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        DefaultFtpServer server = (DefaultFtpServer) factory.createServer();
        server.start();
        return server;
    }
}

