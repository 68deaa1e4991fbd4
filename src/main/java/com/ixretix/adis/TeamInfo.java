package com.ixretix.adis;

/**
 * Данные бригады из ответов сервера АДИС (10010, 10012, 10210, 10501).
 */
public class TeamInfo {
    public String STXT = "";
    public String NUMB = "";
    public String SMPB = "";
    public String STBR = "";
    public String STBB = "";
    public String PRFB = "";
    public String NCAR = "";
    public String RCOD = "";
    public String TABN = "";
    public String TAB2 = "";
    public String TAB3 = "";
    public String TAB4 = "";
    public String RJON = "";
    public String CITY = "";
    public String ULIC = "";
    public String DOM = "";
    public String DBEG = "";
    public String DEND = "";
    public String last_notification = "";
    public int callCount;

    public TeamInfo() {
    }
}
