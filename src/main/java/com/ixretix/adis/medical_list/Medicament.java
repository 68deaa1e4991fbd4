/*
 * Serializable holder for a medicament pattern, with public fields and a list of sub-items. Both
 * constructors append one SubMedicament with all five arguments empty to the end of the list.
 */
package com.ixretix.adis.medical_list;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Medicament implements Serializable {
    public String name="",id="",time_str,injection_type,caption,kod,global_id;

    public Double sum=0.0;


    public boolean see_caption=false;
    public List<SubMedicament> subMedicaments;

    /**
     * The caller's list is kept and gets an entry appended, so it must be non-null and modifiable.
     * kod and global_id are set to "" and then overwritten with the arguments.
     */
    public Medicament(String kod,String global_id, String name, List<SubMedicament> subMedicaments, Double sum, String time_str, String injection_type, String id, String caption) {
        this.kod="";
        this.global_id="";
        this.name = name;
        this.id = id;
        this.sum = sum;
        this.time_str=time_str;
        this.injection_type=injection_type;
        this.subMedicaments=subMedicaments;
        this.caption=caption;
        this.subMedicaments.add(new SubMedicament("","","","",""));
        this.kod=kod;
        this.global_id=global_id;
    }

    public Medicament() {
        this.name = "";
        this.id = "";
        this.sum = 0.0;
        this.time_str="";
        this.injection_type="";
        this.caption="";
        this.see_caption=false;
        this.kod="";
        this.global_id="";

        // A fresh list, so the appended placeholder is the list's only entry.
        this.subMedicaments=new ArrayList<>();
        this.subMedicaments.add(new SubMedicament("","","","",""));
    }

}
