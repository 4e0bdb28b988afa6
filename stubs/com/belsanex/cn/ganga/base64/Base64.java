/* Stand-in for the SDK framework that loads the channel adapter: Base64 helpers. */
package com.belsanex.cn.ganga.base64;

public final class Base64 {
	/** URL-safe Base64 without padding, e.g. "abc##9" gives "YWJjIyM5". */
	public static String encodeBase64URLSafeString(byte[] data) {
		return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(data);
	}
}
