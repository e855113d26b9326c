/*
 * Sets the "isCheck" flag of every row map in adapterData to "1" or "0" to follow the select-all
 * box, then redraws the list with cached views cleared. A null or empty adapterData leaves
 * everything untouched and skips the redraw.
 */
package com.sy.shiye.st.activity.profession;

import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.List;

final class CheckAllListener implements CompoundButton.OnCheckedChangeListener {
	final ProfessionDataDetailActivity activity;
	CheckAllListener(final ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		if (activity.adapterData != null && activity.adapterData.size() != 0) {
			if (isChecked) {
				for (final HashMap map : (List<HashMap>) activity.adapterData) {
					map.put("isCheck", "1");
				}
			} else {
				for (final HashMap map : (List<HashMap>) activity.adapterData) {
					map.put("isCheck", "0");
				}
			}
			activity.listAdapter.notifyDataSetChangedAndClearCachedViews();
		}
	}
}
