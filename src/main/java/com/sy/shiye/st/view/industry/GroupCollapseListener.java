/*
 * Keeps the menu view's record of open groups in step when a group closes, and scrolls the list to
 * that group's header.
 */
package com.sy.shiye.st.view.industry;

import android.widget.ExpandableListView;

/**
 * Forgets the closed group and scrolls to its header.
 */
final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final IndustryRightMenuView menuView;

	GroupCollapseListener(IndustryRightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onGroupCollapse(int groupPosition) {
		// This drops the key that GroupExpandListener put for this group, so the size read next
		// counts only the groups still open.
		menuView.ids.remove(Integer.valueOf(groupPosition));
		menuView.expandableList.setSelectedGroup(groupPosition);
		menuView.count_expand = menuView.ids.size();
	}
}
