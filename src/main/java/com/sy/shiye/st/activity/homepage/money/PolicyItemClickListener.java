/*
 * Opens BigDataMoneyDetailActivity for the tapped policy row. It passes the row's strategy_name,
 * fund_id, strategy_conditions, update_feq and strategy_label from MoneyPolicyActivity.dataList as
 * extras, with userAddFlag fixed at "0".
 */
package com.sy.shiye.st.activity.homepage.money;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sy.shiye.st.activity.BigDataMoneyDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class PolicyItemClickListener implements AdapterView.OnItemClickListener {

	PolicyItemClickListener(MoneyPolicyActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// A null or empty dataList ignores the tap; otherwise position is used as the dataList
		// index.
		if (activity.dataList == null || activity.dataList.size() == 0)
			return;
		
		Intent thread = new Intent(activity, BigDataMoneyDetailActivity.class);
		// fund_id travels under the "cond_id" key and strategy_name under "policy_name".
		ActivityNav.startActivityWithExtras(activity, thread, new String[] { "policy_name", "cond_id", "userAddFlag", "strategy_conditions", "update_feq", "strategy_label" }, 
				new String[]{ (String)((HashMap)activity.dataList.get(position)).get("strategy_name"), (String)((HashMap)activity.dataList.get(position)).get("fund_id"), "0"
				, (String)((HashMap)activity.dataList.get(position)).get("strategy_conditions"), (String)((HashMap)activity.dataList.get(position)).get("update_feq"), (String)((HashMap)activity.dataList.get(position)).get("strategy_label")
		}, false);
	}

	private final MoneyPolicyActivity activity;
}
