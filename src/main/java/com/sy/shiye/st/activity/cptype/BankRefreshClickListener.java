/*
 * Each click repeats the bank detail request by calling loadData on the held activity.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

final class BankRefreshClickListener implements View.OnClickListener {
	BankRefreshClickListener(BankDetailActivity activity) {
		this.activity = activity;
	}

	final BankDetailActivity activity;

	@Override
	public final void onClick(final View view) {
		activity.loadData();
	}
}
