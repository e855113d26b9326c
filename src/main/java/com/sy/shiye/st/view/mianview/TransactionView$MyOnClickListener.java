package com.sy.shiye.st.view.mianview;

import android.view.View;

public class TransactionView$MyOnClickListener implements View.OnClickListener {
	
	final TransactionView outerView;
	private int tabIndex;
	
	public TransactionView$MyOnClickListener(TransactionView transactionView, int tabIndex) {
		outerView = transactionView;
		this.tabIndex = 0;
		this.tabIndex = tabIndex;
	}
	
	@Override
	public void onClick(View v) {
		// Passing false makes the pager jump to the page without smooth scrolling.
		outerView.viewPager.setCurrentItem(tabIndex, false);
	}

}
