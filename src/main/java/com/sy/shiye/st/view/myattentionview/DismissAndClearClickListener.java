/*
 * Handles a click inside a dialog by running the idea view's static postIdeaTopic on the stored
 * view, then closing the dialog passed in at construction.
 */
package com.sy.shiye.st.view.myattentionview;

import android.app.Dialog;
import android.view.View;

final class DismissAndClearClickListener implements View.OnClickListener {
	final AttentionIdeaView view;
	private final Dialog dialog;

	DismissAndClearClickListener(final AttentionIdeaView view,
			final Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// The idea is removed before the dialog is dismissed.
		AttentionIdeaView.postIdeaTopic(view);
		dialog.dismiss();
	}
}
