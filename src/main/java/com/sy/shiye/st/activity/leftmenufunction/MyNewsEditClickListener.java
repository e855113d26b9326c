/*
 * Toggles MyNewsActivity's list between two states and uses loadingLayout's visibility as the
 * state: visible pairs with deleteFlag "1" on every item, gone pairs with "0". Each click flips
 * both, refreshes the adapter and clears any ids selected in cachedList. A null or empty newsList
 * makes the click do nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import java.util.HashMap;
import java.util.List;

final class MyNewsEditClickListener implements View.OnClickListener {

    final MyNewsActivity activity;

    MyNewsEditClickListener(MyNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.newsList != null && activity.newsList.size() != 0) {
            // The visibility is read before any flag changes, so the current state decides which
            // way the toggle goes.
            if (activity.loadingLayout.getVisibility() == View.VISIBLE) {
                for (HashMap map : (List<HashMap>) activity.newsList) {
                    map.put("deleteFlag", "0");
                }
                activity.adapter.notifyDataSetChangedAndClearCachedViews();
                activity.loadingLayout.setVisibility(View.GONE);
            } else {
                for (HashMap map : (List<HashMap>) activity.newsList) {
                    map.put("deleteFlag", "1");
                }
                activity.adapter.notifyDataSetChangedAndClearCachedViews();
                activity.loadingLayout.setVisibility(View.VISIBLE);
            }
            if (activity.cachedList != null && activity.cachedList.size() != 0)
                activity.cachedList.clear();
        }
    }
}
