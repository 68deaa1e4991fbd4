package com.ixretix.adis.templates.CallTemplate;

import java.util.ArrayList;

/*
    Класс - определяет каждый отдельный элемент секции интерфейса.
 */

public class SectionValue {

    public String group_title;

    //по умолчанию заглушка пустая
    public String text_value="";

    //по умолчанию false

    public boolean selected;

    public String type;

    /**
     * Each GroupItem keeps its own selected flag, separate from this value's selected.
     */
    public ArrayList<GroupItem> group_items;
}
