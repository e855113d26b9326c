/*
 * Raises the price input by 0.01 and writes the result back through
 * DecimalRounding.toTwoDecimalString.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;

final class PriceIncrementListener implements View.OnClickListener {
	
	final SaleStockView view;	
	
	PriceIncrementListener(SaleStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		String price = view.priceInput.getText().toString().trim();
		// Empty or unparseable text leaves the input untouched, because the parse exception is
		// swallowed; "10.50" becomes about 10.51 before formatting.
		if (!CommonUtils.isEmpty(price))
			try {
				double curr = Double.parseDouble(price);
				view.priceInput.setText(DecimalRounding.toTwoDecimalString(curr + 0.01));
			} catch (Exception e) {
			}
	}
}
