package com.ixretix.adis.SEMD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Configuration;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.Tools.FileUtils;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.Staff;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.FrmrHandler;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdMunicipalHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import com.ixretix.adis.ScreenCheck;
import android.view.View;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ParticipantDialogTest {

    /** J5: the senior crew member is found in FRMR by SNILS, his one workplace chosen, OK saves and uploads partipians.json. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void participantsAreSavedAndUploadedIntoTheCase() throws Exception {
        Configuration conf = new Configuration(0);
        conf.REGIONOID = "1.2.643.5.1.13.13.12.2.77";
        conf.LPUID = "7701";
        conf.add_to_db();
        Staff staff = new Staff();
        staff.setKod("15");
        staff.setName("Сидоров С.С.");
        staff.setInfo("123-456-789 01");
        DatabaseManager db = new DatabaseManager();
        db.addTStaff(staff);
        db.closeDataBaseManager();

        FrmrHandler frmr = new FrmrHandler();
        frmr.employees.add(new JSONObject("{employee:{id:'e-1',snils:'12345678901',name:'Семён',surname:'Сидоров',"
                + "thirdname:'Сергеевич',fullName:'Сидоров Семён Сергеевич'},contacts:[],workplaces:[{id:'w-1',cardId:'c-15',"
                + "employeeId:'e-1',medOrgOID:'1.2.643.5.1.13.13.12.2.77.7701',medOrgName:'ГБУ ССМП',specialization:'Врач СМП',"
                + "specializationId:12,structGroupName:'Подстанция 1',structGroupOID:'1.2.643.5.1.13.13.12.2.77.7701.1'}]}"));
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        try (RestStubServer server = new RestStubServer()) {
            frmr.register(server);
            municipal.register(server);
            String base = "http://127.0.0.1:" + server.port();
            Configuration.DopConf dc = MyApplication.getDC();
            dc.semdConf.frmr_address = base;
            dc.semdConf.municipal_address = base;

            CallInfo call = new CallInfo();
            call.NUMV = "12";
            call.NGOD = "3456";
            call.SMPB = "77 ССМП";
            call.DPRM = "240315";
            call.caseId = "case-1"; // the case card hands its case to the call form
            call.st_brig.setFromADIS_DATA("15 Сидоров С.С.");
            JSONObject sCase = new JSONObject().put("guid", "case-1").put("status", 1).put("adisYearId", "3456")
                    .put("adisDayId", "12").put("smpCode", "77").put("year", call.getYearDPRM());
            municipal.cases.put("case-1", sCase);

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ParticipantDialog dialog = new ParticipantDialog(activity, call);
            dialog.show();
            TextView fio = dialog.findViewById(R.id.spd_p_0_fio);
            Await.until("the senior's workplace", () -> fio.getText().length() > 0);
            assertEquals("ГБУ ССМП", ((TextView) dialog.findViewById(R.id.spd_p_0_org)).getText().toString());
            View root = ScreenCheck.save(dialog.getWindow().getDecorView(), "semd_participant_dialog");
            ScreenCheck.inWindow(root, new int[]{R.id.close_spd, R.id.spd_ok_btn, R.id.spd_p_0_fio}, "Закрыть", "ОК");

            dialog.findViewById(R.id.spd_ok_btn).performClick();
            File saved = new File(MyApplication.FOLDER_CALLS, call.getArhName() + "/partipians.json");
            JSONArray participants = new JSONArray(FileUtils.readFileData(saved));
            assertEquals(1, participants.length());
            assertEquals(0, participants.getJSONObject(0).getInt("employeeRole"));
            assertEquals("c-15", participants.getJSONObject(0).getJSONObject("selectedParticipant").getString("cardId"));
            Await.until("the upload into the case", () -> !municipal.files.isEmpty());
            assertEquals("partipians", municipal.documents.values().iterator().next().getString("kind"));
            String uploaded = new String(municipal.files.values().iterator().next(), StandardCharsets.UTF_8);
            assertTrue(uploaded.contains("\"cardId\": \"c-15\""));
            Await.until("the dialog closed by the upload's reply", () -> !dialog.isShowing());
        }
    }
}
