/*
 * Opens a FileGroupPicker with the activity's shareContent when the share control is clicked.
 * While shareContent is empty the click does nothing; NewsJsonParser fills it after the detail
 * loads.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.FileGroupPicker;

/**
 * 分享点击
 */
final class CommentShareClickListener implements android.view.View.OnClickListener {

    final AShareIndexNewsDetailActivity activity;

    CommentShareClickListener(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUtils.isEmpty(activity.shareContent)) {
            new FileGroupPicker(activity, activity.shareContent, 1);
        }
    }
}
