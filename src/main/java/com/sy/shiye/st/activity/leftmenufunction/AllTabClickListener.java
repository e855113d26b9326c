package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * Toggles the news screen's header on click. A visible header becomes gone, and a header that is
 * gone or invisible becomes visible.
 */
final class AllTabClickListener implements View.OnClickListener {
    final NewViewActivity activity;

    AllTabClickListener(NewViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.headerView.setVisibility(activity.headerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
