/*
 * On any click, reloads the positions view's data with loadData(false, true), while the swipe
 * listener passes (true, false).
 */
package com.sy.shiye.st.view.nonmoney;

import android.view.View;

final class PositionsClickListener implements View.OnClickListener {
	final NonMoneyPositionsView positionsView;

	PositionsClickListener(NonMoneyPositionsView view) {
		positionsView = view;
	}

	@Override
	public final void onClick(View v) {
		positionsView.loadData(false, true);
	}
}
