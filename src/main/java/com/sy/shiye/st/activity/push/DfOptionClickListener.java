/*
 * Clicking the low-rise option checks its box and makes the low-rise input the one editable field,
 * turning focusability off for the other three price and rise inputs.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

/**
 * 止跌选项点击处理
 */
final class DfOptionClickListener implements View.OnClickListener {
    private final MsgPushMyCreateSettingActivity activity;

    DfOptionClickListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 设置 止跌提醒CheckBox勾选 并设置文本可编辑
        activity.lowRiseFlag.setChecked(true);
        // setFocusableInTouchMode is needed as well, since setFocusable alone does not let a touch
        // focus the field.
        activity.lowRiseInput.setFocusable(true);
        activity.lowRiseInput.setFocusableInTouchMode(true);
        // A focused field made non-focusable loses focus, which triggers its own focus listener's
        // empty check.
        activity.highPriceInput.setFocusable(false);
        activity.highPriceInput.setFocusableInTouchMode(false);
        activity.highPriceInput.requestFocus();
        activity.lowPriceInput.setFocusable(false);
        activity.lowPriceInput.setFocusableInTouchMode(false);
        activity.lowPriceInput.requestFocus();
        activity.highRiseInput.setFocusable(false);
        activity.highRiseInput.setFocusableInTouchMode(false);
        activity.highRiseInput.requestFocus();
    }
}
