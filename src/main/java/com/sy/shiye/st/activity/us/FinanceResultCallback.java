/*
 * Updates the finance detail screen from a parsed result. Error code 444 with a non-empty list
 * passes the list to setListData under a composite key and hides the empty layout. A missing or
 * empty list shows the empty layout with a reload icon. Any other code, or a failure inside
 * setListData, shows it with the no-network icon.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class FinanceResultCallback implements MapHandler {
	final USFinanceDetailActivity activity;

	FinanceResultCallback(USFinanceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(HashMap result) {
		if ("444".equals((String) result.get("errorcode"))) {
			String moduleFlag = (String) result.get("moduleFlag");
			String typeFlag = (String) result.get("typeFlag");
			String dataKey;
			if (!CommonUtils.isEmpty(moduleFlag) && !CommonUtils.isEmpty(typeFlag)) {
				dataKey = moduleFlag + "," + typeFlag;
			} else {
				dataKey = "";
			}
			List list = (List) result.get("list_data1");
			if (list == null || list.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.actionButton.setVisibility(View.VISIBLE);
				activity.actionButton.setImageResource(R.drawable._webview_reload_bg);
			} else {
				try {
					// The key reads moduleFlag,typeFlag@name,code,extraKey,extraValue; with flags
					// m and t it starts "m,t@". If either flag is empty the prefix is empty, so
					// the key starts with @.
					String cK = dataKey + "@" + activity.stockName + "," + activity.stockCode + "," + activity.extraKey
							+ "," + activity.extraValue;
					USFinanceDetailActivity.setListData(activity, list, cK);
					activity.emptyLayout.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
					activity.emptyLayout.setVisibility(View.VISIBLE);
					activity.actionButton.setVisibility(View.VISIBLE);
					activity.actionButton.setImageResource(R.drawable._empty_wifi_bg);
				}
			}
		} else {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.actionButton.setVisibility(View.VISIBLE);
			activity.actionButton.setImageResource(R.drawable._empty_wifi_bg);
		}
	}
}
