/*
 * Client for sign-in: sends Login or AuthenticateWithHash with Map parameters, and the second
 * constructor passes an extra request-type value to REST unchanged.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.Tools.REST;

import java.util.Map;

public class UsersAPI extends REST {
    public UsersAPI(String url, boolean auth) {
        super(url, auth);
    }

    public UsersAPI(String url, boolean authorization, int typeOfRequest){
        super(url, authorization, typeOfRequest);
    }

    public void AuthenticateWithHash(Map<String, String> params) {
        runJsonRequest("AuthenticateWithHash", params, 1);
    }

    public void Login(Map<String, String> params){
        runJsonRequest("Login",params,1);
    }
}
