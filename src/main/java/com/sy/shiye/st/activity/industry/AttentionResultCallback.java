/*
 * Handles the server reply to an add-to-watch-list request. A LOGINCALLBACK value of "606" sends
 * the request again through IMainActivity.requestAddAttention and stops there. Otherwise the JSON
 * in "data" is read: a result of 1 hides the attention button, refreshes the right menu's industry
 * data and sets the channel name, and any other result shows the reply's "msgtxt".
 */
package com.sy.shiye.st.activity.industry;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class AttentionResultCallback implements MapConsumer {
	final IMainActivity activity;

	AttentionResultCallback(IMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void accept(HashMap targets) {
		try {
			if ("606".equals((String) targets.get("LOGINCALLBACK"))) {
				IMainActivity.requestAddAttention(this.activity);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			String res = (String) targets.get("data");
			if (Integer.parseInt(JsonHelper.getStringOrEmpty(new JSONObject(
					res), "result")) == 1) {
				this.activity.attentionButton.setVisibility(View.GONE);
				this.activity.rightMenuView.requesIndustryData(false);
				AppConfig.setChannelName("STOCK_ATTENTION_TO_TRADE");
			} else {
				this.activity.showShortMsg((String) targets.get("msgtxt"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			this.activity.showShortMsg((String) targets.get("msgtxt"));
		}
	}
}
