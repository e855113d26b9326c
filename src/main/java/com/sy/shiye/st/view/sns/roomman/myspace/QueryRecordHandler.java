package com.sy.shiye.st.view.sns.roomman.myspace;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for {@link QueryRecordView}. It ignores all messages.
 */
final class QueryRecordHandler extends Handler {
	private final QueryRecordView view;

	QueryRecordHandler(QueryRecordView view) {
		this.view = view;
	}

	/**
	 * Messages sent here, whatever their what code, have no effect.
	 */
	@Override
	public final void handleMessage(Message msg) {
		// Ignores all messages
	}
}
