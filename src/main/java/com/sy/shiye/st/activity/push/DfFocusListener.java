/*
 * When the low-rise input loses focus, this makes it non-focusable and unchecks the low-rise
 * option if its trimmed text is empty.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * 止跌涨幅输入框焦点处理
 */
final class DfFocusListener implements View.OnFocusChangeListener {
    private final MsgPushMyCreateSettingActivity activity;

    DfFocusListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 失去焦点的时候判断输入框的内容是否为空 若为空 取消勾选
        if (!hasFocus) {
            String focusLog = "dfEt.focus = " + hasFocus;
            // Focusability is switched off here and restored by a click handled in
            // DfOptionClickListener.
            activity.lowRiseInput.setFocusable(false);
            activity.lowRiseInput.setFocusableInTouchMode(false);
            activity.lowRiseInput.requestFocus();
            // Whitespace-only input counts as empty after trim, so "  " also clears the checkbox.
            if (CommonUtils.isEmpty(activity.lowRiseInput.getText().toString().trim())) {
                activity.lowRiseFlag.setChecked(false);
            }
        }
    }
}
