/*
 * Fills the amount input with a quarter of view.mode, rounded down to a multiple of 100.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

final class OneQuarterVolumeFillListener implements View.OnClickListener {
	
	final BuyStockView view;	
	
	OneQuarterVolumeFillListener(BuyStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// For a mode of 1000: 1000 / 4 = 250, which divided by 100 and floored gives 2, so "200"
		// is written.
		view.amountInput.setText((int) (Math.floor(view.mode / 4 /100) * 100)+"");
	}
}
