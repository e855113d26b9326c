/*
 * Closes the friend search screen with a custom exit animation.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {

	final SNSSearchFriendActivity activity;

	SearchBackClickListener(SNSSearchFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// Called after finish so it applies to this exit.
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}
