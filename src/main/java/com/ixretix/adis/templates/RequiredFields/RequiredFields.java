package com.ixretix.adis.templates.RequiredFields;

import java.util.ArrayList;

/*
    Класс - набор обязательных полей текущего шаблона, представленных в виде вкладок на вкладке резюме
 */

public class RequiredFields {

    public ArrayList<Tab> tabs;

    /**
     * Returns null when tabs is null, empty or has no match. Matching ignores case and the last
     * match wins.
     */
    public Tab getTabByName(String tab_name){

        Tab t=null;

        if(tabs!=null){

            if(tabs.size()>0){

                for(int i=0;i<tabs.size();i++){

                    Tab tb=tabs.get(i);

                    if(tb.tab_name.equalsIgnoreCase(tab_name))
                        t=tb;
                }
            }
        }

        return  t;

    }

}
