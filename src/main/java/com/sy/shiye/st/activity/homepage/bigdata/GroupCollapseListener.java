/*
 * Keeps the history screen's record of expanded groups in step on collapse. It drops the group's
 * index from ids and sets count_expand to the number of groups still open.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.widget.ExpandableListView;

final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    final BigdataStockDetailHistoryActivity activity;

    GroupCollapseListener(BigdataStockDetailHistoryActivity bigdataStockDetailHistoryActivity) {
        this.activity = bigdataStockDetailHistoryActivity;
    }

    @Override
    public final void onGroupCollapse(int i) {
        // The index is boxed so that it is used as the map key. This matches GroupExpandListener,
        // which stores each group under its own index.
        activity.ids.remove(Integer.valueOf(i));
        activity.count_expand = activity.ids.size();
    }
}
