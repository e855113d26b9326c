/*
 * Shows the parsed result on the detail screen. When "errorcode" equals "444", it builds a remark
 * from "moduleFlag" and "typeFlag". It then either binds "list_data1" through
 * ChinaEconomyDetailActivity.bindList or shows the empty layout with the no-chart-data image. Any
 * other error code, including a missing one, shows the empty layout with the no-request image
 * instead.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class ShareIndexResultHandler implements MapHandler {
	final ChinaEconomyDetailActivity activity;
	
	ShareIndexResultHandler(ChinaEconomyDetailActivity chinaeconomydetailactivity) {
		activity = chinaeconomydetailactivity;
	}

	@Override
	public final void handle(HashMap hashmap) {
		if ("444".equals((String) hashmap.get("errorcode"))) {
			String remark = (String) hashmap.get("moduleFlag");
			String title = (String) hashmap.get("typeFlag");
			// The remark is only set when both flags are present. For example "A" and "B" give
			// "A,B", but a missing or empty flag gives "".
			if (CommonUtils.isEmpty(remark) || CommonUtils.isEmpty(title))
				remark = "";
			else
				remark = (new StringBuilder(String.valueOf(remark))).append(",")
								.append(title).toString();
			List list = (List) hashmap.get("list_data1");
			// A null list and a list of size 0 both count as no data.
			if (list == null || list.size() == 0) {
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.emptyButton.setVisibility(View.VISIBLE);
				activity.emptyButton.setImageResource(R.drawable.efl_nochartdata_img);
			} else {
				ChinaEconomyDetailActivity.bindList(activity, list, remark);
				activity.emptyLayout.setVisibility(View.GONE);
			}
		} else {
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.emptyButton.setVisibility(View.VISIBLE);
			activity.emptyButton.setImageResource(R.drawable.efl_norequest_img);
		}
	}
}
