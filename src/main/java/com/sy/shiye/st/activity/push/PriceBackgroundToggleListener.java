/*
 * Ties the high-price input's background to its checkbox: checked shows the enabled style, and
 * unchecked shows the normal style and makes the field non-focusable.
 */
package com.sy.shiye.st.activity.push;

import android.widget.CompoundButton;
import com.sy.shiye.st.R;

/**
 * 高点价格背景切换
 */
final class PriceBackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final MsgPushMyCreateSettingActivity activity;

    PriceBackgroundToggleListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.highPriceInput.setBackgroundResource(R.drawable.msg_push_et_enable);
        } else {
            // Nothing in the checked branch makes the field focusable, so checking alone does not
            // make it editable.
            activity.highPriceInput.setFocusable(false);
            activity.highPriceInput.setFocusableInTouchMode(false);
            activity.highPriceInput.setBackgroundResource(R.drawable.msg_push_et_normal);
        }
    }
}
