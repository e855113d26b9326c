/*
 * Click handler for a tab button; it switches the activity's pager to the page index given at
 * construction.
 */
package com.sy.shiye.st.activity;

import android.view.View;

/**
 * 左右两个按钮的点击监听
 */
public class BigDataOwnActivity$MyOnClickListener implements View.OnClickListener {
	final BigDataOwnActivity activity;
	private int index = 0;

	public BigDataOwnActivity$MyOnClickListener(BigDataOwnActivity activity, int i) {
		this.activity = activity;
		index = i;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(index);
	}
};
