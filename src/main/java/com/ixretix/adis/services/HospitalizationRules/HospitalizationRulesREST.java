/*
 * REST client with a custom timeout; its single Search call sends a JSON request to the
 * hospitalization-rules search endpoint from the configuration.
 */
package com.ixretix.adis.services.HospitalizationRules;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import org.json.JSONObject;

public class HospitalizationRulesREST  extends REST {
    public HospitalizationRulesREST(String url, boolean auth, int timeout) {
        super(url,auth, timeout);
    }

    public void Search(JSONObject request){
        runJsonRequest(MyApplication.getDC().services.hospitalizationRules.search, request, 1);
    }
}
