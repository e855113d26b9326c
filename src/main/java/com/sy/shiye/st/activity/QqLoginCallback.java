/*
 * Handles the token reply: when errorcode is "444" and data parses to a non-empty object, it
 * passes access_token and openid to LoginActivity.requestWeixinUserInfo.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class QqLoginCallback implements MapHandler {
	final LoginActivity activity;
	
	QqLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			if ("444".equals((String) map.get("errorcode"))) {
				// data arrives as a JSON string, not an object, so it is parsed here. A parse
				// failure is caught and logged.
				JSONObject data = new JSONObject((String) map.get("data"));

				if (data.length() != 0) {
					String accessToken = JsonHelper.getStringOrEmpty(data, "access_token");
					String openId = JsonHelper.getStringOrEmpty(data, "openid");
					LoginActivity.requestWeixinUserInfo(activity, accessToken, openId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
