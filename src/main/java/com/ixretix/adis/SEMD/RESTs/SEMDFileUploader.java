/*
 * Uploads one file into the document store for a call and reports the outcome through
 * UploadListener codes. uploadFile registers a response handler on a Document client and asks for
 * the documents already stored for the call; if one of the requested kind exists its guid is
 * reused, otherwise CreateDocumentInfo makes a new record and that guid is used, and then the file
 * is sent with UploadFile. setCallData and setUploadListener must be called before uploadFile,
 * since SMPB and uploadListener are used without null checks.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SEMDFileUploader {
    Configuration.DopConf dc = MyApplication.getDC();
    Document document;
    String caseId;
    String SMPB;
    String NGOD;
    String NUMV;
    int YEAR;
    UploadListener uploadListener;

    public SEMDFileUploader (){
        // The base address is semdConf.municipal_address plus the fixed /api/v1/Document/ path;
        // login and password are set once here and shared by every request this uploader sends.
        document = new Document(dc.semdConf.municipal_address + "/api/v1/Document/", dc.semdConf.municipal_auth);
        document.setLoginPass(dc.semdConf.municipal_auth_login, dc.semdConf.municipal_auth_pass);
    }

    public void setUploadListener(UploadListener uploadListener){
        this.uploadListener = uploadListener;
    }

    /**
     * Stores the call identifiers read by uploadFile; caseId goes only into a newly created
     * document record.
     */
    public void setCallData(String SMPB, String caseId, String NGOD, String NUMV, int YEAR){
        this.caseId = caseId;
        this.SMPB = SMPB;
        this.NGOD = NGOD;
        this.NUMV = NUMV;
        this.YEAR = YEAR;
    }


    public void uploadFile(String fileName, File file, String kind, int type) {
        // Installs a handler that captures this call's fileName, file, kind and type for use when
        // the responses arrive.
        document.setEvetsListener(new REST.RESTEventsListener() {
            public void onEvent(String command, String answer) {
                LogClass.LogToView2(new Object(){}, "event = " + command + " | value = " + answer + " | documentName=" + fileName);
                // Events named error reach the listener with code 4 and the event text as the
                // message.
                if(command.equals("error")){
                    uploadListener.upload(4, answer);
                }
            }
            public void onResponse(String command, String code, JSONObject response) throws JSONException {
                LogClass.LogToView2(new Object(){}, "methodname=" + command + " | code=" + code + " | document.url=" + document.url);

                // For error responses result defaults to -1 when absent or null, so only a
                // positive result is reported: code 2 for UploadFile and code 3 for any other
                // command; a JSON failure reports 101 or 102 and is rethrown unchecked.
                if(code.equals("error")) {
                    if (command.equals("UploadFile")) {
                        try {
                            int result = response.has("result") && !response.isNull("result")?response.getInt("result"):-1;
                            String message = response.has("message") && !response.isNull("message")?response.getString("message"):"";
                            if (result > 0) {
                                uploadListener.upload(2, message);
                            }
                        } catch (JSONException e) {
                            uploadListener.upload(101, e.toString());
                            throw new RuntimeException(e);
                        }
                    } else {
                        try {
                            int result = response.has("result") && !response.isNull("result")?response.getInt("result"):-1;
                            String message = response.has("message") && !response.isNull("message")?response.getString("message"):"";
                            if (result > 0) {
                                uploadListener.upload(3, message);
                            }
                        } catch (JSONException e) {
                            uploadListener.upload(102, e.toString());
                            throw new RuntimeException(e);
                        }
                    }
                }
                // An empty code counts as a normal answer; on success the new record's guid from
                // content.guid is used to upload the file, and a parse failure reports 103.
                if (command.equals("CreateDocumentInfo")) {
                    LogClass.LogToView2(new Object(){}, "////methodname=" + command + " | code=" + code + " | document.url=" + document.url);
                    if (code.isEmpty()) {
                        String guid;
                        try {
                            if (response.has("success")) {
                                if (response.getBoolean("success")) {
                                    guid = response.getJSONObject("content").getString("guid");
                                    document.uploadFile(file, guid, "text/xml");
                                    LogClass.LogToView(new Object(){}, "Создали документ");
                                }
                            }
                        } catch (Exception e) {
                            uploadListener.upload(103, e.toString());
                            e.printStackTrace();
                        }

                    }
                }
                // Any UploadFile response reaches this check and reports code 0 with an empty
                // message.
                if (command.equals("UploadFile")) {
                    try {
                        uploadListener.upload(0, "");
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }

                if (command.equals("GetDocumentInfoListByAdisId")) {
                    if (code.isEmpty()) {
                        String guid = "";
                        try {
                            if (response.has("success")) {
                                if (response.getBoolean("success")) {
                                    JSONArray jsonArray = response.getJSONArray("content");

                                    // Keeps scanning after a hit, so if several entries share the
                                    // kind, the last one's guid is used.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        if (jsonArray.getJSONObject(i).getString("kind").equals(kind)) {
                                            guid = jsonArray.getJSONObject(i).getString("guid");
                                        }
                                    }
                                    // No entry of this kind yet: a record is created first, and
                                    // the upload then happens when the CreateDocumentInfo response
                                    // arrives in the branch above.
                                    if (guid.isEmpty()) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("caseId", caseId);
                                            jsonObject.put("type", type);
                                            jsonObject.put("mimeType", "application/json"); // MIME type
                                            jsonObject.put("documentVersion", "1");
                                            jsonObject.put("kind", kind);
                                            jsonObject.put("documentName", fileName);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        document.CreateDocumentInfo(jsonObject);
                                    } else {
                                        document.uploadFile(file, guid, "text/xml");
                                    }
                                    LogClass.LogToView(new Object(){}, "Создали документ");
                                }
                            }

                        } catch (Exception e) {
                            // Any failure while reading the list, such as an entry without kind or
                            // guid, reports 104.
                            uploadListener.upload(104, e.toString());
                            e.printStackTrace();
                        }

                    }
                }

            }
        });

        JSONObject jsonObject = new JSONObject();
        try {
            // Only the text before the first space of SMPB is sent as smpCode; for example "12
            // North" gives "12".
            if(SMPB.contains(" ")){
                jsonObject.put("smpCode", SMPB.split(" ")[0]);
            } else {
                jsonObject.put("smpCode", SMPB);
            }
            jsonObject.put("adisYearId", NGOD);
            jsonObject.put("adisDayId", NUMV);
            jsonObject.put("year", YEAR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the chain; everything after this happens inside the handler registered above.
        document.GetDocumentInfoListByAdisId(jsonObject);
    }

    /**
     * Receives the codes used above: 0 after UploadFile, 2, 3 and 4 for reported errors, and 101
     * to 104 for failures while reading responses.
     */
    public interface UploadListener {
        void upload(int code, String message);
    }
}
