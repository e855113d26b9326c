/*
 * Handles the server reply to subscribing an industry from an AidTwoAdapter row. When the "data"
 * JSON's result is 1, it sends message 4 with the row position to the adapter's handler and marks
 * an industry change in the app-wide channel name. Otherwise it shows the reply's msgtxt.
 */
package com.sy.shiye.st.adapter;

import android.os.Bundle;
import android.os.Message;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我订阅的行业添加回调
 */
final class AidTwoAddCallback implements MapConsumer {
	/**
	 * Row index fixed when the callback is created and sent back to the handler under "valid".
	 */
	private final int position;
    final AidTwoAdapter adapter;

	AidTwoAddCallback(AidTwoAdapter adapter, int pos) {

		this.adapter = adapter;
		position = pos;
	}

	@Override
	public final void accept(HashMap map) {
		try {
			JSONObject response = new JSONObject((String) map.get("data"));
			String result = JsonHelper.getStringOrEmpty(response, "result");
			// Only a result parsing to exactly 1 counts as success; non-numeric text shows msgtxt,
			// as a failure does.
			if (Integer.parseInt(result) == 1) {

				Message msg = Message.obtain();
				msg.what = 4;
				Bundle data = new Bundle();
				data.putInt("valid", position);
				msg.setData(data);
				adapter.handler.sendMessage(msg);

				// Example: "IDEA_FORRESUME" becomes "INDUSTRY_IDEA_CHANGE_RESUME", that combined
				// value stays as it is, and any other value becomes "INDUSTRY_CHANGE_RESUME".
				if ("IDEA_FORRESUME".equals(AppConfig.getChannelName())) {
					AppConfig.setChannelName("INDUSTRY_IDEA_CHANGE_RESUME");
				} else {
					if (!"INDUSTRY_IDEA_CHANGE_RESUME".equals(AppConfig
							.getChannelName())) {
						AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME");
					} 
				}
			} else {
				String msgText = (String) map.get("msgtxt");
				adapter.mContext.showShortMsg(msgText);
			}
		} catch (NumberFormatException e) {
			adapter.mContext.showShortMsg((String) map.get("msgtxt"));
		} catch (JSONException e) {
			// Malformed JSON only prints a stack trace, and the user sees no message.
			e.printStackTrace();
		}
	}
}
