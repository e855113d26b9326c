/*
 * Handler that, for message code 0, calls searchCompany with true and the trimmed text of
 * searchInput. Other codes are ignored.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Handler;
import android.os.Message;

final class SnsSearchStockHandler extends Handler {
	final SNSSearchStockActivity	activity;

	SnsSearchStockHandler(SNSSearchStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.activity.searchCompany(true, this.activity.searchInput
					.getText().toString().trim());
			break;
		}
	}
}
