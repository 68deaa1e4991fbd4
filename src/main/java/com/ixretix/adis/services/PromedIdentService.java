/*
 * REST client for authenticate, search and create requests. authenticate is sent without the
 * stored headers, while search and create attach them. Those headers carry an Authorization entry
 * only after setAut_tocken has been called.
 */
package com.ixretix.adis.services;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PromedIdentService extends REST {
    String aut_tocken = "";
    Map<String, String> headers = new HashMap<>();

    public PromedIdentService(String url, boolean auth) {
        super(url, auth);
    }

    public void authenticate(JSONObject request) {
        runJsonRequest(MyApplication.getDC().ident_authenticate, request, 1);
    }

    public void search(JSONObject request) {
        addHeaders(headers);
        runJsonRequest(MyApplication.getDC().ident_search, request, 1);
    }

    public void create(JSONObject request) {
        addHeaders(headers);
        runJsonRequest(MyApplication.getDC().ident_create, request, 1);
    }

    public String getAut_tocken() {
        return this.aut_tocken;
    }

    public void setAut_tocken(String tocken) {
        this.aut_tocken = tocken;
        // The header is rebuilt on each call and replaces the old value, e.g. the token abc gives
        // "Bearer abc".
        headers.put("Authorization", "Bearer " + this.aut_tocken);
    }
}
