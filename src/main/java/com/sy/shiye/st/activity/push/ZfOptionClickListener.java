/*
 * Clicking the high-rise option checks its box and makes the high-rise input the only focusable
 * field among the four price and rise inputs.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

/**
 * 止涨选项点击处理
 */
final class ZfOptionClickListener implements View.OnClickListener {
    private final MsgPushMyCreateSettingActivity activity;

    ZfOptionClickListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 设置止涨提醒CheckBox勾选 并设置文本可编辑
        activity.highRiseFlag.setChecked(true);
        // setFocusableInTouchMode is needed so a touch can focus the field on a touchscreen.
        activity.highRiseInput.setFocusable(true);
        activity.highRiseInput.setFocusableInTouchMode(true);
        // A field that held focus loses it when made non-focusable, which runs its focus
        // listener's empty check.
        activity.highPriceInput.setFocusable(false);
        activity.highPriceInput.setFocusableInTouchMode(false);
        activity.highPriceInput.requestFocus();
        activity.lowPriceInput.setFocusable(false);
        activity.lowPriceInput.setFocusableInTouchMode(false);
        activity.lowPriceInput.requestFocus();
        activity.lowRiseInput.setFocusable(false);
        activity.lowRiseInput.setFocusableInTouchMode(false);
        activity.lowRiseInput.requestFocus();
    }
}
