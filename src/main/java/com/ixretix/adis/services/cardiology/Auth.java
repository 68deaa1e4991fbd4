/*
 * Posts the given map as multipart form data to the configured cardiology auth endpoint, and the
 * result comes back through the listener set on the REST base.
 */
package com.ixretix.adis.services.cardiology;

import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import java.util.Map;

public class Auth extends REST {

    public Auth(String url, boolean bearer) {
        super(url, bearer);
    }

    public void Authorize(Map<String, String> headers) { // вход

        runJsonRequestWithMultipartFormData(MyApplication.getDC().services.cardiology.auth_auth, headers, "POST");

    }
}
