package com.ixretix.adis;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.viewers.WebBrowserActivity;
import com.ixretix.stubs.rest.BarrierHandler;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.TriageHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallFormTest {
    static final String TRIAGE_ID = "3f2b8c1e-6d4a-4b7e-9a0c-12d34e56f789";
    // A 10502 push as the dispatch server sends it (one tag a line).
    static final String XML_10502 = "<MSG_MOBILE>\n<MSGC>10502</MSGC>\n<SOST>25</SOST>\n<NUMB>12</NUMB>\n<TABN>777</TABN>\n"
            + "<NUMV>5</NUMV>\n<NGOD>12345</NGOD>\n<CITY>Город</CITY>\n<ULIC>Ленина</ULIC>\n<DOM>5</DOM>\n</MSG_MOBILE>";

    /** The card adis_mobile builds from the 10502 frame. */
    static CallInfo call(String comm, String stxt) {
        CallInfo c = new CallInfo();
        c.NUMV = "5";
        c.NGOD = "12345";
        c.CITY = "Город";
        c.ULIC = "Ленина";
        c.DOM = "5";
        c.KVAR = "7";
        c.TELF = "89001234567";
        c.DPRM = "24031512:30:45";
        c.TPRM = "12:30";
        c.FAM = "Иванов";
        c.IMYA = "Иван";
        c.OTCH = "Иванович";
        c.POVD = "12 БОЛИТ ГОЛОВА";
        c.COMM = comm;
        c.STXT = stxt;
        return c;
    }

    static Intent opener(CallInfo c) {
        // As adis_mobile opens the form on 10502 (new call) and on the 10310 reply (current call).
        return new Intent(RuntimeEnvironment.getApplication(), CallForm.class)
                .putExtra("callinfo", c).putExtra("NUMB", "12").putExtra("TABN", "777").putExtra("XMLka", XML_10502)
                .putExtra("NUMV", c.NUMV).putExtra("NGOD", c.NGOD).putExtra("COMM", c.COMM);
    }

    AdisServiceBinder service;

    @Before
    public void setUp() {
        TestConfig.sounds();
        TestConfig.store(false, "{}");
    }

    @Test
    public void newCallIsShownAndAcceptQueues10301() {
        service = new AdisServiceBinder(1, XML_10502).install();
        try (ActivityController<CallForm> c = Robolectric.buildActivity(CallForm.class, opener(call("", "доезд"))).setup()) {
            ShadowLooper.idleMainLooper();
            CallForm form = c.get();
            assertEquals("5 / 12345", ((TextView) form.findViewById(R.id.cf_numv)).getText().toString());
            assertEquals("Город, Ленина, 5", ((TextView) form.findViewById(R.id.cf_address)).getText().toString());
            assertEquals(View.VISIBLE, form.findViewById(R.id.cf_btn_choice).getVisibility());

            form.findViewById(R.id.cf_btn_choice).performClick();
            form.findViewById(R.id.cf_btn_accept).performClick();

            AdisServiceBinder.Queued sent = service.last();
            assertEquals(10301, sent.type);
            assertTrue(sent.message, sent.message.contains("<MSGC>10301</MSGC>"));
            assertTrue(sent.message, sent.message.contains("<SOST>26</SOST>"));
            assertTrue(sent.message, sent.message.contains("<NGOD>12345</NGOD>"));
            assertEquals(View.VISIBLE, form.findViewById(R.id.cf_btn_close).getVisibility());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void newCallCardAndItsButtonsAreInsideTheWindow() throws Exception {
        service = new AdisServiceBinder(1, XML_10502).install();
        try (ActivityController<CallForm> c = Robolectric.buildActivity(CallForm.class, opener(call("ПОЗВОНИТЬ", "транспортировка"))).setup()) {
            ShadowLooper.idleMainLooper();
            View root = c.get().getWindow().getDecorView();
            RegFormStartTest.saveScreen(root, "call_form");
            ScreenCheck.inWindow(root, new int[]{R.id.cf_numv, R.id.cf_address, R.id.cf_personal, R.id.cf_povd, R.id.cf_telf,
                    R.id.cf_comm, R.id.cf_date, R.id.cf_TPRM, R.id.cf_btn_choice});
            c.get().findViewById(R.id.cf_btn_choice).performClick();
            ScreenCheck.inWindow(root, new int[]{R.id.cf_btn_accept, R.id.cf_btn_cancel});
        }
    }

    @Test
    public void refusingNewCallQueuesState27AndClosesForm() {
        service = new AdisServiceBinder(1, XML_10502).install();
        try (ActivityController<CallForm> c = Robolectric.buildActivity(CallForm.class, opener(call("", "доезд"))).setup()) {
            ShadowLooper.idleMainLooper();
            c.get().findViewById(R.id.cf_btn_choice).performClick();
            c.get().findViewById(R.id.cf_btn_cancel).performClick();

            AdisServiceBinder.Queued sent = service.last();
            assertEquals(10301, sent.type);
            assertTrue(sent.message, sent.message.contains("<SOST>27</SOST>"));
            assertTrue(sent.message, sent.message.contains("<NGOD>12345</NGOD>"));
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sortCardOpensTriagePdf() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            TriageHandler triage = new TriageHandler().register(rest);
            triage.victims.put(TRIAGE_ID, new JSONArray().put(new JSONObject().put("name", "Petrov P.").put("category", "II")));
            TestConfig.store(false, new JSONObject().put("services", new JSONObject()
                    .put("triage_isactiv", true).put("triage_address", "http://127.0.0.1:" + rest.port())).toString());
            service = new AdisServiceBinder(2, XML_10502).install();
            try (ActivityController<CallForm> c = Robolectric.buildActivity(CallForm.class, opener(call(TRIAGE_ID, "доезд"))).setup()) {
                ShadowLooper.idleMainLooper();
                View sort = c.get().findViewById(R.id.cf_btn_sort_cards);
                assertEquals(View.VISIBLE, sort.getVisibility());
                sort.performClick();

                Intent viewer = TestConfig.awaitStartedActivity(c.get());
                assertEquals(WebBrowserActivity.class.getName(), viewer.getComponent().getClassName());
                String pdf = new String(Files.readAllBytes(Paths.get(viewer.getStringExtra("pdffile"))), StandardCharsets.ISO_8859_1);
                assertTrue(pdf.startsWith("%PDF"));
                assertTrue(pdf.contains("Petrov P. - II"));
                try (ActivityController<WebBrowserActivity> v = Robolectric.buildActivity(WebBrowserActivity.class, viewer).setup()) {
                    View decor = ScreenCheck.save(v.get().getWindow().getDecorView(), "web_browser_activity");
                    ScreenCheck.inWindow(decor, new int[]{R.id.webview_title, R.id.webview_back}, "СОРТИРОВОВЧНАЯ КАРТА", "Назад");
                    // Robolectric's WebView measures 0x0 whatever it is given: the page asks for the window below the bar.
                    android.view.ViewGroup.LayoutParams page = decor.findViewById(R.id.webview_browser).getLayoutParams();
                    assertTrue(page.width == page.height && page.height == android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }
    }

    @Test
    public void barrierOpensForTransportToInformatorHospital() throws Exception {
        try (RestStubServer rest = new RestStubServer()) {
            BarrierHandler barrier = new BarrierHandler("KEY-1").register(rest, "/api/barrier/makeCall");
            JSONObject hosp = new JSONObject()
                    .put("adisHospNames", new JSONArray().put("05+ ГКБ №20"))
                    .put("barrier", new JSONObject().put("address", "http://127.0.0.1:" + rest.port())
                            .put("phoneNumber", "+79001112233").put("makeCall", "/api/barrier/makeCall").put("clientKey", "KEY-1"));
            TestConfig.store(false, new JSONObject().put("hospInform", new JSONObject().put("hosps", new JSONArray().put(hosp))).toString());
            service = new AdisServiceBinder(2, XML_10502).install();
            CallInfo call = call("", "транспортировка");
            call.RGSP = "05 СОВЕТСКИЙ";
            call.KUDA = "+ ГКБ №20";
            try (ActivityController<CallForm> c = Robolectric.buildActivity(CallForm.class, opener(call)).setup()) {
                ShadowLooper.idleMainLooper();
                View open = c.get().findViewById(R.id.cf_btn_barierstat);
                assertEquals(View.VISIBLE, open.getVisibility());
                open.performClick();
                for (int i = 0; i < 200 && barrier.openings.isEmpty(); i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
                assertEquals("+79001112233", barrier.openings.get(0));
            }
        }
    }
}
