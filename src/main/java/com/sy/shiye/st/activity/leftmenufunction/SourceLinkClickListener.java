/*
 * Opens the activity's newsType value in an external viewer when it is a non-empty http or https
 * URL; any other value makes the click do nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SourceLinkClickListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

    SourceLinkClickListener(HeadLineDetailActivity headLineDetailActivity) {
        this.activity = headLineDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isEmpty(this.activity.newsType) && (this.activity.newsType.startsWith("http://") || this.activity.newsType.startsWith("https://"))) {
            Uri uri = Uri.parse(this.activity.newsType);
            // The VIEW action lets the system choose which app handles the URL.
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.activity.startActivity(intent);
        }
    }
}
