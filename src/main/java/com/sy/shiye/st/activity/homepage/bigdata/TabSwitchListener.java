/*
 * Switches BigDataCreateOwnPolicyActivity's ViewPager to page index 1 when clicked.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

final class TabSwitchListener implements View.OnClickListener {
	
	final BigDataCreateOwnPolicyActivity activity;

	TabSwitchListener(BigDataCreateOwnPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Passing false jumps straight to the page without smooth scrolling.
		activity.viewPager.setCurrentItem(1, false);
	}
}
