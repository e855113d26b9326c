/*
 * Handles the share-info reply: the first sinaShareList entry supplies the activity's
 * wxAccessToken and wxOpenId, and its picture is loaded on a new thread.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class SinaShareCallback implements MapHandler {
	final LoginActivity activity;
	
	SinaShareCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			if ("444".equals((String) map.get("errorcode"))) {
				JSONObject data = (JSONObject) map.get("data");
				JSONArray shareList = JsonHelper.getJsonArray(data, "sinaShareList");
				JSONObject shareInfo = JsonHelper.getJsonObjectAt(shareList, 0);

				if (shareInfo != null && shareInfo.length() != 0) {
					// content goes into wxAccessToken and url into wxOpenId.
					activity.wxAccessToken = JsonHelper.getStringOrEmpty(shareInfo, "content");
					activity.wxOpenId = JsonHelper.getStringOrEmpty(shareInfo, "url");
					// The bitmap is fetched off the calling thread; this method returns before it
					// is loaded.
					new Thread(new SinaShareImageTask(this, shareInfo)).start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
