/*
 * Sends a cardiogram JSON to the configured peaks-and-bounds endpoint at its own ecgNet address;
 * replies come back through the REST listener.
 */
package com.ixretix.adis.services.cardiology;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import org.json.JSONObject;

public class EkgNet extends REST {

    public EkgNet(String url, boolean bearer) {
        super(url, bearer);
    }

    public void getPeaksAndBounds(JSONObject request) {
        String url = MyApplication.getDC().services.cardiology.ecgNet.getPeaksAndBounds;

        runJsonRequest(url, request, 1);
    }
}
