/*
 * Shows the SDK splash screen on a white background and, when the splash ends, starts Fire and
 * finishes itself.
 */
package com.welnoria.fire;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.welnoria.dragon.test.Fire;
import com.welnoria.fire.utils.LoggerTool;
import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;

public class MySplashActivity extends SFOnlineSplashActivity{	
	private static final String TAG = MySplashActivity.class.getSimpleName();

	@Override
	public int getBackgroundColor() {		
		return Color.WHITE;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A launch that only brought an existing task to the front finishes this duplicate right
		// away.
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			Log.i("welnoria", "if: true");
			finish();
		}
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("welnoria", "MySplashActivity onDestroy");
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LoggerTool.i(TAG, "onDestroy");
		setIntent(intent);
	}

	@Override
	public void onSplashStop() {
		Log.i("welnoria", "MySplashActivity onSplashStop");
		startActivity(new Intent(MySplashActivity.this, Fire.class));
		// Finishing removes the splash from the back stack, so back from the game does not return
		// to it.
		finish();
	}
}
