/*
 * Keeps the high-rise input's background in step with its checkbox; unchecking also makes the
 * field non-focusable, while checking only changes the background.
 */
package com.sy.shiye.st.activity.push;

import android.widget.CompoundButton;
import com.sy.shiye.st.R;

/**
 * 止涨选项背景切换
 */
final class LeftBackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final MsgPushMyCreateSettingActivity activity;

    LeftBackgroundToggleListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.highRiseInput.setBackgroundResource(R.drawable.msg_push_et_enable);
        } else {
            // Editability returns through ZfOptionClickListener, which sets both focusable flags
            // back to true.
            activity.highRiseInput.setFocusable(false);
            activity.highRiseInput.setFocusableInTouchMode(false);
            activity.highRiseInput.setBackgroundResource(R.drawable.msg_push_et_normal);
        }
    }
}
