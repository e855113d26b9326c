/*
 * Cancel button handler for a MyOptionalView dialog: it only dismisses the dialog and leaves the
 * view's code and orgId untouched.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.app.Dialog;
import android.view.View;

final class OptionalCancelListener implements View.OnClickListener {
	OptionalCancelListener(MyOptionalView myOptionalView, Dialog dialog) {
		this.owner = myOptionalView;
		this.dialog = dialog;
	}

	final MyOptionalView owner;
	private final Dialog dialog;

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
