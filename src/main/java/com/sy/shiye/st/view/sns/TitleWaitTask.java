/*
 * Polls for the web view's page title once a second while pageLoadState is at most 30, reading it
 * only when targetTitle is non-empty. A non-empty title is stored in pageTitle, and pageLoadState
 * is set to 40; the increment makes it 41 and ends the loop. Because of the sleep, this must run
 * off the UI thread.
 */
package com.sy.shiye.st.view.sns;

final class TitleWaitTask implements Runnable {

	final WebPageClient state;
	private final String targetTitle;
	
	TitleWaitTask(WebPageClient client, String title) {
		state = client;
		targetTitle = title;
	}

	@Override
	public final void run() {
		while (state.pageLoadState <= 30) {
			if (targetTitle != null && !("".equals(targetTitle))) {
				final String realTitle = TitlePollTask.readTitle(state.chatView.webView);
				if (realTitle != null && !("".equals(realTitle))) {
					state.pageLoadState = 40;
					state.chatView.pageTitle = realTitle;
				}
			}
			state.pageLoadState ++;
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
}
