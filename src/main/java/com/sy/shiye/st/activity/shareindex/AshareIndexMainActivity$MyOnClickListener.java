/*
 * Tab click listener that jumps the pager straight to the page index fixed at construction, with
 * no scroll animation.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

public class AshareIndexMainActivity$MyOnClickListener implements android.view.View.OnClickListener {

	final AshareIndexMainActivity activity;
	private int	index;

	public AshareIndexMainActivity$MyOnClickListener(AshareIndexMainActivity ashareindexmainactivity, int i) {
		activity = ashareindexmainactivity;
		index = 0;
		index = i;
	}

	@Override
	public void onClick(View view) {
		activity.viewPager.setCurrentItem(index, false);
	}
}
