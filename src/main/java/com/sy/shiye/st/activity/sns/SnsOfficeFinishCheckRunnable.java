/*
 * Runnable that calls fetchBloggerInfo only when SNSOfficeActivity is not finishing at the moment
 * it runs.
 */
package com.sy.shiye.st.activity.sns;

final class SnsOfficeFinishCheckRunnable implements Runnable {
	final SNSOfficeActivity	activity;

	SnsOfficeFinishCheckRunnable(SNSOfficeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!this.activity.isFinishing())
			this.activity.fetchBloggerInfo();
	}
}
