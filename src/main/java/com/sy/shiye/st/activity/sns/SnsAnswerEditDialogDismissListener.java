/*
 * Click handler that dismisses the Dialog passed to its constructor, so a dialog's button can
 * close that same dialog.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.View;

final class SnsAnswerEditDialogDismissListener implements View.OnClickListener {
	final SnsAnswerEditActivity	activity;
	private final Dialog						dialog;

	SnsAnswerEditDialogDismissListener(
			SnsAnswerEditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
