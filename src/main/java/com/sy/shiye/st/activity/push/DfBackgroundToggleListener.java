package com.sy.shiye.st.activity.push;

import android.widget.CompoundButton;

/**
 * 止跌选项背景切换
 */
final class DfBackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final MsgPushMyCreateSettingActivity activity;

    DfBackgroundToggleListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking only swaps lowRiseInput's background; unchecking also locks the field until the
        // fall-stop option is clicked again.
        if (isChecked) {
            activity.lowRiseInput.setBackgroundResource(2130839029);
        } else {
            activity.lowRiseInput.setFocusable(false);
            activity.lowRiseInput.setFocusableInTouchMode(false);
            activity.lowRiseInput.setBackgroundResource(2130839030);
        }
    }
}
