/*
 * Applies the server's answer to a like on one row: code 1 stores the new goodTotal and sets
 * goodFlag to "1" in that row and redraws; any other code shows msgtxt.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class GoodCountCallback implements MapConsumer {

	final SNSNewViewView view;

	private final int position;

	private final int goodTotal;

	GoodCountCallback(final SNSNewViewView view, final int position, final int goodTotal) {

		this.view = view;
		this.position = position;
		this.goodTotal = goodTotal;
	}

	@Override
	public void accept(final HashMap map) {

		// code must be a numeric string, because parseInt throws otherwise.
		if (Integer.parseInt((String) map.get("code")) == 1) {
			// A row index no longer within the current list is skipped silently.
			if (view.items != null && view.items.size() > position) {
				((HashMap) view.items.get(position)).put("goodTotal", String.valueOf(goodTotal));
				((HashMap) view.items.get(position)).put("goodFlag", "1");
				view.adapter.notifyDataSetChangedAndClearCachedViews();
			}
		} else {
			view.mContext.showShortMsg((String) map.get("msgtxt"));
		}
	}
}
