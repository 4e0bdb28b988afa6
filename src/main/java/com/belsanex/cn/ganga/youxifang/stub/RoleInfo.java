/*
 * Holds the current role and server as a single lazily created object that GameDataExtend,
 * PayHandler and UserManager copy into SDK game info. Values arrive either all at once through
 * setGameInfo or key by key from JSON through parseGameInfo. Fields that are never set keep the
 * defaults below.
 */
package com.belsanex.cn.ganga.youxifang.stub;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoleInfo {

	/** 角色名称 **/
	String roleName = "001";
	/** 角色主键ID **/
	String roleId = "0";
	/** 角色的等级 **/
	String roleLevel = "0";
	/*** 服务器ID **/
	String serverId = "0";
	/** 服务器名字 **/
	String zoneName = "001";

	/**
	 * Each static method creates the instance when needed, so callers never see null.
	 */
	private static RoleInfo instance = null;

	public static void setGameInfo(String rId, String rName, String rLevel,
			String sId, String sName) {
		if (instance == null)
			instance = new RoleInfo();
		instance.roleId = rId;
		instance.roleName = rName;
		instance.roleLevel = rLevel;
		instance.serverId = sId;
		instance.zoneName = sName;
	}

	public static void parseGameInfo(Object extenddata) {
		if (instance == null)
			instance = new RoleInfo();
		try {
			// A non-String argument throws ClassCastException, which this catch does not handle.
			// Malformed JSON is logged and leaves every field unchanged.
			JSONObject json = new JSONObject((String) extenddata);
			// Only keys that are present overwrite fields. A partial JSON such as
			// {"roleLevel":"12"} changes the level and keeps the rest.
			if (json.has("roleId")) { // 角色id
				instance.roleId = json.getString("roleId");
			}
			if (json.has("roleName")) { // 角色名字name
				instance.roleName = json.getString("roleName");
			}
			if (json.has("roleLevel")) { // 角色等级
				instance.roleLevel = json.getString("roleLevel");
			}
			// The zoneId key is stored as serverId.
			if (json.has("zoneId")) { // zoneID，由游戏自己定义
				instance.serverId = json.getString("zoneId");
			}
			if (json.has("zoneName")) { // zone的名字
				instance.zoneName = json.getString("zoneName");
			}

			if (json.has("roleCTime")) { // 角色创建时间
				String roleCTime = json.getString("roleCTime");
			}
			if (json.has("roleLevelMTime")) { // 角色等级变化时间
				String roleLevelMTime = json.getString("roleLevelMTime");
			}
			if (json.has("vip")) { // VIP等级
				String vip = json.getString("vip");
			}
			if (json.has("balance")) { // 帐户剩余游戏币
				String balance = json.getString("balance");
			}
			if (json.has("partyName")) { // 所属帮派
				String partyName = json.getString("partyName");
			}
		} catch (JSONException e) {
			Log.e("sfwarning", "gameInfo_error");
			e.printStackTrace();
		}
	}

	public static RoleInfo getInstance() {
		if (instance == null)
			instance = new RoleInfo();
		return instance;
	}

	private RoleInfo() {
	}

}
