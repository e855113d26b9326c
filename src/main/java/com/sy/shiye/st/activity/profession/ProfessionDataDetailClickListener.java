/*
 * Handles taps from the detail screen's action panel: action 0 slides the detail out, action 1
 * switches the list into an edit state, and every action, including unknown ones, then hides the
 * panel.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;

import com.sy.shiye.st.R;

import java.util.HashMap;

final class ProfessionDataDetailClickListener implements View.OnClickListener {
	private final int action;
	final ProfessionDataDetailActivity activity;

	ProfessionDataDetailClickListener(ProfessionDataDetailActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
		default:
			break;
		case 0:
			activity.slideOutDetail();
			break;
		case 1:
			// Edit mode needs rows: with no data nothing changes except hiding the panel;
			// otherwise each row gets visible="1" and cached views are cleared so they redraw.
			if (activity.adapterData != null && activity.adapterData.size() != 0) {
				activity.bottomBar.setVisibility(View.VISIBLE);
				activity.hintText.setVisibility(View.INVISIBLE);
				for (int i = 0; i < activity.adapterData.size(); i++)
					((HashMap) activity.adapterData.get(i)).put("visible", "1");

				activity.listAdapter.notifyDataSetChangedAndClearCachedViews();
				activity.listView.setSelection(0);
				activity.listView.scrollTo(0, 0);
				activity.addButton.setImageResource(R.drawable.ic_swiftlink_trash);
			}
			break;
		}
		activity.actionPanel.setVisibility(View.GONE);
	}
}
