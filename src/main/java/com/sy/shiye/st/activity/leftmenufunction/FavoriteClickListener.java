/*
 * When the activity's title is non-empty, a click opens a FileGroupPicker with one "@"-joined
 * string built from 10, contentId, title and summary.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.view.FileGroupPicker;

final class FavoriteClickListener implements View.OnClickListener {
    final HostItemDetailActivity activity;

    FavoriteClickListener(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!CommonUtils.isEmpty(activity.title)) {
            // Example: contentId "7", title "T" and summary "S" give "10@7@T@S"; the summary is
            // not checked, so a null one appears as "null".
            new FileGroupPicker(activity, 10 + "@" + activity.contentId + "@" + activity.title + "@" + activity.summary, 1);
        }
    }
}
