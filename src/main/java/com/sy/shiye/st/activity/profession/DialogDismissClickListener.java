/*
 * Click handler that closes the dialog it was built with. It keeps a ProfessionDataActivity
 * reference, but a click only calls dismiss on the dialog.
 */
package com.sy.shiye.st.activity.profession;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements
		android.view.View.OnClickListener {
	final ProfessionDataActivity activity;
	private final Dialog dialog;

	DialogDismissClickListener(ProfessionDataActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
