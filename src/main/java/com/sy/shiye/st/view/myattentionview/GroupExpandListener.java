package com.sy.shiye.st.view.myattentionview;

import android.widget.ExpandableListView;

/**
 * OnGroupExpandListener - expandableList.
 * Records the expanded group and the number of expanded groups.
 */
final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final MyViewMenuView menuView;

	GroupExpandListener(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onGroupExpand(int groupPosition) {
		menuView.the_group_expand_position = groupPosition;
		// Keyed by position, so expanding the same group twice counts it once; count_expand is the
		// number of distinct expanded groups.
		menuView.ids.put(groupPosition, groupPosition);
		menuView.count_expand = menuView.ids.size();
	}
}
