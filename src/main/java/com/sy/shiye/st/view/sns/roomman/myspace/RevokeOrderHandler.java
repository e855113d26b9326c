package com.sy.shiye.st.view.sns.roomman.myspace;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Handler for {@link RevokeOrderView}. On message 1 it passes the order
 * details from the message data to {@code showOrderDetail}.
 */
final class RevokeOrderHandler extends Handler {
	private final RevokeOrderView view;

	RevokeOrderHandler(RevokeOrderView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only what == 1 is handled and other codes are dropped. The bundle keys are the renamed
		// keys written by RevokeResponseParser.
		switch (msg.what) {
		case 1:
			Bundle bundle = msg.getData();
			// Arguments are positional, so their order must match the parameter order of
			// showRevokeDialog.
			view.showRevokeDialog(
					bundle.getString("tradeStatus"),
					bundle.getString("stockName"),
					bundle.getString("stockCode"),
					bundle.getString("entrustAmount"),
					bundle.getString("orderId"),
					bundle.getString("entrustPrice")
			);
			break;
		}
	}
}
