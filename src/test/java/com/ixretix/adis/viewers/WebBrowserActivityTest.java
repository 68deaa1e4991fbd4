package com.ixretix.adis.viewers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.R;
import com.ixretix.adis.SEMD.GenerateSignDialog;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    /** "Просмотр" of the call's SEMD (kept by the municipal server) shows the HTML made from it. */
    @Test
    public void semdViewShowsItsHtml() throws Exception {
        DatabaseManager db = new DatabaseManager(); // the SSMP code entered at registration
        db.getConfig();
        db.getRealm().executeTransaction(r -> r.where(ConfigurationSaved.class).findFirst().setSsmp_id("77"));
        db.closeDataBaseManager();
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            MyApplication.getDC().semdConf.municipal_address = "http://127.0.0.1:" + server.port();
            CallInfo call = new CallInfo();
            call.NUMV = "6";
            call.NGOD = "1206";
            call.DPRM = "240315";
            call.SMPB = "77 ССМП";
            call.caseId = "case-6";
            municipal.cases.put("case-6", new JSONObject().put("guid", "case-6").put("status", 1).put("smpCode", "77")
                    .put("adisYearId", "1206").put("adisDayId", "6").put("year", 2024));
            municipal.documents.put("doc-6", new JSONObject().put("guid", "doc-6").put("caseId", "case-6").put("kind", "semd")
                    .put("type", 1).put("status", 1).put("documentName", "semd.xml").put("authorSignId", SemdMunicipalHandler.NO_SIGN));
            municipal.files.put("doc-6", ("<ClinicalDocument xmlns=\"urn:hl7-org:v3\"><title>Карта вызова СМП</title>"
                    + "<component><section><title>Жалобы</title><text>Боль в груди</text></section></component>"
                    + "</ClinicalDocument>").getBytes(StandardCharsets.UTF_8));
            File folder = new File(MyApplication.FOLDER_CALLS, "77_6_view");
            folder.mkdirs();

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            GenerateSignDialog dialog = new GenerateSignDialog(activity, call, folder);
            dialog.show();
            File semd = new File(folder, "semd_" + folder.getName() + ".xml");
            Await.until("the SEMD from the server", () -> semd.length() > 0 && dialog.findViewById(R.id.sgs_110_view_btn).isEnabled());
            dialog.findViewById(R.id.sgs_110_view_btn).performClick();

            Intent viewer = shadowOf(activity).getNextStartedActivity();
            try (ActivityController<WebBrowserActivity> v = Robolectric.buildActivity(WebBrowserActivity.class, viewer).setup()) {
                WebView web = v.get().findViewById(R.id.webview_browser);
                String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
                assertTrue(html, html.contains("<h2>Карта вызова СМП</h2>") && html.contains("Боль в груди"));
            }
        }
    }
}
