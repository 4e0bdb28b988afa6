/* Stand-in for the SDK framework that loads the channel adapter: makes the signed-in user for the game. */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.belsanex.cn.ganga.helper.SFOnlineUser;

public final class ISFOnlineUserHoloder {

	/** The channel id is the app's com.belsanex.channelid meta-data. userName is not kept. */
	public static SFOnlineUser createUser(Activity activity, String channelUserId, String userName,
			String token) {
		String channelId;
		try {
			channelId = String.valueOf(activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA).metaData.get("com.belsanex.channelid"));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return new SFOnlineUser(channelUserId, channelId, token);
	}
}
