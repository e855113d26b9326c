/*
 * Checks the bind-phone form before submitting it: an empty phone number is reported first, then
 * an empty verification code, and bindPhone is called only when both are present.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/** 绑定手机提交按钮 */
final class BindSubmitListener implements View.OnClickListener {
    BindSubmitListener(BandPhoneActivity activity) {
        this.activity = activity;
    }

    final BandPhoneActivity activity;
    @Override
    public void onClick(View v) {
        // The number is read from emailEdit and the code from phoneEdit, both as raw text without
        // trimming.
        String phoneNum = activity.emailEdit.getText().toString();
        String validCode = activity.phoneEdit.getText().toString();
        if (com.sy.shiye.st.util.CommonUtils.isEmpty(phoneNum)) {
            activity.showShortMsg("请输入手机号");
        } else if (com.sy.shiye.st.util.CommonUtils.isEmpty(validCode)) {
            activity.showShortMsg("请输入验证码");
        } else {
            activity.bindPhone(phoneNum, validCode);
        }
    }
}
