/*
 * Closes the given activity when the view it is set on is clicked.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

/** 返回 */
final class BackClickListener implements View.OnClickListener {
	final AttentionUSNewsActivity activity;

	BackClickListener(AttentionUSNewsActivity parent) {
		activity = parent;

	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
