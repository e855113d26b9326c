/*
 * Retry-button handler for the Income view; each click calls loadData(false, true) to request the
 * data again with progress shown.
 */
package com.sy.shiye.st.view.nonmoney;

import android.view.View;

/**
 * 非货币基金图表按钮监听器
 */
final class IncomeViewClickListener implements View.OnClickListener {

	private final NonMoneyIncomeView owner;

	IncomeViewClickListener(final NonMoneyIncomeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		owner.loadData(false, true);
	}
}
