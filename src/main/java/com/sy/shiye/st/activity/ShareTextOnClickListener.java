/*
 * Click listener that opens FileGroupPicker with shareUrl, the "6@newsId@title@summary" text built
 * by NewsDetailParser, and the value 1. Clicks are ignored while shareUrl is empty.
 */
package com.sy.shiye.st.activity;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.FileGroupPicker;

final class ShareTextOnClickListener implements android.view.View.OnClickListener {
    final NewsDetailActivity activity;

    ShareTextOnClickListener(final NewsDetailActivity newsDetailActivity) {
        activity = newsDetailActivity;
    }

    @Override
    public final void onClick(final View view) {
        if (!CommonUtils.isEmpty(activity.shareUrl)) {
            new FileGroupPicker(activity, activity.shareUrl, 1);
        }
    }
}
