/*
 * Click hook for the company view's retry button. It reloads with (false, true), while
 * pull-to-refresh passes (true, false).
 */
package com.sy.shiye.st.view.industry;

import android.view.View;

final class IndustryCompanyRetryListener implements View.OnClickListener {
	final IndustryCompanyView owner;

	IndustryCompanyRetryListener(IndustryCompanyView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.getIndustryCpData(false,true);
	}
}
