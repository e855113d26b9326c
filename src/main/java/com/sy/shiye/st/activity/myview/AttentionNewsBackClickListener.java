/*
 * Back-button handler for AttentionNewsActivity that only finishes it, with no transition override
 * and no fast-click check.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

final class AttentionNewsBackClickListener implements View.OnClickListener {

	final AttentionNewsActivity activity;

	AttentionNewsBackClickListener(AttentionNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
