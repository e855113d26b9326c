/*
 * Click handler that retries the finance detail request by calling the activity's loadData again.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class FinanceRetryClickListener implements View.OnClickListener {
	final USFinanceDetailActivity activity;

	FinanceRetryClickListener(USFinanceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}
}
