/*
 * On any click, reloads the manager view's data with loadData(false, true); the swipe listener
 * passes (true, false) instead.
 */
package com.sy.shiye.st.view.nonmoney;

import android.view.View;

final class ManagerClickListener implements View.OnClickListener {
	final NonMoneyManagerView managerView;

	ManagerClickListener(NonMoneyManagerView view) {
		managerView = view;
	}

	@Override
	public final void onClick(View v) {
		managerView.loadData(false, true);
	}
}
