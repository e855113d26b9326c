/*
 * Opens the registration screen on click, then swaps the default transition for the same pair of
 * animation resources that MainBackClickListener uses.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

/**
 * 立即注册点击
 */
final class LoginRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityNav.startActivity(activity, new Intent(activity, RegisterActivity.class), false);
        activity.overridePendingTransition(2130968580, 2130968586);
    }
}
