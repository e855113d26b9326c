/*
 * With a non-empty title, a click opens ShareDialog2 with "title@summary@link", where the link is
 * wxShareUtilsPath plus the app version, fixed pt and typeFlag values and the item's contentId as
 * newsId.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.ShareDialog2;

final class HostItemShareClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    HostItemShareClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isEmpty(activity.title)) {
            // Example: title "A", summary "B", version "2.0" and contentId "9" give "A@B@" plus
            // the path followed by "?ver=2.0&pt=2&typeFlag=2&newsId=9".
            new ShareDialog2(activity, activity.title + "@" + activity.summary + "@" + UrlConstants.wxShareUtilsPath + "?ver="
                    + CommonUtils.getVersionName(activity.getApplicationContext()) + "&pt=2&typeFlag=2&newsId="
                    + activity.contentId);
        }
    }
}
