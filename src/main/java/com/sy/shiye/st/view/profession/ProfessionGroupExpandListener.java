package com.sy.shiye.st.view.profession;

import android.widget.ExpandableListView;

/**
 * Records the opened group, so the floating header knows how many groups are open.
 */
final class ProfessionGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final ProfessionRightMenuView menuView;

	ProfessionGroupExpandListener(ProfessionRightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onGroupExpand(int i) {
		menuView.the_group_expand_position = i;
		menuView.ids.put(i, i);
		menuView.count_expand = menuView.ids.size();
	}
}
