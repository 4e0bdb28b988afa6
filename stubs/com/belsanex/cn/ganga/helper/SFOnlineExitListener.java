/* Stand-in for the SDK framework that loads the channel adapter: the game's exit listener. */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener {
	/** The channel has no exit dialog; the game shows its own. */
	void onNoExiterProvide();

	void onSDKExit(boolean isExit);
}
