package com.sy.shiye.st.activity.industry;

import android.view.View;

/**
 * Switches to this tab's page without scroll animation; tabIndex is the page index, 0 to 4.
 */
public class IMainActivity$MyOnClickListener implements View.OnClickListener {
	private int tabIndex = 0;
	final IMainActivity activity;

	public IMainActivity$MyOnClickListener(IMainActivity activity, int tabIndex)
	{
		super();
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View view) {
		activity.viewPager.setCurrentItem(this.tabIndex, false);
	}
}
