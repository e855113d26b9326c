/*
 * Reloads the money data with flags false and true when the map's code equals the string "1", then
 * sends message 16 to the shared parent handler one second later. A null map or any other code
 * does nothing.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.Message;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

/** Money refresh callback — reloads the data when code is "1" */
final class MoneyRefreshCallback implements MapConsumer {

	final MyViewMoneyView moneyView;

	MoneyRefreshCallback(MyViewMoneyView moneyView) {
		this.moneyView = moneyView;
	}

	@Override
	public final void accept(HashMap map) {
		try {
			if (map != null) {
				Object result = map.get("code");
				if ("1".equals(result)) {
					moneyView.loadMoneyData(false, true);
					Message message = Message.obtain();
					message.what = 16;
					MyViewMoneyView.parentHandler.sendMessageDelayed(message, 1000L);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
