/*
 * Closes the full-screen K-line activity when the attached view is clicked.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final KLineFullScreenActivity activity;
	
	CloseClickListener(KLineFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
