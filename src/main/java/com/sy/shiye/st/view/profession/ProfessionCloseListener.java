package com.sy.shiye.st.view.profession;

import com.jeremyfeinstein.slidingmenu.lib.l;

/**
 * When the menu closes, the first two groups are collapsed and the third is left open.
 */
final class ProfessionCloseListener implements l {
	final ProfessionRightMenuView menuView;

	ProfessionCloseListener(ProfessionRightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void a() {
		menuView.closeExpand();
	}
}
