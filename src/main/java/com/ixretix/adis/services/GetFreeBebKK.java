/*
 * Thin REST client that only keeps copies of its constructor's url and auth flag in public fields.
 */
package com.ixretix.adis.services;

import com.ixretix.adis.Tools.REST;

public class GetFreeBebKK extends REST {
    public String url;
    public boolean auth;
    public GetFreeBebKK(String url, boolean auth) {
        super(url,auth);
        this.url = url;
        this.auth = auth;
    }

}
