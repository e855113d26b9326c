/*
 * Handles the VIP screen's back button: it returns result 224 only when resultChanged is set, then
 * closes the activity with a custom transition animation.
 */
package com.sy.shiye.st.activity.vip;

import android.view.View;

import com.sy.shiye.st.R;

final class BackClickListener implements View.OnClickListener {
	final VipPayActivity activity;

	BackClickListener(VipPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		if (activity.resultChanged) {
			activity.setResult(224);
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_open_enter_anim, R.anim.activity_open_exit_anim);
	}
}
