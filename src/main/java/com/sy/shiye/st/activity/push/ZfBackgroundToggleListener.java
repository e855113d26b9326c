/*
 * Ties the low-price input's background to its checkbox: checked gives the enabled style, and
 * unchecked gives the normal style and makes the field non-focusable.
 */
package com.sy.shiye.st.activity.push;

import android.widget.CompoundButton;
import com.sy.shiye.st.R;

/**
 * 低点价格背景切换
 */
final class ZfBackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final MsgPushMyCreateSettingActivity activity;

    ZfBackgroundToggleListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.lowPriceInput.setBackgroundResource(R.drawable.msg_push_et_enable);
        } else {
            // The checked branch leaves focusability alone, so checking the box does not by itself
            // make the field editable.
            activity.lowPriceInput.setFocusable(false);
            activity.lowPriceInput.setFocusableInTouchMode(false);
            activity.lowPriceInput.setBackgroundResource(R.drawable.msg_push_et_normal);
        }
    }
}
