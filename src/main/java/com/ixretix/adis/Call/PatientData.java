package com.ixretix.adis.Call;

/**
 * Patient data returned by the identification service (DimaWebService): name, birth date,
 * identity document, policy with its insurer code, registration and actual addresses. Every
 * field starts as "" so a missing part of the reply reads as blank.
 */
public class PatientData {
    public String SNILS = "";
    public String fam = "";
    public String imya = "";
    public String otch = "";
    public String dr = "";

    public String doctype = "";
    public String docser = "";
    public String docnum = "";
    public String docDate = "";
    public String docOrg = "";

    public String polis_ser = "";
    public String polis_num = "";
    public String polis_date_in = "";
    public String polis_date_out = "";
    public String smocode = "";

    public String address_postCode = "";
    public String address_cityName = "";
    public String address_streetName = "";
    public String address_dom = "";
    public String address_kvar = "";

    public String address_fact_postCode = "";
    public String address_fact_cityName = "";
    public String address_fact_streetName = "";
    public String address_fact_dom = "";
    public String address_fact_kvar = "";
}
