/*
 * Polls the web view's title once a second on a background thread and stores the first non-empty
 * one in the owner's webTitle.
 */
package com.sy.shiye.st.view.sns;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

final class TitlePollTask implements Runnable {
	final SnsWebViewClient host;
	private final String pageTitle;

	TitlePollTask(SnsWebViewClient host, String pageTitle) {
		this.host = host;
		this.pageTitle = pageTitle;
	}

	@Override
	public void run() {
		// The loop runs while the counter is at most 30, about 31 seconds. Finding a title sets
		// the counter to 40, so the loop ends after that pass.
		while (host.loadAttempts <= 30) {
			// The live title is read only when the title captured at page finish was non-empty.
			if (pageTitle != null && !"".equals(pageTitle)) {
				String title = readTitle(host.owner.webView);
				if (title != null
						&& !"".equals(title)) {
					host.loadAttempts = 40;
					host.owner.webTitle = title;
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

	/** Reads the title on the UI thread, as WebView methods must be called there. */
	static String readTitle(final WebView webView) {
		FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
			@Override
			public String call() {
				return webView.getTitle();
			}
		});
		// task.get() blocks the calling thread until the main looper has run the task; any failure
		// yields null.
		new Handler(Looper.getMainLooper()).post(task);
		try {
			return task.get();
		} catch (Exception e) {
			return null;
		}
	}
}
