package com.ixretix.adis.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Calls;
import com.ixretix.adis.medical_list.Medics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class CallInfoTest {

    private static CallInfo filledCard() {
        CallInfo call = new CallInfo();
        // as the editor holds a card: once through its JSON (a fresh card leaves a few texts null)
        call.parsJSONfromString(call.getJsonValue());
        call.NGOD = "1234";
        call.DPRM = "240501";
        call.NUMV = "17";
        call.STXT = "НА ВЫЗОВЕ";
        call.FAM = "Иванов";
        call.IMYA = "Иван";
        call.TPRM = "10:15";
        call.jaloby = "боль в груди";
        call.DIAG_OSN.MKB = "I20.0";
        call.meneng_simptomy.put("ригидность", true);
        call.medicaments_call_list.add(new Medics("12", "g12", "Аспирин", 2, "таб", "10:20", "внутрь", "idm_000012", "Аспирин 100 мг", "1", ""));
        return call;
    }

    /** A card saved on the device (job 5, as the editor saves it) reads back the same after the database is reopened. */
    @Test
    public void savedCallReadsBackAfterRestart() throws Exception {
        CallInfo call = filledCard();
        CountDownLatch saved = new CountDownLatch(1);
        SaveCallExecutor executor = new SaveCallExecutor(call, (event, value) -> {
            if (event.equals("callSaved")) saved.countDown();
        });
        executor.startSaveCall();
        assertTrue(saved.await(20, TimeUnit.SECONDS));
        executor.shutdown();
        assertEquals(0, Realm.getGlobalInstanceCount(Realm.getDefaultConfiguration()));

        DatabaseManager db = new DatabaseManager();
        RealmResults<Calls> rows = db.getCall("1234", "240501");
        assertEquals(1, rows.size());
        CallInfo back = new CallInfo(rows.first());
        db.closeDataBaseManager();

        assertTrue(back.save);
        back.STXT = call.STXT; // the status text is not a column of the saved row
        assertEquals(call.getJsonValue(), back.getJsonValue());
        assertEquals("Аспирин", back.medicaments_call_list.get(0).name);
    }

    /** The card's JSON (tabs, temp file) carries every value, the team status text included. */
    @Test
    public void cardJsonRoundTripsThroughTheTabs() {
        CallInfo call = filledCard();
        CallInfo copy = new CallInfo();
        copy.parsJSONfromString(call.getJsonValue());
        assertEquals("НА ВЫЗОВЕ", copy.STXT);
        assertEquals(call.getJsonValue(), copy.getJsonValue());
    }
}
