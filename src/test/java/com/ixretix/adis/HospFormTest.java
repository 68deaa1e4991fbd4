package com.ixretix.adis;

import android.content.Intent;
import android.widget.TextView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.database.model.Diagn;
import com.ixretix.adis.database.model.Rajon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HospFormTest {
    AdisServiceBinder service;

    @Before
    public void setUp() {
        TestConfig.store(false, "{}");
        // Dictionaries as adis_mobile loads them from the dispatch server (410/411).
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Rajon rajon = new Rajon();
            rajon.setRgsp_id("05");
            rajon.setRgsp_name("СОВЕТСКИЙ");
            r.insertOrUpdate(rajon);
            Diagn diagn = new Diagn();
            diagn.setKod("101");
            diagn.setMkb("I21.0");
            diagn.setName("ОСТРЫЙ ИНФАРКТ МИОКАРДА");
            r.insertOrUpdate(diagn);
        });
        realm.close();
        service = new AdisServiceBinder(2, "").install();
    }

    @Test
    public void consultationAnswerSendsHospitalisationStatus10201() {
        // As adis_mobile opens the form on an informator decision "hospitalise".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospForm.class)
                .putExtra("rgsp_in", "05").putExtra("hosp_in", " + ГКБ №20 ").putExtra("diagn_in", "I21.0 ИНФАРКТ")
                .putExtra("type_open", 1);
        try (ActivityController<HospForm> c = Robolectric.buildActivity(HospForm.class, intent).setup()) {
            ShadowLooper.idleMainLooper();
            HospForm form = c.get();
            assertEquals("05  СОВЕТСКИЙ", ((TextView) form.findViewById(R.id.hosp_form_rgsp)).getText().toString());
            assertEquals("101   ОСТРЫЙ ИНФАРКТ МИОКАРДА", ((TextView) form.findViewById(R.id.hosp_form_diag)).getText().toString());

            // The current call comes with the service's broadcast.
            CallInfo call = CallFormTest.call("", "транспортировка");
            form.sendBroadcast(new Intent(HospForm.BROADCAST_ACTION).setPackage(form.getPackageName())
                    .putExtra("callinfo", call).putExtra("NUMV", call.NUMV).putExtra("NGOD", call.NGOD));
            ShadowLooper.idleMainLooper();

            form.findViewById(R.id.hosp_form_ok).performClick();

            AdisServiceBinder.Queued sent = service.last();
            assertEquals(10201, sent.type);
            assertTrue(sent.message, sent.message.contains("<MSGC>10201</MSGC>"));
            assertTrue(sent.message, sent.message.contains("<SOST>12</SOST>"));
            assertTrue(sent.message, sent.message.contains("<DS1>101   ОСТРЫЙ ИНФАРКТ МИОКАРДА</DS1>"));
            assertTrue(sent.message, sent.message.contains("<RGSP>05</RGSP>"));
            assertTrue(sent.message, sent.message.contains("<KUDA>+ ГКБ №20</KUDA>"));
            assertEquals("Запрос на госпитализацию отправлен", service.notifications.get(service.notifications.size() - 1));
            assertTrue(form.isFinishing());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void nothingIsSentWithoutHospitalAndDiagnosis() throws Exception {
        try (ActivityController<HospForm> c = Robolectric.buildActivity(HospForm.class,
                new Intent(RuntimeEnvironment.getApplication(), HospForm.class)).setup()) {
            ShadowLooper.idleMainLooper();
            // the empty fields still open their choice lists
            RegFormStartTest.saveScreen(c.get().getWindow().getDecorView(), "hosp_form");
            ScreenCheck.inWindow(c.get().getWindow().getDecorView(), new int[]{R.id.hosp_form_close, R.id.hosp_form_ok,
                    R.id.hosp_form_hosp, R.id.hosp_form_rgsp, R.id.hosp_form_diag});
            c.get().findViewById(R.id.hosp_form_ok).performClick();
            assertTrue(service.queue.isEmpty());
            assertTrue(!c.get().isFinishing());
        }
    }
}
