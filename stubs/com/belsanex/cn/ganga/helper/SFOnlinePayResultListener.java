/* Stand-in for the SDK framework that loads the channel adapter: the game's pay result listener. */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener {
	void onSuccess(String message);

	void onFailed(String message);

	void onOderNo(String orderNo);
}
