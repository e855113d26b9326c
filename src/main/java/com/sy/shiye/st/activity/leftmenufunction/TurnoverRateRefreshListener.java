/*
 * Swipe-to-refresh handler. It resets the sortLabel icon to the down drawable and sortOrder to 0,
 * then reloads through loadTurnover with only the first flag true.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import com.sy.shiye.st.R;

final class TurnoverRateRefreshListener implements OnRefreshListener {
    TurnoverRateRefreshListener(TurnoverRateActivity turnoverActivity) {
        this.activity = turnoverActivity;
    }

    final TurnoverRateActivity activity;

    public final void onRefresh() {
        Drawable drawable = this.activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.sortLabel.setCompoundDrawables(null, null, drawable, null);
        // sortOrder 0 makes the next sort click sort descending.
        this.activity.sortOrder = 0;
        this.activity.loadTurnover(true, false, false);
    }
}
