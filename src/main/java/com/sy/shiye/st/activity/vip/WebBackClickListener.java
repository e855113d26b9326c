/*
 * Closes the web payment page from its back button, using the VIP screen's animation and setting
 * no result.
 */
package com.sy.shiye.st.activity.vip;

import android.view.View;

import com.sy.shiye.st.R;

final class WebBackClickListener implements View.OnClickListener {
	final VipPayWebViewActivity activity;

	WebBackClickListener(VipPayWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_open_enter_anim, R.anim.activity_open_exit_anim);
	}
}
