package com.ixretix.adis.SEMD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.database.DatabaseManager;
import com.ixretix.adis.database.model.ConfigurationSaved;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.PrintServerHandler;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdGeneratorHandler;
import com.ixretix.stubs.rest.SemdMunicipalHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GenerateSignDialogTest {

    /** J6: "создать СЭМД" sends the draft and the participants to the generator and files the SEMD into the case. */
    @Test
    public void semdIsGeneratedAndFiledIntoTheCase() throws Exception {
        DatabaseManager db = new DatabaseManager(); // the SSMP code entered at registration
        db.getConfig();
        db.getRealm().executeTransaction(r -> r.where(ConfigurationSaved.class).findFirst().setSsmp_id("77"));
        db.closeDataBaseManager();
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        SemdGeneratorHandler generator = new SemdGeneratorHandler();
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            generator.register(server);
            String base = "http://127.0.0.1:" + server.port();
            MyApplication.getDC().semdConf.municipal_address = base;
            MyApplication.getDC().semdConf.semd_address = base;

            CallInfo call = new CallInfo();
            call.NUMV = "4";
            call.NGOD = "1204";
            call.DPRM = "240315";
            call.SMPB = "77 ССМП";
            call.caseId = "case-4";
            municipal.cases.put("case-4", new JSONObject().put("guid", "case-4").put("status", 1).put("smpCode", "77")
                    .put("adisYearId", "1204").put("adisDayId", "4").put("year", 2024));
            File folder = new File(MyApplication.FOLDER_CALLS, "77_4_semd");
            folder.mkdirs();
            Files.write(new File(folder, folder.getName() + ".xml").toPath(),
                    "<call><NGOD>1204</NGOD><DIAG>I20.0 Нестабильная стенокардия</DIAG></call>".getBytes(StandardCharsets.UTF_8));
            Files.write(new File(folder, "partipians.json").toPath(), ("[{employeeRole:0,staffId:'s-15',selectedParticipant:"
                    + "{Id:'w-1',EmployeeId:'e-1',cardId:'c-15',medOrgOID:'1.2.643.5.1.13.13.12.2.77.7701',medOrgName:'ГБУ ССМП',"
                    + "Employee:{surname:'Сидоров',name:'Семён'}}}]").getBytes(StandardCharsets.UTF_8));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            GenerateSignDialog dialog = new GenerateSignDialog(activity, call, folder);
            dialog.show();
            assertTrue(new File(folder, "reviewers.json").exists());
            dialog.findViewById(R.id.sgs_110_edit_btn).performClick();

            Await.until("the SEMD in the case", () -> !municipal.files.isEmpty());
            JSONObject doc = municipal.documents.values().iterator().next();
            assertEquals("semd", doc.getString("kind"));
            assertEquals(1, doc.getInt("type"));
            String semd = new String(municipal.files.get(doc.getString("guid")), StandardCharsets.UTF_8);
            assertTrue(semd.contains("<family>Сидоров</family>"));
            assertTrue(semd.contains("Нестабильная стенокардия"));
            assertEquals(semd, new String(Files.readAllBytes(new File(folder, "semd_" + folder.getName() + ".xml").toPath()), StandardCharsets.UTF_8));
        }
    }

    /** J10 through J6: "создать PDF" has the print server render the draft; the PDF goes into the case, which becomes "только PDF". */
    @Test
    public void pdfFromThePrintServerIsFiledAndTheCaseIsPdfOnly() throws Exception {
        DatabaseManager db = new DatabaseManager();
        db.getConfig();
        db.getRealm().executeTransaction(r -> r.where(ConfigurationSaved.class).findFirst().setSsmp_id("77"));
        db.closeDataBaseManager();
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            new PrintServerHandler(Collections.emptyList()).register(server, "/api/printers", "/api/print");
            String base = "http://127.0.0.1:" + server.port();
            MyApplication.getDC().semdConf.municipal_address = base;
            MyApplication.getDC().printService.type = "rest";
            MyApplication.getDC().printService.address = base;

            CallInfo call = new CallInfo();
            call.NUMV = "5";
            call.NGOD = "1205";
            call.DPRM = "240315";
            call.caseId = "case-5";
            municipal.cases.put("case-5", new JSONObject().put("guid", "case-5").put("status", 1).put("smpCode", "77")
                    .put("adisYearId", "1205").put("adisDayId", "5").put("year", 2024));
            File folder = new File(MyApplication.FOLDER_CALLS, "77_5_pdf");
            folder.mkdirs();
            Files.write(new File(folder, folder.getName() + ".xml").toPath(),
                    "<call><NGOD>1205</NGOD></call>".getBytes(StandardCharsets.UTF_8));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            GenerateSignDialog dialog = new GenerateSignDialog(activity, call, folder);
            dialog.show();
            dialog.findViewById(R.id.pdf_110_edit_btn).performClick();

            Await.until("the case to be PDF only", () -> municipal.cases.get("case-5").optInt("status") == 9);
            JSONObject doc = municipal.documents.values().iterator().next();
            assertEquals("pdf", doc.getString("kind"));
            assertEquals(2, doc.getInt("type"));
            assertTrue(new String(municipal.files.get(doc.getString("guid")), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        } finally {
            MyApplication.getDC().printService.type = "";
            MyApplication.getDC().printService.address = "";
        }
    }

    /** J10: when the print server fails to render the PDF, the waiting ends and the PDF buttons work again. */
    @Test
    public void pdfButtonsComeBackWhenThePrintServerFails() throws Exception {
        try (RestStubServer server = new RestStubServer()) {
            server.register("/api/CreatePdf", ex -> RestStubServer.send(ex, 500, "text/plain", "сбой".getBytes(StandardCharsets.UTF_8)));
            MyApplication.getDC().printService.type = "rest";
            MyApplication.getDC().printService.address = "http://127.0.0.1:" + server.port();

            CallInfo call = new CallInfo();
            call.NUMV = "6";
            call.NGOD = "1206";
            call.DPRM = "240315";
            File folder = new File(MyApplication.FOLDER_CALLS, "77_6_pdf");
            folder.mkdirs();
            Files.write(new File(folder, folder.getName() + ".xml").toPath(),
                    "<call><NGOD>1206</NGOD></call>".getBytes(StandardCharsets.UTF_8));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            GenerateSignDialog dialog = new GenerateSignDialog(activity, call, folder);
            dialog.show();
            View pdf = dialog.findViewById(R.id.pdf_110_edit_btn);
            pdf.performClick();

            View progress = dialog.findViewById(R.id.sgs_progress_wait);
            Await.until("the PDF buttons back", () -> progress.getVisibility() != View.VISIBLE && pdf.isClickable());
            assertTrue(server.requests.stream().anyMatch(r -> r.contains("/api/CreatePdf")));
        } finally {
            MyApplication.getDC().printService.type = "";
            MyApplication.getDC().printService.address = "";
        }
    }
}
