package com.sy.shiye.st.view.ipo;

import android.widget.ExpandableListView;

/**
 * Records the opened group, so the floating header knows how many groups are open.
 */
final class IPOGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final IPORightMenuView menuView;

	IPOGroupExpandListener(IPORightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onGroupExpand(int i) {
		menuView.the_group_expand_position = i;
		menuView.ids.put(i, i);
		menuView.count_expand = menuView.ids.size();
	}
}
