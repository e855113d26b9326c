// Stand-in for Umeng push's agent: enable registers the device under a token made here; a message arrives only when a test or a try hands it to getMessageHandler().handleMessage, and a tap on it to getNotificationClickHandler().handleMessage.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
	private static PushAgent instance;

	private Context context;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
	private IUmengRegisterCallback registerCallback;
	private IUmengUnregisterCallback unregisterCallback;
	private boolean mergeNotification = true;
	private int notificationCount;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void setDebugMode(boolean debug) {
	}

	public void onAppStart() {
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public UmengMessageHandler getMessageHandler() {
		return messageHandler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		clickHandler = handler;
	}

	public UmengNotificationClickHandler getNotificationClickHandler() {
		return clickHandler;
	}

	public void setRegisterCallback(IUmengRegisterCallback callback) {
		registerCallback = callback;
	}

	public void setUnregisterCallback(IUmengUnregisterCallback callback) {
		unregisterCallback = callback;
	}

	public void setMergeNotificaiton(boolean merge) {
		mergeNotification = merge;
	}

	public void setNotificaitonOnForeground(boolean show) {
	}

	// One id for every notification when they merge, so each replaces the last; else a new id each.
	int nextNotificationId() {
		return mergeNotification ? 0 : ++notificationCount;
	}

	/** Registers this device, making its token the first time, and tells the callback the token. */
	public void enable(IUmengRegisterCallback callback) {
		String token = UmengRegistrar.getRegistrationId(context);
		if (token.length() == 0) {
			token = UUID.randomUUID().toString().replace("-", "");
			context.getSharedPreferences(UmengRegistrar.PREFS, Context.MODE_PRIVATE).edit()
					.putString(UmengRegistrar.TOKEN, token).commit();
		}
		IUmengRegisterCallback told = callback != null ? callback : registerCallback;
		if (told != null) {
			told.onRegistered(token);
		}
	}
}
