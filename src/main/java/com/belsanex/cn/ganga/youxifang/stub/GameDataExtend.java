/*
 * Passes role data from the game to the SDK. setRoleData only stores values in RoleInfo. setData
 * first merges a JSON string into RoleInfo. Then, for the types createrole, enterServer and
 * levelup (matched ignoring case), it copies RoleInfo into one reused GameInfo and makes the
 * matching SDK call. Other types only update RoleInfo.
 */
package com.belsanex.cn.ganga.youxifang.stub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IExtend;
import com.yaoyue.release.YYReleaseSDK;
import com.yaoyue.release.model.GameInfo;

public final class GameDataExtend implements IExtend {

	private GameInfo gameInfo;

	@Override
	public void setRoleData(Context context, String rid, String rn,
			String level, String sid, String sn) {

		RoleInfo.setGameInfo(rid, rn, level, sid, sn);
	}

	@Override
	public void setData(Context context, String extenddata_type,
			Object extenddata) {
		// Parsing runs before the type check, so every call updates the stored role. extenddata
		// must be a String, and extenddata_type must be non-null for the checks below.
		RoleInfo.parseGameInfo(extenddata);

		if (extenddata_type.equalsIgnoreCase("createrole")) {
			// 开始creatrole

			if (gameInfo == null) {
				gameInfo = new GameInfo();
			}
			// The zone id is always "1". The zone name comes from RoleInfo, where parseGameInfo
			// stores the zoneName key, while the zoneId key goes to serverId.
			gameInfo.setRoleId(RoleInfo.getInstance().roleId);
			gameInfo.setRoleLevel(RoleInfo.getInstance().roleLevel);
			gameInfo.setRoleName(RoleInfo.getInstance().roleName);
			gameInfo.setServerId(RoleInfo.getInstance().serverId);
			gameInfo.setZoneId("1");
			gameInfo.setZoneName(RoleInfo.getInstance().zoneName);

			// 结束creatRole
			YYReleaseSDK.getInstance().createRole((Activity) context, gameInfo,
					SdkActivityStub.callback);

		}

		// The true argument is passed as is. The result reaches SdkCallback.setGameInfoSuccess, or
		// onError with code 5.
		if (extenddata_type.equalsIgnoreCase("enterServer")) {
			// 开始enterServer

			if (gameInfo == null) {
				gameInfo = new GameInfo();
			}

			gameInfo.setRoleId(RoleInfo.getInstance().roleId);
			gameInfo.setRoleLevel(RoleInfo.getInstance().roleLevel);
			gameInfo.setRoleName(RoleInfo.getInstance().roleName);
			gameInfo.setServerId(RoleInfo.getInstance().serverId);
			gameInfo.setZoneId("1");
			gameInfo.setZoneName(RoleInfo.getInstance().zoneName);

			// 结束enterServer
			YYReleaseSDK.getInstance().setGameInfo((Activity) context,
					gameInfo, true, SdkActivityStub.callback);
		}

		if (extenddata_type.equalsIgnoreCase("levelup")) {
			// 开始levelup
			Log.e("sfwarning", "levelup");
			if (gameInfo == null) {
				gameInfo = new GameInfo();
			}
			gameInfo.setRoleId(RoleInfo.getInstance().roleId);
			gameInfo.setRoleLevel(RoleInfo.getInstance().roleLevel);
			gameInfo.setRoleName(RoleInfo.getInstance().roleName);
			gameInfo.setServerId(RoleInfo.getInstance().serverId);
			gameInfo.setZoneId("1");
			gameInfo.setZoneName(RoleInfo.getInstance().zoneName);
			// 结束levelup

			YYReleaseSDK.getInstance().levelUpdate((Activity) context, gameInfo);
		}

	}

}
