package com.sy.shiye.st.xmpp.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sy.shiye.st.xmpp.connection.ChatRoomHelper;

/**
 * Runs while the user is logged in to the chat server: it hands each chat message that arrives to
 * the app as a broadcast.
 */
public class ConnecService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		ChatRoomHelper.registerListener(this);
	}
}
