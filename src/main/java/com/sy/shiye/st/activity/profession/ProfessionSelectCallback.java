/*
 * Bridges the adapter's right-item click to ProfessionDataActivity, opening its confirm dialog
 * with the clicked item's string.
 */
package com.sy.shiye.st.activity.profession;

import com.sy.shiye.st.adapter.OnRightItemClickListener;

final class ProfessionSelectCallback implements
		OnRightItemClickListener {
	final ProfessionDataActivity activity;

	ProfessionSelectCallback(ProfessionDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(String item) {
		ProfessionDataActivity.showConfirmDialog(activity, item);
	}
}
