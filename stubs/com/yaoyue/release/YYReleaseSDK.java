/*
 * Stand-in for the channel's sign-in and billing SDK (com.yaoyue.release): it signs in the account
 * given by system properties, never takes money (pay answers unpaid) and keeps what it was asked.
 */
package com.yaoyue.release;

import android.app.Activity;

import com.yaoyue.release.model.GameInfo;
import com.yaoyue.release.model.GamePayInfo;
import com.yaoyue.release.model.UserInfoModel;

import java.util.UUID;

public class YYReleaseSDK {
	private static final YYReleaseSDK instance = new YYReleaseSDK();

	/** The last pay request. */
	public GamePayInfo lastPay;
	/** The role info of the last createRole, setGameInfo or levelUpdate, and which call it was. */
	public GameInfo lastRoleInfo;
	public String lastRoleCall;
	/** The last lifecycle event seen, e.g. "onSdkResume" or "hideWinFloat". */
	public String lastLifecycle;

	public static YYReleaseSDK getInstance() {
		return instance;
	}

	public void sdkInit(Activity activity, ICallback callback) {
		callback.initSuccess();
	}

	// No sign-in screen here: the account comes from yy.user.id, yy.user.name and yy.user.pid.
	public void sdkLogin(Activity activity, ICallback callback) {
		String id = System.getProperty("yy.user.id");
		if (id == null) {
			callback.onError(2, "no account given (system property yy.user.id)");
			return;
		}
		UserInfoModel user = new UserInfoModel();
		user.id = id;
		user.userName = System.getProperty("yy.user.name", "");
		user.pid = System.getProperty("yy.user.pid", "");
		user.sessionId = UUID.randomUUID().toString();
		callback.loginSuccess(user);
	}

	public void onSdkLogOut(Activity activity, GameInfo gameInfo, ICallback callback) {
		callback.logoutSuccess();
	}

	public void doPay(Activity activity, GameInfo gameInfo, GamePayInfo payInfo, ICallback callback) {
		lastPay = payInfo;
		callback.onError(3, "unpaid: no billing here");
	}

	public void createRole(Activity activity, GameInfo gameInfo, ICallback callback) {
		role("createRole", gameInfo);
		callback.createRoleSuccess();
	}

	public void setGameInfo(Activity activity, GameInfo gameInfo, boolean enterServer, ICallback callback) {
		role("setGameInfo", gameInfo);
		callback.setGameInfoSuccess("");
	}

	public void levelUpdate(Activity activity, GameInfo gameInfo) {
		role("levelUpdate", gameInfo);
	}

	private void role(String call, GameInfo gameInfo) {
		lastRoleCall = call;
		lastRoleInfo = gameInfo;
	}

	public void hideWinFloat(Activity activity) {
		lastLifecycle = "hideWinFloat";
	}

	public void onCreate(Activity activity) {
		lastLifecycle = "onCreate";
	}

	public void onRestart(Activity activity) {
		lastLifecycle = "onRestart";
	}

	public void onSdkResume(Activity activity) {
		lastLifecycle = "onSdkResume";
	}

	public void onSdkPause(Activity activity) {
		lastLifecycle = "onSdkPause";
	}

	public void onSdkStop(Activity activity) {
		lastLifecycle = "onSdkStop";
	}

	public void onSdkDestory(Activity activity) {
		lastLifecycle = "onSdkDestory";
	}
}
