/*
 * Client for call lookups: each method sends one named command through the REST helper that
 * matches how its parameters are encoded, and onError clears the session token when the error text
 * mentions AuthFailureError.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.SEMD.SEMDSessionData;
import com.ixretix.adis.Tools.REST;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class Helper extends REST {
    public Helper(String url, boolean auth) {
        super(url, auth);
    }

    public void GetCallList(Map<String, String> params) {
        runJsonArrayRequest("GetCallList", params, 0);
    }

    /**
     * Sent under the command name GetCallListQuery, not GetCallList2.
     */
    public void GetCallList2(Map<String, String> params) {
        runJsonArrayRequestWithStringParams("GetCallListQuery", params, 0);
    }

    /**
     * Same GetCallList command as GetCallList, but with JSONObject parameters through
     * runJsonRequestWithJSONParams.
     */
    public void GetCallList5(JSONObject params) {
        runJsonRequestWithJSONParams("GetCallList", params, 1);
    }

    public void GetCall(Map<String, String> params) {
        runJsonRequestWithStringParams("GetCall", params, 0);
    }

    public void GetCallByAdisIdAndDateAccepted(Map<String, String> params) {
        runJsonRequestWithStringParams("GetCallByAdisIdAndDateAccepted", params, 0);
    }

    @Override
    public void onError(String command, String errorMessage) {
        // Base error handling runs before the logging and the token reset.
        super.onError(command, errorMessage);
        LogClass.LogToView2(new Object(){}, "Helper error: " + errorMessage);
        if(StringUtils.containsIgnoreCase(errorMessage, "AuthFailureError")){
            LogClass.LogToView(new Object(){}, "ошибка авторизации");
            SEMDSessionData semdSessionData = MyApplication.getCurrentSEMDSessionData().getValue();
            // The token is cleared and reposted only when a session value exists.
            if(!(semdSessionData==null)) {
                semdSessionData.setToken("");
                MyApplication.getCurrentSEMDSessionData().postValue(semdSessionData);
            }
        }
    }
}
