/*
 * Robolectric tests for the shell around the native game: the splash hand-over, the SDK start and
 * lifecycle forwarding, battery tracking, the clipboard, device facts and opening the download
 * page. Each test drives an activity or a MyPlatform entry point and advances the looper where
 * work is posted. It reads the result from Robolectric shadows, from MyPlatform's return values or
 * from ShadowMyPlatform.calls.
 */
package com.welnoria.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;

import com.welnoria.dragon.test.Fire;
import com.yaoyue.release.YYReleaseSDK;

import libceapon.ShadowMyPlatform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSensor;

public class ShellJobsTest extends GameTestBase {
	/** The splash hands over to Fire after its time; a brought-to-front launch finishes at once. */
	@Test
	public void splashHandsOverToGame() {
		// The splash stays up until 5 s of looper time have passed, then finishes and starts Fire.
		MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class).setup().get();
		assertFalse(splash.isFinishing());
		idleFor(5000);
		assertTrue(splash.isFinishing());
		assertEquals(Fire.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		// A launch brought to the front finishes during setup and starts nothing, even after the
		// same 5 s.
		Intent front = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		MySplashActivity again = Robolectric.buildActivity(MySplashActivity.class, front).setup().get();
		assertTrue(again.isFinishing());
		idleFor(5000);
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	/** The start hands the channel facts to the game; lifecycle events reach the channel SDK. */
	@Test
	public void gameStartInitsSdk() {
		// These calls came during the GameTestBase setup of Fire; 11310 reaches the game as both
		// the channel id and the full channel id.
		assertTrue(called("pfSetChannelId(11310)"));
		assertTrue(called("pfSetPlatformId(1)"));
		assertTrue(called("pfSetPackageName(com.aldefen.wanku)"));
		assertTrue(called("pfSetFullChannelId(11310)"));
		// The channel SDK's last recorded event follows the activity: pause gives onSdkPause, and
		// stop then destroy give onSdkDestory.
		game.pause();
		assertEquals("onSdkPause", YYReleaseSDK.getInstance().lastLifecycle);
		game.stop().destroy();
		assertEquals("onSdkDestory", YYReleaseSDK.getInstance().lastLifecycle);
	}

	/** Battery broadcasts feed the level and the charging flag, also after a brought-to-front Fire came and went. */
	@Test
	public void batteryFollowsBroadcasts() {
		// A second Fire, brought to the front, is set up and destroyed first; the first Fire must
		// still receive the broadcasts afterwards.
		Robolectric.buildActivity(Fire.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)).setup().destroy();
		// Level 45 over scale 100 reads as 0.45, and a charging status sets the flag.
		fire.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
		idle();
		assertEquals(0.45f, MyPlatform.getBatteryInfo(), 1e-6);
		assertTrue(MyPlatform.isBatteryCharging());
		// Level 10 with no scale extra still reads as 0.1, and a full status clears the charging
		// flag.
		fire.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 10)
				.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
		idle();
		assertEquals(0.1f, MyPlatform.getBatteryInfo(), 1e-6);
		assertFalse(MyPlatform.isBatteryCharging());
	}

	/** The text lands on the clipboard. */
	@Test
	public void copiesToClipboard() {
		// Non-ASCII text has to come back from the clipboard unchanged.
		MyPlatform.copyToClipboard("房间 42");
		idle();
		ClipboardManager clipboard = (ClipboardManager) fire.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("房间 42", clipboard.getPrimaryClip().getItemAt(0).getText());
	}

	/** Device facts; pfConvert drops every kind of space and reads null as empty. */
	@Test
	public void deviceFacts() {
		// Strips ordinary spaces, the ideographic space U+3000 and the no-break space U+00A0,
		// wherever they appear.
		assertEquals("ab名字c", MyPlatform.pfConvert(" a\u3000b\u00a0名字 c "));
		assertEquals("", MyPlatform.pfConvert(null));
		// Robolectric's defaults give no Wi-Fi, no light sensor and no record permission.
		assertFalse(MyPlatform.isWifiConnected());
		assertTrue(MyPlatform.notHasLightSensorManager());
		assertFalse(MyPlatform.isPermissionRecord());
		SensorManager sensors = (SensorManager) fire.getSystemService(Context.SENSOR_SERVICE);
		// Once a light sensor is registered, the check turns false.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
		assertFalse(MyPlatform.notHasLightSensorManager());
	}

	/** The download page opens in the browser, or in another where the stock one is missing; operation 1 also exits the game. */
	@Test
	public void opensDownloadPage() throws Exception {
		// The game supplies the page address through pfGetUrl.
		ShadowMyPlatform.game.put("pfGetUrl", "http://dl.example/game.apk");
		// Operation 6 opens the page in the stock browser package and does not exit.
		MyPlatform.pfOperate(6);
		Intent intent = shadowOf(fire).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://dl.example/game.apk", intent.getDataString());
		assertEquals("com.android.browser", intent.getComponent().getPackageName());
		assertFalse(called("pfExit()"));
		// Operation 1 opens the same page and then tells the game pfExit.
		MyPlatform.pfOperate(1);
		assertEquals("http://dl.example/game.apk", shadowOf(fire).getNextStartedActivity().getDataString());
		assertTrue(called("pfExit()"));

		// With activity checks on, a start that no installed activity can handle fails, so the
		// stock browser is unavailable. The only http viewer is the one added here, and the page
		// must still open through it.
		shadowOf(fire.getApplication()).checkActivities(true);
		ComponentName web = new ComponentName("org.example.web", "org.example.web.Browse");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		shadowOf(fire.getPackageManager()).addActivityIfNotPresent(web);
		shadowOf(fire.getPackageManager()).addIntentFilterForActivity(web, filter);
		MyPlatform.pfOperate(6);
		assertEquals("http://dl.example/game.apk", shadowOf(fire).getNextStartedActivity().getDataString());
	}
}
