package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.DecimalRounding;

/**
 * Listener that lowers the price input by 0.01 per tap.
 */
final class PriceDecreaseListener implements View.OnClickListener {
	private final BuyStockView view;

	PriceDecreaseListener(BuyStockView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// An empty input does nothing. Text that does not parse is caught below and left as it
		// was.
		String priceText = view.priceInput.getText().toString().trim();
		if (!CommonUtils.isEmpty(priceText)) {
			try {
				double d = Double.parseDouble(priceText) - .01;
				// The same formatted string goes to the input and to requestBuyAmount, so the two
				// agree.
				view.priceInput.setText(DecimalRounding.toTwoDecimalString(d));
				BuyStockView.requestBuyAmount(view, DecimalRounding.toTwoDecimalString(d));
			} catch (Exception e) {
			}
		}
	}
}
