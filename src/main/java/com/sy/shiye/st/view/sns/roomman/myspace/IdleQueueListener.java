/*
 * Idle handler for a SearchPanel that does no work; returning false makes the message queue remove
 * it after its first idle call.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.os.MessageQueue;

final class IdleQueueListener implements MessageQueue.IdleHandler {
	
	final SearchPanel panel;
	
	IdleQueueListener(SearchPanel panel) {
		this.panel = panel;
	}

	/* (non-Javadoc)
	 * @see android.os.MessageQueue.IdleHandler#queueIdle()
	 */
	@Override
	public final boolean queueIdle()
	{
		return false;
	}
}
