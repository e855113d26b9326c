/*
 * Receives messages on the fund screen's handler; for what 10 it shows the risk level before the
 * fund code and reveals the follow button when the message's valid flag is "0".
 */
package com.sy.shiye.st.activity.money;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CurrencyHandler extends Handler {

	CurrencyHandler(MoneyCurrencyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			activity.riskLevel = msg.getData().getString("riskLevel");
			// A full-width space separates the two parts, and a missing riskLevel is printed as
			// "null" by String.valueOf.
			activity.codeText.setText((new StringBuilder(String.valueOf(activity.riskLevel))).append("　").append(activity.stockCode).toString());
			if ("0".equals(msg.getData().getString("valid")))
				activity.noticeButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	final MoneyCurrencyActivity activity;
}
