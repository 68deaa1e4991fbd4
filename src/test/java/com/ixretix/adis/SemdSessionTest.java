package com.ixretix.adis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.ixretix.adis.SEMD.CallList.SEMDCallList2;
import com.ixretix.adis.SEMD.GetCurentWorkplace;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Staff;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.adis.AdisDispatchServer;
import com.ixretix.stubs.rest.FrmrHandler;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdMunicipalHandler;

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

/**
 * "Вход + СЭМД": the SEMD login finds its author (SNILS from the staff list, the FRMR employee, the chosen
 * workplace), and the SEMD jobs of a served call run on that session against the replacement servers.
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

    @Test
    public void semdLoginFindsTheAuthorAndTheCaseCardSendsIt() throws Exception {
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
        municipal.calls.add(new JSONObject().put("id", "m-77").put("idDay", "4").put("idYear", "1204").put("teamId", "t-5").put("medicalSupplies", "{}")
                .put("dateAccepted", "2024-03-15T10:20:00").put("timeAccepted", "2024-03-15T10:20:00").put("patientSecondName", "Орлова"));
        try (RestStubServer rest = new RestStubServer()) {
            frmr.register(rest);
            municipal.register(rest);
            String base = "http://127.0.0.1:" + rest.port();
            JSONObject semdConf = new JSONObject().put("semd_run", true).put("semd_address", base)
                    .put("municipal_address", base).put("frmr_address", base).put("GetCallList", "");
            TestConfig.store(false, new JSONObject().put("semdConf", semdConf).toString());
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

                // Two workplaces: the user chooses the second.
                Await.until("the workplace choice", () -> ShadowDialog.getLatestDialog() instanceof GetCurentWorkplace);
                Dialog choice = ShadowDialog.getLatestDialog();
                RecyclerView places = choice.findViewById(R.id.getworkplace_dialog_recycle);
                ShadowLooper.idleMainLooper();
                assertEquals(2, places.getAdapter().getItemCount());
                RegFormStartTest.saveScreen(choice.getWindow().getDecorView(), "semd_workplace_choice");
                places.getLayoutManager().findViewByPosition(1).performClick();
                Await.until("the author in the session", () -> MyApplication.getSessionData().user_workplaces != null);
            }
            SEMDSessionData session = MyApplication.getSessionData();
            assertFalse(session.token.isEmpty());
            assertEquals("12345678901", session.user_snils);
            assertEquals(MO + ".2", session.user_workplaces.getStructGroupOID());
            assertEquals("e-1", session.author_staffId);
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
            assertEquals("e-1", sCase.getString("authorId"));
            assertEquals(MO, sCase.getString("organizationOid"));
            assertEquals(MO + ".2", sCase.getString("departmentOid"));
        }
    }
}
