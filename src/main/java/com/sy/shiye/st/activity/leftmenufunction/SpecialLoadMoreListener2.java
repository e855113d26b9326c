/*
 * Handles pull-up loading: it adds one to pageNum, then calls the loader that matches pageState.
 * State 0 uses loadDataWithoutUser and any other state uses loadData, both with false, false.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

/**
 * 上拉加载更多事件
 */
final class SpecialLoadMoreListener2 implements ActionCallback
{
    final SpecialNextActivity activity;

    SpecialLoadMoreListener2(final SpecialNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete()
    {
        // The increment comes first so the request is for the next page. SpecialDataCallback
        // lowers pageNum again if that fetch fails.
        activity.pageNum += 1;

        if (activity.pageState == 0)
        {
            activity.loadDataWithoutUser(false, false);
        }
        else
        {
            activity.loadData(false, false);
        }
    }
}
