/*
 * Robolectric tests for the media jobs MyPlatform runs for the native game: local notifications,
 * voice recording and playback, zip extraction, the intro video and the picture picker. Each test
 * calls MyPlatform's static entry points the way the game would. It then advances the main looper
 * with idle, idleFor or waitFor from GameTestBase, and checks the result through Robolectric
 * shadows and through the strings collected in ShadowMyPlatform.calls. Several assertions compare
 * whole call lists, so where calls.clear() sits relative to each step decides what a list must
 * contain.
 */
package com.welnoria.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.aldefen.wanku.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import libceapon.ShadowMyPlatform;

import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * GameTestBase resets ShadowMyPlatform and sets up a fresh Fire before each test, so every test
 * begins with an empty call record.
 */
public class MediaJobsTest extends GameTestBase {
	/** A due notification shows with app name and text, a later one at its time; pfOperate(18) clears shown and pending. */
	@Test
	public void localNotifications() {
		ShadowNotificationManager nm = shadowOf((NotificationManager) fire.getSystemService(Context.NOTIFICATION_SERVICE));
		// Epoch seconds, the unit platformPushNotifity takes here: now is already due, and now +
		// 60 falls one minute later on the looper clock.
		int now = (int) (System.currentTimeMillis() / 1000);
		MyPlatform.platformPushNotifity(now, "due");
		MyPlatform.platformPushNotifity(now + 60, "later");
		idle();
		List<Notification> shown = nm.getAllNotifications();
		// Only the due notification exists after idle; the later one waits until the looper clock
		// reaches its time.
		assertEquals(1, shown.size());
		assertEquals(fire.getString(R.string.app_name), shown.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("due", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
		// 61 s of looper time passes the 60 s offset, so the later notification joins the first,
		// for 2 in all.
		idleFor(61000);
		assertEquals(2, nm.size());
		// A new pending notification is queued first, so pfOperate(18) has to cancel the two shown
		// ones and also drop this one; after another 61 s none may appear.
		MyPlatform.platformPushNotifity((int) (System.currentTimeMillis() / 1000) + 60, "pending");
		MyPlatform.pfOperate(18);
		idleFor(61000);
		assertEquals(0, nm.size());
	}

	/** Record then send posts pid-time.amr with its path; playing it ends in voice-over; a missing file toasts and still reports voice-over. */
	@Test
	public void voiceRecordAndPlay() throws Exception {
		// Collects the shadow of every MediaPlayer in creation order, so later steps can check
		// each player's state by index; the list is copy-on-write because waitFor reads it while
		// other threads may add to it.
		List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// The game reports pid 77, which must become the prefix of the recorded file name.
		ShadowMyPlatform.game.put("pfGetPid", "77");
		idleFor(1000);
		MyPlatform.pfRecordsound();
		MyPlatform.pfsendVoice();
		// Expects 77, a dash, ten digits and .amr as the name, and a path whose last segment is
		// that same name through the back-reference, e.g. pfPostSound(77-<ten digits>.amr,
		// <dir>/77-<ten digits>.amr).
		Matcher m = Pattern.compile("pfPostSound\\((77-\\d{10}\\.amr), (.*/\\1)\\)").matcher(ShadowMyPlatform.calls.toString());
		assertTrue(ShadowMyPlatform.calls.toString(), m.find());
		String name = m.group(1);
		File f = new File(m.group(2));
		// The posted file is created empty and given 300 ms of media info, so a MediaPlayer can
		// open it and complete after 300 ms.
		f.getParentFile().mkdirs();
		f.createNewFile();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(300, 0));
		// Cleared so the next assertion sees only the calls made by playback.
		ShadowMyPlatform.calls.clear();
		MyPlatform.pfPlaysound(name);
		// Playback reports from elsewhere than the test thread, so waitFor polls until
		// pfsetsound(false), the last call expected.
		waitFor(() -> called("pfsetsound(false)"));
		assertEquals(Arrays.asList("pfsetsound(true)", "pfNoticeVoicePlayOver(" + name + ")", "pfsetsound(false)"), ShadowMyPlatform.calls);
		ShadowMyPlatform.calls.clear();
		// A name with no file behind it must still end in the play-over notice and sound off, with
		// a toast for the player.
		MyPlatform.pfPlaysound("gone.amr");
		waitFor(() -> called("pfsetsound(false)"));
		assertTrue(called("pfNoticeVoicePlayOver(gone.amr)"));
		assertEquals("尚未下载到语音文件", ShadowToast.getTextOfLatestToast());

		// A voice played while recording leaves the recording's path; a newer voice stops the one
		// playing, whose worker then reports nothing; every player is released.
		File longer = new File(f.getParentFile(), "long.amr");
		longer.createNewFile();
		// 60 s of media keeps this player STARTED for the rest of the test.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(longer.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Recording starts first, so the playback below happens during a recording.
		MyPlatform.pfRecordsound();
		MyPlatform.pfPlaysound("long.amr");
		// Two players in all also shows that the missing-file play created none; index 1 is
		// long.amr's.
		waitFor(() -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.STARTED);
		ShadowMyPlatform.calls.clear();
		MyPlatform.pfsendVoice();
		// The post must be the second call and carry a recording name and its matching path, not
		// long.amr.
		assertTrue(ShadowMyPlatform.calls.toString(), ShadowMyPlatform.calls.get(1).matches("pfPostSound\\((77-\\d{10}\\.amr), .*/\\1\\)"));
		ShadowMyPlatform.calls.clear();
		// Playing name while long.amr still plays: within 200 ms only long.amr's play-over arrives
		// and sound stays on.
		MyPlatform.pfPlaysound(name);
		Thread.sleep(200);
		assertEquals(Arrays.asList("pfsetsound(true)", "pfNoticeVoicePlayOver(long.amr)"), ShadowMyPlatform.calls);
		// players.get(2) belongs to name; END means it was released after its 300 ms.
		waitFor(() -> called("pfsetsound(false)") && players.get(2).getState() == ShadowMediaPlayer.State.END);
		assertEquals(Arrays.asList("pfsetsound(true)", "pfNoticeVoicePlayOver(long.amr)", "pfNoticeVoicePlayOver(" + name + ")", "pfsetsound(false)"), ShadowMyPlatform.calls);
		// Every player, including the stopped long.amr one, must have reached END, that is, been
		// released.
		for (ShadowMediaPlayer p : players) {
			assertEquals(ShadowMediaPlayer.State.END, p.getState());
		}
	}

	/** A zip unzips beside itself with progress, map name and finish 0, skipping an entry outside the folder; a missing zip finishes 1. */
	@Test
	public void unzip() throws Exception {
		// A fresh temporary folder, so the check on its parent for evil sees only what this unzip
		// could have written.
		File dir = Files.createTempDirectory("unzip").toFile();
		File zip = new File(dir, "pack.zip");
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
			// Each entry holds its own name as content; ../evil resolves outside the folder and
			// must be skipped.
			for (String e : new String[] { "data-a/map/m1/x", "data-a/y", "../evil" }) {
				z.putNextEntry(new ZipEntry(e));
				z.write(e.getBytes());
			}
		}
		MyPlatform.pfUnZipFile(zip.getPath());
		waitFor(() -> called("pfHandleMessageUnZipFinish(0)"));
		// Nested folders are created and the content is written as zipped.
		assertEquals("data-a/map/m1/x", new String(Files.readAllBytes(new File(dir, "data-a/map/m1/x").toPath())));
		assertTrue(new File(dir, "data-a/y").exists());
		assertFalse(new File(dir.getParentFile(), "evil").exists());
		// m1 is the folder that follows map in the entry path data-a/map/m1/x.
		assertTrue(called("pfHandleMessageUnzipMapPathName(m1)"));
		assertTrue(ShadowMyPlatform.calls.toString(), called("pfHandleMessageUnZipProgress(100)"));
		ShadowMyPlatform.calls.clear();
		// A zip that does not exist reports finish 1 and never 0.
		MyPlatform.pfUnZipFile(new File(dir, "none.zip").getPath());
		waitFor(() -> called("pfHandleMessageUnZipFinish(1)"));
		assertFalse(called("pfHandleMessageUnZipFinish(0)"));
	}

	/** playVideo shows the video and skip button over the game; skip removes them and the game gets pfVideoFinish. */
	@Test
	public void video() {
		// The video is named by an asset file name.
		MyPlatform.playVideo("intro.mp4");
		idle();
		ViewGroup d = (ViewGroup) fire.getWindow().getDecorView();
		View skip = d.findViewById(R.id.cyhd_skipbutton);
		assertNotNull(skip);
		// The VideoView is the second-to-last child of the decor view, added over the game
		// content.
		assertTrue(d.getChildAt(d.getChildCount() - 2) instanceof VideoView);
		// After skip, both views are gone and the game has been told pfVideoFinish.
		skip.performClick();
		idle();
		assertNull(d.findViewById(R.id.cyhd_skipbutton));
		for (int i = 0; i < d.getChildCount(); i++) {
			assertFalse(d.getChildAt(i) instanceof VideoView);
		}
		assertTrue(called("pfVideoFinish()"));
	}

	/** The picker result sends the picked path after one second; a null result sends nothing. */
	@Test
	public void pickPicture() {
		// Starts the picker for a result; the intent is taken back from the shadow so that a
		// result can be returned to it.
		MyPlatform.getSendPicPath();
		Intent pick = shadowOf(fire).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		Uri uri = Uri.parse("content://pics/5");
		// The resolver answers the picked URI with a _data column, which holds the file path the
		// game must receive.
		RoboCursor c = new RoboCursor();
		c.setColumnNames(Arrays.asList("_data"));
		c.setResults(new Object[][] { { "/sdcard/p.jpg" } });
		shadowOf(fire.getContentResolver()).setCursor(uri, c);
		shadowOf(fire).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		// Nothing at 900 ms and the path at 1100 ms, so the send waits one second after the
		// result.
		idleFor(900);
		assertFalse(called("pfSendPicPath(/sdcard/p.jpg)"));
		idleFor(200);
		assertTrue(called("pfSendPicPath(/sdcard/p.jpg)"));
		ShadowMyPlatform.calls.clear();
		// RESULT_OK with null data must send nothing, even after two seconds.
		shadowOf(fire).receiveResult(pick, Activity.RESULT_OK, null);
		idleFor(2000);
		assertTrue(ShadowMyPlatform.calls.isEmpty());
	}
}
