/*
 * Idle handler that prints a fixed line to standard output when the message queue goes idle;
 * returning false removes it after that single run.
 */
package com.sy.shiye.st.view;

import android.os.MessageQueue;

final class IdleLogHandler implements MessageQueue.IdleHandler {

	IdleLogHandler(SearchCompanyDialog dialog) {
		owner = dialog;
	}

	public final boolean queueIdle() {
		
		System.out.println("11111111111111111111");
		return false;
	}

	final SearchCompanyDialog owner;
}
