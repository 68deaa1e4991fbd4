package com.ixretix.adis.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.LogToServerReciver;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.stubs.config.ConfigLicenceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/** Log upload: LogToServerReciver → LogUploadWorker sends a packet of 20 rows (MSGC 300) and drops them once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class LogUploadWorkerTest {

    @Test
    public void confirmedPacketIsDeletedFromTheDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the host's part: WorkManager with its own executor, as the app's default initializer would set it up
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        try (ConfigLicenceServer server = new ConfigLicenceServer(0)) {
            System.setProperty("adis.config.host", "127.0.0.1");
            System.setProperty("adis.config.port", String.valueOf(server.getPort()));
            for (int i = 0; i < 25; i++) LogClass.LogToDB("-1", "10010", "", "событие " + i, "0");
            await(() -> new DatabaseManager().countLogsRow() >= 25);
            int before = new DatabaseManager().countLogsRow();

            new LogToServerReciver().onReceive(context, new Intent());

            // whole packets of 20 go out; the rest waits for the next run
            await(() -> new DatabaseManager().countLogsRow() == before % 20);
            assertEquals(before - before % 20, server.logEvents.size());
            assertEquals(1, server.logEvents.stream().filter(e -> e.get("COMM").endsWith("событие 0")).count());
        }
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("не дождались");
            Thread.sleep(100);
        }
    }
}
