/*
 * Handles the server reply for MoneyCurrencyActivity by parsing the JSON string under "data" and
 * reading its "result". A result of 1 reloads the right menu view's data, hides the notice button
 * and sets the channel name. Any other value shows the reply's "msgtxt" as a short message.
 */
package com.sy.shiye.st.activity.money;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class AttentionResultCallback implements MapConsumer {
	final MoneyCurrencyActivity activity;

	AttentionResultCallback(MoneyCurrencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void accept(HashMap map) {
		try {
			JSONObject jsonObject = new JSONObject((String) map.get("data"));
			int flag;
			try {
				flag = Integer.parseInt(JsonHelper.getStringOrEmpty(jsonObject,
						"result"));
			} catch (NumberFormatException e) {
				// An empty or non-numeric result becomes 0, so it is treated as a failure.
				flag = 0;
			}
			if (flag == 1) {
				this.activity.rightMenuView.requesMoneyData(false);
				this.activity.noticeButton.setVisibility(View.GONE);
				AppConfig.setChannelName("ATTENTION_MONEY_FORRESUME");
			} else {
				this.activity.showShortMsg((String) map.get("msgtxt"));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
