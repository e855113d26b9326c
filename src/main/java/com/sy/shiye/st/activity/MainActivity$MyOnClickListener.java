package com.sy.shiye.st.activity;

import android.view.View;

/**
 * 底部的点击事件
 */
public class MainActivity$MyOnClickListener implements View.OnClickListener {

	final MainActivity activity;
	private int pageIndex = 0;
	
	public MainActivity$MyOnClickListener(MainActivity activity, int i) {
		this.activity = activity;
		pageIndex = i;
	}

	@Override
	public void onClick(View v) {
		// Passing false jumps straight to the page with no scroll. Tapping the current tab fires
		// no page change.
		activity.viewPager.setCurrentItem(pageIndex, false);// 点击切心图标跳转到指定的图标之上
	}

}
