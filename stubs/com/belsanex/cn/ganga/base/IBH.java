/*
 * Stand-in for the SDK framework that loads the channel adapter: byte helpers. decodeXorVB1 exists only to reveal
 * hidden data (the config file); by the project's rule no working decoder is written, so it throws.
 */
package com.belsanex.cn.ganga.base;

public final class IBH {
	public static byte[] decodeXorVB1(byte[] data, int key) {
		throw new UnsupportedOperationException("hidden data is not decoded");
	}
}
