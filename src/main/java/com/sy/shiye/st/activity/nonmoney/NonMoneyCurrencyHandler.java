/*
 * Handler that NonMoneyCurrencyActivity creates on its own thread and passes to RightMenuView and
 * the income view. Message 10 carries riskLevel and valid in its data bundle. It writes riskLevel
 * and the stock code, joined by an ideographic space (U+3000), into the title. When valid is "0"
 * it shows the warning button.
 */
package com.sy.shiye.st.activity.nonmoney;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class NonMoneyCurrencyHandler extends Handler {

	final NonMoneyCurrencyActivity activity;

	NonMoneyCurrencyHandler(NonMoneyCurrencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other what values are ignored, and nothing here hides the warning button again once
		// shown.
		switch (msg.what) {
		case 10:
			activity.riskLevel = msg.getData().getString("riskLevel");
			activity.titleText.setText(activity.riskLevel + "\u3000"
					+ activity.stockCode);
			String valid = msg.getData().getString("valid");
			if ("0".equals(valid)) {
				activity.warningButton.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
