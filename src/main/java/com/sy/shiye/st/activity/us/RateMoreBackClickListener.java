/*
 * Back button handler that closes the rating list screen and plays the push-left slide animation
 * as it leaves.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.R;

final class RateMoreBackClickListener implements View.OnClickListener {
	final USRateMoreActivity activity;

	RateMoreBackClickListener(USRateMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
