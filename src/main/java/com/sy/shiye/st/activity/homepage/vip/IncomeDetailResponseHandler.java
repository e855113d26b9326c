/*
 * Handles the income detail result. When errorcode equals "444", it shows strategy_desc in the
 * activity's header text and passes list_data1 to the activity.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class IncomeDetailResponseHandler implements MapHandler {

	/**
	 * The only constructor sets this to false, so handle always builds a new adapter through
	 * bindAdapter.
	 */
	private final boolean useRefresh;
	
	final VipPolicyIncomeDetailActivity activity;
	
	IncomeDetailResponseHandler(VipPolicyIncomeDetailActivity activity){
		this.activity = activity;
		this.useRefresh = false;
	}
	
	@Override
	public final void handle(final HashMap results) {
		if ("444".equals((String) results.get("errorcode"))) {
			activity.strategyDescText.setText((String)results.get("strategy_desc"));
			if (useRefresh) {
				activity.refreshData((List) results.get("list_data1"));
			} else {
				activity.bindAdapter((List) results.get("list_data1"));
			}
		}
	}

}
