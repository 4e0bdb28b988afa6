/*
 * Keeps the game's init listener in a static field so SdkCallback can report init success or
 * failure. Each call replaces the stored listener, and getInitListener returns null until the
 * first call.
 */
package com.belsanex.cn.ganga.youxifang.stub;

import android.content.Context;

import com.belsanex.cn.ganga.base.IInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;

public final class InitListenerHolder implements IInitListener {

	private static SFOnlineInitListener initListener = null;
	@Override
	public void setInitListener(Context context,
			SFOnlineInitListener initListener) {
		InitListenerHolder.initListener = initListener;
	}
	public static SFOnlineInitListener getInitListener(){
		return initListener;
	}
}
