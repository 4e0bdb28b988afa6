package com.welnoria.fire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welnoria.dragon.test.Fire;

import java.time.Duration;
import java.util.concurrent.Callable;

import libceapon.ShadowMyPlatform;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts Fire as the splash does, with a clean native-game stand-in, for the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<Fire> game;
	protected Fire fire;

	@Before
	public void startGame() {
		ShadowMyPlatform.reset();
		game = Robolectric.buildActivity(Fire.class).setup();
		fire = game.get();
		idle();
	}

	/** Runs what is due on the UI (and stand-in GL) looper. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Lets background threads work, running the UI looper, until the condition holds (10 s at most). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			idleFor(20);
		}
		idle();
	}

	protected static boolean called(String call) {
		return ShadowMyPlatform.calls.contains(call);
	}
}
