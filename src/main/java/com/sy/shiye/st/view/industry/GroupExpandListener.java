package com.sy.shiye.st.view.industry;

import android.widget.ExpandableListView;

/**
 * Records the opened group, so the floating header knows how many groups are open.
 */
final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final IndustryRightMenuView menuView;

	GroupExpandListener(IndustryRightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onGroupExpand(int i) {
		menuView.the_group_expand_position = i;
		menuView.ids.put(i, i);
		menuView.count_expand = menuView.ids.size();
	}
}
