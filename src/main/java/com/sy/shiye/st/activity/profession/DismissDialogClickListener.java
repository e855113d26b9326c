/*
 * Dismisses the dialog given at construction whenever the view it is set on is clicked.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	final ProfessionDataDetailActivity activity;
	private final Dialog dialog;
	DismissDialogClickListener(final ProfessionDataDetailActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		dialog.dismiss();
	}
}
