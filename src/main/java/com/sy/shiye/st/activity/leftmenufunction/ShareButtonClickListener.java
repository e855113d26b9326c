/*
 * Opens a share dialog for the news detail's content, but only when that content is non-empty, so
 * a click before any content exists does nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.ShareDialog2;

final class ShareButtonClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    ShareButtonClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isEmpty(activity.content)) {
            // Constructing ShareDialog2 is the whole action here; the new instance is not kept.
            new ShareDialog2(activity, activity.content);
        }
    }
}
