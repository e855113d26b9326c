/*
 * When the high-rise input loses focus, this makes it non-focusable and unchecks the high-rise
 * option if its trimmed text is empty.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * 止涨涨幅输入框焦点处理
 */
final class ZfFocusListener implements View.OnFocusChangeListener {
    private final MsgPushMyCreateSettingActivity activity;

    ZfFocusListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 失去焦点的时候判断输入框的内容是否为空 若为空 取消勾选
        if (!hasFocus) {
            String focusLog = "zfEt.focus = " + hasFocus;
            // Focusability comes back through ZfOptionClickListener, which sets both flags on this
            // field to true.
            activity.highRiseInput.setFocusable(false);
            activity.highRiseInput.setFocusableInTouchMode(false);
            activity.highRiseInput.requestFocus();
            // Because of trim, input of only spaces also clears the checkbox.
            if (CommonUtils.isEmpty(activity.highRiseInput.getText().toString().trim())) {
                activity.highRiseFlag.setChecked(false);
            }
        }
    }
}
