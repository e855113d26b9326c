/*
 * Opens ShareDialog2 with shareText, the title@excerpt@link string that NewsJsonParser builds.
 * While shareText is empty the click does nothing.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog2;

/**
 * 新闻分享弹窗点击
 */
final class ShareDialogClickListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    ShareDialogClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isEmpty(activity.shareText)) {
            new ShareDialog2(activity, activity.shareText);
        }
    }
}
