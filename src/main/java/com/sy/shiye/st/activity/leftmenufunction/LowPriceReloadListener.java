package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * On click, calls loadData(false, true, false) and leaves sortOrder and the sort icon unchanged.
 */
final class LowPriceReloadListener implements View.OnClickListener {
    final LowPriceActivity activity;
    LowPriceReloadListener(LowPriceActivity lowpriceactivity) {
        activity=lowpriceactivity;
    }
		@Override
		public void onClick(View v) {
			activity.loadData(false, true, false);
		}
	}
