/*
 * Reads and writes values in the app's one private preferences file. Writes are committed at once,
 * so they survive to the next start (MainApplication keeps the installed build's version here).
 */
package com.welnoria.fire.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
	private static final String NAME = "welnoria_prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static int getSharedPrefencesData(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static String getSharedPrefencesData(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void setDataSharedPrefences(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void setDataSharedPrefences(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}
}
