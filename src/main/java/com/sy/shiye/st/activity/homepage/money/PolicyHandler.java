/*
 * Handler for MoneyPolicyActivity that sets the "addFlag" of the dataList entry at msg.arg1: what
 * 100 sets "1" and what 111 sets "0", each after a bounds check.
 */
package com.sy.shiye.st.activity.homepage.money;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class PolicyHandler extends Handler {

	PolicyHandler(MoneyPolicyActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			if (activity.dataList != null && activity.dataList.size() > msg.arg1)
				((HashMap) activity.dataList.get(msg.arg1)).put("addFlag", "1");
			break;
		case 111:
			if (activity.dataList != null && activity.dataList.size() > msg.arg1)
				((HashMap) activity.dataList.get(msg.arg1)).put("addFlag", "0");
			break;
		default:
			break;
		}
		// The adapter is refreshed for every message, including other what values and indexes that
		// failed the check.
		activity.adapter.notifyDataSetChangedAndClearCachedViews();
	}

	private final MoneyPolicyActivity activity;
}
