/*
 * Closes only the create-group dialog; the group dialog, dismissed when this one opened, stays
 * closed.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
	final GroupSelectDialog owner;
	private final Dialog createDialog;

	DismissClickListener2(GroupSelectDialog owner, Dialog createDialog) {
		this.owner = owner;
		this.createDialog = createDialog;
	}

	public final void onClick(View view) {
		this.createDialog.dismiss();
	}
}
