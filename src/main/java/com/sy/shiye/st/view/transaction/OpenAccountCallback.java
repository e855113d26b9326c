/*
 * Handles the account-opening result. Code 21 shows a connection-failure toast. Any other code
 * with a non-empty JSON payload opens USStockWebActivity on the payload's url, with a fixed title
 * and the flag KH.
 */
package com.sy.shiye.st.view.transaction;

import android.content.Intent;

import com.sy.shiye.st.activity.us.USStockWebActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

import org.json.JSONObject;

final class OpenAccountCallback implements MapConsumer {
    final TransactionByUSStockView stockView;

	OpenAccountCallback(TransactionByUSStockView view) {
		this.stockView = view;
	}

	@Override
	public final void accept(HashMap map) {
		// A missing or non-numeric code throws here, outside the try, so the exception reaches the
		// caller.
		int code = Integer.parseInt((String)map.get("code"));
		if (code == 21) {
			this.stockView.mContext.showShortMsg("无法连接到服务器，请检查网络设置！");
		} else {
			try {
				String data = (String)map.get("data");
				if (data != null) {
					JSONObject json = new JSONObject(data);
					// A null or empty payload, or text that does not parse as JSON, opens nothing.
					if (json.length() != 0) {
						Intent intent = new Intent(this.stockView.mContext, USStockWebActivity.class);
						ActivityNav.startActivityWithExtras(this.stockView.mContext, intent, new String[]{"url", "titleName", "flag"}, new String[]{JsonHelper.getStringOrEmpty(json, "url"), "美股开户", "KH"}, false);
					}
				}
			} catch (Exception ignored) {}
		}
	}
}
