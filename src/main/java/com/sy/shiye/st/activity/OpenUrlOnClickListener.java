/*
 * Click handler that opens the news detail activity's newsKey with the system VIEW action when it
 * is a web address.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class OpenUrlOnClickListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    OpenUrlOnClickListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isEmpty(activity.newsKey) && (activity.newsKey.startsWith("http://") || activity.newsKey.startsWith("https://"))) {
            final Uri uri = Uri.parse(activity.newsKey);
            final Intent intent = new Intent("android.intent.action.VIEW", uri);
            activity.startActivity(intent);
        }
    }
}
