/*
 * On swipe-to-refresh, returns HightRiseActivity's sort control to sortOrder 0 with the down icon,
 * then reloads with only the first flag set. sortOrder 0 makes the next tap in
 * HightRiseSortClickListener sort descending, so the icon and order stay matched.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import com.sy.shiye.st.R;

final class HightRiseRefreshListener implements OnRefreshListener {
    final HightRiseActivity activity;

    HightRiseRefreshListener(final HightRiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        final Drawable drawable = this.activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
        // setCompoundDrawables needs bounds already set, so they are sized to the drawable's
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.sortView.setCompoundDrawables(null, null, drawable, null);
        this.activity.sortOrder = 0;
        this.activity.loadData(true, false, false);
    }
}
