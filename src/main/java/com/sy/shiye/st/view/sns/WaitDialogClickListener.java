/*
 * Click listener that starts a new thread running TitlePollingTask, handing it this listener and
 * the dialog.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

final class WaitDialogClickListener implements View.OnClickListener {	

	WaitDialogClickListener(SNSGroupChatingView groupView,
			Dialog dialog) {
		this.groupView = groupView;
		this.dialog = dialog;
		this.i = 0;
	}
	/**
	 * Poll counter read and advanced by TitlePollingTask. It is set to 0 only in the constructor,
	 * so a later click continues from its current value.
	 */
	int i;
	final SNSGroupChatingView groupView;
	private final Dialog dialog;

	@Override
	public final void onClick(View v) {
		new Thread(new TitlePollingTask(this, this.dialog)).start();
	}


}
