/*
 * Shows the parsed industry list when list_data1 holds rows; errorcode is not read, and a missing
 * or empty list leaves the screen as it was.
 */
package com.sy.shiye.st.activity.sns;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class IndustryListCallback implements MapHandler {

	final SNSChatingIndustryActivity activity;

	IndustryListCallback(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handle(HashMap m) {
		List<HashMap<String, String>> listData = (List<HashMap<String, String>>) m
				.get("list_data1");
		if (listData != null && listData.size() != 0) {
			SNSChatingIndustryActivity.showLogoList(activity, listData);
		}
	}

}
