/*
 * Handles the user-info reply: a non-empty data object starts a "wx" login through
 * LoginActivity.login. The login name is the unionid with underscores removed and lowercased,
 * paired with a fixed password string.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class WechatLoginCallback implements MapHandler {
	final LoginActivity activity;
	
	WechatLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			if ("444".equals((String) map.get("errorcode"))) {
				JSONObject data = new JSONObject((String) map.get("data"));

				if (data.length() != 0) {
					// For example, "Ab_Cd" becomes "abcd".
					String unionId = JsonHelper.getStringOrEmpty(data, "unionid").replace("_", "").toLowerCase();
					LoginActivity.login(activity, unionId, "THIRD_PARTY_PASSWORD_PLACEHOLDER", "wx", "");
					// The nickname is kept in userPassword and headimgurl in userEmail. Both are
					// set after login is called.
					activity.userPassword = JsonHelper.getStringOrEmpty(data, "nickname");
					activity.userEmail = JsonHelper.getStringOrEmpty(data, "headimgurl");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
