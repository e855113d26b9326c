package com.sy.shiye.st.view.sns;

/**
 * Sends a shared page as a text message on the UI thread.
 */
final class OfficeShareTask implements Runnable {
	final SNSOfficeGroupChatingView view;
	private final String content;

	OfficeShareTask(SNSOfficeGroupChatingView view, String content) {
		this.view = view;
		this.content = content;
	}

	@Override
	public void run() {
		view.setPanelMode(content, 0);
	}
}
