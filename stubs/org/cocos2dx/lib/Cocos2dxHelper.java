/*
 * Stand-in for the Cocos2d-x engine's helper: the writable path is the app's files folder, known
 * once Cocos2dxActivity.onCreate has run.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	public static String getCocos2dxWritablePath() {
		return Cocos2dxActivity.sContext.getFilesDir().getAbsolutePath();
	}
}
