package com.ixretix.adis.templates.RequiredFields;

import java.util.ArrayList;

/*
    Класс - обязательное поле на вкладке резюме
    1) tab_name - Название таба
    2) blocks - обязательные поля блоками

 */

public class Tab {

    /**
     * Key that RequiredFields.getTabByName matches, ignoring case.
     */
    public String tab_name;

    public ArrayList<Block> blocks;

}
