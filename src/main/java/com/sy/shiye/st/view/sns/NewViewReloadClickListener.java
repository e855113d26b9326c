/*
 * Reloads from page 1 without the refresh flag, so NewViewDataCallback replaces the list through
 * setItems.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class NewViewReloadClickListener implements View.OnClickListener {

	final SNSNewViewView view;

	NewViewReloadClickListener(final SNSNewViewView view) {

		this.view = view;
	}

	@Override
	public void onClick(final View v) {

		view.pageNum = 1;
		view.loadItems(false, true);
	}
}
