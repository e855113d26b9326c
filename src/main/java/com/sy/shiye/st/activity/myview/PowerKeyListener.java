/*
 * When the screen turns off, sets the app-wide recording flag to false and writes a log line.
 */
package com.sy.shiye.st.activity.myview;

import android.util.Log;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.ScreenOffCallback;

/** 电源键关闭的监听 */
final class PowerKeyListener implements ScreenOffCallback {
	final MainTabActivity activity;

	PowerKeyListener(MainTabActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void onScreenOff() {
		// 关闭录音
		AppConfig.setRecording(false);
		Log.e("ddd", "电源键关闭了");
	}
}
