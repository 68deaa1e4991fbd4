package com.ixretix.adis.templates.CallTemplate;

import com.fasterxml.jackson.annotation.JsonProperty;

/*
    Класс- заготовка в радио и чекбоксе(групповая структура). Кроме собственно значения-description
    содержит в себе статус  выделения
 */



public class GroupItem {

    public String value;

    /**
     * Bound to the JSON key "selected"; stays false when the key is absent.
     */
    @JsonProperty("selected")
    public boolean selected;

}
