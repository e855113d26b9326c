/*
 * Opens ResetPsActivity over the login screen on click, passing false as ActivityNav's third
 * argument, as the other plain navigations here do.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

/**
 * 忘记密码点击
 */
final class LoginForgotPsClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginForgotPsClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, ResetPsActivity.class), false);
    }
}
