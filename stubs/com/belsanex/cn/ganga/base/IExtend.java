/* Stand-in for the SDK framework that loads the channel adapter: the adapter's role data handler. */
package com.belsanex.cn.ganga.base;

import android.content.Context;

public interface IExtend {
	void setRoleData(Context context, String roleId, String roleName, String roleLevel, String zoneId,
			String zoneName);

	void setData(Context context, String key, Object value);
}
