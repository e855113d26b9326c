/*
 * Reads the reply to a follow request. A "result" of "1" inside the "data" text updates the row
 * that is highlighted now, rather than the row that was tapped when the request was sent. Any
 * other result shows the server's "msgtxt".
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Handles the reply to following the selected industry; "606" sends the request again.
 */
final class FollowIndustryCallback implements MapConsumer {

	final ReplayIdIndexActivity activity;

	FollowIndustryCallback(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(HashMap result) {
		// String.valueOf turns a missing LOGINCALLBACK into "null", so this comparison cannot
		// throw.
		if ("606".equals(String.valueOf(result.get("LOGINCALLBACK")))) {
			activity.followIndustry();
			return;
		}
		try {
			JSONObject data = new JSONObject((String) result.get("data"));
			if ("1".equals(JsonHelper.getStringOrEmpty(data, "result").trim())) {
				AppConfig.setChannelName("INDUSTRY_CHANGE_RESUME");
				// The row is found by the adapter's current position, set by
				// AidOneItemClickListener. The size check keeps get from being called on an empty
				// list.
				if (activity.logoData != null && activity.logoData.size() != 0) {
					HashMap map = (HashMap) activity.logoData.get(activity.aidOneAdapter.getCurrentPosition());
					// Writing "valid" into the shared row map means a later tap on this row shows
					// the followed state without a reload.
					map.put("valid", "1");
					activity.followText.setText("\u5df2\u5173\u6ce8" + (String) map.get("logoName") + "\u884c\u4e1a");
					activity.followButton.setVisibility(View.INVISIBLE);
					activity.aidOneAdapter.notifyDataSetChanged();
				}
			} else {
				activity.showShortMsg((String) result.get("msgtxt"));
			}
		} catch (Exception e) {
			// A missing or unparsable "data" text ends up here. The error is logged and the screen
			// is left as it was.
			e.printStackTrace();
		}
	}
}
