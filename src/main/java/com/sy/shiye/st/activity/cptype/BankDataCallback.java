/*
 * Handles a bank detail result on BankDetailActivity. An errorcode of "444" with a non-empty
 * "list_data1" list is passed to showData with a composed flag. An empty list shows the empty
 * image, and any other outcome, including an exception thrown by showData, shows the failure
 * image.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;
import com.sy.shiye.st.R;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

final class BankDataCallback implements MapHandler {
	BankDataCallback(BankDetailActivity activity) {
		this.activity = activity;
	}

	final BankDetailActivity activity;

	@Override
	public final void handle(final HashMap map) {
		if ("444".equals((String) map.get("errorcode"))) {
			String moduleFlag = (String) map.get("moduleFlag");
			String typeFlag = (String) map.get("typeFlag");
			// Both flags must be non-empty to be kept: "m" and "t" give "m,t", while a missing
			// typeFlag turns moduleFlag into an empty string.
			if (CommonUtils.isEmpty(moduleFlag) || CommonUtils.isEmpty(typeFlag))
				moduleFlag = "";
			else
				moduleFlag += "," + typeFlag;
			List lst = (List) map.get("list_data1");
			if (lst == null
					|| lst.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.refreshButton.setVisibility(View.VISIBLE);
				activity.refreshButton.setImageResource(R.drawable.empty_bg);
				return;
			}
			try {
				// Adds the activity's identity after "@", for example "m,t@name,code,org,stype",
				// or "@name,code,org,stype" when the flags were dropped.
				moduleFlag = moduleFlag + "@" + activity.stockName + "," + activity.code + "," + activity.orgId + "," + activity.stockType;
				BankDetailActivity.showData(activity, lst, moduleFlag);
				// This hides the empty layout once rows are shown.
				activity.emptyLayout.setVisibility(View.GONE);
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.emptyLayout.setVisibility(View.VISIBLE);
		activity.refreshButton.setVisibility(View.VISIBLE);
		activity.refreshButton.setImageResource(R.drawable.fail_bg);
	}
}
