/*
 * Confirm-button handler that deletes the file identified by the value it was built with, through
 * the static ProfessionDataActivity.deleteFile, and then closes the dialog.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.view.View;

final class ProfessionOptionClickListener implements
		android.view.View.OnClickListener {
	final ProfessionDataActivity activity;
	private final Dialog dialog;
	private final String value;

	ProfessionOptionClickListener(ProfessionDataActivity activity,
			String value, Dialog dialog) {
		this.activity = activity;
		this.value = value;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		// Deletion is started first and the dialog closes on the same click.
		ProfessionDataActivity.deleteFile(activity, value);
		dialog.dismiss();
	}
}
