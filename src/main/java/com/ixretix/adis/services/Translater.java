/*
 * REST client with two lookups; each puts its arguments into a string map under fixed keys and
 * runs a request against an endpoint from the configuration's spr section.
 */
package com.ixretix.adis.services;

import com.ixretix.adis.Configuration;
import com.ixretix.adis.MyApplication;
import com.ixretix.adis.Tools.REST;

import java.util.HashMap;
import java.util.Map;

public class Translater  extends REST {
    public Translater(String url, boolean auth) {
        super(url,auth);
    }
    public void getByAdisCodeAndRegion(String region, String adisCode){
        Configuration.DopConf dc = MyApplication.getDC();
        // The map keys become the parameter names given to runJsonRequestWithStringParams, so
        // region and adisCode must keep these exact spellings.
        Map<String, String> map = new HashMap<>();
        map.put("region", region);
        map.put("adisCode", adisCode);
        runJsonRequestWithStringParams(dc.spr.adistranslater_getByAdisCodeAndRegion, map, 0);
    }

    public void getListAdisOrganizationByRegionAndRgsp(String region, String rgsp){
        Configuration.DopConf dc = MyApplication.getDC();
        Map<String, String> map = new HashMap<>();
        map.put("region", region);
        map.put("rgsp", rgsp);
        runJsonRequestWithStringParams(dc.spr.adistranslater_getByRegionAndRgsp, map, 0);
    }
}
