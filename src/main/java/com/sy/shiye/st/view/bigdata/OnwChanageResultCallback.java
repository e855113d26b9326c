/*
 * Applies one own-conditions response to the fragment. With errorcode 444, a refresh refills the
 * existing list, a non-refresh request with pageNum above 1 appends the page, and anything else
 * installs the list through setData. Other codes roll back a failed load-more's page increment and
 * stop both spinners. The branches depend on the listeners having updated pageNum before the
 * request.
 */
package com.sy.shiye.st.view.bigdata;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class OnwChanageResultCallback implements MapHandler {
    final BigDataOnwChanageView owner;
    private final boolean refresh;

    OnwChanageResultCallback(BigDataOnwChanageView owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    /**
     * Refills the list object the adapter already holds, so no new adapter is needed. If no list
     * exists yet, it falls back to setData and returns early.
     */
    private void refreshData(List dataList) {

        if (owner.dataList != null) {
            owner.dataList.clear();
        }
        if (owner.dataList != null && dataList != null) {
            owner.dataList.addAll(dataList);

        } else if (owner.dataList == null && dataList != null) {
            owner.setData(dataList);
            owner.refreshLayout.setRefreshing(false);
            return;
        }

        if (owner.adapter != null && owner.listView != null) {
            owner.adapter.notifyDataSetChangedAndClearCachedViews();
        }

        // 设置底部状态
        owner.refreshLayout.isCanLoad(dataList == null ? 0 : dataList.size());
        owner.refreshLayout.setRefreshing(false);
    }

    /**
     * Relies on dataList and adapter existing, which holds once an earlier page has gone through
     * setData. A null page appends nothing but still reports a count of 0 to the layout.
     */
    private void loadMoreData(List dataList) {

        if (dataList != null) {
            owner.dataList.addAll(dataList);
            owner.adapter.notifyDataSetChanged();
        }

        // 设置底部状态
        owner.refreshLayout.isCanLoad(dataList != null ? dataList.size() : 0);
        owner.refreshLayout.setLoading(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void handle(HashMap resultMap) {

        try {
            if ("444".equals((String) resultMap.get("errorcode"))) {
                // Set on every successful response, whichever branch follows.
                owner.setLoadingMore(true);
                if (refresh) {
                    refreshData((List) resultMap.get("list_data1"));
                } else if (owner.pageNum > 1) {
                    // pageNum above 1 without refresh can only come from the load-more listener;
                    // pageNum 1 without refresh is the first load.
                    loadMoreData((List) resultMap.get("list_data1"));
                } else {
                    owner.setData((List) resultMap.get("list_data1"));
                }
            } else {
                // Undoes the load-more increment. For example, the listener moved pageNum from 2
                // to 3 and page 3 failed, so pageNum returns to 2 and the next load-more asks for
                // page 3 again.
                if (!refresh && owner.pageNum > 1) owner.pageNum--;
                owner.refreshLayout.setRefreshing(false);
                owner.refreshLayout.setLoading(false);
            }
        } catch (Exception e) {
            // Exceptions are only logged; neither spinner is reset here.
            e.printStackTrace();
        }

    }

}
