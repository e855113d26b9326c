/*
 * Reloads VIP data from the error screen, passing true so the phone-number check runs again.
 */
package com.sy.shiye.st.activity.vip;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final VipPayActivity activity;

	RetryClickListener(VipPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.loadVipData(true);
	}
}
