/*
 * Handles the reply to a company change: when the map's "code" is "1" it reloads the company list
 * and, one second later, sends message 16 to the shared parent handler; a null map is ignored and
 * exceptions are only printed.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.Message;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class CompanyRefreshCallback implements MapConsumer {
	final MyViewCompanyView view;

	CompanyRefreshCallback(MyViewCompanyView view) {
		this.view = view;
	}

	@Override
	public final void accept(HashMap data) {
		try {
			if (data == null) {
				return;
			} else if ("1".equals(data.get("code"))) {
				// 重新加载列表数据
				this.view.loadCompanies(false, true);
				Message msg = Message.obtain();
				msg.what = 16;
				MyViewCompanyView.parentHandler.sendMessageDelayed(msg, 1000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
