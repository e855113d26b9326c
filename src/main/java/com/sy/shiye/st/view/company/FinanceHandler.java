/*
 * Reacts to two message codes: 13 is relayed as message 16 to the static FinanceView.handler, and
 * 0 dismisses the progress dialog of financeView's context; any other code is ignored.
 */
package com.sy.shiye.st.view.company;

import android.os.Handler;
import android.os.Message;

final class FinanceHandler extends Handler {

	 FinanceHandler(FinanceView financeView)
	 {
		 this.financeView = financeView;
	 }
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 13:
			System.out.println("111");
			FinanceView.handler.sendEmptyMessage(16);
			break;
		case 0:
			this.financeView.mContext.dismissProgressDialog();
			break;
		}
	}
	final FinanceView financeView;
}
