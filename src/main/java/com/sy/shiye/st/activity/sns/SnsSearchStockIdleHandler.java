/*
 * Idle handler that prints a fixed line once. Returning false removes it from the MessageQueue
 * after that first idle pass.
 */
package com.sy.shiye.st.activity.sns;

import android.os.MessageQueue;

final class SnsSearchStockIdleHandler implements MessageQueue.IdleHandler {
	final SNSSearchStockActivity	activity;

	SnsSearchStockIdleHandler(SNSSearchStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean queueIdle() {
		System.out.println("11111111111111111111");
		return false;
	}
}
