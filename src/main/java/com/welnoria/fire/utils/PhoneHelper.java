/*
 * Phone and package facts, file copy, restart, and the APK update paths (pfOperate 8 and 9). The
 * installer gets a file:// URI, which the manifest's target below 24 allows without a FileProvider.
 */
package com.welnoria.fire.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.welnoria.fire.MyPlatform;

import io.sigpipe.jbsdiff.Patch;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhoneHelper {
	private static final String TAG = "PhoneHelper";

	/** One line: maker, model, Android release and API level, version name and code. */
	public static String getPhoneInfo(Context context) {
		return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
				+ "(API " + Build.VERSION.SDK_INT + ") " + getAppVersionName(context)
				+ "(" + getAppVersionCode(context) + ")";
	}

	public static String getAPKPath(Context context) {
		return context.getApplicationInfo().sourceDir;
	}

	/** The application meta-data value under key as a String (numbers too), null when absent. */
	public static String getMetaValueTypeString(Context context, String key) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : meta.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** Byte copy, parent folders made; false when the source is missing or any read or write fails. */
	public static boolean copyFile(String from, String to) {
		File dst = new File(to);
		try (InputStream in = new FileInputStream(from)) {
			dst.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(dst)) {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			}
			return true;
		} catch (IOException e) {
			LoggerTool.e(TAG, "copyFile: " + e);
			return false;
		}
	}

	public static int getAppVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** "" when the package has no version name, as MainApplication.checkAppUpdate expects. */
	public static String getAppVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** Schedules the app's launch intent after delayMs, then kills this process. */
	public static void restartAPP(Context context, long delayMs) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		PendingIntent pending = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC, System.currentTimeMillis() + delayMs, pending);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/** Installs the APK the native game noticed through MyPlatform.pfnoticeinstallapk, if it exists. */
	public static void installAPKIfNeeded(Activity act) {
		if (MyPlatform.installapkname != null) {
			File apk = new File(MyPlatform.installapkname);
			if (apk.exists()) {
				installAPK(act, apk);
			}
		}
	}

	/**
	 * 手动更新APK: applies the native game's bsdiff patch to the installed APK on a new thread,
	 * writes new.apk beside the patch and installs it. The patch name is read on the caller's thread.
	 */
	public static void patchAndInstallAPK(final Activity act) {
		final File patch = new File(MyPlatform.pfGetPatchFileName());
		final File apk = new File(getAPKPath(act));
		new Thread(new Runnable() {
			@Override
			public void run() {
				File newApk = new File(patch.getParentFile(), "new.apk");
				try (OutputStream out = new FileOutputStream(newApk)) {
					Patch.patch(readFile(apk), readFile(patch), out);
				} catch (Exception e) {
					LoggerTool.e(TAG, "patchAndInstallAPK: " + e);
					return;
				}
				installAPK(act, newApk);
			}
		}).start();
	}

	private static byte[] readFile(File file) throws IOException {
		byte[] data = new byte[(int) file.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			in.readFully(data);
		}
		return data;
	}

	private static void installAPK(Context context, File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
