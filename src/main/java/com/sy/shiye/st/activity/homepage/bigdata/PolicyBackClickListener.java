/*
 * Handles the policy-fitting screen's back button, choosing between paging back, confirming and
 * closing from the activity's shared state.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

/**
 * 点击拟合策略页面返回按钮时间监听
 *
 */
final class PolicyBackClickListener implements View.OnClickListener {
	final BigDataCreateOwnPolicyActivity activity;

	/***
	 * 点击拟合策略页面返回按钮时间监听
	 * 
	 * @param activity
	 *            当前Activity
	 */
	PolicyBackClickListener(BigDataCreateOwnPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.currentPage == 1) {
			activity.viewPager.setCurrentItem(0, false);
		} else {
			// A non-empty gridList means conditions were added, so leaving goes through the
			// confirm dialog instead of finishing at once.
			if (activity.gridList.size() > 0) {
				activity.showConfirmDialog();
			} else {
				if (activity.needRefresh)
					activity.setResult(224);
				activity.finish();
			}
		}

	}
}
