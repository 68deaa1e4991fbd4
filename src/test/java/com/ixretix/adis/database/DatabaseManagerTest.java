package com.ixretix.adis.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.Directory;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.adis.database.model.Hosp;
import com.ixretix.adis.database.model.LogData;
import com.ixretix.adis.database.model.Messages;
import com.ixretix.adis.database.model.Stret;
import com.ixretix.adis.Integration.Informator2.IntegrationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import com.ixretix.adis.database.model.Calls;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private static Stret stret(String kod, String title, String owner, int rajon) {
        Stret s = new Stret();
        s.setKod(kod);
        s.setTitle(title);
        s.setOwner(owner);
        s.setRajon(rajon);
        return s;
    }

    /** A district dictionary stored as the service stores it, read by the call card through Directory. */
    @Test
    public void districtDictionaryReplacesItsRowsAndIsReadByTheCard() {
        DatabaseManager service = new DatabaseManager();
        service.addStrets(Arrays.asList(stret("0010000001", "СТАРЫЙ", "none", 10), stret("0020000001", "ДРУГОЙ", "none", 20)));
        service.closeDataBaseManager();

        service = new DatabaseManager();
        service.removeRjStret(10);
        service.addStrets(Arrays.asList(
                stret("0010000001", "ГОРОД", "none", 10),
                stret("0010000002", "ЛЕНИНА", "1", 10),
                stret("0010000003", "+ГКБ 1", "1", 10),
                stret("0010000004", "*ПОЛИКЛИНИКА", "1", 10)));
        Hosp hosp = new Hosp();
        hosp.setId("0010000000");
        hosp.setName("+ГКБ 1");
        hosp.setRajon_rgsp("10");
        service.addHosps(Arrays.asList(hosp));
        service.closeDataBaseManager();

        Directory card = new Directory();
        List<Directory.StretCity> cities = card.getStretCity("10");
        assertEquals(1, cities.size());
        assertEquals("ГОРОД", cities.get(0).name);
        List<Directory.StretObj> streets = card.getStretStreetForOwner("00100001", "10");
        assertEquals(1, streets.size());
        assertEquals("ЛЕНИНА", streets.get(0).name);
        assertEquals(1, card.getStretCity("20").size());
        assertEquals(Arrays.asList("+ГКБ 1", "*ПОЛИКЛИНИКА"), Arrays.asList(card.getHospArray("10")));
    }

    /** The configuration from the config server survives a restart of the database. */
    @Test
    public void storedConfigurationIsReadBackAfterRestart() {
        DatabaseManager db = new DatabaseManager();
        ConfigurationSaved saved = db.getConfig();
        saved.setAdis_ip("127.0.0.1");
        saved.setAdis_port(5555);
        saved.SERVICE_LOG_ACTIVE = true;
        saved.setREST_URL("http://127.0.0.1:8080/");
        db.addConfig(saved);
        ConfigurationSaved country = new ConfigurationSaved();
        country.setCountry("RU");
        db.setConfigCountry(country);
        db.closeDataBaseManager();
        assertEquals(0, Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration()));

        DatabaseManager after = new DatabaseManager();
        Configuration c = after.getConfig2();
        assertEquals("127.0.0.1", c.ADIS_IP);
        assertEquals(5555, c.ADIS_PORT);
        assertTrue(c.SERVICE_LOG_ACTIVE);
        assertEquals("http://127.0.0.1:8080/", c.REST_URL);
        assertEquals("RU", after.getConfig().getCountry());
        after.closeDataBaseManager();
    }

    private static Messages message(String contact, long date, String text) {
        Messages m = new Messages();
        m.setTeam("7");
        m.setUser("1001");
        m.setContact(contact);
        m.setDate(date);
        m.setText(text);
        m.setReaded(false);
        m.setDelivered(true);
        m.makeID();
        return m;
    }

    /** Chat messages: contacts once each, unread counts, marking read, deleting old ones. */
    @Test
    public void messagesAreCountedReadAndAged() {
        DatabaseManager db = new DatabaseManager();
        db.addMessageToDB(message("ИНФОРМАТОР", 100, "первое"));
        db.addMessageToDB(message("ИНФОРМАТОР", 200, "второе"));
        db.addMessageToDB(message("КАРДИО", 300, "третье"));

        assertEquals(Arrays.asList("ИНФОРМАТОР", "КАРДИО"), db.getContacts("7", "1001"));
        assertEquals(2, db.getNoReadMessagesCount("7", "1001", "ИНФОРМАТОР"));
        db.setAllMessagesReaded("7", "1001", "ИНФОРМАТОР");
        assertEquals(0, db.getNoReadMessagesCount("7", "1001", "ИНФОРМАТОР"));
        assertEquals(1, db.getNoReadMessagesAll("7", "1001"));

        db.deleteOldMessages(200);
        List<Messages> left = db.getMessages("7", "1001", "ИНФОРМАТОР");
        assertEquals(1, left.size());
        assertEquals("второе", left.get(0).getText());
        assertTrue(left.get(0).isReaded());
        db.removeMessage("7", "1001", "КАРДИО", 300);
        assertEquals(1, db.getContactsSize("7", "1001"));
        db.closeDataBaseManager();
    }

    /** Integration messages of a team are counted unread until marked read. */
    @Test
    public void integrationMessagesAreMarkedRead() {
        DatabaseManager db = new DatabaseManager();
        for (int system : new int[]{1, 2, 2}) {
            IntegrationMessage m = new IntegrationMessage();
            m.SystemCode = system;
            m.BrigadeNumber = 7;
            m.CallDateTime = OffsetDateTime.parse("2024-05-01T10:00:00+03:00");
            m.MessageDateTime = OffsetDateTime.parse("2024-05-01T10:05:00+03:00");
            db.addIntegrationMessage(m, true);
        }
        assertEquals(2, db.getIntegrationMessagesNoRead(7, 2));
        db.setAllIntegrationMessagesReaded(7, 2);
        assertEquals(0, db.getIntegrationMessagesNoRead(7, 2));
        assertEquals(1, db.getIntegrationMessagesNoReadAll(7));
        assertEquals(3, db.getIntegrationMessages(7).size());
        db.closeDataBaseManager();
    }

    /** Log rows go out oldest first and are removed once sent. */
    @Test
    public void oldestLogRowsComeFirst() {
        DatabaseManager db = new DatabaseManager();
        for (String dt : new String[]{"2024-05-01 10:02:00", "2024-05-01 10:00:00", "2024-05-01 10:01:00"}) {
            LogData l = new LogData();
            l.setUid("uid " + dt);
            l.setDt(dt);
            db.addLog(l);
        }
        assertEquals(3, db.countLogsRow());
        List<LogData> first = new ArrayList<>(db.getNLogs(2));
        assertEquals("2024-05-01 10:00:00", first.get(0).getDt());
        assertEquals("2024-05-01 10:01:00", first.get(1).getDt());
        for (LogData l : first) {
            db.removeLogByUID(l.getUid());
        }
        assertEquals(1, db.countLogsRow());
        assertFalse(db.isClose());
        db.closeDataBaseManager();
    }

    private static void write(File dir, String name, String text) throws Exception {
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A database kept by an older app (schema version 10) is brought up to date and its rows stay readable. */
    @Test
    public void oldDatabaseIsMigrated() throws Exception {
        File old = new File(RuntimeEnvironment.getApplication().getFilesDir(), "old.realm");
        write(old, "_schema.json", "{\"version\":10,\"classes\":{"
                + "\"Calls\":{\"id\":\"String!\",\"NGOD\":\"String\",\"DPRM\":\"String\",\"json\":\"String\",\"DPRMlong\":\"long\"},"
                + "\"Messages\":{\"id\":\"String!\",\"team\":\"String\",\"user\":\"String\",\"text\":\"String\",\"date\":\"long\","
                + "\"route\":\"int\",\"contact\":\"String\",\"delivered\":\"boolean\",\"readed\":\"boolean\"}}}");
        write(old, "Calls.json", "[{\"id\":\"240501_1234\",\"NGOD\":\"1234\",\"DPRM\":\"240501\",\"json\":\"{}\",\"DPRMlong\":5}]");
        write(old, "Messages.json", "[{\"id\":\"100_7_1001_КАРДИО\",\"team\":\"7\",\"user\":\"1001\",\"text\":\"ЭКГ\",\"date\":100,"
                + "\"route\":0,\"contact\":\"КАРДИО\",\"delivered\":true,\"readed\":false}]");

        RealmConfiguration config = new RealmConfiguration.Builder().name("old.realm").schemaVersion(18)
                .migration(new databaseMigration()).build();
        Realm.setDefaultConfiguration(config);
        DatabaseManager db = new DatabaseManager();
        assertEquals(18, db.getRealm().getVersion());
        List<Messages> messages = db.getMessages("7", "1001", "КАРДИО");
        assertEquals("ЭКГ", messages.get(0).getText());
        Calls call = db.getCall("1234", "240501").first();
        assertEquals(5, call.getDPRMlong());
        db.addReason(new com.ixretix.adis.database.model.Reason());
        assertEquals(1, db.getAllReasons().size());
        db.closeDataBaseManager();
    }

    /** A database left at schema version 0 runs through every migration step up to the current version. */
    @Test
    public void versionZeroDatabaseIsMigrated() throws Exception {
        write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "v0.realm"), "_schema.json",
                "{\"version\":0,\"classes\":{}}");
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("v0.realm").schemaVersion(18)
                .migration(new databaseMigration()).build());
        DatabaseManager db = new DatabaseManager();
        assertEquals(18, db.getRealm().getVersion());
        db.closeDataBaseManager();
    }
}
