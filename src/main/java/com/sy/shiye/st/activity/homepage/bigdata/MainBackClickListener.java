/*
 * Closes BigDataMainActivity on click with the index_start enter/exit animation pair.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

import com.sy.shiye.st.R;

final class MainBackClickListener implements View.OnClickListener {
	
	final BigDataMainActivity activity;

	MainBackClickListener(BigDataMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		// Called after finish() so the custom transition is used instead of the default one.
		activity.overridePendingTransition(R.anim.index_start_enter, R.anim.index_start_exit);
	}
}
