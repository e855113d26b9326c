package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

/**
 * Each click starts a new thread that polls the web page title.
 */
final class WaitDialogClickListener implements View.OnClickListener {	

	WaitDialogClickListener(SNSGroupChatingView this$0,
			Dialog paramDialog) {
		this.groupId = this$0;
		this.paramDialog = paramDialog;
		this.i = 0;
	}
	/**
	 * Shared with TitlePollingTask and reset only in the constructor.
	 */
	int i;
	final SNSGroupChatingView groupId;
	private final Dialog paramDialog;

	@Override
	public final void onClick(View paramView) {
		new Thread(new TitlePollingTask(this, this.paramDialog)).start();
	}


}
