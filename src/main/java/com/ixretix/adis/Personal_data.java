package com.ixretix.adis;

/**
 * Данные о человеке из ответа сервера конфигурации (MSGC 400).
 */
public class Personal_data {
    public String imya = "";
    public String fam = "";
    public String otch = "";
    public String dr = "";
    public String polis_s = "";
    public String polis_n = "";
    public String ORGSMO_CODE = "";
    public String ORGSMO_NICK = "";
    public String PADRESS_ADRESS = "";
    public String SSTATUS = "";
}
