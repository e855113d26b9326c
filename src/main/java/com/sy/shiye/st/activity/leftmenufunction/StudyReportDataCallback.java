/*
 * Routes the parsed "list_data1" rows of the report list. For errorcode "444", the rows go to
 * refreshFinished when loadMore is set, to loadMoreFinished when showType is "3", and to bindList
 * otherwise. Any other code only stops the refresh indicator.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/**
 * 报告列表页面数据加载结束事件
 */
final class StudyReportDataCallback implements MapHandler
{
    final StudyReportActivity activity;

    private final boolean loadMore;

    StudyReportDataCallback(final StudyReportActivity activity, boolean loadMore)
    {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void handle(HashMap map)
    {
        if ("444".equals((String) map.get("errorcode")))
        {
            if (loadMore)
            {
                final List list = (List) map.get("list_data1");
                StudyReportActivity.refreshFinished(activity, list);
            }
            else
            {
                // showType is set by the listeners before loading. After a pull-up it is "3", so
                // rows go to loadMoreFinished. After a pull-to-refresh it is "1", so rows go to
                // bindList.
                if ("3".equals(activity.showType))
                {
                    final List list = (List) map.get("list_data1");
                    StudyReportActivity.loadMoreFinished(activity, list);
                }
                else
                {
                    final List list = (List) map.get("list_data1");
                    activity.bindList(list);
                }
            }
        }
        else
        {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
