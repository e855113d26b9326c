/*
 * Keeps the low-rise input's look in step with its checkbox: checking shows the enabled
 * background, and unchecking shows the normal background and makes the field non-focusable.
 */
package com.sy.shiye.st.activity.push;

import android.widget.CompoundButton;
import com.sy.shiye.st.R;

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
        if (isChecked) {
            activity.lowRiseInput.setBackgroundResource(R.drawable.msg_push_et_enable);
        } else {
            // Only the uncheck path changes focusability; checking does not make the field
            // editable, which DfOptionClickListener does.
            activity.lowRiseInput.setFocusable(false);
            activity.lowRiseInput.setFocusableInTouchMode(false);
            activity.lowRiseInput.setBackgroundResource(R.drawable.msg_push_et_normal);
        }
    }
}
