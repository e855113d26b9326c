/*
 * Closes the dialog passed at construction when clicked, and does nothing with the SaleStockView
 * it holds.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	
	final SaleStockView view;	
	
	private final Dialog dialog;
	
	DismissDialogClickListener(SaleStockView view, Dialog dialog) {
		this.view = view;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		dialog.dismiss();
	}
}
