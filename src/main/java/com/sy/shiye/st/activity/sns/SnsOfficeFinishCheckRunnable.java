package com.sy.shiye.st.activity.sns;

final class SnsOfficeFinishCheckRunnable implements Runnable {
	final SNSOfficeActivity	activity;

	SnsOfficeFinishCheckRunnable(SNSOfficeActivity snsofficeactivity) {
		this.activity = snsofficeactivity;
	}

	@Override
	public final void run() {
		// Fetches only while the activity is not finishing, since this may run after the activity
		// closes.
		if (!this.activity.isFinishing())
			this.activity.fetchBloggerInfo();
	}
}
