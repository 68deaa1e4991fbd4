/*
 * Client for the case service built on REST: each public method sends one named command with the
 * caller's parameters, as either a Map or a JSONObject. onError adds handling for authorization
 * failures on top of the base class.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.Tools.REST;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class Case extends REST {
    public Case(String url, boolean auth) {
        super(url, auth);
    }

    public void GetByAdisId(JSONObject params) {
        runJsonRequest("GetByAdisId", params, 1);
    }

    public void GetByAdisId(Map<String, String> params) {
        runJsonRequest("GetByAdisId", params, 1);
    }

    public void Create(Map<String, String> params) {
        runJsonRequest("Create", params, 1);
    }

    public void Create(JSONObject params) {
        runJsonRequest("Create", params, 1);
    }

    public void Update(Map<String, String> params) {
        runJsonRequest("Update", params, 1);
    }

    public void Update(JSONObject params) {
        runJsonRequest("Update", params, 1);
    }

    public void AddPatient(Map<String, String> params) {
        runJsonRequest("AddPatient", params, 1);
    }

    public void CreatePatient(Map<String, String> params) {
        runJsonRequest("CreatePatient", params, 1);
    }

    public void ChangeStatus(JSONObject params) {
        runJsonRequest("ChangeStatus", params, 1);
    }

    /**
     * Sends the token as a request header named token instead of among the parameters, and passes
     * the target file on to getDraftPDFWithHeaders.
     */
    public void GetDraftPdf(String token, File file) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("token", token);
        getDraftPDFWithHeaders("GetDraftPdf", file, headers);
    }

    @Override
    public void onError(String command, String errorMessage) {
        super.onError(command, errorMessage);
        LogClass.LogToView2(new Object(){}, "Helper error: " + errorMessage);
        // Matches the text anywhere in the message, ignoring case; on a match the session's token
        // is replaced with an empty string and the session is posted again so observers see the
        // change.
        if(StringUtils.containsIgnoreCase(errorMessage, "AuthFailureError")){
            LogClass.LogToView(new Object(){}, "ошибка авторизации");
            SEMDSessionData semdSessionData = MyApplication.getCurrentSEMDSessionData().getValue();
            // With no session stored there is no token to clear, so nothing is posted.
            if (semdSessionData != null) {
                semdSessionData.setToken("");
                MyApplication.getCurrentSEMDSessionData().postValue(semdSessionData);
            }
        }
    }
}
