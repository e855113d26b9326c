/*
 * Handles pull-to-refresh: it resets pageNum to 1 and reloads with the loader that matches
 * pageState, passing true as the first argument. State 0 uses loadDataWithoutUser and any other
 * state uses loadData.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新事件
 */
final class SpecialRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener
{
    final SpecialNextActivity activity;

    SpecialRefreshListener2(final SpecialNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.pageNum = 1;

        if (activity.pageState == 0)
        {
            activity.loadDataWithoutUser(true, false);
        }
        else
        {
            activity.loadData(true, false);
        }
    }
}
