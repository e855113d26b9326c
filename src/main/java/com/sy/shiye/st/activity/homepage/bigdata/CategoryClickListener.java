/*
 * Handles a tap on one of four sort columns in the stock detail screen. It moves the sort arrow to
 * the tapped column and flips the sort order between "-1" and "1". It then takes the sort field
 * from secondaryItems, restarts paging and requests the data again.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {
    final BigDataStockDetailActivity activity;
    private final int position;

    CategoryClickListener(BigDataStockDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Sorting runs only when thirdItems holds exactly four flags, this column's flag is not
        // "0", and the list already has items.
        if (activity.thirdItems != null && activity.thirdItems.size() == 4) {
            if (!"0".equals(activity.thirdItems.get(this.position))) {
                if (!(activity.items == null || activity.items.size() == 0)) {
                    // A selectedIndex of -1 means no column is sorted yet. Otherwise the
                    // previously sorted column is reset to the neutral arrow icon.
                    if (activity.selectedIndex != -1) {
                        activity.rightMoneyTexts[activity.selectedIndex].setCompoundDrawables(null, null, activity.arrowIcon, null);
                    }
                    activity.selectedIndex = this.position;
                    // Toggle the sort direction for the selected column
                    if (!"-1".equals(activity.orderBy)) {
                        // Any orderBy other than "-1" lands here, including "" after a refresh, so
                        // the first tap on a fresh list shows lowIcon and sets "-1".
                        activity.rightMoneyTexts[this.position].setCompoundDrawables(null, null, activity.lowIcon, null);
                        activity.orderBy = "-1";
                    } else {
                        activity.rightMoneyTexts[this.position].setCompoundDrawables(null, null, activity.highIcon, null);
                        activity.orderBy = "1";
                    }
                    // secondaryItems is offset by one from the columns: column 0 reads entry 1,
                    // column 3 reads entry 4.
                    activity.sortField = (String) activity.secondaryItems.get(this.position + 1);
                    // Page 1 and an empty cookie make the request start again from the first page.
                    activity.page = 1;
                    activity.cookie = "";
                    BigDataStockDetailActivity.requestData(activity, false, true, true);
                }
            }
        }
    }
}
