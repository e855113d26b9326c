/*
 * Fills the amount input with half of view.count, rounded down to a multiple of 100.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

final class HalfVolumeFillListener implements View.OnClickListener {
	
	final SaleStockView view;	
	
	HalfVolumeFillListener(SaleStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// For a count of 1250: 1250 / 2 = 625, which divided by 100 and floored gives 6, so "600"
		// is written.
		final int volume = (int) (Math.floor(view.count / 2 /100) * 100);
		view.amountInput.setText(volume+"");
	}
}
