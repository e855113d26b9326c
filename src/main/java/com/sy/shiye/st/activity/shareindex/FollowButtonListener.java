/*
 * Starts the follow request for the selected industry on tap by calling the screen's
 * followIndustry.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

final class FollowButtonListener implements View.OnClickListener {

	final ReplayIdIndexActivity activity;

	FollowButtonListener(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.followIndustry();
	}
}
