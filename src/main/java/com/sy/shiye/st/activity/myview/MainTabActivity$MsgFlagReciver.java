package com.sy.shiye.st.activity.myview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 消息标记的广播接收器: a skin change ("skinWay") reloads the skin, any other broadcast shows the
 * red dot.
 */
final class MainTabActivity$MsgFlagReciver extends BroadcastReceiver {
	final MainTabActivity activity;

	MainTabActivity$MsgFlagReciver(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getStringExtra("skinWay") != null) {
			activity.handler.sendEmptyMessage(15);
		} else {
			activity.handler.sendEmptyMessage(17);
		}
	}
}
