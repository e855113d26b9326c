// Stand-in for Umeng push's message handler: shows a handed message as a notification, or passes a custom one on.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
	public void handleMessage(Context context, UMessage msg) {
		if ("custom".equals(msg.display_type)) {
			dealWithCustomMessage(context, msg);
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(PushAgent.getInstance(context).nextNotificationId(), getNotification(context, msg));
	}

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}

	public Notification getNotification(Context context, UMessage msg) {
		return new Notification.Builder(context).setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(msg.title).setContentText(msg.text)
				.setAutoCancel(true).build();
	}
}
