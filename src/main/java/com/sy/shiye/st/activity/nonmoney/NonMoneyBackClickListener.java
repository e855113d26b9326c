/*
 * Back-button handler for NonMoneyCurrencyActivity: unless CommonUtils.isFastClick reports a rapid
 * repeat tap, it finishes the activity with the same transition pair as the activity's back-key
 * path.
 */
package com.sy.shiye.st.activity.nonmoney;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class NonMoneyBackClickListener implements View.OnClickListener {

	final NonMoneyCurrencyActivity activity;

	NonMoneyBackClickListener(NonMoneyCurrencyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			activity.finish();
			activity.overridePendingTransition(2130968580,
					2130968586);
		}
	}

}
