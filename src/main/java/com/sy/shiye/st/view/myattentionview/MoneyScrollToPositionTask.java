/*
 * Runnable that scrolls a row's horizontal view to the money view's saved lastScrollX; a saved
 * value of 0, or a position already reached, causes no scroll.
 */
package com.sy.shiye.st.view.myattentionview;

import com.sy.shiye.st.ui.CHScrollMoneyView;

final class MoneyScrollToPositionTask implements Runnable {

	private final MyViewMoneyView view;
	private final CHScrollMoneyView scrollView;
	
	MoneyScrollToPositionTask(MyViewMoneyView view, CHScrollMoneyView scroll) {
		this.view=view;
		scrollView=scroll;
	}
	
	@Override
	public void run() {
		if (view.lastScrollX != 0) {
			if (scrollView.getScrollX() != view.lastScrollX)
				scrollView.smoothScrollTo(view.lastScrollX, 0);
		}
	}

}
