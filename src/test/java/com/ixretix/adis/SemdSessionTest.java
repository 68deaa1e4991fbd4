package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.ixretix.adis.SEMD.CallList.SEMDCallList2;
import com.ixretix.adis.SEMD.GenerateSignDialog;
import com.ixretix.adis.SEMD.GetCurentWorkplace;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Staff;
import com.ixretix.adis.services.Await;
import com.ixretix.adis.sign.SignActivity;
import com.ixretix.adis.viewers.WebBrowserActivity;
import com.ixretix.stubs.adis.AdisDispatchServer;
import com.ixretix.stubs.rest.FrmrHandler;
import com.ixretix.stubs.rest.PrintServerHandler;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdGeneratorHandler;
import com.ixretix.stubs.rest.SemdMunicipalHandler;
import com.ixretix.stubs.token.SoftHsmToken;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import ru.ralvitor.rtpcscbridge.RtPcscBridge;
import ru.ralvitor.rttransport.RtTransport;
import ru.ralvitor.rttransport.TokenInterface;

/**
 * "Вход + СЭМД": the SEMD login finds its author (SNILS from the staff list, the FRMR employee, the chosen
 * workplace), and the SEMD jobs of a served call run on that session against the replacement servers. Picture:
 * target/screens/semd_workplace_choice.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SemdSessionTest {
    static final String MO = "1.2.643.5.1.13.13.12.2.24.101";

    AdisDispatchServer dispatch;
    ServiceController<adis_mobile> service;

    @After
    public void tearDown() throws Exception {
        if (service != null) service.destroy();
        if (dispatch != null) dispatch.close();
        adis_mobile.server_state = false;
        adis_mobile.registration_state = false;
        MyApplication.getCurrentSEMDSessionData().postValue(new SEMDSessionData());
    }

    /** Chooses the row of the workplace dialog now shown. */
    static void pick(int row) {
        Await.until("the workplace choice", () -> ShadowDialog.getLatestDialog() instanceof GetCurentWorkplace);
        RecyclerView places = ShadowDialog.getLatestDialog().findViewById(R.id.getworkplace_dialog_recycle);
        ShadowLooper.idleMainLooper();
        places.getLayoutManager().findViewByPosition(row).performClick();
    }

    static String kinds(SemdMunicipalHandler municipal) {
        StringBuilder sb = new StringBuilder();
        for (JSONObject d : municipal.documents.values()) sb.append(d.optString("kind")).append(' ');
        return sb.toString();
    }

    /**
     * The author of the session goes into the case the card creates and into the 110/у; the call form's
     * sign-and-send files the card, the SEMD is generated, viewed and handed with the token to the signing screen.
     */
    @Test
    public void semdLoginFindsTheAuthorForTheCaseCardAndTheSignedSemd() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        dispatch = new AdisDispatchServer(0);
        dispatch.addTeam(new AdisDispatchServer.Team("1", "101", "1001", "secret", "Ф", "на п/с"));
        Staff me = new Staff();
        me.setKod("1001");
        me.setName("Сидоров С.С.");
        me.setInfo("123-456-789 01");
        DatabaseManager db = new DatabaseManager();
        db.addTStaff(me);
        db.closeDataBaseManager();

        FrmrHandler frmr = new FrmrHandler();
        frmr.employees.add(new JSONObject("{employee:{id:'e-1',snils:'12345678901',name:'Семён',surname:'Сидоров',"
                + "thirdname:'Сергеевич',fullName:'Сидоров Семён Сергеевич'},contacts:[],workplaces:["
                + "{cardId:'c-1',employeeId:'e-1',employmentType:'основное',medOrgOID:'" + MO + "',medOrgName:'ГБУ ССМП',specialization:'Врач СМП',"
                + "specializationId:12,structGroupName:'Подстанция 1',structGroupOID:'" + MO + ".1'},"
                + "{cardId:'c-2',employeeId:'e-1',employmentType:'основное',medOrgOID:'" + MO + "',medOrgName:'ГБУ ССМП',specialization:'Врач СМП',"
                + "specializationId:12,structGroupName:'Подстанция 2',structGroupOID:'" + MO + ".2'}]}"));
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        municipal.users.put("1001", "secret");
        municipal.calls.add(new JSONObject().put("id", "m-77").put("idDay", "4").put("idYear", "1204").put("teamId", "t-5").put("medicalSupplies", "{\"80\": 2}")
                .put("chiefNumber", "1001").put("chiefName", "Сидоров С.С.").put("teamCode", "01").put("substationNumberControl", "2")
                .put("teamCar", "А101").put("teamProfile", "3 Ф").put("timeArrival", "2024-03-15T10:40:00")
                .put("city", "Красноярск").put("street", "Мира").put("houseNumber", "10").put("kladrAddressCall", "2400000100000").put("kladrAddressAccommodation", "2400000100000")
                .put("dateAccepted", "2024-03-15T10:20:00").put("timeAccepted", "2024-03-15T10:20:00").put("patientSecondName", "Орлова"));
        try (RestStubServer rest = new RestStubServer()) {
            frmr.register(rest);
            municipal.register(rest);
            SemdGeneratorHandler generator = new SemdGeneratorHandler().register(rest);
            PrintServerHandler print = new PrintServerHandler(Collections.emptyList()).register(rest, "/api/GetPrinters", "/api/PrintFile");
            String base = "http://127.0.0.1:" + rest.port();
            JSONObject semdConf = new JSONObject().put("semd_run", true).put("semd_address", base)
                    .put("municipal_address", base).put("frmr_address", base).put("GetCallList", "");
            TestConfig.store(false, new JSONObject().put("semdConf", semdConf).put("printService", new JSONObject()
                    .put("type", "rest").put("address", base)).toString());
            Configuration c = new Configuration(1);
            c.set("СМП", "127.0.0.1", dispatch.getPort(), false, "", false, "", false, "", false, "", false, "",
                    false, "", false, "", false, "", false, "", "", "", "1.2.643.5.1.13.13.12.2.24", "101", 0d, 0d, "", "",
                    c.DOPCONF);
            c.add_to_db();
            MyApplication.setConf(null);

            // "Вход + СЭМД" on the login form.
            Application app = RuntimeEnvironment.getApplication();
            service = Robolectric.buildService(adis_mobile.class).create().startCommand(0, 1);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, adis_mobile.class),
                    service.get().onBind(new Intent()));
            try (ActivityController<reg_form> controller = Robolectric.buildActivity(reg_form.class).setup()) {
                reg_form form = controller.get();
                ((EditText) form.findViewById(R.id.edit_ssmp)).setText("1");
                ((EditText) form.findViewById(R.id.edit_team)).setText("101");
                ((EditText) form.findViewById(R.id.edit_login)).setText("1001");
                ((EditText) form.findViewById(R.id.edit_password)).setText("secret");
                form.findViewById(R.id.reg_btn_ok_semd).performClick();

                // Two workplaces: the user chooses the second on the login form, which is in front: the dispatch
                // login waits for the author, and team_form opens after the choice.
                Await.until("the workplace choice", () -> ShadowDialog.getLatestDialog() instanceof GetCurentWorkplace);
                ShadowLooper.idleMainLooper();
                assertSame(form, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
                assertFalse(dispatch.isOnline("101"));
                RegFormStartTest.saveScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "semd_workplace_choice");
                pick(1);
                Await.until("the author in the session", () -> MyApplication.getSessionData().user_workplaces != null);
                RegFormStartTest.awaitTeamForm(app);
            }
            SEMDSessionData session = MyApplication.getSessionData();
            assertFalse(session.token.isEmpty());
            assertEquals("12345678901", session.user_snils);
            assertEquals(MO + ".2", session.user_workplaces.getStructGroupOID());
            assertEquals("123-456-789 01", session.author_staffId);
            assertEquals("c-2", session.author_EmployeeARM.getSelectedParticipant().getCardId());

            // The call list as team_form opens it; the SEMD tab's case card creates the case.
            Files.write(new File(MyApplication.FOLDER_CALLS, "reviewers_auth.json").toPath(), ("[{staffId:'s-1',employeeRole:1,"
                    + "selectedParticipant:{Id:'w-1',EmployeeId:'e-1',cardId:'c-1',medOrgOID:'" + MO + "'}},{staffId:'s-2',employeeRole:2,"
                    + "selectedParticipant:{Id:'w-2',EmployeeId:'e-2',cardId:'c-2',medOrgOID:'" + MO + "'}}]").getBytes(StandardCharsets.UTF_8));
            Intent list = new Intent(app, SEMDCallList2.class).putExtra("token", session.token).putExtra("type", 0)
                    .putExtra("staffId", session.author_staffId)
                    .putExtra("authorWorkplace", new GsonBuilder().create().toJson(session.user_workplaces)).putExtra("filter", true);
            SEMDCallList2 calls = Robolectric.buildActivity(SEMDCallList2.class, list).setup().get();
            ((androidx.viewpager.widget.ViewPager) calls.findViewById(R.id.scl2_viewpager)).setCurrentItem(1);
            ShadowLooper.idleMainLooper();
            RecyclerView semdList = calls.findViewById(R.id.semd_call_list);
            Await.until("the SEMD calls", () -> semdList.getAdapter() != null && semdList.getAdapter().getItemCount() == 1);
            semdList.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            semdList.layout(0, 0, 800, 1200);
            semdList.getLayoutManager().findViewByPosition(0).performClick();
            Dialog card = ShadowDialog.getLatestDialog();
            Await.until("the municipal call", () -> rest.requests.stream().anyMatch(r -> r.contains("GetCallByAdisIdAndDateAccepted")));
            Await.until("the case lookup", () -> rest.requests.stream().anyMatch(r -> r.contains("Case/GetByAdisId")));
            card.findViewById(R.id.scc_dialog_create_btn).performClick();
            Await.until("the case", () -> !municipal.cases.isEmpty());
            JSONObject sCase = municipal.cases.values().iterator().next();
            assertEquals("m-77", sCase.getString("callId"));
            assertEquals("t-5", sCase.getString("teamId"));
            assertEquals("2024-03-15T10:20:00", sCase.getString("timeAccepted"));
            assertEquals("e-1", sCase.getString("reviewerId"));
            assertEquals("123-456-789 01", sCase.getString("authorId"));
            assertEquals(MO, sCase.getString("organizationOid"));
            assertEquals(MO + ".2", sCase.getString("departmentOid"));

            // The case is "в работе": its card opens the call form, whose save menu picks the participants...
            View edit = card.findViewById(R.id.scc_dialog_edit_btn);
            Await.until("the case in work", () -> edit.getVisibility() == View.VISIBLE && edit.isEnabled());
            edit.performClick();
            Intent form = TestConfig.awaitStartedActivity(calls);
            ActivityController<EditDataCallForm2> editor = Robolectric.buildActivity(EditDataCallForm2.class, form).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            EditDataCallForm2Test.choose(R.id.choise_save_dialog_part, editor);
            Dialog participants = ShadowDialog.getLatestDialog();
            Await.until("the senior's lookup", () -> rest.requests.stream().filter(r -> r.contains("GetEmployeesBySnilsOrCardId")).count() >= 3);
            participants.findViewById(R.id.spd_p_0).performClick();
            pick(1);
            participants.findViewById(R.id.spd_ok_btn).performClick();
            Await.until("the participants in the case", () -> kinds(municipal).contains("partipians"));

            // ...and "ПОДПИСАТЬ ЭЦП И ОТПРАВИТЬ" writes the 110/у, files it and opens the SEMD dialog.
            EditDataCallForm2Test.choose(R.id.choise_save_dialog_btn2, editor);
            Await.until("the SEMD dialog", () -> ShadowDialog.getLatestDialog() instanceof GenerateSignDialog);
            assertEquals(1, print.archives.size());
            String xml110 = new String(Files.readAllBytes(editor.get().file.toPath()), StandardCharsets.UTF_8);
            assertTrue(xml110, xml110.contains(MO + ".2"));
            Dialog sign = ShadowDialog.getLatestDialog();
            sign.findViewById(R.id.sgs_110_edit_btn).performClick();
            Await.until("the SEMD in the case", () -> kinds(municipal).contains("semd"));
            assertEquals(1, generator.generated.size());

            // Viewing shows the SEMD as HTML; signing hands the SEMD file to the token's signing screen.
            Await.until("the SEMD buttons", () -> sign.findViewById(R.id.sgs_110_view_btn).isEnabled());
            assertTrue(kinds(municipal).contains("draft.xml"));
            sign.findViewById(R.id.sgs_110_view_btn).performClick();
            Intent view = TestConfig.awaitStartedActivity(editor.get());
            assertEquals(WebBrowserActivity.class.getName(), view.getComponent().getClassName());
            String html = view.getStringExtra("htmlstring");
            assertFalse(html.isEmpty());
            try (ActivityController<WebBrowserActivity> viewer = Robolectric.buildActivity(WebBrowserActivity.class, view).setup()) {
                assertEquals(html, shadowOf((WebView) viewer.get().findViewById(R.id.webview_browser)).getLastLoadDataWithBaseURL().data);
            }
            sign.findViewById(R.id.sgs_110_sign_btn).performClick();
            Intent signing = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
            assertEquals(SignActivity.class.getName(), signing.getComponent().getClassName());
            SoftHsmToken token = SoftHsmToken.create("ADIS", "1234", "Сидоров С.С.", "Сидоров", "Семён Сергеевич");
            ActivityController<SignActivity> signer = Robolectric.buildActivity(SignActivity.class, signing).setup();
            RtTransport.PcscReader reader = RtPcscBridge.getTransport().insertToken("Aktiv Rutoken ECP 00 00", TokenInterface.USB);
            try {
                RecyclerView certs = signer.get().findViewById(R.id.signesList);
                Await.until("the token's certificate", () -> certs.getAdapter() != null && certs.getAdapter().getItemCount() == 1);
            } finally {
                RtPcscBridge.getTransport().removeToken(reader);
                signer.pause().stop().destroy();
            }
        }
    }
}
