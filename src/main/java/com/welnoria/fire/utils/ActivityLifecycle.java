/*
 * Fire forwards each lifecycle event here after super. Events the adapter's SdkActivityStub handles
 * go on to the SDK framework (SFOnlineHelper); the rest only log. onCreate does not start the SDK:
 * MyPlatform.initSDK already calls SFOnlineHelper.onCreate.
 */
package com.welnoria.fire.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.belsanex.cn.ganga.helper.SFOnlineHelper;

public class ActivityLifecycle {
	private static final String TAG = "ActivityLifecycle";

	public static void onCreate(Activity act) {
		LoggerTool.i(TAG, "onCreate");
	}

	public static void onStart(Activity act) {
		LoggerTool.i(TAG, "onStart");
	}

	public static void onRestart(Activity act) {
		SFOnlineHelper.onRestart(act);
	}

	public static void onResume(Activity act) {
		SFOnlineHelper.onResume(act);
	}

	public static void onPause(Activity act) {
		SFOnlineHelper.onPause(act);
	}

	public static void onStop(Activity act) {
		SFOnlineHelper.onStop(act);
	}

	public static void onDestroy(Activity act) {
		SFOnlineHelper.onDestroy(act);
	}

	public static void onNewIntent(Intent intent) {
		SFOnlineHelper.onNewIntent(intent);
	}

	public static void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		SFOnlineHelper.onActivityResult(act, requestCode, resultCode, data);
	}

	public static void onBackPressed(Activity act) {
		LoggerTool.i(TAG, "onBackPressed");
	}

	public static void onConfigurationChanged(Activity act, Configuration newConfig) {
		LoggerTool.i(TAG, "onConfigurationChanged");
	}

	public static void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults) {
		LoggerTool.i(TAG, "onRequestPermissionsResult: " + requestCode);
	}
}
