/*
 * Click handler that finishes the AshareIndexDataActivity it was built with, then sets the fade-in
 * and fade-out transition for that exit.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

import com.sy.shiye.st.R;

final class FinishActivityListener implements View.OnClickListener {
	final AshareIndexDataActivity activity;

	FinishActivityListener(final AshareIndexDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.st_push_fade_in,
				R.anim.st_push_fade_out);
	}
}
