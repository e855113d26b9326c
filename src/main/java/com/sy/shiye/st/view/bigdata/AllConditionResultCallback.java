/*
 * Applies one all-conditions response to the fragment. With errorcode 444, a refresh refills the
 * existing list and a first load installs it through setData, and both paths then mark the
 * fragment loaded. Any other code only stops the refresh spinner.
 */
package com.sy.shiye.st.view.bigdata;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class AllConditionResultCallback implements MapHandler {
    final BigDataAllConditionView owner;
    private final boolean refresh;

    AllConditionResultCallback(BigDataAllConditionView owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    /**
     * Clears and refills the same list object the adapter already holds, so the adapter shows the
     * new rows without being rebuilt. If no list exists yet, it falls back to setData and returns
     * early.
     */
    private void refreshData(List dataList) {
        if (owner.dataList != null) {
            owner.dataList.clear();
        }

        if (owner.dataList != null && dataList != null) {
            owner.dataList.addAll(dataList);
        } else if ((owner.dataList == null) && (dataList != null)) {
            owner.setData(dataList);
            owner.refreshLayout.setRefreshing(false);
            return;
        }
        if(owner.adapter!= null && owner.listView != null){
            owner.adapter.notifyDataSetChangedAndClearCachedViews();
        }

        // Reports how many rows arrived so the layout can decide whether load-more is offered; a
        // null list counts as 0.
        owner.refreshLayout.isCanLoad(dataList == null ? 0 : dataList.size());
        owner.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void handle(HashMap resultMap) {
        try {
            // Only the string 444 counts as success; a missing code or any other value takes the
            // else branch.
            if ("444".equals((String) resultMap.get("errorcode"))) {
                if (refresh) {
                    refreshData((List) resultMap.get("list_data1"));
                } else {
                    owner.setData((List) resultMap.get("list_data1"));
                }
                owner.markLoaded();
            } else {
                owner.refreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After an exception, the spinner is stopped only for refresh requests.
            if(refresh){
                owner.refreshLayout.setRefreshing(false);
            }
        }
    }
}
