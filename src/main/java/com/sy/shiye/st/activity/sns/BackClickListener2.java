package com.sy.shiye.st.activity.sns;

import android.view.View;

import com.sy.shiye.st.R;

final class BackClickListener2 implements View.OnClickListener {

	final SNSMainActivity2 activity;

	BackClickListener2(SNSMainActivity2 activity) {
		this.activity = activity;
	}

	// Leaves the same way as the back key
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.fade, R.anim.hold);
	}
}
