/*
 * Click handler that opens a FileGroupPicker for the current news item.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.FileGroupPicker;

final class LikeCountClickListener implements View.OnClickListener {
    final AShareIndexNewsDetailActivity activity;

    LikeCountClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing opens while the title is empty.
        if (!CommonUtils.isEmpty(activity.title)) {
            // The picker gets one "@"-joined string of the fixed token 14, newsId and title, with
            // a trailing "@", plus the number 1.
            new FileGroupPicker(activity, "14@" + activity.newsId + "@" + activity.title + "@", 1);
        }
    }
}
