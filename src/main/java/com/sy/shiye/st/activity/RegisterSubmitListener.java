/*
 * Validates the registration form and, once every check passes, passes the codeEdit, phoneEdit and
 * passwordEdit values to RegisterActivity.submitRegister. The checks stop at the first failure and
 * show one short message.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.ui.library_emoji.TextSanitizer;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

final class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // s comes from codeEdit and gets the length and character checks, and s2 comes from
        // passwordEdit. Only the phone value is trimmed.
        String s = activity.codeEdit.getText().toString();
        String s1 = activity.phoneEdit.getText().toString().trim();
        String s2 = activity.passwordEdit.getText().toString();
        // All three fields must be non-empty. Then s needs at least 6 characters: "abc12" (5)
        // fails and "abc123" passes. Last, TextSanitizer.removeInvalidChars must leave s at the
        // same length, so any character it strips makes the check fail.
        if (CommonUtils.isEmpty(s1) || CommonUtils.isEmpty(s) || CommonUtils.isEmpty(s2))
            activity.showShortMsg("\u8bf7\u5b8c\u5584\u8d44\u6599");
        else
        if (s.length() < 6)
            activity.showShortMsg("\u5bc6\u7801\u957f\u5ea6\u4e0d\u80fd\u5c0f\u4e8e6");
        else
        if (s.length() != TextSanitizer.removeInvalidChars(s).length())
            activity.showShortMsg("\u5bc6\u7801\u4e0d\u80fd\u5305\u542b\u7279\u6b8a\u5b57\u7b26");
        else
        if (!AppConfig.isPhone(s1))
            activity.showShortMsg("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
        else
        if (CommonUtils.isEmpty(s2))
            activity.showShortMsg("\u8bf7\u83b7\u53d6\u9a8c\u8bc1\u7801");
        else
            RegisterActivity.submitRegister(activity, s, s1, s2);
    }
}
