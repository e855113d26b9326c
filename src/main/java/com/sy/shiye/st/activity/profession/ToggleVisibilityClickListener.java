/*
 * When bottomBar is showing, sets every row's "visible" flag to "0", redraws the list, returns to
 * the top, resets the add button image, and hides bottomBar and hintText. Otherwise it only flips
 * actionPanel between shown and gone.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;
import com.sy.shiye.st.R;

import java.util.HashMap;

final class ToggleVisibilityClickListener implements View.OnClickListener {
	final ProfessionDataDetailActivity activity;
	ToggleVisibilityClickListener(final ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		if (activity.bottomBar.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < activity.adapterData.size(); i++) {
				((HashMap) activity.adapterData.get(i)).put("visible", "0");
			}
			activity.listAdapter.notifyDataSetChangedAndClearCachedViews();
			// setSelection moves to the first row and scrollTo clears any pixel offset of the list
			// view itself.
			activity.listView.setSelection(0);
			activity.listView.scrollTo(0, 0);
			activity.addButton.setImageResource(R.drawable.pfs_dd_btn_bg01);
			activity.bottomBar.setVisibility(View.GONE);
			activity.hintText.setVisibility(View.GONE);
		} else {
			if (activity.actionPanel.getVisibility() == View.GONE) {
				activity.actionPanel.setVisibility(View.VISIBLE);
			} else {
				activity.actionPanel.setVisibility(View.GONE);
			}
		}
	}
}
