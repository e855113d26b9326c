package com.sy.shiye.st.view.myattentionview;

import android.view.View;

/**
 * OnClickListener - closes the flotage bar.
 * Hides the flotage bar, collapses the expanded group, and selects the group.
 */
final class FlotageCloseListener implements View.OnClickListener {

	final MyViewMenuView menuView;

	FlotageCloseListener(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	/**
	 * Collapsing fires GroupCollapseListener, which updates ids and count_expand.
	 */
	@Override
	public final void onClick(View v) {
		// Hide the flotage bar
		menuView.view_flotage.setVisibility(View.GONE);

		// Collapse the group at the remembered position
		menuView.expandableList.collapseGroup(menuView.the_group_expand_position);

		// Select the group
		menuView.expandableList.setSelectedGroup(menuView.the_group_expand_position);
	}
}
