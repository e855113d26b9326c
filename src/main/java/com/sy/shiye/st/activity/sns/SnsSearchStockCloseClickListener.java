/*
 * Close handler that only finishes SNSSearchStockActivity. It sets no result and does not touch
 * the keyboard.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class SnsSearchStockCloseClickListener implements View.OnClickListener {
	final SNSSearchStockActivity	activity;

	SnsSearchStockCloseClickListener(
			SNSSearchStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
