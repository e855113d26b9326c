/*
 * Handles the result map of a stock follow request. It parses the JSON string under "data" and
 * tests its "result" field. When the field is "1", it notifies the handler and updates the stored
 * channel name. Otherwise it shows the map's "msgtxt" as a short message.
 */
package com.sy.shiye.st.util.listeners;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class StockAttentionResultCallback implements MapConsumer {
	private final int what;
	private final Handler handler;
	private final BaseActivity activity;

	StockAttentionResultCallback(final int what, final Handler handler, final BaseActivity activity) {
		this.what = what;
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public final void accept(HashMap result) {
		try {
			// A missing "data" entry, invalid JSON or any other exception is caught below and only
			// printed.
			String value = (String) result.get("data");
			JSONObject jsonObject = new JSONObject(value);
			String data = JsonHelper.getStringOrEmpty(jsonObject, "result");
			if ("1".equals(data)) {
				Message message = Message.obtain();
				// The caller's id goes back in arg1 with what code 111, so the handler can match
				// the success to its item.
				message.arg1 = (what);
				message.what = (111);
				handler.sendMessage(message);
				// The channel name goes from "" to "attention", and from "ATTENTION_MONEY" to
				// "ATTENTION_STOCKANDMONEY". Any other value, including "attention", is kept.
				if ("".equals(AppConfig.getChannelName())) {
					AppConfig.setChannelName("attention");
				} else if ("ATTENTION_MONEY".equals(AppConfig.getChannelName())) {
					AppConfig.setChannelName("ATTENTION_STOCKANDMONEY");
				}
			} else {
				activity.showShortMsg((String) result.get("msgtxt"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
