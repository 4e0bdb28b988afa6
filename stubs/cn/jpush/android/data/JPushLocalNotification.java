/*
 * Replacement for the push SDK's local notification (cn.jpush.android.data): title, content, id
 * and broadcast time (epoch milliseconds) for JPushInterface.addLocalNotification.
 */
package cn.jpush.android.data;

public class JPushLocalNotification {
	private String title;
	private String content;
	private long notificationId;
	private long broadcastTime;

	/** One builder here; the id is not kept. */
	public void setBuilderId(int builderId) {
	}

	/** Extras are not shown, so they are not kept. */
	public void setExtras(String extras) {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(long notificationId) {
		this.notificationId = notificationId;
	}

	public long getBroadcastTime() {
		return broadcastTime;
	}

	public void setBroadcastTime(long broadcastTime) {
		this.broadcastTime = broadcastTime;
	}
}
