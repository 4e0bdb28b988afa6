/* Stand-in for the SDK framework that loads the channel adapter: the game's login listener. */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener {
	void onLoginSuccess(SFOnlineUser user, Object data);

	void onLoginFailed(String message, Object data);

	void onLogout(Object data);
}
