/*
 * Stand-in for the SDK framework that loads the channel adapter: the splash screen. It shows the
 * app's sfonlie_splash_image_0 drawable on getBackgroundColor(), then calls onSplashStop().
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public abstract class SFOnlineSplashActivity extends Activity {

	public int getBackgroundColor() {
		return Color.BLACK;
	}

	/** Called when the splash time is over, unless the activity is already finishing. */
	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setImageResource(getResources().getIdentifier("sfonlie_splash_image_0", "drawable", getPackageName()));
		image.setBackgroundColor(getBackgroundColor());
		setContentView(image);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!isFinishing()) {
					onSplashStop();
				}
			}
		}, 2000);
	}
}
