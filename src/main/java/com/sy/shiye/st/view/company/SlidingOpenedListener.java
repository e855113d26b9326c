/*
 * Implements a() of the SlidingMenu library's interface l by posting a CloseExpandRunnable on
 * RightMenuView's handler, to run 100 ms later.
 */
package com.sy.shiye.st.view.company;

import com.jeremyfeinstein.slidingmenu.lib.l;

final class SlidingOpenedListener implements l {

	SlidingOpenedListener(RightMenuView rightMenuView) {
		this.rightMenuView = rightMenuView;
	}

	@Override
	public final void a() {
		rightMenuView.handler.postDelayed(new CloseExpandRunnable(this), 100L);
	}

	final RightMenuView rightMenuView;
}
