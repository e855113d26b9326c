/*
 * On a swipe refresh, puts the sort arrow back to index_btn_d and sortOrder back to 0, then calls
 * loadData(true, false, false), so the icon and sort state match a freshly loaded list.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.sy.shiye.st.R;

final class LowPriceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LowPriceActivity activity;
    LowPriceRefreshListener(LowPriceActivity lowpriceactivity) {
        activity=lowpriceactivity;
    }
		@Override
		public void onRefresh() {
			Drawable drawable_r = activity.getResources().getDrawable(R.drawable.index_btn_d);
			// setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
			// applied first.
			drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(), drawable_r.getMinimumHeight());
			activity.sortView.setCompoundDrawables(null, null, drawable_r, null);
			activity.sortOrder = 0;
			activity.loadData(true, false, false);
		}
	}
