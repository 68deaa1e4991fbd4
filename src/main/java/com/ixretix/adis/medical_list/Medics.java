/*
 * Serializable holder for a medicine entry with public string fields. The constructor taking sum
 * as a String stores it in sum_S and leaves sum at 0. The constructor taking an int stores it in
 * sum and sets sum_S to "". The no-argument constructor sets every string field to "" and sum to
 * 0.
 */
package com.ixretix.adis.medical_list;

import java.io.Serializable;

public class Medics implements Serializable {
    public String name, id, sum_S, edizm, time_str, injection_type, caption, kod, global_id, doza, dozaedizm, localiz;

    /**
     * Only the int-taking constructor sets this. Other instances keep 0.
     */
    public int sum = 0;
    public boolean see_caption = false;

    public Medics(String kod, String global_id, String name, String sum, String edizm, String time_str, String injection_type, String id, String caption, String doza, String localiz) {
        // These fields get "" first. kod, global_id, doza and localiz are then overwritten from
        // the arguments, while dozaedizm stays "".
        this.kod = "";
        this.global_id = "";
        this.doza = "";
        this.dozaedizm = "";
        this.localiz = "";
        this.name = name;
        this.id = id;
        this.sum_S = sum;
        this.edizm = edizm;
        this.time_str = time_str;
        this.injection_type = injection_type;
        this.caption = caption;
        this.kod = kod;
        this.global_id = global_id;
        this.doza = doza;
        this.localiz = localiz;
    }

    /**
     * Same as the constructor above, except that the count goes into sum and sum_S is "".
     */
    public Medics(String kod, String global_id, String name, int sum_, String edizm, String time_str, String injection_type, String id, String caption, String doza, String localiz) {
        this.kod = "";
        this.global_id = "";
        this.doza = "";
        this.dozaedizm = "";
        this.localiz = "";
        this.sum_S = "";
        this.name = name;
        this.id = id;
        this.sum = sum_;
        this.edizm = edizm;
        this.time_str = time_str;
        this.injection_type = injection_type;
        this.caption = caption;
        this.kod = kod;
        this.global_id = global_id;
        this.doza = doza;
        this.localiz = localiz;
    }

    public Medics() {
        this.caption = "";
        this.see_caption = false;
        this.kod = "";
        this.global_id = "";
        this.doza = "";
        this.dozaedizm = "";
        this.localiz = "";

        this.name = "";
        this.id = "";
        this.sum = 0;
        this.sum_S = "";
        this.edizm = "";
        this.time_str = "";
        this.injection_type = "";


    }

}
