/*
 * Robolectric tests for the channel SDK jobs MyPlatform runs: login, logout, pay, exit and role
 * data. The sign-in identity comes from the system properties yy.user.id and yy.user.pid. signIn
 * sets them for one request and then clears them, so later steps start with no identity. What
 * reached the game is read from ShadowMyPlatform.calls. What reached the channel is read from
 * YYReleaseSDK fields such as lastPay and lastRoleInfo, which are set to null before each step so
 * that a value left over from an earlier step cannot pass.
 */
package com.welnoria.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.youxifang.stub.SdkActivityStub;
import com.belsanex.cn.ganga.youxifang.stub.UserManager;
import com.yaoyue.release.YYReleaseSDK;
import com.yaoyue.release.model.GameInfo;
import com.yaoyue.release.model.GamePayInfo;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import libceapon.ShadowMyPlatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SdkJobsTest extends GameTestBase {
	private static void signIn() {
		System.setProperty("yy.user.id", "u7");
		System.setProperty("yy.user.pid", "p9");
		MyPlatform.pfLoginRequest();
		// idle runs the posted login work before the properties are cleared, so that work still
		// sees them.
		idle();
		System.clearProperty("yy.user.id");
		System.clearProperty("yy.user.pid");
	}

	/** A failed sign-in reaches the listener only; a sign-in gives the game id, channel and session##pid token. */
	@Test
	public void login() {
		String[] failed = {null};
		SFOnlineLoginListener l = UserManager.userListener;
		// A proxy records the onLoginFailed message and forwards every call to the real listener,
		// so the login chain behaves as before.
		UserManager.userListener = (SFOnlineLoginListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SFOnlineLoginListener.class}, (p, m, a) -> {
					if (m.getName().equals("onLoginFailed")) failed[0] = (String) a[0];
					return m.invoke(l, a);
				});
		// With no user id set, sign-in must fail.
		System.clearProperty("yy.user.id");
		MyPlatform.pfLoginRequest();
		idle();
		// The failure text names the missing property, and the game never receives pfLoginRequest.
		assertTrue(failed[0].contains("yy.user.id"));
		assertFalse(String.join("\n", ShadowMyPlatform.calls).contains("pfLoginRequest("));
		signIn();
		// Expects user id u7, channel 11310, a token with no whitespace and a last argument of 0.
		Matcher t = Pattern.compile("pfLoginRequest\\(u7, 11310, (\\S+), 0\\)").matcher(String.join("\n", ShadowMyPlatform.calls));
		assertTrue(t.find());
		// The token is URL-safe Base64 of text ending in ##p9, so the pid follows a session part
		// and two hashes.
		assertTrue(new String(Base64.getUrlDecoder().decode(t.group(1)), StandardCharsets.UTF_8).matches(".+##p9"));
	}

	/** Logout after login tells the game once; a logout while logged out does not. */
	@Test
	public void logout() {
		signIn();
		MyPlatform.pfOperate(4);
		idle();
		// The second logout comes while already logged out, so pfLogout must appear exactly once.
		MyPlatform.pfOperate(4);
		idle();
		assertEquals(1, Collections.frequency(ShadowMyPlatform.calls, "pfLogout()"));
	}

	/** 6 yuan reach the channel as one order; unpaid, paid and refused (0 yuan) answers reach the game. */
	@Test
	public void pay() {
		YYReleaseSDK sdk = YYReleaseSDK.getInstance();
		MyPlatform.pfPayRequest(6);
		idle();
		GamePayInfo p = sdk.lastPay;
		// 6 yuan reaches the channel as 600 with a product count of 1, i.e. the amount times 100.
		assertEquals("600|1|元宝", p.getMoney() + "|" + p.getProductCount() + "|" + p.getProductName());
		assertFalse(p.getCpOrderId().isEmpty());
		// The order id is non-empty and also travels as the extra info, so the pay answer can be
		// matched to the order.
		assertEquals(p.getCpOrderId(), p.getExtInfo());
		// The request itself already gave the game pfPayResponse(0); the channel's success
		// callback then gives pfPayResponse(1).
		SdkActivityStub.callback.paySuccess("");
		idle();
		sdk.lastPay = null;
		// 0 yuan never reaches the channel (lastPay stays null), and the game still gets
		// pfPayResponse(0).
		MyPlatform.pfPayRequest(0);
		idle();
		assertNull(sdk.lastPay);
		assertEquals(Arrays.asList("pfPayResponse(0)", "pfPayResponse(1)", "pfPayResponse(0)"), ShadowMyPlatform.calls
				.stream().filter(c -> c.startsWith("pfPayResponse")).collect(Collectors.toList()));
	}

	/** Exit shows the confirm dialog, and its OK tells the game to exit. */
	@Test
	public void exit() {
		// Operation 2 only shows the dialog; pfExit waits for the positive button.
		MyPlatform.pfOperate(2);
		idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertFalse(called("pfExit()"));
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(called("pfExit()"));
	}

	/** Operations 10, 12, 22 give the channel createRole, setGameInfo, levelUpdate with the game's role. */
	@Test
	public void roleData() throws Exception {
		YYReleaseSDK sdk = YYReleaseSDK.getInstance();
		// The values the game reports; the channel's role info must echo each one.
		ShadowMyPlatform.game.put("pfGetAid", 77);
		ShadowMyPlatform.game.put("pfGetPlayerName", "Hero");
		ShadowMyPlatform.game.put("pfGetServerID", 3);
		ShadowMyPlatform.game.put("pfGetServerName", "S3");
		int[] ops = {10, 12, 22};
		String[] names = {"createRole", "setGameInfo", "levelUpdate"};
		for (int i = 0; i < 3; i++) {
			// The level changes per step (20, 21, 22), so each call's data can be told apart.
			ShadowMyPlatform.game.put("pfGetLvl", 20 + i);
			sdk.lastRoleInfo = null;
			MyPlatform.pfOperate(ops[i]);
			// The role data may arrive after other work has run, so waitFor polls until
			// lastRoleInfo is set.
			waitFor(() -> sdk.lastRoleInfo != null);
			GameInfo g = sdk.lastRoleInfo;
			// For example, the second step must read setGameInfo 77 Hero 21 3 S3.
			assertEquals(names[i] + " 77 Hero " + (20 + i) + " 3 S3", sdk.lastRoleCall + " " + g.getRoleId() + " "
					+ g.getRoleName() + " " + g.getRoleLevel() + " " + g.getServerId() + " " + g.getZoneName());
		}
	}
}
