/*
 * Handles the result map of a stock follow request. It parses the JSON string stored under "data"
 * and reads its "result" field. When that field is "1", it notifies the handler and records the
 * follow in the stored channel name. Otherwise it shows the map's "msgtxt" as a short message.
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

final class AttentionResultCallback implements MapConsumer {
	private final int what;
	private final Handler handler;
	private final BaseActivity activity;

	AttentionResultCallback(final int what, final Handler handler, final BaseActivity activity) {
		this.what = what;
		this.handler = handler;
		this.activity = activity;
	}

	@Override
	public final void accept(HashMap result) {
		try {
			// Any exception is caught below and only printed, so neither the handler nor the user
			// is told. This includes a missing "data" entry or text that is not valid JSON.
			String value = (String) result.get("data");
			JSONObject jsonObject = new JSONObject(value);
			String data = JsonHelper.getStringOrEmpty(jsonObject, "result");
			if ("1".equals(data)) {
				Message message = Message.obtain();
				// The caller's id travels back in arg1 under the fixed what code 111, so the
				// handler can tell which item succeeded.
				message.arg1 = (what);
				message.what = (111);
				handler.sendMessage(message);
				// The channel name goes from "" to "attention", and from "ATTENTION_MONEY" to
				// "ATTENTION_STOCKANDMONEY". Any other value, including "attention" itself, is
				// left unchanged.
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
