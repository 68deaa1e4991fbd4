/*
 * Per-hospital settings: whether to inform the hospital, Rabbit connection and queue names, a
 * barrier entry point, a comment and the adisHospNames list.
 */
package com.ixretix.adis.Integration.Informator;

import java.util.ArrayList;

public class Hosp {
    public boolean sendInformToHosp;
    public String rabbitAMQP;
    public String rabbitQueue;
    public String rabbitQueueTest;
    public Barrier barrier;
    public String comment;
    public ArrayList<String> adisHospNames;

}
