package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

/**
 * Response callback for submitting a revocation that reloads the list from
 * the first page when the server returns code 1, then shows the message.
 */
final class RevokeResultCallback implements MapConsumer {
	private final RevokeOrderView view;

	RevokeResultCallback(RevokeOrderView view) {
		this.view = view;
	}

	@Override
	public final void accept(HashMap map) {
		try {
			// A missing or non-numeric code throws and is swallowed, and then no message is shown
			// either.
			switch (Integer.parseInt((String) map.get("code"))) {
			// Only code 1 reloads from page 1. The message below is shown for any numeric code.
			case 1:
				view.page = 1;
				view.cookie = "";
				view.loadOrders(true, false);
				break;
			}
			view.mContext.showShortMsg((String) map.get("msgtxt"));
		} catch (Exception e) {
		}
	}
}
