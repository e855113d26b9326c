/*
 * Starts a date-filtered notice search when the chosen range is valid.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    SearchClickListener(NesNoticeActivity activity) {
        this.activity = activity;
    }

    final NesNoticeActivity activity;
    @Override
    public void onClick(View v) {
        // A daysBetween of zero or less is refused, so an end equal to the start is rejected too;
        // a valid range resets showType and cookie before loadNews(false, true).
        if (NesNoticeActivity.daysBetween(activity.startDateText.getText().toString(),
                        activity.endDateText.getText().toString()) <= 0) {
            activity.showShortMsg("结束时间应大于起始时间");
        } else {
            activity.showType = "1";
            activity.cookie = "";
            activity.loadNews(false, true);
        }
    }
}
