/*
 * Click listener that opens ShareDialog2 with pageTitle, the title@summary@link text built by
 * NewsDetailParser. Clicks are ignored while pageTitle is still empty.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog2;

final class ShareOnClickListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    ShareOnClickListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isEmpty(activity.pageTitle)) {
            new ShareDialog2(activity, activity.pageTitle);
        }
    }
}
