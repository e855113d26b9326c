package com.sy.shiye.st.view.industry;

import com.jeremyfeinstein.slidingmenu.lib.l;

/**
 * When the menu closes, the first two groups are collapsed and the third is left open.
 */
final class MenuCloseListener implements l {
	final IndustryRightMenuView menuView;

	MenuCloseListener(IndustryRightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void a() {
		if (menuView.expandAdapter != null && menuView.expandAdapter.getGroupCount() > 0) {
			menuView.expandableList.collapseGroup(0);
			menuView.expandableList.collapseGroup(1);
			menuView.expandableList.expandGroup(2);
		}
	}
}
