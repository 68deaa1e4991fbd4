/*
 * Stand-in of the ACSP configuration update marker: markUpdated() stores the update value (for the configuration,
 * its CRC-32) in the app's preferences when needUpdate() says so.
 */
package ru.alrotia.ACSP.tools.config;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ConfigUpdater {
    private final SharedPreferences preferences;
    private String updateValue;

    public ConfigUpdater(Context context) {
        preferences = context.getSharedPreferences("acsp_config", Context.MODE_PRIVATE);
    }

    public boolean needUpdate() {
        return false;
    }

    public void setUpdateValue(String value) {
        updateValue = value;
    }

    public boolean markUpdated() {
        if (!needUpdate() || updateValue == null)
            return false;
        return preferences.edit().putString("config_crc32", updateValue).commit();
    }
}
