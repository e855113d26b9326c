/*
 * Moves the pager to this listener's tab index when the tab is tapped, jumping there without the
 * smooth-scroll animation.
 */
package com.sy.shiye.st.view.mianview;

import android.view.View;

final class OptionalTabClickListener implements View.OnClickListener {

	OptionalView optionalView;
	private int tabIndex = 0;

	public OptionalTabClickListener(OptionalView view, int index) {
		optionalView = view;
		this.tabIndex = index;
	}

	@Override
	public final void onClick(View v) {
		// Tapping the tab that is already shown leaves the pager alone.
		if (tabIndex != optionalView.currentTab) {
			optionalView.viewPager.setCurrentItem(this.tabIndex, false);
		}
	}

}
