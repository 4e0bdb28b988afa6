/*
 * Stand-in for the SDK framework that loads the channel adapter: its static entry point, which
 * creates the adapter factory once by class name and hands each game call to the matching adapter.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.PayInfo;

public final class SFOnlineHelper {
	private static IAdapterFactory factory;

	private static IAdapterFactory factory() {
		if (factory == null) {
			try {
				factory = (IAdapterFactory) Class.forName("com.belsanex.cn.ganga.youxifang.stub.AdapterFactory")
						.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return factory;
	}

	public static void onCreate(Activity activity) {
		factory().activityStub().onCreate(activity);
	}

	public static void onRestart(Activity activity) {
		factory().activityStub().onRestart(activity);
	}

	public static void onResume(Activity activity) {
		factory().activityStub().onResume(activity);
	}

	public static void onPause(Activity activity) {
		factory().activityStub().onPause(activity);
	}

	public static void onStop(Activity activity) {
		factory().activityStub().onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		factory().activityStub().onDestroy(activity);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		factory().activityStub().onActivityResult(activity, requestCode, resultCode, data);
	}

	public static void onNewIntent(Intent intent) {
		factory().activityStub().onNewIntent(intent);
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		factory().userManager().setUserListener(activity, listener);
	}

	public static void login(Activity activity, Object userData) {
		factory().userManager().login(activity, userData);
	}

	public static void logout(Activity activity, Object userData) {
		factory().userManager().logout(activity, userData);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		factory().exiter().exit(activity, listener);
	}

	/** unitPrice is in fen. callBackInfo and callBackUrl are not used: the adapter reads neither. */
	public static void pay(Context context, int unitPrice, String itemName, int count,
			String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener) {
		PayInfo info = new PayInfo();
		info.unitPrice = unitPrice;
		info.itemName = itemName;
		info.defaultCount = count;
		info.payCallback = listener;
		factory().charger().pay(context, info);
	}

	public static void setRoleData(Context context, String roleId, String roleName, String roleLevel,
			String zoneId, String zoneName) {
		factory().extend().setRoleData(context, roleId, roleName, roleLevel, zoneId, zoneName);
	}

	public static void setData(Context context, String key, Object value) {
		factory().extend().setData(context, key, value);
	}
}
