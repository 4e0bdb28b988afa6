/*
 * Device and app facts that MyPlatform hands to the native game (android id, IPv4 addresses, time
 * zone) and the app name used as the local notification title.
 */
package com.welnoria.fire.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.TimeZone;

public class CommonUtil {
	private static final String TAG = "CommonUtil";

	public static String getAndroidId(Activity act) {
		return Settings.Secure.getString(act.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Every non-loopback IPv4 address of the network interfaces, joined with ",". Empty when none
	 * can be read.
	 */
	public static String getDeviceIps() {
		StringBuilder ips = new StringBuilder();
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (!addr.isLoopbackAddress() && addr.getAddress().length == 4) {
						if (ips.length() > 0) ips.append(',');
						ips.append(addr.getHostAddress());
					}
				}
			}
		} catch (Exception e) {
			LoggerTool.e(TAG, "getDeviceIps: " + e);
		}
		return ips.toString();
	}

	public static String getTimeZone() {
		return TimeZone.getDefault().getID();
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
