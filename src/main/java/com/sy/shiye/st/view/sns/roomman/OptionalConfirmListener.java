/*
 * Confirm button handler for a MyOptionalView dialog that toggles the selected stock. A non-empty
 * orgId other than "--" leads to deleteCode, otherwise addCode runs. The dialog is dismissed in
 * both cases.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.app.Dialog;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class OptionalConfirmListener implements View.OnClickListener {
	OptionalConfirmListener(MyOptionalView myOptionalView, Dialog dialog) {
		this.owner = myOptionalView;
		this.dialog = dialog;
	}

	final MyOptionalView owner;
	private final Dialog dialog;

	@Override
	public final void onClick(View v) {
		if ((!CommonUtils.isEmpty(this.owner.orgId)) && (!"--".equals(this.owner.orgId))) {
			this.owner.deleteCode();
		} else {
			this.owner.addCode();
		}
		this.dialog.dismiss();
	}
}
