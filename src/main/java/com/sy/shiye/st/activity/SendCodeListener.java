/*
 * On click, trims the phone field and checks it in order. Empty text shows one short message, and
 * a number that AppConfig.isPhone rejects shows another. Only a passing number reaches
 * requestValidateCode.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

final class SendCodeListener implements View.OnClickListener {
    final CompleteInfoPhoneActivity activity;

    SendCodeListener(CompleteInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String s = activity.phoneEdit.getText().toString().trim();
        // Emptiness is checked first, so isPhone is never called on blank input.
        if (CommonUtils.isEmpty(s))
            activity.showShortMsg("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        else
        if (!AppConfig.isPhone(s))
            activity.showShortMsg("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
        else
            CompleteInfoPhoneActivity.requestValidateCode(activity, s);
    }
}
