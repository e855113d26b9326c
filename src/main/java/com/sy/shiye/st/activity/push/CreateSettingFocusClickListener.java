/*
 * When the low price input is clicked, ticks lowPriceFlag and makes lowPriceInput the only one of
 * the four threshold inputs that can take focus, turning focusability off for the high price input
 * and both rise inputs.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

final class CreateSettingFocusClickListener implements
		android.view.View.OnClickListener {
	final MsgPushMyCreateSettingActivity activity;

	CreateSettingFocusClickListener(
			MsgPushMyCreateSettingActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.lowPriceFlag.setChecked(true);
		activity.lowPriceInput.setFocusable(true);
		activity.lowPriceInput.setFocusableInTouchMode(true);
		activity.highPriceInput.setFocusable(false);
		activity.highPriceInput.setFocusableInTouchMode(false);
		// requestFocus on a view that is not focusable returns false without moving focus, so
		// these three calls leave focus where it is.
		activity.highPriceInput.requestFocus();
		activity.highRiseInput.setFocusable(false);
		activity.highRiseInput.setFocusableInTouchMode(false);
		activity.highRiseInput.requestFocus();
		activity.lowRiseInput.setFocusable(false);
		activity.lowRiseInput.setFocusableInTouchMode(false);
		activity.lowRiseInput.requestFocus();
	}
}
