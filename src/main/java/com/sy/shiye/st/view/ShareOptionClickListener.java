/*
 * Click handler for one share target, chosen by the button index ShareDialog2 gives it: 0 Sina
 * Weibo, 1 WeChat timeline, 2 WeChat chat, 3 QQ. Each branch reads the title, summary and target
 * URL from the owning ShareDialog2, then dismisses the share dialog; only the Weibo branch passes
 * the image URL.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.SinaAccessTokenUtil;
import com.sy.shiye.st.util.share.QqShareHelper;
import com.sy.shiye.st.util.share.SinaSendMsgUtil;
import com.sy.shiye.st.util.share.WeChatShareUtil;
import com.sy.shiye.st.util.share.WeiboAuthHelper;

final class ShareOptionClickListener implements View.OnClickListener {
    final ShareDialog2 owner;

    private final int index;
    private final BaseActivity activity;
    private final Dialog dialog;

    ShareOptionClickListener(ShareDialog2 owner, int index,
            BaseActivity activity, Dialog dialog) {
        this.owner = owner;
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressWarnings("boxing")
    @Override
    public final void onClick(final View v) {
        switch (index) {
        case 0:
            AppConfig.markLoaded();
            // With a valid stored token, the text is shared at once, and SinaShareCallback falls
            // back to a status post if that fails; otherwise the user goes through authorization
            // and SinaLoginCallback shares afterwards.
            if ((SinaAccessTokenUtil.readAccessToken(activity) != null)
                    && SinaAccessTokenUtil.readAccessToken(activity)
                            .isSessionValid()) {
                new SinaSendMsgUtil(activity).shareText(
                        ("#视野#" + owner.title), owner.summary, owner.targetUrl,
                        owner.imageUrl,
                        new SinaShareCallback(this,
                                activity));
            } else {
                // token过期前6小时内先刷新，再重新授权
                if (System.currentTimeMillis() >= (SinaAccessTokenUtil.readAccessToken(
                        activity).getExpiresTime()
                        - (60 * 1000) * 60 * 6)) {
                    WeiboAuthHelper.refreshToken2(activity);

                }
                WeiboAuthHelper.authorize2(activity,
                        new SinaLoginCallback(this, activity));
            }
            dialog.dismiss();
            break;
        case 1:
            // 朋友圈
            WeChatShareUtil wcUitl = new WeChatShareUtil(activity);
            wcUitl.shareWebpageToTimeline(owner.title, owner.summary,
                    owner.targetUrl);
            dialog.dismiss();
            break;
        case 2:
            // 微信
            WeChatShareUtil wcu = new WeChatShareUtil(activity);
            wcu.shareWebpage(owner.title, owner.summary, owner.targetUrl);
            dialog.dismiss();
            dialog.dismiss();
            break;
        case 3:
            QqShareHelper qq = new QqShareHelper(activity);
            Bundle params = new Bundle();
            // QQ receives a Bundle keyed by name; no image URL is added, and cflag takes
            // QqShareHelper's FLAG.
            params.putInt("req_type", 1);
            params.putString("title", owner.title);
            params.putString("summary", owner.summary);
            params.putString("targetUrl", owner.targetUrl);
            params.putString("appName", activity.getResources().getString(R.string.app_name));
            params.putInt("cflag", qq.FLAG);

            qq.shareToQq(params);

            dialog.dismiss();
            break;
        default:
            break;
        }
    }
}
