/*
 * Names the config resource that ConfigLoader reads. The name and the file are hidden data that
 * this project does not have, so the name is empty and no config file ships.
 */
package com.belsanex.cn.ganga.youxifang.config;

public final class ConfigPath {
	public static final byte[] nameBytes = {};
}
