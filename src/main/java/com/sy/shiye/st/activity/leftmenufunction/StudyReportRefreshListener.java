/*
 * Starts a pull-to-refresh: it clears helpInfo and sets showType to "1", so
 * StudyReportDataCallback does not use the load-more route. It then calls loadData(true, false).
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新事件
 */
final class StudyReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final StudyReportActivity activity;

    StudyReportRefreshListener(final StudyReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.helpInfo = "";

        activity.showType = "1";

        activity.loadData(true, false);
    }
}
