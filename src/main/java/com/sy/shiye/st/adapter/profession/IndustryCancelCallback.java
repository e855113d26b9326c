/*
 * Handles the server reply to a cancel request for ProfessionRightMenuListviewAdapter, with the
 * same flow as the add reply: parse "data", read "result", and then notify the handler or show
 * "msgtxt".
 */
package com.sy.shiye.st.adapter.profession;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class IndustryCancelCallback implements MapConsumer {

	final ProfessionRightMenuListviewAdapter adapter;

	IndustryCancelCallback(ProfessionRightMenuListviewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void accept(HashMap hashmap) {
		try {
			// Bad JSON throws here and is only printed below; a missing or non-numeric "result" shows "msgtxt".
			int result = Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject((String) hashmap.get("data")), "result"));
			// Success is exactly result 1, which sends message 1 to the adapter's handler; every
			// other number shows the reply text instead.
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
