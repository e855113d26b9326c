/*
 * Checks the chosen date range and starts a fresh notice search. If daysBetween(start, end) is
 * zero or negative, for example the same day in both fields, it only shows a message. Otherwise it
 * sets showType to "1", clears the saved keyWords cookie and reloads.
 */
package com.sy.shiye.st.activity;

import android.view.View;

final class AttentionCpTimeRangeSearchListener implements View.OnClickListener {
    final AttentionCpMoreNoticeActivity activity;

    AttentionCpTimeRangeSearchListener(AttentionCpMoreNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (AttentionCpMoreNoticeActivity.daysBetween(this.activity.startDateView.getText().toString(), 
        		this.activity.endDateView.getText().toString()) <= 0) {
            this.activity.showShortMsg("结束时间应大于起始时间");
        } else {
            this.activity.showType = "1";
            this.activity.keyWords = "";
            this.activity.loadNotices(false, true);
        }
    }
}
