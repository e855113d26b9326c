package com.sy.shiye.st.view.industry;

import android.view.View;

/**
 * A tap on the floating header closes the group it names.
 */
final class FlotageClickListener implements View.OnClickListener {
	final IndustryRightMenuView menuView;

	FlotageClickListener(IndustryRightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(View view) {
		menuView.view_flotage.setVisibility(View.GONE);
		menuView.expandableList.collapseGroup(menuView.the_group_expand_position);
		menuView.expandableList.setSelectedGroup(menuView.the_group_expand_position);
	}
}
