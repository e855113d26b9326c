/*
 * Click handler that closes the given ADDetailActivity and then swaps in a custom pair of
 * transition animations for leaving.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * 返回按钮点击
 * 
 */
final class BackClickListener implements View.OnClickListener {
	final ADDetailActivity activity;

	BackClickListener(ADDetailActivity adDetailActivity) {
		activity = adDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		// Called right after finish() so the override applies to this closing transition.
		activity.overridePendingTransition(2130968585, 2130968581);
	}

}
