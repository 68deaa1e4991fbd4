package com.ixretix.adis.SEMD.RESTs;

import static org.junit.Assert.assertEquals;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.services.Await;
import com.ixretix.stubs.rest.RestStubServer;
import com.ixretix.stubs.rest.SemdMunicipalHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SEMDFileUploaderTest {

    /** J9: a second file of the same kind goes into the document the case already has, replacing its file. */
    @Test
    public void sameKindReusesTheCaseDocument() throws Exception {
        SemdMunicipalHandler municipal = new SemdMunicipalHandler();
        try (RestStubServer server = new RestStubServer()) {
            municipal.register(server);
            MyApplication.getDC().semdConf.municipal_address = "http://127.0.0.1:" + server.port();
            municipal.cases.put("case-9", new JSONObject().put("guid", "case-9").put("status", 1)
                    .put("smpCode", "77").put("adisYearId", "501").put("adisDayId", "7").put("year", 2024));

            File draft = new File(MyApplication.FOLDER_CALLS, "draft_501.xml");
            List<Integer> codes = new CopyOnWriteArrayList<>();
            SEMDFileUploader uploader = new SEMDFileUploader();
            uploader.setCallData("77 ССМП", "case-9", "501", "7", 2024);
            uploader.setUploadListener((code, message) -> codes.add(code));

            Files.write(draft.toPath(), "<draft>1</draft>".getBytes(StandardCharsets.UTF_8));
            uploader.uploadFile(draft.getName(), draft, "draft.xml", 4);
            Await.until("the first upload", () -> codes.size() == 1);
            Files.write(draft.toPath(), "<draft>2</draft>".getBytes(StandardCharsets.UTF_8));
            uploader.uploadFile(draft.getName(), draft, "draft.xml", 4);
            Await.until("the second upload", () -> codes.size() == 2);

            assertEquals(List.of(0, 0), codes);
            assertEquals(1, municipal.documents.size());
            assertEquals("<draft>2</draft>", new String(municipal.files.values().iterator().next(), StandardCharsets.UTF_8));
        }
    }
}
