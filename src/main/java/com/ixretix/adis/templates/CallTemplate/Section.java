package com.ixretix.adis.templates.CallTemplate;

import java.util.ArrayList;

/*
    Класс - секция шаблона , определяет секцию интерфейса
    1) section_name - Название секции
    2) section_type - тип секции
    3) section_values - значения секции(из каких та значений интерфейс секции формируется)

 */

public class Section {

    public String section_name;

    public String section_type;

    /**
     * section_name is the key CallTemplate.getSectionbyName matches, ignoring case.
     */
    public ArrayList<SectionValue> section_values;

}
