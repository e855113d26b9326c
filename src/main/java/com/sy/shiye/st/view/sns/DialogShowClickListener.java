/*
 * On click, starts a background thread that waits for the web view's title and dismisses the
 * dialog once one appears.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

final class DialogShowClickListener implements View.OnClickListener {
	final SNSOfficeGroupChatingView owner;
	private final Dialog dialog;
	/**
	 * Poll counter that TitleWaitDismissTask reads and advances; polling stops once it exceeds 30.
	 */
	int waitCount;

	DialogShowClickListener(SNSOfficeGroupChatingView owner, Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
		waitCount = 0;
	}

	@Override
	public void onClick(View v) {
		new Thread(new TitleWaitDismissTask(this, dialog)).start();
	}
}
