/*
 * Robolectric tests of the app's update paths: copying the native library into the private libs
 * folder at start, uploading the crash log, swapping in a downloaded library and restarting, and
 * installing a noticed or patched APK. Library copying is checked through load, which deletes the
 * earlier copy first so that its result tells whether this start copied again. copies saves a
 * build into preferences before loading. For the patch, the test puts the patch file name into
 * ShadowMyPlatform.game for the game-side getter. Results that may not appear at once are polled
 * for with waitFor before they are read.
 */
package com.welnoria.fire;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.sun.net.httpserver.HttpServer;
import com.welnoria.dragon.test.MainApplication;
import com.welnoria.fire.utils.PhoneHelper;
import com.welnoria.fire.utils.SharedPreferencesUtil;

import io.sigpipe.jbsdiff.Diff;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import libceapon.ShadowMyPlatform;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class UpdateJobsTest extends GameTestBase {
	private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

	/**
	 * Returns true only when loadLibrary put the library into the libs folder on this call: any
	 * earlier copy is deleted first, so a file there afterwards must be new.
	 */
	private boolean load() throws Exception {
		File dir = new File(app.getCacheDir(), "native");
		dir.mkdirs();
		// A real shared object from the running JVM is placed, under the library's name, in the
		// folder nativeLibraryDir will point to, so loadLibrary has a file to copy.
		Files.copy(Paths.get(System.getProperty("java.home"), "lib", "libjsig.so"), new File(dir, "libceapon.so").toPath(), REPLACE_EXISTING);
		app.getApplicationInfo().nativeLibraryDir = dir.getPath();
		File so = new File(app.getDir("libs", Context.MODE_PRIVATE), "libceapon.so");
		so.delete();
		app.loadLibrary();
		return so.exists();
	}

	/**
	 * Saves code and name as the build of the last copy, then loads; the app's own build is 3 and
	 * 1.0.3, the values the first test reads back after a copy.
	 */
	private boolean copies(int code, String name) throws Exception {
		SharedPreferencesUtil.setDataSharedPrefences(app, "versionCode", code);
		SharedPreferencesUtil.setDataSharedPrefences(app, "versionName", name);
		return load();
	}

	/** A first start copies the library and saves the build; the same build again does not copy. */
	@Test
	public void appStartCopiesLibraryOncePerBuild() throws Exception {
		assertTrue(copies(0, ""));
		assertEquals(3, SharedPreferencesUtil.getSharedPrefencesData(app, "versionCode", 0));
		assertEquals("1.0.3", SharedPreferencesUtil.getSharedPrefencesData(app, "versionName", ""));
		// The preferences now hold the app's own build, so a second start leaves the libs folder
		// empty.
		assertFalse(load());
	}

	/** The version rule: lower saved code or older saved name copies, newer does not, segments compare by value. */
	@Test
	public void appStartComparesVersions() throws Exception {
		// Saved code 2 is below 3, so it copies although 9.9.9 is newer than 1.0.3; code 4 is
		// above 3 and blocks copying even with an equal name.
		assertTrue(copies(2, "9.9.9"));
		assertFalse(copies(4, "1.0.3"));
		// With equal codes the name decides: 1.0.2 is older than 1.0.3 and copies, while 1.0.4 is
		// newer and does not.
		assertTrue(copies(3, "1.0.2"));
		assertFalse(copies(3, "1.0.4"));
		// Only the app's versionName changes; its versionCode stays 3, so the next check again
		// falls to the names, 1.200.2 against 1.200.3.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.200.3";
		assertTrue(copies(3, "1.200.2"));
	}

	/** pfOperate(5) PUTs the phone info and the log to the crash-report address. */
	@Test
	public void sendLogPutsPhoneInfo() throws Exception {
		String[] got = new String[2];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/fire-ams/report/client/crash", x -> {
			got[0] = x.getRequestMethod();
			got[1] = new String(x.getRequestBody().readAllBytes());
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		server.start();
		try {
			MyPlatform.pfOperate(5);
		} finally {
			// Stopping in finally frees the port even when pfOperate throws.
			server.stop(0);
		}
		// Nothing waits for the handler, so these checks rely on the upload being finished when
		// pfOperate(5) returns.
		assertEquals("PUT", got[0]);
		assertTrue(got[1].startsWith(PhoneHelper.getPhoneInfo(fire) + "\n"));
	}

	/** The new library is copied into the libs folder, the restart dialog restarts the app. */
	@Test
	public void soUpdateCopiesAndRestarts() throws Exception {
		File src = new File(fire.getCacheDir(), "libceapon.so");
		Files.write(src.toPath(), new byte[] {1, 2, 3});
		MyPlatform.pfOnUpdateSoSuccess(fire.getCacheDir() + "/");
		// The dialog may appear only later; once it shows, the copy is expected to be done.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(fire.getDir("libs", 0), "libceapon.so").toPath()));
		// The source is gone, so the library is moved out of the cache rather than copied.
		assertFalse(src.exists());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(d).getTitle().toString());
		assertEquals("版本内容更新,请重新启动游戏", shadowOf(d).getMessage().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		AlarmManager am = (AlarmManager) fire.getSystemService(Context.ALARM_SERVICE);
		// The restart is an alarm whose PendingIntent opens MySplashActivity; the kill then ends
		// the running process.
		Intent launch = shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(MySplashActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * Takes and so removes the next started activity, checks that it is the package installer view
	 * for a file: URI, and returns that file; each call uses up one launch, in order.
	 */
	private File installed() {
		Intent i = shadowOf(fire).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/vnd.android.package-archive", i.getType());
		assertEquals("file", i.getData().getScheme());
		return new File(i.getData().getPath());
	}

	/** The noticed APK goes to the installer; pfOperate(8) patches the installed APK and installs it. */
	@Test
	public void apkUpdateInstallsNoticedAndPatched() throws Exception {
		File apk = new File(fire.getCacheDir(), "noticed.apk");
		Files.write(apk.toPath(), new byte[] {9});
		MyPlatform.pfnoticeinstallapk(apk.getPath());
		MyPlatform.pfOperate(9);
		assertEquals(apk, installed());

		// The 12-byte strings repeated give 480 old and 600 new bytes, and the bsdiff patch must
		// turn the one into the other exactly.
		byte[] o = "PK old game ".repeat(40).getBytes(), n = "PK new game!".repeat(50).getBytes();
		File old = new File(fire.getCacheDir(), "old.apk");
		Files.write(old.toPath(), o);
		// Makes old.apk the app's installed APK, the base the patch is applied to.
		fire.getApplicationInfo().sourceDir = old.getPath();
		File patch = new File(fire.getCacheDir(), "up.patch");
		try (OutputStream out = new FileOutputStream(patch)) {
			Diff.diff(o, n, out);
		}
		ShadowMyPlatform.game.put("pfGetPatchFileName", patch.getPath());
		MyPlatform.pfOperate(8);
		// peek leaves the launch in place, so installed() can still take it and check the patched
		// bytes.
		waitFor(() -> shadowOf(fire).peekNextStartedActivity() != null);
		assertArrayEquals(n, Files.readAllBytes(installed().toPath()));
	}
}
