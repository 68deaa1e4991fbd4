/*
 * Client for three cardiology endpoints: call lookup, file download by name and patient history,
 * each taking its URL from the app configuration. setAut_token fills a shared header map with a
 * Bearer Authorization entry, and every request method passes that map to addHeaders before
 * sending. Requests therefore carry the token only if setAut_token was called first. Replies
 * arrive through the REST listener.
 */
package com.ixretix.adis.services.cardiology;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CardioApi extends REST {

    String aut_token = "";
    Map<String, String> headers = new HashMap<>();

    public CardioApi(String url, boolean bearer) {
        super(url, bearer);
    }

    public String getAut_token() {
        return aut_token;
    }

    public void byCallInfo(JSONObject request) {
        String url = MyApplication.getDC().services.cardiology.byCallInfo;
        addHeaders(headers);
        runJsonRequest(url, request, 1);
    }

    public void fileByName(Map<String, String> params) {
        String url = MyApplication.getDC().services.cardiology.fileByName;
        addHeaders(headers);
        runJsonRequestWithStringParams(url, params, 0);
    }

    public void patientHistory(JSONObject request) {
        String url = MyApplication.getDC().services.cardiology.patientHistory;
        addHeaders(headers);
        runJsonRequest(url, request, 1);
    }

    /**
     * Keeps the raw token for getAut_token and puts it, with the Bearer prefix, into the header
     * map that later requests send; each call replaces the previous entry.
     */
    public void setAut_token(String aut_token) {
        this.aut_token = aut_token;
        headers.put("Authorization", "Bearer " + aut_token);
    }
}
