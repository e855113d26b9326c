/*
 * On click, opens ChangePsActivity when the login flag stored under USER_INFO is "local", and
 * otherwise shows a short message instead.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

final class AccountChangePasswordListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountChangePasswordListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Calling equals on the literal means a missing or null flag falls into the message branch
        // rather than throwing.
        if ("local".equals(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "LOGIN_FLAG"))) {
            Intent intent = new Intent(activity, ChangePsActivity.class);
            ActivityNav.startActivity(activity, intent, false);
        } else {
            activity.showShortMsg("微信或微博登录不支持改密码");
        }
    }
}
