/*
 * Stand-in for the channel's sign-in and billing SDK (com.yaoyue.release): the callback through
 * which YYReleaseSDK answers.
 */
package com.yaoyue.release;

import com.yaoyue.release.model.UserInfoModel;

public interface ICallback {
	void onError(int requestCode, String msg);

	void initSuccess();

	void paySuccess(String msg);

	void createRoleSuccess();

	void loginSuccess(UserInfoModel user);

	void logoutSuccess();

	void exitSuccess();

	void setGameInfoSuccess(String msg);
}
