/*
 * When a() runs while the secondary menu is showing, and either HttpUtil's activity list or its
 * pending-task list is null or empty, the menu's adapter data is reloaded through
 * initAdapterDataForResume.
 */
package com.sy.shiye.st.view.myattentionview;

import com.jeremyfeinstein.slidingmenu.lib.o;
import com.sy.shiye.st.util.HttpUtil;

final class SlidingMenuOpenListener implements o {
	final MyViewMenuView menuView;

	SlidingMenuOpenListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void a() {
		if (menuView.slidingMenu.isSecondaryMenuShowing()
				&& (HttpUtil.getActivities() == null
						|| HttpUtil.getActivities().size() == 0
						|| HttpUtil.getPendingTasks() == null || HttpUtil
						.getPendingTasks().size() == 0))
			menuView.initAdapterDataForResume();
	}
}
