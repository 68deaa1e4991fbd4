package com.ixretix.adis.Tools;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Скрытие данных анонимного вызова: если в настройках включён флаг с именем key,
 * вместо значения показывается "АНОНИМНО".
 */
public class AnonymusView extends View {

    public AnonymusView(Context context) {
        super(context);
    }

    public String setAnonView(String value, String key) {
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(key, false)) {
            return "АНОНИМНО";
        }
        return value;
    }
}
