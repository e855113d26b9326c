/*
 * Click listener that dismisses the dialog passed in at construction, held in the field ss, on any
 * click.
 */
package com.sy.shiye.st.view.sns;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final SNSGroupChatingView groupView;
	private final Dialog ss;

	DialogDismissListener(SNSGroupChatingView groupView, Dialog dialog) {
		this.groupView = groupView;
		ss = dialog;
	}

	@Override
	public final void onClick(View view) {
		ss.dismiss();
	}
}
