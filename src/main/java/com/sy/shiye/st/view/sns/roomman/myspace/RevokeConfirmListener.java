/*
 * Click handler for the revoke confirmation. It submits the revocation for the stock and order
 * captured when the dialog was built, then closes that dialog.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that confirms the revocation — calls {@code revokeOrder} then
 * dismisses the confirmation dialog.
 */
final class RevokeConfirmListener implements View.OnClickListener {
	private final RevokeOrderView view;
	private final String stockCode;
	private final String stockName;
	private final String orderNo;
	private final Dialog dialog;

	RevokeConfirmListener(RevokeOrderView view, String stockCode, String stockName,
						  String orderNo, Dialog dialog) {
		this.view = view;
		this.stockCode = stockCode;
		this.stockName = stockName;
		this.orderNo = orderNo;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// revokeOrder is called before dismiss, so the request is started even though the dialog
		// closes right after.
		view.revokeOrder(stockCode, stockName, orderNo);
		dialog.dismiss();
	}
}
