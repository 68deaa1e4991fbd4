package com.ixretix.adis.templates.CallTemplate;

import com.ixretix.adis.templates.RequiredFields.RequiredFields;

import java.util.ArrayList;

/*
    Класс - выкладка шаблона вызова
        1) template_name - Название шаблона
        2) author - автор шаблона
        3) ssmp - СМП к которому относится шаблон
        4) sections - секции, собственно из чего состоит шаблон

 */

public class CallTemplate {
    public String template_name;

    public String author="";

    public String ssmp="";

    public ArrayList<Section> sections;

    public ArrayList<Trigger> triggers;

    public RequiredFields required_fields;

    /**
     * Matching ignores case and the loop does not stop at a hit, so the last matching section
     * wins. Returns null when none match; sections must be non-null.
     */
    public Section getSectionbyName(String section_name){

        Section s=null;

        for(int i=0;i<sections.size();i++){

            Section s2=sections.get(i);

            if(s2.section_name.equalsIgnoreCase(section_name))
               s=s2;

        }

        return  s;

    }

}
