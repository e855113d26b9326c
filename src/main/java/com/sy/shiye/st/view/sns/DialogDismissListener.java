package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses only the dialog given at construction; the clicked view is ignored.
 */
final class DialogDismissListener implements View.OnClickListener {
	final SNSGroupChatingView groupId;
	private final Dialog ss;

	DialogDismissListener(SNSGroupChatingView this$0, Dialog dialog) {
		this.groupId = this$0;
		ss = dialog;
	}

	@Override
	public final void onClick(View paramAnonymousView) {
		ss.dismiss();
	}
}
