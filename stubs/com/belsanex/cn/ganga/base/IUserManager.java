/* Stand-in for the SDK framework that loads the channel adapter: the adapter's login and logout handler. */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

public interface IUserManager {
	void login(Activity activity, Object userData);

	void logout(Activity activity, Object userData);

	void setUserListener(Activity activity, SFOnlineLoginListener listener);
}
