/*
 * Loads one string setting from a bundled resource once and caches it in a lazily created
 * singleton. readConfigBytes copies the resource into an IPW buffer. getInstance passes those
 * bytes through IBH.decodeXorVB1, checks a fixed 32-bit header value, and then reads the string
 * into configValue, which PayHandler sends as the pay notify URL.
 */
package com.belsanex.cn.ganga.youxifang.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

public class ConfigLoader {
	private static ConfigLoader instance = null;
	public String configValue;

	public static ConfigLoader getInstance() {
		if (instance == null) {
			try {
				// The instance is assigned before decoding starts. On any failure the same object
				// is returned with configValue left null, and loading is never retried.
				instance = new ConfigLoader();
				// If the resource is missing or unreadable, readConfigBytes returns null, and this
				// call throws into the catch below.
				byte[] raw = readConfigBytes().toByteArray();
				raw = IBH.decodeXorVB1(raw, 7);
				IPR ipr = new IPR(raw);
				if (ipr.readI32() != -1995896575)
					throw new Exception();
				instance.configValue = ipr.readUTF8AsStringWithLength(2);
			} catch (Throwable tb) {
				(new Exception(
						"don't find the necessary configuration file"))
						.printStackTrace();
			}
		}
		return instance;
	}

	private static IPW readConfigBytes() {
		IPW ret = null;
		InputStream input = null;
		try {
			input = ConfigLoader.class.getResourceAsStream(IR.Base() + new String(ConfigPath.
					nameBytes));
			ret = new IPW();
			byte[] buffer = new byte[1024];
			while (true) {
				int len = input.read(buffer, 0, buffer.length);
				if (len >= 0) {
					ret.write(buffer, 0, len);
				} else {
					break;
				}
			}
		} catch (Throwable e) {
			ret = null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (Throwable ignore) {
				}
			}
		}
		return ret;
	}
}
