/*
 * Timer task behind the voice animation. It runs on the Timer's own thread, so it only posts
 * messages and leaves the view changes to the handler.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Message;

import java.util.TimerTask;

final class SnsManChatListTimerTask extends TimerTask {
	private final SNSManChatListAdapter adapter;

	SnsManChatListTimerTask(SNSManChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		// 增加帧计数并通知handler刷新播放动画
		adapter.flag++;
		Message m = Message.obtain();
		m.what = 0;
		m.arg1 = adapter.flag;
		m.arg2 = adapter.msgType;
		adapter.handler.sendMessage(m);
	}

}
