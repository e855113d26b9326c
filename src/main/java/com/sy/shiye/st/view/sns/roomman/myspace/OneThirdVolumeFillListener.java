/*
 * Fills the amount input with a third of view.mode, rounded down to a multiple of 100.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

final class OneThirdVolumeFillListener implements View.OnClickListener {
	
	final BuyStockView view;	
	
	OneThirdVolumeFillListener(BuyStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// For a mode of 1000: 1000 / 3 is about 333, which divided by 100 and floored gives 3, so
		// "300" is written.
		view.amountInput.setText((int) (Math.floor(view.mode / 3 /100) * 100)+"");
	}
}
