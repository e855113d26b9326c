/*
 * Closes the shot preview dialog when its cancel control is tapped, sending nothing.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.view.View;

final class ShotCutCancelListener implements View.OnClickListener {

	final SNSGroupChatingActivity activity;
	private final Dialog dialog;

	ShotCutCancelListener(SNSGroupChatingActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
