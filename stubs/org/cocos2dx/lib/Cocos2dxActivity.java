/*
 * Stand-in for the Cocos2d-x engine's Java side (org.cocos2dx.lib): an Activity that shows the view
 * onCreateView() returns and, with no GL thread here, runs GL tasks in order on the UI looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class Cocos2dxActivity extends Activity {
	/** The last created activity; Cocos2dxHelper reads its files folder. */
	static Cocos2dxActivity sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public void runOnGLThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
