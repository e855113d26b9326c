/*
 * On a swipe refresh, puts sortButton's arrow back to index_btn_d and sortOrder back to 0, then
 * calls loadStocks(true, false, false), so the reloaded list starts with a matching sort state.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.sy.shiye.st.R;

final class LowRiseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LowRiseActivity activity;
    LowRiseRefreshListener(LowRiseActivity lowriseactivity) {
        activity=lowriseactivity;
    }
		@Override
		public void onRefresh() {
			Drawable drawable_r = activity.getResources().getDrawable(R.drawable.index_btn_d);
			// setCompoundDrawables needs explicit bounds, so the drawable's minimum size is
			// applied before it is attached.
			drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(), drawable_r.getMinimumHeight());
			activity.sortButton.setCompoundDrawables(null, null, drawable_r, null);
			activity.sortOrder = 0;
			activity.loadStocks(true, false, false);
		}
	}
