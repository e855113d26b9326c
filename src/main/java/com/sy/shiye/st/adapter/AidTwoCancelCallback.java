/*
 * Handles the server reply to cancelling an industry subscription and mirrors the add callback.
 * The difference is that success goes to the adapter's handler as message 5, so the receiver can
 * tell a cancel from an add by what.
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
 * 我订阅的行业取消回调
 */
final class AidTwoCancelCallback implements MapConsumer {
	private final int position;
	final AidTwoAdapter adapter;

	AidTwoCancelCallback(AidTwoAdapter adapter, int pos) {
		this.adapter = adapter;
		position = pos;
	}

	@Override
	public final void accept(HashMap map) {
		try {
			JSONObject response = new JSONObject((String) map.get("data"));
			String result = JsonHelper.getStringOrEmpty(response, "result");
			// Same success rule as adding: result must parse to 1, and non-numeric text shows
			// msgtxt, as a failure does.
			if (Integer.parseInt(result) == 1) {

				Message msg = Message.obtain();
				msg.what = 5;
				Bundle data = new Bundle();
				data.putInt("valid", position);
				msg.setData(data);
				adapter.handler.sendMessage(msg);
				// Same channel-name update as adding, so a cancel also counts as an industry
				// change: an idea-only mark turns into the combined one, and anything else but the
				// combined mark becomes the industry mark.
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
			// A JSON parse failure is only printed, so no toast appears.
			e.printStackTrace();
		}
	}
}
