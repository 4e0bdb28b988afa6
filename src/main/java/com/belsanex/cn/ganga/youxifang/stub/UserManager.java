/*
 * Starts SDK login and logout and keeps the game's login listener in the static userListener.
 * SdkCallback calls that listener directly on login success, login failure and logout. This
 * class's own listener methods forward to the field only when it is set.
 */
package com.belsanex.cn.ganga.youxifang.stub;

import android.app.Activity;

import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.yaoyue.release.YYReleaseSDK;
import com.yaoyue.release.model.GameInfo;

public final class UserManager implements IUserManager, SFOnlineLoginListener {

	public static SFOnlineLoginListener userListener;
	private GameInfo gameInfo;

	// 调起登录界面
	@Override
	public void login(Activity activity, Object userData) {
		
		      // The outcome reaches SdkCallback.loginSuccess, or onError with code 2, not this
		      // method.
		      YYReleaseSDK.getInstance().sdkLogin(activity, SdkActivityStub.callback);
	}

	@Override
	public void logout(Activity activity, Object userData) {
		
		if (gameInfo == null) {
			gameInfo = new GameInfo();
		}
		// Fills the reused GameInfo from RoleInfo with zone id "1", as the other SDK calls do,
		// before asking the SDK to log out.
		gameInfo.setRoleId(RoleInfo.getInstance().roleId);
		gameInfo.setRoleLevel(RoleInfo.getInstance().roleLevel);
		gameInfo.setRoleName(RoleInfo.getInstance().roleName);
		gameInfo.setServerId(RoleInfo.getInstance().serverId);
		gameInfo.setZoneId("1");
		gameInfo.setZoneName(RoleInfo.getInstance().zoneName);

		YYReleaseSDK.getInstance().onSdkLogOut(activity, gameInfo,
				SdkActivityStub.callback);

	}

	@Override
	public void setUserListener(Activity activity,
			SFOnlineLoginListener userListener) {
		UserManager.userListener = userListener;

	}

	@Override
	public void onLogout(Object data) {
		if (userListener != null) {
			userListener.onLogout(data);
		}
	}

	@Override
	public void onLoginSuccess(SFOnlineUser user, Object data) {
		if (userListener != null) {
			userListener.onLoginSuccess(user, data);
		}
	}

	@Override
	public void onLoginFailed(String message, Object data) {
		if (userListener != null) {
			userListener.onLoginFailed(message, data);
		}

	}

}
