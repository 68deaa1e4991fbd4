/*
 * Holds a set of integer and string fields with package access and no behavior, and nothing in
 * this class fills or reads them.
 */
package com.ixretix.adis;

public class adis_answer {
  int ERRC;
  String ERRS;
  int SOST;
  int RCOD;
  String DBEG;
  String DEND;
  String DATE;
  String ULIC;
  String DOM;
  String RJON;
  String CITY;
  String NCAR;
  String PRFB;
  String SMPB;
  String TABN;
  String TAB2;
  String TAB3;
  String TAB4;

    int STBB;
    int STBR;
    String STXT;
    int MSGC;
    int NUMB;
}
