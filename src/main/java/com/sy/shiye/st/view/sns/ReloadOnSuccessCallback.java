/*
 * On code 1 reloads the list from page 1 the same way the reload button does; any other code shows
 * msgtxt as a short message.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class ReloadOnSuccessCallback implements MapConsumer {

	final SNSNewViewView view;

	ReloadOnSuccessCallback(final SNSNewViewView view) {

		this.view = view;
	}

	@Override
	public void accept(final HashMap map) {

		if (Integer.parseInt((String) map.get("code")) == 1) {
			view.pageNum = 1;
			view.loadItems(false, true);
		} else {
			view.mContext.showShortMsg((String) map.get("msgtxt"));
		}
	}
}
