/*
 * A swipe-to-refresh gesture reloads the activity's data through loadData with the flags true and
 * false.
 */
package com.sy.shiye.st.activity.homepage.us;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class UsStockThreeTypeRefreshListener implements OnRefreshListener {

    final UsStockThreeTypeActivity activity;

    UsStockThreeTypeRefreshListener(UsStockThreeTypeActivity usstockthreetypeactivity) {
        activity = usstockthreetypeactivity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(true, false);
    }
}
