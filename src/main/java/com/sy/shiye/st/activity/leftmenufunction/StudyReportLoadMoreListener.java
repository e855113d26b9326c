/*
 * Starts a pull-up load: it sets showType to "3", which StudyReportDataCallback reads to send the
 * rows to loadMoreFinished, then calls loadData(false, false).
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

/**
 * 上拉加载更多事件
 */
final class StudyReportLoadMoreListener implements ActionCallback
{
    final StudyReportActivity activity;

    StudyReportLoadMoreListener(final StudyReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete()
    {
        activity.showType = "3";

        activity.loadData(false, false);
    }
}
