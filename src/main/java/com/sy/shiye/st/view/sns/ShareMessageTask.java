package com.sy.shiye.st.view.sns;

/**
 * Sends a shared page as a text message on the UI thread.
 */
final class ShareMessageTask implements Runnable {
	final SNSGroupChatingView view;
	private final String content;

	ShareMessageTask(SNSGroupChatingView view, String content) {
		this.view = view;
		this.content = content;
	}

	@Override
	public void run() {
		view.sendMessage(content, 0);
	}
}
