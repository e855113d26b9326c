/*
 * Closes the dialog it was built with and does nothing else, acting as a plain cancel button.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

	final SNSNewViewView view;

	private final Dialog dialog;

	DismissDialogListener(final SNSNewViewView view, final Dialog dialog) {

		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {

		dialog.dismiss();
	}
}
