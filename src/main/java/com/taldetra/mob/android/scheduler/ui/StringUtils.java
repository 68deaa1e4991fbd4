package com.taldetra.mob.android.scheduler.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * String helpers of the scheduler screens.
 */
public class StringUtils {

	/**
	 * Splits an option list such as "statusBar=enabled,vibrate=disabled" into a map. Entries without
	 * the separator map to "". Keys and values are trimmed.
	 */
	public static Map<String, String> optionsInteger2map(String listSeparator, char keyValueSeparator, String options) {
		Map<String, String> map = new HashMap<String, String>();
		if (options == null) return map;
		for (String entry : options.split(java.util.regex.Pattern.quote(listSeparator))) {
			if (entry.trim().length() == 0) continue;
			int pos = entry.indexOf(keyValueSeparator);
			if (pos < 0) {
				map.put(entry.trim(), "");
			} else {
				map.put(entry.substring(0, pos).trim(), entry.substring(pos + 1).trim());
			}
		}
		return map;
	}
}
