/*
 * Receives every result from the release SDK and routes it to the game's listeners, which are held
 * in static fields elsewhere in the package: the init listener in InitListenerHolder, the login
 * listener in UserManager and the pay callback on PayHandler.currentPayInfo. Results with no game
 * listener are only logged.
 */
package com.belsanex.cn.ganga.youxifang.stub;

import android.util.Log;

import com.belsanex.cn.ganga.base.ISFOnlineUserHoloder;
import com.belsanex.cn.ganga.base64.Base64;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.yaoyue.release.ICallback;
import com.yaoyue.release.YYReleaseSDK;
import com.yaoyue.release.model.UserInfoModel;

final class SdkCallback implements ICallback {

	@Override
	public void onError(int requestCode, String msg) {
				
		// Request codes map to the operation that failed: 1 init, 2 login, 3 pay, 4 create role, 5
		// enter server, 6 destroy. Because these are separate ifs, any other code is ignored. An
		// init failure reaches the listener only when isSdkLoaded succeeds and a listener is
		// registered, but the log line runs either way.
		if(requestCode == 1){
        	//初始化失败回调
        	if(SdkActivityStub.isSdkLoaded(SdkActivityStub.activity)){
        		if (InitListenerHolder.getInitListener() != null) {
        			InitListenerHolder.getInitListener().onResponse("fail", "");
        		}
        	}
        	Log.e(SdkActivityStub.logTag, "init failed");
		}
		if(requestCode == 2){
			// 登陆失败回调
			UserManager.userListener.onLoginFailed(msg,
					 "login failed");

			Log.e(SdkActivityStub.logTag, "login failed " + msg);
		}
		if(requestCode == 3){
			 // Relies on PayHandler having set currentPayInfo before the SDK pay call, which pay
			 // and charge both do.
			 if (PayHandler.currentPayInfo.payCallback != null) {
				 PayHandler.currentPayInfo.payCallback
					.onFailed("pay failed");
			 }
			 Log.e(SdkActivityStub.logTag, "pay failed " + msg);
		}
		if(requestCode == 4){
			//创建角色失败回调
			Log.e(SdkActivityStub.logTag, "createrole failed");
		}
		if(requestCode == 5){
			//设置角色信息失败回调
			Log.e(SdkActivityStub.logTag, "enterServer failed");
		}
		if(requestCode == 6){
			//设置销毁SDK失败回调
			Log.e(SdkActivityStub.logTag, "destroy failed");
		}
		
	}

	@Override
	public void initSuccess() {
		//初始化成功回调
		if(SdkActivityStub.isSdkLoaded(SdkActivityStub.activity)){
			if (InitListenerHolder.getInitListener() != null) {
				InitListenerHolder.getInitListener()
						.onResponse("success", "");
				}
		}
		Log.e(SdkActivityStub.logTag, "init success");
		
	}

	@Override
	public void paySuccess(String msg) {
		// 支付成功回调
		
		if (PayHandler.currentPayInfo.payCallback != null) {
			PayHandler.currentPayInfo.payCallback
					.onSuccess("pay success");
		}
	}

	@Override
	public void createRoleSuccess() {
		//创建角色成功回调
		Log.e(SdkActivityStub.logTag, "createrole success");
	}

	@Override
	public void loginSuccess(UserInfoModel userInfo) {
		// 登陆成功回调
		final String rawUserId = userInfo.id;
		final String userName = userInfo.userName;
		final String pid = userInfo.pid;
		String session = userInfo.sessionId;

		// The sync token is the URL-safe Base64 of session, "##" and pid. For example, session
		// "abc" and pid "9" give "abc##9", which encodes as "YWJjIyM5".
		String syncToken = Base64.encodeBase64URLSafeString((session + "##"
				+ pid).getBytes());
		SFOnlineUser user = ISFOnlineUserHoloder.createUser(
				SdkActivityStub.activity, rawUserId, userName, syncToken);
		UserManager.userListener.onLoginSuccess(user,
				 "login success");
		Log.e(SdkActivityStub.logTag, "login success");
	}

	/**
	 * The floating window is hidden first, and only then is the login listener told of the logout.
	 */
	@Override
	public void logoutSuccess() {
		// 同时关闭悬浮窗
		YYReleaseSDK.getInstance().hideWinFloat(SdkActivityStub.activity);
		// 注销回调
		UserManager.userListener.onLogout("logout");
		Log.e(SdkActivityStub.logTag, "logout success");
	}

	@Override
	public void exitSuccess() {

	}

	@Override
	public void setGameInfoSuccess(String msg) {
		Log.e(SdkActivityStub.logTag, "enterServer success!!!" + msg);
	}

}
