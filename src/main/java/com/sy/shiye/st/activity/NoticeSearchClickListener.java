/*
 * Starts a fresh notice search over the chosen dates only when daysBetween the start and end texts
 * is positive; a zero or negative span shows a short message instead.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class NoticeSearchClickListener implements View.OnClickListener {
    final NoticeActivity activity;

    NoticeSearchClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (NoticeActivity.daysBetween(activity.startDateView.getText().toString(),
                activity.endDateView.getText().toString()) <= 0) {
            activity.showShortMsg("\u7ed3\u675f\u65f6\u95f4\u5e94\u5927\u4e8e\u8d77\u59cb\u65f6\u95f4");
        } else {
            // Resets showType and helpInfo as a refresh does, then loads with both flags true.
            activity.showType = "1";
            activity.helpInfo = "";
            activity.loadNotices(true, true);
        }
    }
}
