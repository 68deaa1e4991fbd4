/*
 * Wraps the inherited REST client so that MakeCall hands a JSON body and a client key to
 * runJsonRequest.
 */
package com.ixretix.adis.Integration.Informator;

import com.ixretix.adis.Tools.REST;

import org.json.JSONObject;

public class BarrierREST extends REST {

    public BarrierREST(String url, boolean useTLS) {
        super(url, useTLS);
    }

    public void MakeCall(JSONObject content, String clientKey) {
        runJsonRequest(clientKey, content, 1);
    }
}
