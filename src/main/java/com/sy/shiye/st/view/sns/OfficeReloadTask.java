package com.sy.shiye.st.view.sns;

/**
 * Loads the first page of the room's messages on the UI thread.
 */
final class OfficeReloadTask implements Runnable {
	final SNSOfficeGroupChatingView view;

	OfficeReloadTask(SNSOfficeGroupChatingView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.refreshMessages(false);
	}
}
