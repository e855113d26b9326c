/*
 * Dismisses the dialog handed to its constructor whenever the view it is set on is clicked; it
 * holds the group chat view as its owner.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener2 implements View.OnClickListener {
	final SNSOfficeGroupChatingView owner;
	private final Dialog dialog;

	DialogDismissListener2(SNSOfficeGroupChatingView owner, Dialog dialog) {
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
