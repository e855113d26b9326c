package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class SearchClickListener implements View.OnClickListener {

	final SNSMainActivity2 activity;

	SearchClickListener(SNSMainActivity2 activity) {
		this.activity = activity;
	}

	// Opens the friend search screen
	@Override
	public void onClick(View v) {
		ActivityNav.startActivity(activity, new Intent(activity, SNSSearchFriendActivity.class), false);
	}
}
