/*
 * Implements a() of the SlidingMenu library's interface o.
 */
package com.sy.shiye.st.view.company;

import com.jeremyfeinstein.slidingmenu.lib.o;
import com.sy.shiye.st.util.HttpUtil;

final class SlidingResumeListener implements o {

	SlidingResumeListener(RightMenuView rightMenuView) {
		this.rightMenuView = rightMenuView;
	}

	@Override
	public final void a() {
		// Reloads the adapter data if either HttpUtil.getActivities() or
		// HttpUtil.getPendingTasks() is null or empty. Only when both hold entries is the reload
		// skipped.
		if (HttpUtil.getActivities() == null
				|| HttpUtil.getActivities().size() == 0
				|| HttpUtil.getPendingTasks() == null || HttpUtil.getPendingTasks().size()==0 )
			rightMenuView.initAdapterDataForResume();
	}

	final RightMenuView rightMenuView;
}
