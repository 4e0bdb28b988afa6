package com.welnoria.fire;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welnoria.dragon.test.Fire;

import java.time.Duration;

import libceapon.ShadowMyPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays Android's part. It launches the splash (the Application is made from
 * the manifest first), lets the splash end, starts the Fire it asked for and prints what the
 * native game was handed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash finishing: " + splash.isFinishing() + ", starts " + next.getComponent().getClassName());
		Fire fire = Robolectric.buildActivity(Fire.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("game resumed: " + !fire.isFinishing());
		for (String call : ShadowMyPlatform.calls) {
			System.out.println("native game received " + call);
		}
	}
}
