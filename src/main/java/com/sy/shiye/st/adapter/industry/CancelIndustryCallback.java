/*
 * Takes a reply map whose "data" entry is a JSON string and reads its "result" field as an
 * integer. A result of 1 sends an empty message to the adapter's handler. Any other number shows
 * the reply's "msgtxt" through the adapter's activity.
 */
package com.sy.shiye.st.adapter.industry;

import android.widget.ImageButton;
import android.widget.ImageView;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Reply to unfollowing an industry: result 1 sends message 4, so the menu reloads its
 * industries; otherwise "msgtxt" is shown.
 */
final class CancelIndustryCallback implements MapConsumer {

	final IndustryRightMenuListviewAdapter2 adapter;
	private final ImageButton deleteButton;
	private final ImageView logoImage;
	private final String industryId;
	private final String industryFlag;

	CancelIndustryCallback(IndustryRightMenuListviewAdapter2 adapter, ImageButton deleteButton,
			ImageView logoImage, String industryId, String industryFlag) {
		this.adapter = adapter;
		this.deleteButton = deleteButton;
		this.logoImage = logoImage;
		this.industryId = industryId;
		this.industryFlag = industryFlag;
	}

	@Override
	public final void accept(HashMap hashmap) {
		try {
			// A non-numeric or empty result makes parseInt throw, and a null or malformed "data"
			// makes the JSONObject constructor throw.
			if (Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject((String) hashmap.get("data")), "result")) == 1) {
				adapter.handler.sendEmptyMessage(4);
			} else {
				adapter.context.showShortMsg((String) hashmap.get("msgtxt"));
			}
		} catch (Exception exception) {
			// Failures are only printed. Unlike the stock reply, a result that cannot be parsed
			// shows the user nothing.
			exception.printStackTrace();
		}
	}
}
