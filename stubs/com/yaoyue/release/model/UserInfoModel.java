/*
 * Stand-in for the channel SDK's signed-in user (com.yaoyue.release.model).
 */
package com.yaoyue.release.model;

public class UserInfoModel {
	public String id;
	public String userName;
	public String pid;
	public String sessionId;
}
