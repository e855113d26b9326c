/*
 * On click of the attached view, reloads the finance view through loadData(false, true).
 */
package com.sy.shiye.st.view.industry;

import android.view.View;

final class FinancenRetryClickListener implements View.OnClickListener {
	FinancenRetryClickListener(IndustryFinancenView view) {
		this.financenView = view;
	}

	final IndustryFinancenView financenView;

	@Override
	public final void onClick(View view) {
		this.financenView.loadData(false, true);
	}
}
