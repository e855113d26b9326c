package com.sy.shiye.st.activity.money;

import android.view.View;

/**
 * Switches to the tab's page without animation. The page-change listener then swaps icons and
 * loads data.
 */
public class MoneyCurrencyActivity$MyOnClickListener implements View.OnClickListener {

	public MoneyCurrencyActivity$MyOnClickListener(MoneyCurrencyActivity activity, int index) {
		this.activity = activity;
		position = 0;
		position = index;
	}

	@Override
	public void onClick(View view) {
		activity.viewPager.setCurrentItem(position, false);
	}

	final MoneyCurrencyActivity activity;
	private int position;
}
