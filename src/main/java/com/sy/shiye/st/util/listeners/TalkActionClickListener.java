package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * On click, sends message what with the talkId in obj and the row position in arg1.
 */
final class TalkActionClickListener implements View.OnClickListener {
	private final Handler handler;
	private final int what;
	private final String talkId;
	private final int position;

	TalkActionClickListener(final Handler handler, final int what, final String talkId, final int position) {
		this.handler = handler;
		this.what = what;
		this.talkId = talkId;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = talkId;
		message.arg1 = position;
		handler.sendMessage(message);
	}
}
