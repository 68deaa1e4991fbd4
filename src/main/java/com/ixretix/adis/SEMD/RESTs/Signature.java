/*
 * Client for signature operations: adds an author signature from JSON and sends a PDF with string
 * parameters to insertImageToPdfApperiance. On an AuthFailureError message it clears the session
 * token and posts the session again.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.Tools.REST;

import java.io.File;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class Signature extends REST {
    public Signature(String url, boolean auth) {
        super(url, auth);
    }

    public void AddAuthorSignature(JSONObject params) {
        // Unlike the other clients, the command string here includes its api/ path prefix.
        runJsonRequest("api/v1/Signature/AddAuthorSignature", params, 1);
    }


    public void insertImageToPdfApperiance(Map<String, String> params, File file, String documentName) {
        // The file goes out with MIME type application/pdf under the given document name.
        getDocByDocWithStringParams("api/Csp/insertImageToPdfApperiance", file, documentName, "application/pdf", params);
    }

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
