/*
 * Closes the fund screen when its back control is clicked, ignoring clicks that
 * CommonUtils.isFastClick reports as too rapid, and plays a custom exit transition.
 */
package com.sy.shiye.st.activity.money;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class BackClickListener implements View.OnClickListener {

	BackClickListener(MoneyCurrencyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (CommonUtils.isFastClick())
		{
			return;
		} else {
			activity.finish();
			activity.overridePendingTransition(0x7f040004, 0x7f04000a);
			return;
		}
	}

	final MoneyCurrencyActivity activity;
}
