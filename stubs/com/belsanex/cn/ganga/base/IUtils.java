/*
 * Stand-in for the SDK framework that loads the channel adapter: utilities. bytesToString exists only to reveal hidden
 * names (SdkActivityStub.lookupNameBytes); by the project's rule no working decoder is written, so it
 * returns the bytes' list form, which names no class.
 */
package com.belsanex.cn.ganga.base;

import java.util.Arrays;

public final class IUtils {
	public static String bytesToString(byte[] bytes) {
		return Arrays.toString(bytes);
	}
}
