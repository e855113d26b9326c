/*
 * Opens the history screen and passes the current title, condition, request date, group id and
 * type as intent extras.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class HistoryClickListener implements View.OnClickListener {
    final BigDataStockDetailActivity activity;

    HistoryClickListener(BigDataStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Keys and values are matched by position in the two arrays, so their order must stay
        // aligned. The title is read from the conditionName view's current text.
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, BigdataStockDetailHistoryActivity.class), new String[]{"title", "condition", "requestDate", "groupId", "type"}, new String[]{activity.conditionName.getText().toString(), activity.condition, activity.requestDate, activity.compositeId, activity.type}, false);
    }
}
