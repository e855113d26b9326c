/*
 * Validates the login form before calling LoginActivity.login, and both fields must be filled. A
 * name containing "@" must pass the email check; any other name must pass the phone check. Both
 * paths use "local" as the login flag, and the last argument marks the account kind: "0" for
 * email, "1" for phone.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

/**
 * 登录按钮点击
 */
final class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String username = activity.accountEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();

        if (CommonUtils.isEmpty(username) || CommonUtils.isEmpty(password)) {
            activity.showShortMsg("请填写用户信息");
            return;
        }

        if (username.contains("@")) {
            if (!AppConfig.isEmail(username)) {
                activity.showShortMsg("请填写合法邮箱账号");
                return;
            }

            LoginActivity.login(activity, username, password, "local", "0");
        } else {
            if (!AppConfig.isPhone(username)) {
                activity.showShortMsg("请填写合法手机号");
                return;
            }

            LoginActivity.login(activity, username, password, "local", "1");
        }
    }
}
