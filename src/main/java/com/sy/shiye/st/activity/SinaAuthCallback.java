/*
 * Finishes Sina authorization by saving the returned "url" in userEmail and "name" in
 * userPassword, which LoginTaskCallback later passes on as picture and nickname. It then logs in
 * using the Sina "id" as the account name, with the "sina" flag and an empty account kind.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.ResultCallback;

/**
 * 新浪认证回调
 */
final class SinaAuthCallback implements ResultCallback {
    final SinaLoginClickListener parent;

    SinaAuthCallback(SinaLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(HashMap info) {
        parent.activity.userEmail = (String) info.get("url");
        parent.activity.userPassword = (String) info.get("name");
        LoginActivity.login(parent.activity, (String) info.get("id"), "YOUR_SINA_LOGIN_PASSWORD", "sina", "");
    }
}
