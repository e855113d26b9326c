/*
 * Background service that runs a PushHeartbeatThread and builds a notification with sound. Every
 * start command caches the ActivityManager and package name, rebuilds the notification and
 * replaces the heartbeat thread. isAppOnForeground reads those cached fields, so it needs at least
 * one start command first. Destroying the service clears the thread's running flag and ends the
 * whole process.
 */
package com.sy.shiye.st.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import com.sy.shiye.st.R;

import java.util.List;

public class PushService extends Service {
	ActivityManager activityManager;
	String packageName;
	private PushHeartbeatThread pushThread = null;

	private Intent intent = null;
	private PendingIntent pendingIntent = null;
	private int interval = 1000;

	private Notification notification = null;

	private NotificationManager notificationManager = null;

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("kestrel", "onBind");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("kestrel", "onCreate");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Clearing the flag asks the thread to stop. System.exit then ends the entire app process,
		// not only this service.
		pushThread.running = false;
		System.exit(0);
		Log.d("kestrel", "onDestroy");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		Log.d("kestrel", "onStart");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		activityManager = (ActivityManager) (this
				.getSystemService(Context.ACTIVITY_SERVICE));
		packageName = this.getPackageName();

		notification = new Notification();
		notification.icon = R.drawable.middle_icon04;
		notification.tickerText = "新消息";
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// Each start command stops the previous thread through its flag and starts a new one.
		if (pushThread != null) {
			pushThread.running = false;
		}
		pushThread = new PushHeartbeatThread(this);
		pushThread.running = true;
		pushThread.start();

		// The default return value decides how the system restarts the service after it is killed.
		return super.onStartCommand(intent, flags, startId);
	}

	// True when this app's process is running in the foreground
	static boolean isAppOnForeground(PushService service) {
		List<ActivityManager.RunningAppProcessInfo> appProcesses = service.activityManager
				.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		}
		// A process counts only if its name equals the package name and it has foreground
		// importance. Visible or service importance returns false.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(service.packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		Log.v("kestrel:", "程序运行在后台");
		return false;
	}
}
