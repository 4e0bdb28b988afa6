/* Stand-in for the SDK framework that loads the channel adapter: where bundled resources live. */
package com.belsanex.cn.ganga.base;

public final class IR {
	/** Prefix of resource names: the class path root. */
	public static String Base() {
		return "/";
	}
}
