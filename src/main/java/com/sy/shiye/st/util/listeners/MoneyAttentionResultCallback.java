/*
 * Handles the result map of a money follow request. It parses the JSON string under "data" and
 * checks whether its "result" field is "1". On success it notifies the handler and updates the
 * stored channel name. Otherwise it shows the map's "msgtxt" as a short message.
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

final class MoneyAttentionResultCallback implements MapConsumer {
	private final int what;
	private final Handler handler;
	private final BaseActivity activity;

	MoneyAttentionResultCallback(final int what, final Handler handler, final BaseActivity activity) {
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
				// The caller's id is returned in arg1 under what code 111, the same code the stock
				// follow callback uses.
				message.arg1 = (what);
				message.what = (111);
				handler.sendMessage(message);
				// The channel name goes from "" to "ATTENTION_MONEY", and from "attention" to
				// "ATTENTION_STOCKANDMONEY". Other values, including "ATTENTION_MONEY", stay
				// unchanged.
				if ("".equals(AppConfig.getChannelName())) {
					AppConfig.setChannelName("ATTENTION_MONEY");
				} else if ("attention".equals(AppConfig.getChannelName())) {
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
