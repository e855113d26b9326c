/*
 * Copies the price shown in limitPriceView into the price input, after removing the "跌停" prefix
 * and trimming.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class LimitDownFillListener implements View.OnClickListener {
	
	final SaleStockView view;	
	
	LimitDownFillListener(SaleStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// For "跌停 9.50" the input becomes "9.50"; text that is empty after stripping leaves the
		// input unchanged.
		String limit = view.limitPriceView.getText().toString().replace("跌停", "").trim();
		if (!CommonUtils.isEmpty(limit))
			view.priceInput.setText(limit+"");
	}
}
