/*
 * Cancel button listener that closes the share dialog; closing it also fires
 * ShareDismissListener2, which restores the hidden buttons.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.View;

final class ShareCancelClickListener2 implements View.OnClickListener {
	ShareCancelClickListener2(ShareDialog3 shareDialog, Dialog copyDialog) {
		owner = shareDialog;
		dialog = copyDialog;
	}

	public final void onClick(View v) {
		this.dialog.dismiss();
	}

	final ShareDialog3 owner;
	private final Dialog dialog;
}
