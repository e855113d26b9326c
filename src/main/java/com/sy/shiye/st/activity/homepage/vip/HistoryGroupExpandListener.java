/*
 * Records each expanded group in the activity's ids under its position, then refreshes the
 * expanded count and the last-expanded position.
 */
package com.sy.shiye.st.activity.homepage.vip;

import android.widget.ExpandableListView;

final class HistoryGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	private final VipPolicyDetailHistoryActivity activity;

	HistoryGroupExpandListener(VipPolicyDetailHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGroupExpand(int groupPosition) {
		activity.the_group_expand_position = groupPosition;
		// Keyed by position, so expanding the same group again does not add a second entry.
		activity.ids.put(groupPosition, groupPosition);
		activity.count_expand = activity.ids.size();
	}
}
