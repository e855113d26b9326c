package com.sy.shiye.st.view.myattentionview;

import android.widget.ExpandableListView;

/**
 * OnGroupCollapseListener - expandableList.
 * Removes group from the active expand set; selects the collapsed group.
 */
final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

	final MyViewMenuView menuView;

	GroupCollapseListener(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onGroupCollapse(int groupPosition) {
		// Mirrors GroupExpandListener; the_group_expand_position is left unchanged.
		menuView.ids.remove(groupPosition);
		menuView.expandableList.setSelectedGroup(groupPosition);
		// Recounted after the removal so count_expand matches ids.
		menuView.count_expand = menuView.ids.size();
	}
}
