/*
 * Stand-in for the game's native library libceapon.so: a Robolectric shadow of MyPlatform's native
 * methods only. It holds what the game holds (game) and keeps each call the Java side makes (calls).
 */
package libceapon;

import com.welnoria.fire.MyPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(MyPlatform.class)
public class ShadowMyPlatform {
	/** What the pfGet* calls return, keyed by the getter's name, e.g. game.put("pfGetAid", 7). */
	public static final Map<String, Object> game = Collections.synchronizedMap(new HashMap<String, Object>());
	/** Every other call into the game, in order, as "name(arg1, arg2)". */
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	@Resetter
	public static void reset() {
		game.clear();
		calls.clear();
	}

	/**
	 * The void methods only append here and change nothing the pfGet methods return; a null
	 * argument is recorded as "null".
	 */
	private static void call(String name, Object... args) {
		String[] s = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			s[i] = String.valueOf(args[i]);
		}
		calls.add(name + "(" + String.join(", ", s) + ")");
	}

	// The value the game holds, or none (0, 0L, "") when nothing was set.
	@SuppressWarnings("unchecked")
	private static <T> T get(String name, T none) {
		// An unset getter gives a fixed 0, 0L or "" here; because the cast is unchecked, a value
		// of the wrong boxed type, such as 7L put under pfGetAid, fails only at the caller's
		// unboxing, with a ClassCastException.
		Object v = game.get(name);
		return v != null ? (T) v : none;
	}

	// What the game holds
	@Implementation protected static int pfGetAid() { return get("pfGetAid", 0); }
	@Implementation protected static int pfGetBalance() { return get("pfGetBalance", 0); }
	@Implementation protected static long pfGetCombatNum() { return get("pfGetCombatNum", 0L); }
	@Implementation protected static String pfGetCreatTime() { return get("pfGetCreatTime", ""); }
	@Implementation protected static String pfGetEnemyRoleIdList() { return get("pfGetEnemyRoleIdList", ""); }
	@Implementation protected static String pfGetFriendRoleIdList() { return get("pfGetFriendRoleIdList", ""); }
	@Implementation protected static int pfGetGender() { return get("pfGetGender", 0); }
	@Implementation protected static String pfGetGuild() { return get("pfGetGuild", ""); }
	@Implementation protected static String pfGetGuildInfo() { return get("pfGetGuildInfo", ""); }
	@Implementation protected static int pfGetJob() { return get("pfGetJob", 0); }
	@Implementation protected static long pfGetLevelChangeTime() { return get("pfGetLevelChangeTime", 0L); }
	@Implementation protected static int pfGetLvl() { return get("pfGetLvl", 0); }
	@Implementation protected static String pfGetPatchFileName() { return get("pfGetPatchFileName", ""); }
	@Implementation protected static String pfGetPayGameSign() { return get("pfGetPayGameSign", ""); }
	@Implementation protected static String pfGetPayNotifyId() { return get("pfGetPayNotifyId", ""); }
	@Implementation protected static String pfGetPaySubject() { return get("pfGetPaySubject", ""); }
	@Implementation protected static String pfGetPid() { return get("pfGetPid", ""); }
	@Implementation protected static String pfGetPlayerName() { return get("pfGetPlayerName", ""); }
	@Implementation protected static int pfGetServerID() { return get("pfGetServerID", 0); }
	@Implementation protected static String pfGetServerName() { return get("pfGetServerName", ""); }
	@Implementation protected static String pfGetUMOrderID() { return get("pfGetUMOrderID", ""); }
	@Implementation protected static String pfGetUid() { return get("pfGetUid", ""); }
	@Implementation protected static String pfGetUrl() { return get("pfGetUrl", ""); }
	@Implementation protected static int pfGetVipLvl() { return get("pfGetVipLvl", 0); }

	// What the Java side tells the game
	@Implementation protected static void pfExit() { call("pfExit"); }
	@Implementation protected static void pfHandleMessageUnZipFinish(int type) { call("pfHandleMessageUnZipFinish", type); }
	@Implementation protected static void pfHandleMessageUnZipProgress(int size) { call("pfHandleMessageUnZipProgress", size); }
	@Implementation protected static void pfHandleMessageUnzipMapPathName(String mapPathName) { call("pfHandleMessageUnzipMapPathName", mapPathName); }
	@Implementation protected static void pfLoginRequest(String uid, String sid, String icon, int showID) { call("pfLoginRequest", uid, sid, icon, showID); }
	@Implementation protected static void pfLoginResponse(String name, String pwd) { call("pfLoginResponse", name, pwd); }
	@Implementation protected static void pfLogout() { call("pfLogout"); }
	@Implementation protected static void pfNoticeVoicePlayOver(String soundpath) { call("pfNoticeVoicePlayOver", soundpath); }
	@Implementation protected static void pfPayResponse(String payResult) { call("pfPayResponse", payResult); }
	@Implementation protected static void pfPostSound(String name, String path) { call("pfPostSound", name, path); }
	@Implementation protected static void pfSendPicPath(String picPath) { call("pfSendPicPath", picPath); }
	@Implementation protected static void pfSetAndroidId(String androidId) { call("pfSetAndroidId", androidId); }
	@Implementation protected static void pfSetChannelId(int channelId) { call("pfSetChannelId", channelId); }
	@Implementation protected static void pfSetDeviceId(String deviceId) { call("pfSetDeviceId", deviceId); }
	@Implementation protected static void pfSetExtWritePath(String extPath) { call("pfSetExtWritePath", extPath); }
	@Implementation protected static void pfSetFullChannelId(String fullChannelId) { call("pfSetFullChannelId", fullChannelId); }
	@Implementation protected static void pfSetHCChannelId(String channelId) { call("pfSetHCChannelId", channelId); }
	@Implementation protected static void pfSetNetworkIp(String ip) { call("pfSetNetworkIp", ip); }
	@Implementation protected static void pfSetPackageName(String packageName) { call("pfSetPackageName", packageName); }
	@Implementation protected static void pfSetPhoneInfo(String phoneInfo) { call("pfSetPhoneInfo", phoneInfo); }
	@Implementation protected static void pfSetPlatformId(int platformId) { call("pfSetPlatformId", platformId); }
	@Implementation protected static void pfSetTimeZone(String timeZone) { call("pfSetTimeZone", timeZone); }
	@Implementation protected static void pfVideoFinish() { call("pfVideoFinish"); }
	@Implementation protected static void pfsetsound(boolean playingsound) { call("pfsetsound", playingsound); }
}
