/*
 * Log wrapper used across the game shell: each method writes to android.util.Log at its level.
 */
package com.welnoria.fire.utils;

import android.util.Log;

public class LoggerTool {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
