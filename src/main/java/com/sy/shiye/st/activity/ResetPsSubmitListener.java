/*
 * Checks the reset input as either an email or a phone number and submits it with a mode flag: "0"
 * for email, "1" for phone.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

final class ResetPsSubmitListener implements View.OnClickListener {
    final ResetPsActivity activity;

    ResetPsSubmitListener(ResetPsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The text is not trimmed, so any surrounding spaces reach the validators.
        String s = activity.emailEdit.getText().toString();
        if (CommonUtils.isEmpty(s))
            activity.showShortMsg("\u8bf7\u8f93\u5165\u7528\u6237\u540d\u90ae\u7bb1");
        else
        if (s.contains("@")) {
            if (!AppConfig.isEmail(s))
                activity.showShortMsg("\u8bf7\u586b\u5199\u5408\u6cd5\u90ae\u7bb1\u8d26\u53f7");
            else
                ResetPsActivity.submitReset(activity, s, "0");
        } else
        if (!AppConfig.isPhone(s))
            activity.showShortMsg("\u8bf7\u586b\u5199\u5408\u6cd5\u624b\u673a\u53f7");
        else
            ResetPsActivity.submitReset(activity, s, "1");
    }
}
