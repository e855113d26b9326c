/*
 * Swaps the refresh layout for the search panel. contentFrame is emptied, a SearchPanel sharing
 * the view's handler is created on first use and reused afterwards, and its view is shown.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

final class ShowSearchClickListener2 implements View.OnClickListener {
	
	final BuyStockView view;	
	
	ShowSearchClickListener2(BuyStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// Emptying first matters because the cached panel's view may still be attached here, and
		// addView rejects a child that already has a parent.
		view.contentFrame.removeAllViews();
		if (null == view.tradeHelper)
			view.tradeHelper = new SearchPanel(view.mContext, view.handler);
		view.contentFrame.addView(view.tradeHelper.getView());
		view.contentFrame.setVisibility(View.VISIBLE);
		view.refreshLayout.setVisibility(View.GONE);
	}
}
