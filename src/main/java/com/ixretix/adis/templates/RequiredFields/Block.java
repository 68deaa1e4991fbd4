package com.ixretix.adis.templates.RequiredFields;

import java.util.ArrayList;

/*
    Класс - обязательное поле на вкладке резюме
    fields - список заголовков полей
 */

public class Block {

    public String block_name;

    /**
     * Titles of the required fields grouped under block_name.
     */
    public ArrayList<String> fields;

}
