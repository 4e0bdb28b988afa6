/*
 * Forwards Android activity lifecycle events to the release SDK and holds state that the other
 * classes in this package share. onCreate stores the activity in a static field and starts SDK
 * initialization with the single static callback, which SdkCallback uses to reach the game's
 * listeners. isSdkLoaded gates the init notifications by checking whether a class can be loaded.
 */
package com.belsanex.cn.ganga.youxifang.stub;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IUtils;
import com.yaoyue.release.ICallback;
import com.yaoyue.release.YYReleaseSDK;

/*
 * 在这个类处理所有sdk的activity的生命周期事件
 */
public final class SdkActivityStub implements IActivityStub {
	/**
	 * Set only in onCreate. SdkCallback and the logout path read it, so it stays null until the
	 * first onCreate.
	 */
	static Activity activity;
	private static final byte[] lookupNameBytes = { 99, 111, 109, 46, 115,
			110, 111, 119, 102, 105, 115, 104, 46, 99, 110, 46, 103, 97, 110,
			103, 97, 46, 98, 97, 115, 101, 46, 73, 73, 110, 105, 116, 76, 105,
			115, 116, 101, 110, 101, 114 };
	public static String logTag = "sfwarning";
	/**
	 * One callback instance is passed to every SDK call, so all results arrive in SdkCallback.
	 */
	public static ICallback callback = new SdkCallback();
		@Override
	public void applicationInit(Activity activity) {
			
	}

	@Override
	public void applicationDestroy(Activity activity) {
		
	}

	@Override
	public void onRestart(Activity activity) {
		YYReleaseSDK.getInstance().onRestart(activity);
	}

	@Override
	public void onCreate(Activity activity) {
		// The SDK's own onCreate runs before the activity is stored and before sdkInit. The
		// sdkInit result reaches SdkCallback.initSuccess, or onError with code 1.
		YYReleaseSDK.getInstance().onCreate(activity);
		SdkActivityStub.activity = activity;
		YYReleaseSDK.getInstance().sdkInit(activity, callback);
	}

	@Override
	public void onDestroy(Activity activity) {

		YYReleaseSDK.getInstance().onSdkDestory(activity);
	}

	@Override
	public void onResume(Activity activity) {
		YYReleaseSDK.getInstance().onSdkResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		YYReleaseSDK.getInstance().onSdkPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		YYReleaseSDK.getInstance().onSdkStop(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	static boolean isSdkLoaded(Activity activity) {
		try {
			// loadClass throws when the class is absent, so the catch logs the name and reports
			// false.
			Class c = activity.getClassLoader().loadClass(
					IUtils.bytesToString(lookupNameBytes));
			if (c != null) {
				return true;
			}
		} catch (Exception e) {
			Log.w(logTag,
					IUtils.bytesToString(lookupNameBytes) + " not found");
			return false;
		}
		return false;
	}

}
