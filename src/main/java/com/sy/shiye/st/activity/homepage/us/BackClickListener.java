/*
 * Closes the US stock screen when its back button is tapped, with the same fade/hold transition
 * that the hardware back key uses in USStockActivity.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.view.View;

import com.sy.shiye.st.R;

final class BackClickListener implements View.OnClickListener {
final USStockActivity activity;

	BackClickListener(final USStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
