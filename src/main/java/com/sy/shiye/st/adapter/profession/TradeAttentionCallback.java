package com.sy.shiye.st.adapter.profession;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class TradeAttentionCallback implements MapConsumer {

	final ProfessionRightMenuListviewAdapter2 adapter;

	TradeAttentionCallback(ProfessionRightMenuListviewAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void accept(HashMap hashmap) {
		// Handles the server reply to a trade attention request for
		// ProfessionRightMenuListviewAdapter2.
		try {
			if (Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject((String) hashmap.get("data")), "result")) == 1) {
				// Result 1 records the channel name "STOCK_ATTENTION_TO_TRADE" before it sends
				// message 4, so the handler runs after the name is set.
				AppConfig.setChannelName("STOCK_ATTENTION_TO_TRADE");
				adapter.handler.sendEmptyMessage(4);
			} else {
				adapter.context.showShortMsg((String) hashmap.get("msgtxt"));
			}
		} catch (NumberFormatException e) {
			adapter.context.showShortMsg((String) hashmap.get("msgtxt"));
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
