/*
 * A tap on the loading header's refresh button reruns the fund overview request as a normal load,
 * with the progress dialog shown.
 */
package com.sy.shiye.st.view.money;

import android.view.View;

final class MoneyGeneralClickListener implements View.OnClickListener {

	MoneyGeneralView generalView;

	MoneyGeneralClickListener(MoneyGeneralView view) {
		generalView = view;
	}

	@Override
	public final void onClick(View v) {
		generalView.loadData(false, true);
	}
}
