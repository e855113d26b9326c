/*
 * Handles the server reply to an add request for ProfessionRightMenuListviewAdapter: the reply
 * map's "data" JSON string decides whether the adapter's handler is told to refresh or the user
 * sees the reply's own "msgtxt" text.
 */
package com.sy.shiye.st.adapter.profession;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class IndustryAddCallback implements MapConsumer {

	final ProfessionRightMenuListviewAdapter adapter;

	IndustryAddCallback(ProfessionRightMenuListviewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void accept(HashMap hashmap) {
		try {
			// Malformed JSON is caught below and only printed; a non-numeric "result" shows "msgtxt".
			int result = Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject((String) hashmap.get("data")), "result"));
			// Only result 1 counts as success and sends message 1; for example, result 0 or 2
			// falls to the else branch and shows "msgtxt".
			if (result == 1) {
				adapter.handler.sendEmptyMessage(1);
			} else {
				adapter.context.showShortMsg((String) hashmap.get("msgtxt"));
			}
		} catch (NumberFormatException e) {
			adapter.context.showShortMsg((String) hashmap.get("msgtxt"));
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
