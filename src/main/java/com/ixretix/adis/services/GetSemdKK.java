/*
 * REST client with two JSON requests whose endpoints come from the configuration returned by
 * MyApplication.getDC().
 */
package com.ixretix.adis.services;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import org.json.JSONObject;

public class GetSemdKK extends REST {
    public String url;
    public boolean auth;
    public GetSemdKK(String url, boolean auth) {
        super(url,auth);
        this.url = url;
        this.auth = auth;
    }

    public void GetRegistryItem(JSONObject request){
        // The URL is reset to the one given at construction before each request, so either method
        // still targets it after some other call has changed the URL.
        setURL(url);
        runJsonRequest(MyApplication.getDC().services.getsemds_GetRegistryItem, request, 1);
    }

    public void GetDocument(JSONObject request){
        setURL(url);
        runJsonRequest(MyApplication.getDC().services.getsemds_GetDocument, request, 1);
    }


}
