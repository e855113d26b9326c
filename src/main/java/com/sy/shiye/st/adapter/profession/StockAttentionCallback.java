/*
 * Handles the server reply to a stock attention request for ProfessionRightMenuListviewAdapter3.
 * It reads the reply map's "data" JSON and "msgtxt", then either notifies the adapter's handler or
 * shows a message.
 */
package com.sy.shiye.st.adapter.profession;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class StockAttentionCallback implements MapConsumer {

	final ProfessionRightMenuListviewAdapter3 adapter;
	/**
	 * The activity given at construction shows the messages, so they do not depend on the
	 * adapter's own context.
	 */
	private final BaseActivity activity;

	StockAttentionCallback(ProfessionRightMenuListviewAdapter3 adapter, BaseActivity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public final void accept(HashMap hashmap) {
		try {
			// Result 1 sends message 6; malformed JSON is caught and printed, and a non-numeric
			// result shows msgtxt.
			int result = Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject((String) hashmap.get("data")), "result"));
			if (result == 1) {
				adapter.handler.sendEmptyMessage(6);
			} else {
				activity.showShortMsg((String) hashmap.get("msgtxt"));
			}
		} catch (NumberFormatException e) {
			// Also reached when "result" is absent or not a number, because parseInt then throws.
			activity.showShortMsg((String) hashmap.get("msgtxt"));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
