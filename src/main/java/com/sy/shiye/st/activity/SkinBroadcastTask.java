/*
 * Sends a broadcast with the action com.sy.shiye.st.msgflagreciver and a skinWay extra, through
 * the launcher's context.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

final class SkinBroadcastTask implements Runnable {
	final LauncherApplication application;
	
	SkinBroadcastTask(LauncherApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		Intent intent = new Intent();
		intent.putExtra("skinWay", "skinWay");
		intent.setAction("com.sy.shiye.st.msgflagreciver");
		application.sendBroadcast(intent);
	}
}
