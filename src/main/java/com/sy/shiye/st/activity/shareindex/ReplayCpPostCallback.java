/*
 * Keeps the submitted string so that a "606" reply resends exactly the same data through postData.
 * Otherwise the "result" field inside the "data" text chooses between reloading the list and
 * showing "msgtxt".
 */
package com.sy.shiye.st.activity.shareindex;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Handles the reply to a submit; "606" submits the same data again, success reloads the list.
 */
final class ReplayCpPostCallback implements MapConsumer {

	final ReplayCpIndexActivity activity;
	private final String dataStr;

	ReplayCpPostCallback(ReplayCpIndexActivity activity, String dataStr) {
		this.activity = activity;
		this.dataStr = dataStr;
	}

	@Override
	public void accept(HashMap result) {
		if ("606".equals(String.valueOf(result.get("LOGINCALLBACK")))) {
			ReplayCpIndexActivity.postData(activity, dataStr);
			return;
		}
		try {
			JSONObject data = new JSONObject((String) result.get("data"));
			if ("1".equals(JsonHelper.getStringOrEmpty(data, "result").trim())) {
				ReplayCpIndexActivity.reload(activity);
			} else {
				activity.showShortMsg((String) result.get("msgtxt"));
			}
		} catch (Exception e) {
			// A missing or malformed "data" string is logged here; nothing is reloaded or shown.
			e.printStackTrace();
		}
	}
}
