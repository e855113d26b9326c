package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * On click, calls loadStocks(false, true, false) and leaves sortOrder and the sort icon unchanged.
 */
final class LowRiseReloadListener implements View.OnClickListener {
    final LowRiseActivity activity;
    LowRiseReloadListener(LowRiseActivity lowriseactivity) {
        activity=lowriseactivity;
    }
		@Override
		public void onClick(View v) {
			activity.loadStocks(false, true, false);
		}
	}
