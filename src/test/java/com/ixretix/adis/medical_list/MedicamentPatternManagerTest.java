package com.ixretix.adis.medical_list;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.ixretix.adis.Directory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedicamentPatternManagerTest {

    private static String pattern(String id, String name, String sub) {
        return "[{\"medicament_name\":\"" + name + "\",\"medicament_id\":\"" + id + "\",\"medicament_caption\":\"" + name + " 1 мл\","
                + "\"medicament_sum\":1.5,\"medicament_type\":1,\"injection_type\":null,\"medicament_globalid\":\"g" + id + "\","
                + "\"submedicaments\":[{\"submedicament_name\":\"" + sub + "\",\"submedicament_id\":\"s" + id + "\",\"submedicament_sum\":\"2\","
                + "\"submedicament_globalid\":\"gs" + id + "\",\"submedicament_unit\":\"мл\"},"
                + "{\"submedicament_name\":\"  \",\"submedicament_id\":\"x\",\"submedicament_sum\":\"0\",\"submedicament_globalid\":\"\",\"submedicament_unit\":\"\"}]}]";
    }

    /** The crew's own (arm) and the server's (srv) medicament patterns, stored and listed for the login. */
    @Test
    public void patternsFromBothFilesAreListedForTheLogin() throws Exception {
        File patterns = new File(Environment.getExternalStorageDirectory(), "ADISDATA/PATTERNS");
        patterns.mkdirs();
        Files.write(new File(patterns, "mediacament_arm.jat").toPath(), pattern("7", "Анальгин", "Натрия хлорид").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(patterns, "mediacament_srv.jat").toPath(), pattern("9", "Аспирин", "Вода").getBytes(StandardCharsets.UTF_8));

        MedicamentPatternManager manager = new MedicamentPatternManager(true, "1001");
        manager.readFilePatterns("1001");

        List<Medicament> list = new Directory().getMedsrByLogin("1001");
        assertEquals(2, list.size());
        assertEquals("Анальгин", list.get(0).name);
        assertEquals("idm_1001_7_Анальгин", list.get(0).id);
        assertEquals("Натрия хлорид", list.get(0).subMedicaments.get(0).name);
        assertEquals("Аспирин", list.get(1).name);
        assertEquals(1.5, list.get(1).sum, 0.0);
    }
}
