package ru.alrotia.ACSP.tools.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomConfigTest {
    @Test
    public void updatesEmbeddedConfigurationOnceAndMarksItsCrc() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String text = "[Parameters]\nwarning_time_gen_2001=ll:9223372036854775807\n";

        assertTrue(CustomConfig.update(app, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
        File config = new File(app.getFilesDir(), "cprocsp/etc/config.ini");
        assertEquals(text, new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.valueOf(crc.getValue()),
                app.getSharedPreferences("acsp_config", Context.MODE_PRIVATE).getString("config_crc32", null));

        // the same content is no update
        assertFalse(CustomConfig.update(app, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
    }
}
