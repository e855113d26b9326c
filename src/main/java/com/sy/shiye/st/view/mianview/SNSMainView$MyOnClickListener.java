package com.sy.shiye.st.view.mianview;

import android.view.View;

public class SNSMainView$MyOnClickListener implements View.OnClickListener {
	
	final SNSMainView outerView;
	private int tabIndex;
	
	public SNSMainView$MyOnClickListener(SNSMainView mainView, int tabIndex) {
		outerView = mainView;
		this.tabIndex = 0;
		this.tabIndex = tabIndex;
	}
	
	@Override
	public void onClick(View v) {
		// Passing false turns off smooth scrolling, so the pager jumps straight to the tab's page.
		outerView.viewPager.setCurrentItem(tabIndex, false);
	}

}
