/*
 * On click, turns on the high-price alert and leaves the high-price input as the only one of the
 * four threshold inputs that can take focus.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

final class ResetFocusClickListener implements android.view.View.OnClickListener {
    final MsgPushMyCreateSettingActivity activity;
    ResetFocusClickListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.highPriceFlag.setChecked(true);
        activity.highPriceInput.setFocusable(true);
        activity.highPriceInput.setFocusableInTouchMode(true);
        // Each other input is made unfocusable before its requestFocus call, so none of the three
        // can hold focus or be tapped into until something makes it focusable again.
        activity.lowPriceInput.setFocusable(false);
        activity.lowPriceInput.setFocusableInTouchMode(false);
        activity.lowPriceInput.requestFocus();
        activity.highRiseInput.setFocusable(false);
        activity.highRiseInput.setFocusableInTouchMode(false);
        activity.highRiseInput.requestFocus();
        activity.lowRiseInput.setFocusable(false);
        activity.lowRiseInput.setFocusableInTouchMode(false);
        activity.lowRiseInput.requestFocus();
    }
}
