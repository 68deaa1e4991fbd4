/*
 * Keeps the host and auth flag passed to the REST base and requests the victims document for a
 * code, at a path ending in /pdf, tagged getVictims.
 */
package com.ixretix.adis.triage;

import com.ixretix.adis.Tools.REST;

import java.io.IOException;

public class TriageApi extends REST {

    public String url;
    public boolean auth;

    public TriageApi(String host, boolean _auth) {
        super(host, _auth);
        url = host;
        auth = _auth;
    }

    public void getVictims(String MkbCode) throws IOException {

        downloadFileByUrl(
                "/triage-api/emergency-situations/victims/" + MkbCode +"/pdf",

                "getVictims"
        );
    }

}
