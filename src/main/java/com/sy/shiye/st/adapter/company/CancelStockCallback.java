/*
 * Parses the reply's "data" JSON for an integer "result". A result of 1 posts an empty message to
 * the adapter's handler, and any other value shows the reply's "msgtxt" through the activity
 * passed in.
 */
package com.sy.shiye.st.adapter.company;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Reply to unfollowing a stock: result 1 sends message 1, so the menu reloads its stocks;
 * otherwise "msgtxt" is shown.
 */
final class CancelStockCallback implements MapConsumer {

	final RightMenuListviewAdapter adapter;
	private final BaseActivity context;
	private final String orgid;
	private final String code;
	private final String name;

	CancelStockCallback(RightMenuListviewAdapter adapter, BaseActivity context, String orgid,
			String code, String name) {
		this.adapter = adapter;
		this.context = context;
		this.orgid = orgid;
		this.code = code;
		this.name = name;
	}

	@Override
	public final void accept(HashMap hashmap) {
		try {
			int result = Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject((String) hashmap.get("data")), "result"));
			if (result == 1) {
				adapter.handler.sendEmptyMessage(1);
			} else {
				context.showShortMsg((String) hashmap.get("msgtxt"));
			}
		} catch (NumberFormatException e) {
			context.showShortMsg((String) hashmap.get("msgtxt"));
		} catch (Exception exception) {
			// Other failures, such as null or malformed JSON in "data", are only printed.
			exception.printStackTrace();
		}
	}
}
