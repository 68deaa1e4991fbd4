package com.ixretix.adis.SignalInfo;

import java.util.List;

/**
 * Элемент сигнальной информации: код (заголовок) и список значений, каждое значение - строки DISPLAY.
 */
public class SignalInfoItem {
    private String title;
    private List<String[]> valueList;

    public SignalInfoItem(String title, List<String[]> valueList) {
        this.title = title;
        this.valueList = valueList;
    }

    public String getTitle() {
        return title;
    }

    public List<String[]> getValueList() {
        return valueList;
    }
}
