/*
 * Fills the amount input with view.count unrounded, unlike HalfVolumeFillListener, which rounds to
 * hundreds; a count of 1250 writes "1250".
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

final class MaxVolumeFillListener implements View.OnClickListener {
	
	final SaleStockView view;	
	
	MaxVolumeFillListener(SaleStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		view.amountInput.setText(view.count+"");
	}
}
