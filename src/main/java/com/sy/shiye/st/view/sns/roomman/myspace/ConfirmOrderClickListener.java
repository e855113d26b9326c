/*
 * Confirms a sale from a dialog: sells the stock whose code and name were captured when the
 * listener was built, then dismisses that dialog.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.View;

final class ConfirmOrderClickListener implements View.OnClickListener {
	
	final SaleStockView view;	
	
	private final String code;
	private final String name;
	
	private final Dialog dialog;
	
	ConfirmOrderClickListener(SaleStockView view, String code, String name, Dialog dialog) {
		this.view = view;
		this.code = code;
		this.name = name;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		// The code and name fixed at construction are passed, not read from the view at click
		// time.
		view.sellStock(code, name);
		dialog.dismiss();
	}
}
