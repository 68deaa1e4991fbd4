package com.ixretix.adis.triage;

/**
 * Login data of the brigade for the external triage application (com.vgst.triage), sent as Gson
 * JSON in the extra "brigade_data" of ACTION_LOGIN.
 */
public class Brigade {
    String smpLogin;
    String login;
    String password;
    String car;
    String tabn;
    String tabn2;
    String tabn3;
    String brigade;
    String status;

    public Brigade(String smpLogin, String login, String password, String car, String tabn, String tabn2, String tabn3, String brigade, String status) {
        this.smpLogin = smpLogin;
        this.login = login;
        this.password = password;
        this.car = car;
        this.tabn = tabn;
        this.tabn2 = tabn2;
        this.tabn3 = tabn3;
        this.brigade = brigade;
        this.status = status;
    }
}
