/*
 * Client for the document service: lists documents for a case, creates document records, changes
 * document status and uploads or downloads files by guid. The constructor keeps its own copy of
 * url, and most commands call setURL(url) first so they go to the address given at construction.
 * Exceptions in the file methods are caught and printed, not thrown to the caller.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.Tools.REST;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class Document extends REST {
    /**
     * Public because SEMDFileUploader reads it for logging.
     */
    public String url;
    public boolean auth;

    public Document(String url, boolean auth) {
        super(url, auth);
        this.url = url;
        this.auth = auth;
    }

    public void GetDocumentInfoListByAdisId(JSONObject params) {
        setURL(url);
        runJsonRequest("GetDocumentInfoListByAdisId", params, 1);
    }

    /**
     * guid is the one that SEMDFileUploader either finds through GetDocumentInfoListByAdisId or
     * receives from CreateDocumentInfo.
     */
    public void uploadFile(File file, String guid, String typeFile) {
        try {
            setURL(url);
            uploadFile("UploadFile", file, guid, typeFile);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other commands this does not call setURL first, so it uses whatever URL the base
     * class currently holds.
     */
    public void uploadDraftJson(File file, String guid, String typeFile) {
        try {
            uploadDraft(file, guid, typeFile);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void DownloadFile(String guid) {
        try {
            setURL(url);
            downloadFile("DownloadFile", guid);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void CreateDocumentInfo(JSONObject params) {
        setURL(url);
        runJsonRequest("CreateDocumentInfo", params, 1);
    }

    public void ChangeDocumentStatus(JSONObject params) {
        setURL(url);
        runJsonRequest("ChangeDocumentStatus", params, 1);
    }

    /**
     * Clears the token and republishes the session on auth failure. If no session value is
     * stored yet, nothing is changed.
     */
    @Override
    public void onError(String command, String errorMessage) {
        super.onError(command, errorMessage);
        LogClass.LogToView2(new Object(){}, "Helper error: " + errorMessage);
        if(StringUtils.containsIgnoreCase(errorMessage, "AuthFailureError")){
            LogClass.LogToView(new Object(){}, "ошибка авторизации");
            SEMDSessionData semdSessionData = MyApplication.getCurrentSEMDSessionData().getValue();
            if (semdSessionData != null) {
                semdSessionData.setToken("");
                MyApplication.getCurrentSEMDSessionData().postValue(semdSessionData);
            }
        }
    }
}
