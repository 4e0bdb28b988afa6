/* Stand-in for the SDK framework that loads the channel adapter: the game's init listener. */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineInitListener {
	/** result is "success" or "fail". */
	void onResponse(String result, String message);
}
