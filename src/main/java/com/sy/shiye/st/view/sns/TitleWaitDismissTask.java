/*
 * Waits up to about 31 seconds for the web view to have a non-empty title, then passes it to the
 * owner's handleTitle and dismisses the dialog.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;

import com.sy.shiye.st.util.CommonUtils;

final class TitleWaitDismissTask implements Runnable {
	final DialogShowClickListener host;
	private final Dialog dialog;

	TitleWaitDismissTask(DialogShowClickListener host, Dialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		while (host.waitCount <= 30) {
			if (!CommonUtils.isEmpty(TitlePollTask.readTitle(host.owner.webView))) {
				host.owner
						.handleTitle(null, TitlePollTask.readTitle(host.owner.webView));
				dialog.dismiss();
				// Setting the shared counter to 40 ends the loop after this pass.
				host.waitCount = 40;
			}
			host.waitCount++;
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
