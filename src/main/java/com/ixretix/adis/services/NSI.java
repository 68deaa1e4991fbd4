/*
 * REST client whose getAllTemplates runs a JSON-array request for the configured template endpoint
 * with no parameters.
 */
package com.ixretix.adis.services;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

public class NSI extends REST {
    public NSI(String url, boolean auth) {
        super(url,auth);
    }
    public void getAllTemplates(){
        runJsonArrayRequestWithStringParams(MyApplication.getDC().nsi.template, null, 0);
    }
}
