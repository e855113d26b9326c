/*
 * Closes BigDataPolicyHistoryMoreActivity on click and plays the index_start enter/exit animation
 * pair.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

import com.sy.shiye.st.R;

final class HistoryBackClickListener implements View.OnClickListener {
	
	final BigDataPolicyHistoryMoreActivity activity; 

	HistoryBackClickListener(BigDataPolicyHistoryMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		// Must be called right after finish() so that this pair replaces the default exit
		// transition.
		activity.overridePendingTransition(R.anim.index_start_enter, R.anim.index_start_exit);
	}
}
