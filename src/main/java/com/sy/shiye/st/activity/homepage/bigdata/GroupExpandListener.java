/*
 * On expand, records the group as the last expanded one, stores it in ids and sets count_expand to
 * the number of expanded groups.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final BigdataStockDetailHistoryActivity activity;

    GroupExpandListener(BigdataStockDetailHistoryActivity bigdataStockDetailHistoryActivity) {
        this.activity = bigdataStockDetailHistoryActivity;
    }

    @Override
    public final void onGroupExpand(int i) {
        activity.the_group_expand_position = i;
        // The index is both key and value. Expanding a group already in ids replaces its entry, so
        // the count does not grow twice.
        activity.ids.put(i, i);
        activity.count_expand = activity.ids.size();
    }
}
