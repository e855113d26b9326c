/*
 * An idle callback that does nothing; returning false makes the message queue drop it after its
 * first run.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.os.MessageQueue;

final class SearchIdleHandler implements MessageQueue.IdleHandler {

	final DiagnoseStockSearchActivity activity;

	SearchIdleHandler(DiagnoseStockSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean queueIdle() {
		return false;
	}

}
