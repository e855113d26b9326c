/*
 * Click handler that closes the dialog it was built with; the tap does nothing else.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that dismisses a dialog.
 */
final class DismissClickListener2 implements View.OnClickListener {
	private final RevokeOrderView view;
	private final Dialog dialog;

	DismissClickListener2(RevokeOrderView view, Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
