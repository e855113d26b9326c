/*
 * Confirm button of a dialog: passes the talkId to handleDialogConfirm, then dismisses the dialog,
 * so the dialog stays open if the confirm handler throws.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

final class DialogActionClickListener implements View.OnClickListener {

	final SNSNewViewView view;

	private final String talkId;

	private final String position;

	private final Dialog dialog;

	DialogActionClickListener(final SNSNewViewView view, final String talkId, final String position, final Dialog dialog) {

		this.view = view;
		this.talkId = talkId;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {

		view.handleDialogConfirm(talkId);
		dialog.dismiss();
	}
}
