/*
 * Turns on the app's notify flag, then starts weibo authorization, which reports back through
 * SinaAuthCallback.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.share.WeiboAuthHelper;

/**
 * 新浪微博登录
 */
final class SinaLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SinaLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppConfig.setNotifyEnabled(true);

        WeiboAuthHelper.authorize2(activity, new SinaAuthCallback(this));
    }
}
