/*
 * Click handler that sends the activity's view pager to the page index fixed at construction, so
 * each tab layout selects its own page.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

public class ChianEconomyMainActivity$MyOnClickListener implements View.OnClickListener {
	public ChianEconomyMainActivity$MyOnClickListener(ChianEconomyMainActivity activity, int index)
	{
		this.activity = activity;
		this.index = 0;
		this.index = index;
	}

	@Override
	public void onClick(View view)
	{
		activity.viewPager.setCurrentItem(this.index);
	}

	final ChianEconomyMainActivity activity;
	private int index;
}
