/*
 * When the low-price input loses focus, this makes it non-focusable and unchecks the low-price
 * option if the trimmed text is empty, so a checked option left blank is cleared.
 */
package com.sy.shiye.st.activity.push;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * 低点价格输入框焦点处理
 */
final class DPriceFocusListener implements View.OnFocusChangeListener {
    private final MsgPushMyCreateSettingActivity activity;

    DPriceFocusListener(MsgPushMyCreateSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 失去焦点的时候判断输入框的内容是否为空 若为空 取消勾选
        if (!hasFocus) {
            String focusLog = "dPriceEt.focus = " + hasFocus;
            // Clearing both focusable flags stops the field from taking focus again by touch.
            activity.lowPriceInput.setFocusable(false);
            activity.lowPriceInput.setFocusableInTouchMode(false);
            activity.lowPriceInput.requestFocus();
            if (CommonUtils.isEmpty(activity.lowPriceInput.getText().toString().trim())) {
                activity.lowPriceFlag.setChecked(false);
            }
        }
    }
}
