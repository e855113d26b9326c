package com.sy.shiye.st.view.sns;

/**
 * Sends a shared page as a text message on the UI thread, where the web view gives the page's
 * address when none was passed.
 */
final class OfficeShareTask implements Runnable {
	final SNSOfficeGroupChatingView view;
	private final String url;
	private final String title;

	OfficeShareTask(SNSOfficeGroupChatingView view, String url, String title) {
		this.view = view;
		this.url = url;
		this.title = title;
	}

	@Override
	public void run() {
		view.setPanelMode(title + " " + (url == null ? view.webView.getUrl() : url), 0);
	}
}
