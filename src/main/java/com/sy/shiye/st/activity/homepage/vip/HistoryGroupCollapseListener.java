/*
 * Keeps the activity's expanded-group record in step when a group collapses, dropping its position
 * from ids and recounting.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.widget.ExpandableListView;

final class HistoryGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	private final VipPolicyDetailHistoryActivity activity;

	HistoryGroupCollapseListener(VipPolicyDetailHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGroupCollapse(int groupPosition) {
		activity.ids.remove(Integer.valueOf(groupPosition));
		// Taken from the size rather than decremented, so the count cannot drift from ids.
		activity.count_expand = activity.ids.size();
	}
}
