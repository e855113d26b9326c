/*
 * Copies the price shown in latestPriceView into the price input, after removing the "涨停" prefix
 * and trimming.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class LimitUpFillListener implements View.OnClickListener {
	
	final SaleStockView view;	
	
	LimitUpFillListener(SaleStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// For "涨停 11.20" the input becomes "11.20"; text that is empty after stripping leaves the
		// input unchanged.
		String limit = view.latestPriceView.getText().toString().replace("涨停", "").trim();
		if (!CommonUtils.isEmpty(limit))
			view.priceInput.setText(limit+"");
	}
}
