/*
 * Closes the industry index screen on tap, with tran_none for the screen coming back and tran_down
 * for this one leaving.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

import com.sy.shiye.st.R;

final class ReplayIdIndexBackListener implements View.OnClickListener {

	final ReplayIdIndexActivity activity;

	ReplayIdIndexBackListener(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.tran_none, R.anim.tran_down);
	}
}
