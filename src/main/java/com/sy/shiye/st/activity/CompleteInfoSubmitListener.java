/*
 * Validates the trimmed phone and code fields in order: empty phone, phone rejected by
 * AppConfig.isPhone, then empty code. It shows the prompt for the first failing check and calls
 * bindPhone with both values only when all pass.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

final class CompleteInfoSubmitListener implements View.OnClickListener {
    final CompleteInfoPhoneActivity activity;

    CompleteInfoSubmitListener(CompleteInfoPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String s = activity.phoneEdit.getText().toString().trim();
        String s1 = activity.codeEdit.getText().toString().trim();
        // This order means an empty phone never reaches isPhone and the code is checked only for a
        // valid phone.
        if (CommonUtils.isEmpty(s))
            activity.showShortMsg("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        else
        if (!AppConfig.isPhone(s))
            activity.showShortMsg("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
        else
        if (CommonUtils.isEmpty(s1))
            activity.showShortMsg("\u8bf7\u83b7\u53d6\u9a8c\u8bc1\u7801");
        else
            CompleteInfoPhoneActivity.bindPhone(activity, s, s1);
    }
}
