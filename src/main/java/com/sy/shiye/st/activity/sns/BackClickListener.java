/*
 * Closes the group chat with result code 216 and a slide-out animation when the back control is
 * tapped.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

import com.sy.shiye.st.R;

final class BackClickListener implements View.OnClickListener {

	final SNSGroupChatingActivity activity;

	BackClickListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Leaves like the back key, with result 216
	@Override
	public void onClick(View v) {
		activity.setResult(216);
		activity.finish();
		// Called after finish so the animation applies to this exit.
		activity.overridePendingTransition(R.anim.left_to_current, R.anim.current_to_right);
	}
}
