package com.sy.shiye.st.view.sns;

final class TitlePollTask implements Runnable {
	final SnsWebViewClient host;
	private final String pageTitle;

	TitlePollTask(SnsWebViewClient host, String pageTitle) {
		this.host = host;
		this.pageTitle = pageTitle;
	}

	@Override
	public void run() {
		while (host.loadAttempts <= 30) {
			if (pageTitle != null && !"".equals(pageTitle)) {
				if (host.owner.webView.getTitle() != null
						&& !"".equals(host.owner.webView.getTitle())) {
					host.loadAttempts = 40;
					host.owner.webTitle = host.owner.webView.getTitle();
				}
			}
			host.loadAttempts++;
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
