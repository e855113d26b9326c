package com.sy.shiye.st.adapter.sns;

import java.util.TimerTask;

/**
 * Task the adapter schedules every 300 ms while a voice message plays.
 */
final class SnsManChatListTimerTask extends TimerTask {
	private final SNSManChatListAdapter adapter;

	SnsManChatListTimerTask(SNSManChatListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
	}

}
