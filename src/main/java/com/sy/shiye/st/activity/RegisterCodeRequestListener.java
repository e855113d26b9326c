/*
 * Validates the phone number typed on the registration screen before asking for a verification
 * code.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

final class RegisterCodeRequestListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCodeRequestListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The number is trimmed first, so input made only of spaces counts as empty.
        String s = activity.phoneEdit.getText().toString().trim();
        // The checks run in order, empty and then AppConfig.isPhone. Each failure shows its own
        // short message, and only a number that passes both reaches requestValidateCode.
        if (CommonUtils.isEmpty(s))
            activity.showShortMsg("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        else
        if (!AppConfig.isPhone(s))
            activity.showShortMsg("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
        else
            RegisterActivity.requestValidateCode(activity, s);
    }
}
