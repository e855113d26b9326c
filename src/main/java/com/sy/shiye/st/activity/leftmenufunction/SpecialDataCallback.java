/*
 * Routes the result of a SpecialNextActivity list load. If the list is empty or missing, it first
 * opens SpecialListActivity for a result with request code 200. It then hands the rows on one of
 * three paths: refreshFinished when loadMore is true, loadMoreFinished when pageNum is above 1,
 * and bindList otherwise. The pageNum it reads is the value set by the refresh, load-more or tab
 * listeners before they started the load.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/**
 * 页面数据加载结束事件
 */
final class SpecialDataCallback implements MapHandler
{
    final SpecialNextActivity activity;
    private final boolean loadMore;

    SpecialDataCallback(final SpecialNextActivity activity, boolean loadMore)
    {
        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void handle(HashMap map)
    {
        // Only an errorcode of "444" leads to binding. Any other value stops both spinners and
        // rolls a failed load-more's pageNum back.
        if ("444".equals((String) map.get("errorcode")))
        {
            final List listData = (List) map.get("list_data1");

            // The redirect does not stop the code below, so an empty or null list is still passed
            // to one of the three binders.
            if (listData == null || listData.size() == 0)
            {
                Intent specialIntent = new Intent(activity, SpecialListActivity.class);
                activity.startActivityForResult(specialIntent, 200);
            }

            if (loadMore)
            {
                SpecialNextActivity.refreshFinished(activity, listData);
            }
            else if (activity.pageNum > 1)
            {
                SpecialNextActivity.loadMoreFinished(activity, listData);
            }
            else
            {
                activity.bindList(listData);
            }
        }
        else
        {
            // For example, a failed fetch of page 3 with loadMore false puts pageNum back to 2, so
            // the next pull-up asks for page 3 again.
            if (!loadMore && activity.pageNum > 1)
            {
                activity.pageNum--;
            }
            activity.refreshLayout.setRefreshing(false);
            activity.refreshLayout.setLoading(false);
        }
    }
}
