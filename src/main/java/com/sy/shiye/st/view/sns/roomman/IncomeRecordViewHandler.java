/*
 * Dispatches messages for an IncomeRecordView: code 13 forwards message 16 to the view's static
 * callbackHandler, 0 dismisses the progress dialog, 250 reloads the view's data, and any other
 * code is ignored.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.os.Handler;
import android.os.Message;

final class IncomeRecordViewHandler extends Handler {
	IncomeRecordViewHandler(IncomeRecordView incomeRecordView) {
		this.owner = incomeRecordView;
	}

	final IncomeRecordView owner;

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 13:
			IncomeRecordView.callbackHandler.sendEmptyMessage(16);
			break;
		case 0:
			this.owner.mContext.dismissProgressDialog();
			break;
		case 250:
			this.owner.refreshData();
			break;
		}
	}
}
