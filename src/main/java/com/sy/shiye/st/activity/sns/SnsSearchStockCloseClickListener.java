package com.sy.shiye.st.activity.sns;

import android.view.View;

final class SnsSearchStockCloseClickListener implements View.OnClickListener {
	final SNSSearchStockActivity	activity;

	SnsSearchStockCloseClickListener(
			SNSSearchStockActivity snssearchstockactivity) {
		this.activity = snssearchstockactivity;
	}

	@Override
	public final void onClick(View view) {
		// Finishes without setting a result or overriding the transition.
		this.activity.finish();
	}
}
