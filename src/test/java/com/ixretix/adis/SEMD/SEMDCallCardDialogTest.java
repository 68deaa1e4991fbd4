package com.ixretix.adis.SEMD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.CallList.SEMDCallListFragment;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdMunicipalHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SEMDCallCardDialogTest {

    static final String REVIEWERS = "[{staffId:'s-1',employeeRole:1,selectedParticipant:{Id:'w-1',EmployeeId:'e-1',cardId:'c-1',"
            + "medOrgOID:'1.2.643.5.1.13.13.12.2.77.7701',medOrgName:'ГБУ ССМП'}},{staffId:'s-2',employeeRole:2,"
            + "selectedParticipant:{Id:'w-2',EmployeeId:'e-2',cardId:'c-2',medOrgOID:'1.2.643.5.1.13.13.12.2.77.7701',medOrgName:'ГБУ ССМП'}}]";

    /** J4: a call without a case → the card creates the case, puts it "в работе" and uploads the reviewers into it. */
    @Test
    public void cardCreatesTheCaseWithItsReviewers() throws Exception {
        registerSsmp77();
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        municipal.tokens.add("tok-1");
        municipal.calls.add(new JSONObject().put("id", "m-77").put("idDay", "4").put("idYear", "1204").put("teamId", "t-5").put("medicalSupplies", "{\"80\": 2}")
                .put("dateAccepted", "2024-03-15T10:20:00").put("timeAccepted", "2024-03-15T10:20:00").put("patientSecondName", "Орлова"));
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            MyApplication.getDC().semdConf.municipal_address = "http://127.0.0.1:" + server.port();
            MyApplication.getDC().semdConf.GetCallList = "";

            semdTab("{medOrgOID:'1.2.643.5.1.13.13.12.2.77.7701',medOrgName:'ГБУ ССМП',"
                    + "structGroupOID:'1.2.643.5.1.13.13.12.2.77.7701.1',structGroupName:'Подстанция 1'}")
                    .getLayoutManager().findViewByPosition(0).performClick();

            Dialog card = ShadowDialog.getLatestDialog();
            View create = card.findViewById(R.id.scc_dialog_create_btn);
            assertEquals(View.VISIBLE, create.getVisibility());
            Await.until("the municipal call", () -> server.requests.stream().anyMatch(r -> r.contains("GetCallByAdisIdAndDateAccepted")));
            Await.until("the case lookup", () -> server.requests.stream().anyMatch(r -> r.contains("Case/GetByAdisId")));
            Await.until("the municipal call read", () -> ((SEMDCallCardDialog) card).callMunicipal != null);
            create.performClick();

            Await.until("the reviewers in the case", () -> !municipal.files.isEmpty());
            JSONObject sCase = municipal.cases.values().iterator().next();
            assertEquals(1, sCase.getInt("status"));
            assertEquals("m-77", sCase.getString("callId"));
            assertEquals("e-1", sCase.getString("reviewerId"));
            JSONObject doc = municipal.documents.values().iterator().next();
            assertEquals("reviewers", doc.getString("kind"));
            assertTrue(new String(municipal.files.get(doc.getString("guid")), StandardCharsets.UTF_8).contains("c-2"));
        }
    }

    /** J4: a call whose case is not found when the card opens: tapping edit leaves the card open. */
    @Test
    public void editWithoutTheCaseKeepsTheCardOpen() throws Exception {
        registerSsmp77();
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        municipal.tokens.add("tok-1");
        municipal.calls.add(new JSONObject().put("id", "m-78").put("idDay", "5").put("idYear", "1205").put("teamId", "t-5")
                .put("dateAccepted", "2024-03-15T10:20:00").put("timeAccepted", "2024-03-15T10:20:00").put("patientSecondName", "Орлова"));
        municipal.cases.put("case-5", new JSONObject().put("guid", "case-5").put("status", 1).put("smpCode", "77")
                .put("adisYearId", "1205").put("adisDayId", "5").put("year", 2024));
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            MyApplication.getDC().semdConf.municipal_address = "http://127.0.0.1:" + server.port();
            MyApplication.getDC().semdConf.GetCallList = "";

            RecyclerView list = semdTab("{medOrgOID:'1.2.643.5.1.13.13.12.2.77.7701',medOrgName:'ГБУ ССМП'}");
            municipal.cases.clear(); // the case is gone by the time the card looks it up
            list.getLayoutManager().findViewByPosition(0).performClick();

            Dialog card = ShadowDialog.getLatestDialog();
            View edit = card.findViewById(R.id.scc_dialog_edit_btn);
            assertEquals(View.VISIBLE, edit.getVisibility());
            Await.until("the case lookup", () -> server.requests.stream().anyMatch(r -> r.contains("Case/GetByAdisId")));
            edit.performClick();
            assertTrue(card.isShowing());
        }
    }

    /** J4: a birth date the card cannot read reaches the editor empty, not as today's date. */
    @Test
    public void anUnreadableBirthDateIsNotStoredAsToday() throws Exception {
        registerSsmp77();
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        municipal.tokens.add("tok-1");
        municipal.calls.add(new JSONObject().put("id", "m-79").put("idDay", "6").put("idYear", "1206").put("teamId", "t-5")
                .put("dateAccepted", "2024-03-15T10:20:00").put("timeAccepted", "2024-03-15T10:20:00").put("patientSecondName", "Орлова")
                .put("flagDatr", "1980-05-12T00:00:00"));
        municipal.cases.put("case-6", new JSONObject().put("guid", "case-6").put("status", 1).put("smpCode", "77")
                .put("adisYearId", "1206").put("adisDayId", "6").put("year", 2024));
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            MyApplication.getDC().semdConf.municipal_address = "http://127.0.0.1:" + server.port();
            MyApplication.getDC().semdConf.GetCallList = "";

            semdTab("{medOrgOID:'1.2.643.5.1.13.13.12.2.77.7701',medOrgName:'ГБУ ССМП'}")
                    .getLayoutManager().findViewByPosition(0).performClick();

            SEMDCallCardDialog card = (SEMDCallCardDialog) ShadowDialog.getLatestDialog();
            Await.until("the municipal call and its case", () -> card.armCall != null && card.aCase != null);
            card.findViewById(R.id.scc_dialog_edit_btn).performClick();

            Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CallInfo call = ((ArrayList<CallInfo>) editor.getSerializableExtra("CallList")).get(0);
            assertEquals("", call.DATR);
        }
    }

    /** The SSMP code entered at registration and the reviewers file the card uploads. */
    private static void registerSsmp77() throws Exception {
        DatabaseManager db = new DatabaseManager();
        db.getConfig();
        db.getRealm().executeTransaction(r -> r.where(ConfigurationSaved.class).findFirst().setSsmp_id("77"));
        db.closeDataBaseManager();
        Files.write(new File(MyApplication.FOLDER_CALLS, "reviewers_auth.json").toPath(), REVIEWERS.getBytes(StandardCharsets.UTF_8));
    }

    /** The SEMD tab of the call list, with the arguments the list activity hands it, once its one call is listed and laid out. */
    private static RecyclerView semdTab(String authorWorkplace) {
        Bundle args = new Bundle();
        args.putString("token", "tok-1");
        args.putString("staffId", "s-9");
        args.putString("authorWorkplaceString", authorWorkplace);
        SEMDCallListFragment tab = new SEMDCallListFragment();
        tab.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = activity.findViewById(R.id.semd_call_list);
        Await.until("the SEMD calls", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        return list;
    }
}
