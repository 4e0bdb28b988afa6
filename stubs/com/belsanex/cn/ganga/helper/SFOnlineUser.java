/* Stand-in for the SDK framework that loads the channel adapter: a signed-in channel account. */
package com.belsanex.cn.ganga.helper;

public class SFOnlineUser {
	private final String channelUserId;
	private final String channelId;
	private final String token;

	public SFOnlineUser(String channelUserId, String channelId, String token) {
		this.channelUserId = channelUserId;
		this.channelId = channelId;
		this.token = token;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getToken() {
		return token;
	}
}
