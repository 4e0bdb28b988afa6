/* Stand-in for the SDK framework that loads the channel adapter: a big-endian reader over a byte array. */
package com.belsanex.cn.ganga.base;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class IPR {
	private final ByteBuffer buf;

	public IPR(byte[] bytes) {
		buf = ByteBuffer.wrap(bytes);
	}

	public int readI32() {
		return buf.getInt();
	}

	/** A big-endian length of lengthBytes bytes, then that many bytes of UTF-8. */
	public String readUTF8AsStringWithLength(int lengthBytes) {
		int n = 0;
		for (int i = 0; i < lengthBytes; i++) {
			n = (n << 8) | (buf.get() & 0xff);
		}
		byte[] b = new byte[n];
		buf.get(b);
		return new String(b, StandardCharsets.UTF_8);
	}
}
