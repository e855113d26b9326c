package com.sy.shiye.st.view.sns;

/**
 * Loads the first page of the room's messages on the UI thread.
 */
final class ReloadTask implements Runnable {
	final SNSGroupChatingView view;

	ReloadTask(SNSGroupChatingView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.reloadForumList();
	}
}
