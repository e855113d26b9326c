/*
 * Opens a detail screen for a tapped row of BigdataTypeDetailActivity, chosen by the row's
 * viewFlag. A value of "1" opens BigDataCCTVNewsDetailActivity and also passes viewFlag along; "0"
 * opens BigDataSelectStockDetailActivity; any other value does nothing. Both screens receive
 * policy_name and cond_id from the row, with userAddFlag fixed to "0".
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class TypeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	TypeItemClickListener(BigdataTypeDetailActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null or empty dataList ignores the tap; otherwise position is used directly as the
		// dataList index.
		if(activity.dataList != null && activity.dataList.size() != 0)
			if("1".equals(((HashMap)activity.dataList.get(position)).get("viewFlag")))
				ActivityNav.startActivityWithExtras(activity, new Intent(activity, com.sy.shiye.st.activity.BigDataCCTVNewsDetailActivity.class), new String[] {
					"policy_name", "cond_id", "viewFlag", "userAddFlag"
				}, new String[] {
						(String)((HashMap)activity.dataList.get(position)).get("policy_name"), (String)((HashMap)activity.dataList.get(position)).get("cond_id"), (String)((HashMap)activity.dataList.get(position)).get("viewFlag"), "0"
				}, false);
			else
			if("0".equals(((HashMap)activity.dataList.get(position)).get("viewFlag")))
				ActivityNav.startActivityWithExtras(activity, new Intent(activity, com.sy.shiye.st.activity.BigDataSelectStockDetailActivity.class), new String[] {
					"policy_name", "cond_id", "userAddFlag"
				}, new String[] {
						(String)((HashMap)activity.dataList.get(position)).get("policy_name"), (String)((HashMap)activity.dataList.get(position)).get("cond_id"), "0"
				}, false);
	}

	private final BigdataTypeDetailActivity activity;
}
