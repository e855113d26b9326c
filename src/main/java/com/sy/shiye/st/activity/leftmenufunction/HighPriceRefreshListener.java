/*
 * On swipe-to-refresh, returns HighPriceActivity's sort control to sortMode 0 with the down icon,
 * then reloads the stocks with only the first flag set. Because sortMode 0 makes the next tap in
 * HighPriceSortClickListener sort descending, the icon and mode stay matched.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import com.sy.shiye.st.R;

final class HighPriceRefreshListener implements OnRefreshListener {
    final HighPriceActivity activity;

    HighPriceRefreshListener(final HighPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        final Drawable drawable = this.activity.getResources().getDrawable(R.drawable.skin2_rinking_dwicon);
        // setCompoundDrawables needs bounds already set, so they are sized to the drawable's
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.activity.sortText.setCompoundDrawables(null, null, drawable, null);
        this.activity.sortMode = 0;
        this.activity.loadStocks(true, false, false);
    }
}
