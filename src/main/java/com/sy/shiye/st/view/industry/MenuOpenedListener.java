package com.sy.shiye.st.view.industry;

import com.jeremyfeinstein.slidingmenu.lib.o;
import com.sy.shiye.st.util.HttpUtil;

/**
 * When the menu opens without cached stocks or industries, its lists are loaded again.
 */
final class MenuOpenedListener implements o {
	final IndustryRightMenuView menuView;

	MenuOpenedListener(IndustryRightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void a() {
		if (HttpUtil.getActivities() == null || HttpUtil.getActivities().size() == 0
				|| HttpUtil.getPendingTasks() == null || HttpUtil.getPendingTasks().size() == 0)
			menuView.initAdapterDataForResume();
	}
}
