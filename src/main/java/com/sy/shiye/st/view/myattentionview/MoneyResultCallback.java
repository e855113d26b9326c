package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

/** Money result callback — reloads on result 1, otherwise shows the message */
final class MoneyResultCallback implements MapConsumer {

	final MyViewMoneyView moneyView;

	MoneyResultCallback(MyViewMoneyView moneyView) {
		this.moneyView = moneyView;
	}

	@Override
	public final void accept(HashMap map) {
		try {
			// Here data is a JSON string, not a JSONObject. A non-numeric result shows the
			// message.
			JSONObject data = new JSONObject((String) map.get("data"));
			int result = Integer.parseInt(JsonHelper.getStringOrEmpty(data, "result"));
			if (result == 1) {
				moneyView.loadMoneyData(false, true);
				// Sent at once, unlike the one-second delay in MoneyRefreshCallback.
				MyViewMoneyView.parentHandler.sendEmptyMessage(16);
			} else {
				moneyView.mContext.showShortMsg((String) map.get("msgtxt"));
			}
		} catch (NumberFormatException e) {
			moneyView.mContext.showShortMsg((String) map.get("msgtxt"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
