/*
 * Client for employee lookups that always passes false as the base class auth flag; the two
 * searches use different REST request helpers.
 */
package com.ixretix.adis.SEMD.RESTs;

import com.ixretix.adis.Tools.REST;

import java.util.Map;

public class EmployeesREST extends REST{



    public EmployeesREST(String url) {
        super(url, false);
    }

    public void getEmployeesBySnilsOrCardId(Map<String, String> params) {
        runStringParamRequest("GetEmployeesBySnilsOrCardId", params, 0);
    }

    public void getByFio(Map<String, String> params) {
        runJsonArrayRequestWithStringParams("get-by-fio", params, 0);
    }


}
