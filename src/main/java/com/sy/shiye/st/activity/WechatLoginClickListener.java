/*
 * Turns on the app's notify flag and sends a WeChat authorization request for the
 * "snsapi_userinfo" scope. The state value is part of the request that WeChat returns in its
 * response.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.AppConfig;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * 微信登录
 */
final class WechatLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    WechatLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppConfig.setNotifyEnabled(true);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        activity.wxApi.sendReq(req);
    }
}
