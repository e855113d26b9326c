package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * 顶部切换按钮点击事件。
*/
public class ReleaseAllMessagesActivity$MyOnClickListener implements View.OnClickListener {

	final ReleaseAllMessagesActivity activity;
	private int index = 0;

	public ReleaseAllMessagesActivity$MyOnClickListener(final ReleaseAllMessagesActivity activity ,int i) {
		this.activity = activity;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		// Selecting the page triggers the page change listener, which restyles the tabs and loads
		// the page if needed.
		activity.viewPager.setCurrentItem(index);
	}

}
