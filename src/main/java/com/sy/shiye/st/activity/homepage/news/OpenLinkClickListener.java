/*
 * Opens the article's newsUrl in an external viewer through an ACTION_VIEW intent.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * 打开链接点击
 */
final class OpenLinkClickListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    OpenLinkClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isEmpty(activity.newsUrl)) {
            // Only http and https links are handed on. An empty url or any other scheme makes the
            // click do nothing.
            if (activity.newsUrl.startsWith("http://") || activity.newsUrl.startsWith("https://")) {
                Uri uri = Uri.parse(activity.newsUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                activity.startActivity(intent);
            }
        }
    }
}
