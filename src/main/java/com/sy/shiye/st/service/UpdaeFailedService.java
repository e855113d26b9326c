/*
 * Posts a failed-update notification whose tap starts UpdateService with the same url extra, so
 * the download can be retried. Each start with a non-null intent reposts notification id 0,
 * replacing any earlier one. A null intent posts nothing.
 */
package com.sy.shiye.st.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sy.shiye.st.R;

public class UpdaeFailedService extends Service {
	private void initNotification(Intent intent) {
		Notification mNotification = new Notification(R.drawable.logo, "客户端更新失败", System.currentTimeMillis());

		Intent updateIntent = new Intent(getApplicationContext(), UpdateService.class);
		// A missing url extra is passed on as null.
		updateIntent.putExtra("url", intent.getStringExtra("url"));
		// With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is
		// returned with its extras replaced by the current ones.
		PendingIntent contentIntent = PendingIntent.getService(getApplicationContext(), 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mNotification
				.setLatestEventInfo(this.getApplicationContext(), "客户端更新失败", "点击重新进行下载", contentIntent);
		 // Auto-cancel removes the notification once it is tapped.
		 mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.notify(0, mNotification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent != null) {
			initNotification(intent);
		}
	}

}
