/*
 * Replacement for the push SDK's interface (cn.jpush.android.api), local notifications only: each is
 * posted through Android's NotificationManager at its broadcast time, and can be cleared.
 */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
	private static final String TAG = "JPushInterface";
	private static final String CHANNEL_ID = "jpush_local";
	private static final Handler handler = new Handler(Looper.getMainLooper());
	/** Token of the pending posts, so clearLocalNotifications can drop them. */
	private static final Object PENDING = new Object();
	/** Ids of the notifications shown, so clearLocalNotifications can cancel them. */
	private static final Set<Integer> shown = new HashSet<Integer>();
	private static boolean debug = false;

	public static void setDebugMode(boolean on) {
		debug = on;
	}

	public static void init(Context ctx) {
		// Only logs in this stub, whereas the real SDK's init starts its push service, so no push
		// from a server ever arrives here.
		log("init");
	}

	public static void addLocalNotification(Context ctx, final JPushLocalNotification ln) {
		final Context app = ctx.getApplicationContext();
		long delay = Math.max(0, ln.getBroadcastTime() - System.currentTimeMillis());
		log("addLocalNotification " + ln.getNotificationId() + " in " + delay + " ms");
		handler.postAtTime(new Runnable() {
			@Override
			public void run() {
				show(app, ln);
			}
		}, PENDING, SystemClock.uptimeMillis() + delay);
	}

	public static void clearLocalNotifications(Context ctx) {
		handler.removeCallbacksAndMessages(PENDING);
		NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		synchronized (shown) {
			for (int id : shown) {
				nm.cancel(id);
			}
			shown.clear();
		}
		log("clearLocalNotifications");
	}

	private static void show(Context app, JPushLocalNotification ln) {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification n = new Notification.Builder(app, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(ln.getTitle())
				.setContentText(ln.getContent())
				.build();
		int id = (int) ln.getNotificationId();
		nm.notify(id, n);
		synchronized (shown) {
			shown.add(id);
		}
		log("shown " + id);
	}

	private static void log(String msg) {
		if (debug) {
			Log.d(TAG, msg);
		}
	}
}
