/* Stand-in for the SDK framework that loads the channel adapter: where the adapter keeps the game's init listener. */
package com.belsanex.cn.ganga.base;

import android.content.Context;

import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

public interface IInitListener {
	void setInitListener(Context context, SFOnlineInitListener listener);
}
