/*
 * Closes the BankDetailActivity it was built with whenever the bound view is clicked.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

final class BankFinishClickListener implements View.OnClickListener {
	BankFinishClickListener(BankDetailActivity activity) {
		this.activity = activity;
	}

	final BankDetailActivity activity;

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}
}
