/*
 * Click handler that closes the USFinanceDetailActivity it was built with by calling finish, with
 * no transition override.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class FinanceDetailFinishListener implements View.OnClickListener {
	final USFinanceDetailActivity activity;

	FinanceDetailFinishListener(USFinanceDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
