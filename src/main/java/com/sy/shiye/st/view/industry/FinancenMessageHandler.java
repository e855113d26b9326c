/*
 * Handles messages for IndustryFinancenView: what 0 dismisses the context's progress dialog, and
 * every other code is ignored.
 */
package com.sy.shiye.st.view.industry;

import android.os.Handler;
import android.os.Message;

final class FinancenMessageHandler extends Handler {
	FinancenMessageHandler(IndustryFinancenView view) {
		this.financenView = view;
	}

	final IndustryFinancenView financenView;

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.financenView.mContext.dismissProgressDialog();
			break;
		}

	}
}
